/*
 * Callback that receives a chosen Date together with a message string.
 */
package com.garbedor.zzhopen.listener;

import java.util.Date;

public interface DateAndMsgDialogListener {

    void onSuccess(Date date,String msg);

}
