/*
 * Shows the staff list of one farm or merchant in a RecyclerView and lets the user add an employee
 * through a dialog with a phone number, a verification code and a position. The login token, farm
 * id and a permission flag are read from the host activity's intent. The flag, "1" or "0", picks
 * which of two parallel presenter calls is used for loading, adding and positions. The presenter's
 * results come back through initStaffData, which fills the list, and setPositionList, which builds
 * the position popup and opens the add dialog. Tapping a row's operation view opens
 * StaffManageOperationActivity with that row's details.
 */
package com.garbedor.zzhopen.cloudmanage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.cloudmanage.activity.StaffManageOperationActivity;
import com.garbedor.zzhopen.cloudmanage.adapter.StaffManageAdapter;
import com.garbedor.zzhopen.cloudmanage.contract.StaffManageContract;
import com.garbedor.zzhopen.cloudmanage.presenter.StaffManagePresenter;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import java.util.ArrayList;
import java.util.List;

public class StaffManageFragment extends BaseFragment implements StaffManageContract.View {

    Dialog addStaffDialog;
    BottomPopupOption bottomPopupOption;
    private StaffManageContract.Presenter mPresenter;
    private ArrayList<CompanyStaffBean.ListBean> mStaffList = new ArrayList<>();
    private ArrayList<PositionBean.ResourceBean> mPositionList = new ArrayList<>();
    private ArrayList<String> mPositionStr = new ArrayList<>();
    /**
     * -1 means no staff row is selected.
     */
    private int staffPosition = -1;//当前点击操作员工的索引
    /**
     * -1 means no position is chosen, and submit refuses to send in that state; setPositionList
     * resets it to -1 each time it rebuilds the list.
     */
    private int positionIndex = -1;//选中的添加员工的岗位的索引
    EditText edtStaffPhone;
    TextView tvAddChoicePosition;
    LinearLayout linAddChoicePosition;
    EditText edtStaffVerCode;
    TextView tvGetVerCode;
    TextView tvAddStaffExit;
    TextView tvAddStaffSub;

    StaffManageAdapter adapter;
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;
    Unbinder unbinder;
    CountTimer countTimer;

    private String pigFactoryId;
    private String loginToken;
    /**
     * "1" routes to the company calls and "0" to the farm calls; with any other value or null,
     * onResume loads nothing and submit sends nothing.
     */
    private String flagPermission;//商家标识
    /**
     * Set to 1 once a row's operation screen is opened; from then on setPositionList no longer
     * pops up the add dialog in this fragment instance.
     */
    private int flag = -1;//入职标志
    /**
     * Time of the last onResume, paired with the pause time in the report sent by onPause.
     */
    private long mStartTimeL;
    /**
     * Page code passed to AppUeAssist along with each visit's start and end times.
     */
    private final static String PATH = "1B026";

    public static StaffManageFragment newInstance() {
        return new StaffManageFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission flag is stored under the extra key "0"; the same keys are passed on to
        // the operation activity when a row is opened.
        Intent intent = getActivity().getIntent();
        loginToken = intent.getStringExtra( "loginToken" );
        pigFactoryId = intent.getStringExtra( "pigfarmId" );
        flagPermission = intent.getStringExtra( "0" );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_staffmanage, container, false );
        unbinder = ButterKnife.bind( this, view );
        // The presenter is not stored here, because mPresenter is only assigned in setPresenter;
        // that call must happen before onResume, which uses mPresenter.
        new StaffManagePresenter( mContext, this );
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from the operation
        // screen.
        if ("1".equals( flagPermission )) {
            mPresenter.getComStaffData();
        } else if ("0".equals( flagPermission )) {
            mPresenter.getStaffData();
        }
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time between the last resume and this pause.
        new AppUeAssist().appUeAssist( getActivity(), PATH, mStartTimeL, System.currentTimeMillis() );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // Stops pending ticks, which would otherwise keep writing to tvGetVerCode after the view
        // is gone.
        countTimer.cancel();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(StaffManageContract.Presenter presenter) {
        mPresenter = presenter;
        // Relies on onCreate having already read the token and farm id from the intent.
        presenter.initData( loginToken, pigFactoryId );
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Requests are bound until PAUSE; onResume issues fresh ones each time.
        return bindUntilEvent( FragmentEvent.PAUSE );
    }

