/*
 * Binds commercial-pig stock rows into a list layout with striped backgrounds, a label for the
 * numeric pig type, an average weight and an age in days. The age is measured against mNowDate,
 * which is read on every bind, so the owner must assign it before rows are shown. Price and gross
 * amount go through ArithUtil.div with 100 and two decimal places.
 */
package com.garbedor.zzhopen.record.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.CommercialPigStockBean;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 商品猪存栏adapter
 */
public class CommercialPigStockAdapter extends BaseQuickAdapter<CommercialPigStockBean.ResourceBean, BaseViewHolder> {


    /**
     * Reference date as yyyy-MM-dd text, compared with each item's average-age date; null or
     * unparsable text leaves the age column as "-".
     */
    public String mNowDate;


    public CommercialPigStockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CommercialPigStockBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions get white and odd ones light gray, so neighbouring rows alternate;
        // position 3, for example, is gray.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        String pigType="-";
        // Codes 0 to 6 map to sow, boar, fattening pig, replacement gilt, replacement boar, piglet
        // and nursery pig; any other code keeps "-".
        switch (item.getPigType()){

            case 0:
                pigType="母猪";
                break;
            case 1:
                pigType="公猪";
                break;
            case 2:
                pigType="育肥猪";
                break;
            case 3:
                pigType="后备母猪";
                break;
            case 4:
                pigType="后备公猪";
                break;
            case 5:
                pigType="仔猪";
                break;
            case 6:
                pigType="保育猪";
                break;
        }
        /*** 计算日龄 */
        String ageStr = "-";
        DecimalFormat df2 = new DecimalFormat("#0.00");
        // Total weight text divided by head count, shown with two decimals: "1250" over 10 gives
        // "125.00". This parse sits outside the try, so weightAll must be numeric text.
        String weightStr = df2.format(Double.parseDouble(item.getWeightAll()) / item.getPigTotal());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Both dates use the yyyy-MM-dd pattern; any exception, including one from a null
            // mNowDate, is caught and ageStr stays "-".
            ageStr = String.valueOf(TimeUtils.getDifferDayMoreOne(format.parse(item.getAvgAge()), format.parse(mNowDate)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tvPigType, pigType)
                .setText(R.id.tvPigTotal, item.getPigTotal()+"")
                .setText(R.id.tvPigAge, ageStr)
                .setText(R.id.tvPigpenName, item.getPigpenName())
                .setText(R.id.tvBatchNum, item.getBatchNum())
                .setText(R.id.tvWeightAll, item.getWeightAll())
                .setText(R.id.tvWeightAvg, weightStr+"")
                .setText(R.id.tvPrice, ArithUtil.div(item.getPrice(),100,2)+"")
                .setText(R.id.tvGrossAmount, ArithUtil.div(item.getGrossAmount(),100,2)+"");
    }
}
