/*
 * Decodes an InputStream into an image resource by first collecting all its bytes into one
 * ByteBuffer and then passing an ImageDecoder source to byteArrayPool. When usePool is false or
 * arrayPool is null, ByteBufferUtils reads the stream. Otherwise the stream is drained into pooled
 * 16 KiB arrays, whose total length sizes a single heap or direct buffer, and each array goes back
 * to the pool once copied. canHandle accepts every stream when usePool is false, and otherwise
 * needs a pool and a header type other than UNKNOWN from the parsers.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ResourceDecoder {
    public final ArrayPool arrayPool;
    public final ByteArrayPool byteArrayPool = new ByteArrayPool((byte) 0);
    public final boolean useHeapBuffer;
    public final boolean usePool;
    public final ArrayList parsers;

    public StreamImageDecoder(ArrayList parsers, boolean useHeapBuffer, ArrayPool arrayPool, boolean usePool) {
        this.parsers = parsers;
        this.useHeapBuffer = useHeapBuffer;
        this.arrayPool = arrayPool;
        this.usePool = usePool;
    }

    @Override
    public final boolean canHandle(Object obj, LoadOptions loadOptions) {
        InputStream inputStream = (InputStream) obj;
        // With usePool set but no arrayPool, every stream is rejected.
        return !usePool || (arrayPool != null && ImageHeaderUtils.getImageType(parsers, inputStream, arrayPool) != ImageHeaderParser.ImageType.UNKNOWN);
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, LoadOptions loadOptions) throws IOException {

        InputStream inputStream = (InputStream) obj;
        ByteBuffer buffer;

        if (!usePool || arrayPool == null) {
            // Without a pool the whole stream is read into a heap or direct buffer depending on useHeapBuffer
            buffer = ByteBufferUtils.readStreamToBuffer(inputStream, useHeapBuffer);
        } else {
            // Otherwise read the stream in pooled 16 KiB chunks and copy them into one buffer
            AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
            ArrayList chunks = new ArrayList<>();
            int total = 0;
            // Holds the array borrowed but not yet added to chunks, so the finally block can
            // return it to the pool if read throws.
            byte[] pending = null;
            boolean copied = false;
            ByteBuffer filled;
            try {
                while (true) {
                    byte[] chunk = (byte[]) arrayPool.get(16384, byte[].class);
                    pending = chunk;
                    int length = 0;
                    int read;
                    // Keeps reading until the array holds 16384 bytes or the stream ends, because
                    // one read may return fewer bytes than asked.
                    for (; length < 16384; length += read) {
                        read = inputStream.read(chunk, length, 16384 - length);
                        if (read == -1) {
                            break;
                        }
                    }
                    // A stream whose length is an exact multiple of 16384 needs one more borrow
                    // that reads 0 bytes; that array goes straight back to the pool. An empty
                    // stream ends with total 0 and a zero-length buffer.
                    if (length != 0) {
                        chunks.add(chunk);
                        pending = null;
                        total += length;
                        // Only a full array means more data may follow; a partial one marks the
                        // end of the stream.
                        if (length >= 16384) {
                            continue;
                        }
                    } else {
                        arrayPool.put(chunk);
                        pending = null;
                    }
                    break;
                }
                if (useHeapBuffer) {
                    filled = ByteBuffer.allocate(total);
                } else {
                    filled = ByteBuffer.allocateDirect(total);
                }
                int size = chunks.size();
                int index = 0;
                while (index < size) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    index++;
                    // Every array but the last is full, so the remaining total gives each copy
                    // length: a 40000-byte stream copies 16384, 16384 and then 7232.
                    int count = Math.min(total, 16384);
                    filled.put(chunk, 0, count);
                    total -= count;
                    arrayPool.put(chunk);
                }
                chunks.clear();
                // Every array has already gone back to the pool in the loop above, so this flag
                // stops the finally block from returning them a second time.
                copied = true;
            } finally {
                // On failure hand every borrowed chunk back to the pool
                if (!copied) {
                    if (pending != null) {
                        arrayPool.put(pending);
                    }
                    int size = chunks.size();
                    int index = 0;
                    while (index < size) {
                        byte[] chunk = (byte[]) chunks.get(index);
                        index++;
                        arrayPool.put(chunk);
                    }
                }
            }
            buffer = ByteBufferUtils.prepareForRead(filled);
        }

        ImageDecoder.Source src = ImageDecoder.createSource(buffer);
        return byteArrayPool.decode(src, i, i2, loadOptions);
    }

}
