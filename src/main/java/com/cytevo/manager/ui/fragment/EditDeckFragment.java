/*
 * Lets the user rename a deck and change its cover image, then sends the edit. setup hides the
 * bottom navigation, wires the toolbar, the save button, the name field and the cover image, then
 * registers a back stack listener. Tapping the cover opens the cover search screen, and the
 * preference newFolderLayoutId links the two screens: when it differs from the default, the
 * listener reloads the cover from it and the save button writes it into deckLayout. onDestroy puts
 * the preference back to the default and drops the listener.
 */
package com.cytevo.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.fragment.generated.EditDeckFragmentGenerated;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class EditDeckFragment extends EditDeckFragmentGenerated {

    public static final String TAG = "EditDeckFragment";
    private ImageView ivFolder;
    private CardView cvFolderImage;
    private EditText etName;

    public static EditDeckFragment newInstance(DeckLayoutModel deckLayoutModel) {
        EditDeckFragment fragment = new EditDeckFragment();

        Bundle args = new Bundle();
        BundleHelper.put(args, "deckLayout", deckLayoutModel);
        fragment.setArguments(args);
        return fragment;
    }

    // Set Back Stack Listener to Change Folder Photo Only If There's a New Folder Layout Id
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener = () -> {
        // Runs on every back stack change, such as returning from the cover search screen, and
        // reloads the image only when the preference holds an id other than the default.
        if (PreferencesHelper.getPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover()) != getDefaultCardCover())
            Glide.with(
                    getAppCompatActivity())
                    .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + PreferencesHelper.getPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover()) + ".jpg")
                    .placeholder(R.drawable.ic_loading_card)
                    .into(ivFolder);
    };

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        setupToolbar();
        setupFab();
        setupEditText();
        showFolderCoverImage();
        // Removing before adding leaves a single registration even when setup runs more than once
        // for this fragment.
        getParentFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        getParentFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    private void setupToolbar() {
        Toolbar toolbar = ((Toolbar) this.getView().findViewById(R.id.toolbar));
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    private void setupFab() {
        FloatingActionButton fab = this.getView().findViewById(R.id.fab_edit);
        fab.setOnClickListener(view -> {
            // Name and cover are set on deckLayout before sendEditDeckAction so the action carries
            // both; with no new cover the existing layout id is kept.
            deckLayout.setName(etName.getText().toString());

            // Set LayoutId to DeckLayoutModel If There's a New Cover
            if (PreferencesHelper.getPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover()) != getDefaultCardCover())
                deckLayout.setLayoutId(PreferencesHelper.getPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover()));

            sendEditDeckAction(deckLayout);

            // Leaves the editor straight after sending, without waiting for a response.
            getAppCompatActivity().onBackPressed();
        });
    }

    private void setupEditText() {
        etName = this.getView().findViewById(R.id.et_name);
        etName.setText(deckLayout.getName());
    }

    private void showFolderCoverImage() {
        cvFolderImage = this.getView().findViewById(R.id.cv_folder_image);
        // Opens the cover search in Add mode, passing the EditDeck label and the deck's folder
        // friendly id.
        cvFolderImage.setOnClickListener(view -> NavigationHelper.getInstance().navigateToTextSearchImageCoverFragment((AppCompatActivity) getActivity(), NavigationHelperBase.NavigationMode.Add, "EditDeck", deckLayout.getFolderFriendlyId()));

        ivFolder = this.getView().findViewById(R.id.iv_folder_image);
        Glide.with(
                getAppCompatActivity())
                .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + deckLayout.getLayoutId() + ".jpg")
                .placeholder(R.drawable.ic_loading_card)
                .into(ivFolder);
    }

    @Override
    public void onDestroy() {
        // Resetting here keeps a cover picked during this edit from being applied by the next
        // screen that reads the preference.
        super.onDestroy();
        // Reset Shared Preference Upon Destruction
        PreferencesHelper.setPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover());
        // Without this the listener would keep loading images into ivFolder after the fragment is
        // gone.
        getParentFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
    }

    /**
     * Serves both as the preference default and as the value meaning no new cover was chosen, so
     * both uses change together.
     */
    private long getDefaultCardCover() {
        return 17092L;
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent onErrorEvent) {

    }
}
