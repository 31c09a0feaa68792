/*
 * Screen for renaming an access-control device. onCreate takes the login token and pig farm id
 * from the stored user, and the door name, hardware number, type and device id from the hosting
 * activity's intent. initData asks the presenter to load data with the token and farm id, then
 * fills the views with the intent values. The submit button checks the length of the new name and
 * passes the device id and the name to the presenter's setUpDoor. The presenter reports back
 * through the View methods: loading dialog, toast and finishing the activity. Time on screen from
 * resume to pause is also reported.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.piglinkdevice.contract.ManageEntranceGuardContract;
import com.garbedor.zzhopen.utils.ToastUtil;

public class ManageEntranceGuardFragment extends BaseFragment implements ManageEntranceGuardContract.View {
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.etNewName)
    EditText etNewName;
    @BindView(R.id.tvHwType)
    TextView tvHwType;
    @BindView(R.id.tvHwNum)
    TextView tvHwNum;
    @BindView(R.id.edt_note_door)
    EditText edtNoteDoor;
    @BindView(R.id.lin_select_door)
    LinearLayout linSelectDoor;
    @BindView(R.id.tv_sub_manage)
    Button tvSubManage;
    private ManageEntranceGuardContract.Presenter mPresenter;
    private String mPigfarmId;
    private String mLoginToken;
    private String mHwDeviceId;
    private String hwType;
    private String hwNum;
    private String doorName;

    public static ManageEntranceGuardFragment newInstance() {
        return new ManageEntranceGuardFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of loadUserInfo is used without a null check, so a stored user must exist
        // before this screen opens.
        User user = UserRepository.getInstance(mContext).loadUserInfo();
        mLoginToken = user.getLoginToken();
        mPigfarmId = user.getPigframId();
        // Any missing extra stays null; a null hwType is later shown as "-".
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            doorName = intent.getStringExtra("doorName");
            hwNum = intent.getStringExtra("hwNum");
            hwType = intent.getStringExtra("hwType");
            mHwDeviceId = intent.getStringExtra("hwDeviceId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manageentranceguard, container, false);
        // The views must be bound here, before initData touches tvHwType, tvHwNum or etNewName.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields, so no view may be touched after this point.
        unbinder.unbind();
    }

    private long mStartTimeL;//统计界面使用时长
    @Override
    public void onResume() {
        super.onResume();
        // The start stamp is reset on every resume, so each resume-to-pause span is reported on
        // its own.
        mStartTimeL = System.currentTimeMillis();
    }
    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the span between the last resume and now, under the screen code "1B333".
        appUeAssist.appUeAssist(getActivity(),"1B333", mStartTimeL, System.currentTimeMillis());
    }

    /**
     * "1" and "2" map to their two labels; null and any other code give "-". For example,
     * getHwType("3") returns "-".
     */
    private String getHwType(String type){
        String str = "-";
        if (type == null) {
            return str;
        }
        switch (type){
            case "1":
                str = "门禁指纹锁";
                break;
            case "2":
                str = "门禁摄像";
                break;

        }
        return str;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // mPresenter must already have been set through setPresenter, or this throws a
        // NullPointerException.
        mPresenter.initData(mLoginToken,mPigfarmId);
        tvHwType.setText(getHwType(hwType));
        tvHwNum.setText(hwNum);
        etNewName.setText(doorName);
        // Places the cursor after the last character. If doorName was null the field is empty, and
        // the position is 0.
        etNewName.setSelection(etNewName.getText().length());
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
    public void logErrorMsg(String msg) {

    }

    @Override
    public void setFinish() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(ManageEntranceGuardContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer are ended when the fragment pauses, so results
        // that arrive after the user leaves never reach the views.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.tv_sub_manage)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sub_manage) {
            // Names of exactly 8 characters pass. A 9-character name such as "ABCDEFGHI" shows the
            // toast and sends nothing.
            if (etNewName.getText().toString().length()> 8) {
                ToastUtil.showCenter(mContext,"设备名称应少于8个字");
            } else {
                // mHwDeviceId comes from the intent and is passed on as-is, even if that extra was
                // absent.
                mPresenter.setUpDoor(mHwDeviceId, etNewName.getText().toString());
            }
        }
    }
}
