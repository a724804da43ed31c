/*
 * Binder callback interface for reporting a task's data, progress, completion, cancellation,
 * result and error codes.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback3 extends IInterface {
    void onData(byte[] data);

    void onProgress(int percentage);

    void onComplete();

    void onCancelled();

    void onResult(ResultPayload resultPayload, String str);

    void onError(int error);
}
