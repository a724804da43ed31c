/*
 * Collects session configuration from setter calls, split between a ServiceRequest (settings) and
 * a HeaderParts (parts), and turns it into a RemoteAdsService in build(). The setters only store
 * references. build reads parts through a PartsView, records which parts are present as string
 * ids, lists the param names in index order, and fills in a default converter factory if none is
 * set. The same settings object is then handed to the session, so setter calls made after build
 * act on the object that session holds.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SessionBuilder extends SessionConfigurator {
    public       ServiceCallback    listener;
    public final ServiceRequest     settings = new ServiceRequest();
    public final HeaderParts        parts = new HeaderParts((byte) 3);
    public final ServiceContext     transport;
    public final Context            context;

    public SessionBuilder(ServiceContext transport, Context context, String sessionId) {
        this.transport = transport;
        // The session id is kept as the request tag.
        settings.tag = sessionId;
        this.context = context;
    }

    @Override
    public final void setRequestBody(RequestBody requestBody) {
        parts.requestBody = requestBody;
    }

    @Override
    public final void setErrorHandler(ErrorHandler handler) {
        parts.errorHandler = handler;
    }

    @Override
    public final void setListener(ServiceCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void setConfig(ConfigSource config) {
        this.settings.config = config;
        // Setting a config also replaces the request flags with the fixed set (false, true,
        // false), discarding any flags set earlier.
        this.settings.flags = new RequestFlags(false, true, false);
    }

    @Override
    public final void addParam(String name, ParamValue param, ParamExtra paramExtra) {
        ((IndexedMap) parts.params).put(name, param);
        // Extras are stored only when given, so extraParams can hold fewer names than params.
        if (paramExtra != null) {
            ((IndexedMap) parts.extraParams).put(name, paramExtra);
        }
    }

    @Override
    public final void setBodyEncoder(BodyEncoder bodyEncoder) {
        parts.bodyEncoder = bodyEncoder;
    }

    @Override
    public final void setLogger(Logger2 logger) {
        this.settings.logger = logger;
    }

    @Override
    public final Session3 build() {
        HeaderParts parts = this.parts;
        PartsView internalParts = new PartsView(parts);
        // Part ID Collection
        ArrayList<String> partIds = new ArrayList<>();
        if (internalParts.requestBody != null) {
            // The id order follows the order of these checks, not the numbers themselves. For
            // example, a body plus an error handler gives ["6", "7"].
            partIds.add(Integer.toString(6));
        }
        if (internalParts.interceptor != null) {
            partIds.add(Integer.toString(1));
        }
        if (internalParts.bodyEncoder != null) {
            partIds.add(Integer.toString(2));
        }
        if (!internalParts.params.isEmpty()) {
            partIds.add(Integer.toString(3));
        }
        if (internalParts.errorHandler != null) {
            partIds.add(Integer.toString(7));
        }
        settings.partIds = partIds;

        // Param keys to String
        ArrayList<String> names = new ArrayList<>(internalParts.params.size);
        // keyAt walks indices 0 to size-1, so the names come out in the map's index order.
        for (int i = 0; i < internalParts.params.size; i++) {
            names.add((String) internalParts.params.keyAt(i));
        }
        settings.paramKeys = names;

        // Build Session Instance.
        if (this.settings.converterFactory == null) {
            // This runs when setCodec was never called or was given a null factory. Once set, the
            // default stays for later builds.
            this.settings.converterFactory = ConverterFactory.defaultFactory();
        }
        return new RemoteAdsService(this.context, this.transport, this.settings, internalParts, this.listener);
    }

    @Override
    public final void setRetryPolicy(RetryPolicy policy) {
        settings.retryPolicy = policy;
    }

    @Override
    public final void setAuthenticator(Authenticator authenticator) {
        this.settings.authenticator = authenticator;
        if (authenticator != null) {
            // setAuthenticator and setCallbacks both write baseUrl, so whichever of the two runs
            // last decides it. A null argument leaves baseUrl as it was.
            settings.baseUrl = authenticator.baseUrl;
        }
    }

    @Override
    public final void setInterceptor(Interceptor interceptor) {
        parts.interceptor = interceptor;
    }

    @Override
    public final void setCodec(Codec codec, ConverterFactory converterFactory) {
        parts.codec = codec;
        // The codec goes to parts, while the factory goes to settings, where build checks it.
        settings.converterFactory = converterFactory;
    }

    @Override
    public final void setCallbacks(Callbacks callbacks) {
        settings.callbacks = callbacks;
        if (callbacks != null) {
            settings.baseUrl = callbacks.baseUrl;
            settings.callbackExtra = callbacks.extra;
        }
    }
}
