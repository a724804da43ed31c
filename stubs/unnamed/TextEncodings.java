package unnamed;

import java.nio.charset.Charset;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextEncodings {
    public static Charset DEFAULT_CHARSET;
}
