/*
 * Sets one tap handler on the about link, which asks the system to view the site address held in
 * the string resources.
 */
package com.cytevo.manager.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;

/**
 * "About" tab of the lair section: names the brand and opens its site on a tap.
 */
public class DSLairAboutFragment extends FragmentBase {
    public static final String TAG = "DSLairAboutFragment";

    public static DSLairAboutFragment newInstance() {
        return new DSLairAboutFragment();
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_ds_lair_about;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getView().findViewById(R.id.tv_ds_lair_about_link).setOnClickListener(v -> {
            try {
                // ACTION_VIEW lets the system choose an app for the address. If no app can handle
                // it, startActivity throws ActivityNotFoundException, which is caught so the tap
                // shows a short toast instead of crashing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.dragonshield_url))));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Invalid URL.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
