/*
 * Wraps another list adapter so that each row the animation library shows spins its fan icon; the
 * wrapped adapter supplies the rows and this class supplies only the animator.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.garbedor.zzhopen.R;

import java.util.ArrayList;

public class AnimaAdapter extends AnimationAdapter {
    private ArrayList<Integer> speedList = new ArrayList<>();

    public AnimaAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public Animator[] getAnimators(ViewGroup viewGroup, View view) {
        Animator[] animators;
        // Turns from 0 to 3,600,000 degrees (10,000 full turns) over 300,000,000 ms, which is
        // 300,000 s; the bounce interpolator makes the speed uneven.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view.findViewById(R.id.icon_fan), "rotation", 0, 3600 * 1000).setDuration(300000000L);
        animator1.setInterpolator(new BounceInterpolator());
        animators = new Animator[]{animator1};
        return animators;
    }
}
