/*
 * Runs one of two background jobs for an HTTP/2 connection, chosen by kind. One is a reader loop
 * that owns the connection's FrameReader. The other hands a newly opened stream to the
 * connection's listener, reaching the session through the reader task passed as its owner.
 */
package unnamed;

import java.io.IOException;

/**
 * Kind 0 hands a new stream to the connection listener; kind 1 reads frames until the connection ends.
 */
public final class Http2ConnectionTask extends NamedTask {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public Http2ConnectionTask(Http2ConnectionTask readerTask, Object[] objects, Connection http2Stream) {
        super("OkHttp %s stream %d", objects);
        this.kind = 0;
        this.owner = readerTask;
        this.payload = http2Stream;
    }

    public Http2ConnectionTask(Http2Session http2Connection, FrameReader http2Reader) {
        super("OkHttp %s", new Object[]{http2Connection.connectionName});
        this.kind = 1;
        this.owner = http2Connection;
        this.payload = http2Reader;
    }

    @Override
    public final void execute() {
        if (this.kind != 0) {
            Http2Session http2Connection = (Http2Session) this.owner;
            FrameReader http2Reader = (FrameReader) this.payload;
            ErrorHolder connectionErrorCode = ErrorHolder.INTERNAL_ERROR;
            ErrorHolder streamErrorCode = ErrorHolder.INTERNAL_ERROR;
            // A clean end of input closes the connection with NO_ERROR and its streams with
            // CANCEL, and an IOException closes both with PROTOCOL_ERROR. The codes start as
            // INTERNAL_ERROR, so any other throwable still closes with that code.
            try {
                http2Reader.readPreface(this);
                while (http2Reader.readNextFrame(false, this)) {
                }
                connectionErrorCode = ErrorHolder.NO_ERROR;
                streamErrorCode = ErrorHolder.CANCEL;
            } catch (IOException iOException) {
                connectionErrorCode = ErrorHolder.PROTOCOL_ERROR;
                streamErrorCode = ErrorHolder.PROTOCOL_ERROR;
            } finally {
                // Close runs in finally and its own IOException is dropped, so the reader is still
                // closed.
                try {
                    http2Connection.close(connectionErrorCode, streamErrorCode);
                } catch (IOException ignored) {
                }
                ArrayUtil.closeQuietly(http2Reader);
            }
        } else {
            Connection http2Stream = (Connection) this.payload;
            Http2ConnectionTask task = (Http2ConnectionTask) this.owner;
            try {
                ((Http2Session) task.owner).listener.onStream(http2Stream);
            }
            catch (IOException e) {
                // A listener IOException is logged at level 4 with the connection name. The stream
                // is then closed with PROTOCOL_ERROR, and a failure of that close is ignored.
                ProtocolConverter.instance.log(4, "Http2Connection.Listener failure for " + ((Http2Session) task.owner).connectionName, e);
                try {
                    http2Stream.close(ErrorHolder.PROTOCOL_ERROR);
                } catch (IOException iOException) {}
            }
        }
    }
}
