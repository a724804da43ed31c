/*
 * Immutable pair of strings, plus a shared ModeDispatcher built with mode 18.
 */
package unnamed;

public final class NamePair {

    public final String first;
    public final String second;

    public NamePair(String first, String last) {
        this.first = first;
        this.second = last;
    }

    public static final ModeDispatcher EMPTY = new ModeDispatcher((byte) 18);
}
