/*
 * Drug picker screen: the user searches drugs by name and taps one to return it to the caller.
 * onCreate reads the login token, farm id, drugType and a back flag from the host intent. initData
 * loads an unfiltered list at the start, and both typing and the search icon then run a search on
 * the current text. The back flag chooses which presenter search runs. Results arrive through
 * setDrugList, and a tap returns the tapped bean as the activity result and closes the activity.
 */
package com.garbedor.zzhopen.immunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugInfoBean;
import com.garbedor.zzhopen.immunity.adapter.DrugSearchAdapter;
import com.garbedor.zzhopen.immunity.contract.DrugSearchContract;

import java.util.List;

public class DrugSearchFragment extends BaseFragment
        implements DrugSearchContract.View {

    Unbinder unbinder;

    private String mPigfarmId;
    private String mLoginToken;
    private DrugSearchContract.Presenter mPresenter;

    /**
     * Drug category forwarded to every search; DisinfectionFragment sends "4". It becomes null
     * after onCreate if the extra is absent, so each use maps null to an empty string.
     */
    private String drugType = "";
    /**
     * "1" 时查询已存在的药品
     */
    private String backType = "";


    @BindView(R.id.edt_drug_name)
    EditText edtDrugName;
    @BindView(R.id.rv_druglist)
    RecyclerView rvDruglist;

    private DrugSearchAdapter adapter;

    /**
     * Last list received through setDrugList; item clicks index into it by position.
     */
    private List<DrugInfoBean.ResourceBean> mDrugList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
            drugType = intent.getStringExtra("drugType");
            // getStringExtra gives null for a missing extra and replaces the empty default, which
            // is why every check of backType tests for null first. DisinfectionFragment sends no
            // back extra, so its searches go to searchDrugList.
            backType = intent.getStringExtra("back");
        }
    }
    private long mStartTimeL;
    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL=System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the time the screen was visible since onResume, under this screen's code.
        new AppUeAssist().appUeAssist(getActivity(),"4C015",mStartTimeL,System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static DrugSearchFragment newInstance() {
        return new DrugSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drug_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setPresenter(DrugSearchContract.Presenter presenter) {
        this.mPresenter = presenter;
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

    /**
     * 展示搜索到的药品列表
     *
     * @param drugList 药品列表
     */
    @Override
    public void setDrugList(List<DrugInfoBean.ResourceBean> drugList) {
        // The list is kept as well as handed to the adapter, so a click position maps to the bean
        // shown in that row.
        mDrugList = drugList;
        adapter.setNewData(drugList);
    }

    @Override
    public void clearList() {
        // Empties the adapter's own data list in place, then redraws it.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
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
    protected void initListener() {
        edtDrugName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit runs a new search on the whole current text; e.g. typing "ab" searches
                // for "a" and then "ab". Deleting back to empty clears the list instead of
                // searching.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (backType != null && backType.equals("1")) {
                        // A null drugType is sent as an empty string.
                        mPresenter.searchDrugExistList(s.toString(), drugType == null ? "" : drugType);
                    } else {
                        mPresenter.searchDrugList(s.toString(), drugType == null ? "" : drugType);
                    }
                } else {
                    clearList();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDrugList, so the result is the bean shown at that row.
                DrugInfoBean.ResourceBean drugInfoBean = mDrugList.get(position);
                Intent intent = new Intent();
                intent.putExtra("drugInfo", drugInfoBean);
                // Result code 123 with the extra "drugInfo" is exactly what DisinfectionFragment's
                // onActivityResult checks for.
                getActivity().setResult(123, intent);
                // Finishing the host activity returns the result to the caller at once.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken, mPigfarmId);
        // A null search text loads the starting list before anything is typed, and the back flag
        // picks the query in the same way as the text searches.
        if (backType != null && backType.equals("1")) {
            //查询已存在的药品
            mPresenter.searchDrugExistList(null, drugType != null ? drugType : "");
        } else {
            mPresenter.searchDrugList(null, drugType != null ? drugType : "");
        }
        // Rows are laid out vertically with a divider between each; nested scrolling is off and
        // the list size is treated as fixed.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        adapter = new DrugSearchAdapter(mContext, R.layout.item_drug_search);
        rvDruglist.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvDruglist.setAdapter(adapter);
        rvDruglist.setLayoutManager(manager);
        rvDruglist.setHasFixedSize(true);
        rvDruglist.setNestedScrollingEnabled(false);
    }

    /**
     * ButterKnife binds this to the search icon.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Like typing, the search button uses searchDrugExistList when back is "1". Empty text
        // clears the list.
        if (!TextUtils.isEmpty(edtDrugName.getText().toString())) {
            if (backType != null && backType.equals("1")) {
                mPresenter.searchDrugExistList(edtDrugName.getText().toString(), drugType == null ? "" : drugType);
            } else {
                mPresenter.searchDrugList(edtDrugName.getText().toString(), drugType == null ? "" : drugType);
            }
        } else {
            clearList();
        }
    }
}
