/*
 * Lets the user pick a legality value for each of two formats, using two chip groups that share
 * one listener. setup takes the AdvSearchObject from the parent AdvancedSearchFragment and
 * attaches chipGroupListener to both groups. The listener keys its map by a format string derived
 * from the group id, writes the map into the search object, updates chip icons and padding, and
 * calls the parent's getResults. clearLayout empties the map and unchecks both groups.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.ui.fragment.generated.AdvSearchLegalityFragmentGenerated;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;

public class AdvSearchLegalityFragment extends AdvSearchLegalityFragmentGenerated {

    public static final String TAG = "AdvSearchLegalityFragment";
    private AdvancedSearchFragment parentFrag;
    /**
     * Maps a format key from getLegalityType to the checked chip's label; since the key comes from
     * the group, each group has at most one entry.
     */
    private HashMap<String, String> legalityModelList = new HashMap<>();
    private ChipGroup includeCgLegalityAdvanced, includeCgLegalityTraditional;
    private AdvSearchObject advSearchObject;

    public AdvSearchLegalityFragment() {
    }

    public static AdvSearchLegalityFragment newInstance() {
        return new AdvSearchLegalityFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        getBottomNavigationView().setVisibility(View.GONE);

        if (getParentFragment() != null) {
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }

        includeCgLegalityAdvanced = (ChipGroup) getView().findViewById(R.id.cg_legality_advanced);
        includeCgLegalityAdvanced.setOnCheckedChangeListener(chipGroupListener);
        includeCgLegalityTraditional = (ChipGroup) getView().findViewById(R.id.cg_legality_traditional);
        includeCgLegalityTraditional.setOnCheckedChangeListener(chipGroupListener);
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }

    @Override
    public void clearLayout() {
        try {
            // A fresh map replaces the old one in the search object. Any exception is swallowed,
            // and the remaining steps are skipped.
            legalityModelList = new HashMap<>();
            advSearchObject.setLegalityModelList(legalityModelList);
            includeCgLegalityAdvanced.clearCheck();
            includeCgLegalityTraditional.clearCheck();
        } catch (Exception ignored) {
        }
    }

    private final ChipGroup.OnCheckedChangeListener chipGroupListener = new ChipGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
            // -1 (View.NO_ID) means the group has no checked chip, so that format is dropped from
            // the map; the loop below then matches no chip and only restores every icon and
            // padding.
            if (checkedId == -1) {
                legalityModelList.remove(getLegalityType(chipGroup.getId()));
                advSearchObject.setLegalityModelList(legalityModelList);
            }

            // Walks every child and assumes each is a Chip. The checked chip stores its label
            // under the group's key, so a chip in the traditional group lands under
            // "TcgTraditional", and it hides its icon with the smaller start padding while
            // checked. All other chips show their icon with normal padding.
            int numberOfChipsInChipGroup = chipGroup.getChildCount();
            for (int i = 0; i < numberOfChipsInChipGroup; i++) {
                Chip chip = (Chip) chipGroup.getChildAt(i);
                if (chip.getId() == checkedId) {
                    legalityModelList.put(getLegalityType(chipGroup.getId()), chip.getText().toString());
                    advSearchObject.setLegalityModelList(legalityModelList);
                    chip.setChipIconVisible(!chip.isChecked());
                    chip.setChipStartPadding(chip.isChecked() ? getResources().getDimensionPixelSize(R.dimen.chip_no_padding_icon) : getResources().getDimensionPixelSize(R.dimen.chip_padding_icon));
                } else {
                    chip.setChipIconVisible(true);
                    chip.setChipStartPadding(getResources().getDimensionPixelSize(R.dimen.chip_padding_icon));
                }
            }
            parentFrag.getResults();
        }
    };

    private String getLegalityType(int i) {
        // Maps a chip group id to its format key; any other id gives an empty key.
        switch (i) {
            case R.id.cg_legality_advanced:
                return "TcgAdvanced";
            case R.id.cg_legality_traditional:
                return "TcgTraditional";
            default:
                return "";
        }
    }


}
