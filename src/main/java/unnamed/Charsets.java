/*
 * Resolves standard charsets once, at class load, and keeps UTF-8, UTF-16BE and UTF-16LE in
 * constants. The other lookups only fail class loading if a charset is unsupported.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static volatile Charset cachedUtf8;
    public static volatile Charset cachedUtf16;

     public static final Charset utf_16_be;
     public static final Charset utf_16_le;
     public static final Charset utf_8;

    static {
        Charset charset = Charset.forName("UTF-8");
        // getClass() serves as a null check: a null lookup result would throw NullPointerException
        // here.
        charset.getClass();
        utf_8 = charset;
        Charset.forName("UTF-16");
        charset = Charset.forName("UTF-16BE");
        charset.getClass();
        utf_16_be = charset;
        charset = Charset.forName("UTF-16LE");
        charset.getClass();
        utf_16_le = charset;
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
    }
}
