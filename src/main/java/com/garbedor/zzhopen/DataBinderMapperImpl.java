/*
 * Resolves inflated layouts to their generated binding classes for three fragment layouts. A
 * layout resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then
 * the root view's tag is checked before the matching binding is built. The reverse tables in the
 * nested holder classes map tag strings to layout ids and BR numbers to property names, and
 * collectDependencies adds the base adapters library mapper so its bindings are found too.
 */
package com.garbedor.zzhopen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbedor.zzhopen.databinding.FragmentBuySemenBindingImpl;
import com.garbedor.zzhopen.databinding.FragmentPersonInBindingImpl;
import com.garbedor.zzhopen.databinding.FragmentWashRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the lookups
   * below treat as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTBUYSEMEN = 1;

  private static final int LAYOUT_FRAGMENTPERSONIN = 2;

  private static final int LAYOUT_FRAGMENTWASHRECORD = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_semen, LAYOUT_FRAGMENTBUYSEMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_in, LAYOUT_FRAGMENTPERSONIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wash_record, LAYOUT_FRAGMENTWASHRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside the three, this yields 0, the switch is skipped and the method returns
    // null so another mapper can try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBUYSEMEN: {
          // The tag written on the root must match exactly, including the _0 suffix; any other
          // non-null tag reaches the exception below.
          if ("layout/fragment_buy_semen_0".equals(tag)) {
            return new FragmentBuySemenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_semen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONIN: {
          if ("layout/fragment_person_in_0".equals(tag)) {
            return new FragmentPersonInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWASHRECORD: {
          if ("layout/fragment_wash_record_0".equals(tag)) {
            return new FragmentWashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wash_record is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root form has no layouts here: the switch below is empty, so after the tag check
    // every path returns null or throws.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0 because the map returns null and the ternary folds that to 0; for
    // example "layout/fragment_person_in_0" gives R.layout.fragment_person_in.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 22 come back as null from the SparseArray.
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
   * Nested holders keep these tables unbuilt until first use, since Java initializes a static
   * nested class only when it is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "applyDetails");
      sKeys.put(2, "buyTime");
      sKeys.put(3, "copyNum");
      sKeys.put(4, "count");
      sKeys.put(5, "dose");
      sKeys.put(6, "earId");
      sKeys.put(7, "examineNum");
      sKeys.put(8, "inOut");
      sKeys.put(9, "inTime");
      sKeys.put(10, "name");
      sKeys.put(11, "onBtnCommitClick");
      sKeys.put(12, "onBuyTimeClick");
      sKeys.put(13, "onCommitClick");
      sKeys.put(14, "onCopyClick");
      sKeys.put(15, "onExamineClick");
      sKeys.put(16, "onProductTimeClick");
      sKeys.put(17, "onTimeClick");
      sKeys.put(18, "onTypeClick");
      sKeys.put(19, "pigfarmName");
      sKeys.put(20, "productTime");
      sKeys.put(21, "supplier");
      sKeys.put(22, "type");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_buy_semen_0", R.layout.fragment_buy_semen);
      sKeys.put("layout/fragment_person_in_0", R.layout.fragment_person_in);
      sKeys.put("layout/fragment_wash_record_0", R.layout.fragment_wash_record);
    }
  }
}
