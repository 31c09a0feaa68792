/*
 * Modal error dialog that shows a message and closes when its confirm text is tapped. The message
 * is stored by the constructor and applied in onCreate, because the text views exist only after
 * setContentView.
 */
package com.garbedor.zzhopen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbedor.zzhopen.R;

public class ErrorEarIdDiaolog extends Dialog {

    private TextView tvConfirm,tvContent;
    private String errorContent;

    public ErrorEarIdDiaolog(Context context,String content) {
        super(context, R.style.custom_dialog2);
        errorContent=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_errorearid);
        // Outside touches are ignored, but the dialog remains cancelable, so the back key still
        // closes it.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        tvConfirm=(TextView) findViewById(R.id.tvConfirm_positionDialog);
        tvContent= (TextView) findViewById(R.id.tv_errorContent);
        tvContent.setText(errorContent);
    }

    /**
     * tvContent is assigned in onCreate, so this works only after the dialog has been shown. It
     * also does not update errorContent.
     */
    public void setContent(String content){
        tvContent.setText(content);
    }



}
