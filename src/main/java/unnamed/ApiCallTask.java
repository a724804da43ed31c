/*
 * Runs one registered API call against a client connection and sends its outcome to a completion
 * source. The registration supplies the required features, the auto-resolve flag and a key.
 * execute passes the client's request arguments and the completion source to the registration's
 * nested accept callback. Remote failures become Status-based errors through fail. Runtime
 * failures go straight to the source. notifyResult tracks the source in the result context until
 * it completes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiCallTask extends AbstractRegistrationTask {
    public final CompletionSource completionSource;
    public final RegistrationMethod registration;
    public final FeatureResolver featureResolver;

    public ApiCallTask(int i, RegistrationMethod registrationMethod, CompletionSource taskCompletionSource, FeatureResolver featureResolver) {
        super(i);
        this.completionSource = taskCompletionSource;
        this.registration = registrationMethod;
        this.featureResolver = featureResolver;
        // A mode of 2 combined with an auto-resolving registration is refused; the throw null ends
        // the constructor even if Errors.fail returns.
        if (i == 2 && registrationMethod.autoResolve) {
            Errors.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientContext clientContext) {
        return this.registration.features;
    }

    @Override
    public final boolean shouldAutoResolve(ClientContext clientContext) {
        return this.registration.autoResolve;
    }

    @Override
    public final int getFeatureCount(ClientContext clientContext) {
        return this.registration.methodKey;
    }

    @Override
    public final void fail(Status status) {
        StatusError error;
        // A status with a non-null p gets the error subtype that keeps its resolution; any other
        // status gets a plain StatusError.
        if (status.p != null) {
            error = new StatusErrorWithResolution(status);
        } else {
            error = new StatusError(status);
        }
        this.completionSource.setException(error);
    }

    @Override
    public final void failWithException(Exception exc) {
        this.completionSource.setException(exc);
    }

    @Override
    public final void notifyResult(ResultContext resultContext, boolean z) {
        // The source goes into the pending map before the listener is attached, so its entry
        // already exists when the listener is added.
        resultContext.pendingSources.put(this.completionSource, Boolean.valueOf(z));
        CompletionSource taskCompletionSource = this.completionSource;
        taskCompletionSource.task.addCompleteListener(new ResultCallback(resultContext, taskCompletionSource));
    }

    @Override
    public final void execute(ClientContext clientContext) {
        try {
            RequestArgs requestArgs = clientContext.requestArgs;
            ((AcceptCallback) ((RegistrationMethod) this.registration.delegate).delegate).accept(requestArgs, this.completionSource);
        } catch (DeadObjectException e) {
            // a dead binder is passed on to the caller unchanged
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // Other remote failures are turned into a Status and reach the caller as a
            // StatusError.
            fail(AbstractRegistrationTask.toStatus(e));
        } catch (RuntimeException e2) {
            // Runtime exceptions from the callback complete the source exceptionally instead of
            // propagating.
            this.completionSource.setException(e2);
        }
    }

    /**
     * Rethrows any throwable without declaring it by casting to the inferred type parameter; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
