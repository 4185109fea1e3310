/*
 * Performs the final network exchange of an interceptor chain. It writes the request headers
 * through the chain's codec, finishes the request, reads the response headers and builds a
 * response stamped with send and receive times and the connection's TLS handshake. A 100 status is
 * replaced by the next set of headers read from the codec. The body is then attached, empty for a
 * 101 reply on a WebSocket call and opened from the codec otherwise. A Connection: close header on
 * the request or the response stops new exchanges on the connection, and any failure is rethrown
 * unchecked.
 */
package unnamed;

import java.net.ProtocolException;

public final class CallServerInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public CallServerInterceptor(final boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final HttpResponse intercept(final InterceptorChain chain) {
        try {
            // Taken before the headers are written, so sentRequestAtMillis covers the whole
            // exchange.
            final long currentTimeMillis = System.currentTimeMillis();
            chain.call.getClass();
            final HttpCodec codec = chain.codec;
            final HttpRequest request = chain.request;
            codec.writeRequestHeaders(request);
            final boolean permitsRequestBody = HttpMethod.permitsRequestBody(request.method);
            final HttpExchange exchange = chain.exchange;
            if (permitsRequestBody) {
                request.getClass();
            }
            codec.finishRequest();
            final HttpResponseBuilder builder = codec.readResponseHeaders(false);
            builder.request = request;
            builder.handshake = exchange.connection().handshake;
            builder.sentRequestAtMillis = currentTimeMillis;
            builder.receivedResponseAtMillis = System.currentTimeMillis();
            HttpResponse response = builder.build();
            int code = response.code;
            if (code == 100) {
                // A 100-continue is followed by the actual response headers
                final HttpResponseBuilder continueBuilder = codec.readResponseHeaders(false);
                continueBuilder.request = request;
                continueBuilder.handshake = exchange.connection().handshake;
                continueBuilder.sentRequestAtMillis = currentTimeMillis;
                continueBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                response = continueBuilder.build();
                code = response.code;
            }
            final HttpResponse result;
            // A WebSocket call that gets 101 receives the shared empty body instead of one opened
            // from the codec. Every other code, including 101 when forWebSocket is false, reads
            // its body from the codec.
            if (this.forWebSocket && code == 101) {
                final HttpResponseBuilder newBuilder = response.newBuilder();
                newBuilder.body = HttpUtil.EMPTY_RESPONSE_BODY;
                result = newBuilder.build();
            }
            else {
                final HttpResponseBuilder newBuilder = response.newBuilder();
                newBuilder.body = codec.openResponseBody(response);
                result = newBuilder.build();
            }
            if ("close".equalsIgnoreCase(result.request.headers.get("Connection")) || "close".equalsIgnoreCase(result.header("Connection"))) {
                exchange.noNewExchanges();
            }
            // 204 and 205 responses must not carry a body, so a positive length such as 12 raises
            // a ProtocolException reading "HTTP 204 had non-zero Content-Length: 12".
            if ((code == 204 || code == 205) && result.body.contentLength() > 0L) {
                final StringBuilder sb = new StringBuilder();
                sb.append("HTTP ");
                sb.append(code);
                sb.append(" had non-zero Content-Length: ");
                sb.append(result.body.contentLength());
                throw new ProtocolException(sb.toString());
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
