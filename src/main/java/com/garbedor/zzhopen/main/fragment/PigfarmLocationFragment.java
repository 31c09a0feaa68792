/*
 * Shows a single-choice list of farm names taken from the host activity's intent and checks the
 * one that matches the "pigfarm" extra. A tap returns the tapped name as the activity result and
 * closes the activity. The click handler reads mPigfarmList, which initData fills, and rows only
 * exist once initData has set the adapter.
 */
package com.garbedor.zzhopen.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseFragment;

import java.util.ArrayList;

/**
 * 猪场选择: lists the farm names SmartPigFragment passes ("pigfarmList"), marks the current one
 * ("pigfarm") and returns the chosen name with result code 99.
 */
public class PigfarmLocationFragment extends BaseFragment {

    private ListView lvPigfarm;
    /**
     * Never null once initData has run; a missing extra becomes an empty list.
     */
    private ArrayList<String> mPigfarmList;

    public static PigfarmLocationFragment newInstance() {
        return new PigfarmLocationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pigfarm_location, container, false);
        lvPigfarm = view.findViewById(R.id.lvPigfarm);
        return view;
    }

    @Override
    protected void initListener() {
        lvPigfarm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The name goes back under the same "pigfarm" key that initData reads the current
                // farm from.
                intent.putExtra("pigfarm", mPigfarmList.get(position));
                getActivity().setResult(99, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getActivity().getIntent();
        mPigfarmList = intent.getStringArrayListExtra("pigfarmList");
        if (mPigfarmList == null) {
            mPigfarmList = new ArrayList<>();
        }
        // Single-choice mode lets setItemChecked mark one row with the radio button drawn by
        // simple_list_item_single_choice.
        lvPigfarm.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvPigfarm.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, mPigfarmList));
        // For a name not in the list, including a missing extra, indexOf gives -1 and no row is
        // checked; if a name appears twice, the first match is checked.
        int current = mPigfarmList.indexOf(intent.getStringExtra("pigfarm"));
        if (current >= 0) {
            lvPigfarm.setItemChecked(current, true);
        }
    }
}
