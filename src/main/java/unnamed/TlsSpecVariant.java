/*
 * A TlsSpecBase tagged as SpecMarker that passes its tls flag to the base constructor.
 */
package unnamed;

public final class TlsSpecVariant extends TlsSpecBase implements SpecMarker {

    public TlsSpecVariant(boolean tls) {
        super(tls);
    }

}
