/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class TransportRegistry2 {
    public TransportBackend find(String str) {
        return null;
    }
}
