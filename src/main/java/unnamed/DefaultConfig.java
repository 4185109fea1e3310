/*
 * Concrete BaseConfig offering a no-argument constructor and one that builds from another config.
 */
package unnamed;

public final class DefaultConfig extends BaseConfig {
	public DefaultConfig() {
		super();
	}

	public DefaultConfig(BaseConfig config) {
		super(config);
	}
}
