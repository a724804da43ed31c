package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CacheFileType {
    public static CacheFileType GZIP;
    public static CacheFileType JSON;
    public static CacheFileType ZIP;
    public String extension;
}
