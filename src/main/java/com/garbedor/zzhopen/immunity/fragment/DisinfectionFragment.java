/*
 * Screen for recording one disinfection: the user picks an area, a drug and a date, then submits
 * them through the presenter. onCreate reads the login token and farm id from the host activity's
 * intent and builds a DisinfectionPresenter. initData hands those ids to the presenter and asks it
 * for the areas, which come back through initArea. The chosen area and drug are held as id strings
 * (mDaId, mDrugId) next to the text shown, and the drug arrives from DrugSearchActivity through
 * onActivityResult. Commit sends both ids and the date text, and clearData resets the picks.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.immunity.activity.DrugSearchActivity;
import com.garbedor.zzhopen.immunity.contract.DisinfectionContract;
import com.garbedor.zzhopen.immunity.presenter.DisinfectionPresenter;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.TimeDialogUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DisinfectionFragment extends BaseFragment implements DisinfectionContract.View {

    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvDrugName)
    TextView tvDrugName;
    @BindView(R.id.tvFirm)
    TextView tvFirm;
    @BindView(R.id.tvSpecs)
    TextView tvSpecs;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    private Unbinder mBind;
    private String mLoginToken;
    private String mPigfarmId;
    private DisinfectionContract.Presenter mPresenter;
    /**
     * Names shown in the area picker, kept index-aligned with mDisinfectionAreaList so that a
     * picked position maps to the same bean; rebuilt on each initArea.
     */
    private List<String> areaNameList = new ArrayList<>();
    private List<DisinfectionAreaBean.ResourceBean> mDisinfectionAreaList;

    /**
     * Id of the chosen area as a string; null until an area is picked and again after clearData,
     * and passed as is to disinfection on commit.
     */
    private String mDaId;
    /**
     * Id of the drug returned by the drug search screen; null until one is chosen.
     */
    private String mDrugId;

    public static DisinfectionFragment newInstance() {
        return new DisinfectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter,
        // and initData depends on it being set.
        new DisinfectionPresenter(mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disinfection, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    private long mStartTimeL;

    @Override
    public void onResume() {
        super.onResume();
        // Start of the visible period; onPause reports the span from this moment to now under the
        // screen code.
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        new AppUeAssist().appUeAssist(getActivity(), "4C014", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
        mPresenter.getArea();
        // The date field starts at today, and the commit sends whatever text this view holds.
        tvTime.setText(TimeUtils.getMonthDateString(new Date()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter(DisinfectionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Rx streams composed with this transformer stop when the fragment pauses, so results that
        // arrive after that are not delivered to the view.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public void initArea(List<DisinfectionAreaBean.ResourceBean> beanList) {
        mDisinfectionAreaList = beanList;
        // Clearing first stops names from an earlier load from piling up. For example, two beans
        // named A and B give [A, B], and position 1 in the picker maps back to the second bean.
        areaNameList.clear();
        for (DisinfectionAreaBean.ResourceBean bean : beanList) {
            areaNameList.add(bean.getDaName());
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
    public void clearData() {
        // The chosen area and drug are cleared. The shown date keeps its value.
        mDaId = null;
        mDrugId = null;
        tvArea.setText("");
        tvDrugName.setText("");
        tvFirm.setText("");
        tvSpecs.setText("");
    }

    @OnClick({R.id.tvArea, R.id.tvDrugName, R.id.tvTime, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvArea:
                // With no areas loaded the picker is not opened, and a toast asks the user to add
                // an area first.
                if (areaNameList.isEmpty()) {
                    showToastMsg("请先添加消毒区域");
                } else {
                    DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择区域", areaNameList, -1, 3, null, false, new DialogUtils.ShowBottomGridViewPositionListener() {
                        @Override
                        public void onClickPositionListener(int position) {
                            tvArea.setText(areaNameList.get(position));
                            // Appending an empty string turns the id into its text form, e.g. 12
                            // becomes "12".
                            mDaId = mDisinfectionAreaList.get(position).getDaId() + "";
                        }
                    });
                }
                break;
            case R.id.tvDrugName:
                Intent intent = new Intent(mContext, DrugSearchActivity.class);
                intent.putExtra("loginToken", mLoginToken);
                intent.putExtra("pigfarmId", mPigfarmId);
                // Drug type "4" is forwarded to the search screen's queries; request code 101 is
                // matched again in onActivityResult.
                intent.putExtra("drugType", "4");
                startActivityForResult(intent, 101);
                break;
            case R.id.tvTime:
                new TimeDialogUtils().showSingleDayDialog(mContext, false, true, new TimeDialogUtils.OnSelectSingleTime() {
                    @Override
                    public void onClick(String timeStr) {
                        tvTime.setText(timeStr);
                    }
                });
                break;
            case R.id.btnCommit:
                // No check is made here, so null ids are passed on when nothing has been picked.
                mPresenter.disinfection(mDrugId, tvTime.getText().toString(), mDaId);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. 123 is the result DrugSearchFragment sets when a drug is tapped,
        // and 101 is the request code used above, so any other result leaves the fields unchanged.
        if (resultCode == 123 && requestCode == 101) {
            DrugInfoBean.ResourceBean drugInfoBean = data.getParcelableExtra("drugInfo");
            tvDrugName.setText(drugInfoBean.getDrugName());
            tvSpecs.setText(drugInfoBean.getSpecs());
            tvFirm.setText(drugInfoBean.getFirm());
            // Only the id is kept for submission; the name, specs and firm are for display.
            mDrugId = drugInfoBean.getDrugId() + "";
        }
    }


}
