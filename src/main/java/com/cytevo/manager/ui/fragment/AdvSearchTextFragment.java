/*
 * Keeps three free-text conditions of the advanced search in the search object shared through the
 * parent AdvancedSearchFragment, and asks that parent to search again after every edit. One
 * watcher serves all three fields: on any change it rewrites all three values together, swaps this
 * tab's labels in the shared chip list and calls the parent's getResults. The shared object and
 * the parent both come from the parent fragment in setup, and the watcher uses them.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Advanced search tab with free text for the card name, the card text and the artist.
 */
public class AdvSearchTextFragment extends FragmentBase {
    public static final String TAG = "AdvSearchTextFragment";

    private AdvancedSearchFragment parentFrag;
    private AdvSearchObject advSearchObject;
    private TextInputEditText etContainingName, etContainingText, etArtist;
    /**
     * Chip texts this tab put into the shared chip list last time, so the next update can take out
     * exactly those before adding the new ones.
     */
    private List<String> ownChips = new ArrayList<>();

    public static AdvSearchTextFragment newInstance() {
        return new AdvSearchTextFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_adv_search_text;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        if (getParentFragment() != null) {
            // The parent must be an AdvancedSearchFragment; it owns the search object that all
            // tabs write into.
            parentFrag = (AdvancedSearchFragment) getParentFragment();
            advSearchObject = parentFrag.getAdvSearchObject();
        }
        etContainingName = getView().findViewById(R.id.et_containing_name);
        etContainingText = getView().findViewById(R.id.et_containing_text);
        etArtist = getView().findViewById(R.id.et_artist);
        etContainingName.addTextChangedListener(textWatcher);
        etContainingText.addTextChangedListener(textWatcher);
        etArtist.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher for all three fields; it ignores which field changed and reads every field
     * again, so the three values and chips always match what is on screen.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs on each edit, so every keystroke reruns the search through the parent.
        @Override
        public void afterTextChanged(Editable s) {
            advSearchObject.setContainingName(textOf(etContainingName));
            advSearchObject.setContainingText(textOf(etContainingText));
            advSearchObject.setArtist(textOf(etArtist));
            // Old labels go out before new ones come in; typing "goblin" into "goblins" removes
            // the chip "goblin" and adds "goblins", with no duplicate left behind.
            advSearchObject.getChips().removeAll(ownChips);
            ownChips = new ArrayList<>();
            for (String text : new String[]{advSearchObject.getContainingName(), advSearchObject.getContainingText(), advSearchObject.getArtist()}) {
                // A blank field gives null from textOf and so no chip.
                if (text != null) {
                    ownChips.add(text);
                }
            }
            advSearchObject.getChips().addAll(ownChips);
            parentFrag.getResults();
        }
    };

    /**
     * The trimmed text, or null when the field is blank, so a blank field adds no condition.
     */
    private static String textOf(TextInputEditText editText) {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    @Override
    public void clearLayout() {
        if (advSearchObject == null) {
            return;
        }
        // Setting empty text fires the watcher for each field, which clears the values and this
        // tab's chips and reruns the search, so the object needs no separate reset here.
        etContainingName.setText(null);
        etContainingText.setText(null);
        etArtist.setText(null);
    }
}
