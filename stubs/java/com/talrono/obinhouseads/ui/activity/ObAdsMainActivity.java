// Stands in for the "more apps" screen of the maker's in-house ads library
// (com.talrono obinhouseads), which is not available. It lists the in-house adverts the app
// synced from the backend (InHouseAdManager); a tap opens the app's store page, the back button
// closes the screen.
package com.talrono.obinhouseads.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

import unnamed.AppItem;
import unnamed.InHouseAdManager;
import unnamed.MoreAppsAdapter;
import unnamed.ViewClickHandler;

public class ObAdsMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_ads_activity_main);
        findViewById(R.id.btnBack).setOnClickListener(new ViewClickHandler(this, 13));
        String title = InHouseAdManager.getInstance().appName;
        ((TextView) findViewById(R.id.txtAdsTitle)).setText(title != null ? title : getString(R.string.app_name));

        ArrayList<AppItem> adverts = InHouseAdManager.getInstance().getAdvertiseList();
        RecyclerView list = findViewById(R.id.listAllAds);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MoreAppsAdapter(this, adverts));
        findViewById(R.id.txtAdsEmpty).setVisibility(adverts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
