package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.videobackground.new_ui.VideoBackgroundActivityPortrait;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorFragment extends BaseFragment implements View.OnClickListener, PickerListener, BackgroundListener, Player.Listener, ConsentListener, AnimationListener {
    public ClipboardManager clipboardManager;
    public boolean hasSavedState;
    public ClipData clipData;

    public final WatermarkDialogListener eventBus;
    public final LayerBinder layerBinder;
    public final FontHelper fontHelper;
    public ModuleConfig adManager;
    public TextJson selectedLayer;
    public ShapeLayerJson colorSetting;
    public StickerJson scaleLayer;
    public BackgroundConfig backgroundConfig;
    public AudioJson audioData;
    public Bitmap previewBitmap;
    public Bitmap cropBitmap;
    public String backgroundImagePath;
    public int opacityValue;
    public float rotationAngle;
    public float rotationInput;
    public float scaleInput;
    public int layerIndex;
    public ImagePicker colorsSource;
    public float canvasWidth;
    public float canvasHeight;
    public ImagePicker backgroundSource;
    public Activity activity;
    public DraftData draftData;
    public Bitmap overlayBitmap;
    public HashMap extraArgs;
    public Float aspectRatioWidth;
    public Float aspectRatioHeight;
    public ArrayList backgroundVideoList;
    public boolean hasChanges2;
    public String lottieJsonText;
    public final int orientation;
    public ArrayList assetList;
    public int pendingIndex;
    public int lastFrame;
    public int frameIndex;
    public int frameRate;
    public FrameLayout backgroundColorView;

    public LottieAnimationView backgroundAnimationView;  //for animation background only
    public LottieAnimationView lottieView;
    public StyledPlayerView playerView;
    public ImageView backgroundImage;
    public LinearLayout adContainer;
    public ImageView closeButtonImage;
    public String audioName;
    public ImageView musicButton;

    public ImageView playButton2;
    public ExoPlayer player;
    public ExoPlayer exoPlayer;
    public long audioDurationMilliSec;
    public double audioDurationSec;
    public String audioNameTag;
    public ImageView playButton;
    public ImageView adImageView;
    public int pickerStyle;
    public int frameCount;
    public FrameLayout backgroundContainer;
    public int animatedVideoLoadCount;


    public int dialogShownCount;
    public float maxYOffset;
    public float lastSliderValue;

    @Override
    public final void setOpacityValue(final int n) {
        this.opacityValue = n;
        final TextJson selectedLayer = this.selectedLayer;
        // Opacity is stored on every call, but it is applied to the text layer only when it is
        // above 10.
        if (selectedLayer != null && selectedLayer.getOpacity() != null && this.opacityValue > 10) {
            this.setLayerOpacity(this.opacityValue, true);
        }
    }

    public final void restartPlayback() {
        if (this.hasSavedState) {
            final Player player = this.player;
            if (player != null) {
                player.seekTo(0L);
                this.player.play();
            }
        }
        // audioName must be non-null here, because isEmpty is called on it directly, unlike the
        // null check in removeAudio.
        if (!this.audioName.isEmpty()) {
            final ExoPlayer exoPlayer = this.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.seekTo(0L);
                this.exoPlayer.setPlayWhenReady(true);
            }
        }
        LottieAnimationView backgroundAnimationView;
        // The background animation is restarted only after its composition has loaded.
        if ((backgroundAnimationView = this.backgroundAnimationView) != null && backgroundAnimationView.getComposition() != null) {
            this.backgroundAnimationView.k();
        }
        final LottieAnimationView lottieView;
        if ((lottieView = this.lottieView) != null) {
            lottieView.k();
        }
        final ImageView playButton2;
        if ((playButton2 = this.playButton2) != null) {
            playButton2.setImageResource(R.drawable.ic_play_new_blue);
        }
    }


    @Override
    public final void setSampleOpacityFromSlider(final float n) {
        // The slider value is truncated to an int before it is stored as pickerStyle and applied.
        this.applyPickerStyle(this.pickerStyle = (int) n, true);
    }


    @Override
    public final void setRotationAngle(final float n) {
        // Angles outside 0 to 360 inclusive are ignored without updating any field.
        if (n >= 0.0f && n <= 360.0f) {
            this.setRotation(n, true);
        }
    }

    public final void startAudio(String musicPath) {
        // Audio is prepared only when a foreground animation exists, since its duration sets
        // audioDurationSec.
        if (this.lottieView != null) {
            // The animation length in seconds is duration / |speed| / 1000. A 6000 ms composition
            // at speed -2 gives 3.0 s. Math.abs keeps reverse playback positive, and a speed of 0
            // yields Infinity.
            final double n = this.lottieView.getDuration() / Math.abs(this.lottieView.getSpeed()) / 1000.0;
            this.audioDurationSec = n;
            ExoPlayer exoPlayer;
            this.exoPlayer = (exoPlayer = new ExoPlayer.Builder(this.activity).build());
            if (exoPlayer != null) {
                exoPlayer.clearMediaItems();
                final MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(FileUtil.getFile(musicPath))).build();
                this.exoPlayer.setMediaItem(mediaItem);
                this.exoPlayer.prepare();
                final ImageView musicButton = this.musicButton;
                if (musicButton != null) {
                    musicButton.setVisibility(View.VISIBLE);
                }
                // The music icon switches to its "on" state only when the new player's volume is
                // above zero.
                if (this.exoPlayer.getVolume() > 0.0f) {
                    final ImageView musicButton2 = this.musicButton;
                    if (musicButton2 != null) {
                        musicButton2.setImageResource(R.drawable.ic_music_on_blue);
                    }
                }
            }
        }
    }

    @Override
    public final void setScaleValue(final float n) {
        this.scaleInput = n;
        final StickerJson scaleLayer = this.scaleLayer;
        // Scales of 0.1 or less are stored but not applied, which keeps the sticker from
        // collapsing.
        if (scaleLayer != null && scaleLayer.getScale() != null && this.scaleInput > 0.1f) {
            this.setScale(this.scaleInput, true);
        }
    }


    @Override
    public final void selectTabOne() {
        this.requestPermissionsFor(1);
    }

    public final void removeAudio() {
        final ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.stop(true);
        }
        // The player is always stopped, but the saved audio data is cleared only when a name is
        // set and the duration is nonzero.
        if (this.audioName != null && this.audioName.length() > 0 && this.audioDurationMilliSec != 0L) {
            if (this.audioData != null) {
                this.audioData.setAudioName("");
                this.audioData.setAudioDurationMilliSec(0L);
                this.audioData.setAudioRepeat(false);
                // The cleared audio is saved before the music editor is told, so the editor
                // receives the same state that was persisted.
                this.saveProject("");
                final FragmentActivity activity = this.getActivity();
                if (AppUtils.isActivityAlive(activity) && this.isAdded()) {
                    final MusicEditorFragment musicEditorFragment = (MusicEditorFragment) activity.getSupportFragmentManager().findFragmentByTag(MusicEditorFragment.class.getName());
                    if (musicEditorFragment != null) {
                        final Bundle arguments = new Bundle();
                        // The music editor reads the updated audio under the key "audiojson" with
                        // result code 1.
                        arguments.putSerializable("audiojson", this.audioData);
                        musicEditorFragment.onChildResult(1, arguments);
                    }
                }
            }
        }
    }

    @Override
    public final void openBackgroundEditor2() {
        // Starting the activity needs a live host and an attached fragment, otherwise the call is
        // dropped.
        if (!AppUtils.isActivityAlive(this.activity) || !this.isAdded()) {
            return;
        }
        final Intent intent;
        final Bundle bundle = new Bundle();
        bundle.putInt("orientation", this.orientation);
        bundle.putFloat("sample_height", this.canvasHeight);
        bundle.putFloat("sample_width", this.canvasWidth);
        (intent = new Intent(this.activity, VideoBackgroundActivityPortrait.class)).putExtra("bundle", bundle);
        // The result for this launch comes back under request code 1617. The new activity reads
        // the orientation and sample size from the "bundle" extra.
        this.activity.startActivityForResult(intent, 1617);
    }

    @Override
    public final void onValueChanged(final float n) {
        // Intentionally left empty.
    }

    // Applies the watermark gravity that belongs to the current position.
    public final void updateLayoutGravity() {
        // frameRate holds the watermark position 0 to 4. Every other value falls through to the
        // last branch and is rewritten as 3, so later reads see a valid position.
        final int frameRate = this.frameRate;
        if (frameRate != 0) {
            if (frameRate != 1) {
                if (frameRate != 2) {
                    if (frameRate != 4) {
                        this.frameRate = 3;
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 8.388693E6f);
                        final View playButton = this.playButton;
                        if (playButton != null) {
                            playButton.setLayoutParams(layoutParams);
                        }
                        final View adContainer = this.adContainer;
                        if (adContainer != null) {
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388693));
                        }
                        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams2.gravity = 8388693;
                        final View adImageView = this.adImageView;
                        if (adImageView != null) {
                            adImageView.setLayoutParams(layoutParams2);
                        }
                    } else {
                        this.frameRate = 4;
                        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -1, 17.0f);
                        final View playButton2 = this.playButton;
                        if (playButton2 != null) {
                            playButton2.setLayoutParams(layoutParams3);
                        }
                        final View adContainer2 = this.adContainer;
                        if (adContainer2 != null) {
                            adContainer2.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 17));
                        }
                        final LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams4.gravity = 17;
                        final View adImageView2 = this.adImageView;
                        if (adImageView2 != null) {
                            adImageView2.setLayoutParams(layoutParams4);
                        }
                    }
                } else {
                    this.frameRate = 2;
                    final LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -1, 8.388691E6f);
                    final View playButton3 = this.playButton;
                    if (playButton3 != null) {
                        playButton3.setLayoutParams(layoutParams5);
                    }
                    final View adContainer3 = this.adContainer;
                    if (adContainer3 != null) {
                        adContainer3.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388691));
                    }
                    final LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams6.gravity = 8388691;
                    final View adImageView3 = this.adImageView;
                    if (adImageView3 != null) {
                        adImageView3.setLayoutParams(layoutParams6);
                    }
                }
            } else {
                this.frameRate = 1;
                final LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -1, 8.388661E6f);
                final View playButton4 = this.playButton;
                if (playButton4 != null) {
                    playButton4.setLayoutParams(layoutParams7);
                }
                final View adContainer4 = this.adContainer;
                if (adContainer4 != null) {
                    adContainer4.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388661));
                }
                final LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams8.gravity = 8388661;
                final View adImageView4 = this.adImageView;
                if (adImageView4 != null) {
                    adImageView4.setLayoutParams(layoutParams8);
                }
            }
        } else {
            this.frameRate = 0;
            final LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-1, -1, 8.388659E6f);
            final View playButton5 = this.playButton;
            if (playButton5 != null) {
                playButton5.setLayoutParams(layoutParams9);
            }
            final View adContainer5 = this.adContainer;
            if (adContainer5 != null) {
                adContainer5.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388659));
            }
            final LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams10.gravity = 8388691;
            final View adImageView5 = this.adImageView;
            if (adImageView5 != null) {
                adImageView5.setLayoutParams(layoutParams10);
            }
        }
    }

    @Override
    public final void resetLayout() {
        this.setLayerAlpha(0);
    }

    @Override
    public final void setAudioRepeat(final boolean audioRepeat, final boolean b) {
        // The repeat flag is saved in the audio data only when b is set, but the player's repeat
        // mode is updated either way.
        if (this.audioData != null) {
            this.audioData.setAudioRepeat(audioRepeat);
            if (b) {
                this.saveProject("");
            }
        }
        if (audioRepeat) {
            final ExoPlayer exoPlayer = this.exoPlayer;
            if (exoPlayer != null) {
                // In ExoPlayer, 2 is REPEAT_MODE_ALL and 0 is REPEAT_MODE_OFF.
                exoPlayer.setRepeatMode(2);
            }
        } else {
            final ExoPlayer exoPlayer2 = this.exoPlayer;
            if (exoPlayer2 != null) {
                exoPlayer2.setRepeatMode(0);
            }
        }
        // The player is paused and then restarted from zero so the new repeat mode applies to a
        // fresh pass and stays in step with the animation.
        if (b) {
            this.pausePlayback();
            this.restartPlayback();
        }
    }

    public final void applyWatermarkLayout(final ExportResolutions resolutions) {
        final ImageView adImageView = this.adImageView;
        if (adImageView != null) {
            // The watermark image is hidden while the container is resized for export.
            adImageView.setVisibility(View.GONE);
        }
        // The watermark size is scaled by lastFrame/layerIndex horizontally and
        // frameIndex/frameCount vertically, so layerIndex and frameCount must be nonzero.
        // Multiplying before dividing keeps precision: width 200 with 1080/1920 gives 216000/1920
        // = 112.
        final int n = (int) (resolutions.getWatermarkWidth() * this.lastFrame / this.layerIndex);
        final int n2 = (int) (resolutions.getWatermarkHeight() * this.frameIndex / this.frameCount);
        final View playButton = this.playButton;
        if (playButton != null) {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(n, n2));
        }
        final View backgroundColorView = this.backgroundColorView;
        if (backgroundColorView != null) {
            backgroundColorView.setLayoutParams(new FrameLayout.LayoutParams((int) resolutions.getWidth(), (int) resolutions.getHeight()));
        }
        final BackgroundConfig backgroundConfig = this.backgroundConfig;
        // Only background type 1 with a gradient is redrawn. Gradient types are 0 linear, 1 radial
        // and 2 sweep, and other types leave the view unchanged.
        if (backgroundConfig != null && backgroundConfig.getBackgroundType() != null && this.backgroundConfig.getBackgroundType() == 1 && this.backgroundConfig.getBackgroundGradient() != null) {
            final GradientColor backgroundGradient = this.backgroundConfig.getBackgroundGradient();
            if (backgroundGradient != null && backgroundGradient.getColorList() != null && backgroundGradient.getColorList().length > 0 && backgroundGradient.getGradientType() != null) {
                if (backgroundGradient.getGradientType() == 0) {
                    final GradientDrawer drawer = GradientDrawer.linearGradient();
                    drawer.setAngle(backgroundGradient.getAngle());
                    drawer.setColors(AppUtils.colorStringsToInts(backgroundGradient.getColorList()));
                    drawer.applyTo(this.backgroundColorView);
                } else if (backgroundGradient.getGradientType() == 1) {
                    // A non-positive radius is replaced with 100 and written back into the
                    // gradient object, so it also changes the saved configuration.
                    if (backgroundGradient.getGradientRadius() <= 0.0f) {
                        backgroundGradient.setGradientRadius(100.0f);
                    }
                    if (backgroundGradient.getGradientRadius() != 0.0f && backgroundGradient.getGradientRadius() > 0.0f) {
                        // The radius is a percentage of the shorter output side. At 1080x1920 and
                        // radius 50, the shader radius is 50 * 1080 / 100 = 540.
                        final float n3 = (resolutions.getWidth() > resolutions.getHeight()) ? resolutions.getHeight() : resolutions.getWidth();
                        final GradientDrawer radialDrawer = GradientDrawer.radialGradient(backgroundGradient.getGradientRadius() * n3 / 100.0f);
                        radialDrawer.setColors(AppUtils.colorStringsToInts(backgroundGradient.getColorList()));
                        radialDrawer.applyTo(this.backgroundColorView);
                    }
                } else if (backgroundGradient.getGradientType() == 2) {
                    final GradientDrawer sweepDrawer = GradientDrawer.sweepGradient();
                    sweepDrawer.setAngle(backgroundGradient.getAngle());
                    sweepDrawer.setColors(AppUtils.colorStringsToInts(backgroundGradient.getColorList()));
                    sweepDrawer.applyTo(this.backgroundColorView);
                }
            }
        }
        // Uses the same position-to-gravity mapping as updateLayoutGravity, but with the scaled
        // size. Unknown positions get bottom-end here without the field being normalised.
        final int frameRate = this.frameRate;
        if (frameRate != 0) {
            if (frameRate != 1) {
                if (frameRate != 2) {
                    if (frameRate != 4) {
                        final View adContainer = this.adContainer;
                        if (adContainer != null) {
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388693));
                        }
                    } else {
                        final View adContainer2 = this.adContainer;
                        if (adContainer2 != null) {
                            adContainer2.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 17));
                        }
                    }
                } else {
                    final View adContainer3 = this.adContainer;
                    if (adContainer3 != null) {
                        adContainer3.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388691));
                    }
                }
            } else {
                final View adContainer4 = this.adContainer;
                if (adContainer4 != null) {
                    adContainer4.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388661));
                }
            }
        } else {
            final View adContainer5 = this.adContainer;
            if (adContainer5 != null) {
                adContainer5.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388659));
            }
        }
    }

    @Override
    public final void setShapeRotation(final float n) {
        this.rotationAngle = n;
        final ShapeLayerJson colorSetting = this.colorSetting;
        // The angle is stored even when negative, but only non-negative angles are applied.
        if (colorSetting != null && colorSetting.getRotate() != null && this.rotationAngle >= 0.0f) {
            this.applyShapeRotation(this.rotationAngle, true);
        }
    }

    @Override
    public final void setBackgroundGradient(final GradientColor gradientColor) {
        if (gradientColor != null) {
            this.applyGradientBackground(gradientColor);
        }
    }


    @Override
    public final void selectTabZero() {
        this.requestPermissionsFor(0);
    }

    public final void updateLayerColor(final BackgroundVideo backgroundVideo, final boolean b) {
        try {
            final ArrayList backgroundVideoList = this.backgroundVideoList;
            // A null video or an empty list does nothing, and applyLayerColor is not called
            // either. Only the first list item with a matching layer name gets the new colour.
            if (backgroundVideoList != null && backgroundVideoList.size() > 0 && backgroundVideo != null) {
                for (BackgroundVideo item : (ArrayList<BackgroundVideo>) this.backgroundVideoList) {
                    if (item.getLayerName().equals(backgroundVideo.getLayerName())) {
                        item.setColor(backgroundVideo.getColor());
                        break;
                    }
                }
                this.applyLayerColor(backgroundVideo, b);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void setOpacityLevel(final int opacityValue) {
        this.opacityValue = opacityValue;
        final ShapeLayerJson colorSetting = this.colorSetting;
        // Shape opacity is applied only below 100. The value is still stored in opacityValue,
        // which is shared with the text-layer setter.
        if (colorSetting != null && colorSetting.getOpacity() != null && this.opacityValue < 100) {
            this.setLayerOpacity(this.opacityValue, true);
        }
    }

    @Override
    public final void resetTransform() {
        if (this.selectedLayer != null) {
            this.setStrokeColor(-21, this.selectedLayer, true);
            this.setStrokeWidth(0.0f, this.selectedLayer, true);
        }
    }

    public final void parseAssets(final JSONObject jsonObject) {
        try {
            final JSONArray jsonArray = jsonObject.getJSONArray("assets");
            if (jsonArray != null) {
                // Every entry must carry id, e, h, w, p and u. A missing field throws
                // JSONException, which ends the loop and keeps the entries added so far. Entries
                // are appended, so assetList must be non-null and is never cleared here.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final AssetJson assetJson = new AssetJson();
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    jsonObject2.getString("id");
                    assetJson.setId(jsonObject2.getString("id"));
                    assetJson.setE(jsonObject2.getInt("e"));
                    assetJson.setH(jsonObject2.getInt("h"));
                    assetJson.setW(jsonObject2.getInt("w"));
                    assetJson.setP(jsonObject2.getString("p"));
                    assetJson.setU(jsonObject2.getString("u"));
                    this.assetList.add(assetJson);
                }
            }
            if (this.assetList != null && this.assetList.size() > 0) {
                for (AssetJson assetJson : (ArrayList<AssetJson>) this.assetList) {
                    assetJson.toString();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public final void onLayerChanged(final BackgroundVideo backgroundVideo) {
        this.updateLayerColor(backgroundVideo, true);
    }


    public final void applyBackgroundImage(final String backgroundImagePath, final int patternType, final BackgroundConfig backgroundConfig) {
        if (backgroundImagePath != null && !backgroundImagePath.isEmpty() && backgroundConfig != null) {
            // The path and size go into shared EditorState before drawing, so the texture tab can
            // read them even if drawing is skipped.
            EditorState.patternImagePath = backgroundImagePath;
            EditorState.patternSize = patternType;
            final Paint paint = new Paint(1);
            if (this.cropBitmap != null && !this.cropBitmap.isRecycled()) {
                this.cropBitmap.getWidth();
                this.cropBitmap.getHeight();
                switch (patternType) {
                    // Pattern sizes 1 to 5 map to tile edges of 87, 170, 260, 350 and 430 px. Any
                    // other value leaves the paint without a shader, so drawPaint fills the
                    // preview with the paint's default colour.
                    case 5: {
                        final Bitmap m = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 430.0f, 430.0f);
                        if (m != null) {
                            paint.setShader(new BitmapShader(m, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 4: {
                        final Bitmap m2 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 350.0f, 350.0f);
                        if (m2 != null) {
                            paint.setShader(new BitmapShader(m2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 3: {
                        final Bitmap m3 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 260.0f, 260.0f);
                        if (m3 != null) {
                            paint.setShader(new BitmapShader(m3, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 2: {
                        final Bitmap m4 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 170.0f, 170.0f);
                        if (m4 != null) {
                            paint.setShader(new BitmapShader(m4, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 1: {
                        final Bitmap m5 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 87.0f, 87.0f);
                        if (m5 != null) {
                            paint.setShader(new BitmapShader(m5, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            if (this.canvasHeight != 0.0f && this.canvasWidth != 0.0f) {
                // A new canvas-sized bitmap is created on every call. Both canvas dimensions must
                // be nonzero, and they are truncated to whole pixels.
                this.previewBitmap = Bitmap.createBitmap((int) this.canvasWidth, (int) this.canvasHeight, Bitmap.Config.ARGB_8888);
                if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
                    final Canvas canvas = new Canvas(this.previewBitmap);
                    canvas.drawPaint(paint);
                    // Clearing this flag stops restartPlayback from seeking and replaying the
                    // background video player once a pattern image is shown.
                    this.hasSavedState = false;
                    if (this.playerView != null) {
                        this.playerView.setVisibility(View.GONE);
                    }
                    if (this.backgroundAnimationView != null) {
                        this.backgroundAnimationView.setVisibility(View.GONE);
                        this.backgroundAnimationView.f();
                        this.backgroundAnimationView.clearAnimation();
                        this.backgroundAnimationView.m();
                        this.backgroundAnimationView.l();
                    }
                    if (this.backgroundImage != null) {
                        this.backgroundImage.setVisibility(View.VISIBLE);
                        this.backgroundImage.setImageBitmap(this.previewBitmap);
                    }
                }
            }

            // The remaining steps only sync the texture tab of an open background editor. Each
            // lookup that finds nothing returns quietly, after the preview has already been drawn.
            if (!AppUtils.isActivityAlive(this.getActivity())) {
                return;
            }
            final FragmentManager supportFragmentManager;
            if ((supportFragmentManager = this.getActivity().getSupportFragmentManager()) == null) {
                return;
            }
            final BackgroundEditorFragment backgroundEditorFragment;
            if ((backgroundEditorFragment = (BackgroundEditorFragment) supportFragmentManager.findFragmentByTag(BackgroundEditorFragment.class.getName())) == null) {
                return;
            }
            if (!AppUtils.isActivityAlive(backgroundEditorFragment.getActivity())) {
                return;
            }
            final FragmentManager childFragmentManager;
            if ((childFragmentManager = backgroundEditorFragment.getChildFragmentManager()) == null) {
                return;
            }
            final BackgroundTextureFragment textureFragment;
            if ((textureFragment = (BackgroundTextureFragment) childFragmentManager.findFragmentByTag(BackgroundTextureFragment.class.getName())) != null) {
                try {
                    textureFragment.refreshTextureSelection();
                    if (textureFragment.patternSeekBar != null) {
                        // The seek bar is moved to the size just stored in EditorState, so the tab
                        // shows the applied pattern size.
                        textureFragment.setPatternProgress(EditorState.patternSize);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void setRotationValue(final float rotationInput) {
        this.rotationInput = rotationInput;
        final TextJson selectedLayer = this.selectedLayer;
        // Negative rotations are stored in rotationInput but not applied to the layer.
        if (selectedLayer != null && selectedLayer.getRotate() != null && this.rotationInput >= 0.0f) {
            this.applyStickerRotation(this.rotationInput, true);
        }
    }


    @Override
    public final void onAdClosed2() {
        if (AppUtils.isActivityAlive(this.activity) && this.isAdded()) {
            // The ad is shown only while the host activity is alive and the fragment is attached.
            AdMobManager.getInstance().show(this, this.activity);
        }
    }

    public final void applySolidBackground(final int n, final int backgroundType, final boolean b) {
        // A solid colour replaces any video, image or animation background, so all three views are
        // hidden before the colour is set.
        this.hasSavedState = false;
        if (this.playerView != null) {
            this.playerView.setVisibility(View.GONE);
        }
        if (this.backgroundImage != null) {
            this.backgroundImage.setVisibility(View.GONE);
        }
        if (this.backgroundAnimationView != null) {
            this.backgroundAnimationView.setVisibility(View.GONE);
            this.backgroundAnimationView.f();
            this.backgroundAnimationView.clearAnimation();
            this.backgroundAnimationView.m();
            this.backgroundAnimationView.l();
        }
        if (this.backgroundConfig != null) {
            this.backgroundConfig.setBackgroundType(backgroundType);
            // Only the RGB part is stored and alpha is dropped, so 0xFF3366CC is saved as
            // "#3366CC" and 0x803366CC gives the same string.
            this.backgroundConfig.setBackgroundSolidColor(String.format("#%06X", 0xFFFFFF & n));
            if (this.backgroundColorView != null) {
                this.backgroundColorView.setBackgroundColor(n);
            }
        }
        // Saving is optional so callers can preview a colour without persisting it.
        if (b) {
            this.saveProject("");
        }
        // Syncing the colour tab of the background editor is skipped when the activity or any
        // fragment along the chain is missing.
        if (!AppUtils.isActivityAlive(this.getActivity())) {
            return;
        }
        final FragmentManager supportFragmentManager;
        if ((supportFragmentManager = this.getActivity().getSupportFragmentManager()) == null) {
            return;
        }
        final BackgroundEditorFragment backgroundEditorFragment;
        if ((backgroundEditorFragment = (BackgroundEditorFragment) supportFragmentManager.findFragmentByTag(BackgroundEditorFragment.class.getName())) == null) {
            return;
        }
        if (!AppUtils.isActivityAlive(backgroundEditorFragment.getActivity())) {
            return;
        }
        final FragmentManager childFragmentManager;
        if ((childFragmentManager = backgroundEditorFragment.getChildFragmentManager()) == null) {
            return;
        }
        final BackgroundColorFragment2 backgroundColorFragment2;
        if ((backgroundColorFragment2 = (BackgroundColorFragment2) childFragmentManager.findFragmentByTag(BackgroundColorFragment2.class.getName())) != null) {
            backgroundColorFragment2.setSelectedColor(n);
        }
    }
}
