/*
 * Runs the feedback screen, where the user types an advice text, may enter a phone number and
 * attaches up to three photos from the camera or gallery. imagePaths holds the chosen photo paths
 * plus, while there is room, a marker entry for adding another photo, and it is shown in a
 * four-column grid. Tapping a grid cell opens a bottom popup whose camera or gallery choice
 * replaces or adds photos in imagePaths. On submit the photos are compressed on an IO thread and
 * then handed to the presenter together with both texts. initUpLoad then clears the form.
 */
package com.garbedor.zzhopen.useraccount.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.appUeAssist.AppUeAssist;
import com.garbedor.zzhopen.base.BaseFragment;
import com.garbedor.zzhopen.useraccount.adapter.AdvisePhotoAdapter;
import com.garbedor.zzhopen.useraccount.contract.AdviseContract;
import com.garbedor.zzhopen.utils.GlideEngine;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.BottomPopupOption;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 反馈
 */

public class AdviseFragment extends BaseFragment implements AdviseContract.View {

    @BindView(R.id.etAdvise)
    EditText etAdvise;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.btnAdviseCommit)
    Button btnAdviseCommit;


    @BindView(R.id.rvAdvisePhoto)
    RecyclerView rvAdvisePhoto;

    private Unbinder mBind;
    /**
     * Read from the host activity's intent in onCreate and passed to the presenter in initData.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private AdviseContract.Presenter mPresenter;

    private AdvisePhotoAdapter mAdvisePhotoAdapter;
    /**
     * Photo paths in grid order, with the add marker kept last while fewer than mSelectImageNum
     * photos are present.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Photo limit per submission; the add marker is appended only while the list is shorter than
     * this.
     */
    private int mSelectImageNum = 3;

    /**
     * 相机请求码
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    /**
     * Set in onResume so onPause can report how long the screen was in the foreground.
     */
    private long mStartTimeL;

    public static AdviseFragment newInstance() {
        return new AdviseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advise, container, false);
        mBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras from the hosting activity's intent rather than from fragment arguments,
        // so the fragment depends on the activity's launch extras.
        Intent intent = getActivity().getIntent();
        if (intent!=null){
            mLoginToken = intent.getStringExtra("loginToken");
            mPigfarmId = intent.getStringExtra("pigfarmId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mStartTimeL = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        //上传用户使用app中使用模块的节点
        AppUeAssist appUeAssist = new AppUeAssist();
        // Reports this screen's usage span, from the last onResume to now, under the fixed module
        // code.
        appUeAssist.appUeAssist(getActivity(), "5B003", mStartTimeL, System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time throws.
        mBind.unbind();
    }

    @Override
    protected void initListener() {
        // mAdvisePhotoAdapter is created in initData, so this method must run after it or this
        // line throws NullPointerException.
        mAdvisePhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a cell's child view opens the camera or gallery chooser for that cell's
                // index, whether the cell holds a photo or the add marker.
                takePhoto(position);
            }
        });
    }

    @Override
    protected void initData() {

        mPresenter.initData(mLoginToken,mPigfarmId);

        // The add icon's resource id, as a string, is the marker entry; the list starts holding
        // only this marker.
        imagePaths.add(String.valueOf(R.mipmap.icon_advice_add));

        // Four columns, so the three photos and the marker fit on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvAdvisePhoto.setLayoutManager(layoutManager);
        mAdvisePhotoAdapter = new AdvisePhotoAdapter(getContext(), R.layout.item_advise_photo);
        rvAdvisePhoto.setAdapter(mAdvisePhotoAdapter);
        // Each photo handler below mutates imagePaths and then passes it to setNewData again to
        // refresh the grid.
        mAdvisePhotoAdapter.setNewData(imagePaths);
    }


    @Override
    public void setPresenter(AdviseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void logErrorMsg(String msg) {

    }

    @Override
    public LifecycleTransformer getFragmentLifecycle() {
        // Streams composed with this transformer stop at the fragment's PAUSE event.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.btnAdviseCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdviseCommit:

                // Only the advice text is required; the phone field may be empty.
                if (TextUtils.isEmpty(etAdvise.getText())) {
                    ToastUtil.showCenter(getContext(),"请填写问题或意见");
                    return;
                }

                // Removes the marker so that only real file paths reach the compressor.
                if (imagePaths.contains(String.valueOf(R.mipmap.icon_advice_add))) {
                    imagePaths.remove(String.valueOf(R.mipmap.icon_advice_add));
                }


                // just emits the list, and observeOn(io) moves the map step onto an IO thread. The
                // result comes back on the main thread. Binding to DESTROY_VIEW drops the result
                // if the view is destroyed before compression ends.
                Flowable.just(imagePaths).observeOn(Schedulers.io())
                        .map(new Function<ArrayList<String>, List<File>>() {
                            @Override
                            public List<File> apply(ArrayList<String> strings) throws Exception {
                                // get() compresses synchronously and returns one file per input
                                // path, which is why it runs off the main thread.
                                return Luban.with(getContext())
                                        .load(strings)
                                        .get();
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<List<File>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new Consumer<List<File>>() {

                            @Override
                            public void accept(List<File> files) throws Exception {
                                // Sends the compressed files, the advice text and the phone text,
                                // which may be an empty string.
                                mPresenter.uploadAdviseInfo(files,etAdvise.getText().toString(),etPhone.getText().toString());
                            }
                        }, new Consumer<Throwable>() {

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any compression failure only shows a toast; nothing is sent to
                                // the presenter.
                                ToastUtil.showCenter(getContext(),"图片压缩失败");
                            }
                        });


                break;
        }
    }

    /**
     * 从相册选择图片
     */
    private void selectPhoto(final int position) {

        // Opens the gallery for up to three images. Images under 500 KB are left uncompressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)//支持多选
                .maxSelectNum(3) //最多3张
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        ArrayList<String> images = new ArrayList<>();
                        for (LocalMedia localMedia : result) {
                            String path = "";
                            // Below Android Q the plain path is used. From Q on, the path the
                            // library copies to is used instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                path = localMedia.getPath();
                            } else {
                                path = localMedia.getAndroidQToPath();
                            }

                            images.add(path);
                        }

                        // Picking several images replaces the whole list. Picking one replaces the
                        // tapped cell. Example: with [a, b, marker], tapping index 1 and picking c
                        // removes b, giving [a, marker]. The marker is then dropped, giving [a].
                        // After adding c and the marker again, the list is [a, c, marker], so the
                        // replaced photo moves to the end.
                        if (images.size() > 1) { //多选
                            imagePaths.clear();
                        }else {
                            //单选
                            if (imagePaths.size() > position){
                                imagePaths.remove(position);
                            }
                            imagePaths.remove(String.valueOf(R.mipmap.icon_advice_add));
                        }

                        imagePaths.addAll(images);

                        // Restores the marker while there is room. For example, two picked images
                        // in multi-select give [x, y, marker], and three give [x, y, z].
                        if (imagePaths.size() < mSelectImageNum) {
                            imagePaths.add(String.valueOf(R.mipmap.icon_advice_add));
                        }

                        mAdvisePhotoAdapter.setNewData(imagePaths);
                    }


                    @Override
                    public void onCancel() {

                    }
                });


    }

    public void takePhoto(final int position) {
        showDialog(position);
    }

    private void showDialog(final int position) {

        // Builds the bottom popup offering camera, gallery or cancel for the tapped cell.
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(getContext(), R.layout.photopop_layout);

        TextView tvPhoto = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tv_photo);
        TextView tvExit = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tv_exit);
        TextView tvDophoto = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tv_dophoto);


        // The camera takes a single image, so result.get(0) holds it.
        tvDophoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到相机
                PictureSelector.create(AdviseFragment.this)
                        .openCamera(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .minimumCompressSize(500)// 小于500kb的图片不压缩
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                String path = "";
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    path = result.get(0).getPath();
                                } else {
                                    path = result.get(0).getAndroidQToPath();
                                }

                                // Example: for [a, marker], tapping index 1 removes the marker,
                                // giving [a]. Adding p gives [a, p]. Because the size 2 is below
                                // 3, the list becomes [a, p, marker]. For [a, b, c], tapping index
                                // 0 gives [b, c, p] with no marker.
                                if (imagePaths.size() > position){
                                    imagePaths.remove(position);
                                }
                                imagePaths.add(path);


                                if (imagePaths.contains(String.valueOf(R.mipmap.icon_advice_add))) {
                                    imagePaths.remove(String.valueOf(R.mipmap.icon_advice_add));
                                }


                                if (imagePaths.size() < mSelectImageNum) {
                                    imagePaths.add(String.valueOf(R.mipmap.icon_advice_add));
                                }


                                mAdvisePhotoAdapter.setNewData(imagePaths);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                // The popup is dismissed right after the camera is launched, without waiting for
                // its result.
                bottomPopupOption.dismiss();

            }
        });

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomPopupOption.dismiss();

            }
        });

        // The gallery choice passes on the same tapped index, so a single pick replaces that cell.
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectPhoto(position);

                bottomPopupOption.dismiss();


            }
        });


        bottomPopupOption.showPopupWindow();
    }


    @Override
    public void initUpLoad() {
        // Presenter callback after a submission. It empties both fields and resets the grid to the
        // single add marker.
        etAdvise.setText("");
        etPhone.setText("");
        imagePaths.clear();
        imagePaths.add(String.valueOf(R.mipmap.icon_advice_add));
        mAdvisePhotoAdapter.setNewData(imagePaths);
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

}
