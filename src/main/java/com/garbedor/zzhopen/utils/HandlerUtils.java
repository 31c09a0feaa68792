/*
 * Provides a Handler that passes each message to a listener held only through a weak reference, so
 * a pending message does not keep the listener alive. Once the listener has been collected,
 * messages are dropped without notice, so the caller must keep its own strong reference.
 */
package com.garbedor.zzhopen.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * describe ps:消除handler造成的内存泄露的解决方法   使用弱引用来指向handler对象，使其成为一个静态的handler。
 */
public class HandlerUtils {

    private HandlerUtils() {
    }

    public static class HandlerHolder extends Handler {
        WeakReference<OnReceiveMessageListener> mMessageListenerWeakReference;

        /**
         * The no-argument Handler constructor binds to the creating thread's Looper, so this must
         * be built on a thread that has one.
         */
        public HandlerHolder(OnReceiveMessageListener messageListener) {
            mMessageListenerWeakReference = new WeakReference<OnReceiveMessageListener>(messageListener);
        }

        @Override
        public void handleMessage(Message msg) {
            //Handler的弱引用不为空时
            if (mMessageListenerWeakReference != null && mMessageListenerWeakReference.get() != null) {
                mMessageListenerWeakReference.get().handleMessage(msg);
            }
        }
    }


    public interface OnReceiveMessageListener {
        void handleMessage(Message msg);
    }
}
