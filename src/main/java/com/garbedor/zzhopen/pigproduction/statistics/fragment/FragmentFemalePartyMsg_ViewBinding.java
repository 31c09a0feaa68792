/*
 * Connects the bound fields of FragmentFemalePartyMsg to views in an inflated layout and later
 * clears them, as ButterKnife's Unbinder. The constructor looks up the list and the eight
 * TextViews by id. unbind nulls the same fields and may run only once.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbedor.zzhopen.R;

public class FragmentFemalePartyMsg_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the bindings as cleared.
     */
    private FragmentFemalePartyMsg target;

    public FragmentFemalePartyMsg_ViewBinding(FragmentFemalePartyMsg target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field given as the third argument when the id
        // is absent or has the wrong type.
        target.rvParty = Utils.findRequiredViewAsType(source, R.id.rv_party, "field 'rvParty'", RecyclerView.class);

        target.tvDataEarIdFemaleMsg = Utils.findRequiredViewAsType(source, R.id.tvDataEarId_femaleMsg, "field 'tvDataEarIdFemaleMsg'", TextView.class);
        target.civPigletTotal = Utils.findRequiredViewAsType(source, R.id.civ_piglet_total, "field 'civPigletTotal'", TextView.class);
        target.civPigletLive = Utils.findRequiredViewAsType(source, R.id.civ_piglet_live, "field 'civPigletLive'", TextView.class);
        target.civPigletDeath = Utils.findRequiredViewAsType(source, R.id.civ_piglet_death, "field 'civPigletDeath'", TextView.class);
        target.civPigletMummy = Utils.findRequiredViewAsType(source, R.id.civ_piglet_mummy, "field 'civPigletMummy'", TextView.class);
        target.civPigletHealth = Utils.findRequiredViewAsType(source, R.id.civ_piglet_health, "field 'civPigletHealth'", TextView.class);
        target.civPigletWeak = Utils.findRequiredViewAsType(source, R.id.civ_piglet_weak, "field 'civPigletWeak'", TextView.class);
        target.civPigletMalformation = Utils.findRequiredViewAsType(source, R.id.civ_piglet_malformation, "field 'civPigletMalformation'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentFemalePartyMsg target = this.target;
        // A second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.rvParty = null;

        target.tvDataEarIdFemaleMsg = null;
        target.civPigletTotal = null;
        target.civPigletLive = null;
        target.civPigletDeath = null;
        target.civPigletMummy = null;
        target.civPigletHealth = null;
        target.civPigletWeak = null;
        target.civPigletMalformation = null;
    }
}
