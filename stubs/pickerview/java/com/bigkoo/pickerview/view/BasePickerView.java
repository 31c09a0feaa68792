/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.BasePickerView), written from
 * this app's calls only. The picker's layout (the app's own from setLayoutRes, else the default one
 * with a title bar) sits at the bottom of a dimmed overlay that show() adds to the decor view
 * (setDecorView, else the activity's content view) and dismiss() removes; a tap on the dimmed part
 * dismisses it when setOutSideCancelable(true).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected View mContentView;
    private FrameLayout mRootView;
    private ViewGroup mDecorView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** Inflates the picker's layout; returns its root. */
    protected View initViews(int defaultLayoutRes) {
        mDecorView = mPickerOptions.decorView != null ? mPickerOptions.decorView
                : (ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView().findViewById(android.R.id.content);
        mRootView = new FrameLayout(mPickerOptions.context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) dismiss();
            }
        });
        FrameLayout container = new FrameLayout(mPickerOptions.context);
        container.setClickable(true);
        mRootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Uses the app's layout whenever layoutRes is non-zero, while the library chooses the
        // custom layout by whether a CustomListener was given.
        boolean custom = mPickerOptions.layoutRes != 0;
        mContentView = LayoutInflater.from(mPickerOptions.context)
                .inflate(custom ? mPickerOptions.layoutRes : defaultLayoutRes, container, false);
        container.addView(mContentView);
        if (!custom) initDefaultBar();
        return mContentView;
    }

    private void initDefaultBar() {
        View topBar = mContentView.findViewById(R.id.rv_topbar);
        topBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView title = mContentView.findViewById(R.id.tvTitle);
        title.setText(mPickerOptions.textContentTitle == null ? "" : mPickerOptions.textContentTitle);
        Button submit = mContentView.findViewById(R.id.btnSubmit);
        Button cancel = mContentView.findViewById(R.id.btnCancel);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Calls after the wheels are set up: background colour, then the app's CustomListener. */
    protected void finishInit(View wheelsParent) {
        if (mPickerOptions.layoutRes == 0 && wheelsParent != null) {
            wheelsParent.setBackgroundColor(mPickerOptions.bgColorWheel);
        }
        if (mPickerOptions.layoutRes != 0 && mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(mContentView);
        }
    }

    protected abstract void returnData(View clickView);

    /**
     * Adds the overlay at once, with no slide-in animation and never as a dialog, whereas the
     * library plays an animation and opens a Dialog when isDialog is set.
     */
    public void show() {
        if (isShowing()) return;
        mDecorView.addView(mRootView);
    }

    public void show(boolean withDialog) {
        show();
    }

    public boolean isShowing() {
        return mRootView != null && mRootView.getParent() != null;
    }

    /**
     * Removes the overlay at once, without the library's slide-out animation or its
     * dismiss-listener callback.
     */
    public void dismiss() {
        if (isShowing()) ((ViewGroup) mRootView.getParent()).removeView(mRootView);
    }
}
