package unnamed;

/** Throws the IllegalStateException of a call made in the wrong state, naming the object. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail(Object subject, String suffix, String prefix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }
}
