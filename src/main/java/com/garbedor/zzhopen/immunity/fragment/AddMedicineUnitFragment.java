/*
 * Screen for adding, renaming or deleting a drug unit. onCreate reads the token, farm id and
 * optional unit id and name from the host Activity's Intent, and a non-empty unit id picks the
 * edit title and shows the delete button. Unlike the area screen, submit always calls addUnitName
 * and passes unitId, which may be null, with the name and the date label text. Presenter results
 * return through clear, delFinish, toasts and the loading dialog. Time on screen between onResume
 * and onPause is reported through AppUeAssist.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.immunity.contract.AddMedicineUnitContract;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 新增，编辑药品单位
 */

public class AddMedicineUnitFragment extends BaseFragment implements AddMedicineUnitContract.View {
    /**
     * Set by ButterKnife.bind in onCreateView and set back to null when unbinder.unbind runs in
     * onDestroyView.
     */
    @BindView(R.id.edt_unit_drug)
    EditText edtUnitDrug;
    @BindView(R.id.tv_time_add)
    TextView tvTimeAdd;
    @BindView(R.id.btnDel)
    Button btnDel;
    Unbinder unbinder;

    /**
     * Set through setPresenter; it has to be set before onViewCreated, which calls it with no null
     * check.
     */
    private AddMedicineUnitContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Null or empty means add mode; otherwise it is the unit being edited and is sent as is to
     * addUnitName and delUnit.
     */
    private String unitId;
    private String drugUnitName;
    /**
     * Time of the last onResume, used by onPause as the start of the visible interval.
     */
    private long mStartTimeL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //拿到Activity的Intent
        Intent intent = getActivity().getIntent();
        //拿到intent携带的数据
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            unitId = intent.getStringExtra("unitId");
            // The name arrives under the key "unitName", not the field's own name.
            drugUnitName = intent.getStringExtra("unitName");

        }
        // TextUtils.isEmpty treats null and "" alike, so both pick the add title.
        if (!TextUtils.isEmpty(unitId)) {
            setActivityTitle("修改药品单位");

        } else {
            setActivityTitle("新增药品单位");
        }




    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //将数据传递给presenter
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Runs after onCreateView has bound the views, so they can be filled here.
        initData();


    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now under this screen's code.
        new AppUeAssist().appUeAssist(getActivity(), "4C009",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AddMedicineUnitFragment newInstance() {
        return new AddMedicineUnitFragment();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_addmedicineunit, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setPresenter(AddMedicineUnitContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Work bound with this transformer ends at PAUSE, so requests still running when the
        // screen pauses stop delivering to it.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void clear() {
        edtUnitDrug.setText("");
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }



    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    protected void initData() {

        //判断是否是编辑进入的 id不为空则显示删除按钮
        if (!TextUtils.isEmpty(unitId)) {
            // The delete button only appears in edit mode, so delUnit is only reached with a
            // non-empty unitId.
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
        }
        // Defaults the date to today, formatted by TimeUtils.getMonthDateString.
        tvTimeAdd.setText(TimeUtils.getMonthDateString(new Date()));
        edtUnitDrug.setText(drugUnitName);
        // setText(null) shows an empty field, but length() would fail on null, hence the guard.
        // With the name "ml", the cursor goes to position 2.
        if(drugUnitName!=null){
            edtUnitDrug.setSelection(drugUnitName.length());
        }

    }

    @Override
    public void delFinish() {
        showToastMsg("删除成功");
        // Closes the whole host Activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick({R.id.btnDel, R.id.btn_input, R.id.tv_time_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_add:

                // The picked date string replaces the label text and is read back from the label
                // on submit.
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String timeStr) {
                        tvTimeAdd.setText(timeStr);
                    }
                });
                break;
            case R.id.btn_input:
                // Only a zero-length name is rejected; a name made only of spaces is still sent.
                if (TextUtils.isEmpty(edtUnitDrug.getText().toString())) {
                    showToastMsg("请输入单位名称");
                } else {

                    // Add and edit share one call; the presenter receives unitId as null or empty
                    // for a new unit and as the id when editing.
                    mPresenter.addUnitName(edtUnitDrug.getText().toString(), unitId, tvTimeAdd.getText().toString());

                 }
                break;
            case R.id.btnDel:
                    mPresenter.delUnit(unitId);

                break;
        }
    }
}
