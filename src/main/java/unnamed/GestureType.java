package unnamed;

/** The experimental unlock gesture the remote config may switch on. */
public enum GestureType {
    NONE, SHAKE, FLICK
}
