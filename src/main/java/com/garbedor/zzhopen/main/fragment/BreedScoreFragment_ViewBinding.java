/*
 * Connects BreedScoreFragment's annotated fields to views in its inflated layout and routes
 * commit-button clicks to onViewClicked. ButterKnife.bind in the fragment's onCreateView creates
 * this object. The fragment's onDestroyView calls unbind, which nulls the same fields and detaches
 * the click listener.
 */
package com.garbedor.zzhopen.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class BreedScoreFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private BreedScoreFragment target;
    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View viewBtnCommit;

    public BreedScoreFragment_ViewBinding(final BreedScoreFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type,
        // so the layout and these fields must stay in step.
        target.etChildbirth = Utils.findRequiredViewAsType(source, R.id.etChildbirth, "field 'etChildbirth'", EditText.class);
        target.tvChildBirthActual = Utils.findRequiredViewAsType(source, R.id.tvChildBirthActual, "field 'tvChildBirthActual'", TextView.class);
        target.tvChildBirthTarget = Utils.findRequiredViewAsType(source, R.id.tvChildBirthTarget, "field 'tvChildBirthTarget'", TextView.class);
        // The commit button is looked up once, then cast, stored and given its click listener.
        View view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, which limits duplicate commits
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etLive = Utils.findRequiredViewAsType(source, R.id.etLive, "field 'etLive'", EditText.class);
        target.tvLiveActual = Utils.findRequiredViewAsType(source, R.id.tvLiveActual, "field 'tvLiveActual'", TextView.class);
        target.tvLiveTarget = Utils.findRequiredViewAsType(source, R.id.tvLiveTarget, "field 'tvLiveTarget'", TextView.class);
        target.etSuckle = Utils.findRequiredViewAsType(source, R.id.etSuckle, "field 'etSuckle'", EditText.class);
        target.tvSuckleActual = Utils.findRequiredViewAsType(source, R.id.tvSuckleActual, "field 'tvSuckleActual'", TextView.class);
        target.tvSuckleTarget = Utils.findRequiredViewAsType(source, R.id.tvSuckleTarget, "field 'tvSuckleTarget'", TextView.class);
        target.etLsy = Utils.findRequiredViewAsType(source, R.id.etLsy, "field 'etLsy'", EditText.class);
        target.tvLsyActual = Utils.findRequiredViewAsType(source, R.id.tvLsyActual, "field 'tvLsyActual'", TextView.class);
        target.tvLsyTarget = Utils.findRequiredViewAsType(source, R.id.tvLsyTarget, "field 'tvLsyTarget'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.llExplain = Utils.findRequiredViewAsType(source, R.id.llExplain, "field 'llExplain'", LinearLayout.class);
        target.llExplainMsg = Utils.findRequiredViewAsType(source, R.id.llExplainMsg, "field 'llExplainMsg'", LinearLayout.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    }

    @Override
    public void unbind() {
        BreedScoreFragment target = this.target;
        // A second unbind call throws here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etChildbirth = null;
        target.tvChildBirthActual = null;
        target.tvChildBirthTarget = null;
        target.btnCommit = null;
        target.etLive = null;
        target.tvLiveActual = null;
        target.tvLiveTarget = null;
        target.etSuckle = null;
        target.tvSuckleActual = null;
        target.tvSuckleTarget = null;
        target.etLsy = null;
        target.tvLsyActual = null;
        target.tvLsyTarget = null;
        target.ivRight = null;
        target.llExplain = null;
        target.llExplainMsg = null;
        target.tvExplain = null;

        // Removing the listener drops the button's hold on the fragment, which the anonymous
        // listener captured.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
