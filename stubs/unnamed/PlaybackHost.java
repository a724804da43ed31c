/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

public class PlaybackHost {
    public Object delegate;
    public Object dispatcher;
    public Object handler;
}
