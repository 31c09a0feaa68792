/*
 * Lets the user change the server base address held in the static Constants.BASE_URL. The field
 * starts with the current value, and each preset button copies its own label into it. Commit
 * writes the text to Constants.BASE_URL and to the "BaseUrl" preferences file before closing the
 * screen. The same preferences file stores the log checkbox state, and the manifest CHANNEL value
 * is shown for reference.
 */
package com.garbedor.zzhopen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbedor.zzhopen.constants.Constants;

public class SetBaseUrlActivity extends Activity {

    @BindView(R.id.etBaseUlr)
    EditText etBaseUlr;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.btnJY)
    Button btnJY;
    @BindView(R.id.btnCD)
    Button btnCD;
    @BindView(R.id.btnYC)
    Button btnYC;
    @BindView(R.id.btnOnLine)
    Button btnOnLine;
    @BindView(R.id.cbLog)
    CheckBox cbLog;
    @BindView(R.id.tvChannel)
    TextView tvChannel;

    /**
     * Preferences file "BaseUrl", holding the committed address under key "BaseUrl" and the
     * checkbox state under key "cbLog".
     */
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_base_url);
        ButterKnife.bind(this);

        etBaseUlr.setText(Constants.BASE_URL);
        // Puts the cursor at the end of the text so that typing appends to the address.
        etBaseUlr.setSelection(etBaseUlr.length());

        mPreferences = getSharedPreferences("BaseUrl", Context.MODE_PRIVATE);
        boolean isChecked = mPreferences.getBoolean("cbLog", false);
        if (!isChecked) {
            cbLog.setChecked(false);
        } else {
            cbLog.setChecked(true);
        }
        // The listener is attached after the restored state has been set, so only user toggles
        // write back; each change is saved at once with apply.
        cbLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.edit().putBoolean("cbLog", isChecked).apply();
            }
        });

        String channelName = "";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the meta-data, not only a missing package, shows "zzh" as
            // the channel.
            channelName = "zzh";
        }
        tvChannel.setText("当前渠道：" + channelName);
    }

    @OnClick({R.id.btnCommit, R.id.btnCD, R.id.btnYC, R.id.btnJY, R.id.btnOnLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                // Updates the in-memory value first, then persists the same text; an empty field
                // is stored as an empty string.
                Constants.BASE_URL = etBaseUlr.getText().toString();
                mPreferences.edit().putString("BaseUrl", etBaseUlr.getText().toString())
                        .apply();
                finish();
                break;

            case R.id.btnCD:
                // Preset buttons only fill the field from their label text; nothing is saved until
                // Commit is pressed.
                etBaseUlr.setText(btnCD.getText().toString());
                etBaseUlr.setSelection(etBaseUlr.length());
                break;

            case R.id.btnJY:
                etBaseUlr.setText(btnJY.getText().toString());
                etBaseUlr.setSelection(etBaseUlr.length());
                break;

            case R.id.btnYC:
                etBaseUlr.setText(btnYC.getText().toString());
                etBaseUlr.setSelection(etBaseUlr.length());
                break;

            case R.id.btnOnLine:
                etBaseUlr.setText(btnOnLine.getText().toString());
                etBaseUlr.setSelection(etBaseUlr.length());
                break;
        }
    }
}
