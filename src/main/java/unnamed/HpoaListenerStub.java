/*
 * Binder listener stub that holds everything about one request: the callback, a flag, the package
 * name, the session id, a binder, the request and result codes, the request info and extras, along
 * with the service holder. The constructor hands the base class an interface descriptor string and
 * a byte tag.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class HpoaListenerStub extends BinderListenerStub {
    public final ServiceHolder serviceHolder;
    public final TaskCallback callback;
    /**
     * done is the only mutable field. It starts false and is not changed in this class.
     */
    public boolean done = false;
    public final boolean flag;
    public final String packageName;
    public final String sessionId;
    public final IBinder binder;
    public final int requestCode;
    public final int resultCode;
    public final RequestInfo requestInfo;
    public final Map extras;

    public HpoaListenerStub(ServiceHolder serviceHolder, TaskCallback callback, boolean flag, String packageName, String sessionId, IBinder binder, int requestCode, int resultCode, RequestInfo requestInfo, Map extras) {
        super("com.google.android.play.core.hsdp.protocol.IHpoaServiceListener", (byte) 2);
        this.callback = callback;
        this.flag = flag;
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.binder = binder;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.requestInfo = requestInfo;
        this.extras = extras;
        this.serviceHolder = serviceHolder;
    }
}
