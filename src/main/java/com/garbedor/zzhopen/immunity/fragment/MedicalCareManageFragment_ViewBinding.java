/*
 * Connects the fragment's four @BindView fields to views in the inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garbedor.zzhopen.R;

public class MedicalCareManageFragment_ViewBinding implements Unbinder {
  private MedicalCareManageFragment target;

  /**
   * Each lookup fails at once if source has no view with that id or the view has another type, so
   * removing one of these ids from the layout breaks view creation.
   */
  @UiThread
  public MedicalCareManageFragment_ViewBinding(MedicalCareManageFragment target, View source) {
    this.target = target;

    target.linTitleFrist = Utils.findRequiredViewAsType(source, R.id.lin_title_frist, "field 'linTitleFrist'", LinearLayout.class);
    target.linTitleSencond = Utils.findRequiredViewAsType(source, R.id.lin_title_sencond, "field 'linTitleSencond'", LinearLayout.class);
    target.rvMedicalManageList = Utils.findRequiredViewAsType(source, R.id.rvMedicalManageList, "field 'rvMedicalManageList'", RecyclerView.class);
    target.tabMedicalCareManage = Utils.findRequiredViewAsType(source, R.id.tab_medicalcaremanage, "field 'tabMedicalCareManage'", CommonTabLayout.class);
  }

  /**
   * target is cleared first, so a second unbind throws instead of running again; nulling the
   * fields drops the fragment's references to views of the destroyed layout.
   */
  @Override
  public void unbind() {
    MedicalCareManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTitleFrist = null;
    target.linTitleSencond = null;
    target.rvMedicalManageList = null;
    target.tabMedicalCareManage = null;
  }
}
