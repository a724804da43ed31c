package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ResultSource {
    public void setException(Exception exception) {
    }

    public void setResult(Object obj) {
    }

    public void setResult(String str) {
    }
}
