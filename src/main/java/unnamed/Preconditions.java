package unnamed;

public abstract class Preconditions {
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void illegalStateVoid(String message) {
        throw new IllegalStateException(message);
    }
}
