/*
 * Edits the level, pendulum, ATK and DEF filters of an advanced search run by the parent
 * AdvancedSearchFragment. setup takes the parent's AdvSearchObject and finds four included
 * comparison layouts. It then wires each layout's number field and operator chip group so that
 * every edit writes into that object and calls the parent's getResults. The four setup methods for
 * level, pendulum, ATK and DEF need setupIncludedLayouts to have run first, because they search
 * inside the layouts it found. clearLayout resets both the object's fields and the widgets.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.business.event.OnRaritiesEvent;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.ui.fragment.generated.AdvSearchCardDetailsFragmentGenerated;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Fragment holding the four numeric comparison filters; its lifecycle hooks, busHelper and the
 * bottom navigation view come from the generated base class.
 */
@SuppressWarnings("unused")
public class AdvSearchCardDetailsFragment extends AdvSearchCardDetailsFragmentGenerated {

    public static final String TAG = "AdvSearchCardDetailsFragment";
    /**
     * Taken from the parent in setup; every listener below writes straight into it, so it must be
     * set before any input arrives.
     */
    private AdvSearchObject advSearchObject;
    private AdvancedSearchFragment parentFrag;

    /**
     * Roots of the included comparison layouts; each holds its own et_quantity field and
     * chip_comparison_operator group, so the same ids resolve to different views depending on
     * which root is searched.
     */
    private View comparisonOperatorLevel, comparisonOperatorPendulum, comparisonOperatorAtk, comparisonOperatorDef;
    private TextInputEditText etLevelNumber;
    private ChipGroup chipGroupLevel;

    private TextInputEditText etPendulumNumber;
    private ChipGroup chipGroupPendulum;

    private TextInputEditText etAtkNumber;
    private ChipGroup chipGroupAtk;

    private TextInputEditText etDefNumber;
    private ChipGroup chipGroupDef;

    public AdvSearchCardDetailsFragment() {
    }

    public static AdvSearchCardDetailsFragment newInstance() {
        return new AdvSearchCardDetailsFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);

        // Without a parent, parentFrag and advSearchObject stay null and the listeners would fail
        // on first input; the cast also requires the parent to be an AdvancedSearchFragment.
        if (getParentFragment() != null) {
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }

        // Must run before the four setup calls, which look up their views inside these included
        // layouts.
        setupIncludedLayouts();

