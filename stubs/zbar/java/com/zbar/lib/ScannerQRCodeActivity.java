/*
 * Stand-in for the ZBar QR scanner module's com.zbar.lib.ScannerQRCodeActivity, written from this
 * app's calls only. It is a PLAIN STAND-IN for the scanning device: it does not open the camera or
 * decode anything. The code that a scan would read is typed into a field instead, and on confirm it
 * is returned the way the app's caller (EdtCameraActivity) reads a scan: result code 1010 with the
 * code in the extra "88888". Back returns no result.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScannerQRCodeActivity extends Activity {

    public static final int RESULT_SCANNED = 1010;
    public static final String EXTRA_CODE = "88888";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final EditText code = new EditText(this);
        code.setHint("二维码内容");
        code.setSingleLine(true);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_CODE, code.getText().toString());
                setResult(RESULT_SCANNED, data);
                finish();
            }
        });
        root.addView(code, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
