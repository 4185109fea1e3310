// Stands in for the main screen of the maker's font picker library (com.talrono obfontpicker),
// which is not available. It lists the font families of the stored font list, downloads a chosen
// family's fonts to the picker's download folder, and hosts the page for adding one's own fonts.
package com.talrono.obfontpicker.ui.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import unnamed.ActivityValidator;
import unnamed.BaseActivity;
import unnamed.CustomFontFragment;
import unnamed.FontCatalog;
import unnamed.FontDownloadListener;
import unnamed.FontDownloader;
import unnamed.FontFamilyAdapter;
import unnamed.FontManager;
import unnamed.FontResponse;
import unnamed.MultiplePermissionsHandler;
import unnamed.PreferenceStore;

/**
 * Font picker. loadFonts(request) lists the families whose name contains request ("" for all).
 * Tapping a family downloads its fonts (a premium family only for a premium user, see
 * FontManager.isLocked); "Add your own font" opens CustomFontFragment. Below Android 13 the
 * storage permission is asked first (MultiplePermissionsHandler kind 4), with permissionLayout
 * shown while it is missing.
 */
public class ObFontMainActivity extends BaseActivity implements FontDownloadListener {
    public static final String TAG = "ObFontMainActivity";

    public View permissionLayout;
    public String fontRequest = "";
    public final ArrayList<FontCatalog> families = new ArrayList<>();
    public FontFamilyAdapter adapter;
    public FrameLayout pageContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ob_font_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView permissionText = new TextView(this);
        permissionText.setText(R.string.ob_font_permission_mgs);
        permissionText.setPadding(24, 24, 24, 24);
        permissionText.setVisibility(View.GONE);
        permissionText.setOnClickListener(v -> requestPermission());
        permissionLayout = permissionText;
        root.addView(permissionText);
        Button addOwn = new Button(this);
        addOwn.setText("Add your own font");
        addOwn.setOnClickListener(v -> showCustomFontPage());
        root.addView(addOwn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pageContainer = new FrameLayout(this);
        pageContainer.setId(View.generateViewId());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FontFamilyAdapter(families);
        adapter.listener = (position, family) -> downloadFamily(family);
        list.setAdapter(adapter);
        pageContainer.addView(list);
        root.addView(pageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            loadFonts(fontRequest);
        } else {
            requestPermission();
        }
    }

    public void requestPermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsHandler(this, 4)).onSameThread().check();
    }

    /** Lists the stored families whose name contains request. */
    public void loadFonts(String request) {
        fontRequest = request == null ? "" : request;
        families.clear();
        String json = PreferenceStore.getSecondaryInstance().getFontListJson();
        FontResponse response = FontManager.getInstance().getGson().fromJson(json, FontResponse.class);
        if (response != null && response.getData() != null && response.getData().getFontFamily() != null) {
            String query = fontRequest.trim().toLowerCase();
            for (Object entry : response.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) entry;
                if (family != null && (query.isEmpty() || (family.getName() != null && family.getName().toLowerCase().contains(query)))) {
                    families.add(family);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void downloadFamily(FontCatalog family) {
        if (FontManager.getInstance().isLocked(family)) {
            Toast.makeText(this, R.string.ob_font_premium, Toast.LENGTH_SHORT).show();
        } else if (family.getFontList() != null && !family.getFontList().isEmpty()) {
            FontDownloader.getInstance().downloadFonts(new ArrayList<>(family.getFontList()), this);
        }
    }

    public void showCustomFontPage() {
        getSupportFragmentManager().beginTransaction()
                .replace(pageContainer.getId(), new CustomFontFragment(), CustomFontFragment.TAG)
                .addToBackStack(CustomFontFragment.TAG)
                .commit();
    }

    @Override
    public void saveAndOpenEditor() {
        if (ActivityValidator.isActivityAlive(this)) {
            Toast.makeText(this, R.string.ob_font_downloaded, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFontNotFound(String fontUrl) {
        if (ActivityValidator.isActivityAlive(this)) {
            Toast.makeText(this, "Unable to download this font.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
