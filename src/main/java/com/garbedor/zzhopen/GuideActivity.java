/*
 * Shows a full-screen sequence of guide images passed in the intent, stepping through them one tap
 * at a time, and records the app version in shared preferences so the guide is closed when the
 * stored version equals the current one. The click listener shares guideIndex with onCreate, which
 * shows the first image.
 */
package com.garbedor.zzhopen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.garbedor.zzhopen.constants.Constants;

public class GuideActivity extends Activity {

    @BindView(R.id.rlDialogGuide)
    RelativeLayout rlDialogGuide;

    int guideIndex = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_guide);

        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The fallback "1" still differs from the stored default "0", so a failed lookup does
            // not close the guide on a first run.
            versionName = "1";
        }

        SharedPreferences sp = getSharedPreferences(Constants.FLAG_GUIDE, MODE_PRIVATE);
        if (sp.getString(Constants.FLAG_GUIDE, "0").equals(versionName)) {
            // finish() does not leave onCreate, so the version is still saved and the views below
            // are still set up.
            finish();
        }
        sp.edit().putString(Constants.FLAG_GUIDE, versionName).apply();

        ButterKnife.bind(GuideActivity.this);
        // Status bar text is dark unless the system is in night mode.
        final int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean darkFont = mode != Configuration.UI_MODE_NIGHT_YES;
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorWhite).statusBarDarkFont(darkFont).init();
        final int[] guideList = getIntent().getIntArrayExtra(Constants.FLAG_GUIDE);
        if (guideList == null || guideList.length == 0) {
            return;
        }
        final ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(guideList[guideIndex]);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rlDialogGuide.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three images, taps one and two show indices 1 and 2, and the third tap
                // makes guideIndex equal to the length and closes the activity.
                guideIndex++;
                if (guideIndex == guideList.length) {
                    finish();
                } else {
                    imageView.setBackgroundResource(guideList[guideIndex]);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
