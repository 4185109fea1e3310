// Stands in for the "custom font" page of the maker's font picker library
// (com.talrono obfontpicker), which is not available. The user picks .ttf / .otf files; they are
// copied into the picker's custom font folder and added to the stored font list
// (DispatchRunnable2 kinds 24 and 25).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Adds the user's own font files. fontDirPath is FontManager.fontStoragePath + "/22071995" (the
 * custom fonts' catalog id).
 */
public class CustomFontFragment extends Fragment {
    public static final String TAG = "CustomFontFragment";
    private static final int PICK_FONT_REQUEST = 2207;

    public String fontDirPath;
    public ProgressBar progressBar;
    private FileUtils fileUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontDirPath = FontManager.fontStoragePath + File.separator + "22071995";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The page lies over the picker's font list in the same container: a ground of its own
        // keeps the list from showing (and being tapped) through it.
        android.util.TypedValue ground = new android.util.TypedValue();
        inflater.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, ground, true);
        root.setBackgroundColor(ground.data);
        root.setClickable(true);
        Button addButton = new Button(inflater.getContext());
        addButton.setText("Add font (.ttf / .otf)");
        addButton.setOnClickListener(v -> pickFonts());
        root.addView(addButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(inflater.getContext());
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public FileUtils getFileUtils() {
        if (fileUtils == null) {
            fileUtils = new FileUtils(requireContext());
        }
        return fileUtils;
    }

    public void pickFonts() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, PICK_FONT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_FONT_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<PickedFile> picked = new ArrayList<>();
        for (Uri uri : uris) {
            PickedFile file = copyToCache(uri);
            if (file != null) {
                picked.add(file);
            }
        }
        new DispatchRunnable2(24, new TypedHolder(this, 0), picked).run();
    }

    /** The picked document as a file in the cache folder, under its display name. */
    private PickedFile copyToCache(Uri uri) {
        String name = null;
        try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (column >= 0) {
                    name = cursor.getString(column);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File target = new File(requireContext().getCacheDir(), name);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        PickedFile file = new PickedFile();
        file.path = target.getAbsolutePath();
        file.name = name;
        return file;
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
