/*
 * SAXException that carries a message and, with the second constructor, a wrapped cause exception.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
    public XmlParseException(String message) {
        super(message);
    }

    /**
     * The cause passed here is what SAXException.getException() returns.
     */
    public XmlParseException(String message, Exception cause) {
        super(message, cause);
    }
}
