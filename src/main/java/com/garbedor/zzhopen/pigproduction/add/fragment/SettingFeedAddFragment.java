/*
 * Screen for adding, editing or deleting one feed-change setting: a pig type, a day count and a
 * feed chosen first by type and then by name. onCreate reads a login token, a farm id and an
 * optional existing record from the host activity's intent. initData then either fills the form
 * from that record (edit mode, delete button shown) or blanks it (add mode). Clicks go through
 * onViewClicked either to pickers or to the presenter. The presenter calls back into
 * initPigFeedList with feeds to choose from and into clearData with a result code. The chosen pig
 * type code, feed type code and fodder id are kept in fields and sent with the typed day count.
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.SettingFeedBean;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.pigproduction.add.contract.SettingFeedAddContract;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingFeedAddFragment extends BaseFragment implements SettingFeedAddContract.View {


    @BindView(R.id.tvPigType)
    TextView tvPigType;
    @BindView(R.id.tvDaysType)
    TextView tvDaysType;
    @BindView(R.id.et_days)
    EditText etDays;
    @BindView(R.id.tvFeedName)
    TextView tvFeedName;
    @BindView(R.id.tvFeedType)
    TextView tvFeedType;
    @BindView(R.id.btn_inputfeed)
    Button btnInputfeed;
    @BindView(R.id.btn_deletefeed)
    Button btnDeletefeed;
    private SettingFeedAddContract.Presenter mPresenter;
    private Unbinder mBind;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Record passed in under the "feed" extra; non-null means edit mode, and it supplies the warn
     * id used by both modify and delete.
     */
    private SettingFeedBean.ResourceBean feedResourceBean;
    /**
     * Order matters: a picked index plus one becomes the pig type code sent to the presenter, so
     * index 0 gives code 1 and index 8 gives code 9, the same codes decoded in initData.
     */
    private List<String> pigTypeList = Arrays.asList("公猪", "育肥猪", "后备母猪", "后备公猪", "仔猪", "保育猪",
            "空怀猪", "妊娠猪", "哺乳猪");
    /**
     * Indexes here are used unchanged as feed type codes 0 through 7, the same codes decoded in
     * initData and sent to getAllPigFeed.
     */
    private List<String> feedTypeList = Arrays.asList("妊娠料", "哺乳料", "乳猪料", "仔猪料", "小猪料", "中猪料",
            "大猪料", "后备料");
    private int mPigTypePosition;
    private int mFeedTypePosition;
    /**
     * Id of the chosen feed as a string; taken from the record in edit mode or from the name
     * picker, and sent on save or delete. In add mode it stays null until a name is picked.
     */
    private String mFodderId;
    /**
     * Time of the last onResume, paired with the pause time for the usage report in onPause.
     */
    private long mStartTimeL;

    public SettingFeedAddFragment() {
    }

    public static SettingFeedAddFragment newInstance() {
        return new SettingFeedAddFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is used directly, so the fragment must already be attached; extras missing
        // from the intent leave these fields null.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            feedResourceBean = intent.getParcelableExtra("feed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settingfeedkind, container, false);
        // Binds the annotated views and the click handler to this view; the returned unbinder is
        // released in onDestroyView.
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports the interval from the last onResume to now under the code "2C006".
        appUeAssist.appUeAssist(getActivity(), "2C006", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    protected void initData() {
        // The presenter is used before anything else here, so setPresenter must have run before
        // initData.
        mPresenter.initData(mLoginToken, mPigfarmId);
        if (feedResourceBean != null) {
            //有传换料数据 是修改换料
            mPigTypePosition = feedResourceBean.getPigType();
            mFodderId = feedResourceBean.getFodderId() + "";
            mFeedTypePosition = feedResourceBean.getFodderType();
            String feedType = "-";
            // Codes 0 to 7 give the same labels as feedTypeList; any other code leaves the label
            // as "-".
            switch (feedResourceBean.getFodderType()) {
                case 0:
                    feedType = "妊娠料";
                    break;

                case 1:
                    feedType = "哺乳料";
                    break;
                case 2:
                    feedType = "乳猪料";
                    break;
                case 3:
                    feedType = "仔猪料";
                    break;
                case 4:
                    feedType = "小猪料";
                    break;
                case 5:
                    feedType = "中猪料";
                    break;
                case 6:
                    feedType = "大猪料";
                    break;
                case 7:
                    feedType = "后备料";
                    break;
            }

            String pigType = "-";
            String daysType = "";
            // Pig type codes 1 to 9 are the pigTypeList index plus one; code 8 labels the days as
            // pregnancy days, the other known codes as age in days, and an unknown code shows "-"
            // for both labels.
            switch (feedResourceBean.getPigType()) {
                case 8:
                    pigType = "妊娠猪";
                    daysType = "妊娠";
                    break;
                case 9:
                    pigType = "哺乳猪";
                    daysType = "日龄";
                    break;
                case 1:
                    pigType = "公猪";
                    daysType = "日龄";
                    break;
                case 6:
                    pigType = "保育";
                    daysType = "日龄";
                    break;
                case 3:
                    pigType = "后备母猪";
                    daysType = "日龄";
                    break;
                case 4:
                    pigType = "后备公猪";
                    daysType = "日龄";
                    break;
                case 5:
                    pigType = "仔猪";
                    daysType = "日龄";
                    break;
                case 2:
                    pigType = "育肥猪";
                    daysType = "日龄";
                    break;
                case 7:
                    pigType = "空怀猪";
                    daysType = "日龄";
                    break;
                default:
                    daysType = "-";
                    break;

            }
            setActivityTitle("换料修改");
            tvPigType.setText(pigType);
            tvDaysType.setText(daysType);
            // The cursor is placed after the prefilled day count so typing continues from the end.
            etDays.setText(feedResourceBean.getUseDays() + "");
            etDays.setSelection(etDays.length());
            tvFeedType.setText(feedType);
            tvFeedName.setText(feedResourceBean.getFodderName());
            btnInputfeed.setText("修改");
            btnDeletefeed.setVisibility(View.VISIBLE);
        } else {
            setActivityTitle("换料添加");
            tvPigType.setText("");
            // In add mode the days label starts with the pregnancy-days wording until a pig type
            // is picked.
            tvDaysType.setText("妊娠天数");
            etDays.setText("");
            tvFeedType.setText("");
            tvFeedName.setText("");
            btnInputfeed.setText("保存");
            btnDeletefeed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @OnClick({R.id.tvPigType, R.id.tvFeedName, R.id.tvFeedType, R.id.btn_deletefeed, R.id.btn_inputfeed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //保存或修改换料
            case R.id.btn_inputfeed:
                // Checks run in the order pig type, days, feed type, feed name, and only the first
                // empty one is reported; they test the visible text, not the stored codes.
                if (TextUtils.isEmpty(tvPigType.getText().toString())) {
                    showToast("请选择猪类型");
                } else if (TextUtils.isEmpty(etDays.getText().toString())) {
                    showToast("请输入天数");
                } else if (TextUtils.isEmpty(tvFeedType.getText().toString())) {
                    showToast("请选择饲料类型");
                } else if (TextUtils.isEmpty(tvFeedName.getText().toString())) {
                    showToast("请选择饲料名称");
                } else {
                    // No record means add; with a record the same inputs go to modifySettingFeed
                    // with its warn id and flag "0", while delete uses flag "1".
                    if (feedResourceBean == null) {
                        mPresenter.settingFeedAdd(mPigTypePosition + "", etDays.getText().toString(), mFodderId);
                    } else {
                        mPresenter.modifySettingFeed(feedResourceBean.getFodderWarnId() + "", mPigTypePosition + "", etDays.getText().toString(), mFodderId, "0");
                    }
                }
                break;
            //删除换料
            case R.id.btn_deletefeed:
                // initData hides this button in add mode, so feedResourceBean is set here; the
                // presenter call runs only when the dialog reports success.
                DialogUtils.showQMessageDialog(mContext, "删除饲料", "是否删除饲料？", new CommonDialogListener() {
                    @Override
                    public void onSuccess(String m, int position) {
                        mPresenter.modifySettingFeed(feedResourceBean.getFodderWarnId() + "", mPigTypePosition + "", etDays.getText().toString(), mFodderId, "1");
                    }

                    @Override
                    public void onFailed(String m, int position) {

                    }
                });
                break;
            //选择猪类型
            case R.id.tvPigType:
                DialogUtils.showSelectBottomListViewDialog(getContext(), "选择猪类型", pigTypeList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        tvPigType.setText(pigTypeList.get(position));
                        // Example: picking index 7 stores code 8 and switches the days label to
                        // pregnancy days; every other index shows age in days.
                        mPigTypePosition = position + 1;
                        switch (position) {
                            case 7:
                                tvDaysType.setText("妊娠天数");
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                tvDaysType.setText("日龄");
                                break;
                        }
                    }
                });
                break;
            //选择饲料类型
            case R.id.tvFeedType:
                DialogUtils.showSelectBottomListViewDialog(getContext(), "请选择饲料类型", feedTypeList, -1, true, new DialogUtils.ShowBottomGridViewPositionListener() {
                    @Override
                    public void onClickPositionListener(int position) {
                        // Changing the feed type clears the feed name so a name from the old type
                        // cannot be saved; mFodderId keeps its old value, but save is refused
                        // until a new name is picked, which overwrites it.
                        mFeedTypePosition = position;
                        tvFeedType.setText(feedTypeList.get(position));
                        tvFeedName.setText("");
                    }
                });
                break;
            //选择饲料名称
            case R.id.tvFeedName:
                // Feed names are fetched per feed type, so a type must be chosen first; the list
                // comes back through initPigFeedList.
                if (TextUtils.isEmpty(tvFeedType.getText().toString())) {
                    showToast("请先选择饲料类型");
                } else {
                    mPresenter.getAllPigFeed(mFeedTypePosition + "");
                }
                break;
        }
    }


    @Override
    public void setPresenter(SettingFeedAddContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Returns a transformer that ends any stream composed with it when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String message) {
        showToast(message);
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
    public void initPigFeedList(List<FeedKindBean.ResourceBean> resourceBeanList) {
        // Names are collected in bean order, so a picked grid position indexes both feedNameList
        // and resourceBeanList.
        List<String> feedNameList = new ArrayList<>();
        for (FeedKindBean.ResourceBean bean : resourceBeanList) {
            feedNameList.add(bean.getFodderName());
        }
        DialogUtils.showSelectBottomGridViewDialog(getContext(), "请选择饲料名称", feedNameList, -1, 4, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
            @Override
            public void onClickPositionListener(int position) {
                tvFeedName.setText(feedNameList.get(position));
                mFodderId = resourceBeanList.get(position).getFodderId() + "";
            }
        });
    }

    @Override
    public void clearData(String code) {
        // Code "0" after an add clears the inputs for another entry; the stored codes and fodder
        // id are not reset, but the empty text forces new choices before the next save. Code "1"
        // (delete done) closes the activity, and code "0" in edit mode changes nothing here.
        if ("0".equals(code) && feedResourceBean == null) {
            //数据处理完毕，添加换料，只需清空数据 不用关闭页面
            tvPigType.setText("");
            etDays.setText("");
            tvFeedType.setText("");
            tvFeedName.setText("");
        } else if ("1".equals(code)) {
            //删除完毕，关闭页面
            getActivity().finish();
        }
    }

    /**
     * Messages passed here are discarded.
     */
    @Override
    public void logErrorMsg(String message) {

    }
}
