/*
 * Collects one feed entry for a pen and passes it to a presenter. The login token and farm id come
 * from the host activity's intent. The presenter built in initData is not kept; mPresenter is
 * assigned only through setPresenter. Pen and feed are chosen by index into lists the presenter
 * delivers through initHouseList and initFeedList. The batch is kept only as the text shown. On
 * submit, the presenter reads the choices back through the getters, and cleanData then empties
 * only the amount.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.pigproduction.add.contract.HomeInputFeedMsgContract;
import com.garbedor.zzhopen.pigproduction.add.presenter.HomeInputFeedMsgPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 按舍录入: feed used by one pen (house, feed, amount, date, batch), sent as one feed record.
 */
public class HomeInputFeedMsgFragment extends BaseFragment implements HomeInputFeedMsgContract.View {

    private TextView tvFeedHouse;
    private TextView tvFeedName;
    private EditText edtFeedNum;
    private TextView tvFeedTime;
    private TextView tvFeedBatch;

    private HomeInputFeedMsgContract.Presenter mPresenter;

    /**
     * Read in onCreate. They stay null if the intent is null or lacks the extras, and are passed
     * on to the presenter as they are.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Filled only by initFeedList. feedPosition indexes into it.
     */
    private List<FeedKindBean.ResourceBean> mFeedList;
    /**
     * Starts empty, which is what makes the first tap on the pen field fetch pens instead of
     * opening the dialog.
     */
    private List<PigHouseListBean.ListBean> mHouseList = new ArrayList<>();
    /**
     * -1 means nothing is chosen yet; the getters then return null.
     */
    private int feedPosition = -1;
    /**
     * Index into mHouseList, set by the pen dialog. The batch lookup reads it to get the pen id.
     */
    private int housePosition = -1;

    public static HomeInputFeedMsgFragment newInstance() {
        return new HomeInputFeedMsgFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras come from the host activity's intent, not from fragment arguments. Any host
        // activity must therefore put loginToken and pigfarmId in its own intent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inputfeedmsg_home, container, false);
        tvFeedHouse = view.findViewById(R.id.tv_feed_house_home);
        tvFeedName = view.findViewById(R.id.tv_feed_name_home);
        edtFeedNum = view.findViewById(R.id.edt_feed_num_home);
        tvFeedTime = view.findViewById(R.id.tv_feed_time_home);
        tvFeedBatch = view.findViewById(R.id.tv_feed_batch_home);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses mPresenter, so setPresenter must already have been called by this point.
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so whatever start does repeats each time the fragment returns to
        // the foreground.
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
    }

    @Override
    protected void initData() {
        // The date defaults to today, formatted by TimeUtils.getMonthDateString.
        tvFeedTime.setText(TimeUtils.getMonthDateString(new Date()));
        new HomeInputFeedMsgPresenter(mContext, this);
    }

    @Override
    protected void initListener() {
        tvFeedHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no pens are loaded, a tap only asks the presenter for them. initHouseList
                // stores them without opening a dialog, so the user must tap again to choose.
                if (mHouseList.isEmpty()) {
                    mPresenter.getAllHouseData();
                    return;
                }
                // The names are built in the same order as mHouseList, so one dialog position
                // indexes both lists.
                final List<String> houseNames = new ArrayList<>();
                for (PigHouseListBean.ListBean bean : mHouseList) {
                    houseNames.add(bean.getPigpenName());
                }
                DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择猪舍", houseNames, housePosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        housePosition = position;
                        // A pen chosen here changes housePosition, which the batch field and
                        // getHouseMsgNowIn read later.
                        tvFeedHouse.setText(houseNames.get(position));
                        // A batch belongs to a pen: the old one no longer applies.
                        tvFeedBatch.setText("");
                    }
                });
            }
        });
        tvFeedName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the pen field, every tap reloads the feed kinds. The dialog opens in
                // initFeedList once they arrive.
                mPresenter.getFeedKindList();
            }
        });
        tvFeedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvFeedTime.setText(time);
                    }
                });
            }
        });
        tvFeedBatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A batch lookup needs a pen id, so it is blocked until a pen is chosen.
                if (housePosition == -1) {
                    showToast("请先选择猪舍");
                } else {
                    mPresenter.getPigBatch(mHouseList.get(housePosition).getPigpenId());
                }
            }
        });
        // getView() is non-null only after onCreateView has returned, so initListener must not run
        // before then.
        getView().findViewById(R.id.btn_input_feed_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.inputFeedMsg();
            }
        });
    }

    @Override
    public void setPresenter(HomeInputFeedMsgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop at the next onPause.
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
    public void initFeedList(List<FeedKindBean.ResourceBean> feedList) {
        // Replaced on each load while feedPosition is left as it is. A null list throws in the
        // loop below.
        mFeedList = feedList;
        final List<String> feedNameList = new ArrayList<>();
        for (FeedKindBean.ResourceBean bean : mFeedList) {
            feedNameList.add(bean.getFodderName());
        }
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择饲料", feedNameList, feedPosition, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                feedPosition = position;
                tvFeedName.setText(feedNameList.get(position));
            }
        });
    }

    @Override
    public void setBatchDialog(final List<String> batchList) {
        // A null or empty result shows a toast instead of an empty dialog.
        if (batchList == null || batchList.isEmpty()) {
            showToast("该猪舍暂无批次");
            return;
        }
        // Passes -1 so that no batch is preselected. The choice survives only as the text of
        // tvFeedBatch.
        DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择批次", batchList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                tvFeedBatch.setText(batchList.get(position));
            }
        });
    }

    @Override
    public void initHouseList(List<PigHouseListBean.ListBean> houseList) {
        // Copies into the existing list instead of swapping the reference, so the list object
        // itself never changes. A null argument throws in addAll.
        mHouseList.clear();
        mHouseList.addAll(houseList);
    }

    @Override
    public FeedKindBean.ResourceBean getFeedMsgNowIn() {
        // For example, with no feed chosen this returns null. After the second name is chosen, it
        // returns the bean at position 1 of the list last given to initFeedList.
        return feedPosition == -1 ? null : mFeedList.get(feedPosition);
    }

    @Override
    public PigHouseListBean.ListBean getHouseMsgNowIn() {
        return housePosition == -1 ? null : mHouseList.get(housePosition);
    }

    @Override
    public String getNum() {
        return edtFeedNum.getText().toString();
    }

    @Override
    public String getDate() {
        return tvFeedTime.getText().toString();
    }

    @Override
    public String getBatch() {
        // Empty if no batch was chosen, or if the pen was changed after the batch was chosen.
        return tvFeedBatch.getText().toString();
    }

    @Override
    public void cleanData() {
        // Only the amount is cleared. Pen, feed, date and batch stay as they are for the next
        // entry.
        edtFeedNum.setText("");
    }
}
