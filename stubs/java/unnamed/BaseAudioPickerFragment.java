// Stands in for the audio picker library's (com.talrono audiopicker) base of its list screens.
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * A page of the audio picker: the hosting activity under the names its screens use (hostActivity,
 * activity) and its context, all set while attached. Its pages are the payload of the delete
 * dialogs' MultiPurposeHolder.
 */
public class BaseAudioPickerFragment extends BaseAudioFragment {
    public Activity hostActivity;
    public Activity activity;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.hostActivity = null;
        this.activity = null;
        this.context = null;
    }
}
