// Stands in for the font page of the maker's font picker library (com.talrono obfontpicker), which
// is not available, as the text editor's font tab shows it. It lists the fonts of the stored font
// list, fetches a chosen font when it is not on the device yet and hands it to the text editor.
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Font tab. Fonts come from the stored font list (PreferenceStore secondary, FontResponse JSON).
 * A bundled font ("fonts/...") or a local file is used as it is; a remote one is downloaded to
 * FontManager.fontDownloadPath first. The choice goes to listener.onFontSelected(position, path,
 * typeface); a font of a family only a premium user may use (FontManager.isLocked) is marked and
 * refused with a short message. "More fonts" opens ObFontMainActivity; while this page is open it
 * is the picker's FontManager.pickerCallback, and the list is refreshed when the picker returns.
 */
public class FontFragment extends BaseFragment implements FontPickerCallback, FontDownloadListener {
    private static final int MORE_FONTS_REQUEST = 1703;

    public BackgroundListener listener;
    public HashMap fontMap;
    public String selectedFontPath = "";
    public final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    public final ArrayList<FontItem> fonts = new ArrayList<>();
    /** The family of each font of fonts, at the same index: its is_free decides who may use it. */
    public final ArrayList<FontCatalog> fontFamilies = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    private FontItem pendingFont;
    private int pendingPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontManager.getInstance().pickerCallback = this;
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button moreFonts = new Button(inflater.getContext());
        moreFonts.setText("More fonts");
        moreFonts.setOnClickListener(new ViewClickHandler(this, 6));
        root.addView(moreFonts, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new FontListAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadFonts();
        return root;
    }

    /** Reads the stored font list again. */
    public void loadFonts() {
        fonts.clear();
        fontFamilies.clear();
        String json = PreferenceStore.getSecondaryInstance().preferences == null ? "" : PreferenceStore.getSecondaryInstance().getFontListJson();
        FontResponse response = FontManager.getInstance().getGson().fromJson(json, FontResponse.class);
        if (response != null && response.getData() != null && response.getData().getFontFamily() != null) {
            for (Object entry : response.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) entry;
                if (family != null && family.getFontList() != null) {
                    fonts.addAll(family.getFontList());
                    fontFamilies.addAll(java.util.Collections.nCopies(family.getFontList().size(), family));
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The "More fonts" button: opens the font picker. */
    public void handleClick() {
        if (AppUtils.isContextAlive(context) && isAdded()) {
            startActivityForResult(new Intent(context, ObFontMainActivity.class), MORE_FONTS_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MORE_FONTS_REQUEST) {
            loadFonts();
        }
    }

    /** Uses the font, after fetching it when it is not on the device; a premium font only for a premium user. */
    public void selectFont(int position, FontItem font) {
        if (FontManager.getInstance().isLocked(fontFamilies.get(position))) {
            Toast.makeText(context, com.calnodor.animation.video.maker.R.string.ob_font_premium, Toast.LENGTH_SHORT).show();
            return;
        }
        String path = localPath(font);
        if (path != null) {
            apply(position, path);
            return;
        }
        pendingFont = font;
        pendingPosition = position;
        ArrayList<FontItem> one = new ArrayList<>();
        one.add(font);
        FontDownloader.getInstance().downloadFonts(one, this);
    }

    /** Where the font is on the device: its asset path, its file url, or null when not downloaded. */
    private static String localPath(FontItem font) {
        String url = font.getFontUrl();
        if (url == null) {
            return null;
        }
        if (url.startsWith("fonts/") || url.startsWith("file://")) {
            return url;
        }
        File file = new File(FontManager.fontDownloadPath, font.getFontFile());
        return file.exists() ? "file://" + file.getAbsolutePath() : null;
    }

    private void apply(int position, String path) {
        HashMap<String, Typeface> cache = fontMap != null ? (HashMap<String, Typeface>) fontMap : typefaceCache;
        Typeface typeface = AppUtils.loadFont(context, path, cache);
        selectedFontPath = path;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onFontSelected(position, path, typeface);
        }
    }

    /** The pending font was downloaded. */
    @Override
    public void saveAndOpenEditor() {
        if (pendingFont != null && AppUtils.isContextAlive(context) && isAdded()) {
            String path = localPath(pendingFont);
            if (path != null) {
                apply(pendingPosition, path);
            }
        }
        pendingFont = null;
    }

    @Override
    public void onFontNotFound(String fontUrl) {
        pendingFont = null;
        if (AppUtils.isContextAlive(context) && isAdded()) {
            Toast.makeText(context, "Unable to download this font.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        if (FontManager.getInstance().pickerCallback == this) {
            FontManager.getInstance().pickerCallback = null;
        }
        super.onDestroyView();
    }

    /** One row per font, its name written in the font once it is on the device and marked "Pro" when locked. */
    final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setTextSize(20f);
            view.setPadding(24, 20, 24, 20);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setId(com.calnodor.animation.video.maker.R.id.txtFontName);
            return new FontNameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FontItem font = fonts.get(position);
            TextView view = ((FontNameViewHolder) holder).fontNameText;
            view.setText(FontManager.getInstance().listedName(context, fontFamilies.get(position), font.getFontName()));
            String path = localPath(font);
            view.setTypeface(path == null ? Typeface.DEFAULT : AppUtils.loadFont(context, path, typefaceCache));
            view.setSelected(path != null && path.equals(selectedFontPath));
            view.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    selectFont(at, fonts.get(at));
                }
            });
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }
    }
}
