/*
 * Binds feedback photo items, each a string, where one reserved value stands for the add tile.
 */
package com.garbedor.zzhopen.useraccount.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

public class AdvisePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context mContext;

    public AdvisePhotoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String imgUrl) {
        // The add tile matches the decimal text of the icon_advice_add id, so callers must insert
        // String.valueOf of that id; a null item throws NullPointerException here.
        if (imgUrl.equals(String.valueOf(R.mipmap.icon_advice_add))) {
            helper.setImageResource(R.id.ivItemAdvisePhoto, R.mipmap.icon_advice_add);
        } else {
            Glide.with(mContext).load(imgUrl).placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error).centerCrop().crossFade().into((ImageView) helper.getView(R.id.ivItemAdvisePhoto));
        }
        // The listener is set for every item, the add tile included, so click handlers must check
        // the item value to tell them apart.
        helper.addOnClickListener(R.id.ivItemAdvisePhoto);

    }

}
