package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PostingExecutor {
    public Object handler;
    public boolean posted;
    public Object queue;
}
