/*
 * Dialog callback that reports success or failure with a code and message.
 */
package com.garbedor.zzhopen.listener;

public interface CommonAndMsgDialogListener {

    void onSuccess(String code,String msg);
    void onFailed(String code,String msg);

}
