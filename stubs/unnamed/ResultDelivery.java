/* Stand-in for Volley's ExecutorDelivery (results go to the main thread). */
package unnamed;

public class ResultDelivery {
}
