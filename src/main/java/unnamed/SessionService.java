/*
 * Binder-facing contract for a session service. It covers lifecycle calls such as start, stop,
 * reset and close, and registration of SessionCallback listeners. It also has getters for
 * configuration, state, stores and holders, and calls that send events, start sessions, subscribe
 * and submit or upload data batches.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface SessionService extends IInterface {
    /**
     * attachListener, detachListener, removeListener and unregisterCallback each take a single
     * SessionCallback.
     */
    void attachListener(SessionCallback sessionCallback);

    void close();

    void detachListener(SessionCallback sessionCallback);

    void disconnect();

    SessionCallback getBinder();

    SessionConfig getConfig();

    RecordStore getProgress();

    SettingsHolder getRecords();

    RecordStore getSession();

    SessionState getSessionState();

    MetadataHolder getSettings();

    StoreHandle getStore();

    boolean isActive();

    boolean isReady();

    void removeListener(SessionCallback sessionCallback);

    void reset();

    void sendEvent(SessionCallback sessionCallback, ConverterFactory converterFactory, ServiceRequestHolder serviceRequestHolder, String str, String str2, SessionListener sessionListener);

    /**
     * Takes exactly the same parameters as sendEvent.
     */
    void sendEventAsync(SessionCallback sessionCallback, ConverterFactory converterFactory, ServiceRequestHolder serviceRequestHolder, String str, String str2, SessionListener sessionListener);

    void setEnabled(boolean z);

    void start();

    /**
     * startAsyncRequest, startSession and subscribe share one parameter list: callback, request
     * holder, one string and a listener.
     */
    void startAsyncRequest(SessionCallback sessionCallback, ServiceRequestHolder serviceRequestHolder, String str, SessionListener sessionListener);

    /**
     * Widest start call: the arguments of startSessionWithTag plus a retry policy and a list.
     */
    void startFullSession(SessionCallback sessionCallback, ServiceRequestHolder serviceRequestHolder, String str, String str2, SessionListener sessionListener, RetryPolicy retryPolicy, ArrayList arrayList);

    void startSession(SessionCallback sessionCallback, ServiceRequestHolder serviceRequestHolder, String str, SessionListener sessionListener);

    void startSessionWithTag(SessionCallback sessionCallback, ServiceRequestHolder serviceRequestHolder, String str, String str2, SessionListener sessionListener);

    void stop();

    void subscribe(SessionCallback sessionCallback, ServiceRequestHolder serviceRequestHolder, String str, SessionListener sessionListener);

    void submitBatch(SessionCallback sessionCallback, DataBatch dataBatch, List list);

    /**
     * Unlike submitBatch, which takes a DataBatch and a List, this takes a BatchSpec and an
     * ArrayList.
     */
    void submitDataBatch(SessionCallback sessionCallback, BatchSpec batchSpec, ArrayList arrayList);

    void unregisterCallback(SessionCallback sessionCallback);

    /**
     * The only method that takes a string before the request holder, with no callback.
     */
    void updateSession(String str, ServiceRequestHolder serviceRequestHolder);

    void uploadData(SessionCallback sessionCallback, ServiceRequestHolder serviceRequestHolder, DataBatch dataBatch, String str);
}
