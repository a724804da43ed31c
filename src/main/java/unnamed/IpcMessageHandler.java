/*
 * Implements one Handler.Callback whose type byte, fixed at construction, selects both the class
 * that client is cast to and how each message is read. Types 0 and 3 dispatch by message.what to
 * the client's handlers or callbacks, and type 2 flushes pending connection requests. Type 4
 * routes responses to waiting requests by id. Any other type unbinds idle service connections or
 * handles bind timeouts under the supervisor's connections lock. Returning true consumes the
 * message, while false lets the Handler's own handleMessage run as well.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class IpcMessageHandler implements Handler.Callback {
    /**
     * Cast to a different class in each branch, so a client of the wrong class for the type fails
     * with ClassCastException on the first message.
     */
    public final Object client;
    public final byte type;

    public IpcMessageHandler(Object client, byte type) {
        this.type = type;
        this.client = client;
    }

    @Override
    public final boolean handleMessage(Message message) {
        byte type = this.type;
        switch (type) {
            case 0: {
                ServiceHolder2 serviceHolder = (ServiceHolder2) this.client;
                int what = message.what;
                if (what == 1) {
                    ServiceMessage serviceMessage = (ServiceMessage) message.obj;
                    serviceHolder.dispatchMessage(serviceMessage);
                    return true;
                }
                // A failed message is handed to the dispatcher, yet false is returned, so the
                // Handler still processes it afterwards.
                if (what == 2) {
                    ServiceMessage failedMessage = (ServiceMessage) message.obj;
                    ServiceDispatcher2 serviceDispatcher = serviceHolder.dispatcher;
                    serviceDispatcher.handleFailure(failedMessage);
                }
                return false;
            }
            case 1:
                if (message.what == 0) {
                    AbstractStatusCodes abstractStatusCodes = (AbstractStatusCodes) this.client;
                    if (message.obj == null) {
                        synchronized (abstractStatusCodes.statusCodes) {
                            throw null;
                        }
                    }
                    ServiceLogger.log();
                }
                return false;
            case 2: {
                ConnectionHolder connectionHolder = (ConnectionHolder) this.client;
                ConnectionManager connectionManager = connectionHolder.manager;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so requests added during this
                // flush wait for a later one.
                for (ConnectionRequest connectionRequest : (CopyOnWriteArraySet<ConnectionRequest>) connectionHolder.requests) {
                    // Closed requests and requests without pending data are skipped, but the
                    // reschedule check below still runs for them.
                    if (!connectionRequest.closed && connectionRequest.pending) {
                        ResponseData response = connectionRequest.payload.build();
                        // The payload is replaced and pending cleared before delivery, so a later
                        // flush does not deliver the same data again.
                        connectionRequest.payload = new EmptyPayload((byte) 11);
                        connectionRequest.pending = false;
                        connectionManager.deliver(connectionRequest.id, response);
                    }
                    HandlerHolder handlerHolder = connectionHolder.handler;
                    // Stop early when a new flush has already been scheduled
                    if (handlerHolder.messages.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            }
            case 3: {
                CallbackClient clientHolder = (CallbackClient) this.client;
                int what = message.what;
                // what values 1 to 4 each invoke one callback held by the client and consume the
                // message; any other value returns false.
                if (what == 1) {
                    ((TaskCallback2) clientHolder.taskCallback).onTask();
                    return true;
                }
                if (what == 2) {
                    ((RequestCallback) clientHolder.retryCallback).onRequest();
                    return true;
                }
                if (what == 3) {
                    ((AdCallback) clientHolder.failureCallback).onAdEvent();
                    return true;
                }
                if (what != 4) {
                    return false;
                }
                ((ClientCallback) clientHolder.connectedCallback).onEvent();
                return true;
            }
            case 4: {
                int requestId = message.arg1;
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    // Capacity is the id's digit count plus the 30 characters of fixed text, so
                    // the builder does not grow.
                    StringBuilder sb = new StringBuilder(String.valueOf(requestId).length() + 30);
                    sb.append("Received response to request: ");
                    sb.append(requestId);
                    Log.d("MessengerIpcClient", sb.toString());
                }
                MessengerClient messengerClient = (MessengerClient) this.client;
                PendingRequest pendingRequest;
                // Lookup, removal and checkEmpty happen under the client's lock so a response is
                // matched to its request only once; the success or failure callback runs after the
                // lock is released.
                synchronized (messengerClient) {
                    SparseArray pendingRequests = messengerClient.pendingRequests;
                    pendingRequest = (PendingRequest) pendingRequests.get(requestId);
                    if (pendingRequest == null) {
                        StringBuilder sb = new StringBuilder(String.valueOf(requestId).length() + 39);
                        sb.append("Received response for unknown request: ");
                        sb.append(requestId);
                        Log.w("MessengerIpcClient", sb.toString());
                        // A response for an unknown id is logged and still consumed.
                        return true;
                    }
                    pendingRequests.remove(requestId);
                    messengerClient.checkEmpty();
                }
                Bundle data = message.getData();
                // A true unsupported flag fails the request whatever its type.
                if (data.getBoolean("unsupported", false)) {
                    pendingRequest.fail(new ClientException("Not supported by GmsCore", null));
                } else {
                    switch (pendingRequest.type) {
                        // Type 0 requests expect only an ack flag; any other type succeeds with
                        // the nested data bundle, or Bundle.EMPTY when it is absent, so succeed
                        // never receives null there.
                        case 0:
                            if (!data.getBoolean("ack", false)) {
                                pendingRequest.fail(new ClientException("Invalid response to one way request", null));
                            } else {
                                pendingRequest.succeed(null);
                            }
                            break;
                        default:
                            Bundle bundle = data.getBundle("data");
                            pendingRequest.succeed(bundle != null ? bundle : Bundle.EMPTY);
                            break;
                    }
                }
                return true;
            }
            default: {
                ComponentName componentName = null;
                int what = message.what;
                // what 0 releases an idle connection and what 1 handles a bind timeout; other
                // values are not consumed.
                if (what != 0) {
                    if (what != 1) {
                        return false;
                    }
                    ClientSupervisor clientSupervisor = (ClientSupervisor) this.client;
                    synchronized (clientSupervisor.connections) {
                        ConnectionKey connectionKey = (ConnectionKey) message.obj;
                        ConnectionState connectionState = (ConnectionState) clientSupervisor.connections.get(connectionKey);
                        // Only a connection still in state 3 is treated as timed out; in any other
                        // state the timeout message is consumed without effect.
                        if (connectionState != null && connectionState.state == 3) {
                            String keyText = String.valueOf(connectionKey);
                            StringBuilder sb = new StringBuilder(keyText.length() + 47);
                            sb.append("Timeout waiting for ServiceConnection callback ");
                            sb.append(keyText);
                            // A fresh Exception is passed only so the log carries a stack trace.
                            Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                            ComponentName boundName = connectionState.componentName;
                            // The recorded component name is used when present; otherwise a
                            // placeholder ComponentName is built so onServiceDisconnected always
                            // receives a non-null name.
                            if (boundName == null) {
                                connectionKey.getClass();
                            } else {
                                componentName = boundName;
                            }
                            if (componentName == null) {
                                connectionKey.getClass();
                                componentName = new ComponentName("com.google.android.gms", "unknown");
                            }
                            connectionState.onServiceDisconnected(componentName);
                        }
                    }
                    return true;
                }
                ClientSupervisor clientSupervisor = (ClientSupervisor) this.client;
                synchronized (clientSupervisor.connections) {
                    ConnectionKey connectionKey = (ConnectionKey) message.obj;
                    ConnectionState connectionState = (ConnectionState) clientSupervisor.connections.get(connectionKey);
                    // The connection is released only when no services still use it; otherwise
                    // this message changes nothing.
                    if (connectionState != null && connectionState.services.isEmpty()) {
                        if (connectionState.bound) {
                            ConnectionKey stateKey = connectionState.key;
                            ClientSupervisor supervisor = connectionState.supervisor;
                            Handler handler = supervisor.handler;
                            // Pending what-1 timeout messages for this key are removed before
                            // unbinding, so no timeout fires for a connection already torn down.
                            handler.removeMessages(1, stateKey);
                            PlatformConnectorWrapper platformConnectorWrapper = supervisor.connector;
                            platformConnectorWrapper.unbindService(supervisor.context, connectionState);
                            // The map entry is removed even when the connection was not bound.
                            connectionState.bound = false;
                            connectionState.state = 2;
                        }
                        clientSupervisor.connections.remove(connectionKey);
                    }
                }
                return true;
            }
        }
    }
}
