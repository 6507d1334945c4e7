/*
 * Shows a page of link cards, each opening a web address taken from string resources in whichever
 * app can view it. setup reads an optional argument into tabType, then setupViews binds the views,
 * hides the sleeve section and attaches one click listener per card. Every listener passes its
 * address to BrowseUrl, which sends an ACTION_VIEW intent and shows a short toast when no activity
 * can take it.
 */
package com.cytevo.manager.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.ui.fragment.generated.DSLairFragmentGenerated;

public class DSLairFragment extends DSLairFragmentGenerated {
    public static final String TAG = "DSLairFragment";
    /**
     * Bundle key read in setup; newInstance sets no arguments, so a fragment built through it
     * leaves tabType null.
     */
    private static final String ARG_CHANGE_TYPE = "changeType";

    private String tabType;
    private CardView CV_dragonshieldLink;
    private CardView CV_webshopLink;
    private CardView CV_sleeveLink;
    private LinearLayout LL_sleeve;

    public DSLairFragment() {
        // Required empty public constructor
    }

    public static DSLairFragment newInstance() {
        return new DSLairFragment();
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            tabType = BundleHelper.getString(getArguments(), ARG_CHANGE_TYPE);
        }
        setupViews();
    }

    private void setupViews() {
        // getView() must be non-null here, so this can only run once the fragment's view exists.
        CV_dragonshieldLink = getView().findViewById(R.id.CV_dragonshieldLink);
        CV_webshopLink = getView().findViewById(R.id.CV_webshopLink);
        CV_sleeveLink = getView().findViewById(R.id.CV_sleeveLink);
        LL_sleeve = getView().findViewById(R.id.LL_sleeve);
        // Hidden on every setup, and nothing shown here makes it visible again.
        LL_sleeve.setVisibility(View.GONE);

        CV_dragonshieldLink.setOnClickListener(v -> {
            BrowseUrl(getResources().getString(R.string.dragonshield_url));
        });
        CV_webshopLink.setOnClickListener(v -> {
            BrowseUrl(getResources().getString(R.string.webshop_url));
        });
        CV_sleeveLink.setOnClickListener(v -> {
            BrowseUrl(getResources().getString(R.string.sleevecrafter_url));
        });
    }
  private void BrowseUrl(String url)
    {
        // Only ActivityNotFoundException is caught; Uri.parse accepts any string, so a malformed
        // address is reported only when no activity resolves the intent.
        try {
            Uri webpage = Uri.parse(url);
            Intent I = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(I);
        } catch (ActivityNotFoundException e) {
            //Show a Toast Message
            Toast toast = Toast.makeText(getActivity(), "Invalid URL.", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {

    }
}
