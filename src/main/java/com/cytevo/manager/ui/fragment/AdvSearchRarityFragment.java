/*
 * Requests the rarity list through the event bus and shows one checkable chip per rarity, keeping
 * each RarityModel in its chip's tag. A check change rebuilds the selected rarities in the search
 * object shared with the parent AdvancedSearchFragment. It also swaps this tab's texts in the
 * shared chip list and asks the parent to recount. Bus events are handled only between onResume
 * and onPause.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.cytevo.manager.R;
import com.cytevo.manager.api.model.RarityModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetRaritiesAction;
import com.cytevo.manager.business.event.OnRaritiesEvent;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Advanced search tab listing the rarities of the card database as chips; the checked ones filter
 * the search.
 */
public class AdvSearchRarityFragment extends FragmentBase {
    public static final String TAG = "AdvSearchRarityFragment";

    private AdvancedSearchFragment parentFrag;
    private AdvSearchObject advSearchObject;
    private ChipGroup cgRarities;
    /**
     * The request posted last; onEventMainThread ignores replies that carry any other action.
     */
    private GetRaritiesAction raritiesAction;
    private List<String> ownChips = new ArrayList<>();

    public static AdvSearchRarityFragment newInstance() {
        return new AdvSearchRarityFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_rarity;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        if (getParentFragment() != null) {
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }
        cgRarities = getView().findViewById(R.id.cg_rarities);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps a second resume without a pause from registering twice.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        // The list is loaded once per view; later resumes keep the chips and their state.
        if (cgRarities.getChildCount() == 0) {
            raritiesAction = new GetRaritiesAction();
            busHelper.post(raritiesAction);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnRaritiesEvent event) {
        if (event.getAction() != raritiesAction) {
            return;
        }
        // Starts from an empty group, so the chips match the reply exactly.
        cgRarities.removeAllViews();
        for (RarityModel rarity : event.getRarities()) {
            Chip chip = new Chip(getAppCompatActivity());
            chip.setCheckable(true);
            chip.setText(rarity.getName());
            // The tag carries the model itself, so updateRarities collects RarityModel objects
            // without a lookup by name.
            chip.setTag(rarity);
            chip.setOnCheckedChangeListener((button, isChecked) -> updateRarities());
            cgRarities.addView(chip);
        }
    }

    /**
     * Rebuilds the selected rarities and this tab's chips from the checked chips.
     */
    private void updateRarities() {
        List<RarityModel> rarities = new ArrayList<>();
        // Uses the same swap as the types tab: the earlier texts come out, ownChips is rebuilt
        // from the checked chips, and the new texts are added back. removeAll drops every equal
        // text in the shared list.
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
        for (int i = 0; i < cgRarities.getChildCount(); i++) {
            Chip chip = (Chip) cgRarities.getChildAt(i);
            if (chip.isChecked()) {
                rarities.add((RarityModel) chip.getTag());
                ownChips.add(chip.getText().toString());
            }
        }
        advSearchObject.setRarity(rarities);
        advSearchObject.getChips().addAll(ownChips);
        parentFrag.getResults();
    }

    @Override
    public void clearLayout() {
        // Clearing depends on the parent's search object. The checks are cleared, but the parent
        // is not asked for a new count.
        if (advSearchObject == null) {
            return;
        }
        cgRarities.clearCheck();
        advSearchObject.setRarity(new ArrayList<>());
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
    }
}
