/*
 * Reads compressed bytes from a qx3 source and writes the output of a java.util.zip.Inflater into
 * sink segments. Each y call lends the inflater the readable bytes of the source's head segment
 * and inflates into the sink's writable segment. It then consumes from the source exactly the
 * bytes the inflater used, and pendingBytes tracks how many are still lent. close ends the
 * inflater and then closes the source, once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements to4 {
    public boolean closed;
    /**
     * Number of input bytes given to the inflater by setInput that have not yet been consumed from
     * source.
     */
    public int pendingBytes;

    public final qx3 source;
    public final Inflater inflater;

    @Override
    public final void close() {
        // Repeated close calls return here, so inflater.end and source.close each run at most
        // once.
        if (closed) return;
        inflater.end();
        closed = true;
        source.close();
    }

    @Override
    public final i55 a() {
        return source.n.a();
    }

    @Override
    public final long y(long byteCount, ly sink) throws IOException {
        sink.getClass();

        if(!(byteCount >= 0L)) {
            Errors.invalidArgument(
                MathUtils.concat("byteCount < 0: ", byteCount)
            );
            return 0;
        }
        // true ^ closed equals !closed, so this branch is taken when the source is already closed.
        if (!(true ^ closed)) {
            Errors.invalidState("closed");
            return 0;
        }

        while (true) {
            long previousSize;
            long bytesRead = 0L;
            if (byteCount != 0L) {
                try {
                    pd4 segment = sink.P(1);
                    // Caps the output at the free room in the 8192-byte segment; with segment.c at
                    // 8000 and byteCount 1000, limit is 192.
                    int limit = (int)Math.min(
                        byteCount,
                        8192 - segment.c
                    );
                    // The head segment's bytes from b to c are lent to the inflater in place, not
                    // copied. They are removed from source only further down, once getRemaining
                    // shows how many were used.
                    if (inflater.needsInput() && !source.d()) {
                        // Refill input buffer from source
                        pd4 seg = source.o.n;
                        seg.getClass();
                        int i = seg.c - seg.b;
                        pendingBytes = i;
                        inflater.setInput(seg.a, seg.b, i);
                    }

                    // Decompress into segment
                    int read = inflater.inflate(segment.a, segment.c, limit);
                    if (pendingBytes != 0) {
                        // Consume any compressed bytes that were used
                        int usedBytes = pendingBytes - inflater.getRemaining();
                        pendingBytes -= usedBytes;
                        source.E(usedBytes);
                    }

                    if (read > 0) {
                        // Update segment and sink
                        segment.c += read;
                        previousSize = sink.o;
                        bytesRead = (long) read;
                        sink.o = bytesRead + previousSize;
                    } else if (segment.b == segment.c) {
                        sink.n = segment.a();
                        sd4.a(segment);
                    }
                } catch (DataFormatException e) {
                    // Corrupt compressed data reaches callers as an IOException.
                    throw new IOException(e);
                }
            }

            // Returns as soon as any bytes are produced, so one call may return fewer than
            // byteCount.
            if (bytesRead > 0L) {
                return bytesRead;
            }
            // Gives -1 once the inflater is finished or needs a preset dictionary. Otherwise, with
            // no output and source.d() true, the input ran out mid-stream and EOFException is
            // thrown; with more input left, the loop runs again.
            if ((!inflater.finished()) && (!inflater.needsDictionary())) {
                if (source.d())
                    throw new EOFException("source exhausted prematurely");
            } else {
                return -1L;
            }
        }
    }

    public InflaterSource(qx3 source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }
}
