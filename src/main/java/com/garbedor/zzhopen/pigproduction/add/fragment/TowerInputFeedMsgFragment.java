/*
 * Presents a form for recording feed put into a tower. The pen type comes from a string-array
 * dialog, the feed from a list the presenter loads, the amount is typed in, and the date defaults
 * to today and can be changed with a day picker. Choices are kept as indexes (houseTypePosition,
 * feedPosition). When the confirm button calls inputFeedMsg, the presenter reads the form back
 * through getNum, getDate, getHouseType and getFeedMsgNowIn. mPresenter is set only through
 * setPresenter, and onViewCreated, onResume and the click handlers all use it.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.pigproduction.add.contract.TowerInputFeedMsgContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.TowerInputFeedMsgPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.ReleaseMemoryUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TowerInputFeedMsgFragment extends BaseFragment implements TowerInputFeedMsgContract.View {

    Unbinder unbinder;
    @BindView(R.id.tv_pigpentype)
    TextView tvPigpenType;
    @BindView(R.id.tv_feedname)
    TextView tvFeedName;
    @BindView(R.id.edt_feednum)
    EditText edtFeedNum;
    @BindView(R.id.tv_feedtime)
    TextView tvFeedTime;

    private TowerInputFeedMsgContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;


    /**
     * The last list handed over by initFeedList; feedPosition indexes into it.
     */
    private List<FeedKindBean.ResourceBean> mFeedList;
    private long mStartTimeL;//埋点统计停留时间，开始计时
    /**
     * -1 means no feed has been chosen yet, and getFeedMsgNowIn returns null while it stays -1.
     */
    private int feedPosition = -1;
    /**
     * Index into the type_house string array, -1 until a pen type is chosen; getHouseType sends it
     * as text.
     */
    private int houseTypePosition = -1;


    public static TowerInputFeedMsgFragment newInstance() {
        return new TowerInputFeedMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputfeedmsg_tower, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the token and farm id read from the intent in onCreate.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();//开始计时
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist()
                .appUeAssist(getActivity(), "2B040", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        // The feed list is released after the presenter is torn down, and the views are unbound
        // last.
        ReleaseMemoryUtils.releaseListMemory(mFeedList);
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setPresenter(TowerInputFeedMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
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
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {
        logError(msg);
    }

    @Override
    public String getNum() {
        // Returns the raw text, which may be empty; no parsing happens here.
        return edtFeedNum.getText().toString();
    }

    @Override
    public String getDate() {
        return tvFeedTime.getText().toString();
    }

    @Override
    public void clearData() {
        // Only the amount field is reset; the chosen pen type, feed and date stay as they are.
        edtFeedNum.setText(getString(R.string.empty_data));
    }

    @Override
    public void initFeedList(List<FeedKindBean.ResourceBean> feedList) {
        // Each call replaces the stored list and opens the feed picker at once, preselecting
        // feedPosition; the picked name is copied into tvFeedName.
        mFeedList = feedList;

        List<String> feedNameList = new ArrayList<String>();
        for (FeedKindBean.ResourceBean bean : mFeedList) {
            feedNameList.add(bean.getFodderName());
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择饲料", feedNameList, feedPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                feedPosition = position;
                tvFeedName.setText(feedNameList.get(feedPosition));
            }
        });

    }

    @Override
    protected void initData() {
        tvFeedTime.setText(TimeUtils.getMonthDateString(new Date()));//默认当前时间
        // The new presenter is not stored here; mPresenter is filled only when setPresenter is
        // called.
        new TowerInputFeedMsgPresenter(mContext, this);
    }

    @Override
    public FeedKindBean.ResourceBean getFeedMsgNowIn() {
        FeedKindBean.ResourceBean bean1 = null;
        // Returns null until a feed has been picked in the dialog that initFeedList opens.
        if (feedPosition != -1) {
            bean1 = mFeedList.get(feedPosition);
        }
        return bean1;
    }

    @Override
    public String getHouseType() {
        // Sends the index as text: "-1" when nothing is chosen, "2" when the third pen type is
        // picked.
        return "" + houseTypePosition;
    }

    @OnClick({R.id.tv_pigpentype, R.id.tv_feedname, R.id.tv_feedtime, R.id.btnInput_inputFeedTower})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pigpentype://猪舍类型
                // The type_house array is read for the dialog and read again in the callback to
                // get the label of the picked entry.
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍类型", Arrays.asList(mContext.getResources().getStringArray(R.array.type_house)), houseTypePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        houseTypePosition = position;
                        tvPigpenType.setText(Arrays.asList(mContext.getResources().getStringArray(R.array.type_house)).get(houseTypePosition));
                    }
                });
                break;
            case R.id.tv_feedname://饲料名称
                // Only requests the list; the picker opens from initFeedList when the presenter
                // answers.
                mPresenter.getFeedKindList();
                break;
            case R.id.tv_feedtime://饲料时间
                new com.garbedor.zzhopen.utils.TimeDialogUtils().showSingleDayDialog(mContext, false, true, new com.garbedor.zzhopen.utils.TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        // The picked string is shown unchanged and is what getDate later returns.
                        tvFeedTime.setText(time);
                    }
                });
                break;
            case R.id.btnInput_inputFeedTower://确认录入
                // The presenter collects the form values through the getters above.
                mPresenter.inputFeedMsg();

                break;
        }
    }


}
