/*
 * Three content kinds whose toString returns the lowercase string stored in each constant, not the
 * constant's name.
 */
package unnamed;

public enum WebContentType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    WebContentType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
