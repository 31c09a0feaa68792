/*
 * Shows the requested permissions, turned into readable names and joined by line breaks, in a
 * message dialog when the permission library asks for a rationale. Confirming resumes the request
 * through executor.execute, and the other choice stops it through executor.cancel.
 */
package com.garbedor.zzhopen.usual;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.listener.CommonDialogListener;
import com.garbedor.zzhopen.utils.DialogUtils;

import java.util.List;

public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // 这里使用一个Dialog询问用户是否继续授权。
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Each of the two dialog outcomes calls exactly one executor method, so the pending
        // request is always either resumed or cancelled.
        DialogUtils.showQMessageDialog(context, context.getString(R.string.prompt_tips), message, new CommonDialogListener() {
            @Override
            public void onSuccess(String data,int position) {
                executor.execute();
            }

            @Override
            public void onFailed(String data,int position) {
                executor.cancel();
            }
        });
    }

}
