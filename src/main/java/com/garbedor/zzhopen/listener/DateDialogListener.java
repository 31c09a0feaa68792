/*
 * Callback that receives a single Date through its one success method.
 */
package com.garbedor.zzhopen.listener;

import java.util.Date;

public interface DateDialogListener {

    void onSuccess(Date date);

}
