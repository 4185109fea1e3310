/*
 * Shows a full-size preview of one stock image passed in through the intent bundle, with its
 * uploader, a source link and a horizontal list of tag chips, and lets the user take the image as
 * a background. The set-background button calls setAsBackground directly on Android 13 and later,
 * or goes through a storage permission request first. setAsBackground downloads the image into a
 * private stock_image folder, or, when the file is already there, hands it to UCrop or returns it
 * at once. The chosen path reaches the caller both through the shared AppState listener, cast to
 * BackgroundImageFragment, and as a RESULT_OK intent. onCreate must run first, because it fills
 * stockImage, imageDir and cropDir, which the later methods read as they are.
 */
package com.talrono.stockimage.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.jsibbold.zoomage.ZoomageView;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.BackgroundImageFragment;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.AdCloseListener;
import unnamed.ActivityCallbackAdapter;
import unnamed.AdMobManager;
import unnamed.AppState;
import unnamed.ComposeSource;
import unnamed.KotlinIsos;
import unnamed.DownloadRequest;
import unnamed.FileUtils;
import unnamed.ImageCallback;
import unnamed.ImageLoader2;
import unnamed.CommonUtils;
import unnamed.Priority;
import unnamed.MultiplePermissionsHandler;
import unnamed.NetworkChecks;
import unnamed.PermissionErrorListener;
import unnamed.PlatformHelper;
import unnamed.VerticalPosition;
import unnamed.Logger4;
import unnamed.StockItemAdapter;
import unnamed.StockImage;





import unnamed.ImageFiles;

