/*
 * Finds the binding class for a view inflated from one of the jandi view's layouts, and the layout
 * for a tag string. getDataBinder maps the layout resource id to a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then requires the root's tag to name that same layout before
 * constructing the binding; getLayoutId goes from tag to resource id through InnerLayoutIdLookup.
 * The tag strings in both places must stay identical, and collectDependencies adds the base
 * adapters mapper so a merged mapper consults it too.
 */
package hbs.com.jandiview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.jandiview.binding.ItemBodySquareJandiBinding;
import hbs.com.jandiview.binding.ItemJandiBinding;
import hbs.com.jandiview.binding.LayoutJandiBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the jandi view: its three layouts and their bindings. The app's mapper
 * collects it as a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these three.
   */
  private static final int LAYOUT_ITEMBODYSQUAREJANDI = 1;

  private static final int LAYOUT_ITEMJANDI = 2;

  private static final int LAYOUT_LAYOUTJANDI = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_body_square_jandi, LAYOUT_ITEMBODYSQUAREJANDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jandi, LAYOUT_ITEMJANDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jandi, LAYOUT_LAYOUTJANDI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 and ends in null, leaving it to the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag names the layout the view came from; without it the view cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBODYSQUAREJANDI: {
          // The literal is the receiver, so a tag of any type compares without a cast; a view from
          // another layout, e.g. tag layout/item_jandi_0 in this case, throws below.
          if ("layout/item_body_square_jandi_0".equals(tag)) {
            return new ItemBodySquareJandiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_body_square_jandi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJANDI: {
          if ("layout/item_jandi_0".equals(tag)) {
            return new ItemJandiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jandi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJANDI: {
          if ("layout/layout_jandi_0".equals(tag)) {
            return new LayoutJandiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_jandi is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these layouts only the first view's tag is checked, and the method returns null either
    // way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing the null of a missing key would throw, hence the check that turns it into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders delay building these tables until a method first reads them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each key here must equal the tag getDataBinder checks for the same layout, or a layout
      // found by tag would then be refused.
      sKeys.put("layout/item_body_square_jandi_0", hbs.com.jandiview.R.layout.item_body_square_jandi);
      sKeys.put("layout/item_jandi_0", hbs.com.jandiview.R.layout.item_jandi);
      sKeys.put("layout/layout_jandi_0", hbs.com.jandiview.R.layout.layout_jandi);
    }
  }
}
