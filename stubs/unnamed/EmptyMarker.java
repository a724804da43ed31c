/* Stand-in for androidx.compose.runtime.Composer.Empty: what a remember slot holds before its first value. */
package unnamed;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}
