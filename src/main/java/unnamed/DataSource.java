package unnamed;

/**
 * The last known state of a data store's data, as carried by a read message (TargetHolder).
 */
public abstract class DataSource {
}
