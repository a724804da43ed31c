/*
 * Gives a value directly through Get, or through Resolve with a context.
 */
package unnamed;

public interface Resolver extends ResolverBase {
    Object Get();

    Object Resolve(ResolveContext resolveContext);
}
