/* Stand-in for Volley cache-dir supplier / ad request holder. */
package unnamed;

public class AdRequestHolder {
}
