/*
 * Defers one of two jobs to run later, chosen by the kind byte, and reuses the same fields with
 * different meanings for each. Kind 0 removes a session from the service registry and then sends
 * its client a Bundle with the target package, error code and message. Kind 1 unpacks a Pair and
 * forwards it, with the callback, token and category, to the host dispatcher's onLoadStarted.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

public final class DispatchTask implements Runnable {
    /**
     * 0 for a session error report and 1 for load-started forwarding; run treats any value other
     * than 0 as the second.
     */
    public final byte kind;
    public final Object owner;
    public final Object argument;
    public final Object target;
    /**
     * Holds the error string for kind 0 and the Callback for kind 1.
     */
    public final Object message;
    /**
     * Holds the error code for kind 0 and the category for kind 1.
     */
    public final int errorCode;

    public DispatchTask(Service service, String targetPackage, Session2 session, int errorCode, String errorMessage) {
        this.kind = 0;
        this.owner = service;
        this.argument = targetPackage;
        this.target = session;
        this.errorCode = errorCode;
        this.message = errorMessage;
    }

    public DispatchTask(EventForwarder forwarder, Pair arg, Callback callback, Token token, int category) {
        this.kind = 1;
        this.owner = forwarder;
        this.argument = arg;
        this.message = callback;
        this.target = token;
        this.errorCode = category;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConcurrentHashMap<String, Session2> sessionMap = ((Service) this.owner).registry.sessions;
                String targetPackage = (String) this.argument;
                Session2 session = (Session2) this.target;
                // The two-argument remove succeeds only while the package still maps to this exact
                // session, so a replaced or already-removed session gets no message, and
                // concurrent duplicates send at most one.
                if (sessionMap.remove(targetPackage, session)) {
                    String errorMessage = (String) this.message;
                    Bundle message = new Bundle();
                    message.putString("targetPackage", targetPackage);
                    message.putInt("errorCode", this.errorCode);
                    message.putString("errorMessage", errorMessage);
                    session.client.send(message);
                    return;
                }
                return;
            default:
                Pair pair = (Pair) this.argument;
                // pair.first must be a non-null Integer, because it is unboxed here.
                int arg0 = (int) pair.first;
                Item item = (Item) pair.second;
                ((Dispatcher2) ((EventForwarder) this.owner).host.dispatcher).onLoadStarted(arg0, item, (Callback) this.message, (Token) this.target, this.errorCode);
                return;
        }
    }
}
