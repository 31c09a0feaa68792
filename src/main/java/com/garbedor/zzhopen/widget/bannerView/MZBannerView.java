/*
 * Shows a list of items as a looping, self-turning ViewPager. The adapter reports LOOP_FACTOR
 * times as many pages as there are items, and maps each page back with position % size. setPages
 * starts in the middle of that range, so swiping works in both directions for a long time. A
 * single Runnable on the main-thread Handler advances one page and reposts itself while mIsRunning
 * holds. start, pause, touches and detaching each add or remove that one callback.
 */
package com.garbedor.zzhopen.widget.bannerView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbedor.zzhopen.widget.bannerView.holder.MZHolderCreator;
import com.garbedor.zzhopen.widget.bannerView.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping banner: a ViewPager whose pages come from a MZHolderCreator. With a side padding
 * (setMZModePadding) the neighbouring pages show at the edges. start() turns the pages every
 * few seconds; a touch pauses it.
 */
public class MZBannerView<T> extends FrameLayout {
    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn after
     * start or after a touch ends.
     */
    private static final int DELAY = 3000;
    /** Pages the adapter pretends to have, so the banner can turn on in both directions. */
    private static final int LOOP_FACTOR = 500;

    private ViewPager mViewPager;
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPagerAdapter mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True between start() and pause(). A touch only removes the pending callback and leaves this
     * set, so the release can post it again.
     */
    private boolean mIsRunning;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting once paused, or when there is one item or none to
            // turn to.
            if (!mIsRunning || mDatas.size() < 2) return;
            // Moves to the next virtual page with animation; with 3 items, page 751 shows item 751
            // % 3 = 1.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mHandler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipToPadding(false);
        mViewPager.setClipChildren(false);
        // Keeps two pages on each side built, so the neighbours shown in the side padding already
        // exist.
        mViewPager.setOffscreenPageLimit(2);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Side padding of the pager, in pixels: that much of the previous and next pages shows.
     */
    public void setMZModePadding(int padding) {
        mViewPager.setPadding(padding, 0, padding, 0);
    }

    public void setPages(List<T> datas, MZHolderCreator holderCreator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mHolderCreator = holderCreator;
        mAdapter = new BannerPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // One item or none stays at page 0; otherwise the pager starts mid-range. With 3 items the
        // count is 1500, middle is 750, and 750 % 3 = 0, so page 750 shows item 0.
        if (mDatas.size() > 1) {
            int middle = mAdapter.getCount() / 2;
            mViewPager.setCurrentItem(middle - middle % mDatas.size(), false);
        }
    }

    public void start() {
        // Removes any pending turn first, so repeated start calls never leave two chains running.
        pause();
        mIsRunning = true;
        mHandler.postDelayed(mLoopRunnable, DELAY);
    }

    public void pause() {
        mIsRunning = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasRunning = mIsRunning;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Holds the page still while the finger is down, without changing mIsRunning.
                mHandler.removeCallbacks(mLoopRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a started banner resumes, waiting a full DELAY after the release; removing
                // first keeps a single callback pending.
                if (wasRunning) {
                    mHandler.removeCallbacks(mLoopRunnable);
                    mHandler.postDelayed(mLoopRunnable, DELAY);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending callback so the Handler stops turning pages of a detached view.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mDatas.size() < 2) return mDatas.size();
            return mDatas.size() * LOOP_FACTOR;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual page back to its item. getCount is zero for an empty list, so this
            // is never reached without items.
            int realPosition = position % mDatas.size();
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
