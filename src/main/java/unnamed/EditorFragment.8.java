package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.user_guide.UserGuideEditorActivity;
import com.ui.view.MyCardViewNew;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Editor screen: routes toolbar clicks, drives the preview players and Lottie views, and gates
 * saving behind the premium checks. It is registered as the listener for its own preview player.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ClickHandler, BackgroundEditListener, Player.Listener, ExoListener, ActivityResultHandler {

    public Activity activity;
    public Analytics debugLogger;
    public int reEditId;
    public boolean toolsPanelOpen;
    public boolean hasChanges2;
    public BottomSheetBehavior bottomSheetBehavior;
    public MyCardViewNew cardView;
    public LinearLayoutCompat bottomBar, audioToolLayout, exportButton, panelContainer;
    public boolean hasSavedState;

    public boolean isLayoutReady;
    public boolean isSampleVisible;
    public boolean hasToolOpened;
    public ExoPlayer exoPlayer;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public AnimationUpdate valueCallback;
    public ImageTransformer animationTask;
    public ProjectRepository renderer;
    public AnimationData imageLoader;
    public PointSetting gestureTask;
    public String projectId;
    public HashMap extraArgs;
    public AudioData audioData;
    public LottieAnimationView lottieView;
    public FrameLayout backgroundContainer;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public LinearLayout bottomSheetView;
    public SpeedData speedConfig;
    public BackgroundData backgroundConfig;
    public ImageView adImageView, addStickerImage, addTextImage, backImage, cropButton, deleteImage, duplicateImage, flipButton, musicButton, playButton, playButton2, rotateButton;
    public FrameLayout backgroundColorView;
    public ImageSource backgroundSource;
    public String backgroundUrl;
    public ImageSource colorsSource;
    public int selectedIndex = -1;
    public String pickerTitle;
    public ImageView closeButtonImage;
    public LinearLayout seekBarLayout;
    public RecyclerView layerRecyclerView;
    public TextView currentTimeText;
    public TextView durationText;
    public SeekBar seekBar;
    public View contentView;
    public String videoPath;

    public boolean pendingRestore;

    public long audioDurationMilliSec;
    public String audioName;
    public String audioNameTag;
    public int animatedVideoLoadCount;
    public float baseScale;
    public AdManager2 adManager;
    public LinearLayout adContainer;

    /**
     * Tool buttons open their tool only once that tool's config exists, so a tap before loading
     * does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackground:
                if (this.backgroundConfig != null) {
                    Bundle bundle = new Bundle();
                    // Each tool reads its config under its own key. The indexes passed to
                    // showToolFragment are 4 for background, 5 for music and 6 for speed.
                    bundle.putSerializable("backgroundjson", this.backgroundConfig);
                    showToolFragment(4, bundle);
                }
                break;
            case R.id.btnClose:
                // Guarded so the back flow never runs against a finished activity or a detached
                // fragment.
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    handleBackPress(this.activity);
                }
                break;
            case R.id.btnCloseLayer:
                // Acts only while hasChanges2 is true. It hides the sheet and then calls
                // animateToolsPanel(false).
                if (hasChanges2) {
                    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    animateToolsPanel(!this.hasChanges2);
                }
                break;
            case R.id.btnInfo:
                // Disabled before the guide opens so a quick second tap cannot start it twice.
                // DelayedAction code 1 is posted 100 ms later.
                this.duplicateImage.setEnabled(false);
                new Handler().postDelayed(new DelayedAction(this, 1), 100);
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    startActivity(new Intent(activity, UserGuideEditorActivity.class));
                }
                break;
            case R.id.btnLayer:
                // Opening from hidden resets hasChanges2, so the panel call below always gets
                // true. From any other sheet state it gets the inverse of the current flag.
                if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    this.hasChanges2 = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
                animateToolsPanel(!this.hasChanges2);
                break;
            case R.id.btnMusic:
                if (this.audioData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("audiojson", audioData);
                    showToolFragment(5, bundle);
                }
                break;
            // isLayoutReady serves as the mute flag here: true means muted at volume 0. The flag
            // and the icon change only when exoPlayer exists, so they stay in step with the real
            // volume.
            case R.id.btnMusicOnOff:
                if (this.isLayoutReady) {
                    try {
                        if (this.exoPlayer != null) {
                            this.isLayoutReady = false;
                            this.exoPlayer.setVolume(1.0f);
                            if (this.musicButton != null) {
                                this.musicButton.setImageResource(R.drawable.ic_music_on_blue);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    try {
                        if (this.exoPlayer != null) {
                            this.isLayoutReady = true;
                            this.exoPlayer.setVolume(0.0f);
                            if (this.musicButton != null) {
                                this.musicButton.setImageResource(R.drawable.ic_music_off_blue);
                            }
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                break;
            case R.id.btnSave:
                // Save state is reset on every tap, before any premium check can return early.
                this.pendingRestore = false;
                EditorSettings.isSaving = false;
                // Disabled first so a second tap cannot start another save flow. DelayedAction
                // code 0 is posted 100 ms later.
                this.deleteImage.setEnabled(false);
                new Handler().postDelayed(new DelayedAction(this, 0), 100);
                if (!PremiumManager.getInstance().isPremium()) {
                    BackgroundData backgroundJ = this.backgroundConfig;
                    // Only a gradient background (type 1) is checked. Every other background type
                    // goes on to the watermark step.
                    if (backgroundJ != null && backgroundJ.getBackgroundType() != null && this.backgroundConfig.getBackgroundType().intValue() == 1 && this.backgroundConfig.getBackgroundGradient() != null) {
                        GradientData gradientsJ = this.backgroundConfig.getBackgroundGradient();
                        if (gradientsJ != null) {
                            gradientsJ.getIsFree();
                            // An isFree value of 1 means free. Any other value stops the save
                            // here.
                            if (gradientsJ.getIsFree().intValue() != 1) {
                                // Premium gradients are blocked for free users: show the purchase prompt instead of saving
                                if (this.adManager != null) {
                                    AlertDialogHandle dialog = (AlertDialogHandle) this.adManager.dialog;
                                    // Returns while a prompt is already showing, so repeated taps
                                    // never stack dialogs.
                                    if (dialog != null && dialog.isShowing() || !AppUtils.isContextAlive(this.activity) || !isAdded()) {
                                        return;
                                    }
                                    AdManager2 adManager2 = this.adManager;
                                    String msgStr = getString(R.string.purchase_text_custom_gradients);
                                    Activity activity2 = (Activity) adManager2.activity;
                                    try {
                                        if (AppUtils.isContextAlive(activity2)) {
                                            View view2 = LayoutInflater.from(activity2).inflate(R.layout.dialog_premium_feature, null);
                                            LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.layoutPremium);
                                            LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(R.id.btnPremium);
                                            TextView textView = (TextView) view2.findViewById(R.id.txtPurchaseNote);
                                            TextView textView2 = (TextView) view2.findViewById(R.id.btnNotNow);
                                            ImageView imageView = (ImageView) view2.findViewById(R.id.btnCloseDialog);
                                            textView.setText(msgStr);
                                            // Picks an index from 0 to 24, so premiumBackgrounds
                                            // must hold at least 25 drawables. A shorter list
                                            // throws, is caught below, and no prompt appears.
                                            int nextInt = new Random().nextInt(25);
                                            linearLayout.setBackground((Drawable) ((ArrayList) adManager2.premiumBackgrounds).get(nextInt));
                                            ThemedDialogBuilder builder = new ThemedDialogBuilder(activity2, android.R.style.Theme_Material_Light_Dialog_Alert);
                                            builder.setView(view2);
                                            // Not cancelable and, below, not closed by outside
                                            // taps, so it closes only through its own buttons.
                                            builder.setCancelable(false);
                                            adManager2.dialog = builder.create();
                                            if (((AlertDialogHandle) adManager2.dialog).getWindow() != null) {
                                                ((AlertDialogHandle) adManager2.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            linearLayout2.setOnClickListener(new PurchaseClickListener(adManager2));
                                            textView2.setOnClickListener(new DialogClickListener(adManager2, 0));
                                            imageView.setOnClickListener(new DialogClickListener(adManager2, 1));
                                            ((AlertDialogHandle) adManager2.dialog).setCanceledOnTouchOutside(false);
                                            ((AlertDialogHandle) adManager2.dialog).show();
                                            return;
                                        }
                                        return;
                                    } catch (Throwable th3) {
                                        th3.printStackTrace();
                                        return;
                                    }
                                }
                                // Without an ad manager the save is still cancelled, just with no
                                // prompt.
                                return;
                            }
                        }
                    }
                }
                // Playback stops before any dialog or export step, so the export starts from a
                // paused state.
                pausePlayback();
                // Free users go no further here. Export continues only through the watermark
                // dialog's listener.
                if (!PremiumManager.getInstance().isPremium()) {
                    if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                        AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create("", "Would you like to remove watermark?", "Yes", "No");
                        dialogBuilder.listener = new WatermarkDialogListener(this);
                        Dialog dialog2 = dialogBuilder.build(this.activity);
                        if (dialog2 != null) {
                            dialog2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33 and up goes straight to the export options. Older versions first request
                // permissions under code 3.
                if (Build.VERSION.SDK_INT >= 33) {
                    showExportOptionsDialog();
                } else {
                    requestPermissionsFor(3);
                }
                break;
            case R.id.btnSpeed:
                if (this.speedConfig != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("speedjson", speedConfig);
                    showToolFragment(6, bundle2);
                }
                break;
            case R.id.btnVideoTutorial:
                if (this.debugLogger != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("source", TutorialVideoFragment2.class.getName());
                    this.debugLogger.logEvent2("btnVideoTutorial", bundle3);
                }
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    Intent intent = new Intent(this.activity, BaseFragmentTutorialVideoActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 5);
                    startActivity(intent);
                }
                break;
            case R.id.btnWaterMarkClose:
            case R.id.layWaterMark:
                openWithSource("editor_watermark");
                break;
            case R.id.layoutFHostFront:
                // Tapping the canvas opens the layer panel only when no sample is shown and no
                // tool is open.
                if (!this.isSampleVisible && !this.hasToolOpened) {
                    if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        this.hasChanges2 = false;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    }
                    animateToolsPanel(!this.hasChanges2);
                    break;
                }
                break;
            case R.id.videoPlayPause:
                if (this.lottieView != null) {
                    // When this check is true, playback pauses and the rest of the case is
                    // skipped.
                    if (this.lottieView.e.g()) {
                        pausePlayback();
                        return;
                    }
                    // The background video resumes only after hasSavedState is set, and only if
                    // the player still exists.
                    if (this.hasSavedState && player != null) {
                        player.play();
                    }
                    // audioName is set in onCreate, so it is non-null here. Music restarts only
                    // when a track path is present.
                    if (!this.audioName.isEmpty() && exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                    }

                    if (backgroundAnimationView != null && backgroundAnimationView.getComposition() != null) {
                        backgroundAnimationView.n();
                    }
                    if (lottieView != null) {
                        lottieView.n();
                    }
                    if (playButton2 != null) {
                        playButton2.setImageResource(R.drawable.ic_play_new_blue);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        InputStream inputStream = null;
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the animation duration after recreation. It falls back to 1000 ms if the
            // key is missing.
            EditorSettings.animDuration = bundle.getLong("video_anim_duration", 1000L);
        }
        StringBuilder dirBuilder = new StringBuilder().append(FileUtils.getDirectory(this.activity, ATMApplication.outputFolder));
        String str = File.separator;
        String str2 = PathStrings.join(dirBuilder, str, "audio");
        Context context = this.activity;
        StringBuilder sb = new StringBuilder();
        String str3;
        // The audio folder is created only while the activity is alive. Otherwise the folder part
        // of the path is left empty.
        if (AppUtils.isContextAlive(context)) {
            File file = new File(str2);
            if (!file.exists()) {
                file.getName();
                file.mkdirs();
            }
            str3 = file.getAbsolutePath();
        } else {
            str3 = "";
        }
        String concatPath = StringUtils.concatPath(sb, str3, str, "HappyStrummin.mp3");
        File file2 = new File(concatPath);
        // Copy the bundled default track from the assets into the audio folder
        try {
            // The bundled track is copied on every creation and overwrites any earlier copy. A
            // failure is only logged, and audioName still points at the target path.
            inputStream = context.getAssets().open("audio" + str + "HappyStrummin.mp3");
            OutputStream fileOutputStream = new FileOutputStream(file2.getAbsoluteFile());
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // Closes the input again when the copy failed partway. A second close after a normal
            // finish does no harm.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        this.audioName = file2.getAbsolutePath();
        // A fixed 61 s (61000 ms) for the bundled track. It is not measured from the copied file.
        this.audioDurationMilliSec = 61000L;
        String dataDir = FileUtils.getDirectory(this.activity, ATMApplication.dataFolder);
        this.audioNameTag = new File(dataDir, "audio.txt").getAbsolutePath();
        if (!PremiumManager.getInstance().isPremium()) {
            PremiumManager.getInstance().isPremium();
            // The rewarded ad is preloaded only for free users and only if none is loaded yet.
            // This registers the fragment, which onDestroy undoes.
            if (AdManager.getInstance() != null && !AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        } else {
            PremiumManager.getInstance().isPremium();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // -1 means no project is being re-edited.
            this.reEditId = arguments.getInt("re_edit_id", -1);
            this.gestureTask = (PointSetting) arguments.getSerializable("sample_video_json_obj");
            this.projectId = arguments.getString("sample_img");
            if (gestureTask != null) {
                gestureTask.toString();
            }
        }
        int editId = this.reEditId;
        // Loads the card only when renderer, valueCallback and animationTask are all already set.
        if (editId != -1 && this.renderer != null) {
            if (this.valueCallback != null && this.animationTask != null) {
                this.animationTask = this.valueCallback.loadCardById(editId);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_editor_new, viewGroup, false);
        this.cardView = (MyCardViewNew) inflate.findViewById(R.id.layoutFHostFront);
        this.adContainer = (LinearLayout) inflate.findViewById(R.id.layWaterMark);
        this.playButton = (ImageView) inflate.findViewById(R.id.imgWaterMark);
        this.adImageView = (ImageView) inflate.findViewById(R.id.btnWaterMarkClose);
        this.layerRecyclerView = (RecyclerView) inflate.findViewById(R.id.layerListView);
        this.contentView = inflate.findViewById( R.id.toolTipView);
        this.deleteImage = (ImageView) inflate.findViewById(R.id.btnSave);
        this.flipButton = (ImageView) inflate.findViewById(R.id.btnCloseLayer);
        this.bottomBar = (LinearLayoutCompat) inflate.findViewById(R.id.btnLayer);
        this.audioToolLayout = (LinearLayoutCompat) inflate.findViewById(R.id.btnBackground);
        this.panelContainer = (LinearLayoutCompat) inflate.findViewById(R.id.btnMusic);
        this.exportButton = (LinearLayoutCompat) inflate.findViewById(R.id.btnSpeed);
        this.addTextImage = (ImageView) inflate.findViewById(R.id.btnUndo);
        this.addStickerImage = (ImageView) inflate.findViewById(R.id.btnRedo);
        this.duplicateImage = (ImageView) inflate.findViewById(R.id.btnInfo);
        this.seekBarLayout = (LinearLayout) inflate.findViewById(R.id.layLayers);
        this.cropButton = (ImageView) inflate.findViewById(R.id.btnCopy);
        this.rotateButton = (ImageView) inflate.findViewById(R.id.btnClose);
        this.backgroundContainer = (FrameLayout) inflate.findViewById(R.id.layoutEditorContainer);
        this.backImage = (ImageView) inflate.findViewById(R.id.btnVideoTutorial);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linearLayoutDraggable);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.relLayoutDraggable);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate.findViewById(com.google.android.material.R.id.coordinator);
        // The background container starts hidden.
        this.backgroundContainer.setVisibility(View.GONE);
        this.lottieView = (LottieAnimationView) inflate.findViewById(R.id.animationView);
        this.backgroundColorView = (FrameLayout) inflate.findViewById(R.id.frameLayout2);
        this.backgroundAnimationView = (LottieAnimationView) inflate.findViewById(R.id.animationViewBg);
        this.backgroundImage = (ImageView) inflate.findViewById(R.id.bgImageView);
        this.playerView = (StyledPlayerView) inflate.findViewById(R.id.videoPlayerView);
        // The preview player is built here and tied to the view lifetime. REPEAT_MODE_ALL loops
        // the preview, and adding this fragment as listener routes the player's callbacks,
        // including the cues below, to it.
        player = new ExoPlayer.Builder(this.baseContext).build();
        this.playerView.setPlayer(player);
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.addListener(this);
        this.backgroundAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.playButton2 = (ImageView) inflate.findViewById(R.id.videoPlayPause);
        this.musicButton = (ImageView) inflate.findViewById(R.id.btnMusicOnOff);
        this.currentTimeText = (TextView) inflate.findViewById(R.id.txtStartTime);
        this.durationText = (TextView) inflate.findViewById(R.id.txtEndTime);
        this.seekBar = (SeekBar) inflate.findViewById(R.id.sbPlayer);
        this.closeButtonImage = (ImageView) inflate.findViewById(R.id.bgSampleImgView);
        this.bottomSheetView = (LinearLayout) inflate.findViewById(R.id.linearLay);

        return inflate;
    }

    /**
     * Both cue overloads only forward to CueHelper.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        CueHelper.handleCues(this, cueGroup);
    }

    @Override
    public final void onCues(List list) {
        CueHelper.handleCueList(this, list);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the ad callbacks registered in onCreate so they cannot reach a destroyed
        // fragment.
        AdManager.getInstance().removeCallbacks();
        // Stopped before release. The player is not set back to null.
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
        this.animatedVideoLoadCount = 0;
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
        // Both Lottie references are nulled after teardown, so later click handling skips them
        // through its null checks.
        if (this.lottieView != null) {
            this.lottieView.f();
            this.lottieView.m();
            this.lottieView.l();
            this.lottieView.clearAnimation();
            this.lottieView = null;
        }
        if (this.backgroundAnimationView != null) {
            this.backgroundAnimationView.f();
            this.backgroundAnimationView.m();
            this.backgroundAnimationView.l();
            this.backgroundAnimationView.clearAnimation();
            this.backgroundAnimationView = null;
        }
        // Cleared and nulled so the map is not kept alive with the fragment.
        if (this.extraArgs != null) {
            this.extraArgs.clear();
            this.extraArgs = null;
        }
        releaseResources();
    }

}
