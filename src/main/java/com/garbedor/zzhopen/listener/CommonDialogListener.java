/*
 * Dialog callback that reports success or failure with a code and position.
 */
package com.garbedor.zzhopen.listener;

public interface CommonDialogListener {

    void onSuccess(String code,int position);
    void onFailed(String code,int position);

}
