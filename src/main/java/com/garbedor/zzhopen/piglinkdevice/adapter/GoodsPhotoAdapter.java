/*
 * Binds a grid of photo tiles from a list of strings. An entry equal to the string form of the
 * add-icon resource id is drawn as that icon. Every other entry is loaded by Glide as an image URI
 * and also requested through Universal Image Loader. That loader's callbacks attach the tap
 * behavior: a toast on failure, or opening the shared Transferee viewer at the tile's position on
 * success.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig;
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee;

/**
 * description ： 图片列表Adapter
 */
public class GoodsPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context mContext;
    /**
     * The config and viewer are shared by all tiles, so each successful tap rewrites the config's
     * thumbnail index before showing.
     */
    private final DisplayImageOptions mOptions;
    private final TransferConfig mConfig;
    private final Transferee mTransferee;

    public GoodsPhotoAdapter(Context context, int layout, DisplayImageOptions displayImageOptions, TransferConfig config, Transferee transferee) {
        super(layout);
        mContext = context;
        mOptions = displayImageOptions;
        mConfig = config;
        mTransferee = transferee;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The add tile matches String.valueOf of the resource id, so the caller must put exactly
        // that string into the data.
        if (item.equals(String.valueOf(R.mipmap.icon_advice_add))) {
            helper.setImageResource(R.id.ivItemAdvisePhoto, R.mipmap.icon_advice_add);
        } else {
            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivItemAdvisePhoto));
        }
        // Every tile, the add tile included, reports child clicks. The ImageLoader callbacks below
        // later set the view's own click listener on photo tiles.
        helper.addOnClickListener(R.id.ivItemAdvisePhoto);
        ImageView ivItemAdvisePhoto = helper.getView(R.id.ivItemAdvisePhoto);
        // Cancelling any pending loader task on this recycled view keeps an earlier photo's
        // request from finishing on the add tile.
        if (item.equals(String.valueOf(R.mipmap.icon_advice_add))) {
            ImageLoader.getInstance().cancelDisplayTask(ivItemAdvisePhoto);
            return;
        }
        ImageLoader.getInstance().displayImage(item, ivItemAdvisePhoto, mOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                ivItemAdvisePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showCenter(mContext, "图片加载失败");
                    }
                });
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                ivItemAdvisePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not captured at bind time, so it
                        // follows later shifts in the list.
                        mConfig.setNowThumbnailIndex(helper.getAdapterPosition());
                        mTransferee.apply(mConfig).show();
                    }
                });
            }
        });
    }
}
