package unnamed;

/**
 * Alignment of a text layer as kept in TextJson (saved by name through Gson). Declaration order
 * fixes each constant's ordinal.
 */
public enum TextAlignment {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
}
