/*
 * Binds an EditEarldActivity's views by looking up required views under a root view, storing four
 * of them in the activity's fields and sending clicks on two of them to the activity's
 * onViewClicked. The two clickable views are kept in fields so that unbind can detach their
 * listeners after it clears the activity's fields. Build the binding once, then call unbind once;
 * a second call throws.
 */
package com.garbedor.zzhopen.usual;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class EditEarldActivity_ViewBinding implements Unbinder {
  private EditEarldActivity target;

  private View view7f090501;

  private View view7f090500;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's hierarchy can
   * be found.
   */
  public EditEarldActivity_ViewBinding(EditEarldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditEarldActivity_ViewBinding(final EditEarldActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored in tvBlueToothSet and given a click handler, so it is also held in
    // view7f090501 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bluetoothset, "field 'tvBlueToothSet' and method 'onViewClicked'");
    target.tvBlueToothSet = Utils.castView(view, R.id.tv_bluetoothset, "field 'tvBlueToothSet'", TextView.class);
    view7f090501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameEar = Utils.findRequiredViewAsType(source, R.id.tvNameEarId, "field 'tvNameEar'", TextView.class);
    target.edtEarId = Utils.findRequiredViewAsType(source, R.id.edtEarId, "field 'edtEarId'", EditText.class);
    target.edtNamechannel = Utils.findRequiredViewAsType(source, R.id.edtNamechannel, "field 'edtNamechannel'", EditText.class);
    // tv_bluetoothchannelset only gets a click handler; both handlers pass the clicked view to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bluetoothchannelset, "method 'onViewClicked'");
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEarldActivity target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlueToothSet = null;
    target.tvNameEar = null;
    target.edtEarId = null;
    target.edtNamechannel = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
