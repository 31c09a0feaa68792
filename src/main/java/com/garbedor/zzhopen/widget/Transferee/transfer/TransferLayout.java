/*
 * Runs a full-screen image viewer layer with enter and exit transitions. show() builds a hidden
 * ViewPager and asks the TransferState picked by getTransferState to create the entering
 * TransferImage. transListener then reveals the pager, adds the index indicator and sets the
 * background, while page changes load source images around the current index, tracked in
 * loadedIndexSet. dismiss() exits either through the state's transferOut or through a fade in
 * diffusionTransfer, and both paths end in resetTransfer, which clears views and notifies
 * layoutResetListener. apply() and setOnLayoutResetListener() must be called before show(),
 * because almost every method reads transConfig and the reset calls the listener.
 */
package com.garbedor.zzhopen.widget.Transferee.transfer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.DateTimeUtil;
import com.garbedor.zzhopen.MainActivity;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.camera.EZUtils;
import com.garbedor.zzhopen.camera.activity.PlayBackListActivity;
import com.garbedor.zzhopen.utils.QQBaseUiListener;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.utils.WxShare;
import com.garbedor.zzhopen.widget.Transferee.style.IIndexIndicator;
import com.garbedor.zzhopen.widget.Transferee.view.image.TransferImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 图片的缩放变换层
 */
class TransferLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Set only by apply(); read by nearly every method, so it must be assigned before show() or
     * any page is bound.
     */
    private TransferConfig transConfig;
    private Context context;
    private TransferAdapter transAdapter;
    private ViewPager transViewPager;
    private TransferImage transImage;
    /**
     * Indexes whose source image load was already requested, so revisiting a page does not load it
     * again; cleared by resetTransfer so the next showing starts fresh.
     */
    private Set<Integer> loadedIndexSet;

    private OnLayoutResetListener layoutResetListener; //重置回调
    /**
     * These three flags are fixed at construction and decide which buttons downloadAndShareImage
     * adds.
     */
    private final boolean mToPlayHistory;
    private final boolean mShare;
    private final boolean mDownload;

    TransferLayout(Context context, boolean share,boolean download,boolean toPlayHistory) {
        super(context);
        this.context = context;
        mToPlayHistory = toPlayHistory;
        mShare = share;
        mDownload = download;
        loadedIndexSet = new HashSet<>();
    }
    /**
     * Loads the image at position and the images offset on either side of it,
     * skipping those already loaded.
     *
     * @param position this index of image will be loaded
     * @param offset   distance of the neighbouring images to load
     */
    private void loadSourceImageOffset(int position, int offset) {
        // left and right may fall outside the list and are range-checked below; e.g. position 0
        // with offset 1 gives left -1 (skipped) and right 1 (loaded only if the list has at least
        // two images).
        int left = position - offset;
        int right = position + offset;

        // With offset 0, left and right both equal position, and the contains checks stop the same
        // index from being loaded three times.
        if (!loadedIndexSet.contains(position)) {
            loadSourceImage(position);
            loadedIndexSet.add(position);
        }

        if (left >= 0) {
            if (!loadedIndexSet.contains(left)) {
                loadSourceImage(left);
                loadedIndexSet.add(left);
            }
        }

        if (right < transConfig.getSourceImageList().size()) {
            if (!loadedIndexSet.contains(right)) {
                loadSourceImage(right);
                loadedIndexSet.add(right);
            }
        }
    }

    /**
     * load picture
     *
     * @param position this index of image will be loaded
     */
    private void loadSourceImage(int position) {
        // A new state object is chosen per call, so the load strategy follows the current config
        // and loader cache for that exact position.
        TransferState state = getTransferState(position);
        state.transferLoad(position);
    }

    /**
     * Order matters: the index set and indicator are cleared before all child views go, and the
     * listener is told last; layoutResetListener must already be set or this call fails.
     */
    private void resetTransfer() {
        loadedIndexSet.clear();
        removeIndexIndicator();
        removeAllViews();
        layoutResetListener.onReset();
    }

    private void createTransferViewPager() {
        // The adapter is given the page count and the starting index; instantListener receives its
        // onComplete callback once pages are instantiated.
        transAdapter = new TransferAdapter(this, transConfig.getSourceImageList().size(), transConfig.getNowThumbnailIndex());
        transAdapter.setOnInstantListener(instantListener);

        transViewPager = new ViewPager(context);
        // Kept invisible until the entry transition completes; transListener then makes it
        // visible.
        transViewPager.setVisibility(INVISIBLE);
        // One page beyond the configured limit is kept alive; e.g. a limit of 1 keeps two pages on
        // each side.
        transViewPager.setOffscreenPageLimit(transConfig.getOffscreenPageLimit() + 1);
        transViewPager.setAdapter(transAdapter);
        transViewPager.setCurrentItem(transConfig.getNowThumbnailIndex());
        transViewPager.setClipToPadding(false);
        // setPageMargin takes pixels, so the gap between pages is 20 px regardless of screen
        // density.
        transViewPager.setPageMargin(20);
        addView(transViewPager, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    private void removeFromParent(View view) {
        ViewGroup vp = (ViewGroup) view.getParent();
        if (vp != null) vp.removeView(view);
    }

    /**
     * Attached only in instantListener.onComplete and detached in onDetachedFromWindow.
     */
    private ViewPager.OnPageChangeListener transChangeListener
            = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the config's current index in step with the visible page.
            transConfig.setNowThumbnailIndex(position);

            // load offset source ui
            if (transConfig.isJustLoadHitImage()) {
                loadSourceImageOffset(position, 0);
            } else {
                // Each offset loads the pair at that distance, so limit 2 at position 5 loads 5,
                // 4, 6, 3 and 7; with a limit of 0 the loop does not run and no load is requested
                // here.
                for (int i = 1; i <= transConfig.getOffscreenPageLimit(); i++) {
                    loadSourceImageOffset(position, i);
                }
            }
        }
    };

    private TransferAdapter.OnInstantiateItemListener instantListener = new TransferAdapter
            .OnInstantiateItemListener() {
        @Override
        public void onComplete() {
            // The page listener is added only once pages exist, and the start page is loaded
            // directly here because selecting it in createTransferViewPager happened before any
            // listener was attached.
            transViewPager.addOnPageChangeListener(transChangeListener);

            int now = transConfig.getNowThumbnailIndex();
            if (transConfig.isJustLoadHitImage()) {
                loadSourceImageOffset(now, 0);
            } else {
                // At start only one neighbour on each side is loaded, whatever the offscreen
                // limit; later page changes widen this.
                loadSourceImageOffset(now, 1);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        transViewPager.removeOnPageChangeListener(transChangeListener);
    }

    public TransferAdapter getTransAdapter() {
        return transAdapter;
    }

    public TransferConfig getTransConfig() {
        return transConfig;
    }

    /**
     * Supplies the callback whose completion events reveal the pager or reset the layout.
     */
    public TransferImage.OnTransferListener getTransListener() {
        return transListener;
    }

    /**
     * The pager is built hidden first; the entering TransferImage is kept in transImage so
     * transListener can remove it and dismiss can check its state.
     */
    public void show() {
        createTransferViewPager();

        int position = transConfig.getNowThumbnailIndex();
        TransferState state = getTransferState(position);
        this.transImage = state.createTransferIn(position);
    }

    /**
     * get ui transferState
     */
    TransferState getTransferState(int position) {
        // When thumbnails are configured the remote-thumbnail state is used for every position;
        // otherwise the loader's cache for that source decides between the local and the empty
        // state.
        TransferState state;
        if (!transConfig.isThumbnailEmpty()) {
            state = new RemoteThumState(this);
        } else {
            String source = transConfig.getSourceImageList().get(position);
            boolean isLoaded = transConfig.getImageLoader().isLoaded(source);
            state = isLoaded ? new LocalThumState(this) : new EmptyThumState(this);
        }
        return state;
    }

    /**
     * 绑定单击、长按操作
     *
     * @param imageItem clicked of view
     * @param pos the position of view
     */
    public void bindOnOperationListener(final ImageView imageItem, final int pos) {
        // A tap anywhere on the page image starts the exit for that page.
        imageItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(pos);
            }
        });

        if (transConfig.getLongClickListener() != null) {
            imageItem.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    transConfig.getLongClickListener().onLongClick(imageItem, pos);
                    // Returning false leaves the long press unconsumed, so lifting the finger also
                    // delivers the click and with it dismiss(pos).
                    return false;
                }
            });
        }
    }

    /**
     * Adds the optional download, share and play-history buttons directly to this layout and
     * builds the share dialog; the buttons act on the imageView and pos passed to this call.
     */
    public void downloadAndShareImage(final ImageView imageView, final int pos) {

        if (mDownload) {
            ImageButton downloadImage = new ImageButton(getContext());
            downloadImage.setBackgroundResource(R.mipmap.icon_image_download);
            LayoutParams downParentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            downParentParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            downParentParams.rightMargin = Util.dp2px(getContext(), 10);
            downParentParams.bottomMargin = Util.dp2px(getContext(), 10);
            downloadImage.setLayoutParams(downParentParams);
            addView(downloadImage);
            downloadImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The drawing cache is enabled just long enough to snapshot what the view
                    // shows; createBitmap copies it, so the cache can be turned off right after.
                    imageView.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
                    imageView.setDrawingCacheEnabled(false);
                    // The file is named from the time entry at pos, and success is judged only by
                    // whether the returned path contains ".png".
                    String strPath = Util.saveMyBitmap(context, bitmap, transConfig.getTimeList().get(pos),"/sdcard/Pictures/zzh/");
                    if (strPath.contains(".png")) {
                        ToastUtil.showCenter(getContext(),"保存成功");
                    } else {
                        ToastUtil.showCenter(getContext(),"保存失败,请重试");
                    }
                }
            });
        }

        if (mShare) {
            ImageButton shareImage = new ImageButton(getContext());
            shareImage.setBackgroundResource(R.mipmap.icon_share2);
            LayoutParams shareParentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            shareParentParams.gravity = Gravity.TOP | Gravity.RIGHT;
            shareParentParams.rightMargin = Util.dp2px(getContext(), 10);
            shareParentParams.topMargin = Util.dp2px(getContext(), 10);
            shareImage.setLayoutParams(shareParentParams);
            addView(shareImage);
            shareImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before the image is saved; mPath receives the saved path
                    // that the share handlers in onClick use, and dialog is assigned at the end of
                    // this method, before any tap can arrive.
                    dialog.show();
                    imageView.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
                    imageView.setDrawingCacheEnabled(false);
                    mPath = Util.saveMyBitmap(context, bitmap, transConfig.getTimeList().get(pos),"/sdcard/Pictures/zzh/");

                }
            });
        }


         // An empty camera entry at pos means no history button; the button sits 60dp from the
         // bottom so it clears the download button at 10dp.
         if (mToPlayHistory && !transConfig.getCameraInfo().get(pos).equals("")) {
            ImageButton playVideo = new ImageButton(getContext());
            playVideo.setBackgroundResource(R.mipmap.icon_show_camera_history);
            LayoutParams playParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            playParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            playParams.rightMargin = Util.dp2px(getContext(), 10);
            playParams.bottomMargin = Util.dp2px(getContext(), 60);
            playVideo.setLayoutParams(playParams);
            addView(playVideo);
            try {
                // The entry is split at '|' into the fields read by getDeviceInfoTask; cameraInfo,
                // mDeviceInfo and mCameraInfo are shared fields, so each call overwrites the
                // previous ones.
                cameraInfo = transConfig.getCameraInfo().get(pos).split("\\|");
                // The lookup runs in the background; until it finishes both info fields are null
                // and a click shows the failure toast.
                new getDeviceInfoTask().execute();
                playVideo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDeviceInfo != null && mCameraInfo != null) {

                            // The time entry is parsed as yyyyMMddHHmmss, and if parsing fails the
                            // current time is used instead.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            Date myDate;
                            try {
                                myDate = sdf.parse(transConfig.getTimeList().get(pos));
                            } catch (Exception e) {
                                myDate = DateTimeUtil.getNow();
                                e.printStackTrace();
                            }

                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH");
                            // parseInt drops a leading zero, so an hour field of 08 becomes "8点".
                            String intentTime = Integer.parseInt(sdf2.format(myDate))+"点";

                            Intent intent = new Intent(getContext(), PlayBackListActivity.class);
                            intent.putExtra("queryDate", myDate);
                            intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", mDeviceInfo);
                            intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", mCameraInfo);
                            intent.putExtra("intentTime",intentTime);
                            getContext().startActivity(intent);
                        }else {
                            ToastUtil.showCenter(getContext(),"获取录像信息失败");
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // A new dialog is inflated on every call; with cancelable false, only its buttons close
        // it.
        dialog = new Dialog(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_share, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);//设置触摸不消失
        Window window = dialog.getWindow();
        // Zero decor padding, full width and bottom gravity make the sheet span the bottom edge of
        // the screen.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.BOTTOM;
        windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowAttributes);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        LinearLayout llWX = inflate.findViewById(R.id.llWX);
        LinearLayout llWX2 = inflate.findViewById(R.id.llWX2);
        LinearLayout llQQ = inflate.findViewById(R.id.llQQ);
        LinearLayout llZone = inflate.findViewById(R.id.llZone);
        LinearLayout llWeibo = inflate.findViewById(R.id.llWeibo);
        LinearLayout llSms = inflate.findViewById(R.id.llSms);
        Button tvCancel = inflate.findViewById(R.id.tvCancel);
        llWX.setOnClickListener(this);
        llWX2.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llZone.setOnClickListener(this);
        llWeibo.setOnClickListener(this);
        llSms.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

    }

    private String mPath = "";
    private Dialog dialog;

    @Override
    public void onClick(View v) {
        // Each share target is skipped when mPath is empty, which means no image has been saved
        // yet, and the dialog is closed either way.
        switch (v.getId()){
            case R.id.llWX:
                if (!mPath.equals("")) {
                    // The two share entries differ only in the last argument passed to
                    // shareWXImage.
                    WxShare wxShare = new WxShare();
                    wxShare.shareWXImage(getContext(), mPath, 0);
                }
                dialog.dismiss();
                break;
            case R.id.llWX2:
                if (!mPath.equals("")) {
                    WxShare wxShare2 = new WxShare();
                    wxShare2.shareWXImage(getContext(), mPath, 1);
                }
                dialog.dismiss();
                break;
            case R.id.llQQ:
                if (!mPath.equals("")) {
                    shareToQQ();
                }
                dialog.dismiss();
                break;
            case R.id.llZone:
                if (!mPath.equals("")) {
                    shareToQzone();
                }
                dialog.dismiss();
                break;
            case R.id.tvCancel:
                dialog.dismiss();
                break;
        }

    }

    /**
     * Casts the context to Activity, so this layout must be created with an Activity context; the
     * saved local path goes into the request bundle.
     */
    public void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", mPath);
        MainActivity.mTencent.shareToQQ((Activity) getContext(), params, new QQBaseUiListener(getContext()));
    }

    /**
     * Wraps the single saved path in a list, because this request takes its image paths as a
     * string list.
     */
    private void shareToQzone() {
        final ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(mPath);
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putStringArrayList("imageUrl", imageUrls);
        MainActivity.mTencent.publishToQzone((Activity) getContext(), params, new QQBaseUiListener(getContext()));

    }


    /**
     * Returns early when transImage is already in state 2, which diffusionTransfer sets, so
     * repeated taps do not start a second exit.
     */
    public void dismiss(int pos) {
        // 构建退出的逆向动画，或者创建对应的TransferImage
        if(transImage!=null&&transImage.getState()==2){
            return;
        }

        TransferState state = getTransferState(pos);

        // A null result from the state falls back to the fade exit; otherwise the pager is hidden
        // so only the exiting image is visible.
        transImage = state.transferOut(pos);
        if (transImage == null) {
            diffusionTransfer(pos);
        } else {
            transViewPager.setVisibility(INVISIBLE);
        }

        hideIndexIndicator();
    }

    /**
     * 弥散退出
     */
    private void diffusionTransfer(int pos) {
        // Uses the adapter's image for pos; setting state 2 makes any later dismiss return early,
        // and disenable is applied before the fade starts.
        transImage = transAdapter.getImageItem(pos);
        transImage.setState(2);
        transImage.disenable();

        ValueAnimator anim = new ValueAnimator();
        anim.setDuration(transConfig.getDuration());
        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        // Alpha goes from 1 to 0 while scale goes from 1 to 1.2 over the configured duration; e.g.
        // at an interpolated fraction of 0.5 the image shows alpha 0.5 and scale 1.1.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        PropertyValuesHolder scaleHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 1.2F);
        anim.setValues(alphaHolder, scaleHolder);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue("alpha");
                float scale = (float) animation.getAnimatedValue("scaleX");
                transImage.setAlpha(alpha);
                // The single scaleX value is applied to both axes, so the image grows evenly.
                transImage.setScaleX(scale);
                transImage.setScaleY(scale);
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The background is cleared at the start so only the fading image remains visible.
                setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset only after the fade ends, so the image is not removed mid-animation.
                resetTransfer();
            }
        });

        anim.start();
    }

    /**
     * For type 100, every completion is handled; for any other type, only completions with source
     * 201 are. State 1 reveals the pager and state 2 resets the layout.
     */
    private TransferImage.OnTransferListener transListener = new TransferImage.OnTransferListener() {
        @Override
        public void onTransferStart(int state, int type, int source) {
            if (state == 2) {
                setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onTransferComplete(int state, int type, int source) {
            if (type == 100) {
                if (state == 1) {
                    addIndexIndicator();
                    transViewPager.setVisibility(VISIBLE);
                    // Once the pager is visible, the entering image is detached, leaving only the
                    // pager's own pages.
                    removeFromParent(transImage);
                    setBackgroundColor(transConfig.getBackgroundColor());
                } else if (state == 2) {
                    resetTransfer();
                    setBackgroundColor(Color.TRANSPARENT);
                }

            } else {
                if (state == 1) {
                    if (source == 201) {
                        addIndexIndicator();
                        transViewPager.setVisibility(VISIBLE);
                        removeFromParent(transImage);
                        setBackgroundColor(transConfig.getBackgroundColor());
                    }
                } else if (state == 2) {
                    if (source == 201) {
                        resetTransfer();
                        setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        }

    };

    public void apply(TransferConfig config) {
        this.transConfig = config;
    }

    public void setOnLayoutResetListener(OnLayoutResetListener listener) {
        this.layoutResetListener = listener;
    }

    interface OnLayoutResetListener {
        void onReset();
    }

    /**
     * 添加指示器
     */
    private void addIndexIndicator() {
        // Indicators apply only to lists of two or more images; hide and remove use the same
        // guard, so they never act on an indicator that was not attached.
        IIndexIndicator indexIndicator = transConfig.getIndexIndicator();
        if (indexIndicator == null) return;
        if (transConfig.getSourceImageList().size() < 2) return;
        indexIndicator.attach(this);
        indexIndicator.onShow(transViewPager);
    }

    /**
     * 隐藏指示器
     */
    private void hideIndexIndicator() {
        IIndexIndicator indexIndicator = transConfig.getIndexIndicator();
        if (indexIndicator == null) return;
        if (transConfig.getSourceImageList().size() < 2) return;
        indexIndicator.onHide();
    }

    /**
     * 移除指示器
     */
    private void removeIndexIndicator() {
        IIndexIndicator indexIndicator = transConfig.getIndexIndicator();
        if (indexIndicator == null) return;
        if (transConfig.getSourceImageList().size() < 2) return;
        indexIndicator.onRemove();
    }


    /**
     * Written by downloadAndShareImage and by the background task, and read by the history
     * button's click listener on the main thread.
     */
    String[] cameraInfo;
    EZDeviceInfo mDeviceInfo;
    EZCameraInfo mCameraInfo;

    private class getDeviceInfoTask extends AsyncTask<Boolean, Void, Boolean> {


        @Override
        protected Boolean doInBackground(Boolean... params) {

            try {
                // The first field goes to getDeviceInfo, and the second is parsed as an integer
                // and reduced by one for the index, so an entry ending in "|1" selects index 0;
                // mDeviceInfo is assigned before the null check, so a failed lookup still leaves
                // it null.
                mDeviceInfo = MyApplication.getOpenSDK().getDeviceInfo(cameraInfo[0]);
                mCameraInfo = EZUtils.getCameraInfoFromDevice(mDeviceInfo, Integer.parseInt(cameraInfo[1]) - 1);
                if (mDeviceInfo != null) {
                    return true;
                }
            } catch (BaseException e1) {
                Log.e("=======", e1.toString() + "====");
            }

            return false;
        }
    }
}
