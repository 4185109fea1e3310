// Stands in for the landscape preview screen of the maker's stock video library
// (com.talrono stockvideo), which is not available: the portrait preview's work for landscape
// designs, with its tag taps handled by ActionHandler and its own permission answer kind.
package com.talrono.stockvideo.ui.activity;

import android.os.Bundle;

import unnamed.ActionHandler;

/**
 * Landscape stock video preview. launchMode (the "is_from_five" extra) says what a tapped tag does:
 * 0 returns it to the list, 1 opens a list searching it.
 */
public class ObStockVidPreviewLandscapeActivity extends ObStockVidPreviewPortraitActivity {
    /** Request code of the app settings screen opened from the permission dialog. */
    public static final int REQUEST_CODE = 123;

    public int launchMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        orientation = 2;
        super.onCreate(savedInstanceState);
        launchMode = isFromFive;
    }

    @Override
    public Object tagCallback() {
        return new ActionHandler(this, 5);
    }

    @Override
    public int permissionKind() {
        return 9;
    }

    public static void showErrorMessage(ObStockVidPreviewLandscapeActivity activity, String message) {
        activity.showMessage(message);
    }
}
