package unnamed;

/**
 * Two directions only, so ordinal 0 is LTR and 1 is RTL.
 */
public enum LayoutDirection {
  /** Left-to-right. */
  LTR,
  /** Right-to-left. */
  RTL
}
