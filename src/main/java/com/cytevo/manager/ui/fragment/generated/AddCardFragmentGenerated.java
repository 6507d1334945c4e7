/*
 * Holds the bus plumbing for the add card screen, which posts both folder-card and deck-card
 * actions. setup takes the layout id and folder friendly id from the arguments; onResume registers
 * with busHelper and onPause unregisters. Each of eight result events goes unchanged to an
 * abstract Handle method. Ten send methods each build one action from their arguments, post it and
 * return it; the subclass decides which to call, in what order, and how to match replies.
 */
package com.cytevo.manager.ui.fragment.generated;

import android.os.Bundle;

import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.GetAllExpansionNamesForCardAction;
import com.cytevo.manager.business.action.GetCardLanguagesAction;
import com.cytevo.manager.business.action.GetCardMarketPriceAction;
import com.cytevo.manager.business.action.GetExpansionAction;
import com.cytevo.manager.business.action.GetHeaderInfoAction;
import com.cytevo.manager.business.action.GetLayoutAction;
import com.cytevo.manager.business.action.GetLayoutIdWhenExpansionChangesAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.UpdateDeckCardAction;
import com.cytevo.manager.business.event.OnAllExpansionNamesForCardEvent;
import com.cytevo.manager.business.event.OnCardLanguagesEvent;
import com.cytevo.manager.business.event.OnCardMarketPriceEvent;
import com.cytevo.manager.business.event.OnExpansionEvent;
import com.cytevo.manager.business.event.OnHeaderInfoEvent;
import com.cytevo.manager.business.event.OnLayoutEvent;
import com.cytevo.manager.business.event.OnLayoutIdWhenExpansionChangesEvent;
import com.cytevo.manager.business.event.OnResultGetAddCardEvent;

/**
 * Base for the add card screen; it reads the layoutId and folderFriendlyId from its arguments, and
 * posts its requests on the bus and forwards the result events to the subclass while resumed.
 */
public abstract class AddCardFragmentGenerated extends FragmentBase {
    private static final String TAG = "AddCardFragmentGenerated";

    /**
     * Protected keys, so a subclass reads and writes the same argument entries.
     */
    protected static final String ARG_LAYOUT_ID = "layoutId";
    protected static final String ARG_FOLDER_FRIENDLY_ID = "folderFriendlyId";


    /**
     * 0 when there are no arguments or no such entry, since Bundle.getLong defaults to 0.
     */
    protected long layoutId;
    /**
     * Null until setup runs, and null when there are no arguments.
     */
    protected String folderFriendlyId;

    protected AddCardFragmentGenerated() {
    }

