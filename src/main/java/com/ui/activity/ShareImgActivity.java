/*
 * Shows the result of a video export and lets the user share it, preview it full screen, go back,
 * go home or rate the app. It reads the video path, external path, thumbnail and resolution from
 * the launching Intent, sizes the preview card to the export's aspect ratio, and shows the file
 * name and size. Navigation clicks set navigationTarget and call requestSave. For purchased users
 * requestSave calls openNextScreen directly; otherwise it hands off to AdMobManager, whose
 * listener callbacks on this activity call openNextScreen. For users without a purchase, onCreate
 * also caches uncached ad images and sets up a banner and an interstitial, and onResume refills a
 * shuffled in-house ad list.
 */
package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.ads.LoadAdError;
import com.calnodor.animation.video.maker.R;
import com.ui.view.MyCardView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import unnamed.AppUtils;
import unnamed.AppItem;
import unnamed.AdListener2;
import unnamed.AdMobManager;
import unnamed.AdEvent;
import unnamed.VerticalPosition;
import unnamed.TypedHolder;
import unnamed.BaseActivity;
import unnamed.InHouseAdManager;
import unnamed.AdBannerAdapter;
import unnamed.ImageResultHandler;
import unnamed.BannerSyncManager;
import androidx.core.content.ContextCompat;
import unnamed.ContentResolverHolder;
import unnamed.TaskRunnable;
import unnamed.DownloadFailureListener;
import unnamed.ExportResolutions;
import unnamed.FileUtils;
import unnamed.ImageCallback;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.DispatchRunnable3;
import com.bumptech.glide.Priority;
import unnamed.MessageDialog;
import unnamed.PrefsManager;
import unnamed.ListenerGroup;
import unnamed.RatingDialog;
import unnamed.RatingNeverListener;
import unnamed.RatingDialogBuilder;
import unnamed.RatingSubmitListener;
import unnamed.ResolverHolder;
import unnamed.ReviewListener;
import unnamed.TextFormatter;
import unnamed.Constants;
import androidx.core.view.ViewCompat;
import unnamed.ViewTagStore;

/**
 * Acts as the click listener for every button and as the ad listener passed to AdMobManager, so
 * its ad callbacks carry out the navigation the user chose.
 */
public class ShareImgActivity extends BaseActivity implements View.OnClickListener, AdListener2
{
    // region constant
    public static final int DEFAULT_MODE = 0;

    /**
     * Values for navigationTarget read by openNextScreen. The field starts at 0, which matches
     * none of them, so openNextScreen does nothing until a click sets one.
     */
    private static final int NAV_TEMPLATE_EDITOR = 1;
    private static final int  NAV_VID_MAKER      = 2;
    private static final int  NAV_FULL_SCREEN     = 3;
    // endregion

    // region control variables
    public RelativeLayout rootView;

    /**
     * Holds the adaptive banner loaded in onCreate; onPause and onResume hide it once a purchase
     * is recorded.
     */
    public FrameLayout bannerAdView;

    /**
     * Vertical list of in-house ads. Its layout manager is set in onCreate, before onResume calls
     * loadAdList to attach an adapter, and nested scrolling is turned off.
     */
    public RecyclerView adList;


    public ImageView playVideoIcon;
    public ImageView playGifIcon;
    public TextView fileSizeText;

    public ImageView btnTwitter;
    public ImageView btnFacebook;
    public ImageView btnWhatsApp;
    public ImageView btnInsta;
    public ImageView btnShare;
    public ImageView btnHome;
    public ImageView btnBack;
    public ImageView btnRate;

    /**
     * Clickable preview area; a click opens the full-screen preview through requestSave, but only
     * when the video file exists.
     */
    public RelativeLayout templateViewContainer;

    public ImageView templateView;

    /**
     * Resized in onCreate to ratioWidth / ratioHeight of the export resolution.
     */
    public MyCardView cardView;


    public TextView loadingText;
    public TextView fileNameText;

    public ProgressBar progressBar;

    public LinearLayout advertiseLayout;


    public String videoPath = null;

    /**
     * Used for both the file name text and the file size; when it is null or empty, neither text
     * is set.
     */
    public String externalVideoPath = null;

    /**
     * Preferred preview image source; when it is missing, videoPath is loaded instead.
     */
    public String thumbnailPath = null;

