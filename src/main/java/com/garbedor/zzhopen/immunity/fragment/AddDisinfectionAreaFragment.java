/*
 * Screen for adding, renaming or deleting a disinfection area. onCreate reads the token, farm id
 * and optional area id and name from the host Activity's Intent. A non-empty area id sets the edit
 * title, shows the delete button and routes submit to modifyArea instead of addArea. The date
 * label starts at today and can be changed with a single-day picker; its text is sent with the
 * name. Presenter results come back through clear, delFinish, toasts and the loading dialog. Time
 * on screen between onResume and onPause is reported through AppUeAssist.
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
import com.garbedor.zzhopen.immunity.contract.AddDisinfectionAreaContract;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;

/**
 * 新增、编辑消毒区域
 */

public class AddDisinfectionAreaFragment extends BaseFragment implements AddDisinfectionAreaContract.View {
    /**
     * The three bound views are set by ButterKnife.bind in onCreateView and set back to null when
     * unbinder.unbind runs in onDestroyView.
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
    private AddDisinfectionAreaContract.Presenter mPresenter;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Null or empty means add mode; any other value means edit mode for that area.
     */
    private String areaId;
    private String areaStr;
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
            // getStringExtra gives null for a missing key, so a launch without "areaId" stays in
            // add mode.
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            areaId = intent.getStringExtra("areaId");
            areaStr = intent.getStringExtra("areaStr");


        }
        // TextUtils.isEmpty treats null and "" alike, so both pick the add title.
        if (!TextUtils.isEmpty(areaId)) {
            setActivityTitle("修改消毒区域");

        } else {
            setActivityTitle("新增消毒区域");

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //将数据传递给presenter
        mPresenter.initData(mLoginToken, mPigfarmId);
        // Runs after onCreateView has bound the views, so btnDel, tvTimeAdd and edtUnitDrug are
        // available here.
        initData();


    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the span from the last onResume to now under this screen's code.
        new AppUeAssist().appUeAssist(getActivity(), "4C010", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AddDisinfectionAreaFragment newInstance() {
        return new AddDisinfectionAreaFragment();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_adddisinfectionarea, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setPresenter(AddDisinfectionAreaContract.Presenter presenter) {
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

    /**
     * Empties only the name field; the date label keeps its value.
     */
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
        if (!TextUtils.isEmpty(areaId)) {
            // The delete button only appears in edit mode, so the btnDel branch in onViewClicked
            // always has a non-empty areaId.
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
        }
        // Defaults the date to today, formatted by TimeUtils.getMonthDateString.
        tvTimeAdd.setText(TimeUtils.getMonthDateString(new Date()));
        edtUnitDrug.setText(areaStr);
        // setText(null) shows an empty field, but areaStr.length() would fail on null, hence the
        // guard. With areaStr "A1", the cursor goes to position 2, after the name.
        if(areaStr!=null){
            edtUnitDrug.setSelection(areaStr.length());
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
                    showToastMsg("请输入区域名称");
                } else {
                    // Same mode test as onCreate: add sends name and date, edit also sends the
                    // existing areaId.
                    if (TextUtils.isEmpty(areaId)) {
                        mPresenter.addArea(edtUnitDrug.getText().toString(), tvTimeAdd.getText().toString());
                    } else {
                        mPresenter.modifyArea(edtUnitDrug.getText().toString(), areaId, tvTimeAdd.getText().toString());

                    }

                }


                break;
            case R.id.btnDel:
                mPresenter.delArea(areaId);

                break;
        }
    }
}
