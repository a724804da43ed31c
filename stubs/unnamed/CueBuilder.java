package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CueBuilder {
    public Object alignment;
    public Object text;

    public SubtitleCue build() {
        return null;
    }
}
