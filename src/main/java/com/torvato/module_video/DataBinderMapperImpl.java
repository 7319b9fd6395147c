/*
 * Maps between layout ids, root tags and binding objects for this module's one data-bound layout.
 * getDataBinder checks the inflated root's tag before building the concrete binding, and any other
 * layout id gives null. getLayoutId and convertBrIdToString run the same mapping in reverse.
 */
package com.torvato.module_video;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_video.databinding.ActivityBilibiliVideoPlay1BindingImpl;

/**
 * Maps this module's one data binding layout, activity_bilibili_video_play1, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String TAG_ACTIVITYBILIBILIVIDEOPLAY1 = "layout/activity_bilibili_video_play1_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_bilibili_video_play1) {
      // The root's tag is the only check that this view came from this layout, so a missing tag is
      // an error rather than null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (TAG_ACTIVITYBILIBILIVIDEOPLAY1.equals(tag)) {
        return new ActivityBilibiliVideoPlay1BindingImpl(component, view);
      }
      // A tag that differs for this layout id is rejected rather than bound.
      throw new IllegalArgumentException("The tag for activity_bilibili_video_play1 is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout has a single root, so the many-root variant maps nothing.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, null included, gives 0.
    return TAG_ACTIVITYBILIBILIVIDEOPLAY1.equals(tag) ? R.layout.activity_bilibili_video_play1 : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all (0) has a name; every other id gives null.
    return localId == BR._all ? "_all" : null;
  }
}
