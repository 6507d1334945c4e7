/*
 * Lets the user rename a folder and swap its cover image, then sends the edit. After the inherited
 * setup, setup hides the bottom navigation and wires the toolbar, the save button, the name field
 * and the cover image before registering a back stack listener. The preference newFolderLayoutId
 * is the state shared with the cover search screen: any value other than the default counts as a
 * newly chosen cover, which the listener shows and the save button writes into folderLayout.
 * onDestroy resets that preference and removes the listener, so the next edit starts from the
 * default.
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
import com.cytevo.manager.business.event.OnEditFolderResponseEvent;
import com.cytevo.manager.business.event.OnNewFolderResponseEvent;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.fragment.generated.EditFolderFragmentGenerated;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class EditFolderFragment extends EditFolderFragmentGenerated {

    public static final String TAG = "EditFolderFragment";
    private ImageView ivFolder;
    private CardView cvFolderImage;
    private EditText etName;

    public static EditFolderFragment newInstance(FolderLayoutModel folderLayoutModel) {
        EditFolderFragment fragment = new EditFolderFragment();

        Bundle args = new Bundle();
        BundleHelper.put(args, "folderLayout", folderLayoutModel);
        fragment.setArguments(args);
        return fragment;
    }

    // Set Back Stack Listener to Change Folder Photo Only If There's a New Folder Layout Id
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener = () -> {
        // Fires on every back stack change on the parent manager; the image is reloaded only when
        // the preference holds something other than the default id.
        if (PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()) != getDefaultCardCover())
            Glide.with(
                    getAppCompatActivity())
                    .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()) + ".jpg")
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
        // Added on the parent fragment manager; onDestroy removes it again so the callback does
        // not outlive this view. setup runs again when the view comes back from the cover chooser,
        // so an earlier registration is removed first.
        getParentFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        getParentFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    private void setupToolbar() {
        Toolbar toolbar = ((Toolbar) this.getView().findViewById(R.id.toolbar));
        // The toolbar's navigation icon goes back the same way as the system back button, without
        // saving.
        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
    }

    private void setupFab() {
        FloatingActionButton fab = this.getView().findViewById(R.id.fab_edit);
        fab.setOnClickListener(view -> {
            // The typed name replaces the folder name only when this button is pressed; leaving by
            // the toolbar keeps the old name.
            folderLayout.setName(etName.getText().toString());

            // Set LayoutId to FolderLayoutModel If There's a New Cover
            if (PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()) != getDefaultCardCover())
                folderLayout.setLayoutId(PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()));

            // Sent after both the name and the cover are set, so the action carries the final
            // values; without a new cover the old layout id stays.
            sendEditFolderAction(folderLayout);

            // Closes the editor at once; the response events below are not waited for.
            getAppCompatActivity().onBackPressed();
        });
    }

    private void setupEditText() {
        etName = this.getView().findViewById(R.id.et_name);
        // Starts the field from the folder's current name so an unchanged name is sent back as it
        // was.
        etName.setText(folderLayout.getName());
    }

    private void showFolderCoverImage() {
        cvFolderImage = this.getView().findViewById(R.id.cv_folder_image);
        // Opens the cover search in Add mode with the EditFolder label and this folder's friendly
        // id; the pick comes back through the newFolderLayoutId preference.
        cvFolderImage.setOnClickListener(view -> NavigationHelper.getInstance().navigateToTextSearchImageCoverFragment((AppCompatActivity) getActivity(), NavigationHelperBase.NavigationMode.Add, "EditFolder", folderLayout.getFolderFriendlyId()));

        ivFolder = this.getView().findViewById(R.id.iv_folder_image);
        // Shows the folder's current cover until the listener swaps in a new one.
        Glide.with(
                getAppCompatActivity())
                .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + folderLayout.getLayoutId() + ".jpg")
                .placeholder(R.drawable.ic_loading_card)
                .into(ivFolder);
    }

    @Override
    public void onDestroy() {
        // The reset below keeps a cover picked in this session from leaking into the next edit
        // screen that reads the same preference.
        super.onDestroy();
        // Reset Shared Preference Upon Destruction
        PreferencesHelper.setPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover());
        getParentFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
    }

    /**
     * Used as the preference default and as the marker for no new cover; both roles rely on this
     * one value.
     */
    private long getDefaultCardCover() {
        return 17092L;
    }

    /**
     * This handler and the two below have no body, so edit, new-folder and error events are not
     * acted on by this fragment.
     */
    @Override
    public void HandleOnEditFolderResponseEvent(OnEditFolderResponseEvent event) {

    }

    @Override
    public void HandleOnNewFolderResponseEvent(OnNewFolderResponseEvent event) {

    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }
}
