/*
 * Shows the name of the language of the current configuration's locale, written in that language
 * itself.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

import java.util.Locale;

/**
 * Shows the language the app's texts are displayed in, which follows the device language.
 */
public class AppLanguageFragment extends FragmentBase {
    public static final String TAG = "AppLanguageFragment";

    public static AppLanguageFragment newInstance() {
        return new AppLanguageFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_app_language;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        TextView tvAppLanguage = getView().findViewById(R.id.tv_app_language);
        Locale locale = getResources().getConfiguration().locale;
        // Using the locale for both the language and its display gives, for German, "Deutsch"
        // rather than "German".
        tvAppLanguage.setText(locale.getDisplayLanguage(locale));
    }
}
