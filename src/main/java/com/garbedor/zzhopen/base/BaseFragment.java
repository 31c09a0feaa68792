/*
 * Abstract base for the app's fragments. On creation it configures the host window, builds a
 * loading dialog and reapplies the hidden or visible state that onSaveInstanceState stored. Once
 * the view exists it calls the subclass hooks initData and then initListener. It pushes CREATE,
 * PAUSE, STOP and DESTROY onto a public PublishSubject so network streams can be bound to those
 * events, and it sends back presses through BackHandlerHelper. The title and no-data helpers look
 * views up by id in the host activity, not in the fragment's own view, so the activity layout must
 * contain those ids.
 */
package com.garbedor.zzhopen.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.listener.FragmentBackHandler;
import com.garbedor.zzhopen.utils.BackHandlerHelper;
import com.garbedor.zzhopen.utils.ToastUtil;
import com.garbedor.zzhopen.widget.CustomLoadingDialog;

import io.reactivex.subjects.PublishSubject;

/**
 * BaseFragment
 */

public abstract class BaseFragment extends RxFragment implements FragmentBackHandler {
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    protected FragmentActivity mActivity;
    protected Context mContext;
    /**
     * Receives only the four events emitted by this class's overrides; a PublishSubject does not
     * replay, so a subscriber added after DESTROY never sees it.
     */
    public final PublishSubject<FragmentEvent> lifecycleSubject = PublishSubject.create();//发射LifecycleTransFormer
    protected CustomLoadingDialog loadingDialog;//进度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both settings act on the whole activity window: no dim behind it, and the soft keyboard
        // pans the window instead of resizing it.
        getActivity().getWindow().setDimAmount(0);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mContext = getActivity();
        mActivity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        loadingDialog = new CustomLoadingDialog(mContext,R.style.custom_dialog);

        // Reapplies the flag written by onSaveInstanceState, so a fragment that was hidden when
        // its state was saved is hidden again after being recreated.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subclasses can rely on the view existing here, and on initData returning before
        // initListener runs.
        initData();
        initListener();
    }





    @Override
    public void onPause() {
        // The event is emitted before super, so streams bound to PAUSE end before the fragment's
        // own pause work runs.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to BackHandlerHelper and returns its flag unchanged.
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is read back in onCreate.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    protected abstract void initListener();

    protected abstract void initData();

    public String getEditText(EditText editText) {
        // The text is trimmed, so a field holding only spaces yields an empty string.
        return editText.getText().toString().trim();
    }

    public void setActivityTitle(String titleStr) {
        // findViewById returns null if the activity has no zq_title_name view, and setText would
        // then throw.
        TextView textView = getActivity().findViewById(R.id.zq_title_name);
        textView.setText(titleStr);
    }

    public void setActivityTitle(int titleRes) {
        TextView textView = getActivity().findViewById(R.id.zq_title_name);
        textView.setText(getString(titleRes));
    }



    /**
     * 设置标题
     */
    public void setActivityTitleText(int titleViewId,String title,int myback,String backs,boolean showBack) {
        TextView textView = getActivity().findViewById(titleViewId);
        TextView textaBack = getActivity().findViewById(myback);

        textaBack.setText(backs);
        textView.setText(title);

        // False uses INVISIBLE rather than GONE, so the back view keeps its space and the title
        // does not shift.
        if(showBack==true){
            textaBack.setVisibility(View.VISIBLE);
        }else {
            textaBack.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * 处理公共请求
     */
    public void dealCommon() {
        //设置状态栏
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            // The bar colour is white in every case. Only night mode switches to light icons;
            // night-off and undefined modes both use dark icons.
            case Configuration.UI_MODE_NIGHT_NO:
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(false).init();
                break;
            default:
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
                break;
        }

    }
    /**
     * 显示吐司
     */
    public void showToast(String msg) {
        // Does nothing once the fragment is detached, because getActivity is then null, and does
        // nothing for a null message.
        if (getActivity() != null && getActivity().getApplicationContext() != null && msg != null) {
            ToastUtil.showCenter(getActivity().getApplicationContext(), msg);
        }
    }

    public void logError(String err) {
        Log.e(this.getClass().getSimpleName(), err);
    }

    /**
     * 显示或隐藏暂无数据
     */
    public void showNotData(boolean isShow) {
        // Exactly one of the two containers is visible afterward: true shows lin_nodata, false
        // shows lin_datacontent.
        LinearLayout linNodata = getActivity().findViewById(R.id.lin_nodata);
        LinearLayout linContent = getActivity().findViewById(R.id.lin_datacontent);
        if (isShow) {
            linContent.setVisibility(View.GONE);
            linNodata.setVisibility(View.VISIBLE);
        } else {
            linNodata.setVisibility(View.GONE);
            linContent.setVisibility(View.VISIBLE);
        }
    }



}
