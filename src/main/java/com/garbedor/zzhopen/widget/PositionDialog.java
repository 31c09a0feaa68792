/*
 * Dialog holding a text field, a LabelsView filled with four fixed labels, and confirm and cancel
 * buttons whose clicks are forwarded to optional listeners. Views are looked up in onCreate, which
 * runs on first show, so getLv and getEtName return null before then. setContent must be called
 * before the first show to prefill the field, because mContent is only read in onCreate. Neither
 * button closes the dialog itself; the listener has to dismiss it.
 */
package com.garbedor.zzhopen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garbedor.zzhopen.R;

import java.util.ArrayList;
import java.util.List;

public class PositionDialog extends Dialog {
    private Button btnConfirm, btnCancel;
    private EditText etName;
    private com.donkingliang.labels.LabelsView lv;

    private String mContent;

    private onCancelOnclickListener cancelOnclickListener;

    private onConfirmOnclickListener confirmOnclickListener;

    public void setCancelOnclickListener(onCancelOnclickListener cancelOnclickListener) {
        this.cancelOnclickListener = cancelOnclickListener;
    }

    public void setConfirmOnclickListener(onConfirmOnclickListener confirmOnclickListener) {
        this.confirmOnclickListener = confirmOnclickListener;

    }

    public PositionDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_positiondialog);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false);

        // initView must come first because both initEvent and initData use the views it finds.
        initView();
        initEvent();
        initData();
    }

    private void initEvent() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so it can be set any time before the
                // click.
                if (confirmOnclickListener != null)
                    confirmOnclickListener.onConfirmClick();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelOnclickListener != null)
                    cancelOnclickListener.onCancelClick();
            }
        });
    }

    private void initView() {
        btnConfirm = (Button) this.findViewById(R.id.btnConfirm_positionDialog);
        btnCancel = (Button) this.findViewById(R.id.btnCancel_positionDialog);
        etName = (EditText) this.findViewById(R.id.et_positionDialog);
        lv = (com.donkingliang.labels.LabelsView) this.findViewById(R.id.lv_positionDialog);
    }

    /**
     * 处理数据
     */
    private void initData() {
        initLabels();
        // Null or empty content leaves the field as defined in the layout.
        if (!TextUtils.isEmpty(mContent)){
            etName.setText(mContent);
        }
    }

    public void setContent(String content) {
        this.mContent = content;
    }
    /*标签*/
    public void initLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("日报");
        labels.add("周报");
        labels.add("月报");
        labels.add("异常信息");
        // Replaces whatever labels the LabelsView held with these four.
        lv.setLabels(labels);
    }

    /**
     * Callbacks carry no arguments; the caller reads the field and labels through getEtName and
     * getLv.
     */
    public interface onCancelOnclickListener {
        public void onCancelClick();
    }

    public interface onConfirmOnclickListener {
        public void onConfirmClick();
    }

    public com.donkingliang.labels.LabelsView getLv() {
        return lv;
    }

    public EditText getEtName() {
        return etName;
    }
}
