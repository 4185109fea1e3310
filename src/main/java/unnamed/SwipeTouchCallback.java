/*
 * ItemTouchHelper callback shared by three audio lists, where kind picks the holder class: 0
 * SongViewHolder, 1 RecordingViewHolder, any other value SpeechViewHolder. Rows can only be swiped
 * left and never dragged. Drawing is applied to each row's card view through the default UI util,
 * and clearView undoes it once the gesture ends. A swipe removes the row from its adapter at once
 * and, while the screen is still active, shows a MessageDialog. That dialog's MultiPurposeHolder
 * listener receives the screen, the removed item, its index and a code of 3, 4 or 5 for songs,
 * recordings and speech.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Must be set before the first swipe: onSwiped casts it to TypedHolder for kind 0 and to
     * ActionHandler otherwise, and a null owner throws NullPointerException.
     */
    public Object owner;
    public final int kind;
    public final int swipeFlags;
    public final int dragFlags;

    /**
     * kind is fixed at construction and chooses the holder cast in every callback.
     */
    public SwipeTouchCallback(int kind) {
        super();
        this.kind = kind;
        this.swipeFlags = ItemTouchHelper.LEFT;
        // No drag directions are allowed, so only leftward swipes start; LEFT is already absolute,
        // so layout direction does not change it.
        this.dragFlags = 0;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Restores the elevation saved while the item was moved and resets its translation
        switch (this.kind) {
            case 0:
                FileUtils3.debug();
                // onChildDraw passes the card, not itemView, so the default util saved the
                // elevation tag and applied translation on the card, and both are undone on the
                // card here; clearing the tag lets the next gesture save a fresh elevation.
                View songCard = ((SongViewHolder) viewHolder).cardView;
                int songElevationKey = com.calnodor.animation.video.maker.R.id.item_touch_helper_previous_elevation;
                Object songSavedElevation = songCard.getTag(songElevationKey);
                if (songSavedElevation instanceof Float) {
                    float elevation = (Float) songSavedElevation;
                    WeakHashMap animatorMap = ViewTagStore.animatorMap;
                    ViewCompat.setElevation(songCard, elevation);
                }
                songCard.setTag(songElevationKey, null);
                songCard.setTranslationX(0.0f);
                songCard.setTranslationY(0.0f);
                return;
            case 1:
                FileUtils3.debug();
                // Kind 1 repeats the restore on a RecordingViewHolder card, and other kinds do it
                // on a SpeechViewHolder card below.
                View recordingCard = ((RecordingViewHolder) viewHolder).cardView;
                int recordingElevationKey = com.calnodor.animation.video.maker.R.id.item_touch_helper_previous_elevation;
                Object recordingSavedElevation = recordingCard.getTag(recordingElevationKey);
                if (recordingSavedElevation instanceof Float) {
                    float elevation = (Float) recordingSavedElevation;
                    WeakHashMap animatorMap = ViewTagStore.animatorMap;
                    ViewCompat.setElevation(recordingCard, elevation);
                }
                recordingCard.setTag(recordingElevationKey, null);
                recordingCard.setTranslationX(0.0f);
                recordingCard.setTranslationY(0.0f);
                return;
            default:
                FileUtils3.debug();
                View speechCard = ((SpeechViewHolder) viewHolder).cardView;
                int speechElevationKey = com.calnodor.animation.video.maker.R.id.item_touch_helper_previous_elevation;
                Object speechSavedElevation = speechCard.getTag(speechElevationKey);
                if (speechSavedElevation instanceof Float) {
                    float elevation = (Float) speechSavedElevation;
                    WeakHashMap animatorMap = ViewTagStore.animatorMap;
                    ViewCompat.setElevation(speechCard, elevation);
                }
                speechCard.setTag(speechElevationKey, null);
                speechCard.setTranslationX(0.0f);
                speechCard.setTranslationY(0.0f);
                return;
        }
    }

    @Override
    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // All kinds use the default conversion, which maps relative START and END flags to LEFT or
        // RIGHT by layout direction.
        switch (this.kind) {
            case 0:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            case 1:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            default:
                return super.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // makeMovementFlags(0, LEFT) puts LEFT into the idle and swipe bytes and leaves the drag
        // byte at zero.
        return ItemTouchHelper.Callback.makeMovementFlags(this.dragFlags, this.swipeFlags);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        switch (this.kind) {
            case 0:
                CardView songCard = ((SongViewHolder) viewHolder).cardView;
                // The util translates the card by dX and dY and raises its elevation while the
                // swipe is active.
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, songCard, dX, dY, actionState, isCurrentlyActive);
                return;
            case 1:
                CardView recordingCard = ((RecordingViewHolder) viewHolder).cardView;
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, recordingCard, dX, dY, actionState, isCurrentlyActive);
                return;
            default:
                CardView speechCard = ((SpeechViewHolder) viewHolder).cardView;
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, speechCard, dX, dY, actionState, isCurrentlyActive);
                return;
        }
    }

    @Override
    public final void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Nothing is drawn over the rows for any kind.
        switch (this.kind) {
            case 0:
                CardView songCard = ((SongViewHolder) viewHolder).cardView;
                return;
            case 1:
                CardView recordingCard = ((RecordingViewHolder) viewHolder).cardView;
                return;
            default:
                CardView speechCard = ((SpeechViewHolder) viewHolder).cardView;
                return;
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int kind = this.kind;
        // Always reports a move as done, though with no drag flags the helper starts no drags to
        // move.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Selection changes have no effect for any kind.
        switch (this.kind) {
            case 0:
                if (viewHolder != null) {
                    SongViewHolder songHolder = (SongViewHolder) viewHolder;
                }
                return;
            case 1:
                if (viewHolder != null) {
                    RecordingViewHolder recordingHolder = (RecordingViewHolder) viewHolder;
                }
                return;
            default:
                if (viewHolder != null) {
                    SpeechViewHolder speechHolder = (SpeechViewHolder) viewHolder;
                }
                return;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped row is removed at once and the user is asked to confirm the deletion
        switch (this.kind) {
            case 0:
                FileUtils3.debug();
                // The item and its index are read before removal, so the dialog listener gets the
                // removed item and its former position.
                viewHolder.getAdapterPosition();
                StoragePermissionTask storagePermissionTask = (StoragePermissionTask) ((TypedHolder) this.owner).value;
                // songList is indexed by the adapter position, so its order must match the
                // adapter's.
                AudioItem song = (AudioItem) storagePermissionTask.songList.get(viewHolder.getAdapterPosition());
                int songPosition = viewHolder.getAdapterPosition();
                AudioListAdapter songAdapter = storagePermissionTask.songAdapter;
                int songIndex = viewHolder.getAdapterPosition();
                // Example: swiping index 2 of a five-row list leaves four rows at once, and the
                // listener gets that item with position 2.
                songAdapter.items.remove(songIndex);
                songAdapter.notifyItemRemoved(songIndex);
                // If the activity is gone or the fragment is detached, the row stays removed from
                // the adapter and no dialog appears.
                if (ActivityValidator.isActivityValid(storagePermissionTask.activity) && storagePermissionTask.isAdded()) {
                    MessageDialog dialog = MessageDialog.newInstance(storagePermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_title_delete_song), storagePermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_msg), storagePermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_yes), storagePermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_no));
                    // This list passes 3; recordings pass 4 and speech passes 5.
                    dialog.listener = new MultiPurposeHolder(storagePermissionTask, song, songPosition, 3);
                    { android.app.Dialog shown = dialog.createDialog(storagePermissionTask.activity); if (shown != null) shown.show(); }
                }
                return;
            case 1:
                FileUtils3.debug();
                viewHolder.getAdapterPosition();
                // Kind 1 reads a TextToSpeechFragment from the ActionHandler owner and builds its
                // dialog with getActivity().
                TextToSpeechFragment textToSpeechFragment = (TextToSpeechFragment) ((ActionHandler) this.owner).target;
                RecordingItem recording = (RecordingItem) textToSpeechFragment.items.get(viewHolder.getAdapterPosition());
                int recordingPosition = viewHolder.getAdapterPosition();
                AudioListAdapter recordingAdapter = textToSpeechFragment.adapter;
                int recordingIndex = viewHolder.getAdapterPosition();
                recordingAdapter.items.remove(recordingIndex);
                recordingAdapter.notifyItemRemoved(recordingIndex);
                if (ActivityValidator.isActivityValid(textToSpeechFragment.activity) && textToSpeechFragment.isAdded()) {
                    MessageDialog dialog = MessageDialog.newInstance(textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_title_delete_recording), textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_msg), textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_yes), textToSpeechFragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_no));
                    dialog.listener = new MultiPurposeHolder(textToSpeechFragment, recording, recordingPosition, 4);
                    { android.app.Dialog shown = dialog.createDialog(textToSpeechFragment.getActivity()); if (shown != null) shown.show(); }
                }
                return;
            default:
                FileUtils3.debug();
                viewHolder.getAdapterPosition();
                // Other kinds read an AudioPermissionTask from the ActionHandler owner.
                AudioPermissionTask audioPermissionTask = (AudioPermissionTask) ((ActionHandler) this.owner).target;
                SpeechItem speech = (SpeechItem) audioPermissionTask.speechList.get(viewHolder.getAdapterPosition());
                int speechPosition = viewHolder.getAdapterPosition();
                AudioListAdapter speechAdapter = audioPermissionTask.speechAdapter;
                int speechIndex = viewHolder.getAdapterPosition();
                speechAdapter.items.remove(speechIndex);
                speechAdapter.notifyItemRemoved(speechIndex);
                if (ActivityValidator.isActivityValid(audioPermissionTask.activity) && audioPermissionTask.isAdded()) {
                    MessageDialog dialog = MessageDialog.newInstance(audioPermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_title_delete_speech), audioPermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_msg), audioPermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_yes), audioPermissionTask.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_dialog_no));
                    dialog.listener = new MultiPurposeHolder(audioPermissionTask, speech, speechPosition, 5);
                    { android.app.Dialog shown = dialog.createDialog(audioPermissionTask.activity); if (shown != null) shown.show(); }
                }
                return;
        }
    }
}