public class ObStockImgPreviewPortraitActivity extends BaseActivity implements View.OnClickListener {
    public FrameLayout bannerAdView;
    public int adType;
    public TextView userText, sourceText;
    public Button setBackgroundButton;
    public RecyclerView tagList;
    public ZoomageView previewImage;
    public StockItemAdapter tagAdapter;
    public ImageView backButton;
    public RelativeLayout errorView;
    public ImageLoader2 imageLoader;
    public ProgressBar progressBar;
    public StockImage stockImage;
    public Snackbar snackbar;
    public ProgressDialog progressDialog;
    public FileUtils storageDirs;
    /**
     * Absolute paths of the download and crop folders, filled in onCreate; setAsBackground and
     * startCrop join file names onto them with "/".
     */
    public String imageDir = "", cropDir = "";
    public int isFromFiveImg;
    public ImageView moreAppButton;
    /**
     * Static, so setting it to null in onDestroy clears it for the whole class, not just this
     * instance.
     */
    public static String className = ObStockImgPreviewPortraitActivity.class.getName();
    /**
     * Taken from AppState's listener at creation; onClick and finishWithImage cast it to
     * BackgroundImageFragment, so it must be of that type whenever it is set.
     */
    public AdCloseListener stockCallback;
    /**
     * The same list object is handed to tagAdapter, so the tags added at the end of onCreate are
     * read through the adapter; onDestroy clears it.
     */
    public final ArrayList<String> tags = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnodor.animation.video.maker.R.layout.ob_stock_img_activity_stock_preview);
        // The image arrives as a Serializable inside a nested bundle; without that bundle
        // stockImage stays null and the whole preview block below is skipped.
        Bundle b = getIntent().getBundleExtra("bundle");
        if (b != null) {
            KotlinIsos.checkpoint();
            stockImage = (StockImage) b.getSerializable("stockObj");
            isFromFiveImg = b.getInt("is_from_five_img");
        }
        bannerAdView = findViewById(com.calnodor.animation.video.maker.R.id.bannerAdView);
        // Read once here; only type 1 leads to an adaptive banner further down.
        adType = AppState.getInstance().bannerAdType;
        storageDirs = new FileUtils(ObStockImgPreviewPortraitActivity.this);
        userText = findViewById(com.calnodor.animation.video.maker.R.id.txtBy);
        progressBar = findViewById(com.calnodor.animation.video.maker.R.id.progressBar);
        sourceText = findViewById(com.calnodor.animation.video.maker.R.id.txtSource);
        setBackgroundButton = findViewById(com.calnodor.animation.video.maker.R.id.btnSetBackground);
        tagList = findViewById(com.calnodor.animation.video.maker.R.id.tagList);
        errorView = findViewById(com.calnodor.animation.video.maker.R.id.errorView);
        previewImage = findViewById(com.calnodor.animation.video.maker.R.id.previewStockImage);
        backButton = findViewById(com.calnodor.animation.video.maker.R.id.btnBack);
        // Captured once; onResume checks AppState's listener directly rather than this copy.
        stockCallback = AppState.getInstance().listener;
        moreAppButton = findViewById(com.calnodor.animation.video.maker.R.id.btnMoreApp);

        userText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        sourceText.setOnClickListener(this);
        setBackgroundButton.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);

        // Wrapped so that a failing animation only prints a stack trace and does not stop the rest
        // of onCreate.
        try {
            YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(Animation.INFINITE)
                    .playOn(moreAppButton);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Both folders sit under the app's files directory; the image folder is made with mkdirs,
        // which also creates missing parents, the crop folder with mkdir, and neither return value
        // is checked.
        File imageDirectory = new File(storageDirs.getFilesDirPath() + File.separatorChar + "stock_image");
        File cropDirectory = new File(storageDirs.getFilesDirPath() + File.separatorChar + "stock_crop_image");
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }
        if (!cropDirectory.exists()) {
            cropDirectory.mkdir();
        }

        imageDirectory.getAbsolutePath();
        KotlinIsos.checkpoint();
        cropDirectory.getAbsolutePath();
        KotlinIsos.checkpoint();

        imageDir = imageDirectory.getAbsolutePath();
        cropDir = cropDirectory.getAbsolutePath();

        // Horizontal, non-reversed layout, so the tags scroll sideways in one row.
        tagList.setLayoutManager(new LinearLayoutManager(ObStockImgPreviewPortraitActivity.this,
                LinearLayoutManager.HORIZONTAL, false));

        tagAdapter = new StockItemAdapter(tags, 0, 0);
        tagList.setAdapter(tagAdapter);

        // The callback is attached after construction and is set back to null in onDestroy before
        // the adapter reference is dropped.
        tagAdapter.extra = new ActivityCallbackAdapter(this, 7);

        // A banner is requested only when all four hold: not ad-free, banner type 1, the banner
        // container exists in the layout and an AdMobManager instance exists.
        if (!AppState.getInstance().adFree) {
            if (adType == 1) {
                if (bannerAdView != null) {
                    if (AdMobManager.getInstance() != null) {

                        AdMobManager.getInstance().loadAdaptiveBannerAd(
                                bannerAdView, ObStockImgPreviewPortraitActivity.this,
                                VerticalPosition.BOTH
                        );
                    }
                }
            }
        }

        if (null != stockImage) {
            String previewUrl = stockImage.getLargeImageURL();
            // A null URL only hides the progress bar; an empty URL instead shows the loader
            // drawable and turns off zooming and panning so the placeholder stays fixed.
            if (null != stockImage.getLargeImageURL() && previewImage != null) {
                imageLoader = new ImageLoader2(ObStockImgPreviewPortraitActivity.this);
                if (null != previewUrl && !previewUrl.isEmpty()) {
                    // Loaded with Glide's HIGH priority, and the ImageCallback receives the
                    // outcome.
                    imageLoader.load(previewImage, previewUrl, new ImageCallback(ObStockImgPreviewPortraitActivity.this,
                            15), com.bumptech.glide.Priority.HIGH);
                } else {
                    if (null != progressBar) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (previewImage != null) {
                        previewImage.setImageResource(com.calnodor.animation.video.maker.R.drawable.ob_stock_img_app_img_loader);
                        previewImage.setZoomable(false);
                        previewImage.setRestrictBounds(true);
                        previewImage.setTranslatable(false);
                    }
                }
            } else {
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // The regex eats the whitespace around each comma, so "sky , blue,sea" becomes the
            // three tags sky, blue and sea.
            tags.addAll(Arrays.asList(stockImage.getTags().split("\\s*,\\s*")));
            sourceText.setText("Pixabay");
            userText.setText(stockImage.getUser());
            // OR-ing the flag keeps the existing paint flags and only adds underlining, so both
            // labels look like links.
            sourceText.setPaintFlags(sourceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            userText.setPaintFlags(userText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Either downloads the full-size image or reuses a copy already saved, then crops or returns
     * it; stockImage must be non-null here.
     */
    public final void setAsBackground() {
        String largePhotoURL = stockImage.getLargeImageURL();
        int mode = ImageFiles.mode;
        // The file name is the last path segment of the URL.
        String selectedFileName = largePhotoURL.substring(largePhotoURL.lastIndexOf('/') + 1);
        String srcUrl;

        KotlinIsos.checkpoint();
        KotlinIsos.checkpoint();
        KotlinIsos.checkpoint();

        // For a URL ending in /abc_1280.jpg the file name is abc_1280.jpg and the local file is
        // imageDir plus "/abc_1280.jpg"; srcUrl is whatever ImageFiles.buildPath makes of that
        // path, and it is used in both branches.
        srcUrl = ImageFiles.buildPath(imageDir + "/" + selectedFileName);

        // The download runs only when storageDirs exists and the file is not yet on disk;
        // otherwise the saved file is used directly.
        if (null != storageDirs && !FileUtils.pathExists(imageDir + "/" + selectedFileName)) {

            if (NetworkChecks.isConnected(this)) {
                // The dialog is created once, with a rounded or AppCompat style depending on
                // AppState, and is reshown on later calls if it is hidden.
                if (null == progressDialog) {
                    if (AppState.getInstance().useRoundedDialog) {

                        progressDialog = new ProgressDialog(ObStockImgPreviewPortraitActivity.this,
                                com.calnodor.animation.video.maker.R.style.obStockImgRoundedProgressDialog);

                    } else {

                        progressDialog = new ProgressDialog(ObStockImgPreviewPortraitActivity.this,
                                com.calnodor.animation.video.maker.R.style.obStockImgAppCompatAlertDialogStyle);
                    }
                    progressDialog.setMessage("Please wait until file is not download successfully.");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    // Not cancelable, so the user cannot dismiss the spinner while the download
                    // runs.
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                } else if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            // The request writes into imageDir under the same file name that was checked above, so
            // a second tap after a finished download takes the else branch.
            DownloadRequest downloadRequest = Logger4.newRequest(largePhotoURL, imageDir, selectedFileName).build();
            downloadRequest.fetcher = new PlatformHelper(0);
            // Whatever follows the finished download is left to ComposeSource, which is given the
            // local path and the file name.
            downloadRequest.enqueue(new ComposeSource(ObStockImgPreviewPortraitActivity.this, srcUrl, selectedFileName, 25, false));
        } else {

            // cropEnabled decides between sending the saved file to UCrop and returning it
            // unchanged.
            if (AppState.getInstance().cropEnabled) {
                startCrop(srcUrl, selectedFileName);
            } else {
                finishWithImage(srcUrl);
            }
        }
    }

    /**
     * Notifies the shared listener first, with -1 and the path, then also sets an activity result,
     * so both routes receive the same path before the activity closes.
     */
    public final void finishWithImage(String imgPath) {
        if (null != stockCallback) {
            KotlinIsos.checkpoint();
            ((BackgroundImageFragment) stockCallback).finishWithImage(-1, imgPath);
        }

        Intent intent = new Intent();
        intent.putExtra("img_path", imgPath);
        intent.putExtra("bg_color", -1);
        // The orientation extra is always portrait for this activity.
        intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Does nothing when there is no connection; otherwise it asks for read access, and also write
     * access below Android 10, and the outcome is handled by MultiplePermissionsHandler.
     */
    public final void requestStoragePermission() {
        if (NetworkChecks.isConnected(this)) {
            ArrayList<String> permissions = CommonUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            Dexter.withContext(this)
                    .withPermissions(permissions)
                    .withListener(new MultiplePermissionsHandler(this, 8))
                    .withErrorListener(new PermissionErrorListener(29))
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        KotlinIsos.checkpoint();
        switch (requestCode) {
            // Repeats the set-background choice made in onClick: direct on Android 13 and later,
            // through the permission request below that.
            case 123:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    setAsBackground();
                } else {
                    requestStoragePermission();
                }
                break;

            // 69 matches UCrop's default request code, which start(this) in startCrop uses.
            case 69:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = UCrop.getOutput(data);
                    Objects.toString(imageUri);

                    KotlinIsos.checkpoint();

                    // Only a non-null Uri with a non-empty string form finishes the activity; any
                    // exception on the way is printed and the preview stays open.
                    if (null != imageUri) {
                        try {
                            if (imageUri.toString().length() > 0) {
                                imageUri.toString();
                                KotlinIsos.checkpoint();
                                finishWithImage(imageUri.toString());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        Throwable cropError = UCrop.getError(data);
                        if (null != cropError && cropError.getMessage() != null) {
                            cropError.getMessage();
                            KotlinIsos.checkpoint();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    Snackbar.make(previewImage, com.calnodor.animation.video.maker.R.string.err_failed_to_pick_img, Snackbar.LENGTH_SHORT).show();
                }
                break;

            case 1234:
                KotlinIsos.checkpoint();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The profile link joins the user name, a hyphen and the user id, so user anna with id 42
        // gives the path segment anna-42.
        if (id == com.calnodor.animation.video.maker.R.id.txtBy) {
            // Both links open only when a connection is present, and silently do nothing
            // otherwise.
            if (NetworkChecks.isConnected(this)) {
                NetworkChecks.openUrl(ObStockImgPreviewPortraitActivity.this, "https://pixabay.com/users/" + stockImage.getUser() + "-" + stockImage.getUserId());
            }
        } else if (id == com.calnodor.animation.video.maker.R.id.txtSource) {
            if (NetworkChecks.isConnected(this)) {
                NetworkChecks.openUrl(ObStockImgPreviewPortraitActivity.this, "https://pixabay.com/en/");
            }
        } else if (id == com.calnodor.animation.video.maker.R.id.btnSetBackground) {
            // Same Android 13 split as the 123 request code in onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setAsBackground();
            } else {
                requestStoragePermission();
            }
        } else if (id == com.calnodor.animation.video.maker.R.id.btnBack) {
            finish();
        } else if (id == com.calnodor.animation.video.maker.R.id.errorView) {
            // Clicks on the error view are consumed without action.
        } else if (id == com.calnodor.animation.video.maker.R.id.btnMoreApp) {
            // The rewarded ad is shown through the shared listener, which is why a null listener
            // makes this button do nothing.
            if (null != stockCallback) {
                ((BackgroundImageFragment) stockCallback).showRewardedAd();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        KotlinIsos.checkpoint();

        if (AppState.getInstance().listener == null) {
            KotlinIsos.checkpoint();
            finish(); // Close activity if callback is null
        } else {
            KotlinIsos.checkpoint();
        }

        // Checked on every resume, so an ad-free state set while this activity was in the
        // background hides the banner and the button when the user returns.
        if (AppState.getInstance().adFree) {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }

            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detaches click listeners and drops view, loader, dialog and helper references so none of
     * them outlive the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        KotlinIsos.checkpoint();

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        if (userText != null) {
            userText.setOnClickListener(null);
            userText = null;
        }

        if (sourceText != null) {
            sourceText.setOnClickListener(null);
            sourceText = null;
        }

        if (setBackgroundButton != null) {
            setBackgroundButton.setOnClickListener(null);
            setBackgroundButton = null;
        }

        if (progressBar != null) {
            progressBar = null;
        }

        // Any pending load into the preview view is cancelled through the loader before the view
        // reference is dropped.
        if (previewImage != null) {
            if (null != imageLoader) {
                imageLoader.cancel(previewImage);
            }

            previewImage = null;
        }

        if (tagList != null) {
            tagList.setAdapter(null);
            tagList.removeAllViews();
            tagList = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (tagAdapter != null) {
            tagAdapter.extra = null;
            tagAdapter = null;
        }


        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (className != null) {
            className = null;
        }

        if (adType != 0) {
            adType = 0;
        }

        // A dialog still showing is dismissed before its reference is dropped, because a dialog
        // left open on a destroyed activity leaks its window.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        if (storageDirs != null) {
            storageDirs = null;
        }

        if (tags != null) {
            tags.clear();
        }

        if (stockCallback != null) {
            stockCallback = null;
        }
    }

    /**
     * Starts the crop operation for the image.
     */
    public final void startCrop(String srcImagePath, String fileName) {
        try {
            // Generate a random name for the cropped file
            SecureRandom random = new SecureRandom();
            // A 130-bit random number in base 32 gives a prefix of at most 26 characters, so each
            // crop writes a new file such as prefix plus abc_1280.jpg instead of overwriting an
            // earlier one.
            String randomName = new BigInteger(130, random).toString(32);
            new BigInteger(5, random).toString(32);
            KotlinIsos.checkpoint();
            // Create the destination path
            String cropPath = ImageFiles.buildPath(cropDir + "/" + randomName + fileName);

            // Start UCrop for image cropping
            UCrop uCrop = UCrop.of(Uri.parse(srcImagePath), Uri.parse(cropPath));
            // A fixed ratio is used only when both AppState values are positive, for example 16
            // and 9 give 16:9; a zero or negative value in either falls back to the source image's
            // ratio.
            if (AppState.getInstance().aspectRatioX > 0 && AppState.getInstance().aspectRatioY > 0) {
                KotlinIsos.checkpoint();
                uCrop.withAspectRatio(AppState.getInstance().aspectRatioX, AppState.getInstance().aspectRatioY);
            } else {
                KotlinIsos.checkpoint();
                uCrop.useSourceImageAspectRatio(); // Use the source image's aspect ratio
            }

            // Apply additional crop options and start cropping
            applyCropOptions(uCrop).start(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies UCrop options for image cropping.
     */
    public final UCrop applyCropOptions(UCrop uCrop) {
        // Builds the UCrop options for startCrop and returns the same builder with them attached.
        UCrop.Options options = new UCrop.Options();
        // PNG output is lossless, so Android's Bitmap.compress ignores the quality value set next.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);

        // Uses the same test as startCrop, so free-style cropping is off exactly when a fixed
        // aspect ratio was applied.
        if (AppState.getInstance().aspectRatioX > 0 && AppState.getInstance().aspectRatioY > 0) {
            options.setFreeStyleCropEnabled(false);
        } else {
            options.setFreeStyleCropEnabled(true);
        }

        // UCrop colours come from this module's resources so the crop screen matches the stock
        // image screens.
        options.setToolbarColor(ContextCompat.getColor(this, com.calnodor.animation.video.maker.R.color.obStockImgUcropToolbarColor));
        options.setStatusBarColor(ContextCompat.getColor(this, com.calnodor.animation.video.maker.R.color.obStockImgUcropStatusBarColor));
        options.setActiveControlsWidgetColor(
                ContextCompat.getColor(this, com.calnodor.animation.video.maker.R.color.obStockImgUcropActiveControlsWidgetColor));
        options.setToolbarWidgetColor(
                ContextCompat.getColor(this, com.calnodor.animation.video.maker.R.color.obStockImgUcropToolbarWidgetColor));

        return uCrop.withOptions(options);
    }
}
