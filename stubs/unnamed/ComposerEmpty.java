/* Stand-in for Composer.Companion's Empty marker. */
package unnamed;

public final class ComposerEmpty {
    public static final EmptyMarker empty = EmptyMarker.INSTANCE;

    private ComposerEmpty() {
    }
}
