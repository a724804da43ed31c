/*
 * A DataFetcher whose source and resource fields change meaning with the source type fixed at
 * construction. Type 0 looks up a content Uri's "_data" column and delivers it as a File. Type 1
 * converts a byte array through a StreamLoader. Any other type decodes a string into an
 * InputStream, kept so close can release it. Results and failures go to the callback passed to
 * loadData.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

// sourceType: 0 content uri resolved to a file, 1 byte array, otherwise a string decoded to a stream
public final class UriFileFetcher implements DataFetcher {
    public final byte sourceType;
    /**
     * Requests only the "_data" column, which holds a local file path for a content Uri.
     */
    public static final String[] DATA_PROJECTION = {"_data"};

    /**
     * For type 0, source must be a Context and resource the Uri; for type 1, source must be a byte
     * array and resource the StreamLoader that converts it.
     */
    public UriFileFetcher(Object source, Object resource, byte sourceType) {
        this.sourceType = sourceType;
        this.source = source;
        this.resource = resource;
    }

    public final Object source;
    public Object resource;

    /**
     * Uses type 2, the string-decoding path; resource stays null until loadData succeeds.
     */
    public UriFileFetcher(String source, ImageDecoder2 decoder) {
        this.sourceType = (byte) 2;
        this.source = source;
    }

    @Override // unnamed.DataFetcher
    public final Class getDataClass() {
        switch (this.sourceType) {
            case 0:
                return File.class;
            case 1:
                // The data class is whatever the StreamLoader produces, since it does the
                // conversion.
                return ((StreamLoader) this.resource).getDataClass();
            default:
                return InputStream.class;
        }
    }

    @Override // unnamed.DataFetcher
    public final void close() {
        switch (this.sourceType) {
            case 0:
                return;
            case 1:
                return;
            default:
                // The stream is stored only after a successful decode, so close before loading or
                // after a failed load does nothing.
                if (this.resource == null) {
                    return;
                }
                try {
                    ((ByteArrayInputStream) this.resource).close();
                    return;
                } catch (IOException ignored) {
                    return;
                }
        }
    }

    @Override // unnamed.DataFetcher
    public final void loadData(Priority priority, DataCallback callback) {
        byte sourceType = this.sourceType;
        Object source = this.source;
        switch (sourceType) {
            case 0: {
                ContentResolver contentResolver = ((Context) source).getContentResolver();
                Uri uri = (Uri) this.resource;
                // A null cursor, an empty result or an empty path all end in onLoadFailed with a
                // FileNotFoundException naming the Uri.
                Cursor cursor = contentResolver.query(uri, DATA_PROJECTION, null, null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // Closing in finally releases the cursor even when getColumnIndexOrThrow
                        // throws for a missing column.
                        cursor.close();
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
                } else {
                    callback.onDataReady(new File(path));
                }
                return;
            }
            case 1:
                callback.onDataReady(((StreamLoader) this.resource).convert((byte[]) source));
                return;
            default:
                try {
                    // Only an IllegalArgumentException from decoding is reported through the
                    // callback; other exceptions propagate to the caller.
                    InputStream stream = ImageDecoder2.decode((String) source);
                    this.resource = stream;
                    callback.onDataReady(stream);
                    return;
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                    return;
                }
        }
    }

    @Override // unnamed.DataFetcher
    public final void cancel() {
        byte sourceType = this.sourceType;
    }

    @Override // unnamed.DataFetcher
    public final int getDataSource() {
        // All source types report data source code 1.
        switch (this.sourceType) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    private final void releaseOne() {
    }

    private final void releaseTwo() {
    }

    private final void releaseThree() {
    }

    private final void releaseFour() {
    }

    private final void releaseFive() {
    }
}
