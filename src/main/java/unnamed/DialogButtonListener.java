package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

import java.util.ArrayList;

/**
 * Listener of several screens, picked by kind: 8 and 9 are the buttons of the "permission
 * required" dialogs of the stock video preview and the background image panel (the positive button
 * opens this app's settings), 18 takes the colour tapped in the text stroke palette. Its target
 * is the screen that built it (for the stock video list rows, the HostFragment).
 * Built with a Context it is the text-to-speech screen's history of saved recordings, read from
 * the Recording_table of the recordings database.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener, ColorChangeListener {

    public final int kind;
    public Object target;
    /** The recordings database (a MyDatabaseHelper) of the history manager. */
    public Object database;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The history manager of the recordings saved from text to speech. */
    public DialogButtonListener(Context context) {
        this.kind = -1;
        this.target = context;
        this.database = new MyDatabaseHelper(context);
    }

    /** Every saved recording, newest first. */
    public ArrayList getAllItems() {
        ArrayList items = new ArrayList();
        Cursor cursor = ((MyDatabaseHelper) database).getReadableDatabase()
                .query("Recording_table", null, null, null, null, null, "ID DESC");
        try {
            while (cursor.moveToNext()) {
                RecordingItem item = new RecordingItem();
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                item.setData(cursor.getString(cursor.getColumnIndexOrThrow("PATH")));
                item.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                item.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("DURATION")));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /** -1 is the positive button, -2 the negative one. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 8: {
                ObStockVidPreviewPortraitActivity activity = (ObStockVidPreviewPortraitActivity) target;
                dialog.cancel();
                if (which == -1 && ActivityValidator.isValid(activity)) {
                    activity.startActivity(appSettingsIntent(activity));
                }
                return;
            }
            case 9: {
                BackgroundImageFragment fragment = (BackgroundImageFragment) target;
                dialog.cancel();
                Activity activity = fragment.hostActivity;
                if (which == -1 && AppUtils.isContextAlive(activity) && fragment.isAdded()) {
                    fragment.startActivity(appSettingsIntent(activity));
                }
                return;
            }
            default:
                dialog.cancel();
        }
    }

    /** Kind 18: a palette colour becomes the stroke colour of the selected text. */
    @Override
    public void onColorChanged(int color) {
        TextStrokeFragment fragment = (TextStrokeFragment) target;
        ActivityValidator.strokeColor = color;
        BackgroundListener listener = fragment.listener;
        if (listener != null) {
            listener.onSelectionChanged(color);
        }
        fragment.updateRecentColors();
    }

    private static Intent appSettingsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
