/*
 * Watchdog that closes a socket when its timeout fires, and that turns I/O failures into
 * SocketTimeoutException. Closing the socket unblocks any thread stuck reading or writing on it,
 * which is how the timeout takes effect.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeoutWatcher extends TimeoutWatchdog {
    public final Socket socket;

    public SocketTimeoutWatcher(Socket socket) {
        this.socket = socket;
    }

    /**
     * Close failures are only logged, so a broken socket cannot make the watchdog throw.
     */
    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            TimeoutLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError is rethrown unless TimeoutLogging classes it as expected; expected
            // ones are logged like other close failures.
            if (!TimeoutLogging.isExpected(e)) {
                throw e;
            }
            TimeoutLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }

    /**
     * Always returns a SocketTimeoutException with message "timeout", keeping the given exception
     * as its cause when one is passed.
     */
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
