/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

public interface RequestStarter {
    RequestResult startRequest(String str);
}
