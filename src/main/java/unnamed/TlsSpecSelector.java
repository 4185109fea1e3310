/*
 * Picks the next ProtocolSpec in the list that the socket can use and applies it to the socket.
 * nextModeIndex remembers where the last pick stopped, so repeated calls on one instance walk
 * forward through the list for retries. fallbackCompatible records whether another usable spec
 * remains after the pick. The chosen spec's cipher suites and TLS versions are intersected with
 * those the socket enables, TLS_FALLBACK_SCSV is appended when isFallback is set, and the results
 * are written back to the socket.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class TlsSpecSelector {
    /**
     * Candidates in priority order; earlier entries are tried first.
     */
    public final List specs;
    public int nextModeIndex = 0;
    public boolean isFallback;
    public boolean fallbackCompatible;

    public TlsSpecSelector(List specs) {
        this.specs = specs;
    }

    public final ProtocolSpec selectSpec(SSLSocket sslSocket) throws UnknownServiceException {
        int i = this.nextModeIndex;
        List specs = this.specs;
        int size = specs.size();
        ProtocolSpec spec;
        while (true) {
            // If the list runs out, spec stays null and the exception below is thrown.
            if (i >= size) {
                spec = null;
                break;
            }
            spec = (ProtocolSpec) specs.get(i);
            if (spec.isCompatible(sslSocket)) {
                // Stores the position after the match so the next call resumes there.
                this.nextModeIndex = i + 1;
                break;
            }
            i++;
        }
        if (spec == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback
                    + ", modes=" + specs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        // Another compatible spec remaining means a fallback attempt is possible.
        int i3 = this.nextModeIndex;
        boolean compatible;
        while (true) {
            if (i3 >= specs.size()) {
                compatible = false;
                break;
            }
            if (((ProtocolSpec) specs.get(i3)).isCompatible(sslSocket)) {
                compatible = true;
                break;
            }
            i3++;
        }
        this.fallbackCompatible = compatible;

        boolean isFallback = this.isFallback;
        String[] specCipherSuites = spec.cipherSuites;
        String[] cipherSuites;
        // A null array in the spec means no restriction, so all of the socket's enabled suites are
        // kept.
        if (specCipherSuites != null) {
            cipherSuites = SpecUtils.intersect(CipherOrder.byName, sslSocket.getEnabledCipherSuites(), specCipherSuites);
        } else {
            cipherSuites = sslSocket.getEnabledCipherSuites();
        }
        String[] specTlsVersions = spec.tlsVersions;
        String[] tlsVersions = specTlsVersions != null
                ? SpecUtils.intersect(SpecUtils.naturalOrder, sslSocket.getEnabledProtocols(), specTlsVersions)
                : sslSocket.getEnabledProtocols();

        String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
        NameComparator byName = CipherOrder.byName;
        int length = supportedCipherSuites.length;
        int fallbackIndex = 0;
        // Searches the supported suites rather than the enabled ones, so the signal can be added
        // even when it isn't currently enabled.
        while (true) {
            if (fallbackIndex >= length) {
                fallbackIndex = -1;
                break;
            }
            if (byName.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                break;
            }
            fallbackIndex++;
        }
        // Signal a fallback retry to the server by appending TLS_FALLBACK_SCSV.
        if (isFallback && fallbackIndex != -1) {
            // Example: 3 intersected suites become a 4-element array, with the socket's own
            // spelling of the signal suite last.
            String fallbackSuite = supportedCipherSuites[fallbackIndex];
            int count = cipherSuites.length;
            String[] withFallback = new String[1 + count];
            System.arraycopy(cipherSuites, 0, withFallback, 0, cipherSuites.length);
            withFallback[count] = fallbackSuite;
            cipherSuites = withFallback;
        }

        // The builder starts from the chosen spec's settings, then setCipherSuites and
        // setTlsVersions give it the negotiated arrays.
        ProtocolSpecBuilder builder = new ProtocolSpecBuilder();
        builder.tls = spec.tls;
        builder.cipherSuites = specCipherSuites;
        builder.tlsVersions = specTlsVersions;
        builder.supportsTlsExtensions = spec.supportsTlsExtensions;
        builder.setCipherSuites(cipherSuites);
        builder.setTlsVersions(tlsVersions);
        ProtocolSpec applied = new ProtocolSpec(builder);
        String[] appliedTlsVersions = applied.tlsVersions;
        // Only non-null arrays are pushed to the socket; otherwise the socket keeps its current
        // settings.
        if (appliedTlsVersions != null) {
            sslSocket.setEnabledProtocols(appliedTlsVersions);
        }
        String[] appliedCipherSuites = applied.cipherSuites;
        if (appliedCipherSuites != null) {
            sslSocket.setEnabledCipherSuites(appliedCipherSuites);
        }
        // Returns the matched spec from the list, not the applied copy built above.
        return spec;
    }
}
