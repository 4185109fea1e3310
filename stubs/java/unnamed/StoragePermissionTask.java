// Stands in for the audio picker library's (com.talrono audiopicker) page of downloaded songs.
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * The songs the picker has downloaded (AUDIO_TABLE of its database), newest first. A tap opens the
 * song in the preview, a swipe deletes it (SwipeTouchCallback kind 0, confirmed through
 * MultiPurposeHolder kind 3). Reading needs the storage permission (MultiplePermissionsHandler
 * kind 5; when denied for good, TaskHolder kind 6 opens the app settings with request code 1002).
 * records/songList and adapter/songAdapter are the same objects under the names their users take.
 * The ready flags stop double taps; FlagSetter sets them again after a moment.
 */
public class StoragePermissionTask extends BaseAudioPickerFragment implements AudioListListener, View.OnClickListener {
    public static final int REQUEST_SETTINGS = 1002;

    /** The picker's database as the delete dialog reaches it (wrapper.helper). */
    public static final class SongStore {
        public final MyDatabaseHelper helper;

        public SongStore(MyDatabaseHelper helper) {
            this.helper = helper;
        }

        public ArrayList getAllSongs() {
            ArrayList songs = new ArrayList();
            Cursor cursor = helper.getReadableDatabase().query("AUDIO_TABLE", null, null, null, null, null, "ID DESC");
            try {
                while (cursor.moveToNext()) {
                    songs.add(new AudioItem(cursor.getInt(cursor.getColumnIndexOrThrow("ID")),
                            cursor.getString(cursor.getColumnIndexOrThrow("TITLE")),
                            cursor.getString(cursor.getColumnIndexOrThrow("PATH")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("DURATION"))));
                }
            } finally {
                cursor.close();
            }
            return songs;
        }
    }

    public boolean isFirstReady = true;
    public boolean isSecondReady = true;
    public boolean isThirdReady = true;
    public ArrayList records = new ArrayList();
    public ArrayList songList = records;
    public AudioListAdapter adapter;
    public AudioListAdapter songAdapter;
    public SongStore wrapper;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView permissionView;

    public static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
    }

    public static void showSettingsDialog(StoragePermissionTask task) {
        if (!ActivityValidator.isValid(task.activity) || !task.isAdded() || !task.isThirdReady) {
            return;
        }
        task.isThirdReady = false;
        BaseAudioPickerFragment.showSettingsDialog(task, task.activity, new TaskHolder(task));
        new Handler().postDelayed(new FlagSetter(task, 2), 1000L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        root.addView(recyclerView);
        emptyView = centredText(R.string.obaudiopicker_no_downloaded_song);
        root.addView(emptyView);
        permissionView = centredText(R.string.obaudiopicker_allow_storage);
        permissionView.setOnClickListener(this);
        root.addView(permissionView);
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
        wrapper = new SongStore(new MyDatabaseHelper(getContext()));
        adapter = new AudioListAdapter(records, 0);
        adapter.listener = this;
        songAdapter = adapter;
        recyclerView.setAdapter(adapter);
        SwipeTouchCallback swipeCallback = new SwipeTouchCallback(0);
        swipeCallback.owner = new TypedHolder(this, 0);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ActivityValidator.hasPermissions(context, storagePermission())) {
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == permissionView && isFirstReady) {
            isFirstReady = false;
            requestStoragePermission(5);
            new Handler().postDelayed(new FlagSetter(this, 1), 1000L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && ActivityValidator.hasPermissions(context, storagePermission())) {
            onPermissionGranted();
        }
    }

    public void onPermissionGranted() {
        if (permissionView != null) {
            permissionView.setVisibility(View.GONE);
        }
        loadItems();
    }

    public void onPermissionDenied() {
        if (permissionView == null) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        permissionView.setVisibility(View.VISIBLE);
    }

    /** Reads the table again into the list (the same list the adapter shows). */
    public void loadItems() {
        if (wrapper == null || adapter == null) {
            return;
        }
        records.clear();
        records.addAll(wrapper.getAllSongs());
        adapter.notifyDataSetChanged();
        boolean empty = records.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRecordingReady(String fileUri, String fileTitle, String fileTime) {
        if (!ActivityValidator.isValid(activity) || !isAdded() || !isSecondReady) {
            return;
        }
        isSecondReady = false;
        AudioPreviewDialog.showFor(this, fileUri, fileTitle, fileTime, true);
        new Handler().postDelayed(new FlagSetter(this, 0), 1000L);
    }
}
