// Stands in for the landscape list screen of the maker's stock video library
// (com.talrono stockvideo), which is not available: the same search as the portrait list, for
// landscape designs.
package com.talrono.stockvideo.ui.activity;

/**
 * Stock video search for landscape designs: without an "orientation" it previews in landscape.
 */
public class ObStockVidListLandscapeActivity extends ObStockVidListPortraitActivity {
    @Override
    public int defaultOrientation() {
        return 2;
    }
}
