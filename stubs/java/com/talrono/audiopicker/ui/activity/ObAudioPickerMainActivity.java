// Stands in for the main screen of the maker's audio picker library (com.talrono audiopicker),
// which is not available.
package com.talrono.audiopicker.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnodor.animation.video.maker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.talrono.audiopicker.ui.fragment.ObMusicListFragment;

import unnamed.AdListener2;
import unnamed.AudioPermissionTask;
import unnamed.MediaPermissionTask;
import unnamed.StockAudioManager;
import unnamed.TabSelectionListener;
import unnamed.TextToSpeechFragment;
import unnamed.ViewClickHandler;

/**
 * The audio picker the editor opens with request code 111. Its pages: the backend's music, the
 * backend's sounds, the device's music, voice recordings, text to speech and the saved speech. A
 * page hands the chosen (maybe trimmed) file back with result code 44444 and TRIM_FILE_PATH; "no
 * music" answers 33333.
 * Back goes through ViewClickHandler kind 14, which may show an interstitial first; the ad
 * callbacks then close the screen.
 */
public class ObAudioPickerMainActivity extends ObBaseAudioActivity implements AdListener2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obaudiopicker_activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        StockAudioManager manager = StockAudioManager.getInstance();
        toolbarTitle.setText(manager.toolbarTitleRes != 0 ? manager.toolbarTitleRes : R.string.obaudiopicker_toolbar_title);
        if (manager.toolbarTitleColor != 0) {
            toolbarTitle.setTextColor(manager.toolbarTitleColor);
        }
        if (manager.backArrowRes != 0) {
            ((android.widget.ImageView) findViewById(R.id.btnBack)).setImageResource(manager.backArrowRes);
        }
        findViewById(R.id.btnBack).setOnClickListener(new ViewClickHandler(this, 14));

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        final int[] titles = {R.string.obaudiopicker_tab_music, R.string.obaudiopicker_tab_sound,
                R.string.obaudiopicker_tab_my_music, R.string.obaudiopicker_tab_recording,
                R.string.obaudiopicker_tab_text_to_speech, R.string.obaudiopicker_tab_saved_speech};
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return ObMusicListFragment.newInstance(ObMusicListFragment.MODE_SERVER);
                    case 1:
                        return ObMusicListFragment.newInstance(ObMusicListFragment.MODE_SOUND);
                    case 2:
                        return ObMusicListFragment.newInstance(ObMusicListFragment.MODE_DEVICE);
                    case 3:
                        return new TextToSpeechFragment();
                    case 4:
                        return new MediaPermissionTask();
                    default:
                        return new AudioPermissionTask();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    }

    @Override
    public void onBackPressed() {
        new ViewClickHandler(this, 14).onClick(toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.obaudiopicker_please_wait));
            progressDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void notLoadedYetGoAhead() {
        hideProgressDialog();
        finish();
    }

    @Override
    public void onAdClosed() {
        hideProgressDialog();
        finish();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        hideProgressDialog();
        finish();
    }
}
