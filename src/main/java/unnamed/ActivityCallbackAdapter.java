/*
 * Routes many unrelated framework and library callbacks through one object. The
 * constructor-supplied kind chooses the behaviour in the few methods that branch on it. target
 * holds the object that each method casts to and acts on, such as an activity, fragment, view,
 * Glide buffer pool or Resources. Most methods ignore kind and assume target has the type they
 * cast to, so a wrong pairing fails with a ClassCastException only when that callback fires. The
 * flows cover settings-opening dialogs, stock image hand-offs, video crop export and trim updates,
 * billing dialog results, font catalog merging, Glide stream encoding and menu panel events.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.calnodor.animation.video.maker.R;
import com.ui.search_template.activity.SearchResultActivity;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import com.bumptech.glide.load.Options;


public final class ActivityCallbackAdapter implements Provider2, RefreshListener, Observer, ResultListener, Callback2, LoadCallback3, StringCallback, SuspendCallback, IndexListener, Action2, DataProvider, ExportListener, OnCompleteListener, com.bumptech.glide.load.model.ModelLoaderFactory, ClickCallback, AdapterListener, DialogListener, ButtonListener, androidx.appcompat.view.menu.MenuBuilder.Callback, com.bumptech.glide.load.Encoder, SubPanelListener {
   /**
    * Selector read by only three methods: onClick (0, 9, otherwise the default), onSuccess (7,
    * otherwise the default) and onItemClick (23 only); every other method ignores it.
    */
   public final int kind;
   /**
    * Object the callbacks act on; each method casts it to its own expected type, so it must match
    * the role chosen by kind or by the caller.
    */
   public Object target;

   /**
    * Leaves target null, so such an instance suits only callbacks that never read target, such as
    * noop, onDismiss, onMenuItemSelected and teardown.
    */
   public ActivityCallbackAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * Wraps the view for kind 20 and chooses the holder by platform level: from API 30 a
    * WindowInsetsHolder whose view field is also set, below that an ActionHandler; both receive
    * the extra argument 18.
    */
   public ActivityCallbackAdapter(View view) {
      this.kind = 20;
      if (Build.VERSION.SDK_INT >= 30) {
         WindowInsetsHolder holder = new WindowInsetsHolder(view, 18);
         holder.view = view;
         this.target = holder;
      } else {
         this.target = new ActionHandler(view, 18);
      }
   }

   /**
    * Kind 20 for callers that already hold a WindowInsetsController: the holder gets a null view
    * and keeps only the controller.
    */
   public ActivityCallbackAdapter(WindowInsetsController controller) {
      this.kind = 20;
      WindowInsetsHolder holder = new WindowInsetsHolder(null, 18);
      holder.controller = controller;
      this.target = holder;
   }

   /**
    * General form; the caller is responsible for pairing kind with a target of the right type.
    */
   public ActivityCallbackAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Handles a two-button dialog: which == -1 (BUTTON_POSITIVE) cancels it and opens this app's
    * system details page via APPLICATION_DETAILS_SETTINGS for a result; -2 (BUTTON_NEGATIVE) only
    * cancels; any other value does nothing. The request code tells onActivityResult which flow
    * returned: 101 for kind 0, 123 for kind 9, 1502 otherwise.
    */
   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            if (which != -2) {
               if (which == -1) {
                  if (dialog != null) {
                     dialog.cancel();
                  }
                  String tag = ObFontMainActivity.TAG;
                  ObFontMainActivity activity = (ObFontMainActivity) this.target;
                  try {
                     // Settings open only when this check on the activity passes; a throw from the
                     // check or from startActivityForResult is printed and swallowed, and the
                     // dialog stays cancelled.
                     if (FileUtils3.isPermissionGranted(activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 101);
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            return;
         case 9:
            if (which != -2) {
               if (which == -1) {
                  // Unlike the other branches, kind 9 calls cancel without a null check, so dialog
                  // must be non-null here.
                  dialog.cancel();
                  int requestCode = ObStockVidPreviewLandscapeActivity.REQUEST_CODE;
                  ObStockVidPreviewLandscapeActivity activity = (ObStockVidPreviewLandscapeActivity) this.target;
                  try {
                     if (ActivityValidator.isValid(activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 123);
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else {
               dialog.cancel();
            }
            return;
         default:
            if (which != -2) {
               if (which == -1) {
                  if (dialog != null) {
                     dialog.cancel();
                  }
                  // Default kind: target is a CameraPermissionTask. The liveness check uses the
                  // task's activity, but the task itself starts the request, with code 1502.
                  CameraPermissionTask task = (CameraPermissionTask) this.target;
                  try {
                     if (AppUtils.isContextAlive(task.activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", task.activity.getPackageName(), null));
                        task.startActivityForResult(intent, 1502);
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }
               }
            } else if (dialog != null) {
               dialog.cancel();
            }
            return;
      }
   }

   @Override
   public void noop() {
   }

   /**
    * Receives a chosen stock tag. Kind 7 delivers it from the image preview activity; any other
    * kind writes it into a HostFragment's input field.
    */
   @Override
   public void onSuccess(String stockTag) {
      switch (this.kind) {
         case 7: {
            String tag = ObStockImgPreviewPortraitActivity.className;
            CoroutineLauncher.launch();
            if (stockTag != null) {
               ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) this.target;
               // isFromFiveImg selects the hand-off: 0 returns the tag to the caller with result
               // code 199 and finishes, 1 opens the stock image list with the tag, and any other
               // value does nothing. A null tag skips both after the launch call.
               int launchMode = activity.isFromFiveImg;
               if (launchMode == 0) {
                  CoroutineLauncher.launch();
                  Intent intent = new Intent();
                  intent.putExtra("stockTag", stockTag);
                  activity.setResult(199, intent);
                  activity.finish();
               } else if (launchMode == 1) {
                  CoroutineLauncher.launch();
                  Bundle bundle = new Bundle();
                  bundle.putInt("orientation", activity.getResources().getConfiguration().orientation);
                  bundle.putString("stockTag", stockTag);
                  // Besides travelling in the bundle, the tag is also stored in the shared
                  // AppState before the list opens.
                  AppState.getInstance().setStockTag(stockTag);
                  // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape opens the
                  // landscape list and any other orientation opens the portrait list; both finish
                  // the preview afterward.
                  if (activity.getResources().getConfiguration().orientation == 2) {
                     Intent intent = new Intent(activity, ObStockImgListLandscapeActivity.class);
                     intent.putExtra("bundle", bundle);
                     activity.startActivity(intent);
                     activity.finish();
                  } else {
                     Intent intent = new Intent(activity, ObStockImgListPortraitActivity.class);
                     intent.putExtra("bundle", bundle);
                     activity.startActivity(intent);
                     activity.finish();
                  }
               }
            }
            return;
         }
         default: {
            // Default kind: sets both the fragment's currentText and its input field, then runs
            // refreshState. Any throw, such as one from a null inputField, is printed and
            // swallowed.
            HostFragment fragment = (HostFragment) this.target;
            try {
               fragment.currentText = stockTag;
               fragment.inputField.setText(stockTag);
               EditText inputField = fragment.inputField;
               // Places the cursor after the last character, e.g. at 5 for "hello".
               inputField.setSelection(inputField.getText().length());
               fragment.refreshState();
            } catch (Throwable e) {
               e.printStackTrace();
            }
            return;
         }
      }
   }

   /**
    * Adapts a SuspendFunction2 to the target DataProvider: the function is wrapped in a
    * SuspendWrapper, its emit method is passed on, and the target's return value is returned
    * unchanged.
    */
   @Override
   public Object collect(SuspendFunction2 function, Continuation continuation) {
      SuspendWrapper wrapper = new SuspendWrapper(function, null);
      return ((DataProvider) this.target).collect(wrapper::emit, continuation);
   }

   /**
    * Posting to the results RecyclerView defers the PostRunnable (tagged 13, carrying this
    * adapter) to a later turn of the UI thread's message queue instead of running it inside this
    * callback.
    */
   @Override
   public void onIndexChanged(int index) {
      int offset = SearchResultActivity.NO_OFFSET;
      ((SearchResultActivity) this.target).resultsRecycler.post(new PostRunnable(index, 13, this));
   }

   /**
    * Export outcome from the crop activity: 0 restores the controls and continues, 255 only clears
    * exportState, and any other code hides the progress but leaves exportState and the buttons as
    * they are.
    */
   @Override
   public void onExportResult(int result) {
      VideoCropActivity activity = (VideoCropActivity) this.target;
      if (result == 0) {
         View saveButton = activity.saveButton;
         if (saveButton != null) {
            saveButton.setEnabled(true);
         }
         View cancelButton = activity.cancelButton;
         if (cancelButton != null) {
            cancelButton.setEnabled(true);
         }
         activity.exportState = 0;
         System.currentTimeMillis();
         View progressText = activity.progressText;
         if (progressText != null) {
            progressText.setVisibility(View.INVISIBLE);
            // The percentage label is reset to 0% while it is hidden, so a later export starts its
            // display from zero.
            activity.progressText.setText("0%");
         }
         activity.hideProgress();
         // Premium sessions finish at once with RESULT_OK (-1). Other sessions get an interstitial
         // ad first, but only while the activity is alive, and the activity is passed as both the
         // first and second argument.
         if (SessionManager.getInstance().isPremium()) {
            activity.setResult(-1);
            activity.finish();
         } else if (AppUtils.isContextAlive(activity)) {
            AdMobManager.getInstance().showInterstitialAd(activity, activity, AdEvent.INSIDE_EDITOR, false);
         }
      } else {
         if (result != 255) {
            activity.hideProgress();
            return;
         }
         activity.exportState = 0;
      }
   }

   /**
    * Receives thumb offsets measured from the visible window and makes them absolute by adding
    * scrollOffsetMs. E.g. offsets 2000 and 7000 ms with a scroll of 10000 ms give start 12000 and
    * end 17000, and the current position jumps to the start.
    */
   public void updateTrimRange(long startOffMs, long endOffMs, int rangeTag, ThumbType startOrEnd) {
      VideoTrimmerView trimmerView = (VideoTrimmerView) this.target;
      long scrollOffset = trimmerView.scrollOffsetMs;
      long startPosition = startOffMs + scrollOffset;
      trimmerView.startPositionMs = startPosition;
      trimmerView.currentPositionMs = startPosition;
      long endPosition = trimmerView.endPositionMs = endOffMs + scrollOffset;
      // rangeTag chooses the seek: 0 means none, 1 seeks to the start, and 2 seeks to the end
      // unless the dragged thumb is MIN, in which case it seeks to the start. Any other value also
      // skips seeking.
      if (rangeTag != 0) {
         if (rangeTag != 1) {
            if (rangeTag == 2) {
               int state = VideoTrimmerView.DEFAULT_STATE;
               trimmerView.seekTo((int) (startOrEnd != ThumbType.MIN ? endPosition : startPosition));
            }
         } else {
            int state = VideoTrimmerView.DEFAULT_STATE;
            trimmerView.seekTo((int) startPosition);
         }
      } else {
         int state = VideoTrimmerView.DEFAULT_STATE;
      }

      // Any change to the range stops playback: the video pauses, the button image and progress
      // animation are reset, and periodic position updates stop.
      if (trimmerView.videoView.isPlaying()) {
         trimmerView.videoView.pause();
         trimmerView.playPauseButton.setImageResource(R.drawable.ic_pause_new_blue);
         VideoTrimmerView.stopProgressAnimation(trimmerView);
         trimmerView.stopPositionUpdates();
      }

      // Hides the position marker once the range has changed.
      trimmerView.positionIcon.setVisibility(View.GONE);
      TrimRangeBar rangeBar = trimmerView.rangeBar;
      long startMs = trimmerView.startPositionMs;
      long endMs = trimmerView.endPositionMs;
      // Integer division truncates to whole seconds, e.g. 12999 ms gives 12 and 17000 ms gives 17.
      rangeBar.startSeconds = startMs / 1000L;
      rangeBar.endSeconds = endMs / 1000L;
   }

   /**
    * Plain delegation to the wrapped DataProvider.
    */
   @Override
   public Collector getData() {
      return ((DataProvider) this.target).getData();
   }

   /**
    * Completes the external offer flow for the billing proxy activity. It derives the billing
    * response code from the returned data, reports it to the caller's ResultReceiver, logs a
    * non-success outcome and always finishes the activity.
    */
   @Override
   public void onResult(Object obj) {

      androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
      ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
      Intent data = result.getData();
      // The response code comes from the billing library's helper reading the returned Intent,
      // which ActivityResult may give as null when no data came back.
      int responseCode = com.google.android.gms.internal.play_billing.zze.zzf(data, "ProxyBillingActivityV2").getResponseCode();
      // The receiver is taken from the Intent that started this activity. When it is absent,
      // nobody is notified but the activity still finishes. Extras are sent only when data exists;
      // otherwise a null Bundle is sent.
      ResultReceiver receiver = (ResultReceiver) activity.getIntent().getParcelableExtra("external_payment_dialog_result_receiver");
      if (receiver != null) {
         receiver.send(responseCode, data == null ? null : data.getExtras());
      }
      int resultCode = result.getResultCode();
      // Logged unless both succeeded, meaning result code -1 (RESULT_OK) and response code 0.
      if (resultCode != -1 || responseCode != 0) {
         com.google.android.gms.internal.play_billing.zze.zzk("ProxyBillingActivityV2",
               "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
      }
      activity.finish();
   }

   /**
    * Visibility is set only when it differs, so repeated scroll callbacks with the same value
    * change nothing.
    */
   @Override
   public void setScrollTopVisible(boolean visible) {
      SearchResultActivity activity = (SearchResultActivity) this.target;
      if (visible) {
         if (activity.scrollTopButton.getVisibility() != View.VISIBLE) {
            activity.scrollTopButton.setVisibility(View.VISIBLE);
         }
      } else if (activity.scrollTopButton.getVisibility() != View.GONE) {
         activity.scrollTopButton.setVisibility(View.GONE);
      }
   }

   /**
    * Forwards the previewed color to the fragment's listener with 0 as the second argument;
    * nothing happens when no listener is set.
    */
   @Override
   public void onColorPreview(int color) {
      BackgroundListener listener = ((BackgroundColorFragment) this.target).backgroundListener;
      if (listener != null) {
         listener.onBackgroundColorChanged(color, 0);
      }
   }

   /**
    * Positions 0 to 7 map to 0° through 315° in 45° steps; any other position keeps the previous
    * angle.
    */
   @Override
   public void onAngleSelected(int position, Object obj) {
      int defaultAngle = AudioListFragment.DEFAULT_ANGLE;
      AudioListFragment fragment = (AudioListFragment) this.target;
      switch (position) {
         case 0:
            fragment.angle = 0;
            break;
         case 1:
            fragment.angle = 45;
            break;
         case 2:
            fragment.angle = 90;
            break;
         case 3:
            fragment.angle = 135;
            break;
         case 4:
            fragment.angle = 180;
            break;
         case 5:
            fragment.angle = 225;
            break;
         case 6:
            fragment.angle = 270;
            break;
         case 7:
            fragment.angle = 315;
            break;
         default:
            break;
      }

      // After an earlier call, rotation holds 360 minus the previous angle, so the value passed is
      // the change in angle. E.g. going from 90° (rotation 270) to position 4 gives 270 - (360 -
      // 180) = 90. An unmapped position passes 0.
      AudioListFragment.applyRotation(fragment, fragment.rotation - (360 - fragment.angle));
      int angle = fragment.angle;
      // Stored as 360 minus the angle so the next selection can compute its change. The label
      // shows the angle with a degree sign, e.g. "135°".
      fragment.rotation = 360 - angle;
      TextView angleText = fragment.angleText;
      if (angleText != null) {
         angleText.setText(String.valueOf(angle) + "\u00b0");
      }
   }

   /**
    * Refreshes the selected font family, merges it into the cached font family list and saves that
    * list. Nothing happens unless a family is selected with a non-empty font list and the cached
    * list parses with at least one family.
    */
   @Override
   public void onFontListUpdated() {
      FontSearchFragment fragment = (FontSearchFragment) this.target;
      if (fragment.selectedFontFamily != null && fragment.selectedFontList != null && fragment.selectedFontList.size() > 0) {
         // Reloads the selected family's fonts by its catalog id before the merge.
         fragment.selectedFontFamily.setFontList(FontSearchFragment.loadFontList(fragment, fragment.selectedFontFamily.getCatalogId()));
         FontResponse response = FontSearchFragment.findFontFamilies(fragment, PreferenceStore.getSecondaryInstance().getFontListJson());
         if (response != null && response.getData() != null && response.getData().getFontFamily() != null && CommonUtils.fontFamilyCount(response) > 0) {
            try {
               // Pruning runs only when moveFiles holds entries; any throw during it is printed,
               // and the merge below still runs.
               if (fragment.moveFiles != null && fragment.moveFiles.size() > 0) {
                  FontSearchFragment.logDebug();
                  fragment.moveFiles.size();
                  FontLogger.log();
                  // drop the moved files from the catalog with id 17122018
                  for (FontCatalog catalog : response.getData().getFontFamily()) {
                     if (catalog.getCatalogId().intValue() != 17122018) {
                        continue;
                     }
                     FontSearchFragment.logDebug();
                     FontLogger.log();
                     if (catalog.getFontList() != null && catalog.getFontList().size() > 0) {
                        // Each moved file removes at most the first font whose URL matches it
                        // exactly, so a URL that appears twice in the catalog loses only one entry
                        // per moved file.
                        for (String movedFile : fragment.moveFiles) {
                           FontSearchFragment.logDebug();
                           FontLogger.log();
                           for (int index = 0; index < catalog.getFontList().size(); index++) {
                              FontSearchFragment.logDebug();
                              ((FontItem) catalog.getFontList().get(index)).getFontUrl();
                              FontLogger.log();
                              if (((FontItem) catalog.getFontList().get(index)).getFontUrl().equals(movedFile)) {
                                 catalog.getFontList().remove(index);
                                 FontSearchFragment.logDebug();
                                 FontLogger.log();
                                 break;
                              }
                           }
                        }
                     }
                     // Only the first catalog with that id is pruned.
                     break;
                  }

                  // an emptied catalog is removed
                  for (int index = 0; index < response.getData().getFontFamily().size(); index++) {
                     // The first catalog with that id is dropped when its list is null or empty
                     // and kept otherwise; later catalogs with the same id are not checked.
                     if (((FontCatalog) response.getData().getFontFamily().get(index)).getCatalogId().intValue() == 17122018) {
                        if (((FontCatalog) response.getData().getFontFamily().get(index)).getFontList() != null
                              && ((FontCatalog) response.getData().getFontFamily().get(index)).getFontList().size() != 0) {
                           break;
                        }
                        response.getData().getFontFamily().remove(index);
                        FontSearchFragment.logDebug();
                        FontLogger.log();
                        break;
                     }
                  }
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }

            // Merge: a catalog with the selected family's id gets all its values copied in, after
            // the selected family is marked not corrupted. If no id matches, the selected family
            // is inserted at index 0.
            Iterator<FontCatalog> iterator = response.getData().getFontFamily().iterator();
            while (true) {
               if (!iterator.hasNext()) {
                  response.getData().getFontFamily().add(0, fragment.selectedFontFamily);
                  break;
               }
               FontCatalog catalog = iterator.next();
               // Null entries are skipped. Ids are compared with equals, so equal boxed values
               // match even when they are different objects.
               if (catalog != null && catalog.getCatalogId().equals(fragment.selectedFontFamily.getCatalogId())) {
                  fragment.selectedFontFamily.setCorruptedCatalog(Boolean.FALSE);
                  catalog.setAllValues(fragment.selectedFontFamily);
                  break;
               }
            }

            // The list is saved whether pruning finished or threw.
            FontSearchFragment.saveFontFamilies(fragment, response);
         }
      }
   }

   /**
    * Glide Encoder for InputStream data: copies the stream into file through a 64 KiB buffer
    * borrowed from the target ArrayPool. Returns true only when every byte was written and the
    * output closed; an IOException yields false. The input stream is not closed here.
    */
   @Override
   public boolean encode(Object data, File file, Options options) {
      InputStream stream = (InputStream) data;
      com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.target;
      // The borrowed buffer must go back to the pool; the finally block returns it on both success
      // and failure.
      byte[] buffer = pool.get(65536, byte[].class);
      boolean success = false;
      OutputStream outputStream = null;
      try {
         outputStream = new FileOutputStream(file);
         int read;
         // read returns -1 at end of stream, and each chunk writes only the count read, e.g. a
         // final read of 1200 bytes writes buffer[0..1200).
         while ((read = stream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
         }
         outputStream.close();
         success = true;
      } catch (IOException e) {
      } finally {
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException ignored) {
            }
         }
         pool.put(buffer);
      }
      return success;
   }

   /**
    * Turns a byte progress event into a whole percentage for the category fragment, e.g. 3000 of
    * 12000 bytes gives 25. Multiplying before dividing keeps precision, and totalBytes must be
    * non-zero or the division throws ArithmeticException.
    */
   @Override
   public void handle(StateEvent event) {
      int progress = (int) (event.currentBytes * 100L / event.totalBytes);
      CategoryFragment.updateProgress((CategoryFragment) this.target, progress);
   }

   /**
    * Non-premium users get an upgrade dialog when online and nothing when offline. Premium users
    * with a non-null tag get the same hand-off as onSuccess for kind 7.
    */
   @Override
   public void onFailure(String stockTag) {
      String tag = ObStockImgPreviewPortraitActivity.className;
      CoroutineLauncher.launch();
      boolean isPremium = AppState.getInstance().premium;
      ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) this.target;
      if (!isPremium) {
         CoroutineLauncher.launch();
         if (NetworkChecks.isConnected(activity)) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.obStockImgCustomAlertDialogStyle);
            builder.setCancelable(false);
            View view = activity.getLayoutInflater().inflate(R.layout.ob_stock_img_layout_upgrade_dialog, null);
            builder.setView(view);
            View btnClose = (ImageView) view.findViewById(R.id.btnClose);
            TextView txtTerms = (TextView) view.findViewById(R.id.txtTerms);
            View btnUpgradeNow = (CardView) view.findViewById(R.id.btnUpgradeNow);
            androidx.appcompat.app.AlertDialog dialog = builder.show();
            // The warning text is formatted with the free limit from AppState, e.g. a limit of 5
            // fills the string's placeholder with 5.
            txtTerms.setText(String.format(activity.getString(R.string.obstockimage_unlimited_warn_txt), Integer.valueOf(AppState.getInstance().freeLimit)));
            // The dialog is not cancelable, so these two buttons are the only ways out that this
            // code sets up.
            btnClose.setOnClickListener(new DialogDismissListener(dialog, 3));
            btnUpgradeNow.setOnClickListener(new OnClickDispatcher(19, activity, dialog));
         }
      } else if (stockTag != null) {
         int launchMode = activity.isFromFiveImg;
         if (launchMode == 0) {
            CoroutineLauncher.launch();
            Intent intent = new Intent();
            intent.putExtra("stockTag", stockTag);
            activity.setResult(199, intent);
            activity.finish();
         } else if (launchMode == 1) {
            CoroutineLauncher.launch();
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", activity.getResources().getConfiguration().orientation);
            bundle.putString("stockTag", stockTag);
            AppState.getInstance().setStockTag(stockTag);
            if (activity.getResources().getConfiguration().orientation == 2) {
               Intent intent = new Intent(activity, ObStockImgListLandscapeActivity.class);
               intent.putExtra("bundle", bundle);
               activity.startActivity(intent);
               activity.finish();
            } else {
               Intent intent = new Intent(activity, ObStockImgListPortraitActivity.class);
               intent.putExtra("bundle", bundle);
               activity.startActivity(intent);
               activity.finish();
            }
         }
      }
   }

   /**
    * Activates the fetched config only when the task succeeded; a failed task is ignored.
    */
   @Override
   public void onComplete(Task task) {
      if (task.isSuccessful()) {
         ((ActivationHolder) this.target).config.activate();
      }
   }

   /**
    * Returning false reports the item as not handled here.
    */
   @Override
   public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
      return false;
   }

   /**
    * Keeps the window callback in step with the overflow menu. While the menu is showing, the
    * panel with id 108 is reported closed. Otherwise the panel is prepared with feature 0, and
    * onMenuOpened for 108 follows only if preparation returns true.
    */
   @Override
   public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
      MenuHolder holder = (MenuHolder) this.target;
      boolean overflowMenuShowing = holder.toolbarHolder.toolbar.isOverflowMenuShowing();
      Window.Callback callback = holder.windowCallback;
      if (overflowMenuShowing) {
         callback.onPanelClosed(108, menu);
      } else if (callback.onPreparePanel(0, null, menu)) {
         callback.onMenuOpened(108, menu);
      }
   }

   /** LoadCallback3: none of this adapter's kinds reacts to a dismissed list. */
   @Override
   public void onDismiss() {
   }

   /**
    * Tap on a stock image card. clickHandled makes later taps return early while it stays set;
    * resetRunnable is posted for 500 ms later, but only when both the handler and the runnable
    * exist.
    */
   @Override
   public void onFinished(boolean showInfo, StockImage item) {
      ChildPickerFragment fragment = (ChildPickerFragment) this.target;
      if (!fragment.clickHandled) {
         fragment.clickHandled = true;
         Handler handler = fragment.handler;
         if (handler != null) {
            ClickResetRunnable resetRunnable = fragment.resetRunnable;
            if (resetRunnable != null) {
               handler.postDelayed(resetRunnable, 500L);
            }
         }
         if (showInfo) {
            String tag = ChildPickerFragment.TAG;
            CoroutineLauncher.launch();
            if (item != null) {
               try {
                  item.toString();
                  CoroutineLauncher.launch();
                  // The info dialog is built only when online; a null item skips it, and any throw
                  // while building it is printed.
                  if (NetworkChecks.isConnected(fragment.activity)) {
                     androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.activity, R.style.obStockImgCustomDialogStyle);
                     View view = fragment.getLayoutInflater().inflate(R.layout.ob_stock_img_info_dialog, null);
                     builder.setView(view);
                     builder.setCancelable(false);
                     fragment.txtSource = (TextView) view.findViewById(R.id.txtSource);
                     fragment.txtBy = (TextView) view.findViewById(R.id.txtBy);
                     fragment.tagList = (RecyclerView) view.findViewById(R.id.txtTag);
                     View btnClose = (TextView) view.findViewById(R.id.btnClose);
                     // Tags are split on commas with surrounding whitespace removed, e.g. "sky ,
                     // blue,cloud" gives sky, blue and cloud. They are shown in a horizontal list
                     // (orientation 0).
                     ArrayList tags = new ArrayList<>(Arrays.asList(item.getTags().split("\\s*,\\s*")));
                     fragment.tagList.setLayoutManager(new LinearLayoutManager(fragment.activity, 0, false));
                     StockItemAdapter tagAdapter = fragment.tagAdapter = new StockItemAdapter(tags, 1, 0);
                     fragment.tagList.setAdapter(tagAdapter);
                     fragment.tagAdapter.notifyDataSetChanged();
                     fragment.txtBy.setText(item.getUser());
                     fragment.txtSource.setText("Pixabay");
                     TextView txtBy = fragment.txtBy;
                     // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it keeps the existing
                     // flags and underlines the author and source texts.
                     txtBy.setPaintFlags(txtBy.getPaintFlags() | 8);
                     TextView txtSource = fragment.txtSource;
                     txtSource.setPaintFlags(txtSource.getPaintFlags() | 8);
                     // The dialog sits in a one-element array, and the tag adapter and all three
                     // click listeners receive that array.
                     androidx.appcompat.app.AlertDialog[] dialogs = {builder.create()};
                     dialogs[0].show();
                     dialogs[0].setCancelable(false);
                     fragment.tagAdapter.extra = new ActionHandler2(fragment, 25, dialogs, false);
                     fragment.txtBy.setOnClickListener(new UserClickListener(fragment, 14, item, dialogs));
                     fragment.txtSource.setOnClickListener(new OnClickDispatcher(14, fragment, dialogs));
                     btnClose.setOnClickListener(new DialogCloseListener(dialogs, 1));
                  } else {
                     CoroutineLauncher.launch();
                  }
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }
         } else {
            // The selection is stored even when it is null or when nothing opens.
            fragment.selectedImage = item;
            if (item != null) {
               // Premium users open the image at once. Others get an interstitial ad only when
               // online, with the fragment passed as the second argument; offline non-premium taps
               // open nothing.
               if (AppState.getInstance().premium) {
                  fragment.openSelectedImage();
               } else if (NetworkChecks.isConnected(fragment.activity)) {
                  AdMobManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdEvent.CARD_CLICK, true);
               }
            }
         }
      }
   }

   /**
    * Glide model loader factory: obtains the registered Uri-to-InputStream loader and wraps it in
    * a ResourceLoader bound to the target Resources, so resource models load through that Uri
    * loader.
    */
   @Override
   public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory loader) {
      com.bumptech.glide.load.model.ModelLoader transformer = loader.build(Uri.class, InputStream.class);
      Resources resources = (Resources) this.target;
      return new com.bumptech.glide.load.model.ResourceLoader(resources, transformer);
   }

   /**
    * The dialog passed in is not used; the adapter's own RatingDialog submits its selectedValue
    * and is then dismissed.
    */
   @Override
   public void onFeedbackDialog(RatingDialog dialog) {
      RatingDialog feedbackDialog = (RatingDialog) this.target;
      feedbackDialog.submit(feedbackDialog.selectedValue);
      feedbackDialog.dismiss();
   }

   /**
    * Removes the child at index from the target RecyclerView. When a child exists, it is first
    * reported detached and its animation is cleared. removeViewAt runs even when getChildAt
    * returned null.
    */
   public void removeItemView(int index) {
      RecyclerView recyclerView = (RecyclerView) this.target;
      View child = recyclerView.getChildAt(index);
      if (child != null) {
         recyclerView.onChildDetachedFromWindow(child);
         child.clearAnimation();
      }

      recyclerView.removeViewAt(index);
   }

   /**
    * For this role, a refresh dismisses the target SubPanel.
    */
   @Override
   public void onRefresh() {
      ((SubPanel) this.target).dismissPanel();
   }

   /**
    * Kind 23: a texture tapped in the text tool's texture tab (PatternFragment) becomes the shared
    * selection and goes to its callback at the current size level (ActivityValidator.seekLevel).
    */
   @Override
   public void onItemClick(Object item) {
      if (this.kind == 23) {
         PatternFragment fragment = (PatternFragment) this.target;
         String url = (String) item;
         ActivityValidator.selectedUrl = url;
         fragment.pendingUrl = url;
         // setBackgroundResource(0) removes selectedLayout's background before the adapter redraws
         // with the new URL marked.
         fragment.selectedLayout.setBackgroundResource(0);
         fragment.adapter.setSelectedUrl(url);
         fragment.adapter.notifyDataSetChanged();
         if (fragment.callback != null) {
            // The callback is optional; without it the selection is only recorded.
            fragment.callback.applyTexture(ActivityValidator.seekLevel, url);
         }
      }
   }

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
