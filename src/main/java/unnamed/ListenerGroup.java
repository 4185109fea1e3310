package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * The editor and preview screens' callbacks that carry no state, told apart by kind: download
 * started (17), paused (6, 8, 16) and cancelled (5, 7, 15), a Dexter permission-request error (10),
 * the static font asset loaded (9, stored as static_font_list_json), the purchase screen closed
 * (11) and the message dialog's button (12, dismisses it). Apart from 9 and 12 they only log.
 */
public final class ListenerGroup implements RequestEncoder, ResultHolder, PermissionRequestErrorListener,
        DialogInterface.OnClickListener, StringCallback, MenuCloseListener, ResponseDecoder {

    private static final String TAG = "ListenerGroup";

    public final int kind;

    public ListenerGroup(int kind) {
        this.kind = kind;
    }

    /** Download started or resumed. */
    @Override
    public void onStartOrResume() {
        Log.d(TAG, "download started (" + kind + ")");
    }

    /** Download paused. */
    public void onPause() {
        Log.d(TAG, "download paused (" + kind + ")");
    }

    /** Download cancelled. */
    public void onCancel() {
        Log.d(TAG, "download cancelled (" + kind + ")");
    }

    @Override
    public void onError(DexterError error) {
        Log.e(TAG, "permission request error: " + error);
    }

    /**
     * The static font asset was read (9): its JSON is stored as static_font_list_json, where the
     * editor screen reads it right after.
     */
    @Override
    public void onSuccess(String json) {
        PrefsManager.getInstance().editor.putString("static_font_list_json", json);
        PrefsManager.getInstance().editor.apply();
    }

    @Override
    public void onFailure(String message) {
        Log.e(TAG, "static font asset not read: " + message);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
