/*
 * A screen for adding, editing or deleting one feed record. In onCreate it reads a login token, a
 * farm id and an optional existing record from the host activity's intent; when that record is
 * present the screen works in edit mode. setPresenter must supply the presenter before
 * onViewCreated, which calls initData on it without a null check. The presenter is started on each
 * resume and destroyed with the view, reads the form through the getters, and calls clearData when
 * it is done, which closes the activity. Prices are shown in the form divided by 100 and handed
 * back multiplied by 100.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment;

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
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.pigproduction.add.contract.InputFeedKindContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 饲料录入
 */
public class InputFeedKindFragment extends BaseFragment implements InputFeedKindContract.View {
    @BindView(R.id.tv_inputtime)
    TextView tvInputTime;
    @BindView(R.id.edt_feedname)
    EditText edtFeedName;
    @BindView(R.id.edt_feedprice)
    EditText edtFeedPrice;
    @BindView(R.id.btn_inputfeed)
    Button btnInputFeed;
    @BindView(R.id.btn_deletefeed)
    Button btnDeleteFeed;

    /**
     * Never null-checked, so setPresenter has to run before onViewCreated, onResume and
     * onDestroyView.
     */
    private InputFeedKindContract.Presenter mPresenter;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * The record being edited, taken from the intent extra "feed"; null means a new feed is being
     * added, and getFeedId then returns null.
     */
    FeedKindBean.ResourceBean feedResourceBean;

    /**
     * Wall-clock milliseconds at the last onResume, paired with the pause time in onPause.
     */
    private long mStartTimeL;


    Unbinder unbinder;
    @BindView(R.id.tv_feedType)
    TextView tvFeedType;
    /**
     * Index into feedTypeList of the chosen type, sent as text by getFeedType. It stays 0 until
     * the user picks a type or an edited record supplies one.
     */
    private int mTypePosition;

    /**
     * A record's type number is its position in this list, so reordering or inserting entries
     * changes how existing records are shown. Arrays.asList gives a fixed-size list.
     */
    private List<String> feedTypeList = Arrays.asList("妊娠料", "哺乳料", "乳猪料", "仔猪料", "小猪料", "中猪料", "大猪料", "后备料", "其他");

    public static InputFeedKindFragment newInstance() {
        return new InputFeedKindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extra missing from the intent leaves its field null; with no "feed" extra the screen
        // starts in add mode.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            feedResourceBean = intent.getParcelableExtra("feed");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inputfeedkind, container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initData(mLoginToken, mPigfarmId);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time between the last resume and this pause under the code "2B036".
        new AppUeAssist().appUeAssist(getActivity(), "2B036", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is shut down with the view, and a recreated view calls initData on it
        // again in onViewCreated.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(InputFeedKindContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer end at the next pause, so results are not
        // delivered into a paused screen.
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
    public String getFeedName() {
        return edtFeedName.getText().toString();
    }


    @Override
    public String getTime() {
        return tvInputTime.getText().toString();
    }

    @Override
    public String getPrice() {
        // Converts the typed price to the value the presenter sends, for example "12.5" becomes
        // 12.5 * 100 = 1250.0, then "1250.0" before ArithUtil.replaceStr. Empty or non-numeric
        // text gives "0".
        String price;
        try {
            double priceDouble = Double.parseDouble(edtFeedPrice.getText().toString());
            price = "" + priceDouble * 100;
            price = ArithUtil.replaceStr(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            price = "0";
        }

        return price;
    }

    @Override
    public String getFeedId() {
        // Null in add mode, where no record was passed in the intent.
        if (feedResourceBean == null) {
            return null;
        } else {
            return feedResourceBean.getFodderId();
        }
    }

    @Override
    public String getFeedType() {

        // mTypePosition is sent as-is, for example "2" for the third entry of feedTypeList.
        return String.valueOf(mTypePosition);
    }

    @Override
    public void clearData(String isDel) {
        // isDel is not read; after an add, an edit or a delete, the host activity is simply
        // closed.
        getActivity().finish();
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
        // Edit mode reverses the scaling in getPrice, for example a stored "1250" becomes 12.5 and
        // then "12.5" before replaceStr. A non-numeric stored price is shown as "0".
        if (feedResourceBean != null) {//修改
            String price;
            try {
                double priceDouble = Double.parseDouble(feedResourceBean.getFodderPrice());
                price = "" + priceDouble / 100;
                price = ArithUtil.replaceStr(price);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                price = "0";
            }
            edtFeedPrice.setText(price);
            edtFeedName.setText(feedResourceBean.getFodderName());
            // createTime is parsed as epoch milliseconds; a non-numeric value throws a
            // NumberFormatException here that is not caught.
            tvInputTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(feedResourceBean.getCreateTime()))));

            mTypePosition = feedResourceBean.getFodderType();
            // The stored type is used directly as a list index, so a value outside 0 to 8 throws
            // an IndexOutOfBoundsException.
            tvFeedType.setText(feedTypeList.get(feedResourceBean.getFodderType()));
            setActivityTitle("修改饲料");
            btnInputFeed.setText("修改");
            btnDeleteFeed.setVisibility(View.VISIBLE);
        } else {//添加
            // Add mode defaults the date to today and hides the delete button, since there is no
            // record to delete.
            tvInputTime.setText(TimeUtils.getMonthDateString(new Date()));
            btnInputFeed.setText("添加");
            btnDeleteFeed.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves four ids and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_inputtime, R.id.btn_deletefeed, R.id.btn_inputfeed, R.id.tv_feedType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_inputtime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String time) {
                        tvInputTime.setText(time);
                    }
                });
                break;
            case R.id.btn_deletefeed:
                // The delete runs only after the user confirms. It passes "1" to inputFeedKindMsg,
                // where add and edit pass "0".
                DialogUtils.showQMessageDialog(mContext, "删除饲料", "是否删除饲料？", new CommonDialogListener() {
                    @Override
                    public void onSuccess(String data, int position) {
                        mPresenter.inputFeedKindMsg("1");
                    }

                    @Override
                    public void onFailed(String data, int position) {

                    }
                });

                break;
            case R.id.btn_inputfeed:
                // Checks name, price and type in that order, and the first empty one shows a toast
                // and stops the submit. Price text is only checked for emptiness; non-numeric
                // input reaches getPrice and becomes "0".
                if (TextUtils.isEmpty(edtFeedName.getText().toString())) {
                    showToastMsg("请输入饲料名称");
                } else if (TextUtils.isEmpty(edtFeedPrice.getText().toString())) {
                    showToastMsg("请输入饲料价格");
                } else if (TextUtils.isEmpty(tvFeedType.getText().toString())) {
                    showToastMsg("请输入饲料类型");
                } else {
                    mPresenter.inputFeedKindMsg("0");
                }
                break;
            case R.id.tv_feedType:
                // The chosen position is stored both as the shown text, which the submit check
                // tests, and as mTypePosition, which is what gets sent.
                DialogUtils.showSelectBottomListViewDialog(getContext(), "选择饲料类型", feedTypeList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvFeedType.setText(feedTypeList.get(position));
                        mTypePosition = position;
                    }
                });
                break;
        }
    }
}
