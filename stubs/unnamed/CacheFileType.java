package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CacheFileType {
    public static final CacheFileType GZIP = new CacheFileType();
    public static final CacheFileType JSON = new CacheFileType();
    public static final CacheFileType ZIP = new CacheFileType();
    public String extension;
}
