package unnamed;

/**
 * Told the index to go on from: the next page a list should load.
 */
public interface IndexListener {
    void onIndexChanged(int index);
}
