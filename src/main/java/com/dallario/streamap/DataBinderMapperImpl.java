/*
 * Routes data binding requests for the module's web page layout to its binding class. A layout
 * resource id is turned into a local id through INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is
 * checked, and then the binding is built. getLayoutId does the reverse, turning a tag string back
 * into the layout id through InnerLayoutIdLookup.
 */
package com.dallario.streamap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallario.streamap.databinding.Z1h5x7my1qk5km9f2c4v6DayNightBindingImpl;

import java.util.HashMap;

/**
 * The mapper of the com.dallario.streamap module: its one data-binding layout, the web page.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_Z1H5X7MY1QK5KM9F2C4V6DAYNIGHT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z1h5x7my1qk5km9f2c4v6_day_night, LAYOUT_Z1H5X7MY1QK5KM9F2C4V6DAYNIGHT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that is not in the table, which fails the check below,
    // so any other layout gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root must carry exactly this tag. A wrong tag throws rather than building the binding
      // over a different view tree.
      if ("layout/z1h5x7my1qk5km9f2c4v6_day_night_0".equals(tag)) {
        return new Z1h5x7my1qk5km9f2c4v6DayNightBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for z1h5x7my1qk5km9f2c4v6_day_night is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its map is built only the first time a tag is
    // looked up. A tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/z1h5x7my1qk5km9f2c4v6_day_night_0", R.layout.z1h5x7my1qk5km9f2c4v6_day_night);
    }
  }
}
