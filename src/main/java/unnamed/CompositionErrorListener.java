/*
 * Receives a failed result as a Throwable and logs it at one of two levels by exception type:
 * network and I/O interruption types become warnings, and everything else becomes an error.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorListener implements ResultListener {
    @Override
    public final void onResult(Object obj) {
        // The cast is unconditional, so a result that is not a Throwable raises ClassCastException
        // here.
        Throwable throwable = (Throwable) obj;
        CompositionErrorListener compositionErrorListener = LottieAnimationView.D;
        Matrix matrix = GraphicsHelper.sharedMatrix;
        boolean isSocketError = throwable instanceof SocketException;
        // Network failures are only reported as load warnings.
        if (!isSocketError && !(throwable instanceof ClosedChannelException) && !(throwable instanceof InterruptedIOException) && !(throwable instanceof ProtocolException) && !(throwable instanceof SSLException) && !(throwable instanceof UnknownHostException) && !(throwable instanceof UnknownServiceException)) {
            // Every other throwable lands here. For example, an IllegalStateException is logged as
            // an error, while an SSLHandshakeException counts as an SSLException and goes to the
            // warning branch.
            ErrorLogger.error("Unable to parse composition", throwable);
        } else {
            // Subclasses count too: a SocketTimeoutException is an InterruptedIOException, so it
            // is logged only as a warning.
            WarningLogger.warn("Unable to load composition.", throwable);
        }
    }
}
