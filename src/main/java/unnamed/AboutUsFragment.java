package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnodor.animation.video.maker.R;

import java.util.Calendar;

public class AboutUsFragment extends BaseProgressFragment implements View.OnClickListener {
    /**
     * TAG is static and is set to null in onDestroy and onDetach, so all instances share it and it
     * reads null once any instance is torn down.
     */
    public static String TAG = "AboutUsFragment";
    private TextView abtEmail;
    Activity activity;

    private TextView verCode;
    private ImageView img_logo;
    private TextView tvAllRightsRes;
    private Handler handler = new Handler();

    final long delayMillis = 1000L;
    /**
     * Logo tap counter; nothing in this class resets it, so it keeps growing for the life of the
     * fragment instance.
     */
    int count = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach; this copy is what the click handler and showToggleDialog pass
        // to isContextAlive before touching UI.
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.abtEmail:
                AppUtils.sendFeedbackEmail(baseActivity, "", "", 0.0f);
                break;
            case R.id.img_logo:
                count++;
                // Only the tap that makes count equal UNLOCK_TAP_COUNT posts the runnable, so
                // later taps do not post it again, and that tap skips the hint branch below.
                if (count == Constants.UNLOCK_TAP_COUNT) {
                    if (handler != null) {
                        handler.postDelayed(new AboutUsRunnable(this, 0), delayMillis);
                    }
                } else if (count > 6 && count <= Constants.HINT_TAP_LIMIT) {
                    // No toast is made unless the activity is alive and the fragment is added.
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        Toast.makeText(activity, ("You are now " + (Constants.HINT_TAP_LIMIT - count) + " steps away."), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    public AboutUsFragment() {
    }

    // Shows the enable/disable confirmation dialog
    public static void showToggleDialog(AboutUsFragment fragment) {
        // Does nothing unless the activity is alive and the fragment is added, since getString
        // throws on a fragment that is not attached.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            String title = fragment.getString(R.string.dialog_confirm);
            String message = fragment.getString(R.string.dialog_msg);
            String disable = fragment.getString(R.string.dialog_disable);
            String enable = fragment.getString(R.string.dialog_enable);
            String cancel = fragment.getString(R.string.cancel);
            ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", title);
            bundle.putString("MSG", message);
            // Button mapping: OK carries the disable label, CANCEL the enable label and NEUTRAL
            // the plain cancel label, so the listener must read results in that sense.
            bundle.putString("OK", disable);
            bundle.putString("CANCEL", enable);
            bundle.putString("NEUTRAL", cancel);
            dialogFragment.setArguments(bundle);
            dialogFragment.listener = new DialogResultListener(fragment, 2);
            // The dialog is built directly on the fragment's activity through createDialog; a null
            // result is simply not shown.
            Dialog dialog = dialogFragment.createDialog(fragment.activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the Action Bar Title
        setToolbarTitle(R.string.drawer_about_us);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Views are only found here; their text and click listeners are set in onViewCreated,
        // which runs after this returns.
        abtEmail = (TextView) view.findViewById(R.id.abtEmail);
        verCode = (TextView) view.findViewById(R.id.verCode);
        img_logo = (ImageView) view.findViewById(R.id.img_logo);
        tvAllRightsRes = (TextView) view.findViewById(R.id.tvAllRightsRes);
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // CleanUp Your Code here
        if (verCode != null) {
            verCode = null;
        }
        // CleanUp Your Code here
        if (abtEmail != null) {
            // Clearing the listener drops the view's reference back to this fragment before the
            // field is nulled.
            abtEmail.setOnClickListener(null);
            abtEmail = null;
        }

    }

    @Override
    public void onDetach() {

        super.onDetach();

        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Display versionCode
        int versionCode = AppInfo.getInstance().getVersionCode();
        // verCode is used without a null check, so the layout must contain that view.
        verCode.setText("Version: " + versionCode);
        // Set Email: the address a tap mails (AppUtils.sendFeedbackEmail)
        abtEmail.setText("support@example.com");
        abtEmail.setOnClickListener(this);
        img_logo.setOnClickListener(this);
        if (tvAllRightsRes != null) {
            final int year_CURRENT = Calendar.getInstance().get(Calendar.YEAR);
            // The resource string supplies the format and receives the current year as its only
            // argument.
            tvAllRightsRes.setText(String.format(getString(R.string.all_rights_reserved_new), year_CURRENT));
        }
    }
}
