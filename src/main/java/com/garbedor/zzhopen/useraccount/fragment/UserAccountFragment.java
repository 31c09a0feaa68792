/*
 * Reads loginToken from the activity's intent and hands it to the presenter, then asks for user
 * data on each onResume. The presenter answers through setUserMsg, setUserWork and setNewImg.
 * Edits go back the other way: sex as code 1 or 2, birthday as TimeUtils text, and the avatar as a
 * local file path, each after a dialog or the picture picker. Presenter streams are bound to
 * PAUSE, and onDestroyView tells the presenter the view is gone.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.useraccount.activity.ModifyNikeNameActivity;
import com.garbedor.zzhopen.useraccount.contract.UserAccountContract;
import com.garbedor.zzhopen.utils.CircleTransform;
import com.garbedor.zzhopen.utils.DialogUtils;
import com.garbedor.zzhopen.utils.GlideEngine;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 个人信息: the signed-in user's avatar, nickname, account, role, sex and birthday. Tapping the avatar
 * picks a photo and uploads it as the new avatar; the nickname opens ModifyNikeNameActivity; sex and
 * birthday are picked and sent through modifyPresonal.
 */
public class UserAccountFragment extends BaseFragment implements UserAccountContract.View {

    private UserAccountContract.Presenter mPresenter;
    private String mLoginToken;

    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvAccount;
    private TextView tvWork;
    private TextView tvSex;
    private TextView tvBirthday;
    private String mNickname;
    /**
     * Index is sex code minus one: code 1 shows "男", code 2 shows "女".
     */
    private static final List<String> SEX = Arrays.asList("男", "女");

    public static UserAccountFragment newInstance() {
        return new UserAccountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the token is already set when initData and the click handlers use
        // it.
        mLoginToken = getActivity().getIntent().getStringExtra("loginToken");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_account, container, false);
        ivHead = view.findViewById(R.id.ivHead);
        tvNickname = view.findViewById(R.id.tvNickname);
        tvAccount = view.findViewById(R.id.tvAccount);
        tvWork = view.findViewById(R.id.tvWork);
        tvSex = view.findViewById(R.id.tvSex);
        tvBirthday = view.findViewById(R.id.tvBirthday);
        return view;
    }

    @Override
    protected void initData() {
        mPresenter.initData(mLoginToken);
    }

    @Override
    public void onResume() {
        super.onResume();
        // also on coming back from the nickname screen
        mPresenter.getUserData();
    }

    @Override
    protected void initListener() {
        // Passes the raw nickname from setUserMsg, which may be empty even while the label shows
        // "暂无昵称".
        tvNickname.setOnClickListener(v -> startActivity(new Intent(mContext, ModifyNikeNameActivity.class)
                .putExtra("loginToken", mLoginToken).putExtra("userName", mNickname)));
        // The grid position is zero-based, so +1 gives the sex code; picking "女" at position 1
        // sends 2, with null for the birthday.
        tvSex.setOnClickListener(v -> DialogUtils.showSelectBottomGridViewDialog(mContext, "请选择性别", SEX, -1, 2, null, true,
                position -> mPresenter.modifyPresonal(position + 1, null)));
        // The picked date is formatted by TimeUtils.getMonthDateString and sent with null for the
        // sex.
        tvBirthday.setOnClickListener(v -> DialogUtils.showYTDDialog(mContext, date -> mPresenter.modifyPresonal(null, TimeUtils.getMonthDateString(date)), tvBirthday));
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(UserAccountFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Single selection mode, so the first item is the one picked
                                // image; from Android Q on, the picker's getAndroidQToPath is used
                                // instead of getPath.
                                String path = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                                        ? result.get(0).getPath() : result.get(0).getAndroidQToPath();
                                mPresenter.uploadAvatar(mLoginToken, path);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    @Override
    public void setUserMsg(UserDataBean.UserBean userBean) {
        tvNickname.setText(TextUtils.isEmpty(userBean.getNickname()) ? "暂无昵称" : userBean.getNickname());
        tvAccount.setText(userBean.getUserAccount());
        mNickname = userBean.getNickname();
        // Codes other than 1 or 2 (e.g. 0) show empty text instead of indexing past SEX.
        tvSex.setText(userBean.getSex() == 1 || userBean.getSex() == 2 ? SEX.get(userBean.getSex() - 1) : "");
        tvBirthday.setText(userBean.getBirthday());
        // headImg is appended to Constants.IMG_URL; the default avatar shows while loading and on
        // failure, and CircleTransform crops the image round.
        Picasso.with(mContext).load(Uri.parse(Constants.IMG_URL + userBean.getHeadImg()))
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .transform(new CircleTransform(getContext()))
                .into(ivHead);
    }

    @Override
    public void setUserWork(String workName) {
        tvWork.setText(workName);
    }

    @Override
    public void setUserCompany(UserDataBean.CompanyBean company) {
        // The company bean holds only the id and the address data; this screen shows neither.
    }

    @Override
    public void setNewImg(String fileUrl, String fileName) {
        // fileUrl is read as a local file path and shown at once; fileName is not used.
        Picasso.with(mContext).load(Uri.fromFile(new java.io.File(fileUrl)))
                .transform(new CircleTransform(getContext()))
                .into(ivHead);
    }

    @Override
    public void toMainActivity() {
        getActivity().finish();
    }

    @Override
    public void setPresenter(UserAccountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void logErrorMsg(String errMsg) {
        logError(errMsg);
    }

    @Override
    public void showToastMsg(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Presenter streams end on PAUSE, so requests started from onResume stop whenever the
        // fragment pauses.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the views are destroyed, so late presenter callbacks no longer reach this
        // fragment.
        mPresenter.onDestroy();
    }
}
