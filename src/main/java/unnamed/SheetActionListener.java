/*
 * Carries out the chosen action of the "my animation" sheet on the fragment's selected design.
 * onClick closes the sheet and picks the action by its code. Deleting opens a confirmation dialog,
 * and the delete itself runs from that dialog's positive button. Duplicating reads the design's
 * stored card JSON from the business card content provider and inserts a new row through the
 * fragment's page loader. It then places an in-memory copy with the new row id at the top of the
 * fragment's list and adapter.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

/**
 * Click on one button of the "my animation" bottom sheet. The sheet is closed first; the action
 * code then says what happens to the selected design: 0 re-edit, 1 delete (after a confirmation),
 * 2 duplicate, 3 share, 4 preview full screen.
 */
public final class SheetActionListener implements View.OnClickListener {
    public final SampleImageListFragment2 fragment;
    public final Dialog dialog;
    public final int action;

    public SheetActionListener(SampleImageListFragment2 fragment, Dialog dialog, int action) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before the switch closes the sheet for every action, including those that
        // then return early.
        dialog.dismiss();
        switch (action) {
            case 0:
                fragment.openEditActivity();
                return;
            case 1:
                // The confirmation needs a live activity. The design is deleted only when its
                // positive button runs MultiTypeHandler kind 20 with a DeleteTemplateHolder for
                // this fragment.
                if (AppUtils.isContextAlive(fragment.activity)) {
                    new AlertDialog.Builder(fragment.activity)
                            .setTitle(R.string.ui2_delete_design_title)
                            .setMessage(R.string.ui2_delete_design_message)
                            .setPositiveButton(R.string.ui2_delete, new MultiTypeHandler(new DeleteTemplateHolder(fragment), 20))
                            .setNegativeButton(R.string.ui2_cancel, null)
                            .show();
                }
                return;
            case 2:
                duplicate();
                return;
            case 3:
                // Sharing needs a selected sample; with none, the click only closes the sheet.
                if (fragment.sample != null) {
                    AppUtils.shareVideo(fragment.activity, fragment.sample.getVideoFile(), "");
                }
                return;
            // Every code other than 0 to 3 opens the full-screen preview, so 4 and any unexpected
            // code behave alike.
            default:
                fragment.openFullScreen();
        }
    }

    /**
     * Copies the selected design's row in the provider and puts the copy at the top of the list.
     */
    public final void duplicate() {
        PointSetting sample = fragment.sample;
        CardMediaHelper pageLoader = fragment.getPageLoader();
        // Without a sample, a re-edit id or a page loader there is no stored row to copy, so
        // nothing changes.
        if (sample == null || sample.getReEdit_Id() == null || pageLoader == null) {
            return;
        }
        // The page loader's target must hold a ContentResolver, or this cast throws.
        ContentResolver resolver = (ContentResolver) pageLoader.target;
        String cardJson = null;
        // Only the first matching row's json_data is read. With no cursor or no row, cardJson
        // stays null and is still handed to insertCardJson.
        Cursor cursor = resolver.query(BusinessCardContentProvider.CONTENT_URI, new String[]{"json_data"},
                "id = " + sample.getReEdit_Id(), null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cardJson = cursor.getString(0);
            }
            cursor.close();
        }
        Gson gson = fragment.getGson();
        // The sample is serialised once. The same JSON is stored with the new row and parsed back
        // below, so the copy in the list is a separate object and the original item is left
        // unchanged.
        String sampleJson = gson.toJson(sample, PointSetting.class);
        String id = pageLoader.insertCardJson(cardJson, sampleJson);
        // insertCardJson reports a failed insert as "-1"; the list then stays as it was and a
        // snackbar says so.
        if ("-1".equals(id)) {
            SampleImageListFragment2.showSnackbar(fragment, fragment.getString(R.string.ui2_duplicate_failed));
            return;
        }
        PointSetting copy = gson.fromJson(sampleJson, PointSetting.class);
        // The new row id replaces the copied re-edit id, so editing the copy opens its own row.
        // parseInt throws if the id is not numeric.
        copy.setReEdit_Id(Integer.parseInt(id));
        // Inserting at 0, notifying position 0 and scrolling there keeps the adapter in step and
        // brings the new copy into view.
        fragment.items.add(0, copy);
        if (fragment.adapter != null) {
            fragment.adapter.notifyItemInserted(0);
        }
        if (fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
