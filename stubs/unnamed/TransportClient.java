/* Stand-in for the data transport's upload client, which BackgroundJob (kind 6) names as ClientHolder;
 * that name is the onboarding preview here. Only the members it uses. */
package unnamed;

public class TransportClient {
    public Object guard;
    public Object store;
    public Object context;
    public Object scheduler;

    /** Nothing is sent from this build; uploads end here. */
    public void upload(UploadTarget target, int attempt) {
    }
}
