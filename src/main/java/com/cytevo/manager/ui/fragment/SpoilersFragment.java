/*
 * Shows a screen of links: the bottom navigation is hidden, the toolbar's navigation button acts
 * as back, and each of two layout rows opens a URL taken from string resources in whatever app
 * handles viewing it. setup must run after the view exists, because every lookup goes through
 * getView.
 */
package com.cytevo.manager.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.fragment.generated.SpoilersFragmentGenerated;

public class SpoilersFragment extends SpoilersFragmentGenerated {
    public static final String TAG = "SpoilersFragment";
    private LinearLayout LL_mtgsalvation;
    private LinearLayout LL_mythicspoiler;

    public static SpoilersFragment newInstance() {
        return new SpoilersFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        getBottomNavigationView().setVisibility(View.GONE);

        setupToolbar();
        setupViews();
    }

    private void setupViews() {
        LL_mythicspoiler = getView().findViewById(R.id.LL_mythicspoiler);
        LL_mtgsalvation = getView().findViewById(R.id.LL_mtgsalvation);

        // The URL is read from resources at click time, not when the listener is attached.
        LL_mythicspoiler.setOnClickListener(v -> BrowseUrl(getString(R.string.mythicspoiler_url)));
        LL_mtgsalvation.setOnClickListener(v -> BrowseUrl(getString(R.string.mtgsalvation_url)));
    }

    private void BrowseUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Invalid URL.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.toolbar);
        // Routes the toolbar's navigation button through the activity's back handling, so it
        // behaves the same as the system back action.
        toolbar.setNavigationOnClickListener((v) -> getAppCompatActivity().onBackPressed());
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }

}