    /**
     * Set from the export resolution type and passed to the full-screen preview. It stays 0 when
     * there is no resolution extra or the type is not 0, 1 or 2.
     */
    public int orientation;

    /**
     * Both ratio fields default to 1, so without a resolution extra the card gets a 1:1 aspect
     * ratio.
     */
    public float ratioWidth = 1;

    public float ratioHeight = 1;

    public ExportResolutions exportingResolution = null;
    // endregion

    // region local variables
    public ResolverHolder resolver;

    public ImageLoader imageLoader;

    public TypedHolder helper;

    /**
     * Set by onClick just before requestSave and read later by openNextScreen, which may run only
     * after an interstitial closes. Another click in between changes where that navigation goes.
     */
    public int navigationTarget = 0;

    /**
     * Caches banner and logo images of ads during onCreate; its ImageLoader2 is assigned before
     * that caching pass.
     */
    public BannerSyncManager cardLoader;

    /**
     * Created lazily by showProgressDialog and reused afterwards; hideProgressDialog only
     * dismisses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Kept so onDestroy can dismiss a rating dialog that is still open.
     */
    public RatingDialog ratingDialog;
    // endregion

    public final void loadAdList()
    {
        // Creates the resolver lazily in case onCreate has not set it yet.
        if (resolver == null)
        {
            ResolverHolder resolverHolder = new ResolverHolder();
            resolverHolder.contentResolver = getContentResolver();
            resolver = resolverHolder;
        }

        // Called on every onResume, so the list and its order are rebuilt each time the screen
        // comes back.
        ArrayList<AppItem> adArrList = InHouseAdManager.getInstance().getAdvertiseList();

        // Shuffled on a copy so the order of the list held by InHouseAdManager is left unchanged.
        ArrayList<AppItem> arrayList = new ArrayList<>(adArrList);

        if (arrayList.size() > 0)
        {
            // Each resume shows the ads in a new random order, and a fresh AdBannerAdapter
            // replaces the previous one.
            Collections.shuffle(arrayList);

            ImageLoader imageLoader = this.imageLoader;
            AdBannerAdapter cardAdapter = new AdBannerAdapter(this, arrayList);

            int size = arrayList.size();

            adList.setAdapter(cardAdapter);
        }
        else
        {
            // With no ads, the whole advertise section is hidden rather than leaving an empty list
            // on screen.
            advertiseLayout.setVisibility(View.GONE);
        }
    }

    // region overrider method

    public final void openNextScreen()
    {
        // Dispatches on navigationTarget. 1 opens the main screen, 2 finishes this activity, and 3
        // opens the full-screen preview. Any other value, such as the initial 0, does nothing.
        if (navigationTarget != NAV_TEMPLATE_EDITOR)
        {
            if (navigationTarget != NAV_VID_MAKER)
            {
                if (navigationTarget == NAV_FULL_SCREEN)
                {
                    // Passes the orientation and aspect ratio taken from the export resolution, so
                    // the preview matches the card shown here.
                    Intent intent = new Intent(this, FullScreenActivity.class);
                    intent.putExtra("orientation", orientation);
                    intent.putExtra("img_path", videoPath);
                    intent.putExtra("image_ratio_width", ratioWidth);
                    intent.putExtra("image_ratio_height", ratioHeight);
                    startActivity(intent);
                }
            }
            else
            {
                finish();
            }
            return;
        }

        // Reached only when navigationTarget is 1; it starts the main screen with a fixed set of
        // launch flags and a showDialog extra of 1.
        Intent intent = new Intent(this, NEWBusinessCardMainActivity.class);
        intent.setFlags(335577088);
        intent.putExtra("showDialog", 1);
        startActivity(intent);
    }

    /**
     * Called by AdMobManager after the interstitial is dismissed, so the chosen navigation happens
     * only once the ad is gone.
     */
    @Override
    public final void onAdClosed()
    {
        openNextScreen();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }

    /**
     * The dialog object is kept, so a later showProgressDialog shows the same instance again.
     */
    @Override
    public final void hideProgressDialog()
    {
        Dialog dialog = progressDialog;
        if (dialog != null)
            dialog.dismiss();
    }

