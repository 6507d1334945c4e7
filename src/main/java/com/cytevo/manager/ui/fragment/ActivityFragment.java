/*
 * Builds a vertical list of activity entries: setup first creates the RecyclerView with a
 * top-to-bottom linear layout and an empty ActivityAdapter, then prepareData fills it with fixed
 * sample rows. The order matters, because prepareData hands its list to mAdapter, which exists
 * only after setupRecyclerView has run.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.TextModel;
import com.cytevo.manager.ui.adapter.ActivityAdapter;
import com.cytevo.manager.ui.adapter.wrapper.ActivityWrapper;
import com.cytevo.manager.ui.fragment.generated.ActivityFragmentGenerated;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends ActivityFragmentGenerated {

    public static final String TAG = "ActivityFragment";

    private ActivityAdapter mAdapter;
    private RecyclerView rvActivity;

    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        setupRecyclerView();
        prepareData();


    }

    private void setupRecyclerView() {
        rvActivity = getView().findViewById(R.id.rv_activity);
        // The false argument keeps the normal top-to-bottom order instead of a reversed list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        mAdapter = new ActivityAdapter();
        rvActivity.setLayoutManager(linearLayoutManager);
        rvActivity.setAdapter(mAdapter);
    }

    private void prepareData() {
        List<ActivityWrapper> activityList = new ArrayList<>();

        // One TextModel is shared by all four wrappers, so every row shows the same text, and a
        // change to this object would reach each of them.
        TextModel textModel = new TextModel();
        textModel.setText("setKnownChips");
        activityList.add(new ActivityWrapper(textModel));
        activityList.add(new ActivityWrapper(textModel));
        activityList.add(new ActivityWrapper(textModel));
        activityList.add(new ActivityWrapper(textModel));

        mAdapter.updateDataSet(activityList);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
