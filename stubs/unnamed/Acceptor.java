/* Stand-in for a library internal that CallbackDispatcher name; only the members they use. */
package unnamed;

public interface Acceptor {
    void accept(Object obj);
}
