// Stands in for the audio picker library's (com.talrono audiopicker) page of the device's music.
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * The music files on the device (MediaStore), with a title search (SearchTextWatcher kind 5
 * filters; the clear button, DispatchingClickListener kind 0, empties the box). A tap opens the
 * file in the preview. Reading needs the storage permission (MultiplePermissionsHandler kind 6,
 * which calls startFlow on a grant; when denied for good, TaskHolder kind 7 opens the app settings
 * with request code 1102). searchInput and inputView are the same box. The ready flags stop double
 * taps; DeferredFlagSetter sets them again after a moment.
 */
public class StoragePermissionFlow extends BaseAudioPickerFragment implements AudioSelectListener, View.OnClickListener {
    public static final int REQUEST_SETTINGS = 1102;

    public boolean primaryReady = true;
    public boolean secondaryReady = true;
    public ArrayList audioList = new ArrayList();
    public AudioFilterAdapter filterAdapter;
    public EditText searchInput;
    public TextView inputView;
    public ImageView clearSearch;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView permissionView;

    public static void showSettingsDialog(StoragePermissionFlow flow) {
        if (!ActivityValidator.isValid(flow.activity) || !flow.isAdded()) {
            return;
        }
        BaseAudioPickerFragment.showSettingsDialog(flow, flow.activity, new TaskHolder(flow));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout searchBar = new LinearLayout(getContext());
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        searchInput = new EditText(getContext());
        searchInput.setSingleLine(true);
        searchInput.setHint(R.string.obaudiopicker_search_music);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 5));
        inputView = searchInput;
        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        clearSearch = new ImageView(getContext());
        clearSearch.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearSearch.setVisibility(View.GONE);
        clearSearch.setOnClickListener(new DispatchingClickListener(this, 0));
        searchBar.addView(clearSearch);
        root.addView(searchBar);

        FrameLayout content = new FrameLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        content.addView(recyclerView);
        emptyView = centredText(R.string.obaudiopicker_no_device_music);
        content.addView(emptyView);
        permissionView = centredText(R.string.obaudiopicker_allow_storage);
        permissionView.setOnClickListener(this);
        content.addView(permissionView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private TextView centredText(int text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setVisibility(View.GONE);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterAdapter = new AudioFilterAdapter(audioList, this);
        recyclerView.setAdapter(filterAdapter);
        if (ActivityValidator.hasPermissions(context, StoragePermissionTask.storagePermission())) {
            startFlow();
        } else {
            onPermissionDenied();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == permissionView && primaryReady) {
            primaryReady = false;
            requestStoragePermission(6);
            new Handler().postDelayed(new DeferredFlagSetter(this, 0), 1000L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && ActivityValidator.hasPermissions(context, StoragePermissionTask.storagePermission())) {
            onPermissionGranted();
            startFlow();
        }
    }

    public void onPermissionGranted() {
        if (permissionView != null) {
            permissionView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // From API 33 the handler does not call startFlow itself.
        if (Build.VERSION.SDK_INT >= 33) {
            startFlow();
        }
    }

    public void onPermissionDenied() {
        if (permissionView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        permissionView.setVisibility(View.VISIBLE);
    }

    /** Reads the device's music into audioList and shows it, filtered by the current search text. */
    public void startFlow() {
        if (context == null || filterAdapter == null) {
            return;
        }
        audioList.clear();
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    audioList.add(new AudioFile(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
                }
            } finally {
                cursor.close();
            }
        }
        filterAdapter.filter(searchInput.getText().toString());
        permissionView.setVisibility(View.GONE);
        emptyView.setVisibility(audioList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(audioList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAudioSelected(String data, String title, long duration) {
        if (!ActivityValidator.isValid(activity) || !isAdded() || !secondaryReady) {
            return;
        }
        secondaryReady = false;
        AudioPreviewDialog.showFor(this, data, title, String.valueOf(duration), false);
        new Handler().postDelayed(new DeferredFlagSetter(this, 2), 1000L);
    }

    @Override
    public void onSavedAudioSelected(int id, String data, String title) {
        // The device list has no saved rows.
    }
}
