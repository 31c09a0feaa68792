/*
 * Binds feed records into list rows: each convert call shades the row by position, turns the
 * numeric feed type into a label, rescales the stored price and formats the creation time, then
 * writes name, price, date and label into the row's text views.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.utils.ArithUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedKindAdapter extends BaseQuickAdapter<FeedKindBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public FeedKindAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FeedKindBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions get white and odd ones light gray, so rows alternate; both
        // branches set a colour, so a recycled row never keeps the shade of its earlier position.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        // Type codes 0 to 8 each select a label; any other code leaves the dash.
        String inputType = "-";
        switch (item.getFodderType()) {
            case 0:
                inputType = "妊娠料";
                break;//孕猪料
            case 1:
                inputType = "哺乳料";
                break;//哺乳料分类
            case 2:
                inputType = "乳猪料";
                break;//乳猪料
            case 3:
                inputType = "仔猪料";
                break;//仔猪料
            case 4:
                inputType = "小猪料";
                break;//小猪料
            case 5:
                inputType = "中猪料";
                break;//中猪料
            case 6:
                inputType = "大猪料";
                break;//大猪料
            case 7:
                inputType = "后备料";
                break;//后备料
            case 8:
                inputType = "其他";
                break;//其他
        }
        // The stored price is divided by 100 before display, so a stored "1250" becomes 12.5 ahead
        // of ArithUtil.replaceStr; text that fails to parse leaves "0" and the row still binds.
        String inputPrice = "0";
        try {
            String price = new StringBuilder().append(Double.parseDouble(item.getFodderPrice()) / 100).toString();
            inputPrice = ArithUtil.replaceStr(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // createTime holds epoch milliseconds as text; Long.valueOf parses it and the date is
        // shown as yyyy-MM-dd in the default time zone.
        String createTime = formatter.format(new Date(Long.valueOf(item.getCreateTime())));
        helper.setText(R.id.tv_inputname, item.getFodderName())
                .setText(R.id.tv_inputprice, inputPrice + "元/kg")
                .setText(R.id.tv_inputtime, createTime)
                .setText(R.id.tv_inputType, inputType);
    }
}