    @Override
    public void showToastMsg(String msg) {
        showToast( msg );
    }

    @Override
    public void logErrorMsg(String msg) {
        logError( msg );
    }

    /**
     * Uses adapter, bottomPopupOption and the dialog's views, all created in initData, so initData
     * must run first.
     */
    @Override
    protected void initListener() {
        //点击item操作
        adapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the llOperation child is handled; taps on other child views are ignored.
                if (view.getId() == R.id.llOperation) {
                    flag = 1;
                    CompanyStaffBean.ListBean listBean = (CompanyStaffBean.ListBean) adapter.getData().get( position );
                    Intent intent = new Intent();
                    intent.setClass( getContext(), StaffManageOperationActivity.class );
                    intent.putExtra( "userRole", listBean.getRoleName() );
                    intent.putExtra( "loginToken", loginToken );
                    intent.putExtra( "pigfarmId", pigFactoryId );
                    intent.putExtra( "company", flag );
                    intent.putExtra( "0", flagPermission );
                    // The account comes from mStaffList, while the other fields come from the
                    // adapter's data; initStaffData fills both from the same list, so the same
                    // position points to the same employee.
                    intent.putExtra( "user", mStaffList.get( position ).getUserAccount() );
                    intent.putExtra( "userPhone", listBean.getUserPhone() );
                    intent.putExtra( "userNickName", listBean.getNickname() );
                    startActivity( intent );
                }
            }
        } );
        //选择岗位
        linAddChoicePosition.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
                bottomPopupOption.showPopupWindowUnderView( linAddChoicePosition, true );
            }
        } );


        //添加员工-确定
        tvAddStaffSub.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (phone, then code, then position), and only the first
                // failure is shown; the dialog stays open until all three pass.
                if (TextUtils.isEmpty( edtStaffPhone.getText().toString() )) {
                    showToastMsg( "请输入用户手机号" );
                } else if (TextUtils.isEmpty( edtStaffVerCode.getText().toString() )) {
                    showToastMsg( "请输入验证码" );
                } else if (positionIndex < 0) {
                    showToastMsg( "请选择岗位" );
                } else {
                    if ("1".equals( flagPermission )) {
                        // The role id is turned into a string by concatenating it with "".
                        mPresenter.addComStaff( mPositionList.get( positionIndex ).getZzhRoleId() + "", edtStaffPhone.getText().toString(),
                                edtStaffVerCode.getText().toString() );
                    } else if ("0".equals( flagPermission )) {
                        mPresenter.addStaff( mPositionList.get( positionIndex ).getZzhRoleId() + "", edtStaffPhone.getText().toString(),
                                edtStaffVerCode.getText().toString(), pigFactoryId );
                    }
                    // Closes as soon as the request is issued, before any result; with a flag
                    // other than "1" or "0" it closes without sending anything.
                    addStaffDialog.dismiss();
                }

            }
        } );
//添加员工-取消
        tvAddStaffExit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStaffDialog.dismiss();
            }
        } );
