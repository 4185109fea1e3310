package unnamed;

import android.content.DialogInterface;

import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;

/**
 * Cancel button of the video crop's progress dialog (kind 0 on the dialog when first built, 1 when
 * it is shown again): stops the running ffmpeg crop, whose listener then gets 255, and closes the
 * dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final VideoCropActivity activity;
    public final int kind;

    public CancelListener(VideoCropActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FFmpegRunner.cancel();
        activity.hideProgress();
    }
}
