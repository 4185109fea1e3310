/*
 * Two modes, auto and isolate, with no behaviour attached to either.
 */
package unnamed;

public enum IsolationMode {
    auto, isolate
}
