/*
 * Keeps two check buttons, normal and full-screen, and the activity's requested orientation in
 * step. A click on either button reads its checked state; portrait or landscape then copies that
 * state onto both buttons and locks the orientation. A flag records whether the sensor drives
 * rotation: enable sets it every time, disable acts only while it is set, and postOnStop clears it
 * without touching the orientation.
 */
package com.garbedor.zzhopen.camera;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.videogo.widget.CheckTextButton;

/**
 * Turns the live-view screen between portrait and landscape: the full-screen buttons switch it,
 * and the sensor may turn it while enabled.
 */
public class ScreenOrientationHelper {

    private final Activity mActivity;
    private final CheckTextButton mButton;
    private final CheckTextButton mFullButton;
    private boolean mSensorEnabled = true;

    public ScreenOrientationHelper(Activity activity, CheckTextButton button, CheckTextButton fullButton) {
        mActivity = activity;
        mButton = button;
        mFullButton = fullButton;
        // One listener serves both buttons; setChecked then syncs the other one.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckTextButton) v).isChecked()) {
                    landscape();
                } else {
                    portrait();
                }
            }
        };
        // Either button may be null, and the helper then works with the other alone.
        if (mButton != null) {
            mButton.setOnClickListener(toggle);
        }
        if (mFullButton != null) {
            mFullButton.setOnClickListener(toggle);
        }
    }

    public void portrait() {
        setChecked(false);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void landscape() {
        setChecked(true);
        // SENSOR_LANDSCAPE lets the sensor choose either landscape direction.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void enableSensorOrientation() {
        mSensorEnabled = true;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public void disableSensorOrientation() {
        // Skips the request when the flag is already false. After postOnStop, for example, disable
        // changes nothing until enable runs.
        if (mSensorEnabled) {
            mSensorEnabled = false;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /** After the screen stops, it no longer follows the sensor until enabled again. */
    public void postOnStop() {
        mSensorEnabled = false;
    }

    private void setChecked(boolean checked) {
        if (mButton != null) {
            mButton.setChecked(checked);
        }
        if (mFullButton != null) {
            mFullButton.setChecked(checked);
        }
    }
}
