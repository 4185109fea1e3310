// Stands in for com.rd.animation.type.AnimationType of the PageIndicatorView library (com.rd),
// which is not served: how the selected dot of a PageIndicatorView is shown.
package com.rd.animation.type;

public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
