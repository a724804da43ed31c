/*
 * Extracts a whole input stream as one sample of a fixed MIME type after a header check. sniff
 * peeks a fixed-length header and compares it with the signature. init creates one track,
 * publishes its format, ends track registration, declares the stream unseekable and sets state 1.
 * read then moves data into the track, adding each chunk to bytesRead; at end of input it writes
 * one sample's metadata covering all counted bytes and switches to state 2. seek can return to
 * state 1.
 */
package unnamed;

import java.io.IOException;

public final class HeaderFormatExtractor implements ContainerExtractor {
    public ExtractorSink output;
    public final int headerLength;
    public TrackSink trackOutput;
    /**
     * 1 means reading and 2 means finished; any other value makes read raise an illegal-state
     * error.
     */
    public byte state;
    public int bytesRead;
    public final int signature;
    public final String mimeType;

    public HeaderFormatExtractor(String mimeType, int signature, int headerLength) {
        this.signature = signature;
        this.headerLength = headerLength;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean sniff(InputSource input) throws IOException {
        int length = this.headerLength;
        int expected = this.signature;
        boolean valid = true;
        // A value of -1 for either the signature or the header length means sniffing is
        // unsupported, and checkState then fails.
        if ((expected == -1) || (length == -1)) {
            valid = false;
        }
        Checks.checkState(valid);
        ParsableBytes buffer = new ParsableBytes(length);
        byte[] array = buffer.data;
        DefaultInputSource stream = (DefaultInputSource) input;
        // This is a peek, not a read, so the input position stays where it was for whichever
        // extractor reads afterwards.
        stream.peekFully(array, 0, length, false);
        return buffer.readHeaderValue() == expected;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long offset, long timeUs) {
        // A seek to a nonzero offset is ignored unless state is already 1. A seek to 0 always
        // restarts: after completion, state 2 becomes 1 again and the byte count is cleared.
        if ((offset != 0L) && (state != 1)) {
            return;
        }
        state = 1;
        bytesRead = 0;
    }

    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
        this.trackOutput = output.track(1024, 4);
        FormatBuilder format = new FormatBuilder();
        String mime = this.mimeType;
        format.setContainerMime(mime);
        format.setSampleMime(mime);
        this.trackOutput.format(new TrackFormat(format));
        this.output.endTracks();

        ExtractorSink sink = this.output;
        sink.seekMap(new UnseekableMap());
        this.state = 1;
    }

    @Override
    public final int read(InputSource input, SeekPosition seekPoint) throws IOException {
        byte currentState = this.state;
        int defaultReturn;
        if (currentState != 1) {
            if (currentState == 2) {
                defaultReturn = -1;
            } else {
                Errors.illegalState();
                defaultReturn = 0;
            }
        } else {
            TrackSink trackOutput = this.trackOutput;
            trackOutput.getClass();
            int bytesRead = trackOutput.sampleData(input, 1024, true);
            if (bytesRead == -1) {
                // end of input: emit everything read so far as one sample
                this.state = 2;
                trackOutput = this.trackOutput;
                int flags = 1;
                int currentBytesRead = this.bytesRead;
                int offset = 0;
                // The sample has time 0, flags 1, offset 0 and a size equal to the accumulated
                // count. For example, reads of 1024, 1024 and 500 bytes followed by end of input
                // produce one 2548-byte sample.
                trackOutput.sampleMetadata(0L, flags, currentBytesRead, offset, null);
                this.bytesRead = 0;
            } else {
                this.bytesRead = this.bytesRead + bytesRead;
            }
            // 0 tells the caller to keep calling read; -1 is returned only once state 2 is
            // reached.
            defaultReturn = 0;
        }
        return defaultReturn;
    }
}
