/*
 * Reads the folder from the fragment arguments in setup and keeps the fragment registered on
 * busHelper from onResume to onPause. Inside that span three result types (cards in the folder,
 * expanded cards and provider price labels) each arrive at the onEventMainThread overload chosen
 * by the event's class and are handed to the matching abstract Handle method. The five send
 * methods each build an action from their parameters, post it on the same bus and return it to the
 * caller.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetExpandedCardsInFolderAction;
import com.cytevo.manager.business.action.GetGameCardIdFromLayoutIdAction;
import com.cytevo.manager.business.action.GetProviderPriceLabelsAction;
import com.cytevo.manager.business.event.OnCardsInFolderEvent;
import com.cytevo.manager.business.event.OnExpandedCardsInFolderEvent;
import com.cytevo.manager.business.event.OnProviderPriceLabelsEvent;
import com.cytevo.manager.business.model.FolderLayoutModel;

/**
 * Base for the folder list screen; it reads the folder from its arguments, and posts its requests
 * on the bus and forwards the result events to the subclass while resumed.
 */
public abstract class FolderListFragmentGenerated extends FragmentBase {
    private static final String TAG = "FolderListFragmentGenerated";

    /**
     * Argument key for the folder parcelable; the code that creates the fragment must use this
     * same key, or setup finds nothing and folder stays null.
     */
    protected static final String ARG_FOLDER = "folder";


    protected FolderLayoutModel folder;

    protected FolderListFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getArguments() != null) {
            // Runs after super.setup; with no arguments set, folder is left null, so subclass code
            // reading it must allow for that.
            folder = BundleHelper.getParcelable(getArguments(), ARG_FOLDER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when not already registered, so the fragment never holds two
        // registrations on the bus.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters only if registered, so a pause without a matching registration does nothing
        // here.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    /**
     * The overloads are told apart by the event class alone; adding another result type means
     * adding another overload together with its abstract Handle method.
     */
    public void onEventMainThread(OnCardsInFolderEvent event) {
        HandleOnCardsInFolderEvent(event );
    }

	public abstract void HandleOnCardsInFolderEvent(OnCardsInFolderEvent event);

    public void onEventMainThread(OnExpandedCardsInFolderEvent event) {
        HandleOnExpandedCardsInFolderEvent(event );
    }

	public abstract void HandleOnExpandedCardsInFolderEvent(OnExpandedCardsInFolderEvent event);

    public void onEventMainThread(OnProviderPriceLabelsEvent event) {
        HandleOnProviderPriceLabelsEvent(event );
    }

	public abstract void HandleOnProviderPriceLabelsEvent(OnProviderPriceLabelsEvent event);


    /**
     * Passes the four parameters to the action unchanged, posts it, and returns that same action
     * object so the caller may keep it.
     */
    protected GetCardsInFolderAction sendGetCardsInFolderAction(String folderId, String excludeExpansionId, boolean includeGroups, String games) {
        GetCardsInFolderAction action = new GetCardsInFolderAction(folderId, excludeExpansionId, includeGroups, games);
        busHelper.post(action);
        return action;
    }

    protected GetExpandedCardsInFolderAction sendGetExpandedCardsInFolderAction(String folderId, long expansionId) {
        GetExpandedCardsInFolderAction action = new GetExpandedCardsInFolderAction(folderId, expansionId);
        busHelper.post(action);
        return action;
    }

    protected GetProviderPriceLabelsAction sendGetProviderPriceLabelsAction() {
        GetProviderPriceLabelsAction action = new GetProviderPriceLabelsAction();
        busHelper.post(action);
        return action;
    }

    protected GetGameCardIdFromLayoutIdAction sendGetGameCardIdFromLayoutIdAction(long cardId) {
        GetGameCardIdFromLayoutIdAction action = new GetGameCardIdFromLayoutIdAction(cardId);
        busHelper.post(action);
        return action;
    }

    protected AddDeckCardOrUpdateQuantityAction sendAddDeckCardOrUpdateQuantityAction(DeckCardModel deckCardModel) {
        AddDeckCardOrUpdateQuantityAction action = new AddDeckCardOrUpdateQuantityAction(deckCardModel);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_folder_list;
    }
}
