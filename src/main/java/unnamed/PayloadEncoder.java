/*
 * Splits a byte array into 255-byte chunks and turns each chunk into a 256-byte encoded block. If
 * a key is given, each block is also XORed with a keystream built from that key. The blocks and a
 * hash of the whole input are then wrapped in a Payload builder. hashBytes starts a thread once,
 * waits up to two seconds on digestReady, and then uses the static digest. HASH_LOCK serializes
 * all use of that single digest.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class PayloadEncoder {
    public static final Object HASH_LOCK = new Object();
    public static final Object INIT_LOCK = new Object();
    public static MessageDigest digest;
    public static final CountDownLatch digestReady = new CountDownLatch(1);
    public static boolean threadStarted;

    /**
     * Returns null for empty input. The loop count is a ceiling division: 600 bytes gives
     * (600+254)/255 = 3 chunks, covering 0-255, 255-510 and 510-600.
     */
    public static PayloadBuilder createEncryptedPayload(String key, byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        Vector<byte[]> blocks = null;
        if (data.length > 0) {
            blocks = new Vector<byte[]>();
            for (int i = 0; i < (data.length + 254) / 255; i++) {
                try {
                    int size = data.length;
                    int end = (i + 1) * 255;
                    // Caps the last chunk at the end of the input.
                    if (size > end) {
                        size = end;
                    }
                    blocks.add(Arrays.copyOfRange(data, i * 255, size));
                } catch (IndexOutOfBoundsException e) {
                    blocks = null;
                    break;
                }
            }
        }
        if (blocks == null || blocks.isEmpty())
            return null;

        PayloadBuilder msg = Payload.newBuilder();
        for (int i = 0, _size = blocks.size(); i < _size; ++i) {
            byte[] b = encodeBlock(blocks.get(i), key, false);
            LiteralBytes bytes = ByteSequence.copyFrom(b, 0, b.length);
            // copyOnWrite is called before each direct edit of msg.instance, as the builder's
            // copy-on-write protocol requires.
            msg.copyOnWrite();
            ((Payload) msg.instance).addBlock(bytes);
        }

        // The hash covers the whole original input, not the encoded blocks.
        byte[] hash = hashBytes(data);
        LiteralBytes bytes = ByteSequence.copyFrom(hash, 0, hash.length);
        msg.copyOnWrite();
        ((Payload) msg.instance).setHash(bytes);
        return msg;
    }

    public static byte[] hashBytes(byte[] data) throws NoSuchAlgorithmException {
        synchronized (HASH_LOCK) {
            startDigestThread();
            MessageDigest messageDigest = null;
            try {
                // Waits at most two seconds. A timeout or an interrupt leaves messageDigest null,
                // which leads to NoSuchAlgorithmException.
                boolean digestWasReady = digestReady.await(2, TimeUnit.SECONDS);
                if (digestWasReady) {
                    messageDigest = digest;
                }
            } catch (InterruptedException e) {
                // no op
            }
            if (messageDigest == null)
                throw new NoSuchAlgorithmException("Cannot compute hash");

            // Reset discards any leftover state from the digest's earlier use.
            messageDigest.reset();
            messageDigest.update(data);
            return digest.digest();
        }
    }

    /**
     * Each block is one length byte followed by the data, padded with random bytes up to
     * dataLength. That makes 256 bytes normally, or 240 bytes when initialization is set, in which
     * case a hash is placed before the block in a 256-byte buffer.
     */
    public static byte[] encodeBlock(byte[] bytes, String encryptionKey, boolean initialization) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final int dataLength = initialization ? 239 : 255;

        final int sbLength = dataLength + 1;

        // Input that is too long is replaced by a serialized SignalMessage, not truncated.
        if (bytes.length > dataLength) {
            SignalMessageBuilder builder = SignalMessage.newBuilder();
            builder.setValue(4096L);
            bytes = ((SignalMessage) builder.build()).toByteArray();
        }
        byte[] block;
        byte[] actualData = bytes;
        if (actualData.length < dataLength) {
            byte[] padding = new byte[dataLength - actualData.length];
            SecureRandom rnd = new SecureRandom();
            rnd.nextBytes(padding);
            // For example, 100 bytes with a dataLength of 255 become the byte 100, then the data,
            // then 155 random bytes, for 256 bytes in total.
            block = ByteBuffer.allocate(sbLength).put((byte) actualData.length).put(actualData).put(padding).array();
        } else {
            block = ByteBuffer.allocate(sbLength).put((byte) actualData.length).put(actualData).array();
        }
        if (initialization) {
            final byte[] hash = hashBytes(block);
            block = ByteBuffer.allocate(256).put(hash).put(block).array();
        }
        byte[] encoded = new byte[256];
        // Twelve transforms from the table are applied in order, each reading block and writing
        // into encoded.
        BlockTransform[] transforms = (BlockTransform[]) new TransformTable((byte) 0).entries;
        for (int t = 0; t < 12; t++) {
            transforms[t].apply(block, encoded);
        }

        // With no key, the transformed block is returned without the keystream.
        if (encryptionKey == null || encryptionKey.length() <= 0)
            return encoded;

        // The key is cut to its first 32 characters before UTF-8 encoding, so multi-byte
        // characters can still produce more than 32 key bytes.
        if (encryptionKey.length() > 32)
            encryptionKey = encryptionKey.substring(0, 32);

        byte[] keyBytes;
        keyBytes = encryptionKey.getBytes("UTF-8");
        CipherState cipher = new CipherState(keyBytes);
        int i = 0;

        // RC4-style keystream XORed over the encoded block
        int j = 0;
        int k = 0;
        while (i < 256) {
            byte[] state = (byte[]) cipher.state;
            j = j + 1 & 0xff;
            byte tmp = state[j];
            k = k + tmp & 0xff;
            state[j] = state[k];
            state[k] = tmp;
            encoded[i] = (byte) (state[state[j] + tmp & 0xff] ^ encoded[i]);
            i++;
        }
        return encoded;
    }

    /**
     * The flag is checked under INIT_LOCK, so at most one thread is started even when callers
     * race.
     */
    public static void startDigestThread() {
        synchronized (INIT_LOCK) {
            if (!threadStarted) {
                threadStarted = true;
                new Thread(new ThreadTask((byte) 3)).start();
            }
        }
    }
}
