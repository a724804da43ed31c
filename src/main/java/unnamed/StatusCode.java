/*
 * Status value carrying a single immutable integer code.
 */
package unnamed;

public final class StatusCode extends StatusBase {
    public final int code;

    public StatusCode(int code) {
        this.code = code;
    }
}
