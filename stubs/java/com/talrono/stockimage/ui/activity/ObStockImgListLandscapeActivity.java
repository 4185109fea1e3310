// Stands in for the landscape list screen of the maker's stock image library
// (com.talrono stockimage), which is not available: the same search as the portrait list, for
// landscape designs.
package com.talrono.stockimage.ui.activity;

/**
 * Stock image search for landscape designs: without an "orientation" it previews in landscape.
 */
public class ObStockImgListLandscapeActivity extends ObStockImgListPortraitActivity {
    @Override
    public int defaultOrientation() {
        return 2;
    }
}
