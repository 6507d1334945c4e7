/*
 * Shows the card database's types, super types and sub types as three groups of checkable chips
 * and turns the checked ones into id-to-name maps in the search object shared through the parent
 * AdvancedSearchFragment. While resumed it is registered on the event bus; it posts one load
 * action for each empty group and fills a group only from the answer to its own latest action,
 * matched by identity. Every check change rebuilds all three maps and this tab's chip labels from
 * scratch and makes the parent search again; clearLayout unchecks everything and empties the maps.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.GetMtgFilterSubTypeAction;
import com.cytevo.manager.business.action.GetMtgFilterSuperTypeAction;
import com.cytevo.manager.business.action.GetMtgFilterTypeAction;
import com.cytevo.manager.business.event.OnMtgFilterSubTypeEvent;
import com.cytevo.manager.business.event.OnMtgFilterSuperTypeEvent;
import com.cytevo.manager.business.event.OnMtgFilterTypeEvent;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.business.model.MtgFilterTypeModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Advanced search tab with one chip group each for the types, super types and sub types of the
 * card database; the checked ones (id to name) filter the search.
 */
public class AdvSearchTypeFragment extends FragmentBase {
    public static final String TAG = "AdvSearchTypeFragment";

    private AdvancedSearchFragment parentFrag;
    private AdvSearchObject advSearchObject;
    private ChipGroup cgTypes, cgSuperTypes, cgSubTypes;
    private GetMtgFilterTypeAction typeAction;
    private GetMtgFilterSuperTypeAction superTypeAction;
    private GetMtgFilterSubTypeAction subTypeAction;
    /**
     * Labels this tab added to the shared chip list last time; checked() appends to it while the
     * maps are built.
     */
    private List<String> ownChips = new ArrayList<>();

    public static AdvSearchTypeFragment newInstance() {
        return new AdvSearchTypeFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_type;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        if (getParentFragment() != null) {
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }
        cgTypes = getView().findViewById(R.id.cg_types);
        cgSuperTypes = getView().findViewById(R.id.cg_super_types);
        cgSubTypes = getView().findViewById(R.id.cg_sub_types);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before posting lets the answers to the actions below reach this fragment.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
        // Each list is loaded once per view; later resumes keep the chips and their state.
        if (cgTypes.getChildCount() == 0) {
            typeAction = new GetMtgFilterTypeAction();
            busHelper.post(typeAction);
        }
        if (cgSuperTypes.getChildCount() == 0) {
            superTypeAction = new GetMtgFilterSuperTypeAction();
            busHelper.post(superTypeAction);
        }
        if (cgSubTypes.getChildCount() == 0) {
            subTypeAction = new GetMtgFilterSubTypeAction();
            busHelper.post(subTypeAction);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    public void onEventMainThread(OnMtgFilterTypeEvent event) {
        // Identity check: only the answer to the action this instance posted last fills the group,
        // so answers to other requesters are skipped.
        if (event.getAction() == typeAction) {
            fillChips(cgTypes, event.getType());
        }
    }

    public void onEventMainThread(OnMtgFilterSuperTypeEvent event) {
        if (event.getAction() == superTypeAction) {
            fillChips(cgSuperTypes, event.getSuperType());
        }
    }

    public void onEventMainThread(OnMtgFilterSubTypeEvent event) {
        if (event.getAction() == subTypeAction) {
            fillChips(cgSubTypes, event.getSubType());
        }
    }

    private void fillChips(ChipGroup chipGroup, List<MtgFilterTypeModel> types) {
        // Emptying first keeps a repeated answer from adding each chip twice.
        chipGroup.removeAllViews();
        for (MtgFilterTypeModel type : types) {
            Chip chip = new Chip(getAppCompatActivity());
            chip.setCheckable(true);
            chip.setText(type.getName());
            // The tag carries the type's id; checked() reads it back as a Long to key the map.
            chip.setTag(type.getId());
            // Any single toggle rebuilds every selection, not just the one of this group.
            chip.setOnCheckedChangeListener((button, isChecked) -> updateTypes());
            chipGroup.addView(chip);
        }
    }

    /**
     * Rebuilds the three selections and this tab's chips from the checked chips.
     */
    private void updateTypes() {
        // The order matters: old labels leave the shared list, ownChips restarts empty, the three
        // checked() calls refill it, and only then are the new labels added. With "Creature" and
        // "Elf" checked, ownChips ends as those two.
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
        advSearchObject.setTypeModelList(checked(cgTypes));
        advSearchObject.setSuperTypeModelList(checked(cgSuperTypes));
        advSearchObject.setSubTypeModelList(checked(cgSubTypes));
        advSearchObject.getChips().addAll(ownChips);
        parentFrag.getResults();
    }

    /**
     * Walks the group's chips and collects the checked ones by id, so each type appears once
     * however many times it is read.
     */
    private HashMap<Long, String> checked(ChipGroup chipGroup) {
        HashMap<Long, String> result = new HashMap<>();
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            if (chip.isChecked()) {
                result.put((Long) chip.getTag(), chip.getText().toString());
                ownChips.add(chip.getText().toString());
            }
        }
        return result;
    }

    @Override
    public void clearLayout() {
        if (advSearchObject == null) {
            return;
        }
        cgTypes.clearCheck();
        cgSuperTypes.clearCheck();
        cgSubTypes.clearCheck();
        // The maps and labels are reset directly here; unlike a chip toggle, this does not call
        // getResults.
        advSearchObject.setTypeModelList(new HashMap<>());
        advSearchObject.setSuperTypeModelList(new HashMap<>());
        advSearchObject.setSubTypeModelList(new HashMap<>());
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
    }
}
