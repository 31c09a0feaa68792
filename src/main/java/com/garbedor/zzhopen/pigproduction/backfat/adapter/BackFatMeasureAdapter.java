/*
 * Lists breeding records, each with an editable back-fat field. Typed values are kept in a
 * caller-supplied list of strings indexed by row, which is read back through getBackFatListList.
 * On each bind the watcher stored in the EditText tag is removed, the saved value is loaded, and a
 * fresh watcher is attached that writes edits back into the list. The list must have at least one
 * entry per row, because it is read and written by position.
 */
package com.garbedor.zzhopen.pigproduction.backfat.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BreedRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BackFatMeasureAdapter extends BaseQuickAdapter<BreedRecordBean.ResourceBean,
        BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so edits land in that list and not in
     * a private copy.
     */
    private List<String> backFatList = new ArrayList<>();
    public BackFatMeasureAdapter(int layoutResId , List<String> backFatList) {
        super(layoutResId);
        this.backFatList = backFatList;
    }

    /**
     * Returns the same list the watchers update, holding one string per row.
     */
    public List<String> getBackFatListList(){
        return backFatList;
    }

    @Override
    protected void convert(BaseViewHolder helper, BreedRecordBean.ResourceBean item) {

        //一定要先移除之前的内容,在赋值
        final EditText editText = helper.getView(R.id.etBackFatMeasure);
        // Recycled views keep the watcher from their previous row in the tag; removing it stops
        // watchers piling up on one field and firing during the setText below.
        if (editText.getTag() instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        //加载默认变量值
        editText.setText(backFatList.get(helper.getLayoutPosition()));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the holder's position at edit time, so the value goes into the slot of the
                // row now shown.
                backFatList.set(helper.getAdapterPosition(),s.toString());
            }
        };

        editText.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this view can find and detach it.
        editText.setTag(textWatcher);

        // The same pigpenType test picks both label and date, keeping them in step: "1" shows 配种日期
        // with the breed time, and any other value shows 断奶日期 with the care time.
        helper.setText(R.id.tvParityMeasure, item.getParity() + "胎")
                .setText(R.id.tvTimeTypeMeasure, item.getPigpenType().equals("1") ? "配种日期" : "断奶日期")
                .setText(R.id.tvTimeMeasure, TimeUtils.getMonthDateString
                        (TimeUtils.strToDate(item.getPigpenType().equals("1") ?
                                item.getBreedTime() : item.getCareTime())))
                .setText(R.id.tvEarIdMeasure,item.getEarNum());

    }
}
