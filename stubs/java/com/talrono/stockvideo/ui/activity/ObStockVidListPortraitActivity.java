// Stands in for the list (search) screen of the maker's stock video library
// (com.talrono stockvideo), which is not available: it hosts the library's HostFragment, which
// searches the backend's stock videos, previews the chosen one and gives this screen its result.
package com.talrono.stockvideo.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.BaseActivity;
import unnamed.HostFragment;

/**
 * Stock video search: HostFragment, with the "bundle" extra ("stockTag", "orientation") as its
 * arguments. Without an "orientation" it previews in defaultOrientation().
 */
public class ObStockVidListPortraitActivity extends BaseActivity {
    public HostFragment host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.list);
        setContentView(container);
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getBundleExtra("bundle");
            arguments = arguments == null ? new Bundle() : new Bundle(arguments);
            arguments.putInt("orientation", arguments.getInt("orientation", defaultOrientation()));
            host = new HostFragment();
            host.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.list, host, HostFragment.class.getName())
                    .commit();
        } else {
            host = (HostFragment) getSupportFragmentManager().findFragmentByTag(HostFragment.class.getName());
        }
    }

    /** Orientation used when the caller gives none. */
    public int defaultOrientation() {
        return 1;
    }
}
