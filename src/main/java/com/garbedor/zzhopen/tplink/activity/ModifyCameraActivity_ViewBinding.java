/*
 * Connects ModifyCameraActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id, fails fast if one is missing or of the wrong type, and
 * routes clicks on the group label and the submit view to onViewClicked. unbind clears the fields
 * and listeners once; a second call throws.
 */
package com.garbedor.zzhopen.tplink.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class ModifyCameraActivity_ViewBinding implements Unbinder {
  private ModifyCameraActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View view2131298893;

  private View view2131297913;

  public ModifyCameraActivity_ViewBinding(ModifyCameraActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCameraActivity_ViewBinding(final ModifyCameraActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is absent or the view is not
    // of the expected class.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitleToolbar'", TextView.class);
    target.tv_modifyid = Utils.findRequiredViewAsType(source, R.id.modifytv_id, "field 'tv_modifyid'", TextView.class);
    target.edt_modifyname = Utils.findRequiredViewAsType(source, R.id.modifyedt_name, "field 'edt_modifyname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvMonitorGroupName, "field 'tvMonitorGroupName' and method 'onViewClicked'");
    target.tvMonitorGroupName = Utils.castView(view, R.id.tvMonitorGroupName, "field 'tvMonitorGroupName'", TextView.class);
    view2131298893 = view;
    // Debouncing listener, so rapid repeated taps do not reach onViewClicked each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifytv_sub, "field 'tv_modifysub' and method 'onViewClicked'");
    target.tv_modifysub = Utils.castView(view, R.id.modifytv_sub, "field 'tv_modifysub'", TextView.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCameraActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.tv_modifyid = null;
    target.edt_modifyname = null;
    target.tvMonitorGroupName = null;
    target.tv_modifysub = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    view2131298893.setOnClickListener(null);
    view2131298893 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
  }
}
