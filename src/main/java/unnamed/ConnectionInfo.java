/*
 * Immutable value object that keeps a connection's protocol, configuration, callback registry and
 * timeout, and hands three of them back through the base class's getters. The constructor stores
 * its arguments as given with no checks, so a null timeout comes back as null from
 * getTimeoutMillis.
 */
package unnamed;

public final class ConnectionInfo extends BaseConnectionInfo {
    public final ConnectionProtocol protocol;
    public final ConnectionConfig config;
    public final CallbackRegistry callbacks;
    public final Integer timeoutMillis;

    public ConnectionInfo(ConnectionProtocol protocol, ConnectionConfig config, CallbackRegistry callbacks, Integer timeoutMillis) {
        this.protocol = protocol;
        this.config = config;
        this.callbacks = callbacks;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * The ConnectionProtocol field is returned under the wider Protocol return type the base class
     * declares.
     */
    @Override
    public final Protocol getProtocol() {
        return this.protocol;
    }

    @Override
    public final Integer getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final CallbackRegistry getCallbacks() {
        return this.callbacks;
    }
}
