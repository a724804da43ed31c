/* Stand-in for a library client whose Handler (IpcMessageHandler kind 3) turns messages 1 to 4 into its
 * callbacks; the code names it ClientHolder, a name taken by the onboarding preview here. */
package unnamed;

public class CallbackClient {
    public Object taskCallback;
    public Object retryCallback;
    public Object failureCallback;
    public Object connectedCallback;
}
