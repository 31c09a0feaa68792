/*
 * Binds foster records to list rows and gives the rows alternating background colours. Each row
 * shows the sending sow, the count, the receiving pen's name, the receiving sow, the cause and the
 * date.
 */
package com.garbedor.zzhopen.pigproduction.foster.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FosterRecordBean;

public class PigletFosterRecordAdapter extends BaseQuickAdapter<FosterRecordBean.ResourceBean,
        BaseViewHolder> {


    public PigletFosterRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, FosterRecordBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);

        // Even layout positions are white and odd ones light gray, so position 0 is white and
        // position 1 is gray.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) :
                mContext.getResources().getColor(R.color.colorMoreLightGray));

        // The count is joined to "" so that it is passed as text. An empty cause shows "-".
        // substring(0, 10) keeps only the first ten characters of the time, so the time string
        // must be at least ten characters long.
        helper.setText(R.id.tvOutSow, item.getOutSow())
                .setText(R.id.tvEntrustTotal, "" + item.getEntrustTotal())
                .setText(R.id.tvInPigpenId, item.getInPigpenName())
                .setText(R.id.tvInSow, item.getInSow())
                .setText(R.id.tvEntrustCause, TextUtils.isEmpty(item.getEntrustCause()) ? "-" : item.getEntrustCause())
                .setText(R.id.tvEntrustTime, item.getEntrustTime().substring(0, 10));

    }

}
