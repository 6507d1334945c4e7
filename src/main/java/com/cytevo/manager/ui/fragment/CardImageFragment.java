/*
 * Shows one printing's image at full size: newInstance stores the layout id in the arguments, and
 * setup reads it back, builds the image address from it and hands that to Glide.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Full-screen image of a card printing; a tap goes back.
 */
public class CardImageFragment extends FragmentBase {
    public static final String TAG = "CardImageFragment";
    private static final String ARG_LAYOUT_ID = "layoutId";

    /**
     * The id travels in the arguments Bundle so it is still there when the system recreates the
     * fragment.
     */
    public static CardImageFragment newInstance(long layoutId) {
        CardImageFragment fragment = new CardImageFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LAYOUT_ID, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_card_image;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Hiding the bottom navigation lets the image use the whole screen.
        setBottomNavigationViewVisibility(false);
        long layoutId = getArguments().getLong(ARG_LAYOUT_ID);
        ImageView ivCardImage = getView().findViewById(R.id.iv_card_image_full);
        // The address is the remote config medium-image base, then the layout id in decimal, then
        // the PNG extension; layout id 1234 gives base + "1234" + extension. The loading-card
        // drawable shows until the image arrives.
        Glide.with(this)
                .load(FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_MEDIUM_KEY) + layoutId + Constants.PNG_EXTENSION)
                .placeholder(R.drawable.ic_loading_card)
                .into(ivCardImage);
        ivCardImage.setOnClickListener(v -> getAppCompatActivity().onBackPressed());
    }
}
