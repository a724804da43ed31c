/* Stand-in for a library internal that TaggedWrapper name; only the members they use. */
package unnamed;

public class CacheFileType {
    public static final CacheFileType GZIP = new CacheFileType();
    public static final CacheFileType JSON = new CacheFileType();
    public static final CacheFileType ZIP = new CacheFileType();
    public String extension;
}
