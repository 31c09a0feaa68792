/*
 * Fills each camera row with its name and notes, showing a placeholder string when the notes are
 * empty. It registers three child click ids, so taps on them reach the adapter's child-click
 * callback rather than only the row's item click.
 */
package com.garbedor.zzhopen.camera.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;

public class CameraListAdapter extends BaseQuickAdapter<CameraBean.ResourceBean, BaseViewHolder> {
    private Context mContext;

    public CameraListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBean.ResourceBean item) {
        helper.setText(R.id.tv_name_camrea, item.getCameraName());
        // TextUtils.isEmpty covers both null and "", so either one shows the placeholder.
        if (TextUtils.isEmpty(item.getNotes())) {
            helper.setText(R.id.tv_notes_camrea, R.string.desc_notes_none);
        } else {
            helper.setText(R.id.tv_notes_camrea, item.getNotes());
        }

        helper.addOnClickListener(R.id.tv_deleteCamera)
                .addOnClickListener(R.id.tv_modifyCamera)
                .addOnClickListener(R.id.lin_item_camera);

        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swip_item);

        // Rows are recycled, so closing the swipe layout on every bind keeps a reused row from
        // showing still swiped open from the item it held before.
        swipeLayout.close();
    }
}
