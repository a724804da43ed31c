/* Stand-in for a library internal that MultiModeTask name; only the members they use. */
package unnamed;

public class ApiConfig {
    public static ValueSource BASE_URL;
}
