/*
 * Data-binding mapper for a module that registers no layouts and names only binding id 0. Its
 * layout table and tag map are empty, so lookups here give 0 or null. Real binding goes to the
 * mappers from collectDependencies: the library's base adapters and the app.base mapper.
 */
package app.databinding.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  public AppDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new module mapper must be added here or its layouts are never bound.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.base.databinding.AppDataBinderMapper());
    return result;
  }

  /**
   * Empty as built, so get returns 0 for any id and the tag check below is skipped.
   */
  public static final SparseIntArray layoutTags;
  static {
    layoutTags = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A positive entry would mark a tagged layout whose view must carry a tag; either way this
    // method returns null.
    int localizedLayoutId = layoutTags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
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
    // An unknown tag gives 0, the value for no layout.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.names.get(localId);
  }

  public static class BrIdNames {
    /**
     * Only id 0 is named, as "_all"; other ids give null.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
