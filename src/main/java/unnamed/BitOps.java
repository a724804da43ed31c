package unnamed;

/**
 * Base of the full-screen ad callbacks (opened, closed with a failure or none, loaded; each does
 * nothing unless overridden), with the shared helpers that came with it: the widgets' cached
 * permission snapshot, lenient "%s" formatting and trie index segments.
 */
public abstract class BitOps {
    /** The widgets' last read permission state; null makes the next render read it again. */
    public static volatile Object cachedValue;

    public void runOpened() {
    }

    public void runClosed(AdFailure event) {
    }

    public void runLoaded() {
    }

    /** Fills each "%s" with the next argument; arguments left over are listed in brackets. */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int index = 0;
        while (index < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[index++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (index < args.length) {
            builder.append(" [").append(args[index++]);
            while (index < args.length) {
                builder.append(", ").append(args[index++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** The continuation to resume; no dispatcher intercepts here, so it is the continuation itself. */
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }
}
