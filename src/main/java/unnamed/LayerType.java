package unnamed;

/**
 * Kind of a layer of the design. Only IMAGE (stickers), SHAPE and TEXT are given to layers; the
 * order matters because LayerListAdapter switches on the ordinal (2 image, 4 shape, 5 text).
 */
public enum LayerType {
    AUDIO,
    BACKGROUND,
    IMAGE,
    LOGO,
    SHAPE,
    TEXT
}
