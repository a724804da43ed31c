/* Stands in for a Kotlin no-argument function (Function0) as the code names it. */
package unnamed;

/** Computes or does something on call and returns its result. */
public interface Producer {
    Object invoke();
}