    @Override
    protected void setup(final Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Without arguments both fields keep their defaults, 0 and null, instead of failing.
        if (getArguments() != null) {
            layoutId = getArguments().getLong(ARG_LAYOUT_ID);
            folderFriendlyId = BundleHelper.getString(getArguments(), ARG_FOLDER_FRIENDLY_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration lasts only while resumed; the check skips a second registration.
        if (!busHelper.isRegistered(this)) {
            busHelper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The matching unregister, so events stop reaching this fragment until it resumes again.
        if (busHelper.isRegistered(this)) {
            busHelper.unregister(this);
        }
    }


    /**
     * Forwarders like this one are chosen by parameter type, and each passes its event on
     * untouched. Unlike CoverCardChooserFragment, nothing here checks which action an event
     * answers; that is left to the Handle method.
     */
    public void onEventMainThread(OnHeaderInfoEvent event) {
        HandleOnHeaderInfoEvent(event );
    }

	public abstract void HandleOnHeaderInfoEvent(OnHeaderInfoEvent event);

    public void onEventMainThread(OnAllExpansionNamesForCardEvent event) {
        HandleOnAllExpansionNamesForCardEvent(event );
    }

	public abstract void HandleOnAllExpansionNamesForCardEvent(OnAllExpansionNamesForCardEvent event);

    public void onEventMainThread(OnLayoutIdWhenExpansionChangesEvent event) {
        HandleOnLayoutIdWhenExpansionChangesEvent(event );
    }

	public abstract void HandleOnLayoutIdWhenExpansionChangesEvent(OnLayoutIdWhenExpansionChangesEvent event);

    public void onEventMainThread(OnLayoutEvent event) {
        HandleOnLayoutEvent(event );
    }

	public abstract void HandleOnLayoutEvent(OnLayoutEvent event);

    public void onEventMainThread(OnCardLanguagesEvent event) {
        HandleOnCardLanguagesEvent(event );
    }

	public abstract void HandleOnCardLanguagesEvent(OnCardLanguagesEvent event);

    public void onEventMainThread(OnExpansionEvent event) {
        HandleOnExpansionEvent(event );
    }

	public abstract void HandleOnExpansionEvent(OnExpansionEvent event);

    public void onEventMainThread(OnCardMarketPriceEvent event) {
        HandleOnCardMarketPriceEvent(event );
    }

	public abstract void HandleOnCardMarketPriceEvent(OnCardMarketPriceEvent event);

    /**
     * Also forwarded without filtering; the subclass must tell apart results of the different add
     * or update requests it sent.
     */
    public void onEventMainThread(OnResultGetAddCardEvent event) {
        HandleOnResultGetAddCardEvent(event );
    }

	public abstract void HandleOnResultGetAddCardEvent(OnResultGetAddCardEvent event);


    /**
     * Each send method builds its action from the arguments as given, posts it on busHelper and
     * returns it, so the caller can keep it for matching the reply.
     */
    protected GetCardMarketPriceAction sendGetCardMarketPriceAction(long id, boolean isFoil) {
        GetCardMarketPriceAction action = new GetCardMarketPriceAction(id, isFoil);
        busHelper.post(action);
        return action;
    }

    /**
     * The four values go into the action in the same order they are received.
     */
    protected GetLayoutIdWhenExpansionChangesAction sendGetLayoutIdWhenExpansionChangesAction(long cardId, long oldExpansionId, String nodeId, int nodeType) {
        GetLayoutIdWhenExpansionChangesAction action = new GetLayoutIdWhenExpansionChangesAction(cardId, oldExpansionId, nodeId, nodeType);
        busHelper.post(action);
        return action;
    }

    protected GetHeaderInfoAction sendGetHeaderInfoAction(long userId) {
        GetHeaderInfoAction action = new GetHeaderInfoAction(userId);
        busHelper.post(action);
        return action;
    }

    protected GetLayoutAction sendGetLayoutAction(long deckId) {
        GetLayoutAction action = new GetLayoutAction(deckId);
        busHelper.post(action);
        return action;
    }

    /**
     * The folder card model goes to the action as passed in.
     */
    protected NewFolderCardAction sendNewFolderCardAction(FolderCardModel model) {
        NewFolderCardAction action = new NewFolderCardAction(model);
        busHelper.post(action);
        return action;
    }

    protected GetAllExpansionNamesForCardAction sendGetAllExpansionNamesForCardAction(long folderCardId) {
        GetAllExpansionNamesForCardAction action = new GetAllExpansionNamesForCardAction(folderCardId);
        busHelper.post(action);
        return action;
    }

    protected GetExpansionAction sendGetExpansionAction(long expansionId) {
        GetExpansionAction action = new GetExpansionAction(expansionId);
        busHelper.post(action);
        return action;
    }

    /**
     * Takes no arguments, so the action carries nothing from this fragment.
     */
    protected GetCardLanguagesAction sendGetCardLanguagesAction() {
        GetCardLanguagesAction action = new GetCardLanguagesAction();
        busHelper.post(action);
        return action;
    }

    /**
     * This and sendUpdateDeckCardAction both take a DeckCardModel and differ only in the action
     * type they post.
     */
    protected AddDeckCardOrUpdateQuantityAction sendAddDeckCardOrUpdateQuantityAction(DeckCardModel deckCardModel) {
        AddDeckCardOrUpdateQuantityAction action = new AddDeckCardOrUpdateQuantityAction(deckCardModel);
        busHelper.post(action);
        return action;
    }

    protected UpdateDeckCardAction sendUpdateDeckCardAction(DeckCardModel model) {
        UpdateDeckCardAction action = new UpdateDeckCardAction(model);
        busHelper.post(action);
        return action;
    }

    @Override
    protected int getMainLayoutRes() {
        return R.layout.fragment_add_card;
    }
}