        setupAtk();
        setupDef();
        setupLevel();
        setupPendulum();
    }

    private void setupIncludedLayouts() {
        comparisonOperatorLevel = getView().findViewById(R.id.comparison_operator_level);
        comparisonOperatorPendulum = getView().findViewById(R.id.comparison_operator_pendulum);
        comparisonOperatorAtk = getView().findViewById(R.id.comparison_operator_atk);
        comparisonOperatorDef = getView().findViewById(R.id.comparison_operator_def);
    }

    private void setupLevel() {
        // The field and chip group are found inside the level layout, not the fragment root, so
        // they are distinct from the same-id views of the other three filters.
        etLevelNumber = (TextInputEditText) comparisonOperatorLevel.findViewById(R.id.et_quantity);
        etLevelNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke, storing the raw text as the level number and re-running the
            // search, so clearing the field stores an empty string rather than null.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                advSearchObject.setLevelNumber(s.toString());
                parentFrag.getResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chipGroupLevel = (ChipGroup) comparisonOperatorLevel.findViewById(R.id.chip_comparison_operator);
        // An unchecked group clears only the operator and keeps the typed number. A checked chip's
        // label becomes the operator, and the field text is copied again so operator and number
        // agree: with "4" typed and a chip checked, level gets that chip's label, levelNumber gets
        // "4", then the search re-runs.
        chipGroupLevel.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedChipId() == View.NO_ID) {
                advSearchObject.setLevel(null);
            } else {
                Chip checkedChip = chipGroupLevel.findViewById(chipGroupLevel.getCheckedChipId());
                advSearchObject.setLevel(checkedChip.getText().toString());
                // Only a null getText() falls back to "0"; an empty field still yields "".
                advSearchObject.setLevelNumber(etLevelNumber.getText() == null ? "0" : etLevelNumber.getText().toString());
            }
            parentFrag.getResults();
        });

    }

    /**
     * Same wiring as setupLevel, writing the pendulum operator and pendulum number.
     */
    private void setupPendulum() {
        etPendulumNumber = (TextInputEditText) comparisonOperatorPendulum.findViewById(R.id.et_quantity);
        etPendulumNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                advSearchObject.setPendulumNumber(s.toString());
                parentFrag.getResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chipGroupPendulum = (ChipGroup) comparisonOperatorPendulum.findViewById(R.id.chip_comparison_operator);
        // Unchecking clears only the pendulum operator; checking stores the chip label and
        // re-reads the pendulum number field before the search re-runs.
        chipGroupPendulum.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedChipId() == View.NO_ID) {
                advSearchObject.setPendulum(null);
            } else {
                Chip checkedChip = chipGroupPendulum.findViewById(chipGroupPendulum.getCheckedChipId());
                advSearchObject.setPendulum(checkedChip.getText().toString());
                advSearchObject.setPendulumNumber(etAtkNumber.getText() == null ? "0" : etPendulumNumber.getText().toString());
            }
            parentFrag.getResults();
        });

    }

    /**
     * ATK counterpart of setupLevel; setup calls it first of the four.
     */
    private void setupAtk() {
        etAtkNumber = (TextInputEditText) comparisonOperatorAtk.findViewById(R.id.et_quantity);
        etAtkNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "2500" one character at a time calls setAtkNumber with "2", "25", "250"
                // and "2500" and triggers four searches.
                advSearchObject.setAtkNumber(s.toString());
                parentFrag.getResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chipGroupAtk = (ChipGroup) comparisonOperatorAtk.findViewById(R.id.chip_comparison_operator);
        chipGroupAtk.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedChipId() == View.NO_ID) {
                advSearchObject.setAtk(null);
            } else {
                Chip checkedChip = chipGroupAtk.findViewById(chipGroupAtk.getCheckedChipId());
                advSearchObject.setAtk(checkedChip.getText().toString());
                advSearchObject.setAtkNumber(etAtkNumber.getText() == null ? "0" : etAtkNumber.getText().toString());
            }
            parentFrag.getResults();
        });

    }

    /**
     * DEF counterpart of setupLevel; unchecking the operator chip sets def to null while the typed
     * number stays.
     */
    private void setupDef() {
        etDefNumber = (TextInputEditText) comparisonOperatorDef.findViewById(R.id.et_quantity);
        etDefNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                advSearchObject.setDefNumber(s.toString());
                parentFrag.getResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chipGroupDef = (ChipGroup) comparisonOperatorDef.findViewById(R.id.chip_comparison_operator);
        chipGroupDef.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedChipId() == View.NO_ID) {
                advSearchObject.setDef(null);
            } else {
                Chip checkedChip = chipGroupDef.findViewById(chipGroupDef.getCheckedChipId());
                advSearchObject.setDef(checkedChip.getText().toString());
                advSearchObject.setDefNumber(etDefNumber.getText() == null ? "0" : etDefNumber.getText().toString());
            }
            parentFrag.getResults();
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }

    @Override
    public void HandleOnRaritiesEvent(OnRaritiesEvent event) {
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }


    @Override
    public void clearLayout() {
        try {
            advSearchObject.setLevelNumber(null);
            advSearchObject.setLevel(null);
            etLevelNumber.setText("0");
            chipGroupLevel.clearCheck();

            advSearchObject.setPendulum(null);
            advSearchObject.setPendulumNumber(null);
            etPendulumNumber.setText("0");
            chipGroupPendulum.clearCheck();

            advSearchObject.setAtk(null);
            advSearchObject.setAtkNumber(null);
            etAtkNumber.setText("0");
            chipGroupAtk.clearCheck();

            advSearchObject.setDef(null);
            advSearchObject.setDefNumber(null);
            etDefNumber.setText("0");
            chipGroupDef.clearCheck();
        } catch (Exception e){
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
    }
}
