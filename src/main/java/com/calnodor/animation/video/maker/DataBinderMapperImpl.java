/*
 * Maps the activity_video_trim layout to its generated binding class. getDataBinder checks the
 * root view's tag, collects the tagged child views, builds an ActivityVideoTrimBinding and stores
 * it on the view. collectDependencies passes the library's base adapter mapper to the data binding
 * runtime.
 */
package com.calnodor.animation.video.maker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ui.videotrim.widget.VideoTrimmerView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;

import androidx.databinding.ViewDataBinding;
import unnamed.ActivityVideoTrimBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal id for activity_video_trim. It must be positive, because getDataBinder treats a
   * lookup result of 0, SparseIntArray's default for a missing key, as no match.
   */
  private static final int LAYOUT_ACTIVITYVIDEOTRIM = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnodor.animation.video.maker.R.layout.activity_video_trim, LAYOUT_ACTIVITYVIDEOTRIM);
  }

  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view) {
    // The key is always the activity_video_trim resource id, which the static block maps to 1, so
    // the switch below takes its one case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_video_trim);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOTRIM: {
          // The tag must equal "layout/activity_video_trim_0" exactly. A tag naming another
          // layout returns null; any other activity_video_trim tag throws.
          if ("layout/activity_video_trim_0".equals(tag)) {
            Object viewIds = ActivityVideoTrimBinding.sViewsWithIds;
            SparseIntArray viewsWithIds = ActivityVideoTrimBinding.sViewsWithIds;
            // Slots: root layout, video frame, trimmer view
            Object[] bindings = new Object[3];
            ViewDataBinding.mapBindings(view, bindings, viewsWithIds, true);
            FrameLayout layout = (FrameLayout) bindings[1];
            VideoTrimmerView trimmerView = (VideoTrimmerView) bindings[2];
            ActivityVideoTrimBinding binding = new ActivityVideoTrimBinding(view, layout, trimmerView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          String tagText = tag.toString();
          // Compares the text after the first '/'. "layout/activity_video_trim_1" leaves
          // "activity_video_trim_1" and throws below, while "layout/main_0" leaves "main_0" and
          // returns null. With no '/', indexOf gives -1, so the whole tag is checked.
          if (!tagText.substring(tagText.indexOf('/') + 1).startsWith("activity_video_trim_")) {
            return null;
          }
          throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinderForViews(View[] views) {
    // An empty array yields null before any tag is read. Otherwise the first view must carry a tag
    // or a RuntimeException is thrown.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_video_trim);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
