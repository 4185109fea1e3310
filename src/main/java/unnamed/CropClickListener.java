/*
 * Click handler for the video crop screen, chosen by kind: 0 runs the crop, 1 and 2 close the
 * activity, and any other value posts a DispatchRunnable to run 850 ms later.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;

public final class CropClickListener implements View.OnClickListener {

    public final VideoCropActivity activity;
    public final int kind;

    public CropClickListener(final VideoCropActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (kind) {
            case 0: {
                activity.handleCropClick();
                break;
            }

            case 1: {
                activity.finish();
                break;
            }

            case 2: {
                activity.finish();
                break;
            }

            default: {
                // Handler with no looper argument binds to the current thread's looper, the main
                // thread when called from a click.
                new Handler().postDelayed(new DispatchRunnable(this, 0), 850);
                break;
            }
        }
    }
}
