/*
 * An HTTP response whose fields are all final, filled from an HttpResponseBuilder, with the
 * builder's headers wrapped in a new HttpHeaders. newBuilder copies the fields back into a fresh
 * builder, so a response is changed by editing that builder and building again. The body reference
 * is shared between a response and builders made from it. Closing a response closes its body.
 */
package unnamed;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    public final HttpRequest request;
    public final HttpProtocol protocol;
    public final int code;
    public final String message;
    public final TlsHandshake handshake;
    public final HttpHeaders headers;
    public final ResponseBody body;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final HttpResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public HttpResponse(final HttpResponseBuilder using) {
        this.request = using.request;
        this.protocol = using.protocol;
        this.code = using.code;
        this.message = using.message;
        this.handshake = using.handshake;
        final TypedHolder headers = using.headers;
        // Throws NullPointerException here when the builder has no headers, before any HttpHeaders
        // object is created.
        headers.getClass();
        this.headers = new HttpHeaders(headers);
        this.body = using.body;
        this.networkResponse = using.networkResponse;
        this.cacheResponse = using.cacheResponse;
        this.priorResponse = using.priorResponse;
        this.sentRequestAtMillis = using.sentRequestAtMillis;
        this.receivedResponseAtMillis = using.receivedResponseAtMillis;
    }

    public final String header(final String name) {
        final String value = this.headers.get(name);
        Object o;
        // A missing header yields null rather than a default value.
        if (value == null) {
            o = null;
        }
        else {
            o = value;
        }
        return (String)o;
    }

    public final HttpResponseBuilder newBuilder() {
        final HttpResponseBuilder builder = new HttpResponseBuilder(0);
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        builder.headers = this.headers.newBuilder();
        builder.body = this.body;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        return builder;
    }

    @Override
    public final void close() {
        final ResponseBody body = this.body;
        // A null body means there is nothing to close, so closing throws IllegalStateException
        // instead of returning quietly.
        if (body == null) {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
        body.close();
    }

    @Override
    public final String toString() {
        // Includes only the protocol, code, message and request URL. Headers and body are left out
        // of the text.
        final StringBuilder sb = new StringBuilder();
        sb.append("Response{protocol=");
        sb.append(this.protocol);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", url=");
        sb.append(this.request.url);
        sb.append('}');
        return sb.toString();
    }
}
