/*
 * Data-binding mapper shaped like the app-level one but depending only on the library's base
 * adapters mapper. Its layout table and tag map are empty as built, so getDataBinder returns null,
 * getLayoutId returns 0, and convertBrIdToString names only id 0. Real bindings come from the
 * dependency.
 */
package app.databinding.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleDataBinderMapper extends DataBinderMapper {
  public ModuleDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // With this single dependency, layouts of other modules are not reached through this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final SparseIntArray layoutTags;
  static {
    layoutTags = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The empty table gives 0, which skips the tag check; both overloads end in null.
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
    // A tag missing from the map yields 0.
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
     * Index 0 maps to "_all"; other ids return null.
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
