/*
 * Bottom sheet that collects a name and cover for either a new folder or a new deck; the fragment
 * tag decides which, with a tag equal to the inventory string meaning a folder and anything else a
 * deck. The unfinished name and cover id live in preferences under "newFolderName" and
 * "newFolderLayoutId", so they survive leaving the sheet to search for a cover image and coming
 * back, and loadImageAndName restores them whenever the sheet is rebuilt. Creating posts a
 * NewFolderAction or NewDeckAction on the bus, and creating, pressing back or hiding the sheet
 * each reset both keys to an empty name and the default cover id.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.business.action.NewDeckAction;
import com.cytevo.manager.business.action.NewFolderAction;
import com.cytevo.manager.helper.NavigationHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class NewFolderSheetDialogFragment extends BottomSheetDialogFragment{
    private BottomSheetBehavior bottomSheetBehavior;
    private EditText etNewFolderName;
    private CardView cvNewFolder;
    private ImageView ivCoverImage;

    public static NewFolderSheetDialogFragment newInstance() {
        return new NewFolderSheetDialogFragment();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is overridden so the stored draft is cleared after the normal dismissal; the
        // hidden-state callback and the create button clear it on their own paths.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                PreferencesHelper.setPreferences(getActivity(), "newFolderName", "");
                PreferencesHelper.setPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover());
            }
        };
        View view = View.inflate(getContext(), R.layout.bottom_sheet_new_folder_layout, null);
        dialog.setContentView(view);
        setupViews(view);
        return dialog;
    }

    private void setupViews(View view) {
        // The parent is the sheet container that setContentView installs, so this lookup only
        // works after setContentView has run.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // With collapsing skipped, a downward drag goes straight to STATE_HIDDEN, which the
        // callback treats as cancelling the draft.
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        ImageButton ib_choose_image = view.findViewById(R.id.ib_choose_image);
        ib_choose_image.setOnClickListener(ibImageListener);
        Button btn_create_new_folder = view.findViewById(R.id.btn_create_new_folder);
        btn_create_new_folder.setOnClickListener(createFolderListener);
        etNewFolderName = view.findViewById(R.id.et_new_folder_name);
        ivCoverImage = view.findViewById(R.id.iv_cover_image);
        cvNewFolder = view.findViewById(R.id.cv_new_folder);
        // The same tag test picks folder or deck again in createFolderListener, so the hint and
        // the created item agree.
        etNewFolderName.setHint(getTag().equals(getText(R.string.inventory)) ? R.string.new_folder : R.string.new_deck);
        etNewFolderName.requestFocus();
        loadImageAndName();
    }

    private void loadImageAndName() {
        // A draft is restored only when a name was saved or the cover id differs from the default;
        // with an empty name and the default id nothing is filled and the cover card keeps its
        // layout visibility.
        if (!PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderName", "").isEmpty() ||
                PreferencesHelper.getPreferences(getActivity(), "newFolderLayoutId", getDefaultCardCover()) != getDefaultCardCover()) {
            etNewFolderName.setText(PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderName", ""));
            cvNewFolder.setVisibility(View.VISIBLE);
            try {
                // The image URL is the remote config value "blob_url_artcrop" followed by the
                // saved cover id and ".jpg"; any exception from the load is swallowed so the sheet
                // still opens without an image.
                Glide.with(getActivity())
                        .load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") +
                                PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()) + ".jpg")
                        .placeholder(R.drawable.ic_loading_card)
                        .into(ivCoverImage);
            } catch (Exception ignored) {
            }
        }
    }

    private final View.OnClickListener ibImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The typed name is saved before the sheet is dismissed so it can be restored on
            // return; an empty field leaves any earlier saved name untouched.
            if (etNewFolderName.getText().length() > 0)
                PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "newFolderName", etNewFolderName.getText().toString());
            // The cover search opens in Add mode and receives this sheet's tag, then the sheet
            // closes.
            NavigationHelper.getInstance().navigateToTextSearchImageCoverFragment((AppCompatActivity) getActivity(), NavigationHelperBase.NavigationMode.Add, getTag(), "");
            getDialog().dismiss();
        }
    };

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Hiding counts as cancelling: the dialog is dismissed and both draft keys are reset
            // so the next sheet starts empty.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                getDialog().dismiss();
                PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "newFolderName", "");
                PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover());
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * After posting the folder or deck, the draft keys are reset so a later sheet does not show
     * this name or cover again.
     */
    private final View.OnClickListener createFolderListener = view -> {
        if (getTag().equals(getText(R.string.inventory)))
            createNewFolderAndShow();
        else
            createNewDeckAndShow();
        PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "newFolderName", "");
        PreferencesHelper.setPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover());
        getDialog().dismiss();
    };

    private void createNewFolderAndShow() {
        FolderModel model = new FolderModel();
        model.setName(etNewFolderName.getText().toString());
        // The stored cover id is a long and is narrowed to int for the model; with no cover chosen
        // it is the default id.
        model.setFK_CoverCard_Id((int) PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()));
        BusHelper.getInstance().post(new NewFolderAction(model));
        // The "folderAdded" preference is set to true only after the action has been posted.
        PreferencesHelper.setPreferences(getActivity(), "folderAdded", true);
    }

    /**
     * Same steps as createNewFolderAndShow, but building a DeckModel and posting a NewDeckAction.
     */
    private void createNewDeckAndShow() {
        DeckModel model = new DeckModel();
        model.setName(etNewFolderName.getText().toString());
        model.setFK_CoverCard_Id((int) PreferencesHelper.getPreferences(getActivity().getApplicationContext(), "newFolderLayoutId", getDefaultCardCover()));
        BusHelper.getInstance().post(new NewDeckAction(model));
        PreferencesHelper.setPreferences(getActivity(), "folderAdded", true);
    }

    /**
     * Fixed cover id used as the preference default and the reset value; loadImageAndName treats
     * an id equal to it as meaning no cover was chosen.
     */
    private long getDefaultCardCover() {
        return 17092;
    }
}
