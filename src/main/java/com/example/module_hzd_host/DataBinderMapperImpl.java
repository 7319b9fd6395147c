/*
 * Resolves this module's four data-binding layouts to their generated binding classes, and answers
 * the reverse lookups the data binding library asks of a mapper. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number
 * picks a binding class, and the root view's tag must then match the expected "layout/<name>_0"
 * string before the binding is built. getLayoutId and convertBrIdToString read the two nested
 * tables, which Java fills only when first used. collectDependencies hands back the mappers of
 * other modules so that layouts outside this module can be resolved there.
 */
package com.example.module_hzd_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.databinding.ActivityTongjuResultBindingImpl;
import com.example.module_hzd_host.databinding.ActivityTongjuTestBindingImpl;
import com.example.module_hzd_host.databinding.FragmentPupillaryHomepageBindingImpl;
import com.example.module_hzd_host.databinding.FragmentPupillaryKepuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYTONGJURESULT = 1;

  private static final int LAYOUT_ACTIVITYTONGJUTEST = 2;

  private static final int LAYOUT_FRAGMENTPUPILLARYHOMEPAGE = 3;

  private static final int LAYOUT_FRAGMENTPUPILLARYKEPU = 4;

  /**
   * Keyed by R.layout resource id and sized for exactly the four entries put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.activity_tongju_result, LAYOUT_ACTIVITYTONGJURESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.activity_tongju_test, LAYOUT_ACTIVITYTONGJUTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.fragment_pupillary_homepage, LAYOUT_FRAGMENTPUPILLARYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_hzd_host.R.layout.fragment_pupillary_kepu, LAYOUT_FRAGMENTPUPILLARYKEPU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table, such as another module's layout, comes back as 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other modules are
      // never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only for the tag ending in _0. A known layout whose root
      // carries any other tag throws IllegalArgumentException, and the message includes the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTONGJURESULT: {
          if ("layout/activity_tongju_result_0".equals(tag)) {
            return new ActivityTongjuResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tongju_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTONGJUTEST: {
          if ("layout/activity_tongju_test_0".equals(tag)) {
            return new ActivityTongjuTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tongju_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUPILLARYHOMEPAGE: {
          if ("layout/fragment_pupillary_homepage_0".equals(tag)) {
            return new FragmentPupillaryHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pupillary_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUPILLARYKEPU: {
          if ("layout/fragment_pupillary_kepu_0".equals(tag)) {
            return new FragmentPupillaryKepuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pupillary_kepu is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag yields from the map lookup below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 2, so callers receive null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.module_zqc_sleep.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_hp_tool.DataBinderMapperImpl());
    result.add(new com.torvato.module_setting.DataBinderMapperImpl());
    result.add(new com.torvato.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids, used as array keys, to their names; as a nested class, its table is
   * filled only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag string maps back to its layout resource
   * id, so getLayoutId("layout/activity_tongju_test_0") returns R.layout.activity_tongju_test.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_tongju_result_0", com.example.module_hzd_host.R.layout.activity_tongju_result);
      sKeys.put("layout/activity_tongju_test_0", com.example.module_hzd_host.R.layout.activity_tongju_test);
      sKeys.put("layout/fragment_pupillary_homepage_0", com.example.module_hzd_host.R.layout.fragment_pupillary_homepage);
      sKeys.put("layout/fragment_pupillary_kepu_0", com.example.module_hzd_host.R.layout.fragment_pupillary_kepu);
    }
  }
}
