/* Stand-in for com.google.android.gms.common.api.Api.Client (type only: the connection's client). */
package unnamed;

public interface ApiClient {
}
