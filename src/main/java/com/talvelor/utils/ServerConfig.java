package com.talvelor.utils;

/**
 * The one setting for the servers: the store, catalogue, widget-catalogue and weather URLs keep their
 * hosts as written, unless the system property {@code store.base.url} (e.g. http://127.0.0.1:8080)
 * names a server on this machine; then each URL keeps its path and query on that base.
 */
public final class ServerConfig {

    public static final String BASE_URL_PROPERTY = "store.base.url";

    private ServerConfig() {
    }

    public static String url(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
