/*
 * Previews an animated text template or a saved design and, when the user taps edit, stores the
 * design and opens EditorActivity. onCreate reads the intent extras. A saved design, given by a
 * row id plus preview JSON, plays its stored preview video. A new template shows a cached preview
 * mp4, or downloads the preview zip when none is cached. The edit tap puts pro templates behind a
 * purchase sheet. It then reloads a saved design through loadTemplate, and verifyFonts turns each
 * text font into a download URL and downloads the missing ones. saveAndOpenEditor then updates or
 * inserts the content provider row and launches the editor, while showRetry records which step the
 * retry button repeats. Views, dialogs and retry state are shared fields touched from many
 * methods, so most steps null-check the views that onDestroy clears.
 */
package com.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bumptech.glide.Glide;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.view.MyCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityCallbackGroup;
import unnamed.ActivityHandlerGroup;
import unnamed.ActivityListenerGroup;
import unnamed.ActivityValidator;
import unnamed.MultiplePermissionsHandler;
import unnamed.AppUtils;
import unnamed.AdMobManager;
import unnamed.VerticalPosition;
import unnamed.TypedHolder;
import unnamed.BaseActivity;
import unnamed.CancelDownloadListener;
import unnamed.CommonUtils;
import unnamed.ContentResolverHolder;
import unnamed.Constants;
import unnamed.CrashReporter;
import unnamed.DelayedAction;
import unnamed.DownloadProgressListener;
import unnamed.DownloadRequestBuilder;
import unnamed.DownloadRequest;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.PreferenceStore;
import unnamed.FontDownloadListener;
import unnamed.FontDownloader;
import unnamed.FontCatalog;
import unnamed.FontFamilyResponse;
import unnamed.FontItem;
import unnamed.ImageCallback;
import unnamed.ImageLoadedCallback;
import unnamed.ImageLoader;
import unnamed.ListenerGroup;
import unnamed.MessageDialog;
import unnamed.PrefsManager;
import unnamed.ActionHandler;
import unnamed.PointSetting;
import unnamed.CardMediaHelper;
import unnamed.StaticFont;
import unnamed.StaticFontData;
import unnamed.StaticFontResponse;
import unnamed.StorageHelper;
import unnamed.TemplateJson;
import unnamed.DraftData;
import unnamed.TextFormatter;
import unnamed.TextJson;
import unnamed.TrimLimits;
import unnamed.VideoCompletionListener;
import unnamed.VideoErrorListener;
import unnamed.VideoInfoListener;
import unnamed.VideoPreparedListener;
import unnamed.ZipDownloadListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * This class load sample video, manage pre processing of sample video gif and
 * initialize of editor according to json request.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener, FontDownloadListener {

    /**
     * Fallback for the json_id, is_offline and is_free extras; for is_free this means a missing
     * extra counts as a pro template.
     */
    public static final int DEFAULT_INT = 0;
    public MyCardView cardView;
    public ProgressDialog waitDialog;
    public ProgressDialog downloadDialog;
    public VideoView videoView;
    public RelativeLayout previewFailedLayout;
    public TextView previewFailedText;
    public RelativeLayout previewNotGeneratedLayout;
    public ImageView previewFailedIcon;
    public ImageLoader imageLoader;
    public String videoPath = "";
    public ProgressBar progressBar;
    public RelativeLayout previewLayout, retryLayout;
    public View disableView;
    public ImageView sampleImageView, closeButton, playButton, closeIcon;
    public LinearLayout editButton;
    public LinearLayout seekBarLayout;
    public TextView proLabelView;
    /**
     * Design parsed from customData's custom JSON by loadTemplate. While it is null, verifyFonts
     * disables the edit button and showSampleVideo falls back to videoPath.
     */
    public DraftData templateConfig;
    /**
     * Template id from the json_id extra, used in error reports; in onFontNotFound the value 0
     * switches from offering a retry to remapping fonts locally.
     */
    public int jsonId;
    /**
     * Id returned by enqueue for the latest zip download; each new download overwrites it.
     */
    public int downloadId;
    public Gson gson;
    /**
     * reEditId is the content provider row id of the saved design, -1 while no row exists.
     * retryMode picks what the retry button repeats: 0 the preview video zip, 1 the resource zip,
     * 2 font checking.
     */
    public int reEditId, retryMode;
    public String sampleImage = "";
    /**
     * Stored row for reEditId; its custom JSON holds the serialized templateConfig, written back
     * by saveAndOpenEditor.
     */
    public TemplateJson customData;
    /**
     * 0 marks a pro template, which shows the pro label and needs a purchase before editing.
     */
    public int isFree = 0;
    public CardMediaHelper templateStore;
    public ContentResolverHolder contentChecker;
    public String sampleVideoJson;
    public ArrayList<StaticFont> staticFontList;
    /**
     * Maps a static font name to its download URL and is filled in onCreate from the stored static
     * font list. verifyFonts uses it to turn bare names into URLs and skips all font handling
     * while it is empty.
     */
    public final HashMap fontUrlMap = new HashMap<>();
    /**
     * URL of the preview video zip from the intent; its title also names the cached <title>.mp4
     * that onCreate looks for.
     */
    public String sampleVideoFile = "";
    /**
     * URL of the template resource zip, downloaded again on retry mode 1.
     */
    public String sampleZipFile = "";
    /**
     * Copy of sampleVideoFile made by verifyFonts so its error report can include it.
     */
    public String sampleVideoUrl = "";
    public int tempCounter;
    public FrameLayout bannerAdLayout;
    public TextView totalDurationText;
    public AppCompatSeekBar durationSeekBar;
    public TextView shareButton;
    public int tempIndex = 0;
    /**
     * Template size from the intent. Both must be non-zero before the card aspect or the preview
     * size in sampleVideoObject is set.
     */
    public float sampleWidth, sampleHeight;
    /**
     * Length of the prepared video as returned by FileUtils2, shown through totalDurationText.
     */
    public long videoDuration;
    /** Playback position of the sample video in ms, last read by the progress ticker (DispatchRunnable2 kind 11). */
    public int currentPosition;
    public StorageHelper contextHelper;
    public long lastClickTime = 0L;
    public long lastActionTime = 0L;
    /** When the last template/video zip unpacking (UnzipTask) started and ended, in ms. */
    public long unzipStartTime, unzipEndTime;
    public TypedHolder debugLogger;
    /**
     * Preview metadata (size, video file, sample image, row id). setupPreview fills it and
     * saveAndOpenEditor stores it with the row and passes it to the editor.
     */
    public PointSetting sampleVideoObject;

    public EditActivity() {
        this.sampleVideoObject = new PointSetting();
    }

    /**
     * Returns a copy of the list that keeps only the first font of every font file name.
     */
    public static ArrayList removeDuplicateFonts(final ArrayList list1) {
        final ArrayList<FontItem> list2 = new ArrayList<FontItem>();
        for (int i = 0; i < list1.size(); i++) {
            final String fontFile = ((FontItem) list1.get(i)).getFontFile();
            boolean isUnique = true;
            // Each item is compared with every item kept so far, so input order is preserved and
            // the first occurrence wins; for example, files [a.ttf, b.ttf, a.ttf] give [a.ttf,
            // b.ttf].
            for (int n = 0; n < list2.size(); n++) {
                if (list2.get(n) != null && list2.get(n).getFontFile() != null && list2.get(n).getFontFile().equals(fontFile)) {
                    isUnique = false;
                    break;
                }
            }
            if (isUnique) {
                list2.add((FontItem) list1.get(i));
            }
        }
        return list2;
    }

    /**
     * Shows the disable overlay and the retry button and turns the edit button off. retryMode
     * keeps its last value, so retry repeats whatever step last set it. Nothing happens when the
     * activity is gone or when onDestroy has already cleared one of these views.
     */
    public final void disableEditButton() {
        if (AppUtils.isActivityAlive(this) && this.progressBar != null && this.disableView != null && this.retryLayout != null && this.editButton != null) {
            this.progressBar.setVisibility(View.GONE);
            this.disableView.setVisibility(View.VISIBLE);
            this.retryLayout.setVisibility(View.VISIBLE);
            this.editButton.setEnabled(false);
        }
    }

    /**
     * Fills sampleVideoObject for saving, then shows the preview according to the extension of s.
     * An mp4 goes to the VideoView through prepareVideo, a gif goes to the image view through
     * Glide, and any other extension only updates sampleVideoObject. In both branches,
     * templateConfig's own sample video, when it has one, is shown instead of s.
     */
    public final void setupPreview(final String s) {
        // Size and paths are recorded only when both dimensions are known, so a zero width or
        // height leaves sampleVideoObject as it was.
        if (this.sampleVideoObject != null && this.sampleHeight != 0.0f && this.sampleWidth != 0.0f) {
            this.sampleVideoObject.setHeight((int) this.sampleHeight);
            this.sampleVideoObject.setWidth((int) this.sampleWidth);
            this.sampleVideoObject.setVideoFile(s);
            this.sampleVideoObject.setSampleImageFile(this.sampleImage);
            this.sampleVideoObject.setReEdit_Id(this.reEditId);
            this.sampleVideoObject.toString();
        }
        // The progress bar is hidden again right away here; prepareVideo shows it again itself
        // while it binds the video.
        if (FileUtils2.getExtension(s).equalsIgnoreCase("mp4")) {
            this.dismissDialogs();
            if (this.retryLayout != null) {
                this.retryLayout.setVisibility(View.GONE);
            }
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            if (EditActivity.this.previewLayout != null) {
                EditActivity.this.previewLayout.setVisibility(View.VISIBLE);
            }
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
            if (this.templateConfig != null && this.templateConfig.getSampleVideo() != null && this.templateConfig.getSampleVideo().length() > 0) {
                this.prepareVideo(FileUtils2.resolvePath(this.templateConfig.getSampleVideo()));
            } else if (s != null && !s.isEmpty() && new File(s).exists()) {
                this.prepareVideo(FileUtils2.resolvePath(s));
            }
        } else if (FileUtils2.getExtension(s).equalsIgnoreCase("gif")) {
            this.dismissDialogs();
            if (this.retryLayout != null) {
                this.retryLayout.setVisibility(View.GONE);
            }
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            if (EditActivity.this.previewLayout != null) {
                EditActivity.this.previewLayout.setVisibility(View.VISIBLE);
            }
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
            if (EditActivity.this.videoView != null) {
                EditActivity.this.videoView.setVisibility(View.GONE);
            }
            if (EditActivity.this.sampleImageView != null) {
                EditActivity.this.sampleImageView.setVisibility(View.VISIBLE);
            }
            if (this.seekBarLayout != null) {
                this.seekBarLayout.setVisibility(View.GONE);
            }
            if (this.templateConfig != null && this.templateConfig.getSampleVideo() != null && this.templateConfig.getSampleVideo().length() > 0) {
                this.loadGifSample(this.templateConfig.getSampleVideo());
            } else if (s != null && !s.isEmpty()) {
                this.loadGifSample(s);
            }
        }
    }

    /**
     * Shows s as a snackbar anchored on the edit button. Null or empty text, a cleared edit button
     * or a finished activity skip it, and any error is only printed.
     */
    public final void loadImageInto(final String s) {
        try {
            if (s != null && !s.isEmpty() && this.editButton != null && AppUtils.isActivityAlive(this)) {
                AppUtils.showSnackbar(this, s, this.editButton);
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A value of 0 switches the dialog to the indeterminate bar, and any other value is shown as
     * determinate progress; for example, 40 fills 40 of the default maximum of 100. Nothing
     * happens while the dialog is hidden.
     */
    public final void updateDownloadProgress(final int indeterminate) {
        if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
            if (indeterminate == 0) {
                this.downloadDialog.setIndeterminate(true);
            } else {
                this.downloadDialog.setIndeterminate(false);
            }
            this.downloadDialog.setProgress(indeterminate);
        }
    }

    /**
     * Resolves each text layer's font to a usable location before the design is saved. It then
     * either downloads the missing fonts, with this activity as the FontDownloadListener, or saves
     * and opens the editor at once.
     */
    public final void verifyFonts() {
        this.sampleVideoUrl = this.sampleVideoFile;
        final FontDownloader fontDownloader = FontDownloader.getInstance();
        // A null response or an empty family list leaves fontFamilies empty, so every font that is
        // checked ends up in missingFonts.
        final String fontJson = PreferenceStore.getSecondaryInstance().getFontListJson();
        final FontFamilyResponse response = fontDownloader.getGson().fromJson(fontJson, FontFamilyResponse.class);
        final ArrayList<FontCatalog> fontFamilies = new ArrayList<>();
        if (response != null && response.getData() != null && response.getData().getFontFamily() != null && CommonUtils.fontFamilyCount(response) > 0) {
            fontFamilies.addAll(response.getData().getFontFamily());
        }
        final ArrayList<FontItem> missingFonts = new ArrayList<>();
        if (this.templateConfig != null && this.templateConfig.getTextJsonList() != null) {
            final List<TextJson> textJsonList = this.templateConfig.getTextJsonList();
            if (textJsonList != null && textJsonList.size() > 0) {
                textLoop:
                for (final TextJson textJson : textJsonList) {
                    // Fonts are checked only while fontUrlMap has entries. With an empty map every
                    // layer is skipped, nothing is queued and the design is saved as it is.
                    if (textJson.getFontPath() != null && !textJson.getFontPath().isEmpty() && this.fontUrlMap != null && this.fontUrlMap.values().size() > 0) {
                        // Static font names are replaced by their url from the static font list
                        if (!textJson.getFontPath().contains("fonts/") && !textJson.getFontPath().contains("file://")) {
                            final String mappedUrl = (String) this.fontUrlMap.get(textJson.getFontPath());
                            if (mappedUrl != null && !mappedUrl.isEmpty()) {
                                textJson.setFontPath(mappedUrl);
                            } else {
                                final String report = AppUtils.buildErrorReport("EditActivity", "verifyFontFamily()", "verifyFontFamily function callback", "FontName :- " + textJson.getFontPath(), 1102, "Animated Text Maker", "FontName :- " + textJson.getFontPath() + "\tJson ID :- " + this.jsonId + "\tSampleImageUrl :- " + this.sampleImage + "\tSampleVideoUrl :- " + this.sampleVideoUrl);
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    CrashReporter.log(report, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                        // File name with a lower case extension
                        String fileName = textJson.getFontPath().substring(textJson.getFontPath().lastIndexOf("/") + 1);
                        // Example: for .../Sans-Bold.TTF, fileName is Sans-Bold.TTF, extension is
                        // TTF and baseName is Sans-Bold. A name with no dot makes lastIndexOf
                        // return -1, so extension and baseName are both the whole name.
                        final String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        final String baseName;
                        if (fileName.length() > 0 && fileName.contains(".")) {
                            baseName = fileName.substring(0, fileName.lastIndexOf("."));
                        } else {
                            baseName = fileName;
                        }
                        if (extension != null && !extension.isEmpty() && baseName != null && !baseName.isEmpty()) {
                            fileName = TextFormatter.builderOf(baseName, ".").append(extension.toLowerCase()).toString();
                        }
                        textJson.getFontPath();
                        // The normalized file name is matched exactly, case included, against each
                        // catalog entry. The first hit replaces the layer's path with the catalog
                        // URL, and the labelled continue goes on to the next layer without
                        // queueing a download. A name mapped through fontUrlMap above is matched
                        // by its URL's file name.
                        for (final FontCatalog fontFamily : fontFamilies) {
                            fontFamily.getName();
                            for (final FontItem fontItem : fontFamily.getFontList()) {
                                if (fontItem.getFontFile().equals(fileName)) {
                                    fontItem.getFontUrl();
                                    textJson.setFontPath(fontItem.getFontUrl());
                                    continue textLoop;
                                }
                            }
                        }
                        // Fonts missing from every family are downloaded
                        final FontItem missingFont = new FontItem();
                        // The download URL is the fixed base URL plus the normalized file name.
                        // The layer's own font path is not changed here.
                        missingFont.setFontUrl(TrimLimits.FONT_BASE_URL + fileName);
                        missingFont.setFontFile(fileName);
                        missingFont.setFontName("Text");
                        missingFont.toString();
                        missingFonts.add(missingFont);
                    }
                }
            }
            // Layers can share a font, so the queue is deduplicated by file name before
            // downloading; saveAndOpenEditor is reached directly from here only when nothing was
            // queued.
            if (missingFonts.size() > 0) {
                FontDownloader.getInstance().downloadFonts(removeDuplicateFonts(missingFonts), this);
            } else {
                this.saveAndOpenEditor();
            }
            return;
        }
        // Reached when there is no design or no text list, which leaves the user with only the
        // retry button.
        this.disableEditButton();
    }

    /**
     * READ_EXTERNAL_STORAGE is always requested, and WRITE_EXTERNAL_STORAGE only below API 29,
     * where scoped storage does not yet apply. With onSameThread, Dexter reports the result to
     * MultiplePermissionsHandler on the calling thread.
     */
    public final void requestStoragePermission() {
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }
        final ArrayList<String> permissions = TextFormatter.listOf("android.permission.READ_EXTERNAL_STORAGE");
        if (Build.VERSION.SDK_INT < 29) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        Dexter.withContext(this).withPermissions(permissions).withListener(new MultiplePermissionsHandler(this, 3)).withErrorListener(new ListenerGroup(10)).onSameThread().check();
    }

    /**
     * Leaves the loading state: closes dialogs, hides the progress bar and the disable overlay,
     * and shows the preview area so the controls under the overlay can be tapped again.
     */
    public final void showPreviewState() {
        this.dismissDialogs();
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        if (EditActivity.this.previewLayout != null) {
            EditActivity.this.previewLayout.setVisibility(View.VISIBLE);
        }
        if (EditActivity.this.disableView != null) {
            EditActivity.this.disableView.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads the preview video zip into the preview video folder as <title>.zip, the same title
     * onCreate looks for as <title>.mp4. The cancel flag true and ZipDownloadListener mode 0 set
     * it apart from downloadResourceZip, which passes false and 1.
     */
    public final void downloadVideoZip(final String s) {
        final String s2 = FileUtils2.getDirectory(this, ATMApplication.previewVideoFolder);
        final String h = FileUtils2.getTitle(s);
        final String concat = FileUtils2.getTitle(s).concat(".zip");
        // While the activity is finishing, the dialog is skipped but the download is still queued.
        if (!this.isFinishing()) {
            this.showDownloadDialog(this.getString(R.string.msg_video_downloada_from_server), true);
        }
        final DownloadRequest downloadTask = DownloadRequestBuilder.download(s, s2, concat).build();
        downloadTask.decoder = new ActivityListenerGroup(this, 16);
        downloadTask.encoder = new ListenerGroup(6);
        downloadTask.resultHolder = new ListenerGroup(5);
        downloadTask.fetcher = new ActivityHandlerGroup(this, 16);
        // Only the id of the newest download is kept, so a later download replaces it.
        this.downloadId = downloadTask.enqueue(new ZipDownloadListener(this, s2, concat, h, 0));
    }

    /**
     * Downloads the template resource zip into the templates folder under a name made of the
     * title, _temp and the current time in ms, for example card_temp<millis>.zip, so each attempt
     * writes a new file. ZipDownloadListener still receives the plain title, card.
     */
    public final void downloadResourceZip(final String s) {
        if (!this.isFinishing()) {
            this.showDownloadDialog(this.getString(R.string.msg_zip_downloada_from_server), false);
        }
        final String s2 = FileUtils2.getDirectory(this, ATMApplication.templatesFolder);
        final String h = FileUtils2.getTitle(s);
        final String concat = FileUtils2.getTitle(s).concat("_temp" + System.currentTimeMillis()).concat(".zip");
        final DownloadRequest downloadTask = DownloadRequestBuilder.download(s, s2, concat).build();
        downloadTask.decoder = new ActivityCallbackGroup(this, 13);
        downloadTask.encoder = new ListenerGroup(8);
        downloadTask.resultHolder = new ListenerGroup(7);
        downloadTask.fetcher = new ActivityHandlerGroup(this, 16);
        this.downloadId = downloadTask.enqueue(new ZipDownloadListener(this, s2, concat, h, 1));
    }

    /**
     * Records which step the retry button will repeat, pauses playback, closes dialogs and
     * replaces the progress bar, reset to 0, with the retry button.
     */
    public final void showRetry(final int retryMode) {
        this.pauseVideo();
        this.retryMode = retryMode;
        this.dismissDialogs();
        if (this.retryLayout != null) {
            this.retryLayout.setVisibility(View.VISIBLE);
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
            this.progressBar.setProgress(0);
        }
    }

    /**
     * Serializes templateConfig into customData and writes customData and sampleVideoObject to the
     * content provider. It then opens EditorActivity for that row and finishes this screen.
     */
    public final void saveAndOpenEditor() {
        if (this.customData != null && this.sampleVideoObject != null && this.templateConfig != null) {
            // getGson is used so that NaN or infinite floats in the design are written instead of
            // making toJson throw.
            this.customData.setCustomJson(this.getGson().toJson((Object) this.templateConfig, DraftData.class));
            if (this.contentChecker != null && this.templateStore != null) {
                // An existing id is updated only while its row is still present. A deleted row is
                // inserted again, and reEditId takes the new id parsed from the string that
                // insertCardJson returns.
                if (EditActivity.this.reEditId != -1) {
                    if (this.contentChecker.exists(BusinessCardContentProvider.CONTENT_URI, "id", Long.valueOf(EditActivity.this.reEditId).longValue())) {
                        this.templateStore.updateCardJson(EditActivity.this.reEditId, this.getGson().toJson((Object) this.customData, TemplateJson.class), this.getGson().toJson((Object) this.sampleVideoObject, PointSetting.class));
                    } else {
                        EditActivity.this.reEditId = Integer.parseInt(this.templateStore.insertCardJson(this.getGson().toJson((Object) this.customData, TemplateJson.class), this.getGson().toJson((Object) this.sampleVideoObject, PointSetting.class)));
                    }
                } else {
                    EditActivity.this.reEditId = Integer.parseInt(this.templateStore.insertCardJson(this.getGson().toJson((Object) this.customData, TemplateJson.class), this.getGson().toJson((Object) this.sampleVideoObject, PointSetting.class)));
                }
                // My Animation lists the design when the home shows again.
                Constants.isReloadNeeded = true;
            }
        }
        // reEditId stays -1 only when no row was inserted, for example because customData or a
        // helper was null; then the dialogs close and the user stays on this screen.
        if (EditActivity.this.reEditId != -1) {
            this.dismissDialogs();
            final int reEditid = EditActivity.this.reEditId;
            final PointSetting sampleVideoObject = this.sampleVideoObject;
            try {
                if (AppUtils.isActivityAlive(this)) {
                    final Intent intent = new Intent(this, EditorActivity.class);
                    final Bundle extras = new Bundle();
                    // The editor receives is_edit false, the row id, the sample image and the
                    // preview metadata, all nested in one Bundle under the bundle extra.
                    extras.putBoolean("is_edit", false);
                    extras.putInt("re_edit_id", reEditid);
                    extras.putString("sample_img", this.sampleImage);
                    extras.putSerializable("sample_video_json_obj", sampleVideoObject);
                    intent.putExtra("bundle", extras);
                    this.startActivity(intent);
                    this.finish();
                } else {
                    this.dismissDialogs();
                    this.showRetry(1);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            this.dismissDialogs();
        }
    }

    /**
     * Builds the shared Gson on first use. serializeSpecialFloatingPointValues lets NaN and
     * Infinity be written instead of making toJson throw. onDestroy clears the field, so any later
     * call builds a new instance.
     */
    public final Gson getGson() {
        Gson seal = gson;
        if (seal == null) {
            seal = new GsonBuilder().serializeSpecialFloatingPointValues().create();
            gson = seal;
        }
        return seal;
    }

    /**
     * Reads saved row n, parses its custom JSON into templateConfig and hands over to verifyFonts.
     * A missing row or missing JSON stops the flow here without a message.
     */
    public final void loadTemplate(final int n) {
        if (this.contentChecker != null && this.templateStore != null) {
            this.customData = this.templateStore.loadCardById(n);
            if (this.customData != null && this.customData.getCustomJson() != null) {
                this.templateConfig = this.getGson().fromJson(this.customData.getCustomJson(), DraftData.class);
                this.verifyFonts();
            }
        }
    }

    /**
     * Closes whichever of the two progress dialogs is showing; both objects are kept so
     * showWaitDialog and showDownloadDialog can reuse them.
     */
    public final void dismissDialogs() {
        if (this.downloadDialog != null && this.downloadDialog.isShowing()) {
            this.downloadDialog.dismiss();
        }
        if (this.waitDialog != null && this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n == 2) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (this.reEditId != -1 && this.sampleVideoObject != null) {
                    this.showWaitDialog();
                    this.loadTemplate(this.reEditId);
                } else if (this.reEditId == -1) {
                    if (this.sampleZipFile != null && !this.sampleZipFile.isEmpty()) {
                        new Handler().postDelayed((Runnable) new DelayedAction(this, 0), 1000L);
                    } else {
                        // A new template without a resource zip URL cannot go on; the case is only
                        // logged.
                        AppUtils.logException(new Throwable("Download resource Zip: " + this.jsonId));
                    }
                }
            } else {
                this.requestStoragePermission();
            }
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                EditActivity.this.finish();
                break;
            case R.id.btnEdit:
                if (EditActivity.this.videoView != null) {
                    EditActivity.this.videoView.pause();
                }
                // A pro template without a purchase opens the purchase sheet, tagged come_from
                // edit_pro_template, and leaves the edit button enabled.
                if (this.isFree == 0 && !PrefsManager.getInstance().isPurchased()) {
                    final Bundle b = CrashReporter.bundleOf("come_from", "edit_pro_template");
                    ActionHandler.getInstance().showPurchaseSheet(this, b, new ListenerGroup(11));
                } else {
                    // Same branching as onActivityResult, but the delayed action for a new
                    // template is kind 1.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (this.reEditId != -1 && this.sampleVideoObject != null) {
                            this.showWaitDialog();
                            this.loadTemplate(this.reEditId);
                        } else if (this.reEditId == -1) {
                            if (this.sampleZipFile != null && !this.sampleZipFile.isEmpty()) {
                                new Handler().postDelayed((Runnable) new DelayedAction(this, 1), 1000L);
                            } else {
                                AppUtils.logException(new Throwable("Download resource Zip: " + this.jsonId));
                            }
                        }
                    } else {
                        this.requestStoragePermission();
                    }
                    // Once loading or the permission request has started, the edit button is
                    // disabled and DelayedAction kind 2 runs one second later.
                    if (this.editButton != null) {
                        this.editButton.setEnabled(false);
                    }
                    new Handler().postDelayed(new DelayedAction(this, 2), 1000L);
                    break;
                }
                break;
            case R.id.imgPlay:
                final boolean starts = videoPath != null && (videoPath.startsWith("content://") ? FileUtils.contentExists(this, Uri.parse(videoPath)) : FileUtils.fileExists(videoPath));
                if (videoPath != null && !videoPath.isEmpty() && starts) {
                    if (this.videoView != null) {
                        // A tap while playing pauses; otherwise playback starts and the icon
                        // changes.
                        if (this.videoView.isPlaying()) {
                            this.pauseVideo();
                            break;
                        }
                        if (this.videoView != null && this.playButton != null) {
                            this.videoView.start();
                            this.playButton.setImageResource(R.drawable.ic_play_new_blue);
                            break;
                        }
                    }
                } else {
                    this.showMessageDialog("Preview unavailable!", "Video preview was not generated so you can't preview it.\nPlease save again to generate a new preview.");
                    break;
                }
                break;
            case R.id.btnTextShare:
                // Sharing needs a non-empty path whose file or content still exists; otherwise the
                // same explanation dialog is shown.
                if (videoPath != null && !videoPath.isEmpty()) {
                    boolean b2;
                    if (videoPath.startsWith("content://")) {
                        b2 = FileUtils.contentExists(this, Uri.parse(videoPath));
                    } else {
                        b2 = FileUtils.fileExists(videoPath);
                    }
                    if (b2) {
                        AppUtils.shareVideo(this, videoPath, "");
                        break;
                    }
                    this.showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                    break;
                }
                this.showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
                break;
            case R.id.btnReTry:
                // When offline, the tap only shows a snackbar and the retry button stays visible.
                if (ActivityValidator.isOnline()) {
                    if (EditActivity.this.retryLayout != null) {
                        EditActivity.this.retryLayout.setVisibility(View.GONE);
                    }
                    // retryMode 0 downloads the preview video zip again, 1 the resource zip, 2
                    // reruns verifyFonts; a missing URL is logged instead.
                    final int retryMode = this.retryMode;
                    if (retryMode != 0) {
                        if (retryMode != 1) {
                            if (retryMode == 2) {
                                this.verifyFonts();
                            }
                        } else if (this.sampleZipFile != null && !this.sampleZipFile.isEmpty()) {
                            this.downloadResourceZip(this.sampleZipFile);
                        } else {
                            AppUtils.logException(new Throwable("Download Resource Zip: " + this.jsonId));
                        }
                    } else if (this.sampleVideoFile != null && !this.sampleVideoFile.isEmpty()) {
                        this.downloadVideoZip(this.sampleVideoFile);
                    } else {
                        AppUtils.logException(new Throwable("Download Video Zip: " + this.jsonId));
                    }
                } else {
                    this.loadImageInto("Application is unable to connect with internet.");
                }
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        System.gc();
        this.templateStore = new CardMediaHelper(this);
        this.contentChecker = new ContentResolverHolder();
        // The resolver is set on a field of the holder, and saveAndOpenEditor needs it to check
        // whether a row exists.
        this.contentChecker.contentResolver = this.getContentResolver();
        this.debugLogger = new TypedHolder(this);
        this.getGson();
        this.imageLoader = new ImageLoader(this);
        this.contextHelper = new StorageHelper(this.getApplicationContext());
        this.setContentView(R.layout.activity_aspect_edit_card);
        this.videoView = (VideoView) this.findViewById(R.id.VideoView);
        this.disableView = this.findViewById(R.id.layDisableView);
        this.editButton = this.findViewById(R.id.btnEdit);
        this.proLabelView = this.findViewById(R.id.proLabel);
        this.closeButton = this.findViewById(R.id.btnClose);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.previewLayout = this.findViewById(R.id.layPreview);
        this.retryLayout = this.findViewById(R.id.btnReTry);
        this.bannerAdLayout = this.findViewById(R.id.bannerAdView);
        this.closeIcon = this.findViewById(R.id.ic_close);
        this.totalDurationText = this.findViewById(R.id.txtTotalDurationVideo);
        this.durationSeekBar = this.findViewById(R.id.seekBarVideoDuration);
        this.playButton = this.findViewById(R.id.imgPlay);
        this.shareButton = this.findViewById(R.id.btnTextShare);
        this.cardView = this.findViewById(R.id.layoutFHostFront);
        this.sampleImageView = this.findViewById(R.id.imageViewTest1);
        this.previewFailedLayout = this.findViewById(R.id.imgPreviewFailed);
        this.previewNotGeneratedLayout = this.findViewById(R.id.layPreviewNotGenerate);
        this.previewFailedIcon = this.findViewById(R.id.ic_preview_failed);
        this.previewFailedText = this.findViewById(R.id.txt_preview_failed);
        this.seekBarLayout = this.findViewById(R.id.lay_seekbar_view);
        if (!PrefsManager.getInstance().isPurchased()) {
            // The banner is requested only for users without a purchase; onResume and onPause hide
            // it once a purchase is known.
            AdMobManager.getInstance().loadAdaptiveBannerAd(this.bannerAdLayout, this, VerticalPosition.BOTTOM);
        }
        if (this.getIntent() != null) {
            this.sampleVideoJson = this.getIntent().getStringExtra("sample_video_json_obj");
            this.jsonId = this.getIntent().getIntExtra("json_id", EditActivity.DEFAULT_INT);
            this.sampleWidth = this.getIntent().getFloatExtra("sample_width", 0.0f);
            this.sampleHeight = this.getIntent().getFloatExtra("sample_height", 0.0f);
            this.sampleImage = this.getIntent().getStringExtra("sample_img");
            // The default -1 means a new template with no saved row.
            this.reEditId = this.getIntent().getIntExtra("re_edit_id", -1);
            this.getIntent().getIntExtra("is_offline", EditActivity.DEFAULT_INT);
            this.isFree = this.getIntent().getIntExtra("is_free", EditActivity.DEFAULT_INT);
            this.sampleVideoFile = this.getIntent().getStringExtra("sample_video_file");
            this.sampleZipFile = this.getIntent().getStringExtra("sample_zip_file");
            if (this.isFree == 0 && !PrefsManager.getInstance().isPurchased()) {
                this.proLabelView.setVisibility(View.VISIBLE);
            }
        }
        final String o = PreferenceStore.getSecondaryInstance().getFontListJson();
        if (AppUtils.isActivityAlive(this)) {
            // The bundled static font asset is loaded only when neither the static font list nor
            // the font catalog has been stored yet.
            if (((SharedPreferences) PrefsManager.getInstance().preferences).getString("static_font_list_json", "").isEmpty() && (o == null || o.isEmpty())) {
                FileUtils.loadJson(this, "atm_static_font.json", new ListenerGroup(9));
            }
            // Each static font name is mapped to its URL. When nothing is stored, fontUrlMap stays
            // empty and verifyFonts later leaves the font paths alone.
            final String staticFontJson = ((SharedPreferences) PrefsManager.getInstance().preferences).getString("static_font_list_json", "");
            final StaticFontResponse staticFontResponse = this.getGson().fromJson(staticFontJson, StaticFontResponse.class);
            if (staticFontResponse != null && staticFontResponse.getData() != null) {
                final StaticFontData data = staticFontResponse.getData();
                if (data != null && data.getStaticFontList() != null && !data.getStaticFontList().isEmpty()) {
                    this.staticFontList = data.getStaticFontList();
                    if (this.staticFontList != null && !this.staticFontList.isEmpty() && this.fontUrlMap != null) {
                        this.fontUrlMap.clear();
                        for (final StaticFont staticFont : this.staticFontList) {
                            Objects.toString(staticFont);
                            this.fontUrlMap.put(staticFont.getAtmStaticFontName(), staticFont.getFontUrl());
                        }
                    }
                }
            }
        }
        if (this.sampleWidth != 0.0f && this.sampleHeight != 0.0f) {
            this.updateCardAspect();
        }
        if (this.sampleImage != null && !this.sampleImage.isEmpty()) {
            if (this.videoView != null) {
                this.videoView.setVisibility(View.GONE);
            }
            if (EditActivity.this.sampleImageView != null) {
                EditActivity.this.sampleImageView.setVisibility(View.VISIBLE);
                if (this.imageLoader != null) {
                    this.imageLoader.loadImage(EditActivity.this.sampleImageView, this.sampleImage.startsWith("content://") ? this.sampleImage : FileUtils2.toFileUrl(this.sampleImage), new ImageCallback(5));
                }
            }
        }
        this.editButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.closeIcon.setOnClickListener(this);
        this.retryLayout.setOnClickListener(this);
        // The overlay is given this listener, and onClick has no case for it, so taps on it do
        // nothing and do not reach the controls underneath.
        this.disableView.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        // The seek bar only displays progress: it is disabled, and its touch listener returns true
        // so it consumes every touch.
        this.durationSeekBar.setEnabled(false);
        this.durationSeekBar.setFocusableInTouchMode(false);
        this.durationSeekBar.setClickable(false);
        this.durationSeekBar.setOnTouchListener((v, event) -> true);
        // A saved design is recognised by preview JSON together with a row id, and only then is
        // sharing offered.
        if (this.sampleVideoJson != null && this.sampleVideoJson.length() > 0 && this.reEditId != -1) {
            this.shareButton.setVisibility(View.VISIBLE);
            final PointSetting seal = this.getGson().fromJson(this.sampleVideoJson, PointSetting.class);
            if (seal != null) {
                seal.getPreviewOriginal();
                final boolean b9;
                if (seal.getVideoFile() != null && !seal.getVideoFile().isEmpty()) {
                    if (seal.getVideoFile().startsWith("content://")) {
                        b9 = FileUtils.contentExists(this, Uri.parse(seal.getVideoFile()));
                    } else {
                        b9 = FileUtils.fileExists(seal.getVideoFile());
                    }
                } else {
                    b9 = false;
                }
                this.videoPath = seal.getVideoFile();
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
                this.dismissDialogs();
                if (this.retryLayout != null) {
                    this.retryLayout.setVisibility(View.GONE);
                }
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
                if (EditActivity.this.previewLayout != null) {
                    EditActivity.this.previewLayout.setVisibility(View.VISIBLE);
                }
                if (this.disableView != null) {
                    this.disableView.setVisibility(View.VISIBLE);
                }
                if (EditActivity.this.sampleImageView != null) {
                    EditActivity.this.sampleImageView.setVisibility(View.GONE);
                }
                if (this.videoView != null) {
                    this.videoView.setVisibility(View.VISIBLE);
                }
                // The steps above end in showPreviewState, which hides the progress bar and the
                // overlay again, so the preview area with the video view is what stays visible.
                this.showPreviewState();
                if (seal.getVideoFile() != null && seal.getVideoFile().length() > 0) {
                    this.videoPath = seal.getVideoFile();
                    this.setupPreview(String.valueOf(FileUtils2.getFile(seal.getVideoFile())));
                } else {
                    if (this.videoView != null) {
                        this.videoView.setVisibility(View.GONE);
                    }
                    // Without a stored video the card only takes the template's aspect ratio.
                    this.updateCardAspect();
                }
                // The preview-failed views are hidden only if previewOriginal is null or true and
                // the stored file exists. For example, previewOriginal false shows the
                // not-generated message even for a file that exists.
                if (((seal.getPreviewOriginal() == null || seal.getPreviewOriginal()) && seal.getVideoFile() != null && !seal.getVideoFile().isEmpty() && b9)) {
                    if (EditActivity.this.previewFailedLayout != null) {
                        EditActivity.this.previewFailedLayout.setVisibility(View.GONE);
                    }
                    if (EditActivity.this.previewFailedIcon != null) {
                        EditActivity.this.previewFailedIcon.setVisibility(View.GONE);
                    }
                    if (EditActivity.this.previewFailedText != null) {
                        EditActivity.this.previewFailedText.setVisibility(View.GONE);
                    }
                    if (EditActivity.this.previewNotGeneratedLayout != null) {
                        EditActivity.this.previewNotGeneratedLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (EditActivity.this.previewNotGeneratedLayout != null) {
                        EditActivity.this.previewNotGeneratedLayout.setVisibility(View.VISIBLE);
                    }
                    if (EditActivity.this.previewFailedLayout != null) {
                        EditActivity.this.previewFailedLayout.setVisibility(View.VISIBLE);
                    }
                    if (EditActivity.this.previewFailedIcon != null) {
                        EditActivity.this.previewFailedIcon.setVisibility(View.VISIBLE);
                    }
                    if (EditActivity.this.previewFailedText != null) {
                        EditActivity.this.previewFailedText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (this.cardView != null) {
                // This is float division, so a zero sample height gives Infinity or NaN rather
                // than an exception; 1080 by 1920 gives 0.5625.
                this.cardView.setAspectRatio(this.sampleWidth / this.sampleHeight, this.sampleWidth, this.sampleHeight);
            }
            if (EditActivity.this.shareButton != null) {
                EditActivity.this.shareButton.setVisibility(View.GONE);
            }
            this.dismissDialogs();
            if (this.retryLayout != null) {
                this.retryLayout.setVisibility(View.GONE);
            }
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            if (EditActivity.this.previewLayout != null) {
                EditActivity.this.previewLayout.setVisibility(View.VISIBLE);
            }
            if (this.disableView != null) {
                this.disableView.setVisibility(View.VISIBLE);
            }
            // A new template's preview is cached as <title>.mp4 in the preview video folder. An
            // existing file is shown at once; otherwise the zip is downloaded.
            if (this.sampleVideoFile != null && !this.sampleVideoFile.isEmpty()) {
                final String string = FileUtils2.getDirectory(this.getApplicationContext(), ATMApplication.previewVideoFolder).concat(File.separator).concat(FileUtils2.getTitle(this.sampleVideoFile)).concat(".mp4");
                if (new File(string).exists()) {
                    EditActivity.this.videoPath = string;
                    if (EditActivity.this.progressBar != null) {
                        EditActivity.this.progressBar.setVisibility(View.GONE);
                    }
                    this.updateCardAspect();
                    this.showSampleVideo();
                } else if (this.sampleVideoFile != null && !this.sampleVideoFile.isEmpty()) {
                    this.downloadVideoZip(this.sampleVideoFile);
                } else {
                    AppUtils.logException(new Throwable("Download Video Zip: " + this.jsonId));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (EditActivity.this.videoView != null) {
                EditActivity.this.videoView.stopPlayback();
                EditActivity.this.videoView.suspend();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        this.dismissDialogs();
        if (this.videoView != null) {
            this.videoView = null;
        }
        if (this.editButton != null) {
            this.editButton.setOnClickListener(null);
            this.editButton = null;
        }
        if (this.disableView != null) {
            this.disableView.setOnClickListener(null);
            this.disableView = null;
        }
        if (this.previewFailedText != null) {
            this.previewFailedText = null;
        }
        if (this.previewFailedIcon != null) {
            this.previewFailedIcon = null;
        }
        if (this.previewFailedLayout != null) {
            this.previewFailedLayout = null;
        }
        if (this.downloadDialog != null) {
            this.downloadDialog.dismiss();
            this.downloadDialog = null;
        }
        if (this.progressBar != null) {
            this.progressBar = null;
        }
        if (this.waitDialog != null) {
            this.waitDialog.dismiss();
            this.waitDialog = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
        if (this.playButton != null) {
            this.playButton.setOnClickListener(null);
            this.playButton = null;
        }
        if (this.retryLayout != null) {
            this.retryLayout.setOnClickListener(null);
            this.retryLayout = null;
        }
        if (this.disableView != null) {
            this.disableView = null;
        }
        if (this.previewLayout != null) {
            this.previewLayout = null;
        }
        if (this.previewNotGeneratedLayout != null) {
            this.previewNotGeneratedLayout = null;
        }
        if (this.cardView != null) {
            this.cardView = null;
        }
        if (this.shareButton != null) {
            EditActivity.this.shareButton.setOnClickListener(null);
            EditActivity.this.shareButton = null;
        }
        if (this.durationSeekBar != null) {
            this.durationSeekBar.setOnSeekBarChangeListener(null);
            this.durationSeekBar = null;
        }
        if (this.totalDurationText != null) {
            this.totalDurationText = null;
        }
        if (EditActivity.this.sampleImageView != null) {
            EditActivity.this.sampleImageView = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.sampleVideoObject != null) {
            this.sampleVideoObject = null;
        }
        if (this.contextHelper != null) {
            this.contextHelper = null;
        }
    }

    @Override
    public final void onPause() {
        // Pausing here keeps the preview from playing behind other screens; the banner is hidden
        // once a purchase is known.
        super.onPause();
        try {
            this.pauseVideo();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            if (PrefsManager.getInstance().isPurchased() && this.bannerAdLayout != null) {
                this.bannerAdLayout.setVisibility(View.GONE);
            }
        } catch (Throwable t2) {
            t2.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        // Hides the banner and pro label after a purchase. Because onStop stops playback, which
        // releases the VideoView's player, the preview is set up again from videoPath on each
        // resume.
        super.onResume();
        try {
            if (PrefsManager.getInstance().isPurchased()) {
                if (this.bannerAdLayout != null) {
                    this.bannerAdLayout.setVisibility(View.GONE);
                }
                if (this.proLabelView != null) {
                    this.proLabelView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (this.videoView != null && this.videoPath != null && !this.videoPath.isEmpty()) {
            this.setupPreview(this.videoPath);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            if (this.videoView != null) {
                this.videoView.stopPlayback();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Receives the URL of a font reported as not found. An empty URL offers retry mode 2. A known
     * template (jsonId not 0) logs the URL and offers the same retry. For jsonId 0 it maps each
     * layer's font onto the catalog by file name, sets unmatched layers to the bundled default and
     * goes on to save.
     */
    public final void onFontNotFound(final String str) {
        if (!AppUtils.isActivityAlive(this)) {
            return;
        }
        if (!str.isEmpty()) {
            final StringBuilder sb = new StringBuilder("Font Not Found : Json_id : ");
            sb.append(this.jsonId);
            sb.append(" URL : ");
            sb.append(str);
            AppUtils.logException(new Throwable(sb.toString()));
            if (this.jsonId != 0) {
                if (AppUtils.isActivityAlive(this)) {
                    this.showRetry(2);
                }
            } else {
                final FontDownloader fontDownloader = FontDownloader.getInstance();
                final String fontJson = PreferenceStore.getSecondaryInstance().getFontListJson();
                final FontFamilyResponse response = fontDownloader.getGson().fromJson(fontJson, FontFamilyResponse.class);
                final ArrayList<FontCatalog> fontFamilies = new ArrayList<>();
                if (response != null && response.getData() != null && response.getData().getFontFamily() != null && CommonUtils.fontFamilyCount(response) > 0) {
                    fontFamilies.addAll(response.getData().getFontFamily());
                }
                final ArrayList<FontItem> newList = new ArrayList<FontItem>();
                if (this.templateConfig != null && this.templateConfig.getTextJsonList() != null) {
                    final List<TextJson> textJsonList = this.templateConfig.getTextJsonList();
                    if (textJsonList != null && textJsonList.size() > 0) {
                        textLoop:
                        for (final TextJson textJson : textJsonList) {
                            if (textJson.getFontPath() != null && !textJson.getFontPath().isEmpty()) {
                                // Same file name normalization as verifyFonts, but without the
                                // fontUrlMap lookup, and it applies to every layer with a font
                                // path whatever the map holds.
                                String fileName = textJson.getFontPath().substring(textJson.getFontPath().lastIndexOf("/") + 1);
                                final String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                                final String baseName;
                                if (fileName.length() > 0 && fileName.contains(".")) {
                                    baseName = fileName.substring(0, fileName.lastIndexOf("."));
                                } else {
                                    baseName = fileName;
                                }
                                if (extension != null && !extension.isEmpty() && baseName != null && !baseName.isEmpty()) {
                                    fileName = TextFormatter.builderOf(baseName, ".").append(extension.toLowerCase()).toString();
                                }
                                textJson.getFontPath();
                                for (final FontCatalog fontFamily : fontFamilies) {
                                    fontFamily.getName();
                                    for (final FontItem fontItem : fontFamily.getFontList()) {
                                        if (fontItem.getFontFile().equals(fileName)) {
                                            fontItem.getFontUrl();
                                            textJson.setFontPath(fontItem.getFontUrl());
                                            continue textLoop;
                                        }
                                    }
                                }
                                // Unknown fonts fall back to the bundled default font
                                textJson.setFontPath("fonts/Chivo-Light.ttf");
                            }
                        }
                    }
                    if (newList.size() > 0) {
                        FontDownloader.getInstance().downloadFonts(removeDuplicateFonts(newList), this);
                    } else {
                        this.saveAndOpenEditor();
                    }
                } else {
                    // With no design or text list, only the retry button is left.
                    this.disableEditButton();
                }
            }
        } else if (AppUtils.isActivityAlive(this)) {
            this.showRetry(2);
        }
    }

    /**
     * Pauses and shows the paused icon; both views are needed, so after onDestroy this does
     * nothing.
     */
    public final void pauseVideo() {
        if (this.videoView != null && this.playButton != null) {
            this.videoView.pause();
            this.playButton.setImageResource(R.drawable.ic_pause_new_blue);
        }
    }

    /**
     * Sets the card ratio from the sample size, for example 1080 by 1080 gives 1.0; it is skipped
     * while either size is 0 or the card view is gone.
     */
    public final void updateCardAspect() {
        if (this.sampleHeight != 0.0f && this.sampleWidth != 0.0f && this.cardView != null) {
            this.cardView.setAspectRatio(this.sampleWidth / this.sampleHeight, this.sampleWidth, this.sampleHeight);
        }
    }

    /**
     * With disk caching off and the memory cache skipped, Glide decodes the GIF from its file on
     * each load. ImageLoadedCallback kind 7 receives the result.
     */
    public final void loadGifSample(final String s) {
        if (this.imageLoader != null && EditActivity.this.sampleImageView != null) {
            if (this.debugLogger != null) {
                TextFormatter.log(EditActivity.class, ": setSampleCardImg");
            }
            Glide.with(this).load(FileUtils2.resolvePath(s)).listener((com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>) (Object) new ImageLoadedCallback(this, 7)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(EditActivity.this.sampleImageView);
        }
    }

    /**
     * Swaps the sample image for the video view. With a design loaded, its sample video is set up,
     * or only the aspect is kept when it has none; without a design, the current videoPath is set
     * up.
     */
    public final void showSampleVideo() {
        if (EditActivity.this.sampleImageView != null) {
            EditActivity.this.sampleImageView.setVisibility(View.GONE);
        }
        if (this.videoView != null) {
            this.videoView.setVisibility(View.VISIBLE);
        }
        if (this.templateConfig != null) {
            this.showPreviewState();
            if (this.templateConfig != null && this.templateConfig.getSampleVideo() != null && this.templateConfig.getSampleVideo().length() > 0) {
                this.videoPath = this.templateConfig.getSampleVideo();
                this.setupPreview(String.valueOf(FileUtils2.getFile(this.templateConfig.getSampleVideo())));
            } else {
                if (this.videoView != null) {
                    this.videoView.setVisibility(View.GONE);
                }
                this.updateCardAspect();
            }
        } else {
            this.showPreviewState();
            if (this.videoPath != null && !this.videoPath.isEmpty()) {
                this.setupPreview(this.videoPath);
            }
        }
    }

    /**
     * Binds the VideoView to s, reads and shows the duration, and attaches the prepare, info,
     * error and completion listeners; it does not call start itself.
     */
    public final void prepareVideo(final String s) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        try {
            boolean b;
            if (s.startsWith("content://")) {
                b = FileUtils.contentExists(this, Uri.parse(s));
            } else {
                b = FileUtils.fileExists(s);
            }
            if (b) {
                if (EditActivity.this.videoView != null) {
                    EditActivity.this.videoView.setVideoPath(s);
                    // The duration is read through a file Uri built from s.
                    this.videoDuration = FileUtils2.getVideoDuration(this, Uri.fromFile(FileUtils2.getFile(s)));
                    if (this.totalDurationText != null) {
                        this.totalDurationText.setText(ActivityValidator.formatDuration(this.videoDuration));
                    }
                    EditActivity.this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
                    EditActivity.this.videoView.setOnInfoListener(new VideoInfoListener());
                    EditActivity.this.videoView.setOnErrorListener(new VideoErrorListener(this, b, s));
                    EditActivity.this.videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
                }
            } else {
                // A missing file hides the progress bar and the video view, leaving the preview
                // area without a video.
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.GONE);
                }
                if (EditActivity.this.videoView != null) {
                    EditActivity.this.videoView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds the message dialog with ListenerGroup kind 12 and shows it only while the activity is
     * alive; errors are only printed.
     */
    public final void showMessageDialog(final String s, final String s2) {
        try {
            final MessageDialog me = MessageDialog.newInstance(s, s2);
            me.listener = new ListenerGroup(12);
            if (AppUtils.isActivityAlive(this)) {
                final Dialog dialog = me.createDialog(this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Creates the spinner dialog once and reuses it. It cannot be cancelled, so it stays open
     * until dismissDialogs closes it.
     */
    public final void showWaitDialog() {
        try {
            if (AppUtils.isActivityAlive(this)) {
                if (this.waitDialog == null) {
                    this.waitDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    this.waitDialog.setMessage(this.getString(R.string.please_wait));
                    this.waitDialog.setProgressStyle(0);
                    this.waitDialog.setIndeterminate(true);
                    this.waitDialog.setCancelable(false);
                    this.waitDialog.show();
                } else if (!this.waitDialog.isShowing()) {
                    this.waitDialog.setMessage(this.getString(R.string.please_wait));
                    this.waitDialog.show();
                }
            }
        } catch (final Throwable p2) {
            AppUtils.logException(p2);
            p2.printStackTrace();
        }
    }

    /**
     * On the first call it builds a horizontal, initially indeterminate dialog that cannot be
     * cancelled. A hidden dialog gets the new message and a fresh Cancel button before showing
     * again. A visible dialog only changes its message and keeps its earlier Cancel listener. b
     * reaches CancelDownloadListener: true for the video zip, false for the resource zip.
     */
    public final void showDownloadDialog(final String message, final boolean b) {
        try {
            if (AppUtils.isActivityAlive(this)) {
                if (this.downloadDialog == null) {
                    this.downloadDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    this.downloadDialog.setMessage(message);
                    this.downloadDialog.setProgressStyle(1);
                    this.downloadDialog.setIndeterminate(true);
                    this.downloadDialog.setCancelable(false);
                    // -2 is the dialog's negative button slot, used here for Cancel.
                    this.downloadDialog.setButton(-2, (CharSequence) "Cancel", new CancelDownloadListener(this, b, 0));
                    this.downloadDialog.show();
                } else if (!this.downloadDialog.isShowing()) {
                    this.downloadDialog.setMessage((CharSequence) message);
                    this.downloadDialog.setButton(-2, (CharSequence) "Cancel", new CancelDownloadListener(this, b, 1));
                    this.downloadDialog.show();
                } else {
                    this.downloadDialog.setMessage((CharSequence) message);
                }
            }
        } catch (final Throwable p3) {
            AppUtils.logException(p3);
            p3.printStackTrace();
        }
    }
}
