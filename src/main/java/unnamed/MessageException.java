/*
 * Protobuf InvalidProtocolBufferException subtype that is built only from a message string.
 */
package unnamed;

public final class MessageException extends androidx.datastore.preferences.protobuf.InvalidProtocolBufferException {

    private static final long serialVersionUID = 3283890091615336259L;

    public MessageException(final String message) {
        super(message);
    }
}
