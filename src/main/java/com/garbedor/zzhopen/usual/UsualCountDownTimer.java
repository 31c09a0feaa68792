/*
 * Counts down on a TextView, showing whole seconds left and keeping the view unclickable while
 * counting, then restores clicks and a resend label when it finishes.
 */
package com.garbedor.zzhopen.usual;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class UsualCountDownTimer extends CountDownTimer {
    private final TextView textView;
    /**
     * The same builder is cleared and refilled on each tick.
     */
    private SpannableStringBuilder sb;

    public UsualCountDownTimer(long millisInFuture, long countDownInterval,Context context,TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        sb = new SpannableStringBuilder();
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to the nearest second and shows one less: 59600 ms rounds to 60 and displays 59s.
        Long seconds =  Math.round(millisUntilFinished / 1000.0);
        int num = seconds.intValue() - 1;
        sb.clear();
        sb.append(String.valueOf(num));
        sb.append("s");
        textView.setClickable(false);//设置不可点击
        textView.setText(sb);
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("重新发送");

    }
}
