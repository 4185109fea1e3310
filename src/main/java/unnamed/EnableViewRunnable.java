/*
 * When run, re-enables one button of a sticker replace fragment: kind 0 the gallery button, any
 * other kind the collection button.
 */
package unnamed;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final int kind;
    public final StickerReplaceFragment owner;

    public EnableViewRunnable(StickerReplaceFragment stickerReplaceFragment, int i) {
        this.kind = i;
        this.owner = stickerReplaceFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The field is read when the task runs, not when it is built, and a null button is
                // simply skipped.
                View buttonGallery = owner.btnFromGallery;
                if (buttonGallery != null) {
                    buttonGallery.setEnabled(true);
                    return;
                }
                return;
            default:
                View buttonCollection = owner.btnFromCollection;
                if (buttonCollection != null) {
                    buttonCollection.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
