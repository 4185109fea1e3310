/*
 * Settings screen fragment. onCreate reads the stored theme flag and creates an analytics wrapper
 * around the activity. onCreateView inflates the settings layout and looks up its buttons, icons
 * and two switches. onViewCreated then registers this fragment as the single click listener and
 * wires the switches, so it depends on the lookups having run. onClick dispatches on the view id
 * to social and web links in custom tabs, in-app activities, the purchase sheet, a rating dialog
 * or a share chooser, logging an analytics event tagged with this class name for most buttons.
 * onResume syncs the notification switch with the system setting, and the teardown callbacks drop
 * listeners and references.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.user_guide.UserGuideActivity;
import androidx.core.content.ContextCompat;

public class TutorialVideoFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so clearing it in onDetach or onDestroy sets it to null for every instance of this
     * fragment.
     */
    public static String TAG = "HomeSettingFragment";
    public SwitchCompat notificationSwitch, themeSwitch;
    public AlertDialog dialog;

    public ImageView instagramIcon;
    public ImageView facebookIcon;
    public ImageView youTubeIcon;
    public ImageView linkedInIcon;
    public ImageView twitterIcon;

    public LinearLayout moreAppButton;
    public LinearLayout feedBackButton;
    public LinearLayout shareButton;
    public LinearLayout aboutUsButton;
    public LinearLayout userGuideButton;
    public LinearLayout rateUsButton;
    public LinearLayout videoTutorialButton;
    public LinearLayout privacyPolicyButton;
    public RelativeLayout premiumButton;
    /**
     * Refreshed from the system notification setting on each onResume.
     */
    public boolean notificationEnabled;
    /**
     * Stays false until onCreate reads the "set_theme" preference, which defaults to true when
     * absent.
     */
    public boolean themeEnabled = false;
    /**
     * Created in onCreate and set to null in onDetach or onDestroy. Every use checks for null, so
     * events are skipped once it is cleared.
     */
    public TypedHolder analytics;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment machinery adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // onViewCreated dereferences all of these without null checks, so each id must exist in
        // fragment_setting.
        youTubeIcon = view.findViewById(R.id.btnYouTube);
        linkedInIcon = view.findViewById(R.id.btnLinkIn);
        twitterIcon = view.findViewById(R.id.btnTwitter);
        instagramIcon = view.findViewById(R.id.btnInstagram);
        facebookIcon = view.findViewById(R.id.btnFacebook);

        moreAppButton = view.findViewById(R.id.btnMoreApp);
        feedBackButton = view.findViewById(R.id.btnFeedBack);
        rateUsButton = view.findViewById(R.id.btnRateUs);
        shareButton = view.findViewById(R.id.btnShare);
        aboutUsButton = view.findViewById(R.id.btnAboutUs);
        premiumButton = view.findViewById(R.id.btnPremium);
        userGuideButton = view.findViewById(R.id.btnUserGuide);
        videoTutorialButton = view.findViewById(R.id.btnVideoTutorial);
        privacyPolicyButton = view.findViewById(R.id.btnPrivacyPolicy);
        notificationSwitch = view.findViewById(R.id.switchNotification);
        themeSwitch = view.findViewById(R.id.switchTheme);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All of these views share this fragment as their listener, and onClick tells them apart
        // by view id.
        privacyPolicyButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        feedBackButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        aboutUsButton.setOnClickListener(this);
        premiumButton.setOnClickListener(this);
        userGuideButton.setOnClickListener(this);
        videoTutorialButton.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
        linkedInIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        youTubeIcon.setOnClickListener(this);

        // The switch is not clickable, so taps reach SwitchTouchListener, built with this fragment
        // and 0, rather than toggling the switch directly.
        notificationSwitch.setClickable(false);
        notificationSwitch.setOnTouchListener(new SwitchTouchListener(this, 0));
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not fire CheckedChangeListener.
        themeSwitch.setChecked(themeEnabled);
        themeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(0));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity comes from the base fragment. onResume later casts the wrapper's value to
        // FirebaseAnalytics.
        analytics = new TypedHolder(activity);
        // The session manager exposes its preferences untyped, so the cast is needed before
        // reading "set_theme".
        SharedPreferences preferences = (SharedPreferences) SessionManager.getInstance().preferences;
        themeEnabled = preferences.getBoolean("set_theme", true);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnYouTube:
                // The five social icons log no analytics and open their page only while the
                // activity is alive and this fragment is attached.
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, "https://youtube.com/channel/UCexamplechannel");
                break;

            case R.id.btnLinkIn:
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, "https://in.linkedin.com/showcase/exampleapp");
                break;

            case R.id.btnFacebook:
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, "https://facebook.com/exampleapp/");
                break;

            case R.id.btnInstagram:
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, "https://instagram.com/exampleapp/");
                break;

            case R.id.btnTwitter:
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, "https://twitter.com/exampleapp");
                break;

            case R.id.btnAboutUs:
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnAboutUs", bundle1);
                }
                // About-us and feedback both open BaseFragmentActivity and are told apart by the
                // EXTRA_FRAGMENT_SIGNUP value, 3 here and 2 for feedback. Neither checks liveness
                // first.
                startActivity(new Intent(activity, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 3));
                break;

            case R.id.btnPrivacyPolicy:
                if (analytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnPrivacyPolicy", bundle);
                }
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, "https://exampleapp.example/privacy-policy/");
                break;

            case R.id.btnFeedBack:
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnFeedBack", bundle1);
                }
                startActivity(new Intent(activity, BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 2));
                break;

            case R.id.btnPremium:
                // Disabled at once so repeated taps cannot open several purchase sheets. A
                // DeferredTask built with this fragment and 25 is posted 100 ms later on the
                // current thread's looper.
                premiumButton.setEnabled(false);
                new Handler().postDelayed(new DeferredTask(this, 25), 100);
                Bundle bundle = new Bundle();
                if (analytics != null) {
                    bundle.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnPremium", bundle);
                }
                // "come_from" is added whether or not analytics exists, so the purchase sheet
                // always receives it. "source" is present only when logging happened, because the
                // same Bundle is logged and then passed on.
                bundle.putString("come_from", "setting");
                ActionHandler.getInstance().showPurchaseSheet(getActivity(), bundle, new MultiCallbacks(11));
                break;

            case R.id.btnMoreApp:
                if (analytics != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnMoreApp", bundle2);
                }
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, getString(R.string.OB_LAB_PLAYSTORE_LINK));
                break;

            case R.id.btnUserGuide:
                // The user guide opens with no analytics event and no liveness check.
                startActivity(new Intent(activity, UserGuideActivity.class));
                break;


            case R.id.btnVideoTutorial:
                if (analytics != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnVideoTutorial", bundle3);
                }
                if (AppUtils.isContextAlive(activity) && isAdded())
                    AppUtils.openCustomTab(activity, Constants.url_video_tutorial);
                break;

            case R.id.btnRateUs:
                if (analytics != null) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnRateUs", bundle4);
                }
                // Anything thrown while building or showing the dialog is caught and printed, so a
                // failure here does not crash the click handler.
                if (AppUtils.isContextAlive(activity)) {
                    try {
                        if (AppUtils.isContextAlive(activity)) {
                            // A single-element array handed to both the never listener and the
                            // submit listener, so both act on one shared mutable slot.
                            float[] ratingHolderClass = {0.0f};

                            RatingDialogBuilder builder2 = new RatingDialogBuilder(activity);
                            builder2.icon = ContextCompat.getDrawable(activity, R.drawable.app_logo_with_shadow);
                            builder2.threshold = 4;
                            builder2.title = getString(R.string.rating_dialog_experience);
                            // These color fields receive resource ids, not resolved color values.
                            builder2.titleColor = R.color.black;
                            builder2.notNowButtonText = getString(R.string.rating_dialog_not_now);
                            builder2.neverButtonText = getString(R.string.rating_dialog_never);
                            builder2.positiveButtonBackgroundColor = R.color.colorPrimary;
                            builder2.negativeButtonBackgroundColor = R.color.grey_500;
                            builder2.negativeButtonTextColor = R.color.black;
                            builder2.feedbackTitle = getString(R.string.rating_dialog_feedback_title);
                            builder2.hint = getString(R.string.rating_dialog_hint_text);
                            builder2.submitButtonText = getString(R.string.rating_dialog_submit);
                            builder2.cancelButtonText = getString(R.string.rating_dialog_cancel);
                            builder2.feedbackEditTextBackgroundColor = R.color.colorPurple;
                            builder2.cancelable = Boolean.TRUE;
                            // The store link is built from this app's package name at run time.
                            builder2.storeLink = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                            builder2.positiveClickListener = new ReviewListener(activity, 21);
                            builder2.notNowClickListener = new MultiCallbacks(10);
                            builder2.neverClickListener = new RatingNeverListener(ratingHolderClass, 22);
                            builder2.submitClickListener = new CardMediaHelper(this, 16, ratingHolderClass, false);

                            builder2.build().show();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                break;

            case R.id.btnShare:
                if (analytics != null) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("source", TutorialVideoFragment2.class.getName());
                    analytics.logEvent2("btnShare", bundle6);
                }
                // Plain-text share: the body is share_email_body with the app name formatted in,
                // followed by a store link built from the package name. NEW_TASK is set on the
                // share intent.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Application");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        String.format(activity.getString(R.string.share_email_body),
                                activity.getString(R.string.app_name))
                                + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                try {
                    // With no app able to handle the chooser, the ActivityNotFoundException is
                    // turned into a toast instead of propagating.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share with.."));
                } catch (ActivityNotFoundException e) {
                    if (AppUtils.isContextAlive(activity)) {
                        AppUtils.showResToast(activity, R.string.err_no_app_found);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume because the user can change notification permission in system
        // settings while away from this screen.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            androidx.core.app.NotificationManagerCompat.from(activity);
            notificationEnabled = androidx.core.app.NotificationManagerCompat.from(activity).areNotificationsEnabled();
            SessionManager sessionManager = SessionManager.getInstance();
            ((SharedPreferences.Editor) sessionManager.editor).putBoolean("open_notification", notificationEnabled);
            ((SharedPreferences.Editor) sessionManager.editor).apply();
            // NotificationSwitchListener is already attached, so a change of state here also
            // triggers that listener.
            if (notificationEnabled) {
                notificationSwitch.setChecked(true);
            } else {
                notificationSwitch.setChecked(false);
            }
        }
        // Logs a screen event named after this class's simple name, with no parameters.
        if (analytics != null)
            ((FirebaseAnalytics) analytics.value).logEvent(TutorialVideoFragment2.class.getSimpleName(), null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the eight button containers are cleared here. Each is checked for null first, so a
        // repeated call does nothing further.
        if (aboutUsButton != null) {
            aboutUsButton.setOnClickListener(null);
            aboutUsButton = null;
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(null);
            shareButton = null;
        }
        if (rateUsButton != null) {
            rateUsButton.setOnClickListener(null);
            rateUsButton = null;
        }
        if (feedBackButton != null) {
            feedBackButton.setOnClickListener(null);
            feedBackButton = null;
        }
        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }
        if (premiumButton != null) {
            premiumButton.setOnClickListener(null);
            premiumButton = null;
        }

        if (videoTutorialButton != null) {
            videoTutorialButton.setOnClickListener(null);
            videoTutorialButton = null;
        }
        if (privacyPolicyButton != null) {
            privacyPolicyButton.setOnClickListener(null);
            privacyPolicyButton = null;
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // TAG is static, so this affects every instance, not just this one.
        if (TAG != null) {
            TAG = null;
        }
        // onDetach and onDestroy both clear analytics. Whichever runs first nulls it, and the
        // other finds nothing to clear.
        if (analytics != null) {
            analytics = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
        if (analytics != null) {
            analytics = null;
        }
    }
}
