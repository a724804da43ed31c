package unnamed;

/** A social network the profile editor knows: its display name, the hint of its input and the builder of its link. */
public final class PlatformInfo {
    public final String name;
    public final String hint;
    public final Object link;

    public PlatformInfo(String name, String hint, Object link) {
        this.name = name;
        this.hint = hint;
        this.link = link;
    }
}
