/*
 * Declares a source that can feed a byte range, given by offset and length, into several
 * MessageDigest objects at once and report a length.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
    long getDigestLength();

    public void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;
}
