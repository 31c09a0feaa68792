/*
 * Keeps a second copy of the row list in step with the base quick adapter, and binds and counts
 * rows from that copy. Each data override calls the base method first, then makes the same change
 * to the copy. convert scrolls each row's move layout to the shared horizontal offset and records
 * the view, so callers can reach every recorded row through getMoveViewList.
 */
package com.garbedor.zzhopen.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * getItemCount and onBindViewHolder read only this list, so every data change must go through
     * the overrides below.
     */
    private List<T> mDataList = new ArrayList<>();
    /**
     * Gets one entry per convert call and is never cleared, so a recycled row view can appear more
     * than once.
     */
    private ArrayList<View> mMoveViewList=new ArrayList<>();
    private int mFixX;
    private onItemScrollListener scrollListener;

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        mDataList.clear();
        mDataList.addAll(data);
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        super.addData(newData);
        mDataList.addAll(newData);
    }

    @Override
    public void addData(T data) {
        super.addData(data);
        mDataList.add(data);
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        // Uses the same index as the base list, so the two lists must already match.
        mDataList.remove(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {
        LinearLayout view = helper.getView(R.id.id_move_layout);
        // Puts a newly bound row at the offset last given to setFixX.
        view.scrollTo(mFixX,0);
        mMoveViewList.add(view);
    }

    /**
     * Binds straight through bindData and does not call the base binding; subclasses call
     * convert from bindData.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder,mDataList.get(position));
    }

    public abstract void bindData(BaseViewHolder holder, T t);

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface onItemScrollListener{
        void scroll(int x);
    }

    public ArrayList<View> getMoveViewList(){
        return mMoveViewList;
    }

    public void setFixX(int x){
        this.mFixX=x;
    }

    public onItemScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(onItemScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
