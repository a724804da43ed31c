/* Stands in for a network client's retry policy as the code names it: how often a failed call is retried. */
package unnamed;

/** Attempts made so far and the most allowed. */
public class RetryPolicy {
    public int attempts;
    public int maxAttempts;
}
