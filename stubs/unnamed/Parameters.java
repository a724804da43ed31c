/* Stand-in for the parameters of a service operation (TaskRunnable2 kind 7 and default post them). */
package unnamed;

public class Parameters {
}
