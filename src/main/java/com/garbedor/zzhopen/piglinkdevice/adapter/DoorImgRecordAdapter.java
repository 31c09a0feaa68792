/*
 * Shows door images as square grid cells, each with a capture time, and opens a full-screen viewer
 * when a loaded image is tapped. convert sizes the cell from the screen width given to the
 * constructor, loads the image through the shared image loader, and sets the tap action only from
 * the load callbacks. The viewer config and viewer are shared by all cells, and each tap points
 * the config at the tapped cell before showing it.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.MySectionDoorImgBean;
import com.garbedor.zzhopen.utils.TimeUtils;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.utils.Util;
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig;
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee;

import java.util.Date;

public class DoorImgRecordAdapter extends BaseQuickAdapter<MySectionDoorImgBean, BaseViewHolder> {
    private Context mContext;
    private final DisplayImageOptions mOptions;
    private final TransferConfig mConfig;
    private final Transferee mTransferee;
    private int mWidthPixels;

    public DoorImgRecordAdapter(int layoutResId, Context mContext, DisplayImageOptions options, TransferConfig config, Transferee transferee, int widthPixels) {
        super(layoutResId);
        this.mContext = mContext;
        this.mOptions = options;
        this.mConfig = config;
        this.mTransferee = transferee;
        this.mWidthPixels = widthPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, MySectionDoorImgBean item) {
        RelativeLayout view1 = helper.getView(R.id.rlImg);
        // The cast needs rlImg to carry GridLayoutManager layout params, which holds when rlImg is
        // the item's root view in a grid.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view1.getLayoutParams();
        // Width and height both take a third of the screen width minus 9 dp, keeping cells square;
        // with 1080 px and a density where 9 dp is 27 px, each side is 360 - 27 = 333 px.
        layoutParams.height = mWidthPixels / 3 - Util.dp2px(mContext, 9);
        layoutParams.width = mWidthPixels / 3 - Util.dp2px(mContext, 9);
        view1.setLayoutParams(layoutParams);
        final ImageView ivDoor = helper.getView(R.id.iv_door_img);
        // The record time is taken as epoch milliseconds to build the Date that gets formatted.
        helper.setText(R.id.tv_time_iv, TimeUtils.dateYMDHMToString(new Date(item.getData().getGetTime())));
        String imgUrl = "";
        // Names that already start with "http" are used as full addresses; any other name gets the
        // fixed base prefix.
        if (!item.getData().getImgName().startsWith("http")) {
            imgUrl = "https://images.example/";
        }
        ImageLoader.getInstance().displayImage(imgUrl + item.getData().getImgName(), ivDoor, mOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                // After a failed load, a tap shows a centered toast instead of opening the viewer.
                ivDoor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showCenter(mContext, "图片加载失败");
                    }
                });
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                ivDoor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than bind time, so it stays
                        // correct if items shifted after binding.
                        mConfig.setNowThumbnailIndex(helper.getAdapterPosition());
                        mTransferee.apply(mConfig).show();
                    }
                });
            }
        });
    }
}
