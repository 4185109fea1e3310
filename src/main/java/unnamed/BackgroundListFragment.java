/*
 * Shows one catalog's background videos in a grid, loads the list over the network and passes the
 * picked video to a preview screen. onCreate reads the catalog, orientation and free state from
 * the arguments. onViewCreated builds the adapter and starts the catalog request, which first
 * fetches a token through requestConfig when none is stored. A click stores the chosen video's
 * file, thumbnail, position and size, then asks the sibling BackgroundVideoFragment to refresh or
 * to show an interstitial. openPreview later reads those stored fields to build the
 * PreviewActivity intent, and onResume recomputes the free state each time the fragment returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.PreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class BackgroundListFragment extends BaseFragment implements AdDisplayListener {
   /**
    * Catalog whose items are requested; it comes from the "catalog_id" argument and stays 0 when
    * there are no arguments.
    */
   public int catalogId;
   public Activity activity;
   public BackgroundAdapter adapter;
   /**
    * Size of the last clicked item; it stays 0 until an item with both width and height is
    * clicked, and is forwarded to the preview as the custom video size.
    */
   public float customHeight;
   public float customWidth;
   public boolean createYourOwn;
   public RelativeLayout emptyView;
   public RelativeLayout errorView;
   /**
    * List handed to the adapter in onViewCreated; the visibility helpers and onResume read it to
    * decide between the list, the empty view and the error view.
    */
   public final ArrayList items;
   public CatalogRepository loader;
   /**
    * Defaults to 1, but getInt returns 0 for a missing key, so a bundle without "orientation"
    * overwrites it with 0.
    */
   public int orientation;
   public ProgressBar progressBar;
   public TextView progressIndicator;
   public RecyclerView recyclerView;
   /**
    * Catalog ids treated as free, copied from the sibling video fragment in onResume; it is
    * replaced with an empty list whenever that fragment or its ids are unavailable.
    */
   public ArrayList selectedItems;
   public float sampleHeight;
   public float sampleWidth;
   public String thumbnailUrl;
   public String videoFile;
   public boolean isFree;
   /**
    * Holds the clicked item's adapter position as text, not the item's own id.
    */
   public String videoId;

   public BackgroundListFragment() {
      this.items = new ArrayList();
      this.orientation = 1;
      this.videoFile = "";
      this.thumbnailUrl = "";
      this.isFree = false;
      this.createYourOwn = false;
      this.customHeight = 0.0F;
      this.customWidth = 0.0F;
      this.sampleHeight = 0.0F;
      this.sampleWidth = 0.0F;
      this.videoId = "";
   }

   /**
    * With items present, all three status views are hidden. With a null or empty list, the error
    * view is shown. The progress bar is hidden in both cases.
    */
   public static void updateListVisibility(BackgroundListFragment fragment) {
      if (fragment.items != null && fragment.items.size() != 0) {
         fragment.errorView.setVisibility(View.GONE);
         fragment.emptyView.setVisibility(View.GONE);
         fragment.progressBar.setVisibility(View.GONE);
      } else {
         fragment.errorView.setVisibility(View.VISIBLE);
         fragment.progressBar.setVisibility(View.GONE);
         fragment.emptyView.setVisibility(View.GONE);
      }
   }

   /**
    * Differs from updateListVisibility in that an empty list shows the empty view instead of the
    * error view and leaves the progress bar as it was.
    */
   public static void updateEmptyView(BackgroundListFragment fragment) {
      if (fragment.items != null && fragment.items.size() != 0) {
         fragment.emptyView.setVisibility(View.GONE);
         fragment.errorView.setVisibility(View.GONE);
         fragment.progressBar.setVisibility(View.GONE);
      } else {
         fragment.emptyView.setVisibility(View.VISIBLE);
         fragment.errorView.setVisibility(View.GONE);
      }
   }

   /**
    * Compares by string equality against the session's free id list. For example, stored ids
    * {"12","40"} give true for "40" and false for "4". A null or empty array gives false.
    */
   public static boolean isFreeItem(String itemId) {
      String[] freeIds = SessionManager.getInstance().getFreeItemIds();
      if (freeIds != null && freeIds.length > 0) {
         ArrayList<String> freeIdList = new ArrayList<>();
         Collections.addAll(freeIdList, freeIds);
         if (freeIdList.size() > 0) {
            return freeIdList.contains(itemId);
         }
      }

      return false;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // onCreate builds the repository from this reference, so it must be set first; the fragment
      // lifecycle always calls onAttach before onCreate.
      this.activity = this.baseActivity;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.loader = new CatalogRepository(this.activity, 1);
      new TimeUtils(this.activity);
      Bundle arguments = this.getArguments();
      // Missing keys fall back to the Bundle defaults of 0, false and 0.0.
      if (arguments != null) {
         this.catalogId = arguments.getInt("catalog_id");
         this.orientation = arguments.getInt("orientation");
         this.isFree = arguments.getBoolean("is_free");
         this.createYourOwn = arguments.getBoolean("selected_create_your_own");
         this.sampleHeight = arguments.getFloat("sample_height");
         this.sampleWidth = arguments.getFloat("sample_width");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.background_list_new_video, container, false);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.listAllBg);
      this.progressIndicator = (TextView)view.findViewById(R.id.txtProgressIndicator);
      this.errorView = (RelativeLayout)view.findViewById(R.id.errorView);
      this.emptyView = (RelativeLayout)view.findViewById(R.id.emptyView);
      this.progressBar = (ProgressBar)view.findViewById(R.id.errorProgressBar);
      ((TextView)view.findViewById(R.id.labelError)).setText(String.format(this.getString(R.string.err_error_list), this.getString(R.string.app_name)));
      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Detaching the adapter lets the list drop its views. Nulling the RecyclerView makes the
      // same check in onDetach skip a second detach.
      if (this.adapter != null && this.recyclerView != null) {
         this.recyclerView.setAdapter(null);
         this.recyclerView = null;
      }

   }

   @Override
   public final void onDetach() {
      super.onDetach();
      if (this.adapter != null && this.recyclerView != null) {
         this.recyclerView.setAdapter(null);
         this.recyclerView = null;
      }

   }

   @Override
   public final void onItemChecked(int position, Boolean checked) {
   }

   @Override
   public final void onItemClick(int position, Object data) {
      // The data is expected to be an ImageItem; another type throws ClassCastException, and null
      // is ignored.
      ImageItem item = (ImageItem)data;
      if (item != null) {
         this.videoFile = item.getVideoFile();
         this.thumbnailUrl = item.getwebThumbnailImg();
         this.videoId = String.valueOf(position);
         // Both dimensions must be present; otherwise the size from the previous click stays in
         // place.
         if (item.getWidth() != null && item.getHeight() != null) {
            this.customHeight = item.getHeight().intValue();
            this.customWidth = item.getWidth().intValue();
         }

         item.toString();
         // Premium users skip the ad and the sibling fragment refreshes at once. Other users get
         // an interstitial with the sibling as callback, but only while its activity is alive.
         if (AppUtils.isContextAlive(this.getActivity()) && this.isAdded()) {
            Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundVideoFragment.class.getName());
            if (fragment != null && fragment instanceof BackgroundVideoFragment) {
               BackgroundVideoFragment videoFragment = (BackgroundVideoFragment)fragment;
               if (SessionManager.getInstance().isPremium()) {
                  videoFragment.refreshFragments();
               } else if (AppUtils.isContextAlive(videoFragment.activity)) {
                  AdMobManager.getInstance().showInterstitialAd(videoFragment.activity, videoFragment, AdEvent.INSIDE_EDITOR, true);
               }
            }
         }
      }

   }

   @Override
   public final void onItemClick(int position, String data) {
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The tab counts as free when the argument says so or the user is premium. Otherwise it is
      // free only if the loader exists and the sibling's free catalog ids contain this catalog.
      // For example, ids [3, 7] with catalogId 7 give free; contains uses the boxed Integer, so
      // the list must hold Integers to match.
      int currentCatalogId = this.catalogId;
      boolean free;
      if (!this.isFree && !SessionManager.getInstance().isPremium()) {
         CatalogRepository loader = this.loader;
         free = false;
         if (loader != null) {
            if (AppUtils.isContextAlive(this.getActivity()) && this.isAdded()) {
               Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundVideoFragment.class.getName());
               if (fragment != null && fragment instanceof BackgroundVideoFragment) {
                  ArrayList freeCatalogIds = ((BackgroundVideoFragment)fragment).freeCatalogIds;
                  if (freeCatalogIds != null && freeCatalogIds.size() > 0) {
                     this.selectedItems = freeCatalogIds;
                  } else {
                     this.selectedItems = new ArrayList();
                  }
               } else {
                  this.selectedItems = new ArrayList();
               }
            } else {
               this.selectedItems = new ArrayList();
            }

            ArrayList selected = this.selectedItems;
            if (selected != null && selected.size() > 0) {
               free = this.selectedItems.contains(currentCatalogId);
            }
         }
      } else {
         free = true;
      }

      ArrayList items = this.items;
      if (items != null && items.size() > 0) {
         // Each item's free flag is recomputed from the session's free id list, and the adapter is
         // notified once per item in the loop.
         for (Object entry : items) {
            ImageItem item = (ImageItem)entry;
            item.setIsFree(isFreeItem(String.valueOf(item.getImgId())) ? 1 : 0);
            this.adapter.notifyDataSetChanged();
         }
      }

      // Only a real change writes back to the arguments, so a recreated fragment reads the new
      // value, and refreshes the adapter's flag.
      if (free != this.isFree) {
         this.isFree = free;
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            arguments.putBoolean("is_free", this.isFree);
         }

         BackgroundAdapter adapter = this.adapter;
         if (adapter != null) {
            adapter.isFree = this.isFree;
            adapter.notifyDataSetChanged();
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Taps on the error view go to DispatchingClickListener with code 14.
      this.errorView.setOnClickListener(new DispatchingClickListener(this, 14));
      Activity activity = this.activity;
      // The adapter exists only from here on, and onResume's item loop calls it; that loop runs
      // after this method in the normal lifecycle.
      BackgroundAdapter adapter = new BackgroundAdapter(new ImageLoader2(activity), activity, this.items);
      this.adapter = adapter;
      adapter.listener = this;
      adapter.isFree = this.isFree;
      this.recyclerView.setAdapter(adapter);
      this.requestCatalogList();
   }

   /**
    * Requests an access token with an empty JSON body and no auth header; ConfigResponseListener
    * and ConfigErrorListener handle the outcome. The request is queued only while the activity is
    * alive and the fragment is added, and is otherwise dropped silently.
    */
   public final void requestConfig() {
      GsonRequest request = new GsonRequest(Constants.tokenUrl, "{}", CatalogResponse.class, null, new ConfigResponseListener(this), new ConfigErrorListener(this));
      if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
         request.setShouldCache(false);
         // One retry is allowed, with a backoff multiplier of 1.0 applied to the configured
         // timeout.
         request.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeout.intValue(), 1, 1.0F));
         VolleyQueue.getInstance(this.activity.getApplicationContext()).addToRequestQueue(request);
      }

   }

   public final void requestCatalogList() {
      String apiUrl = Constants.catalogItemsUrl;
      String token = SessionManager.getInstance().getAccessToken();
      // With no stored token, nothing is loaded here and requestConfig fetches one instead.
      if (token != null && token.length() != 0) {
         CatalogInfo body = new CatalogInfo();
         body.setCatalogId(this.catalogId);
         if (SessionManager.getInstance() != null) {
            body.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
         } else {
            body.setIsCacheEnable(1);
         }

         String json = (new Gson()).toJson(body, CatalogInfo.class);
         // The progress text is shown before the alive check, so it appears even when the request
         // is then not queued.
         this.progressIndicator.setVisibility(View.VISIBLE);
         HashMap<String, String> headers = new HashMap<>();
         StringBuilder bearer = new StringBuilder("Bearer ");
         bearer.append(token);
         headers.put("Authorization", bearer.toString());
         GsonRequest request = new GsonRequest(apiUrl, json, ImageResponse.class, headers, new ImageListResponseListener2(this), new ImageErrorListener(this));
         if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            // The endpoint and body are attached as parameters as well as sent as the body.
            request.addParam("api_name", apiUrl);
            request.addParam("request_json", json);
            request.setShouldCache(true);
            // With caching off in the session, Volley's stored entry for this request key is
            // soft-expired (fullExpire false), so it must be refreshed from the network.
            if (SessionManager.getInstance().isCacheEnabled()) {
               request.enableCache();
            } else {
               VolleyQueue.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
            }

            request.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeout.intValue(), 1, 1.0F));
            VolleyQueue.getInstance(this.activity).addToRequestQueue(request);
         }
      } else {
         this.requestConfig();
      }

   }

   /**
    * Does nothing unless the activity is alive and a non-blank video file was picked; a file of "
    * " is skipped. The two branches differ only in "is_from_sticker", which is 1 for
    * create-your-own and 0 otherwise.
    */
   public final void openPreview() {
      if (AppUtils.isContextAlive(this.activity)) {
         String file = this.videoFile;
         if (file != null && !file.trim().isEmpty()) {
            Activity activity;
            Intent intent;
            if (this.createYourOwn) {
               activity = this.activity;
               intent = new Intent(this.activity, PreviewActivity.class);
               intent.putExtra("orientation", this.orientation);
               intent.putExtra("is_from_sticker", 1);
               intent.putExtra("img_path", this.videoFile);
               intent.putExtra("img_path_thumbnail", this.thumbnailUrl);
               intent.putExtra("selected_create_your_own", this.createYourOwn);
               intent.putExtra("sample_height", this.sampleHeight);
               intent.putExtra("sample_width", this.sampleWidth);
               intent.putExtra("custom_video_height", this.customHeight);
               intent.putExtra("custom_video_width", this.customWidth);
               intent.putExtra("video_id", this.videoId);
               intent.putExtra("is_free", this.isFree);
            } else {
               activity = this.activity;
               intent = new Intent(this.activity, PreviewActivity.class);
               intent.putExtra("orientation", this.orientation);
               intent.putExtra("is_from_sticker", 0);
               intent.putExtra("img_path", this.videoFile);
               intent.putExtra("img_path_thumbnail", this.thumbnailUrl);
               intent.putExtra("selected_create_your_own", this.createYourOwn);
               intent.putExtra("sample_height", this.sampleHeight);
               intent.putExtra("sample_width", this.sampleWidth);
               intent.putExtra("custom_video_height", this.customHeight);
               intent.putExtra("custom_video_width", this.customWidth);
               intent.putExtra("video_id", this.videoId);
               intent.putExtra("is_free", this.isFree);
            }

            // Started from the activity, so the result with request code 1617 arrives in the
            // activity's onActivityResult, not this fragment's.
            activity.startActivityForResult(intent, 1617);
         }
      }

   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
   }

   /**
    * Shows the message as a snackbar anchored on the sibling's cancel button, only while that
    * fragment is added, alive and visible to the user. getActivity() is called without a null
    * check.
    */
   public final void loadPreviewImage(String message) {
      Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundVideoFragment.class.getName());
      if (fragment != null && fragment instanceof BackgroundVideoFragment) {
         BackgroundVideoFragment videoFragment = (BackgroundVideoFragment)fragment;
         if (AppUtils.isContextAlive(videoFragment.activity) && videoFragment.isAdded() && videoFragment.getUserVisibleHint()) {
            ImageView cancelButton = videoFragment.cancelButton;
            if (cancelButton != null) {
               AppUtils.showAnchoredSnackbar(videoFragment.activity, cancelButton, videoFragment.anchorView, message);
            }
         }
      }

   }
}
