/*
 * Screen that only shows the activity_bind_fail layout.
 */
package com.garbedor.zzhopen.camera;

import android.app.Activity;
import android.os.Bundle;

import com.garbedor.zzhopen.R;

public class BindFailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_fail);
    }
}
