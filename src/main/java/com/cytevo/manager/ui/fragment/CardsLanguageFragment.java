/*
 * Builds a single-choice list of card languages from LanguageHelper and checks the row whose code
 * matches the one stored in ManagerPreferencesHelper. A tapped row's code is written back to the
 * preferences and to the analytics card-language property. Rows and languages share positions,
 * which is how a tap maps back to a code.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cytevo.manager.R;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the card languages of the database with the current one checked; a tap makes the tapped
 * language the one cards are searched and shown in.
 */
public class CardsLanguageFragment extends FragmentBase {
    public static final String TAG = "CardsLanguageFragment";

    public static CardsLanguageFragment newInstance() {
        return new CardsLanguageFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_cards_language;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        setBottomNavigationViewVisibility(false);
        List<CardLanguageModel> languages = LanguageHelper.getInstance().getLanguages(getContext());
        List<String> names = new ArrayList<>();
        for (CardLanguageModel language : languages) {
            names.add(language.getName());
        }
        ListView lvLanguages = getView().findViewById(R.id.lv_languages);
        // Names were added in the same order as languages, so row i shows languages.get(i).
        lvLanguages.setAdapter(new ArrayAdapter<>(getAppCompatActivity(), android.R.layout.simple_list_item_single_choice, names));
        String current = ManagerPreferencesHelper.getInstance().getCardLanguage();
        // The comparison ignores case and skips languages with a null code. Every row that matches
        // is passed to setItemChecked.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode() != null && languages.get(i).getCode().equalsIgnoreCase(current)) {
                lvLanguages.setItemChecked(i, true);
            }
        }
        // position indexes the same list the names came from, so tapping row 2 stores
        // languages.get(2)'s code as it is, null included.
        lvLanguages.setOnItemClickListener((parent, view, position, id) -> {
            String code = languages.get(position).getCode();
            ManagerPreferencesHelper.getInstance().setCardLanguage(code);
            FirebaseAnalyticsHelper.setUPCardLanguage(code);
        });
    }
}
