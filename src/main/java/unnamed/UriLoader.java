/*
 * Loader for Android Uris with a file, content or android.resource scheme: canHandle checks the
 * scheme, and buildLoadData pairs a Theme2 built from the uri with a fetcher chosen by the
 * factory's kind. The factory supplies the ContentResolver and the enabled flag passed to each
 * fetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader implements ModelSource
{
    public static final Set SUPPORTED_SCHEMES;
    public final UriLoaderFactory model;
    
    @Override
    public final boolean canHandle(final Object o) {
        // A non-Uri argument throws ClassCastException, and a null scheme is not contained, so it
        // returns false.
        return UriLoader.SUPPORTED_SCHEMES.contains(((Uri)o).getScheme());
    }
    
    public UriLoader(final UriLoaderFactory model) {
        this.model = model;
    }
    
    @Override
    public final LoadEntry buildLoadData(final Object o, final int n, final int n2, final LoadOptions options) {
        final Uri uri = (Uri)o;
        final Theme2 theme2 = new Theme2(uri);
        final UriLoaderFactory model = this.model;
        final ContentResolver resolver = model.resolver;
        final Fetcher fetcher;
        // Kinds 0 and 1 both make a DescriptorFetcher that differs only in its last byte; any
        // other kind makes a StreamFetcher.
        switch (model.kind) {
            case 0: {
                fetcher = new DescriptorFetcher(resolver, uri, model.enabled, (byte)0);
                break;
            }
            case 1: {
                fetcher = new DescriptorFetcher(resolver, uri, model.enabled, (byte)1);
                break;
            }
            default: {
                fetcher = new StreamFetcher(resolver, uri, model.enabled);
                break;
            }
        }
        return new LoadEntry(theme2, fetcher);
    }
    
    static {
        // Unmodifiable, so the set of schemes cannot change after the class loads.
        SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "content", "android.resource")));
    }
}
