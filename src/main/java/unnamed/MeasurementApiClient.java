/*
 * Turns the platform MeasurementManager's callback-based status, source and trigger calls into
 * suspending calls. The status and registration methods wrap the caller's continuation in a
 * cancellable SuspendedCall and hand the platform a CancellableResultCallback built on it. They
 * then return what getResult yields: the suspended marker while the platform's answer is pending,
 * or a finished value.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;
import kotlin.Unit;

public final class MeasurementApiClient extends MeasurementApiBase {

    public final MeasurementManager measurementManager;

    public MeasurementApiClient(Context context) {
        super();
        // Context.getSystemService returns null where the measurement service is not available,
        // leaving the field null, so later calls on it throw a NullPointerException.
        Object obj = context.getSystemService(MeasurementManager.class);
        measurementManager = (MeasurementManager) obj;
    }

    public Object deleteRegistrations(DeletionParams deletionParams, Resumable continuation) {
        SuspendedCall cancellableContinuation = new SuspendedCall(1, AbstractCallback.intercepted(continuation));
        cancellableContinuation.initCancellability();
        new DeletionRequest.Builder();
        throw null;
    }

    public Object fetchMeasurementApiStatus(Resumable continuation) {
        SuspendedCall cancellableContinuation = new SuspendedCall(1, AbstractCallback.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // The first argument fills the platform's executor slot, which decides where the result
        // callback runs; getResult is returned unchanged, so a finished call hands the caller the
        // status value itself.
        this.measurementManager.getMeasurementApiStatus(new OutcomeReceiverAdapter((byte) 1), new CancellableResultCallback(cancellableContinuation));
        return cancellableContinuation.getResult();
    }

    public Object insertSource(Uri uri, InputEvent inputEvent, Resumable continuation) {
        SuspendedCall cancellableContinuation = new SuspendedCall(1, AbstractCallback.intercepted(continuation));
        cancellableContinuation.initCancellability();
        this.measurementManager.registerSource(uri, inputEvent, new OutcomeReceiverAdapter((byte) 1), new CancellableResultCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // A finished registration carries nothing useful, so it is replaced by Unit; only the
        // suspended marker is passed back as is, telling the caller to wait for resumption.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object insertTrigger(Uri uri, Resumable continuation) {
        SuspendedCall cancellableContinuation = new SuspendedCall(1, AbstractCallback.intercepted(continuation));
        cancellableContinuation.initCancellability();
        this.measurementManager.registerTrigger(uri, new OutcomeReceiverAdapter((byte) 1), new CancellableResultCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // Same mapping as insertSource: a finished trigger registration yields Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object insertWebSource(WebSourceParams webSourceParams, Resumable continuation) {
        SuspendedCall cancellableContinuation = new SuspendedCall(1, AbstractCallback.intercepted(continuation));
        cancellableContinuation.initCancellability();
        MeasurementRegistrar.registerWebSource();
        throw null;
    }

    public Object insertWebTrigger(WebTriggerParams webTriggerParams, Resumable continuation) {
        SuspendedCall cancellableContinuation = new SuspendedCall(1, AbstractCallback.intercepted(continuation));
        cancellableContinuation.initCancellability();
        MeasurementRegistrar.registerWebTrigger();
        throw null;
    }

}
