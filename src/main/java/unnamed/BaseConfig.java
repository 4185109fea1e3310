package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of keyed extra values handed to a factory. A copy starts with the other set's values.
 */
public abstract class BaseConfig {

    public final Map<Object, Object> values = new LinkedHashMap<>();

    public BaseConfig() {
    }

    public BaseConfig(BaseConfig other) {
        this.values.putAll(other.values);
    }

    public Object get(Object key) {
        return this.values.get(key);
    }

    public void set(Object key, Object value) {
        this.values.put(key, value);
    }
}
