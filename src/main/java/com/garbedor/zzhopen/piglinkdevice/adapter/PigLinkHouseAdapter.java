/*
 * Lists pens as selectable labels, each with a circle showing whether the pen has the device kind
 * the host fragment currently displays. The fragment's frame position picks the flag: 0 fan, 2
 * water, 3 weight, 4 ear temperature. A set flag paints the circle blue, otherwise white.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkHaveDeviceBean;
import com.garbedor.zzhopen.piglinkdevice.fragment.PigLinkMainFragment;
import com.garbedor.zzhopen.widget.CricleView;

public class PigLinkHouseAdapter extends BaseQuickAdapter<PigLinkHaveDeviceBean, BaseViewHolder> {
   /**
    * -1 highlights no pen. The setter only stores the index, so the caller must refresh for the
    * change to appear.
    */
   private int choicePosition = -1;
   private final PigLinkMainFragment mFragment;

   public PigLinkHouseAdapter(int layoutId, PigLinkMainFragment fragment) {
      super(layoutId);
      mFragment = fragment;
   }

   @Override
   protected void convert(BaseViewHolder helper, PigLinkHaveDeviceBean item) {
      // A null item skips binding, keeping whatever the recycled view last showed.
      if (item == null) {
         return;
      }
      //设置选择字体的颜色
      if (choicePosition == helper.getPosition()) {
         helper.setTextColor(2131299431, Color.parseColor("#1A6CF3"));
         helper.getView(2131299431).setBackgroundColor(Color.parseColor("#D8E6FF"));
      } else {
         helper.setTextColor(2131299431, Color.parseColor("#333333"));
         helper.getView(2131299431).setBackgroundColor(Color.parseColor("#f1f1f1"));
      }
      CricleView view = helper.getView(R.id.cv);
      view.setVisibility(View.VISIBLE);
      //根据frame来设置视图中的颜色  根据每个item是否有对应设备来判断显示的是白色还是蓝色
      int framePosition = mFragment.getFramePosition();
      // Any other frame position, such as 1, sets no color, so the circle keeps the color from the
      // view's previous bind.
      switch (framePosition) {
         case 0:
            if (item.getHaveFan()) {
               view.setColor("#1A6CF3");
            } else {
               view.setColor("#ffffffff");
            }
            break;
         case 2:
            if (item.getHaveWater()) {
               view.setColor("#1A6CF3");
            } else {
               view.setColor("#ffffffff");
            }
            break;
         case 3:
            if (item.getHaveWeight()) {
               view.setColor("#1A6CF3");
            } else {
               view.setColor("#ffffffff");
            }
            break;
         case 4:
            if (item.getHaveEarTemp()) {
               view.setColor("#1A6CF3");
            } else {
               view.setColor("#ffffffff");
            }
            break;
      }
      helper.setText(2131299431, item.getPigpenName());
   }

   public int getChoicePosition() {
      return choicePosition;
   }

   public void setChoicePosition(int choicePosition) {
      this.choicePosition = choicePosition;
   }

}
