/* Stand-in for com.android.volley.ExecutorDelivery. */
package unnamed;

public class ResultDelivery {
}