    public final void requestSave()
    {
        // Purchased users skip the ad flow and navigate at once.
        if (PrefsManager.getInstance().isPurchased())
        {
            openNextScreen();
            return;
        }

        // True only when navigationTarget is 3. For example, back (2) and home (1) give false,
        // while the full-screen preview (3) gives true. The flag is passed to showInterstitialAd
        // with AdEvent.SAVE.
        boolean shouldShowInterstitial = (navigationTarget != NAV_TEMPLATE_EDITOR &&
                navigationTarget != NAV_VID_MAKER &&
                navigationTarget == NAV_FULL_SCREEN);

        // If AppUtils.isActivityAlive(this) is false, neither the ad request nor openNextScreen runs, so
        // the click has no effect.
        if (AppUtils.isActivityAlive(this))
            AdMobManager.getInstance().showInterstitialAd(this, this, AdEvent.SAVE, shouldShowInterstitial);
    }


    @Override
    public final void showProgressDialog()
    {
        if (progressDialog == null)
        {
            // Built once as a non-cancelable spinner, so the user cannot dismiss it while it is
            // shown; later calls only reshow it when it is hidden.
            progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(R.string.loading_ad));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);

            progressDialog.show();
        }
        else if (!progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }

    @Override
    public final void notLoadedYetGoAhead()
    {
        // Called by AdMobManager when no interstitial is ready, so navigation still goes ahead
        // without an ad.
        openNextScreen();
    }

    public final void showMessageDialog(String heading, String message)
    {
        try
        {
            // Used by onClick when the exported video is missing; it takes the heading and message
            // given by the caller.
            MessageDialog messageDialog = MessageDialog.newInstance(heading, message);
            messageDialog.listener = new ListenerGroup(29);
            // The dialog is only shown while AppUtils.isActivityAlive(this) holds. Any exception while
            // building it is logged and swallowed.
            if (AppUtils.isActivityAlive(this))
            {
                Dialog dialog = messageDialog.createDialog(this);
                if (dialog != null)
                    dialog.show();
            }
        }
        catch (Throwable th)
        {
            th.printStackTrace();
        }
    }

    public final void showRatingDialog()
    {
        try
        {
            // A one-element array gives the never and submit listeners a shared, mutable rating
            // value that both can hold without it being a field.
            final float[] ratingValueHolder = {0};
            RatingDialogBuilder builder = new RatingDialogBuilder(this);
            // The color fields below take resource ids, not resolved color values.
            builder.icon = ContextCompat.getDrawable(this, R.drawable.app_logo_with_shadow);
            builder.iconRadius = 4;
            builder.title = getString(R.string.rating_dialog_experience);
            builder.titleColor = R.color.black;
            builder.notNowButtonText = getString(R.string.rating_dialog_not_now);
            builder.neverButtonText = getString(R.string.rating_dialog_never);
            builder.positiveButtonBackgroundColor = R.color.colorPrimary;
            builder.negativeButtonBackgroundColor = R.color.grey_500;
            builder.negativeButtonTextColor = R.color.black;
            builder.feedbackTitle = getString(R.string.rating_dialog_feedback_title);
            builder.hint = getString(R.string.rating_dialog_hint_text);
            builder.submitButtonText = getString(R.string.rating_dialog_submit);
            builder.cancelButtonText = getString(R.string.rating_dialog_cancel);
            Boolean forceMode = Boolean.TRUE;
            builder.cancelable = forceMode;
            builder.feedbackEditTextBackgroundColor = R.color.colorPurple;
            // The store link is built from this app's package name, so it follows whatever package
            // is installed.
            builder.storeLink = "http://play.google.com/store/apps/details?id=" + getPackageName();
            ReviewListener reviewListener = new ReviewListener(this, 17);
            builder.positiveClickListener = reviewListener;
            RatingNeverListener downloadFailureListener = new RatingNeverListener(ratingValueHolder, 16);
            builder.neverClickListener = downloadFailureListener;
            RatingSubmitListener ratingSubmitListener = new RatingSubmitListener(this, ratingValueHolder);
            builder.submitClickListener = ratingSubmitListener;
            // Stored in the field before it is shown, so onDestroy can dismiss it. It is shown
            // only while the activity is alive, and any failure while building it is printed and
            // ignored.
            ratingDialog = builder.build();

            if (AppUtils.isActivityAlive(this))
                ratingDialog.show();

        }
        catch (Throwable th)
        {
            th.printStackTrace();
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        boolean isFileAvailable = false;

        if (videoPath != null)
        {
            if (videoPath.startsWith("content://"))
                isFileAvailable = FileUtils.contentExists(this, Uri.parse(videoPath));
            else
                isFileAvailable = FileUtils.fileExists(videoPath);
        }

        switch (view.getId())
        {
            case R.id.templateViewContainer:
            {
                // The preview needs a non-empty, existing video. It then goes through requestSave,
                // so an interstitial may appear before the full-screen screen opens.
                if (videoPath != null && !videoPath.isEmpty() && isFileAvailable)
                {
                    navigationTarget = NAV_FULL_SCREEN;
                    requestSave();
                }
                else
                    showMessageDialog("Preview unavailable!", "Video preview was not generated so you can't preview it.\nPlease save again to generate a new preview.");
                break;
            }

            case R.id.btnBack:
            {
                // Back and home need no file check. Both go through requestSave: back ends by
                // finishing this screen and home by opening the main screen.
                navigationTarget = NAV_VID_MAKER;
                requestSave();
                break;
            }

            case R.id.btnHome:
            {
                navigationTarget = NAV_TEMPLATE_EDITOR;
                requestSave();
                break;
            }

            case R.id.btnInsta:
            {
                if (videoPath != null && !videoPath.isEmpty() && isFileAvailable)
                {
                    // Each app-specific share button passes a fixed target package name, guarded
                    // by the same existence check as the preview.
                    AppUtils.shareVideo(this, videoPath, "com.instagram.android");
                }
                else
                    showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                break;
            }

            case R.id.btnWP:
            {
                if (videoPath != null && !videoPath.isEmpty() && isFileAvailable)
                {
                    AppUtils.shareVideo(this, videoPath, "com.whatsapp");
                }
                else
                    showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                break;
            }

            case R.id.btnFB:
            {
                if (videoPath != null && !videoPath.isEmpty() && isFileAvailable)
                {
                    AppUtils.shareVideo(this, videoPath, "com.facebook.katana");
                }
                else
                    showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                break;
            }

            case R.id.btnTwitter:
            {
                if (videoPath != null && !videoPath.isEmpty() && isFileAvailable)
                {
                    AppUtils.shareVideo(this, videoPath, "com.twitter.android");
                }
                else
                    showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                break;
            }

            case R.id.btnRate:
            {
                // Opens the rating dialog whether or not the video exists.
                showRatingDialog();
                break;
            }

            case R.id.btnShare:
            {
                if (videoPath != null && !videoPath.isEmpty() && isFileAvailable)
                {
                    // The generic share button passes an empty package name instead of a fixed
                    // one.
                    AppUtils.shareVideo(this, videoPath, "");
                }
                else
                    showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Sets the shared reload flag every time this screen is created.
        Constants.isReloadNeeded = true;

        imageLoader = new ImageLoader(getApplicationContext());

        // The card loader gets its ImageLoader2 before the caching pass below; that pass creates
        // one per item only when it is missing.
        BannerSyncManager cardLoader = new BannerSyncManager(this);
        this.cardLoader = cardLoader;
        new ArrayList<>();

        ResolverHolder resolverHolder = new ResolverHolder();


        ContentResolverHolder contentResolverHolder = new ContentResolverHolder();

        resolverHolder.contentResolver = getContentResolver();
        contentResolverHolder.contentResolver = getContentResolver();
        cardLoader.imageLoader = new ImageLoader2(this);

        if (!PrefsManager.getInstance().isPurchased())
        {
            // cache the banner and logo images of ads that are not cached yet
            BannerSyncManager loader = this.cardLoader;
            new ArrayList<>();
            // The caching pass runs only if the loader already holds a resolver in store;
            // otherwise no ad images are cached here.
            ResolverHolder loaderResolver = loader.store;
            if (loaderResolver != null)
            {
                ArrayList<AppItem> adItems = new ArrayList<>();
                Cursor cursor = null;
                try
                {
                    ContentResolver contentResolver = loaderResolver.contentResolver;
                    if (contentResolver != null)
                    {
                        // Selects ads whose banner or logo cache flag is still 0, ordered by
                        // ascending adv_id.
                        cursor = contentResolver.query(BusinessCardContentProvider.ADVERTISE_URI, null,
                                "is_banner_cache = ? OR is_logo_cache = ?",
                                new String[]{String.valueOf(0), String.valueOf(0)}, "adv_id ASC");
                    }

                    if (cursor != null)
                    {
                        if (cursor.moveToFirst())
                        {
                            do
                            {
                                // Each row becomes an AppItem with its id, texts, store URL,
                                // banner and logo image paths and both cache flags.
                                AppItem adItem = new AppItem();
                                adItem.setAdsId(cursor.getInt(cursor.getColumnIndexOrThrow("adv_id")));
                                adItem.setName(cursor.getString(cursor.getColumnIndexOrThrow("adv_name")));
                                adItem.setAppDescription(cursor.getString(cursor.getColumnIndexOrThrow("adv_description")));
                                adItem.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("play_url")));
                                adItem.setFgCompressedImg(cursor.getString(cursor.getColumnIndexOrThrow("banner_image")));
                                adItem.setAppLogoThumbnailImg(cursor.getString(cursor.getColumnIndexOrThrow("logo_image")));
                                adItem.setIsBannerCache(cursor.getInt(cursor.getColumnIndexOrThrow("is_banner_cache")));
                                adItem.setIsLogoCache(cursor.getInt(cursor.getColumnIndexOrThrow("is_logo_cache")));
                                adItems.add(adItem);
                            }
                            while (cursor.moveToNext());
                        }
                        cursor.close();
                    }
                    adItems.size();
                }
                catch (Throwable th)
                {
                    // A query or column failure is printed, and the items read before the failure
                    // are still processed below.
                    th.printStackTrace();
                }
                finally
                {
                    if (cursor != null)
                        cursor.close();
                }

                for (AppItem adItem : adItems)
                {
                    ImageLoader2 loaderImageLoader = loader.imageLoader;
                    Activity activity = (Activity) loader.context;
                    if (loaderImageLoader == null)
                        loader.imageLoader = new ImageLoader2(activity);
                    AppUtils.isActivityAlive(activity);
                    // Images are requested only while the loader's activity is alive.
                    if (AppUtils.isActivityAlive(activity))
                    {
                        String featureGraphic;
                        // The banner source is the GIF field for content type 2 and the compressed
                        // image otherwise. A null or empty value leaves featureGraphic null, and
                        // the banner is skipped.
                        if (adItem.getContentType() != null && adItem.getContentType().intValue() == 2)
                        {
                            if (adItem.getFeatureGraphicGif() != null && adItem.getFeatureGraphicGif().length() > 0)
                                featureGraphic = adItem.getFeatureGraphicGif();
                            else
                                featureGraphic = null;
                        }
                        else if (adItem.getFgCompressedImg() != null && adItem.getFgCompressedImg().length() > 0)
                        {
                            featureGraphic = adItem.getFgCompressedImg();
                        }
                        else
                        {
                            featureGraphic = null;
                        }

                        TypedHolder loaderHelper = helper;
                        if (featureGraphic != null && !featureGraphic.isEmpty()
                                && adItem.getIsBannerCache().intValue() == 0)
                        {
                            if (loaderHelper != null)
                                TextFormatter.log(BannerSyncManager.class, ": setSampleCardImg");
                            // Loads the banner at immediate priority; the handler gets the item
                            // and index 0, while the logo request below uses index 1.
                            loader.imageLoader.loadImage(featureGraphic, new ImageCallback(20), new ImageResultHandler(loader, adItem, 0), Priority.IMMEDIATE);
                        }

                        String appLogoThumbnailImg = adItem.getAppLogoThumbnailImg();
                        // The logo is requested on its own, only when its path is non-empty and
                        // its cache flag is still 0.
                        if (appLogoThumbnailImg != null && !appLogoThumbnailImg.isEmpty()
                                && adItem.getIsLogoCache().intValue() == 0)
                        {
                            if (loaderHelper != null)
                                TextFormatter.log(BannerSyncManager.class, ": setSampleCardImg");
                            loader.imageLoader.loadImage(appLogoThumbnailImg, new ImageCallback(21), new ImageResultHandler(loader, adItem, 1), Priority.IMMEDIATE);
                        }
                    }
                }
            }
        }

        ResolverHolder resolverHolder1 = new ResolverHolder();
        resolverHolder1.contentResolver = getContentResolver();
        // Replaces the resolver with one bound to this activity's content resolver, which
        // loadAdList then uses.
        resolver = resolverHolder1;

        // Assigned only after the caching pass above has run.
        helper = new TypedHolder(this);


        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_share_new);

        btnBack =  findViewById(R.id.btnBack);
        btnHome =  findViewById(R.id.btnHome);
        btnRate =  findViewById(R.id.btnRate);

        // region finding view

        playVideoIcon = findViewById(R.id.icPlayVideo);
        playGifIcon = findViewById(R.id.icPlayGIF);

        fileNameText =  findViewById(R.id.txtFileName);
        fileSizeText =  findViewById(R.id.txtFileSize);

        templateViewContainer =  findViewById(R.id.templateViewContainer);


        progressBar =  findViewById(R.id.progressBar);
        loadingText =  findViewById(R.id.txtLoading);

        templateView =  findViewById(R.id.templateView);

        cardView =  findViewById(R.id.layoutFHostFront);

        btnTwitter =  findViewById(R.id.btnTwitter);
        btnFacebook =  findViewById(R.id.btnFB);
        btnWhatsApp =  findViewById(R.id.btnWP);
        btnInsta =  findViewById(R.id.btnInsta);

        btnShare =  findViewById(R.id.btnShare);

        advertiseLayout =  findViewById(R.id.layAdvertise);
        adList =  findViewById(R.id.listAllAd);
        bannerAdView =  findViewById(R.id.bannerAdView);


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) //26
        {
            // This button is shown only on API 26 and higher.
            btnTwitter.setVisibility(View.VISIBLE);
        }
        else
        {
            btnTwitter.setVisibility(View.GONE);
        }

        Intent intent = getIntent();

        // Every extra is optional; missing ones stay null and the matching UI parts are skipped.
        if (intent != null)
        {
            videoPath = intent.getStringExtra("vid_path");
            externalVideoPath = intent.getStringExtra("vid_external_path");
            thumbnailPath = intent.getStringExtra("img_path_thumbnail");

            if (externalVideoPath != null && externalVideoPath.length() > 0)
            {
                fileNameText.setText("File Name: " + externalVideoPath);

                // File.length returns 0 for a missing file, which shows 0.00 KB. Units are powers
                // of 1024: for 2,097,152 bytes the KB test fails and the MB test passes, giving
                // 2097152 / 1048576 = 2.00 MB. Sizes of 1024 GB or more give an empty size.
                long fileLength = new File(externalVideoPath).length();
                NumberFormat decimalFormat = new DecimalFormat("0.00");
                float sizeInBytes = fileLength;
                String formattedSize;
                if (sizeInBytes < 1.048576E06F)
                    formattedSize = decimalFormat.format(sizeInBytes / 1024.0F) + " KB";
                else if (sizeInBytes < 1.0737418E09F)
                    formattedSize = decimalFormat.format(sizeInBytes / 1.048576E06F) + " MB";
                else if (sizeInBytes < 1.0995116E12F)
                    formattedSize = decimalFormat.format(sizeInBytes / 1.0737418E09F) + " GB";
                else
                    formattedSize = "";
                fileSizeText.setText("File Size: " + formattedSize);
            }

            // When present, the resolution supplies both the aspect ratio and the orientation.
            exportingResolution = (ExportResolutions) intent.getSerializableExtra("exporting_resolution");
            ExportResolutions resolution = exportingResolution;

            if (resolution != null)
            {
                resolution.toString();
                // Width and height become the card ratio; for example, 1080 wide and 1920 high
                // gives 1080 / 1920 = 0.5625.
                ratioHeight = exportingResolution.getHeight();
                ratioWidth = exportingResolution.getWidth();
                int resType = exportingResolution.getResType();

                // Type 0 sets orientation 0, types 1 and 2 set PORTRAIT, and any other type leaves
                // the current value.
                if (resType != 0)
                {
                    if (resType == 1 || resType == 2)
                    {
                        orientation = Constants.PORTRAIT;
                    }
                }
                else
                {
                    String trimA = Constants.LANDSCAPE_LABEL;
                    orientation = 0;
                }
            }
        }

        // Runs even without a resolution extra, in which case the default 1:1 ratio is used.
        cardView.setAspectRatio(ratioWidth / ratioHeight, ratioWidth, ratioHeight);

        // Prefers the thumbnail as the preview source and falls back to the video path; with
        // neither, nothing is posted. Posting through a Handler defers the load until after
        // onCreate returns.
        if (thumbnailPath == null || thumbnailPath.isEmpty())
        {
            if (videoPath != null && !videoPath.isEmpty())
            {
                new Handler().post(new DispatchRunnable3(4, this, videoPath));
            }
        }
        else
        {
            new Handler().post(new DispatchRunnable3(4, this, thumbnailPath));
        }

        // The adapter is attached later, by loadAdList in onResume.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adList.setLayoutManager(linearLayoutManager);
        WeakHashMap viewPropertyMap = ViewTagStore.viewMap;
        ViewCompat.setNestedScrollingEnabled(adList, false);

        // endregion

        // region setup

        if (!PrefsManager.getInstance().isPurchased())
        {
            // For users without a purchase, the banner is loaded at the top and an interstitial
            // for AdEvent.SAVE is requested ahead of time, so requestSave can show it.
            AdMobManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, VerticalPosition.TOP);
            if (AdMobManager.getInstance() != null)
                AdMobManager.getInstance().requestNewInterstitialAd(AdEvent.SAVE);
        }

        // endregion

        // region attach event listener

        btnBack.setOnClickListener(this);
        // Every button and the preview container share onClick, which switches on the view id.
        btnHome.setOnClickListener(this);
        btnRate.setOnClickListener(this);

        btnShare.setOnClickListener(this);
        btnInsta.setOnClickListener(this);
        btnWhatsApp.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);
        btnTwitter.setOnClickListener(this);

        templateViewContainer.setOnClickListener(this);

        // endregion
    }


    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // banner ad
        if (AdMobManager.getInstance() != null)
        {
            // Stops the ad manager's timer, which onPause and onResume otherwise pause and resume.
            AdMobManager.getInstance().cancelTimer();
        }


        if (ratingDialog != null)
        {
            // Dismisses a still-open rating dialog before the activity goes away.
            ratingDialog.dismiss();
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // Paired with resumeTimer in onResume.
        if (AdMobManager.getInstance() != null)
            AdMobManager.getInstance().pauseTimer();

        try
        {
            // Hides the banner once a purchase is recorded, for example after buying while this
            // screen was open. Errors are printed and ignored.
            if (PrefsManager.getInstance().isPurchased() && bannerAdView != null)
            {
                bannerAdView.setVisibility(View.GONE);
            }
        }
        catch (Throwable th)
        {
            th.printStackTrace();
        }

    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (AdMobManager.getInstance() != null)
        {
            AdMobManager.getInstance().resumeTimer();
        }



        // feedback dialog
        SharedPreferences sharedPref = (SharedPreferences) PrefsManager.getInstance().preferences;
        // Counts resumes of this screen. The value read is checked before the stored one is
        // incremented, so from a start of 0 the check passes on the 1st, 4th and 7th resumes, and
        // so on.
        int feedbackCount = sharedPref.getInt("feedback_counter_share", 0);
        PrefsManager prefsManager = PrefsManager.getInstance();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsManager.editor;
        editor.putInt("feedback_counter_share", feedbackCount + 1);
        ((SharedPreferences.Editor) prefsManager.editor).apply();

        if (feedbackCount % 3 == 0)
        {
            boolean isFeedback = ((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("is_feedback_given", false);
            if (!isFeedback)
            {
                // When feedback has not been given yet, a TaskRunnable is posted one second later.
                new Handler().postDelayed(new TaskRunnable(this, 23), 1000L);
            }
        }

        // ad list
        try
        {
            // Purchased users get no ad list or banner; others get a freshly shuffled list on
            // every resume.
            if (PrefsManager.getInstance().isPurchased())
            {
                advertiseLayout.setVisibility(View.GONE);
                if (bannerAdView != null)
                {
                    bannerAdView.setVisibility(View.GONE);
                }
            }
            else
            {
                loadAdList();
            }
        }
        catch (Throwable th)
        {
            th.printStackTrace();
        }

    }

    // endregion
}
