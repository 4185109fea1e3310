package unnamed;

/**
 * Keeps the latest state given to a lifecycle holder: either a value, or the empty marker that
 * stands for "no value yet". Setting one clears the other.
 */
public class ObserverRegistry {
    public Object value;
    public Object empty;

    public void setValue(Object value) {
        this.value = value;
        this.empty = null;
    }

    public void setEmpty(Object empty) {
        this.empty = empty;
        this.value = null;
    }
}
