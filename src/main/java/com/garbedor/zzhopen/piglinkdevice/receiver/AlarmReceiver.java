/*
 * Broadcast receiver that keeps a ChangeEnvBg listener supplied through setChangeEnvBg. The nested
 * ChangeEnvBg interface declares a single no-argument method, onChangeEnvBg.
 */
package com.garbedor.zzhopen.piglinkdevice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    private ChangeEnvBg mChangeEnvBg;

    public void setChangeEnvBg(ChangeEnvBg changeEnvBg) {
        mChangeEnvBg = changeEnvBg;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public interface ChangeEnvBg{
        void onChangeEnvBg();
    }
}
