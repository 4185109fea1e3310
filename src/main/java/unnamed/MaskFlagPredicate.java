/*
 * A predicate that tests an enum entry's masked bits against that entry's value. For example, with
 * value 0b0110, mask 0b0100 and entry value 0b0100, it returns true.
 */
package unnamed;

public final class MaskFlagPredicate extends FunctionImpl implements Nr {
  public MaskFlagPredicate(int i) {
    super(1);
    this.value = i;
  }

  @Override
  public Object invoke(Object object) {
    // The untyped override casts its argument to Enum and delegates, so a non-Enum argument throws
    // ClassCastException.
    return this.invoke((Enum) object);
  }

  public final Boolean invoke(Enum entry) {
    MaskedEnum maskedEntry = (MaskedEnum) entry;
    // Applies the mask to the stored value only, never to the entry's value. If mask 0b0011 meets
    // value 0b0111 and entry value 0b0011, then 0b0111 & 0b0011 = 0b0011 and the result is true.
    return (this.value & maskedEntry.getMask())
        == (int) Integer.valueOf(maskedEntry.getValue());
  }

  final int value;
}
