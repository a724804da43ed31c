/*
 * Immutable HTTP response that records the request, protocol, status code and message, an optional
 * TLS handshake, the headers, body, trailers and exchange, links to network, cache, prior and
 * redirect responses, and the send and receive times. isSuccessful is worked out once in the
 * constructor. Cache directives are parsed from the headers on first use and then kept. newBuilder
 * copies every field into a ResponseBuilder so a changed response can be made, and close closes
 * the body.
 */
package unnamed;

import java.io.Closeable;

public final class Response implements Closeable {
    public final Response cacheResponse;
    public CachePolicy cacheControl;

    public final ResponsePayload body;

    public final HttpProtocol protocol;
    public final Response priorResponse;
    public final NetworkInfo networkResponse;

    public final String message;

    public final TrailersSource trailers;

    public final HttpExchange exchange;
    public final boolean isSuccessful;
    public final HeaderList headers;

    public final TlsHandshake handshake;

    public final HttpRequest request;
    public final Response redirectResponse;

    public final int code;

    public final long receivedResponseAtMillis;

    public final long sentRequestAtMillis;

    public Response(HttpRequest request, HttpProtocol protocol, String message, int code, TlsHandshake handshake, HeaderList headers, ResponsePayload body, NetworkInfo networkResponse, Response cacheResponse, Response priorResponse, Response redirectResponse, long sentRequestAtMillis, long receivedResponseAtMillis, HttpExchange exchange, TrailersSource trailers) {
        // Calling getClass() makes a null request, protocol, message, body or trailers throw
        // NullPointerException right away; the handshake and the linked responses are not checked.
        request.getClass();
        protocol.getClass();
        message.getClass();
        body.getClass();
        trailers.getClass();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.redirectResponse = redirectResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        this.trailers = trailers;
        // Only 2xx codes count as success: 200 and 299 do, while 199 and 300 do not.
        this.isSuccessful = 200<=code && code<300;
    }

    @Override
    public final void close() {
        this.body.close();
    }

    /**
     * The first call parses the headers and stores the result in cacheControl; later calls return
     * that same object.
     */
    public final CachePolicy getCacheControl() {
        CachePolicy policy = this.cacheControl;
        if (policy != null) {
            return policy;
        }
        int defaultFlags = CachePolicy.DEFAULT_FLAGS;
        policy = CachePolicy.parse(this.headers);
        this.cacheControl = policy;
        return policy;
    }

    public final ResponseBuilder newBuilder() {
        // The builder first gets defaults (code -1, empty body and trailers), and each of them is
        // then overwritten with this response's values.
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.code = -1;
        builder.body = ResponsePayload.EMPTY;
        builder.trailers = TrailersSource.EMPTY;
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // The headers go in as a header builder rather than the HeaderList itself, so they can be
        // edited before building.
        builder.headers = this.headers.newBuilder();
        // The builder holds this same body object, so a response built from it shares the body
        // with this one.
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.redirectResponse = this.redirectResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        builder.trailers = this.trailers;
        return builder;
    }

    @Override
    public final String toString() {
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + (RequestUrl) this.request.url + '}';
    }
}
