/*
 * Fills ChatFragment's RecyclerView and BounceCircle fields from views found by id in the inflated
 * layout, failing if either is missing or of the wrong type, and nulls both on unbind.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.widget.adhesionView.BounceCircle;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    public ChatFragment_ViewBinding(ChatFragment target, View source) {
        this.target = target;

        target.rvPushMessageChat = Utils.findRequiredViewAsType(source, R.id.rvPushMessage_chat, "field 'rvPushMessageChat'", RecyclerView.class);
        target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", BounceCircle.class);
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // The target is cleared after the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPushMessageChat = null;
        target.circle = null;
    }
}
