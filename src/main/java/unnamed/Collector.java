package unnamed;

/**
 * Receives the values of a data stream one by one (the data a DataProvider hands out).
 */
public interface Collector {
}
