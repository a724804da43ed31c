/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import java.nio.charset.Charset;

public class TextEncodings {
    public static Charset DEFAULT_CHARSET;
}
