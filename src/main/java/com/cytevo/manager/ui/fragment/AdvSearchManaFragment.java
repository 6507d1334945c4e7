package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Advanced search tab for mana: the colours (with how they combine) and the converted mana cost.
 */
public class AdvSearchManaFragment extends FragmentBase {
    public static final String TAG = "AdvSearchManaFragment";
    /**
     * Colour symbols as the query builder expects them, with the icon of each (none for colourless).
     */
    private static final String[] COLORS = {"{W}", "{U}", "{B}", "{R}", "{G}", "{C}"};
    private static final int[] COLOR_ICONS = {R.drawable.ic_mana_white, R.drawable.ic_mana_blue, R.drawable.ic_mana_black, R.drawable.ic_mana_red, R.drawable.ic_mana_green, 0};
    /**
     * SQL operators the colour terms are joined with; OR is the default.
     */
    private static final String[] COLOR_MATCHES = {"OR", "AND"};

    private AdvancedSearchFragment parentFrag;
    private AdvSearchObject advSearchObject;
    private ChipGroup cgColors, cgColorMatch, cgCmc;
    private TextInputEditText etCmcNumber;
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
        if (advSearchObject.getColorMatch() == null) {
            advSearchObject.setColorMatch(COLOR_MATCHES[0]);
        }

        cgColors = getView().findViewById(R.id.cg_mana_colors);
        for (int i = 0; i < COLORS.length; i++) {
            Chip chip = new Chip(getAppCompatActivity());
            chip.setCheckable(true);
            chip.setText(COLORS[i]);
            if (COLOR_ICONS[i] != 0) {
                chip.setChipIconResource(COLOR_ICONS[i]);
            }
            chip.setOnCheckedChangeListener((button, isChecked) -> updateColors());
            cgColors.addView(chip);
        }

        cgColorMatch = getView().findViewById(R.id.cg_color_match);
        for (String match : COLOR_MATCHES) {
            Chip chip = new Chip(getAppCompatActivity());
            chip.setCheckable(true);
            chip.setText(match);
            chip.setChecked(match.equals(advSearchObject.getColorMatch()));
            cgColorMatch.addView(chip);
        }
        cgColorMatch.setOnCheckedChangeListener((group, checkedId) -> {
            Chip checked = group.findViewById(checkedId);
            advSearchObject.setColorMatch(checked == null ? COLOR_MATCHES[0] : checked.getText().toString());
            parentFrag.getResults();
        });

        View comparisonOperatorCmc = getView().findViewById(R.id.comparison_operator_cmc);
        etCmcNumber = comparisonOperatorCmc.findViewById(R.id.et_quantity);
        etCmcNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                advSearchObject.setCmcNumber(s.toString());
                updateChips();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cgCmc = comparisonOperatorCmc.findViewById(R.id.chip_comparison_operator);
        cgCmc.setOnCheckedChangeListener((group, checkedId) -> {
            Chip checked = group.findViewById(checkedId);
            if (checked == null) {
                advSearchObject.setCmc(null);
            } else {
                advSearchObject.setCmc(checked.getText().toString());
                advSearchObject.setCmcNumber(etCmcNumber.getText() == null ? "0" : etCmcNumber.getText().toString());
            }
            updateChips();
        });
    }

    /**
     * Rebuilds the colour list from the checked chips, in the order the chips are shown.
     */
    private void updateColors() {
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < cgColors.getChildCount(); i++) {
            Chip chip = (Chip) cgColors.getChildAt(i);
            if (chip.isChecked()) {
                colors.add(chip.getText().toString());
            }
        }
        advSearchObject.setColor(colors);
        updateChips();
    }

    /**
     * Replaces this tab's entries in the shared chip list (colours, then the cost condition) and
     * asks the parent for a new count.
     */
    private void updateChips() {
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>(advSearchObject.getColor());
        if (advSearchObject.getCmc() != null && advSearchObject.getCmcNumber() != null && !advSearchObject.getCmcNumber().isEmpty()) {
            ownChips.add(getString(R.string.mana_cost) + " " + advSearchObject.getCmc() + " " + advSearchObject.getCmcNumber());
        }
        advSearchObject.getChips().addAll(ownChips);
        parentFrag.getResults();
    }

    @Override
    public void clearLayout() {
        if (advSearchObject == null) {
            return;
        }
        cgColors.clearCheck();
        cgCmc.clearCheck();
        etCmcNumber.setText(null);
        advSearchObject.setColor(new ArrayList<>());
        advSearchObject.setCmc(null);
        advSearchObject.setCmcNumber(null);
        advSearchObject.getChips().removeAll(ownChips);
        ownChips = new ArrayList<>();
    }
}