//获取验证码
        tvGetVerCode.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty( edtStaffPhone.getText().toString() )) {
                    // The timer starts before the code is requested; its ticks make the button
                    // unclickable for the countdown.
                    countTimer.start();
                    mPresenter.sendVerificationCode( edtStaffPhone.getText().toString() );
                } else {
                    showToastMsg( "请输入用户手机号" );
                }

            }
        } );
    }


    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager( getContext() );
        manager.setSmoothScrollbarEnabled( true );
        manager.setAutoMeasureEnabled( true );
        rvStaff.setLayoutManager( manager );
        rvStaff.setHasFixedSize( true );
        rvStaff.setNestedScrollingEnabled( false );
        // Created here and used by initListener and by the data callbacks.
        adapter = new StaffManageAdapter( mContext, R.layout.item_staffmanage );
        rvStaff.setAdapter( adapter );


        //底部弹窗-操作
        bottomPopupOption = new BottomPopupOption( mContext, R.layout.bottom_popdialog );

        //添加员工
        addStaffDialog = new Dialog( mContext, R.style.custom_dialog2 );
        addStaffDialog.setContentView( R.layout.dialog_addstaff );
        edtStaffPhone = addStaffDialog.findViewById( R.id.edt_staffphone );
        tvAddChoicePosition = addStaffDialog.findViewById( R.id.tv_choiceposition );
        linAddChoicePosition = addStaffDialog.findViewById( R.id.lin_choiceposition );
        edtStaffVerCode = addStaffDialog.findViewById( R.id.edt_vercode );
        tvGetVerCode = addStaffDialog.findViewById( R.id.tv_getvercode );
        tvAddStaffExit = addStaffDialog.findViewById( R.id.tv_exit );
        tvAddStaffSub = addStaffDialog.findViewById( R.id.tv_submit );
        // Counts down 60 seconds and ticks once per second.
        countTimer = new CountTimer( 60 * 1000, (long) 1000 );
    }

    /**
     * Shows the remaining seconds on tvGetVerCode and keeps it unclickable while the countdown
     * runs; when it finishes, the button can be clicked again and shows a resend label.
     */
    class CountTimer extends CountDownTimer {
        private SpannableStringBuilder sb;
        private ForegroundColorSpan colorSpan;

        public CountTimer(long millisInFuture, long countDownInterval) {
            super( millisInFuture, countDownInterval );
            sb = new SpannableStringBuilder();
            colorSpan = new ForegroundColorSpan( ContextCompat.getColor( getContext(), android.R.color.holo_blue_dark ) );
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 59990 ms left gives 59.99, which rounds to 60, minus 1 is 59, so the
            // label reads "59s".
            int time = (int) (Math.round( millisUntilFinished / 1000d ) - 1);
            // The builder is reused, so it is cleared before each new number is written.
            sb.clear();
            sb.append( String.valueOf( time ) );
            sb.append( "s" );
            tvGetVerCode.setClickable( false );
            tvGetVerCode.setText( sb );

        }

        @Override
        public void onFinish() {
            tvGetVerCode.setClickable( true );
            tvGetVerCode.setText( "重新发送" );
        }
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
    public void initStaffData(List<CompanyStaffBean.ListBean> staffList) {
        showNotData( false );
        // mStaffList holds a copy of the same list the adapter shows, so a row's index matches in
        // both.
        mStaffList.clear();
        mStaffList.addAll( staffList );

        adapter.setNewData( staffList );
    }

    @Override
    public void setPositionList(List<PositionBean.ResourceBean> list) {
        mPositionList.clear();
        // A null list leaves mPositionList empty.
        if (list != null) {
            mPositionList.addAll( list );
        }

        //格式化岗位列表
        mPositionStr.clear();
        // The popup under linAddChoicePosition gets one row per position; a tap sets positionIndex.
        positionIndex = -1;
        // Clears the old choice so a stale index cannot point into a new, shorter list.
        tvAddChoicePosition.setText( "" );
        LinearLayout popupList = (LinearLayout) bottomPopupOption.getmPopupWindow().getContentView();
        // Removes the previous rows so repeated calls do not add the same positions twice.
        popupList.removeAllViews();
        // With no positions, only a toast is shown and the add dialog is not opened.
        if (list == null || list.size() == 0) {
            showToastMsg( "请先添加职位" );
        } else {
            for (int i = 0; i < list.size(); i++) {
                mPositionStr.add( list.get( i ).getRoleName() );
                // Copied to a final local so each row's listener keeps its own index.
                final int index = i;
                TextView tvOption = new TextView( mContext );
                tvOption.setText( list.get( i ).getRoleName() );
                tvOption.setTextSize( 15 );
                tvOption.setPadding( 30, 30, 30, 30 );
                tvOption.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positionIndex = index;
                        // For example, tapping the third row sets positionIndex to 2 and shows the
                        // third role name; mPositionStr and mPositionList share that order.
                        tvAddChoicePosition.setText( mPositionStr.get( index ) );
                        bottomPopupOption.dismiss();
                    }
                } );
                popupList.addView( tvOption );
            }
            // Opens the add dialog only while no row's operation screen has been opened (flag is
            // not 1).
            if (flag != 1) {
                addStaffDialog.show();
            }
        }
    }

    @Override
    public void updateList() {

    }

    @Override
    public void clearList() {
        // Empties the adapter's own data list in place and then redraws the list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initOperationFinish() {

    }
}
