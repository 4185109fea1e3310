/*
 * Shows a list of sample images in a RecyclerView and opens one either full screen or in
 * EditActivity. Loads run through fetchData on a single-thread executor, and the isLoading flag on
 * the adapter keeps overlapping loads from starting. On a card click, handleCardClick stores the
 * chosen action in pendingAdAction. Premium users then open it at once; for others an interstitial
 * is shown first, and onAdClosed or notLoadedYetGoAhead carry out the stored action on the current
 * sample. The lifecycle order matters: onAttach sets activity before onCreate builds helpers,
 * onCreateView finds the views, and onViewCreated wires the adapter and starts the first load.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SampleImageListFragment2 extends BaseFragment implements View.OnClickListener, AdListener2 {
   /**
    * Copied from baseActivity in onAttach, then used for helpers, intents and ad calls.
    */
   public Activity activity;
   public SampleImageAdapter adapter;
   public TemplateJson adManager;
   public TimeUtils cacheHelper;
   public RelativeLayout emptyView;
   /**
    * A single thread runs one load at a time off the main thread. After shutdownNow in onDestroy,
    * any new execute call throws RejectedExecutionException.
    */
   public final ExecutorService executor;
   public Gson gson;
   /**
    * The same list object is given to the adapter; a null last entry is what removeLoadingItem
    * takes out.
    */
   public final ArrayList items;
   public int listType;
   public TextView loadingText;
   public CardMediaHelper pageLoader;
   /**
    * True opens the full-screen view and false opens EditActivity. It is set before the ad is
    * shown and read when the ad closes or was not loaded.
    */
   public boolean pendingAdAction;
   public RecyclerView recyclerView;
   public ImageView scrollTopButton;
   /**
    * The item that openEditActivity and openFullScreen act on; while it is null, both return
    * without opening anything.
    */
   public PointSetting sample;

   public SampleImageListFragment2() {
      String tag = Constants.TAG;
      this.items = new ArrayList();
      this.adManager = new TemplateJson();
      this.pendingAdAction = false;
      this.executor = Executors.newSingleThreadExecutor();
   }

   /**
    * getClass() makes a null fragment throw here. Nothing is shown for a null or empty message, a
    * missing emptyView or a dead activity, and any error is printed rather than thrown.
    */
   public static void showSnackbar(SampleImageListFragment2 fragment, String message) {
      fragment.getClass();
      if (message != null) {
         try {
            if (!message.isEmpty() && fragment.emptyView != null && AppUtils.isContextAlive(fragment.baseActivity)) {
               AppUtils.showSnackbar(fragment.baseActivity, message, fragment.emptyView);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * The dialog is created and shown only while the activity is alive, and a null dialog is
    * skipped.
    */
   public static void showAlertDialog(SampleImageListFragment2 fragment, String title, String message) {
      fragment.getClass();
      try {
         MessageDialog builder = MessageDialog.newInstance(title, message);
         builder.listener = new MultiCallbacks(9);
         if (AppUtils.isContextAlive(fragment.baseActivity)) {
            Dialog dialog = builder.createDialog(fragment.baseActivity);
            if (dialog != null) {
               dialog.show();
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * pendingAdAction is stored before any ad is shown, because the ad callbacks read it to decide
    * what to open. If the activity is not alive for a non-premium user, nothing opens.
    */
   public static void handleCardClick(SampleImageListFragment2 fragment, boolean showFullScreen) {
      fragment.pendingAdAction = showFullScreen;
      if (SessionManager.getInstance().isPremium()) {
         if (showFullScreen) {
            fragment.openFullScreen();
         } else {
            fragment.openEditActivity();
         }
      } else if (AppUtils.isContextAlive(fragment.activity)) {
         AdMobManager.getInstance().showInterstitialAd(fragment.activity, fragment, AdEvent.CARD_CLICK, true);
      }

   }

   /**
    * Runs the same stored action as onAdClosed, so the user reaches the item whether or not an ad
    * appeared.
    */
   @Override
   public final void notLoadedYetGoAhead() {
      if (this.pendingAdAction) {
         this.openFullScreen();
      } else {
         this.openEditActivity();
      }
   }

   @Override
   public final void onAdClosed() {
      if (this.pendingAdAction) {
         this.openFullScreen();
      } else {
         this.openEditActivity();
      }
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.activity = this.baseActivity;
   }

   @Override
   public final void onClick(View view) {
      // Jumps to the first item and hides the button, but only while the list still exists.
      if (view.getId() == R.id.btnBottomTop) {
         RecyclerView list = this.recyclerView;
         if (list != null) {
            list.scrollToPosition(0);
            if (this.scrollTopButton.getVisibility() != View.GONE) {
               this.scrollTopButton.setVisibility(View.GONE);
            }
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getArguments();
      // onAttach runs before onCreate, so activity is already set here. The page loader and Gson
      // are built once and cached by their getters.
      if (AppUtils.isContextAlive(this.activity)) {
         this.cacheHelper = new TimeUtils(this.activity);
         this.getPageLoader();
         this.getGson();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_sample_img_list, container, false);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.listAllImgByCat);
      this.emptyView = (RelativeLayout)view.findViewById(R.id.emptyView);
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefresh);
      // Pull-to-refresh is disabled; loading progress is shown through loadingText instead.
      swipeRefresh.setEnabled(false);
      this.scrollTopButton = (ImageView)view.findViewById(R.id.btnBottomTop);
      this.loadingText = (TextView)view.findViewById(R.id.tvLoading);
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.gson != null) {
         this.gson = null;
      }
      // shutdownNow interrupts a running load and drops queued ones.
      this.executor.shutdownNow();

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Detaches the adapter and clears recyclerView. onDetach repeats these steps, but once
      // recyclerView is null that second pass does nothing.
      if (this.adapter != null) {
         RecyclerView list = this.recyclerView;
         if (list != null) {
            list.setAdapter(null);
            this.recyclerView = null;
         }
      }

      AdMobManager.getInstance().cancelTimer();
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      if (this.adapter != null) {
         RecyclerView list = this.recyclerView;
         if (list != null) {
            list.setAdapter(null);
            this.recyclerView = null;
         }
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      // The ad timer is paused here, resumed in onResume and cancelled in onDestroyView.
      AdMobManager.getInstance().pauseTimer();
   }

   @Override
   public final void onResume() {
      super.onResume();
      try {
         AdMobManager.getInstance().resumeTimer();
         if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            // The flag is global and is cleared on first use, so only the first resumed reader
            // reloads.
            if (Constants.isReloadNeeded) {
               Constants.isReloadNeeded = false;
               // A design was written: the list is read again from the newest one.
               if (this.adapter != null && !this.adapter.isLoading) {
                  this.items.clear();
                  this.adapter.notifyDataSetChanged();
               }
               // When a load is already running, the list is not cleared and fetchData returns
               // without starting another load.
               this.fetchData();
            }

            Constants.isReloadNeeded = false;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
      this.recyclerView.setLayoutManager(layoutManager);
      // The adapter holds the same items list, so every change to items must be followed by an
      // adapter notify call, as onResume and removeLoadingItem do.
      SampleImageAdapter adapter = new SampleImageAdapter(this.activity, this.recyclerView, new ImageLoader2(this.activity), this.items);
      this.adapter = adapter;
      this.recyclerView.setAdapter(adapter);
      adapter = this.adapter;
      adapter.itemClickListener = new MultiHandler(this, 23);
      adapter.loadMoreListener = new ListLoadRunnable(this, 21);
      adapter.adListener = this;
      // fetchData does nothing while adapter is null, so the first load can start only after the
      // adapter is set above.
      this.fetchData();
      ImageView scrollTop = this.scrollTopButton;
      if (scrollTop != null) {
         scrollTop.setOnClickListener(this);
      }

      // For non-premium users, this requests the CARD_CLICK interstitial that handleCardClick
      // later shows.
      if (!SessionManager.getInstance().isPremium() && AdMobManager.getInstance() != null) {
         AdMobManager.getInstance().requestNewInterstitialAd(AdEvent.CARD_CLICK);
      }

   }

   public final Gson getGson() {
      Gson gson = this.gson;
      if (gson == null) {
         // Serializes only fields marked with @Expose, and writes NaN and infinities instead of
         // rejecting them. The instance is reused until onDestroy clears it.
         gson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
         this.gson = gson;
      }

      return gson;
   }

   public final CardMediaHelper getPageLoader() {
      if (this.pageLoader == null) {
         // Built on first use with whatever activity is set at that moment.
         this.pageLoader = new CardMediaHelper(this.activity);
      }

      return this.pageLoader;
   }

   public final void openEditActivity() {
      PointSetting sample = this.sample;
      // Nothing opens without a sample whose re-edit id is present and not -1.
      if (sample == null || sample.getReEdit_Id() == null || this.sample.getReEdit_Id() == -1) {
         return;
      }

      String json = this.getGson().toJson(this.sample, PointSetting.class);
      // The video file, width, height, re-edit id and sample image must all be present, and the
      // two file strings non-empty; otherwise the method ends silently.
      if (json != null && this.sample.getVideoFile() != null && !this.sample.getVideoFile().isEmpty() && this.sample.getWidth() != null && this.sample.getHeight() != null && this.sample.getReEdit_Id() != null && this.sample.getSampleImageFile() != null && !this.sample.getSampleImageFile().isEmpty()) {
         this.sample.getVideoFile();
         float width = (float)this.sample.getWidth();
         float height = (float)this.sample.getHeight();
         int reEditId = (Integer)this.sample.getReEdit_Id();
         String sampleImageFile = this.sample.getSampleImageFile();
         if (AppUtils.isContextAlive(this.activity)) {
            Intent intent = new Intent(this.activity, EditActivity.class);
            // The sample is passed both as full JSON and as separate extras, with width and height
            // as floats; orientation, offline and free are fixed at 0, 0 and 1.
            intent.putExtra("orientation", 0);
            intent.putExtra("sample_video_json_obj", json);
            intent.putExtra("is_offline", 0);
            intent.putExtra("sample_img", sampleImageFile);
            intent.putExtra("sample_width", width);
            intent.putExtra("sample_height", height);
            intent.putExtra("re_edit_id", reEditId);
            intent.putExtra("is_free", 1);
            this.startActivity(intent);
         }
      }
   }

   public final void openFullScreen() {
      PointSetting sample = this.sample;
      String videoFile;
      // A missing or empty video path leaves videoFile empty, so nothing opens.
      if (sample != null && this.sample.getVideoFile() != null && this.sample.getVideoFile().length() > 0) {
         videoFile = this.sample.getVideoFile();
      } else {
         videoFile = "";
      }

      if (!videoFile.isEmpty()) {
         PointSetting current = this.sample;
         int orientation;
         // Orientation is 1 when width is not greater than height: 1080x1920 gives 1, 1920x1080
         // gives 0. A missing width or height gives 0.
         if (current != null && current.getWidth() != null && this.sample.getHeight() != null && (Integer)current.getWidth() - (Integer)this.sample.getHeight() <= 0) {
            orientation = 1;
         } else {
            orientation = 0;
         }

         Intent intent = new Intent(this.activity, FullScreenActivity.class);
         intent.putExtra("orientation", orientation);
         intent.putExtra("img_path", videoFile);
         intent.putExtra("image_ratio_width", this.sample.getWidth());
         intent.putExtra("image_ratio_height", this.sample.getHeight());
         this.startActivity(intent);
      }
   }

   public final void fetchData() {
      SampleImageAdapter adapter = this.adapter;
      // isLoading is set before the task is submitted, so a second call returns at once while the
      // first load is in flight.
      if (adapter != null && !adapter.isLoading) {
         adapter.isLoading = true;
         this.setLoadingVisible(true);
         Executor executor = this.executor;
         if (executor != null) {
            executor.execute(new ListLoadRunnable(this, 0));
         } else {
            this.setLoadingVisible(false);
         }
      }
   }

   public final void removeLoadingItem() {
      ArrayList items = this.items;
      if (items != null && this.adapter != null) {
         try {
            // Only a null last entry is removed; anything else leaves the list unchanged.
            if (!items.isEmpty() && items.get(items.size() - 1) == null) {
               try {
                  items.remove(items.size() - 1);
                  // The old last index equals the size after removal: five entries with null at
                  // index 4 become four, and position 4 is reported removed.
                  this.adapter.notifyItemRemoved(items.size());
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final void setLoadingVisible(boolean visible) {
      // Switches loadingText between VISIBLE and GONE, and is skipped while the view does not
      // exist.
      if (visible) {
         View loading = this.loadingText;
         if (loading != null) {
            loading.setVisibility(View.VISIBLE);
         }
      } else {
         View loading = this.loadingText;
         if (loading != null) {
            loading.setVisibility(View.GONE);
         }
      }

   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // When the page becomes visible, NotificationManager.cancelAll removes every notification
      // this app has posted.
      if (isVisibleToUser && AppUtils.isContextAlive(this.activity) && this.isAdded()) {
         ((NotificationManager)this.activity.getSystemService("notification")).cancelAll();
      }

   }

   @Override
   public final void showProgressDialog() {
      this.showDefaultProgressBarWithoutHide(this.getString(R.string.loading_ad));
   }
}
