/* Stand-in for Glide's GlideBuilder, as the app's Glide module fills it. */
package unnamed;

public class GlideConfigBuilder {
    /** Builds the default request options; its build() returns a BaseOptions. */
    public Object requestOptionsFactory;
}
