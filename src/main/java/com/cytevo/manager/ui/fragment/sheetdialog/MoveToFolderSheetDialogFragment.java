/*
 * Shows a bottom sheet that lists folders so that one folder card can be moved into one of them.
 * On each resume it registers on the bus and posts GetFoldersAction, and the OnFoldersEvent reply
 * fills the adapter with wrappers that each carry navigateToFolderListener. Picking a folder posts
 * MoveFolderCardAction, then GetCardsInFolderAction to reload the current folder, and then
 * dismisses. Callers set the card and the current folder id through the setters; while the card is
 * null, a pick does nothing. Subclasses can change tvTitle in additionSetup or replace
 * listenerSetup.
 */
package com.cytevo.manager.ui.fragment.sheetdialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.MoveFolderCardAction;
import com.cytevo.manager.business.event.OnFoldersEvent;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.listener.NavigateToFolderListener;
import com.cytevo.manager.ui.adapter.InventoryFolderAdapter;
import com.cytevo.manager.ui.adapter.wrapper.MoveToInventoryFolderWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MoveToFolderSheetDialogFragment extends BottomSheetDialogFragment {

    private RecyclerView rvMoveToFolder;
    private SearchView searchview_folder;
    protected TextView tvTitle;
    private InventoryFolderAdapter mAdapter;
    private BusHelper busHelper = BusHelper.getInstance();
    /**
     * Card to move; when null, folder picks are ignored.
     */
    private FolderCardLayoutModel folderCardLayoutModel;
    /**
     * Folder whose card list is reloaded after a move.
     */
    private String currentFolderFriendlyId;
    protected NavigateToFolderListener navigateToFolderListener;
    protected BottomSheetBehavior bottomSheetBehavior;


    public static MoveToFolderSheetDialogFragment newInstance() {
        return new MoveToFolderSheetDialogFragment();
    }

    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Each keystroke refilters the adapter, so the adapter must exist before this listener
            // is attached in setupViews.
            mAdapter.getFilter().filter(newText);
            return false;
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(),R.layout.bottom_sheet_move_to_folder_layout, null);
        // The content view must be set before setupViews, because BottomSheetBehavior.from needs
        // v's parent to be the sheet container.
        dialog.setContentView(view);
        setupViews(view);
        return dialog;
    }

    private void setupViews(View v) {
        // If any step throws, the trace is printed and the later steps are skipped.
        try {
            rvMoveToFolder = v.findViewById(R.id.rv_move_to_folder);
            tvTitle = v.findViewById(R.id.tv_title);
            searchview_folder = v.findViewById(R.id.searchview_folder);

            bottomSheetBehavior = BottomSheetBehavior.from((View) v.getParent());
            // With collapsed skipped, the sheet opens expanded and a drag down hides it in one
            // step.
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            setupRecyclerView();
            // Runs after the recycler exists and before listenerSetup.
            additionSetup();
            listenerSetup();

            searchview_folder.setOnQueryTextListener(queryTextListener);
            // Tapping the search view either clears the query or closes the sheet.
            searchview_folder.setOnClickListener(view -> searchViewBackHandle());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void searchViewBackHandle() {
        // Trimming means a whitespace-only query counts as empty and dismisses the sheet.
        if (searchview_folder.getQuery().toString().trim().equals("")){
            dismiss();
        }else {
            // Setting the text fires onQueryTextChange, so the list is refiltered with empty text;
            // false keeps it from counting as a submit.
            searchview_folder.setQuery("", false);
            searchview_folder.clearFocus();
        }
    }

    protected void additionSetup() {

    }

    protected void listenerSetup() {
        navigateToFolderListener = new NavigateToFolderListener() {
            @Override
            public void onListenEvent(FolderLayoutModel folder) {
                if (folderCardLayoutModel != null){
                    // Moves the card's full quantity into the picked folder's id.
                    BusHelper.getInstance().post(new MoveFolderCardAction(folderCardLayoutModel, folderCardLayoutModel.getQuantity() , 0, folder.getFolderFriendlyId()));

                        boolean isGrouped = ManagerPreferencesHelper.getInstance().isInventoryCardLayoutGrouped();
                        // Order string is the saved folder order followed directly by the order
                        // type.
                        String order_by_type = ManagerPreferencesHelper.getInstance().getOrderFolderList() + ManagerPreferencesHelper.getInstance().getOrderType();

                    try {
                        // Waits 10 ms on the calling thread between the move post and the reload
                        // post; an interruption is ignored.
                        Thread.sleep(10);
                    }catch (Exception e){

                    }

                    // Reloads the folder the card came from, with grouping and order taken from
                    // preferences.
                    BusHelper.getInstance().post(new GetCardsInFolderAction(currentFolderFriendlyId, "", isGrouped, order_by_type ));

                    dismiss();
                }
            }

        };
    }


    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new InventoryFolderAdapter(11);
        rvMoveToFolder.setLayoutManager(mLayoutManager);
        rvMoveToFolder.setAdapter(mAdapter);
    }

    public void setFolderCard(FolderCardLayoutModel folderCard) {
        this.folderCardLayoutModel = folderCard;
    }

    public void setCurrentFolderFriendlyId(String currentFolderFriendlyId) {
        this.currentFolderFriendlyId = currentFolderFriendlyId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard avoids registering twice when onResume repeats without a pause.
        if (!busHelper.isRegistered(this))
            busHelper.register(this);

        // Folders are requested again on every resume, so the list refreshes each time.
        sendGetLeitaoFoldersAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (busHelper.isRegistered(this))
            busHelper.unregister(this);
    }

    public void onEventMainThread(OnFoldersEvent event) {
        HandleOnFoldersEvent(event);
    }

    private void HandleOnFoldersEvent(OnFoldersEvent event) {
        List<MoveToInventoryFolderWrapper> folders = new ArrayList<>();

        // With a title other than the move-to-folder string, the all-cards folder is put first,
        // but only when folders exist and "addtoinventory" is false. With that title, only the
        // folders are listed.
        if (!tvTitle.getText().toString().equalsIgnoreCase(getString(R.string.move_to_folder))) {
            if (event.getFolders() != null && event.getFolders().size() > 0) {
                if (!PreferencesHelper.getPreferences(getActivity(), "addtoinventory", false)) {
                    folders.add(new MoveToInventoryFolderWrapper(event.getAllCardsFolder(), navigateToFolderListener));
                }
            }
            for (FolderLayoutModel folder : event.getFolders()) {
                folders.add(new MoveToInventoryFolderWrapper(folder, navigateToFolderListener));
            }
        }else {
            for (FolderLayoutModel folder : event.getFolders()) {
                folders.add(new MoveToInventoryFolderWrapper(folder, navigateToFolderListener));
            }
        }

        // Replaces the adapter's whole list with the wrappers built here.
        mAdapter.updateAndNotifyDataSet(folders);

    }

    private GetFoldersAction sendGetLeitaoFoldersAction() {
        GetFoldersAction action = new GetFoldersAction();
        busHelper.post(action);
        return action;
    }

    /**
     * Scales by horizontal dpi over 160; for example, 10 dp at an xdpi of 320 gives 20 px.
     */
    private int convertDpToPx(int dp) {
        Resources r = getResources();
        float pixels = dp * (r.getDisplayMetrics().xdpi / 160);
        return Math.round(pixels);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flag so a later sheet starts with "addtoinventory" false unless it is set
        // again.
        PreferencesHelper.setPreferences(getActivity(), "addtoinventory", false);
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

}
