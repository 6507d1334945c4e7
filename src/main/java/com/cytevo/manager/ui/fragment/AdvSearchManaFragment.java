/*
 * Adds one checkable chip per fixed string and writes the checked strings into the search object
 * shared with the parent AdvancedSearchFragment. Attributes and icons share one chip group and are
 * told apart by looking each chip's text up in its array. Each change removes this tab's earlier
 * chip texts from the shared chip list, adds the current ones and asks the parent for a new count.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Advanced search "Types" tab: the card types, and the attributes of monsters and icons of spells and
 * traps, as the card database spells them; the checked ones filter the search.
 */
public class AdvSearchManaFragment extends FragmentBase {
    public static final String TAG = "AdvSearchManaFragment";
    private static final String[] CARD_TYPES = {"Monster", "Spell", "Trap"};
    private static final String[] ATTRIBUTES = {"DARK", "DIVINE", "EARTH", "FIRE", "LIGHT", "WATER", "WIND"};
    private static final String[] ICONS = {"Continuous", "Counter", "Equip", "Field", "Quick-Play", "Ritual"};

    /**
     * The cast in setup requires the parent to be an AdvancedSearchFragment. Without a parent,
     * both fields stay null and clearLayout returns early.
     */
    private AdvancedSearchFragment parentFrag;
    private AdvSearchObject advSearchObject;
    private ChipGroup cgCardTypes, cgAttributes;
    /**
     * Chip texts this tab added to the shared chip list, so they can be replaced on each change.
     */
    private List<String> ownChips = new ArrayList<>();

    public static AdvSearchManaFragment newInstance() {
        return new AdvSearchManaFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_mana;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        if (getParentFragment() != null) {
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }
        cgCardTypes = getView().findViewById(R.id.cg_card_types);
        addChips(cgCardTypes, CARD_TYPES);
        cgAttributes = getView().findViewById(R.id.cg_attributes);
        addChips(cgAttributes, ATTRIBUTES);
        // Icons go into the attribute group after the attributes, so that one group holds both
        // kinds of chip.
        addChips(cgAttributes, ICONS);
    }

    private void addChips(ChipGroup chipGroup, String[] texts) {
        for (String text : texts) {
            Chip chip = new Chip(getAppCompatActivity());
            chip.setCheckable(true);
            chip.setText(text);
            chip.setOnCheckedChangeListener((button, isChecked) -> updateTypes());
            chipGroup.addView(chip);
        }
    }

    /**
     * Rebuilds the card types, attributes and icons and this tab's chips from the checked chips,
     * and asks the parent for a new count.
     */
    private void updateTypes() {
        // removeAll drops every occurrence of each text, so the same text added to the shared list
        // by another tab goes too.
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
        advSearchObject.setCardType(checked(cgCardTypes, CARD_TYPES));
        advSearchObject.setAttribute(checked(cgAttributes, ATTRIBUTES));
        advSearchObject.setIcon(checked(cgAttributes, ICONS));
        // ownChips was refilled as a side effect of the three checked calls above, so it must be
        // reset before them.
        advSearchObject.getChips().addAll(ownChips);
        parentFrag.getResults();
    }

    private List<String> checked(ChipGroup chipGroup, String[] texts) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            String text = chip.getText().toString();
            // Filtering by the array splits the shared group: checked "FIRE" and "Equip" give
            // attribute [FIRE] and icon [Equip].
            if (chip.isChecked() && Arrays.asList(texts).contains(text)) {
                result.add(text);
                ownChips.add(text);
            }
        }
        return result;
    }

    @Override
    public void clearLayout() {
        // Returns early when setup found no parent, because the object to clear belongs to the
        // parent.
        if (advSearchObject == null) {
            return;
        }
        // Clears the checks, empties the three lists and removes this tab's chip texts, but does
        // not ask the parent for a new count.
        cgCardTypes.clearCheck();
        cgAttributes.clearCheck();
        advSearchObject.setCardType(new ArrayList<>());
        advSearchObject.setAttribute(new ArrayList<>());
        advSearchObject.setIcon(new ArrayList<>());
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
    }
}
