package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Callbacks {
    public static Executor MAIN;
}
