/*
 * Click listener bound to an EditorFragment, with kind choosing the action. Kinds 0 and 1 restart
 * playback and then dismiss the exit or error dialog. Kind 2 copies a fixed audio link to the
 * clipboard and shows a confirmation toast. Any other kind dismisses the color dialog.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final EditorFragment owner;
    public final int kind;

    public ViewClickListener(EditorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 1: {
                // Playback restarts before the dialog closes. A null errorDialog is skipped, but
                // playback still restarts.
                owner.restartPlayback();
                if(owner.errorDialog != null) {
                    owner.errorDialog.dismiss();
                }
                break;
            }
            case 0: {
                owner.restartPlayback();
                if(owner.exitDialog != null) {
                    owner.exitDialog.dismiss();
                }
                break;
            }
            case 2: {
                String s = "https://audionautix.com/Music/HappyStrummin.mp3";
                // The clip is also stored on the owner, so the fragment keeps the last copied
                // clip.
                ClipData clipData = ClipData.newPlainText("text", s);
                owner.clipData = clipData;
                ClipboardManager clipboardManager = owner.clipboardManager;
                // Without a ClipboardManager nothing is copied, yet the toast below can still
                // appear.
                if(clipboardManager != null) {
                    if(owner.clipData != null) {
                        clipboardManager.setPrimaryClip(owner.clipData);
                    }
                }
                // The toast is shown only while the activity is alive and the fragment is added.
                if(AppUtils.isContextAlive(owner.activity) && owner.isAdded()) {
                    AppUtils.showToast(owner.activity, "Copied!");
                }
                break;
            }
            default: {
                if(owner.colorDialog != null) {
                    owner.colorDialog.dismiss();
                }
                break;
            }
        }
    }

}
