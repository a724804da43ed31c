/* Stand-in for a library internal that ServiceHost, SessionBuilder, TaskRunner2 name; only the members they use. */
package unnamed;

public class ConfigSource {
    public Object value;

    public Object buildConfig() {
        return null;
    }
}
