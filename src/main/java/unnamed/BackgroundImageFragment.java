/*
 * Lets the user pick a background, either a preset colour, a custom colour from a dialog, an image
 * from the gallery or a photo from the camera, and hands the choice back to the host activity as a
 * result intent. Colour taps go straight to finishWithImage, while gallery and camera taps first
 * run a Dexter permission check before the ImagePicker instances start. Picker, camera and crop
 * results come back through onActivityResult, which routes them by request code. A camera photo
 * goes through proceedAfterAd, which shows an interstitial to non-premium users, and then through
 * cropImage before it reaches finishWithImage. State shared across these steps lives in fields:
 * hostActivity is set in onAttach, imagePath is written by openCamera, and orientation and the
 * aspect ratios come from the fragment arguments.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.imageeditor.background.BackgroundActivityLandscape;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public class BackgroundImageFragment extends BaseFragment implements View.OnClickListener, AdCloseListener, AdListener2
{
    /**
     * Both buttons are set in onCreateView and nulled in onDestroyView, so code that runs after
     * the view is gone must null-check them, as showSnackbar does with this one.
     */
    public CardView addToGalleryButton;
    public CardView addToCameraButton;
    /**
     * Created by openGalleryPicker, or again in onActivityResult if it is null when a gallery
     * result arrives, and cleared in onDestroy and onDetach.
     */
    public ImagePicker galleryPicker;
    /**
     * Created by openCamera, or again in onActivityResult for a camera result that arrives while
     * it is null, and cleared in onDestroy and onDetach.
     */
    public ImagePicker cameraPicker;

    // Color buttons
    public LinearLayout sandColorButton, brownColorButton, purpleColorButton, skyBlueColorButton, navyColorButton,
            turquoiseColorButton, limeColorButton, yellowColorButton, orangeColorButton,
            redColorButton, customColorButton, transparentColorButton;

    // State handling variables
    public Activity hostActivity;
    /**
     * The file path returned by takePicture in openCamera. cropImage reads it as the crop source,
     * and the camera branch of onActivityResult checks it before cropping or hands it to a new
     * picker.
     */
    public String imagePath;
    /**
     * finishWithImage treats Configuration.ORIENTATION_PORTRAIT as portrait and every other value as landscape.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Zero means no ratio was given. onViewCreated copies only positive values into AppState, but
     * cropImage passes both values to UCrop as they are, including zeros.
     */
    public float imageRatioHeight = 0f;
    public float imageRatioWidth = 0f;
    public LinearLayout snackbarContainer;

    /**
     * Static entry point that gets the fragment as a parameter. If the device has no camera it
     * shows a snackbar; otherwise it builds a single-image camera picker with no crop and keeps
     * the returned path in owner.imagePath for the result step.
     */
    public static void openCamera(BackgroundImageFragment owner)
    {
        try
        {
            if (AppUtils.isContextAlive(owner.hostActivity))
            {
                if (!owner.hostActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
                {
                    owner.showSnackbar("Your device doesn't support camera");
                }
                else
                {
                    // Type 0 is used for every camera picker in this class and type 1 for every
                    // gallery picker.
                    owner.cameraPicker = new ImagePicker(owner.hostActivity, 0);
                    // Hooked up before takePicture so that the catch block below finds a non-null
                    // callback.
                    owner.cameraPicker.callback = owner.adCallback;
                    owner.cameraPicker.shouldCrop = false;
                    owner.cameraPicker.allowMultiple = false;
                    String imagePath = null;
                    try
                    {
                        imagePath = owner.cameraPicker.takePicture();
                    }
                    catch (PickerException e)
                    {
                        e.printStackTrace();
                        // notify the listener that the camera could not be opened
                        if (owner.cameraPicker.callback != null) {
                            owner.adCallback.onTextChanged(e.getMessage());
                        }
                    }
                    // Assigned even after a failure, so a failed launch leaves imagePath null and
                    // drops any earlier path.
                    owner.imagePath = imagePath;
                }
            }
        }
        catch (Throwable t)
        {
            // Any other failure, permission problems included, is logged and swallowed, so the
            // caller never sees an exception from this method.
            AppUtils.logException(new Throwable(("Permission Grant Issue Resolve By Try/ Catch : " + t)));
        }
    }

    /**
     * Builds a message dialog with a settings button and a cancel button. It is shown only while
     * the host activity is alive and only if createDialog returns a dialog.
     */
    public static void showPermissionDialog(BackgroundImageFragment owner)
    {
        DialogButtonListener listener = new DialogButtonListener(owner, 9);
        MessageDialog builder = MessageDialog.newInstance("Permission Required", "This app needs permission for you to give access to app features. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
        builder.listener = listener;
        if (AppUtils.isContextAlive(owner.hostActivity)) {
            Dialog d = builder.createDialog(owner.hostActivity);
            if (d != null) {
                d.show();
            }
        }
    }

    /* Initializes objects and gets bundle values */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.gc();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt has no default here, so a bundle without the key gives 0
            // (ORIENTATION_UNDEFINED). That is not ORIENTATION_PORTRAIT (1), so finishWithImage
            // then takes the landscape branch.
            orientation = bundle.getInt("orientation");
            // If a key is missing, the field's current value (0f) is kept, so the ratio stays
            // unset.
            imageRatioHeight = bundle.getFloat("image_ratio_height", imageRatioHeight);
            imageRatioWidth = bundle.getFloat("image_ratio_width", imageRatioWidth);
        }
    }

    /* Responsible for initializing the views and references to views. */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.background_fragment_pick_image, container, false);
        // View Initializations
        // Initialize the color buttons and store references to them
        sandColorButton = v.findViewById(R.id.btnSandColor);
        brownColorButton = v.findViewById(R.id.btnBrownColor);
        purpleColorButton = v.findViewById(R.id.btnPurpleColor);
        skyBlueColorButton = v.findViewById(R.id.btnSkyBlueColor);
        navyColorButton = v.findViewById(R.id.btnNavyColor);
        turquoiseColorButton = v.findViewById(R.id.btnTurquoiseColor);
        limeColorButton = v.findViewById(R.id.btnLimeColor);
        yellowColorButton = v.findViewById(R.id.btnYellowColor);
        orangeColorButton = v.findViewById(R.id.btnOrangeColor);
        redColorButton = v.findViewById(R.id.btnRedColor);
        customColorButton = v.findViewById(R.id.btnCustomColor);
        transparentColorButton = v.findViewById(R.id.btnTransparentColor);
        addToGalleryButton = v.findViewById(R.id.btnAddToGallery); // Initialize the "Add to Gallery" button
        addToCameraButton = v.findViewById(R.id.btnAddToCamera); // Initialize the "Add to Camera" button
        LinearLayout layout = v.findViewById(R.id.linearLayout);
        return v;
    }

    /**
     * Sets the click listeners, configures the image picker and loads the child fragment.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Premium users never request an interstitial here, which matches proceedAfterAd, where
        // they skip the ad.
        if (!SessionManager.getInstance().isPremium()) {
            if (AdMobManager.getInstance() != null) {
                AdMobManager.getInstance().requestNewInterstitialAd(AdEvent.INSIDE_EDITOR);
            }
        }

        // Initialize the "Add to Gallery" button's click listener
        addToGalleryButton.setOnClickListener(this);

        // Initialize the "Add to Camera" button's click listener
        addToCameraButton.setOnClickListener(this);

        // Initialize the transparent button's click listener
        transparentColorButton.setOnClickListener(this);

        // Initialize the custom color button's click listener
        customColorButton.setOnClickListener(this);

        // Setting a Click listener on the red color button
        redColorButton.setOnClickListener(this);

        // Setting a Click listener on the other color buttons, repeat similar to redColor
        orangeColorButton.setOnClickListener(this);
        yellowColorButton.setOnClickListener(this);
        limeColorButton.setOnClickListener(this);
        turquoiseColorButton.setOnClickListener(this);
        navyColorButton.setOnClickListener(this);
        skyBlueColorButton.setOnClickListener(this);
        purpleColorButton.setOnClickListener(this);
        brownColorButton.setOnClickListener(this);
        sandColorButton.setOnClickListener(this);

        // Writes the configuration into the shared AppState singleton before the child picker
        // fragment is created below.
        AppState appState = AppState.getInstance();
        appState.userToken = SessionManager.getInstance().getToken();
        appState.layout = 1;
        appState.primaryUrl = Constants.PRIMARY_URL;
        appState.secondaryUrl = Constants.SECONDARY_URL;
        // Must match the value that onActivityResult compares against (1002) to tell child-picker
        // results apart from gallery, camera and crop results.
        appState.requestCode = 1002; // Request code of the picker result
        appState.maxImages = 2;
        appState.setTitle("");
        appState.premium = SessionManager.getInstance().isPremium();
        appState.showAds = true;
        appState.listener = this; // Listener for callbacks
        appState.enabled = true;
        // Aspect ratio values, zero when unset
        appState.aspectRatioX = 0;
        appState.aspectRatioY = 0;

        // Zero or negative ratios leave the zero defaults in place. For example, width 16 and
        // height 0 give aspectRatioX 16 and aspectRatioY 0.
        if (imageRatioWidth > 0) {
            appState.aspectRatioX = imageRatioWidth;
        }
        if (imageRatioHeight > 0) {
            appState.aspectRatioY = imageRatioHeight;
        }

        //Add child fragment here
        AppState.getInstance().init(hostActivity);
        Fragment fragment = new ChildPickerFragment();
        // The child gets the same argument bundle, so it sees the same orientation and ratio keys.
        fragment.setArguments(getArguments());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction goes on the child back stack under the class name, so a back press can
        // pop the child.
        transaction.addToBackStack(ChildPickerFragment.class.getName());
        // replace, rather than add, puts this fragment in place of whatever is already in the
        // container.
        transaction.replace(R.id.loadChildFragment, fragment, ChildPickerFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final void onDestroyView() {
        // Removes every listener and drops every view reference, so the fields do not keep the
        // destroyed view hierarchy alive. From here on, showSnackbar does nothing because
        // addToGalleryButton is null.
        super.onDestroyView();
        if (addToGalleryButton != null) {
            addToGalleryButton.setOnClickListener(null);
            addToGalleryButton = null;
        }
        if (addToCameraButton != null) {
            addToCameraButton.setOnClickListener(null);
            addToCameraButton = null;
        }
        if (transparentColorButton != null) {
            transparentColorButton.setOnClickListener(null);
            transparentColorButton = null;
        }
        if (customColorButton != null) {
            customColorButton.setOnClickListener(null);
            customColorButton = null;
        }
        if (redColorButton != null) {
            redColorButton.setOnClickListener(null);
            redColorButton = null;
        }
        if (orangeColorButton != null) {
            orangeColorButton.setOnClickListener(null);
            orangeColorButton = null;
        }
        if (yellowColorButton != null) {
            yellowColorButton.setOnClickListener(null);
            yellowColorButton = null;
        }
        if (limeColorButton != null) {
            limeColorButton.setOnClickListener(null);
            limeColorButton = null;
        }
        if (turquoiseColorButton != null) {
            turquoiseColorButton.setOnClickListener(null);
            turquoiseColorButton = null;
        }
        if (navyColorButton != null) {
            navyColorButton.setOnClickListener(null);
            navyColorButton = null;
        }
        if (skyBlueColorButton != null) {
            skyBlueColorButton.setOnClickListener(null);
            skyBlueColorButton = null;
        }
        if (purpleColorButton != null) {
            purpleColorButton.setOnClickListener(null);
            purpleColorButton = null;
        }
        if (brownColorButton != null) {
            brownColorButton.setOnClickListener(null);
            brownColorButton = null;
        }
        if (sandColorButton != null) {
            sandColorButton.setOnClickListener(null);
            sandColorButton = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with resumeTimer in onResume and pauseTimer in onPause. Here the timer is
        // cancelled for good.
        AdMobManager.getInstance().cancelTimer();

        if (hostActivity != null) {
            hostActivity = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }
        if (cameraPicker != null) {
            cameraPicker = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdMobManager.getInstance().resumeTimer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdMobManager.getInstance().pauseTimer();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }
        if (cameraPicker != null) {
            cameraPicker = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies baseActivity once super.onAttach has returned; the context parameter itself is
        // never used. hostActivity is cleared again in onDestroy and onDetach.
        hostActivity = baseActivity;
    }

    /* Handles taps on the color buttons and on the gallery and camera buttons. */
    @Override
    public final void onClick(View v) {
        // Each preset colour goes to finishWithImage with an empty path. For example, "#dad3b0"
        // parses to the opaque ARGB int 0xFFDAD3B0.
        switch (v.getId()) {
            case R.id.btnSandColor : {
                finishWithImage(Color.parseColor("#dad3b0"), "");
                break;
            }
            case R.id.btnBrownColor : {
                finishWithImage(Color.parseColor("#5b3c2b"), "");
                break;
            }
            case R.id.btnPurpleColor : {
                finishWithImage(Color.parseColor("#330393"), "");
                break;
            }
            case R.id.btnSkyBlueColor : {
                finishWithImage(Color.parseColor("#5b99ff"), "");
                break;
            }
            case R.id.btnNavyColor : {
                finishWithImage(Color.parseColor("#30445d"), "");
                break;
            }
            case R.id.btnTurquoiseColor : {
                finishWithImage(Color.parseColor("#27e0e2"), "");
                break;
            }
            case R.id.btnLimeColor : {
                finishWithImage(Color.parseColor("#64e021"), "");
                break;
            }
            case R.id.btnYellowColor : {
                finishWithImage(Color.parseColor("#fff262"), "");
                break;
            }
            case R.id.btnOrangeColor : {
                finishWithImage(Color.parseColor("#f98614"), "");
                break;
            }
            case R.id.btnRedColor : {
                finishWithImage(Color.parseColor("#cb1e31"), "");
                break;
            }
            case R.id.btnCustomColor : {
                try {
                    // isAdded is also checked because the dialog is created from hostActivity,
                    // which may still be non-null after the fragment is removed.
                    if (AppUtils.isContextAlive(hostActivity) && isAdded()) {
                        ColorPickerDialog dialog = ColorPickerDialog.newInstance(hostActivity);
                        if (dialog != null) {
                            dialog.colorListener = new TaggedCallback(this, 5);
                            // The dialog cannot be cancelled, so it closes only through its own
                            // controls.
                            dialog.setCancelable(false);
                            dialog.updateSelectedColor();
                            dialog.show();
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            case R.id.btnTransparentColor : {
                // Color.TRANSPARENT is 0, that is zero alpha.
                finishWithImage(Color.TRANSPARENT, "");
                break;
            }
            case R.id.btnAddToGallery : {
                if (AppUtils.isContextAlive(hostActivity)) {
                    // On Android 13 (TIRAMISU) and later the gallery opens with no runtime
                    // permission check here. Older versions ask for READ_EXTERNAL_STORAGE, plus
                    // WRITE_EXTERNAL_STORAGE below Android 10 (Q).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        openGalleryPicker();
                    } else {
                        List<String> permissions = CommonUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        // onSameThread makes Dexter deliver the result on the calling thread. The
                        // listener gets tag 1 here and tag 0 for the camera branch.
                        Dexter.withContext(hostActivity)
                                .withPermissions(permissions)
                                .withListener(new PermissionResultListener(this, 1))
                                .withErrorListener(new PermissionErrorListener(11))
                                .onSameThread()
                                .check();
                    }
                }
                break;
            }
            case R.id.btnAddToCamera : {
                if (AppUtils.isContextAlive(hostActivity)) {
                    // check permissions and then open camera
                    List<String> permissions = CommonUtils.singletonList(Manifest.permission.CAMERA);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    Dexter.withContext(hostActivity)
                            .withPermissions(permissions)
                            .withListener(new PermissionResultListener(this, 0))
                            .withErrorListener(new PermissionErrorListener(10))
                            .onSameThread()
                            .check();
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The 1002 code comes from the child picker set up in onViewCreated. The other codes
        // belong to the gallery picker, the camera picker or UCrop, and any other code falls
        // through without effect.
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1002 is the child picker set in onViewCreated. Any code not handled below is
        // ignored.
        if (requestCode != 1002) {
            if (requestCode == ImagePicker.GALLERY_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // If the fragment lost its picker while the gallery was open, a new picker is
                    // built so that the result can still be handled and reach adCallback.
                    if (galleryPicker == null && AppUtils.isContextAlive(hostActivity)) {
                        galleryPicker = new ImagePicker(hostActivity, 1);
                        galleryPicker.callback = adCallback;
                    }
                    if (galleryPicker != null) {
                        galleryPicker.handleResult(intent);
                    }
                }
                return;
            }
            if (requestCode == ImagePicker.CAMERA_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    if (cameraPicker == null && AppUtils.isContextAlive(hostActivity)) {
                        cameraPicker = new ImagePicker(hostActivity, 0);
                        // A new camera picker has no memory of the photo file, so it gets the path
                        // that openCamera saved.
                        cameraPicker.imagePath = imagePath;
                        cameraPicker.callback = adCallback;
                    }
                    if (cameraPicker != null) {
                        cameraPicker.handleResult(intent);
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    // Reached when the result is neither RESULT_CANCELED nor RESULT_OK with
                    // data, so RESULT_OK with a null intent lands here too. The photo is then
                    // taken from the path openCamera saved and goes through the ad step and then
                    // the crop.
                    if (imagePath != null && imagePath.length() > 0) {
                        proceedAfterAd();
                    } else {
                        showSnackbar(getString(R.string.err_failed_to_pick_img));
                    }
                }
                return;
            }
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK){
                    // The crop output URI is turned into a string and returned as the image path,
                    // with -1 as the colour value.
                    Uri resultUri = UCrop.getOutput(intent);
                    Objects.toString(resultUri);
                    if (resultUri != null) {
                        try {
                            String filePath = resultUri.toString();
                            if (filePath.length() > 0) {
                                finishWithImage(-1, resultUri.toString());
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable cropError = UCrop.getError(intent);
                        if (cropError != null) {
                            if (cropError.getMessage() != null) {
                                cropError.getMessage();
                            }
                        }
                        showSnackbar(getString(R.string.err_failed_to_pick_img));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        } else {
            // image picked in the child picker
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // Reads the colour and path extras from the child picker. Only a non-null,
                // non-empty path finishes the flow, and it is sent with colour -1.
                int selectedColorCode = intent.getIntExtra("bg_color", -1);
                String imgPath = intent.getStringExtra("img_path");
                if (imgPath != null) {
                    try {
                        if (imgPath.length() > 0) {
                            finishWithImage(-1, imgPath);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    // applying properties on the UCrop
    public final UCrop applyCropOptions(UCrop uCrop) {
        // Output is lossless PNG at quality 100, with free-style cropping allowed. The colour
        // lookups need a non-null hostActivity, which cropImage checks before it calls this.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(hostActivity, R.color.white));
        options.setToolbarWidgetColor(ContextCompat.getColor(hostActivity, R.color.white));
        return uCrop.withOptions(options);
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Goes straight to cropping, the same step onAdClosed takes.
        cropImage();
    }

    @Override
    public final void showProgressDialog() {
        showDefaultProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    /**
     * Only checks the activity and then shows the in-house more-apps screen; no rewarded ad is
     * loaded here.
     */
    public final void showRewardedAd() {
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            InHouseAdManager.getInstance().showMoreApps(baseActivity);
        }
    }

    /**
     * Sends the choice back to the caller by setting a result and finishing the host. The class
     * set on the intent only picks the branch's target component; setResult does not start it. For
     * example, orientation 2 (landscape) uses BackgroundActivityLandscape. A colour choice arrives
     * with an empty img_path, and an image with bg_color -1.
     */
    public final void finishWithImage(int bgcolorCode, String imgPath)
    {
        if (AppUtils.isContextAlive(hostActivity)) {
            if(orientation == Configuration.ORIENTATION_PORTRAIT){
                Intent result = new Intent(hostActivity, BackgroundActivityPortrait.class);
                result.putExtra("img_path", imgPath);
                result.putExtra("bg_color", bgcolorCode);
                result.putExtra("orientation", orientation);
                hostActivity.setResult(Activity.RESULT_OK, result);
                hostActivity.finish();
            }else{
                Intent result = new Intent(hostActivity, BackgroundActivityLandscape.class);
                result.putExtra("img_path", imgPath);
                result.putExtra("bg_color", bgcolorCode);
                result.putExtra("orientation", orientation);
                hostActivity.setResult(Activity.RESULT_OK, result);
                hostActivity.finish();
            }
        }
    }

    public final void cropImage()
    {
        if (AppUtils.isContextAlive(hostActivity) && isAdded()) {
            try {
                // Check internet availability and display a message if unavailable.
                if (NetworkUtils.isNetworkAvailable()) {
                    // The source is the camera file at imagePath. The destination gets a
                    // millisecond timestamp in its name, so each crop writes a new PNG in the crop
                    // folder instead of overwriting an earlier one.
                    UCrop uCrop = UCrop.of(
                            Uri.parse("file://" + imagePath),
                            Uri.fromFile(
                                    new File(
                                            FileUtils2.getCropDirectory(hostActivity, ATMApplication.imageUCropFolder),
                                    "U_Crop_Image_" + System.currentTimeMillis() + ".png")
                            )
                    );
                    // With ratios left at 0, both zero values are passed to UCrop unchanged.
                    uCrop.withAspectRatio(this.imageRatioWidth, this.imageRatioHeight);
                    // The cropped output is capped at 1024 by 1024 pixels.
                    uCrop = uCrop.withMaxResultSize(1024, 1024);
                    uCrop = applyCropOptions(uCrop);
                    // If the host is not a BaseActivity, the cast throws a ClassCastException; the
                    // catch below swallows it and no crop starts.
                    uCrop.start((BaseActivity) hostActivity);
                } else {
                    showSnackbar("Application is unable to connect with internet.");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Premium users crop at once. Others see an interstitial with this fragment as listener, and
     * cropping starts in onAdClosed. If the host activity is gone, nothing happens.
     */
    public final void proceedAfterAd()
    {
        if (!SessionManager.getInstance().isPremium()) {
            if (AppUtils.isContextAlive(hostActivity)) {
                AdMobManager.getInstance().showInterstitialAd(
                        hostActivity, this, AdEvent.INSIDE_EDITOR, false);
            }
        } else {
            cropImage();
        }
    }

    public final void openGalleryPicker() {
        if (AppUtils.isContextAlive(hostActivity)) {
            ImagePicker picker = new ImagePicker(hostActivity, 1);
            // Kept in the field so that onActivityResult reuses this instance for the gallery
            // result instead of building a new one.
            this.galleryPicker = picker;
            picker.callback = adCallback;
            picker.shouldCrop = false;
            picker.allowMultiple = false;
            picker.pick();
        }
    }

    @Override
    public final void onAdClosed() {
        cropImage();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) { }

    public final void showStockImageAd(BaseActivity activity) {
        if (AppUtils.isContextAlive(activity)) {
            // Opens the purchase sheet with a bundle whose "come_from" key is "stock_image".
            ActionHandler.getInstance().showPurchaseSheet(
                    activity,
                    StringUtils.createBundle("come_from", "stock_image"),
                    new MultiCallbacks(11));
        }
    }

    public final void showSnackbar(String message) {
        try {
            // Null or empty messages are dropped, and so is every message after onDestroyView has
            // nulled the anchor button. Any exception from showing the snackbar is printed and not
            // rethrown.
            if (message != null && !message.isEmpty() && addToGalleryButton != null) {
                if (AppUtils.isContextAlive(baseActivity)) {
                    AppUtils.showAnchoredSnackbar(baseActivity, addToGalleryButton, snackbarContainer, message);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // Receives the image picker results
    public final ActionHandler adCallback = new ActionHandler(this, 8);
}
