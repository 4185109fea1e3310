// Stands in for the audio picker library's (com.talrono audiopicker) page of saved speech.
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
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
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

/**
 * The speech saved from the text-to-speech page (TextToSpeech_table), newest first. A tap opens
 * the file in the preview, a swipe deletes the row (SwipeTouchCallback kind 2, confirmed through
 * MultiPurposeHolder). Reading needs the audio permission (MultiplePermissionsHandler kind 11;
 * when denied for good, TaskHolder kind 9 opens the app settings with request code 1617).
 * adapter/speechAdapter and items/speechList are the same objects under the names their users take.
 */
public class AudioPermissionTask extends BaseAudioPickerFragment implements AudioListListener {
    public static final int REQUEST_SETTINGS = 1617;

    public ArrayList items = new ArrayList();
    public ArrayList speechList = items;
    public AudioListAdapter adapter;
    public AudioListAdapter speechAdapter;
    public DialogButtonListener dbHelper;
    public RecyclerView recyclerView;
    public TextView emptyView;

    /** The picker's database (MyDatabaseHelper), which holds TextToSpeech_table. */
    public static SQLiteDatabase speechDatabase(DialogButtonListener dao) {
        return ((MyDatabaseHelper) dao.database).getWritableDatabase();
    }

    public static void showSettingsDialog(AudioPermissionTask task) {
        if (!ActivityValidator.isValid(task.activity) || !task.isAdded()) {
            return;
        }
        BaseAudioPickerFragment.showSettingsDialog(task, task.activity, new TaskHolder(task));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        root.addView(recyclerView);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.obaudiopicker_no_speech);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dbHelper = new DialogButtonListener(getContext());
        adapter = new AudioListAdapter(items, 2);
        adapter.listener = this;
        speechAdapter = adapter;
        recyclerView.setAdapter(adapter);
        SwipeTouchCallback swipeCallback = new SwipeTouchCallback(2);
        swipeCallback.owner = new ActionHandler(this, 2);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
        if (ActivityValidator.hasPermissions(context, permission)) {
            loadItems();
        } else {
            Dexter.withContext(activity).withPermissions(permission)
                    .withListener(new MultiplePermissionsHandler(this, 11)).onSameThread().check();
        }
    }

    public void onPermissionGranted() {
        loadItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS && ActivityValidator.hasPermissions(context,
                Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE")) {
            onPermissionGranted();
        }
    }

    /** Reads the table again into the list (the same list the adapter shows). */
    public void loadItems() {
        if (dbHelper == null || adapter == null) {
            return;
        }
        items.clear();
        try (Cursor cursor = speechDatabase(dbHelper).query("TextToSpeech_table", null, null, null, null, null, "ID DESC")) {
            while (cursor.moveToNext()) {
                SpeechItem item = new SpeechItem();
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                item.setData(cursor.getString(cursor.getColumnIndexOrThrow("PATH")));
                item.setLanguage(cursor.getString(cursor.getColumnIndexOrThrow("LANGUAGE")));
                item.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            showEmptyView();
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRecordingReady(String fileUri, String fileTitle, String fileTime) {
        if (!ActivityValidator.isValid(activity) || !isAdded()) {
            return;
        }
        AudioPreviewDialog.showFor(this, fileUri, fileTitle, fileTime, false);
    }
}
