package unnamed;

/** Available alignments. */
public enum Alignment {
    /**
     * Declaration order fixes ordinal(): LEFT_ALIGN 0, RIGHT_ALIGN 1, CENTER 2.
     */
    LEFT_ALIGN, RIGHT_ALIGN, CENTER
}
