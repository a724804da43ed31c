/*
 * Declares dispatch operations for ad requests and plain requests, plus a result getter.
 */
package unnamed;

public interface Dispatcher {

    DispatchResult dispatch(AdRequestHolder console,
                            DispatchContext client);

    Object getResult();

    void dispatch(Request request);

}
