/*
 * Immutable value wrapping a font weight adjustment; equality, hash and text form depend on that
 * number alone.
 */
package unnamed;

public final class FontResolveInterceptor {
	public final int fontWeightAdjustment;

	public FontResolveInterceptor(int fontWeightAdjustment) {
		this.fontWeightAdjustment = fontWeightAdjustment;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		return (o instanceof FontResolveInterceptor) && this.fontWeightAdjustment == ((FontResolveInterceptor) o).fontWeightAdjustment;
	}

	@Override
	public final int hashCode() {
		// Using the int itself as hash keeps equal objects hashing equally.
		return this.fontWeightAdjustment;
	}

	@Override
	public final String toString() {
		return StringUtils.appendAndClose(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
	}
}
