/*
 * Routes many unrelated callbacks through one class: an int type fixed at construction and an
 * untyped target object hold all state. Each callback casts target to the class it needs, such as
 * a fragment, activity, set, byte buffer, Kotlin function or list, before acting on it. Only
 * onClick and onDismiss branch on type; every other callback relies on the caller having paired it
 * with a matching target, and a mismatch ends in ClassCastException. The constructors set up that
 * pairing: the int constructor creates the target itself, and the others store a given object, a
 * billing query's data or a Kotlin function.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class TaggedCallback implements LoadCallback3, ItemListener,
        StatusListener, ChoiceListener, Callback, Action2, com.bumptech.glide.load.Option.CacheKeyUpdater, CorruptionCallback,
        android.widget.PopupWindow.OnDismissListener, ColorChangeListener, AdDisplayListener, SeekBarListener, RangeChangeListener,
        WebMessageListenerBoundaryInterface {
    /**
     * Selects behavior in onClick and onDismiss, and in the int constructor decides which target
     * gets created.
     */
    public final int type;
    /**
     * Either state owned by this instance or the object a callback acts on; its runtime class must
     * match whichever callback the instance is registered for.
     */
    public Object target;

    /**
     * Type 19 gets an 8-byte buffer, room for exactly one long, for update. Type 20 leaves target
     * null. Every other value gets an empty LinkedHashSet for removeItem.
     */
    public TaggedCallback(int n) {
        this.type = n;

        switch (type) {
            case 20:
                break;
            case 19:
                target = ByteBuffer.allocate(8);
                break;
            default:
                target = new LinkedHashSet<Object>();

        }
    }

    /**
     * Stores any object under any type code; the caller must choose a pair that the later callback
     * can cast.
     */
    public TaggedCallback(Object target, int id) {
        this.type = id;

        this.target = target;
    }

    /**
     * Type 9 keeps what query.zza() returns, which getFirstProductId later reads as a list.
     */
    public TaggedCallback(com.android.billingclient.api.QueryProductDetailsParams query) {
        this.type = 9;

        this.target = query.zza();
    }

    /**
     * Type 12: checkNotNull rejects a null function before it is stored for apply.
     */
    public TaggedCallback(kotlin.jvm.functions.Function1 produceNewData) {
        this.type = 12;
        kotlin.jvm.internal.Intrinsics.checkNotNull(produceNewData, "produceNewData");

        this.target = produceNewData;
    }

    /**
     * Shared empty body that makes onDone and onCancel no-ops.
     */
    private void noop() { }

    /**
     * Type 2 handles a two-button dialog. Every other type treats which as a list position in a
     * source chooser for a BackgroundImageFragment.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String cameraPath = null;
        switch (this.type) {
            case 2:
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any other
                // value, such as the neutral button, does nothing here.
                if (which != -2) {
                    if (which == -1) {
                        dialog.cancel();
                        ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) this.target;
                        try {
                            if (ActivityValidator.isActivityValid(activity)) {
                                // Opens this app's details page in system settings; the activity
                                // receives the outcome under request code 123.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                activity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                } else {
                    dialog.cancel();
                }
                return;
            default:
                // Every type other than 2 lands here, so target must be a BackgroundImageFragment.
                BackgroundImageFragment fragment = (BackgroundImageFragment) this.target;
                if (which != 0) {
                    // 1 = pick from gallery
                    if (which == 1 && ActivityValidator.isActivityValid(fragment.hostActivity)) {
                        // The picker is stored on the fragment and fully configured (callback,
                        // single image, no crop) before pick() starts it.
                        ImagePicker galleryPicker = new ImagePicker(fragment.hostActivity, 1);
                        fragment.galleryPicker = galleryPicker;
                        galleryPicker.callback = fragment.adCallback;
                        galleryPicker.allowMultiple = false;
                        galleryPicker.shouldCrop = false;
                        galleryPicker.pick();
                    }
                } else if (ActivityValidator.isActivityValid(fragment.hostActivity)) {
                    // 0 = take a photo with the camera
                    if (!fragment.hostActivity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        fragment.showSnackbar("Your device doesn't support camera");
                    } else {
                        ImagePicker cameraPicker = new ImagePicker(fragment.hostActivity, 0);
                        fragment.cameraPicker = cameraPicker;
                        cameraPicker.callback = fragment.adCallback;
                        cameraPicker.allowMultiple = false;
                        cameraPicker.shouldCrop = false;
                        try {
                            // If takePicture throws, cameraPath stays null, so imagePath is
                            // overwritten with null and any earlier path is lost.
                            cameraPath = cameraPicker.takePicture();
                        } catch (PickerException exception) {
                            exception.printStackTrace();
                            // The null check reads the picker's callback, which was set from
                            // fragment.adCallback just above, so it guards the object that is
                            // actually called.
                            if (cameraPicker.callback != null) {
                                fragment.adCallback.onTextChanged(exception.getMessage());
                            }
                        }
                        fragment.imagePath = cameraPath;
                    }
                }
                return;
        }
    }

    /**
     * Whatever code n arrives becomes the result code of the ProfileInstallReceiver held in
     * target.
     */
    public void onResult(int n, Object object) {

        if (n == 6 || n == 7 || n == 8) {
            Throwable throwable = (Throwable) object;
        }

        ((ProfileInstallReceiver) this.target).setResultCode(n);
    }

    /**
     * Debounces clicks: the first call sets clickLocked and, when both handler and unlockRunnable
     * exist, posts the unlock 500 ms later; calls made while locked are dropped entirely. With b
     * true it shows an info dialog for the video; with b false it stores the video as selected and
     * either opens it or goes through AdMobManager.
     */
    public void onVideoLoaded(boolean b, StockVideo playListVideoItem) {
        HostFragment stockVidHostFragment = (HostFragment) this.target;
        if (!stockVidHostFragment.clickLocked) {
            stockVidHostFragment.clickLocked = true;
            if (stockVidHostFragment.handler != null && stockVidHostFragment.unlockRunnable != null) {
                stockVidHostFragment.handler.postDelayed(stockVidHostFragment.unlockRunnable, 500L);
            }
            if (b) {
                int n = HostFragment.TAG_ID;
                ErrorMessages.log();


                try {
                    // The dialog needs a non-null StockVideo and an available network; otherwise
                    // nothing is shown, though the click lock has still been set.
                    if (playListVideoItem instanceof StockVideo
                            && NetworkUtils.isAvailable(stockVidHostFragment.activity)
                            && playListVideoItem != null) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(stockVidHostFragment.activity, com.calnodor.animation.video.maker.R.style.obStockVidCustomDialogStyle);
                        View inflate = stockVidHostFragment.getLayoutInflater().inflate(com.calnodor.animation.video.maker.R.layout.ob_stock_vid_info_dialog, null);
                        builder.setView(inflate);
                        builder.setCancelable(false);
                        stockVidHostFragment.txtSource = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.txtSource);
                        stockVidHostFragment.txtBy = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.txtBy);
                        stockVidHostFragment.recyclerTags = (RecyclerView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.txtTag);
                        TextView btnClose = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.btnClose);
                        // Tags are split at commas together with any surrounding whitespace, so
                        // "nature , sky,sea" gives [nature, sky, sea]. Spaces before the first tag
                        // or after the last one are kept.
                        ArrayList<String> list = new ArrayList<String>(Arrays.asList(playListVideoItem.getTags().split("\\s*,\\s*")));
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the tags scroll in a
                        // single row.
                        stockVidHostFragment.recyclerTags.setLayoutManager(new LinearLayoutManager(stockVidHostFragment.activity, 0, false));
                        stockVidHostFragment.tagAdapter = new StockItemAdapter(list, 1, 1);
                        stockVidHostFragment.recyclerTags.setAdapter(stockVidHostFragment.tagAdapter);
                        stockVidHostFragment.tagAdapter.notifyDataSetChanged();
                        stockVidHostFragment.txtBy.setText(playListVideoItem.getUser());
                        stockVidHostFragment.txtSource.setText("Pixabay");
                        TextView userVideoLink = stockVidHostFragment.txtBy;
                        // OR-ing 8 (Paint.UNDERLINE_TEXT_FLAG) underlines the text while keeping
                        // its other paint flags.
                        userVideoLink.setPaintFlags(userVideoLink.getPaintFlags() | 8);
                        TextView sourceVideoLink = stockVidHostFragment.txtSource;
                        sourceVideoLink.setPaintFlags(sourceVideoLink.getPaintFlags() | 8);
                        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                        // The one-element array is handed to all three click listeners, so they
                        // share the same dialog reference.
                        androidx.appcompat.app.AlertDialog[] alertDialogArray = new androidx.appcompat.app.AlertDialog[]{alertDialog};
                        alertDialog.show();
                        ((androidx.appcompat.app.AlertDialog) alertDialog).setCancelable(false);
                        stockVidHostFragment.tagAdapter.extra = new ActivityCallbackAdapter(stockVidHostFragment, 0);
                        stockVidHostFragment.txtBy.setOnClickListener(new SnackbarAction(
                                stockVidHostFragment, 16, playListVideoItem, alertDialogArray
                        ));
                        stockVidHostFragment.txtSource.setOnClickListener(new OnClickDispatcher(
                               25, stockVidHostFragment, alertDialogArray
                        ));
                        btnClose.setOnClickListener(new DialogCloseListener(alertDialogArray, 3));
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                // selectedVideo is replaced even with null, but only a non-null video goes on to
                // be opened or to reach the ad path.
                stockVidHostFragment.selectedVideo = playListVideoItem;
                if (playListVideoItem != null) {
                    ErrorMessages.log();

                    // Premium users open the video at once. Others need a network, and then
                    // showInterstitialAd is called with the fragment as listener; offline, nothing
                    // more happens.
                    if (StockVideoManager.getInstance().isPremiumUser) {
                        stockVidHostFragment.openSelectedVideo();
                    } else if (NetworkUtils.isAvailable(stockVidHostFragment.activity)) {
                        AdMobManager.getInstance().showInterstitialAd(stockVidHostFragment.activity, stockVidHostFragment, AdEvent.INSIDE_EDITOR, false);
                    }
                }
            }
        }
    }

    public void onDone() {
        this.noop();
    }

    public void onCancel() {
        this.noop();
    }

    /**
     * Only type 0 acts: it clears the shared search text first and then reloads the
     * ChildPickerFragment in target. Other types ignore the dismissal.
     */
    @Override
    public void onDismiss() {

        switch (this.type) {
            case 0:
                AppState.getInstance().setSearchText("");
                String tag = ChildPickerFragment.TAG;
                ((ChildPickerFragment) this.target).reload();
        }
    }

    /**
     * Hands the datastore corruption to the type-12 Kotlin function and returns whatever that
     * function returns.
     */
    @Override
    public Object apply(androidx.datastore.core.CorruptionException error) {

        return ((kotlin.jvm.functions.Function1) this.target).invoke(error);
    }

    /**
     * Position n is ignored and p1 must be a GradientColor; without a gradient listener the click
     * is dropped.
     */
    @Override
    public void onItemClick(int n, Object p1) {
        GradientFragment gradientFragment = (GradientFragment) this.target;
        GradientColor p = (GradientColor) p1;
        if (gradientFragment.listener != null) {
            gradientFragment.listener.onGradientChanged(p);

        }
    }

    /**
     * A new adapter is built for each message, and target must be a
     * WebViewCompat.WebMessageListener.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler invoWebMessage, Uri uri, boolean isMainFrame, InvocationHandler invoReplyProxy) {
        // androidx.webkit's own adapter wraps the ports, payload and reply proxy for the listener.
        new androidx.webkit.internal.WebMessageListenerAdapter((androidx.webkit.WebViewCompat.WebMessageListener) this.target)
                .onPostMessage(view, invoWebMessage, uri, isMainFrame, invoReplyProxy);
    }

    @Override
    public void onProgressChanged(float f) {
    }

    /**
     * Reports the two boundary features this listener handles, in a new array on each call.
     */
    @Override
    public String[] getSupportedFeatures() {

       return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. The tick i is posted together with code 12 and this instance.
     */
    public void onTick(int i) {
        new Handler().post(new PostRunnable(i, 12, this));
    }

    /**
     * Feeds the salt into the digest, then the long as 8 bytes; for the value 1 those bytes are 00
     * 00 00 00 00 00 00 01, because ByteBuffer is big-endian by default. The shared type-19 buffer
     * is locked because position and putLong change it. A null obj fails on unboxing.
     */
    @Override
    public void update(byte[] salt, Object obj, MessageDigest messageDigest) {

        Long l = (Long) obj;
        messageDigest.update(salt);
        synchronized (this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    /**
     * With b false it opens a preview activity for the image. With b true and a non-null image it
     * shows an info dialog like onVideoLoaded's, but without the click lock.
     */
    @Override
    public void onFinished(boolean b, StockImage dataNew) {

        ChildPickerFragment childPickerFragment = (ChildPickerFragment) this.target;
        if (!b) {
            // The extras carry the image, the fragment's orientation and is_from_five_img set to
            // 1, and they travel inside the intent under the key bundle.
            Bundle extras = new Bundle();
            extras.putSerializable("stockObj", dataNew);
            extras.putInt("orientation", childPickerFragment.orientation);
            extras.putInt("is_from_five_img", 1);
            String tag = ChildPickerFragment.TAG;
            CoroutineLauncher.log();

            // Orientation 2 picks the landscape preview, and any other value falls through to
            // portrait. Both report back under PREVIEW_REQUEST_CODE.
            if (childPickerFragment.orientation == 2) {
                dataNew.getId();
                CoroutineLauncher.log();

                Intent intent = new Intent(childPickerFragment.activity, ObStockImgPreviewLandscapeActivity.class);
                intent.putExtra("bundle", extras);
                childPickerFragment.startActivityForResult(intent, ChildPickerFragment.PREVIEW_REQUEST_CODE);
                return;
            }
            dataNew.getId();
            CoroutineLauncher.log();
            Intent intent2 = new Intent(childPickerFragment.activity, ObStockImgPreviewPortraitActivity.class);
            intent2.putExtra("bundle", extras);
            childPickerFragment.startActivityForResult(intent2, ChildPickerFragment.PREVIEW_REQUEST_CODE);
        }
        else if (dataNew != null) {
            // Built like the video dialog, except that the tag adapter's last argument is 0 here
            // and 1 there.
            try {
                dataNew.toString();
                CoroutineLauncher.log();
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(childPickerFragment.activity, com.calnodor.animation.video.maker.R.style.obStockImgCustomDialogStyle);
                View inflate = childPickerFragment.getLayoutInflater().inflate(com.calnodor.animation.video.maker.R.layout.ob_stock_img_info_dialog, null);

                alertDialog.setView(inflate);
                alertDialog.setCancelable(false);
                childPickerFragment.txtSource = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.txtSource);
                childPickerFragment.txtBy = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.txtBy);
                childPickerFragment.recyclerTags = (RecyclerView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.txtTag);
                TextView textView = (TextView) inflate.findViewById(com.calnodor.animation.video.maker.R.id.btnClose);
                ArrayList<String> list = new ArrayList<String>(Arrays.asList(dataNew.getTags().split("\\s*,\\s*")));

                childPickerFragment.recyclerTags.setLayoutManager(new LinearLayoutManager(childPickerFragment.activity, 0, false));
                childPickerFragment.tagAdapter = new StockItemAdapter(list, 1, 0);
                childPickerFragment.recyclerTags.setAdapter(childPickerFragment.tagAdapter);
                childPickerFragment.txtBy.setText(dataNew.getUser());
                childPickerFragment.txtSource.setText("Pixabay");
                childPickerFragment.txtBy.setPaintFlags(childPickerFragment.txtBy.getPaintFlags() | 8);
                childPickerFragment.txtSource.setPaintFlags(childPickerFragment.txtSource.getPaintFlags() | 8);
                androidx.appcompat.app.AlertDialog alertDialog2 = alertDialog.create();
                androidx.appcompat.app.AlertDialog[] alertDialogArray = {alertDialog2};
                ((androidx.appcompat.app.AlertDialog) alertDialog2).show();
                ((androidx.appcompat.app.AlertDialog) alertDialog2).setCancelable(false);
                // All three listeners share the one-element dialog array.
                childPickerFragment.tagAdapter.extra = new ActionHandler2(childPickerFragment, 28, alertDialogArray, false);
                childPickerFragment.txtBy.setOnClickListener(new SnackbarAction(childPickerFragment, 13, dataNew, alertDialogArray));
                childPickerFragment.txtSource.setOnClickListener(new OnClickDispatcher(14, childPickerFragment, alertDialogArray));
                textView.setOnClickListener(new DialogCloseListener(alertDialogArray, 0));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Reads only the first state's value, truncated to int: 24.9 becomes 24 and, like any value
     * off the five steps, is ignored. Each step reports its level together with the fragment's
     * currentItem, and nothing happens without a listener.
     */
    @Override
    public void onSeekBarAttached(RangeSeekBar bar) {
        // the seek bar steps 0, 25, 50, 75 and 100 map to levels 1 to 5
        int value = (int) bar.getRangeSeekBarState()[0].value;
        StepSeekFragment fragment = (StepSeekFragment) this.target;
        if (value != 0) {
            if (value != 25) {
                if (value != 50) {
                    if (value != 75) {
                        if (value == 100) {
                            if (fragment.listener != null) {
                                fragment.listener.onLevelChanged(5, fragment.currentItem);
                            }
                        }
                    } else {
                        if (fragment.listener != null) {
                            fragment.listener.onLevelChanged(4, fragment.currentItem);
                        }
                    }
                } else {
                    if (fragment.listener != null) {
                        fragment.listener.onLevelChanged(3, fragment.currentItem);
                    }
                }
            } else {
                if (fragment.listener != null) {
                    fragment.listener.onLevelChanged(2, fragment.currentItem);
                }
            }
        } else {
            if (fragment.listener != null) {
                fragment.listener.onLevelChanged(1, fragment.currentItem);
            }
        }
    }

    /**
     * Passes the color int on unchanged, or drops it when no listener is set.
     */
    @Override
    public void onColorChanged(int i) {
        ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
        if (colorPickerFragment.listener != null) {
            colorPickerFragment.listener.onColorSelected(i);
        }
    }

    public void onPrepared() {
        // target is a SpecialEffectsController.Operation of fragment 1.4.1 (package-private):
        // cancelling its signal cancels the operation.
        CommonUtils.callLibrary(this.target, "cancel");
    }

    /**
     * Synchronized on this instance. target is the LinkedHashSet from the int constructor, and
     * removing a subscriber that is not there changes nothing.
     */
    public synchronized void removeItem(Object subscriber) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.target;
        linkedHashSet.remove(subscriber);
    }

    /**
     * The visibility is changed only when it differs, and nothing happens without a progress
     * view.
     */
    public void setProgressVisible(boolean active) {
      SearchFragment searchFragment = (SearchFragment) this.target;
      if (searchFragment.progressView != null) {
         if (active) {
            if (searchFragment.progressView.getVisibility() != View.VISIBLE) {
              searchFragment.progressView.setVisibility(View.VISIBLE);
            }
         } else if (searchFragment.progressView.getVisibility() != View.GONE) {
            searchFragment.progressView.setVisibility(View.GONE);
         }
      }

   }

    @Override
    public void onItemChecked(int n, Boolean b) {
    }

    @Override
    public void onItemClick(int n, String string) {
    }

    /**
     * A null tag is ignored. With isFromFive 0 it returns the tag to the caller with result code
     * 199 and closes; with 1 it stores the tag on the StockVideoManager, opens the video list for
     * the orientation and closes; any other value does nothing.
     */
    public void onSuccess(String string) {
        if (string != null) {
            ObStockVidPreviewPortraitActivity activity = (ObStockVidPreviewPortraitActivity) this.target;

            if (activity.isFromFive == 0) {
                int tagId = ObStockVidPreviewPortraitActivity.TAG_ID;
                Logger4.debug("ObStockVidPreviewPortra", "isFromFive: 0");
                Intent intent = new Intent();
                intent.putExtra("stockTag", string);
                activity.setResult(199, intent);
                activity.finish();
            } else if (activity.isFromFive == 1) {
                int tagId = ObStockVidPreviewPortraitActivity.TAG_ID;
                Logger4.debug("ObStockVidPreviewPortra", "isFromFive: 1");
                Bundle extras = new Bundle();
                extras.putInt("orientation", activity.orientation);
                extras.putString("stockTag", string);

                (StockVideoManager.getInstance()).setStockTag(string);
                Intent intent3;
                // Here orientation 1 means portrait and every other value means landscape, unlike
                // onFinished, which tests for 2.
                if (activity.orientation == 1) {
                    intent3 = new Intent(activity, ObStockVidListPortraitActivity.class);
                } else {
                    intent3 = new Intent(activity, ObStockVidListLandscapeActivity.class);
                }
                intent3.putExtra("bundle", extras);
                activity.startActivity(intent3);
                activity.finish();
            }
        }
    }

    /**
     * target must be the list stored by the type-9 constructor; an empty list throws
     * IndexOutOfBoundsException.
     */
    public String getFirstProductId() {
        return ((com.android.billingclient.api.QueryProductDetailsParams.Product) ((java.util.List) this.target).get(0)).zza();
    }
}
