/*
 * Lists card expansions so the user can choose which sets the advanced search is limited to. setup
 * takes the AdvSearchObject from the parent AdvancedSearchFragment, configures the search box,
 * calls sendGetAllExpansionsAction and prepares the RecyclerView. HandleOnAllExpansionsEvent turns
 * the event's expansion models into wrappers that carry the toggle listener, and the search box
 * filters those wrappers by name. Each toggle adds or removes the expansion in setsList, stores
 * that map in the search object and calls the parent's getResults. onResume registers on the event
 * bus and calls sendGetAllExpansionsAction again while no list is loaded.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.OnAllExpansionsEvent;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.listener.ExpansionChangeListener;
import com.cytevo.manager.ui.adapter.ExpansionAdapter;
import com.cytevo.manager.ui.adapter.wrapper.ExpansionWrapper;
import com.cytevo.manager.ui.fragment.generated.AdvSearchCardExpansionFragmentGenerated;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdvSearchCardExpansionFragment extends AdvSearchCardExpansionFragmentGenerated {

    public static final String TAG = "AdvSearchCardExpansionFragment";

    private AdvSearchObject advSearchObject;
    /**
     * Selected expansions keyed by id with the name as value; a key that is present means that set
     * is part of the search.
     */
    private HashMap<Long, String> setsList = new HashMap<>();

    /**
     * Full list from the last expansions event and the source the name filter works on; null until
     * that event arrives.
     */
    private List<ExpansionWrapper> wrappers;
    private AdvancedSearchFragment parentFrag;
    private RecyclerView rvExpansions;
    private ExpansionAdapter mAdapter;
    private SearchView searchView;



    public AdvSearchCardExpansionFragment() {
    }

    public static AdvSearchCardExpansionFragment newInstance() {
        return new AdvSearchCardExpansionFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        getBottomNavigationView().setVisibility(View.GONE);

        if (getParentFragment() != null) {
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }

        setupSearchView();
        sendGetAllExpansionsAction(0);
        setupRecyclerView();

    }

    private void setupSearchView() {

        searchView = getView().findViewById(R.id.searchview_adv_expansion);

        searchView.setOnQueryTextListener(queryTextListener);
        // Shows the search view expanded, then drops its focus so it does not hold input on entry.
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.search_sets));
        searchView.clearFocus();
    }

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView; filtering already happens
            // on each text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            // An empty query shows the whole list again instead of filtering.
            if (searchView.getQuery().toString().isEmpty()) {
                updateRecyclerView(wrappers);
            } else {
                searchSets(newText);
            }

            return false;
        }
    };

    private void setupRecyclerView() {
        rvExpansions = getView().findViewById(R.id.rv_expansions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new ExpansionAdapter();

        rvExpansions.setLayoutManager(linearLayoutManager);
        rvExpansions.setAdapter(mAdapter);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }


    @Override
    public void HandleOnAllExpansionsEvent(OnAllExpansionsEvent event) {
        // Each event replaces the list. The current query is not reapplied, so the full list shows
        // until the text changes again.
        wrappers = new ArrayList<>();
        for (final ExpansionModel expansionModel : event.getAllExpansions()) {
            wrappers.add(new ExpansionWrapper(expansionModel, expansionChangeListener, true));
        }
        updateRecyclerView(wrappers);
    }

    private void updateRecyclerView(List<ExpansionWrapper> wrappersList) {
        // Full refresh through notifyDataSetChanged; no per-item change events are computed.
        mAdapter.updateDataSet(wrappersList);
        mAdapter.notifyDataSetChanged();
    }

    private void searchSets(String setName) {

        // Before the first expansions event wrappers is null and typing leaves the list as it is.
        // Matching lowercases both sides, so the query "RISE" keeps a set named "Rise of Heroes".
        if (wrappers != null) {
            List<ExpansionWrapper> newList = new ArrayList<>();
            for (ExpansionWrapper wr : wrappers) {

                if (wr.obj.getName().toLowerCase().contains(setName.toLowerCase())) {
                    newList.add(wr);
                }
            }
            updateRecyclerView(newList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }

        // CollectionUtils.isEmpty is true for both null and empty, so the request repeats whenever
        // nothing has been loaded.
        if (CollectionUtils.isEmpty(wrappers)) {
            sendGetAllExpansionsAction(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    @Override
    public void clearLayout() {
        try{
            setsList = new HashMap<>();
            if (advSearchObject != null){
                advSearchObject.setSetsList(setsList);
            }
            sendGetAllExpansionsAction(0);
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }


    // Toggles the expansion in the selected sets and refreshes the results
    private final ExpansionChangeListener expansionChangeListener = new ExpansionChangeListener() {
        @Override
        public void onChangeExpansion(ExpansionModel expansionModel) {
            OnExpansionToggle(expansionModel);
        }

        @Override
        public void OnExpansionToggle(ExpansionModel expansionModel) {
            // Toggles by id: a first tap on id 7 adds 7 with its name and a second tap removes it.
            // The map is then written back and the search re-runs.
            if (setsList.containsKey(expansionModel.getId())) {
                setsList.remove(expansionModel.getId());
            } else {
                setsList.put(expansionModel.getId(), expansionModel.getName());
            }
            advSearchObject.setSetsList(setsList);

            parentFrag.getResults();
        }
    };
}
