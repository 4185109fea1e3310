// Stands in for the audio picker library's (com.talrono audiopicker) base activity.
package com.talrono.audiopicker.ui.activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the picker's screens: the toolbar and its title, which the pages (BaseAudioFragment)
 * set. onResume is public because the premium sheet refreshes the screen under it after a
 * purchase.
 */
public class ObBaseAudioActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView toolbarTitle;

    @Override
    public void onResume() {
        super.onResume();
    }
}
