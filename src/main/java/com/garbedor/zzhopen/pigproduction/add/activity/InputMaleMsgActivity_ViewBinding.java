package com.garbedor.zzhopen.pigproduction.add.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garbedor.zzhopen.R;

/**
 * Binds InputMaleMsgActivity's @BindView fields and @OnClick methods to the views of source, as the
 * ButterKnife annotation processor would; unbind undoes both.
 */
public class InputMaleMsgActivity_ViewBinding implements Unbinder {
  private InputMaleMsgActivity target;


  public InputMaleMsgActivity_ViewBinding(final InputMaleMsgActivity target, View source) {
    this.target = target;


    target.ivTitleTips = Utils.findRequiredViewAsType(source, R.id.ivTitleTips, "field 'ivTitleTips'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    InputMaleMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleTips = null;
    target.tvTips = null;
  }
}
