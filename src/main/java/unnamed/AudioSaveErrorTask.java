/*
 * Reports a failed audio save on the owning screen. It hides the progress bar and then shows a
 * snackbar, but only while the activity is valid and the fragment is still added. Kind 0 picks the
 * text-to-speech save message; any other kind picks the general save message.
 */
package unnamed;

public final class AudioSaveErrorTask implements Runnable {
    public final int kind;
    public final AudioSaveListener fragment;

    public AudioSaveErrorTask(AudioSaveListener fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int msgRes;
        switch (kind) {
            case 0:
                fragment.owner.hideProgressBar();
                // Hiding comes before this check, so the bar is cleared even when no snackbar can
                // be shown.
                if (!ActivityValidator.isValid(fragment.owner.baseActivity) || !fragment.owner.isAdded()) return;
                msgRes = com.calnodor.animation.video.maker.R.string.obaudiopicker_err_tts_save_audio;
                break;
            case 1:
            default:
                fragment.owner.hideProgressBar();
                if (!ActivityValidator.isValid(fragment.owner.baseActivity) || !fragment.owner.isAdded()) return;
                msgRes = com.calnodor.animation.video.maker.R.string.obaudiopicker_err_save_audio;
                break;
        }

        MediaPermissionTask creditModel = fragment.owner;
        creditModel.showSnackbar(creditModel.getString(msgRes));
    }
}
