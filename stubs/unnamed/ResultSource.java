/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class ResultSource {
    public void setException(Exception exception) {
    }

    public void setResult(Object obj) {
    }

    public void setResult(String str) {
    }
}
