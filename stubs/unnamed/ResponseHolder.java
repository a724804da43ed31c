/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class ResponseHolder {
    public boolean intermediate;
    public Object payload;
    public Object result;
}
