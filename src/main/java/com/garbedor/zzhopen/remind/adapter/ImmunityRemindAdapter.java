/*
 * Binds each immunity reminder to a row: plan date split into year, month and day boxes, vaccine
 * name, pig type, head count, pen, batch and total dose. The total dose multiplies the leading
 * number of the per-head quantity text by the head count and keeps the trailing unit. The reminder
 * type chooses red warning or dark reminder styling.
 */
package com.garbedor.zzhopen.remind.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.remind.ImmunityRemindBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * 免疫提醒适配器
 */
public class ImmunityRemindAdapter extends BaseQuickAdapter<ImmunityRemindBean.ResourceBean,BaseViewHolder> {

    public ImmunityRemindAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImmunityRemindBean.ResourceBean item) {
        // The formatted time is cut 4/2/2 from its first eight characters, so it must be at least
        // eight characters long.
        String planTime= TimeUtils.dateYearToString(new Date(item.getTime()));
        String planYear=planTime.substring(0,4);
        String planMonth=planTime.substring(4,6);
        String planDay=planTime.substring(6,8);

        // Each character is tested alone, and the whole-string match accepts exactly one digit or
        // one dot.
        Pattern p = Pattern.compile("^([0-9])|([.])$");
        int  count=0;
        // count ends as the length of the leading run of digits and dots, e.g. "2ml" gives 1 and
        // "0.5ml" gives 3.
        for(int i=0;i<item.getQuantity().length();i++ ){
            String pp=item.getQuantity().substring(i,i + 1);
            boolean  m = p.matcher(pp).matches();
            if(!m){
                break;
            }else {
                count++;
            }
        }
        // a quantity made only of digits and dots is taken as a whole unit text
        if(count==item.getQuantity().length()){
            count=0;
        }
        // Worked through for quantity "2ml" and count 5: dosage "2", dose 2.0, dose1 10.0,
        // dosefinal "10" after the ".0" strip, unit "ml", shown as "10ml".
        String dosage=item.getQuantity().substring(0, count);
        Double dose=CountUtils.getDoubleByStr(dosage);
        double dose1=   dose*item.getCount();
        // When count is 0 the number part is blank and the whole quantity text becomes the unit.
        String dosefinal=count==0?"":String.valueOf(dose1);
        if(dosefinal.endsWith(".0")){
            dosefinal=dosefinal.substring(0,dosefinal.length()-2);
        }
        String doseUnit=item.getQuantity().substring(count,item.getQuantity().length());
        // Type 0 is the red warning look and 1 the dark reminder look; other values set none of
        // these views.
        switch (item.getRtype()){
            case 0:
                helper.setBackgroundRes(R.id.ivPlanYear,R.drawable.bg_remind_red)
                        .setBackgroundRes(R.id.ivPlanMonth,R.drawable.bg_remind_red)
                        .setBackgroundRes(R.id.ivPlanDay,R.drawable.bg_remind_red)
                        .setBackgroundRes(R.id.ivImmunity,R.mipmap.icon_immunity_remind_red)
                        .setText(R.id.tvPlanTime,"警告");
                break;
            case 1:
                helper.setBackgroundRes(R.id.ivPlanYear,R.drawable.bg_remind_dark)
                        .setBackgroundRes(R.id.ivPlanMonth,R.drawable.bg_remind_dark)
                        .setBackgroundRes(R.id.ivPlanDay,R.drawable.bg_remind_dark)
                        .setBackgroundRes(R.id.ivImmunity,R.mipmap.icon_immunity_remind_blue)
                        .setText(R.id.tvPlanTime,"提醒");
                break;
        }

        String pigType="-";
        // Code 4 and any unlisted code show "-".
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
                pigType="后备猪";
                break;
            case 5:
                pigType="仔猪";
                break;
            case 6:
                pigType="保育猪";
                break;
        }

        helper.setText(R.id.tvPlanYear,planYear)
                .setText(R.id.tvPlanMonth,planMonth)
                .setText(R.id.tvPlanDay,planDay)
                .setText(R.id.tvVaccineName,item.getDrugName())
                .setText(R.id.tvPigtype,pigType)
                .setText(R.id.tvImmunityCount,item.getCount()+"头")
                .setText(R.id.tvPigRoom,item.getPigpenName())
                .setText(R.id.tvBatch,item.getBatch())
                .setText(R.id.tvDose,dosefinal+doseUnit);
    }

}
