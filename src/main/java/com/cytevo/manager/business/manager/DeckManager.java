/*
 * Handles deck actions by passing each one to the CardRepository singleton, built from the
 * inherited context. For queries, the repository result goes to the matching send...Event method
 * of the generated base class. Deck ordering goes through OrderHelper. When a deck is created or
 * moved, the manager either gives that one deck an order value between its neighbours, or, when
 * needsReorderAll says so, renumbers the whole list and writes every deck back with
 * updateDeckWithLayoutModel. Many edit, update and reorder handlers only persist the change and
 * send no event back.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.appbase.helper.OrderHelper;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.business.action.AddDeckCardOrUpdateQuantityAction;
import com.cytevo.manager.business.action.DeleteDeckAction;
import com.cytevo.manager.business.action.DeleteDeckCardAction;
import com.cytevo.manager.business.action.DeleteDeckCardMassScanAction;
import com.cytevo.manager.business.action.EditDeckAction;
import com.cytevo.manager.business.action.GetCardsInDeckAction;
import com.cytevo.manager.business.action.GetCardsInExtraDeckAction;
import com.cytevo.manager.business.action.GetCardsInSideboardAction;
import com.cytevo.manager.business.action.GetDashboardDecksAction;
import com.cytevo.manager.business.action.GetDeckExportAction;
import com.cytevo.manager.business.action.GetDecksAction;
import com.cytevo.manager.business.action.GetDrawDeckCardsAction;
import com.cytevo.manager.business.action.NewDeckAction;
import com.cytevo.manager.business.action.NewDeckCardAction;
import com.cytevo.manager.business.action.NewDeckCardMassScanAction;
import com.cytevo.manager.business.action.UpdateDeckCardAction;
import com.cytevo.manager.business.action.UpdateDeckCardQuantityAction;
import com.cytevo.manager.business.action.UpdateDeckCoverCardAction;
import com.cytevo.manager.business.action.UpdateDeckOrderAction;
import com.cytevo.manager.business.manager.generated.DeckManagerGenerated;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;

import java.util.List;

public class DeckManager extends DeckManagerGenerated {
    @SuppressWarnings("unused")
    private static final String TAG = "DeckManager";
    private static DeckManager instance;

    public static DeckManager getInstance() {
        if (instance == null) instance = new DeckManager();

        return instance;
    }

    private DeckManager() {
    }

    //region Action Handlers
    @Override
    public void HandleInitializeAction() {

    }

    //Get methods
    @Override
    public void HandleGetDashboardDecksAction(GetDashboardDecksAction action){
        // Dashboard decks are forwarded as loaded, with no order check, unlike
        // HandleGetDecksAction.
        List<DashboardDeckLayoutModel> results = CardRepository.getInstance(context).getDashboardDecks();

        sendOnDashboardDecksEvent(action, results);
    }

    @Override
    public void HandleGetDecksAction(GetDecksAction action) {
        List<DeckLayoutModel> results = CardRepository.getInstance(context).getDecks();
        // The total deck count goes to analytics on every fetch, before any renumbering.
        FirebaseAnalyticsHelper.setUPTotalDecks(results.size());

        // When needsReorderAll flags the loaded list, it is renumbered in memory and each deck is
        // saved, so later inserts and moves start from the new values. The event then carries the
        // renumbered list.
        if (OrderHelper.needsReorderAll(results)) {
            OrderHelper.reorderAll(results);
            for (DeckLayoutModel model : results) {
                CardRepository.getInstance(context).updateDeckWithLayoutModel(model);
            }
        }

        sendOnDecksEvent(action, results);
    }

    @Override
    public void HandleGetCardsInDeckAction(GetCardsInDeckAction action) {
        // The main, sideboard and extra-deck handlers share getDeckCardsLayout and differ only in
        // the DeckCardTypeEnumServiceEnum value. The action's query and deck friendly id are
        // passed through unchanged.
        sendOnCardsInDeckEvent(action, CardRepository.getInstance(context).getDeckCardsLayout(action.getQuery(), action.getDeckFriendlyId(), DeckCardTypeEnumServiceEnum.Main));
    }

    @Override
    public void HandleGetCardsInSideboardAction(GetCardsInSideboardAction action) {
        sendOnCardsInSideboardEvent(action, CardRepository.getInstance(context).getDeckCardsLayout(action.getQuery(), action.getDeckFriendlyId(), DeckCardTypeEnumServiceEnum.Sideboard));
    }

    @Override
    public void HandleGetCardsInExtraDeckAction(GetCardsInExtraDeckAction action) {
        sendOnCardsInExtraDeckEvent(action, CardRepository.getInstance(context).getDeckCardsLayout(action.getQuery(), action.getDeckFriendlyId(), DeckCardTypeEnumServiceEnum.Extra));
    }

    //New methods
    @Override
    public void HandleNewDeckAction(NewDeckAction action) {
        // The highest stored deck order. The new deck goes after it, so maxOrder is the lower
        // bound and there is no upper bound (null).
        Long maxOrder = CardRepository.getInstance(context).getMaxDeckOrder();

        // If nothing can be placed after maxOrder, the deck is first saved with Long.MAX_VALUE so
        // it has an order at all. Then every deck, the new one included, is reloaded, renumbered
        // and saved.
        if (OrderHelper.needsReorderAll(maxOrder, null)) {
            action.getNewDeck().setOrder(Long.MAX_VALUE);
            CardRepository.getInstance(context).newDeck(null, action.getNewDeck(), false);

            List<DeckLayoutModel> affectedDecks = CardRepository.getInstance(context).getDecks();
            OrderHelper.reorderAll(affectedDecks);
            for (DeckLayoutModel model : affectedDecks) {
                CardRepository.getInstance(context).updateDeckWithLayoutModel(model);
            }

            // Copies the order of the last reloaded deck onto the action's deck object, so the
            // in-memory deck holds a renumbered value rather than Long.MAX_VALUE.
            action.getNewDeck().setOrder(affectedDecks.get(affectedDecks.size() - 1).getOrder());
        } else {
            OrderHelper.setOrder(action.getNewDeck(), maxOrder, null);
            CardRepository.getInstance(context).newDeck(null, action.getNewDeck(), false);
        }

        // Both branches send true; nothing returned by newDeck is checked.
        sendOnNewDeckResponseEvent(action, true);
    }

    @Override
    public void HandleNewDeckCardAction(NewDeckCardAction action) {
        // Persists the card only; no response event is sent for this action.
        CardRepository.getInstance(context).newDeckCard(null, action.getNewDeckCard(), false);
    }

    @Override
    public void HandleNewDeckCardMassScanAction(NewDeckCardMassScanAction action) {

    }

    //Edit methods
    @Override
    public void HandleEditDeckAction(EditDeckAction action) {
        CardRepository.getInstance(context).updateDeckWithLayoutModel(action.getEditDeck());
    }

    //Add Or Update methods
    @Override
    public void HandleAddDeckCardOrUpdateQuantityAction(AddDeckCardOrUpdateQuantityAction action) {
        CardRepository.getInstance(context).addDeckCardOrUpdateQuantity(action.getDeckCard());
    }

    //Update methods
    @Override
    public void HandleUpdateDeckCardQuantityAction(UpdateDeckCardQuantityAction action) {
        CardRepository.getInstance(context).updateDeckCardQuantity(action.getDeckCardFriendlyId(), action.getDeckCardQuantity());
    }

    @Override
    public void HandleUpdateDeckCardAction(UpdateDeckCardAction action) {
        CardRepository.getInstance(context).updateDeckCard(action.getDeckCard());
    }

    @Override
    public void HandleUpdateDeckCoverCardAction(UpdateDeckCoverCardAction action) {
        CardRepository.getInstance(context).updateDeckCoverCard(action.getLayoutId(), action.getDeckFriendlyId());
    }

    @Override
    public void HandleUpdateDeckOrderAction(UpdateDeckOrderAction action) {
        // Reordering persists silently; no event is sent afterwards.
        orderDeck(action.getAllDecks(), action.getDeckToOrder(), action.getMoveToIndex());
    }

    private void orderDeck(List<DeckLayoutModel> allDecks, DeckLayoutModel deckToOrder, int moveToIndex) {
        // The bounds come from the decks next to deckToOrder at its position in allDecks. For
        // index 2 of 5, the previous deck is index 1 and the next is index 3. If the deck is not
        // in the list, indexOf gives -1, so there is no previous deck and the next is index 0, or
        // null for an empty list.
        Integer currentIndex = allDecks.indexOf(deckToOrder);
        Integer nextDeckIndex = currentIndex >= (allDecks.size() - 1) ? null : (currentIndex + 1);
        Integer prevDeckIndex = currentIndex <= 0 ? null : (currentIndex - 1);

        DeckLayoutModel nextDeck = nextDeckIndex == null ? null : allDecks.get(nextDeckIndex);
        // minOrder comes from the following deck and maxOrder from the preceding one. A null on
        // either side means the deck sits at that end of the list.
        Long minOrder = nextDeck == null ? null : nextDeck.getOrder();

        DeckLayoutModel prevDeck = prevDeckIndex == null ? null : allDecks.get(prevDeckIndex);
        Long maxOrder = prevDeck == null ? null : prevDeck.getOrder();

        // If needsReorderAll finds no room between the two neighbours, every deck is renumbered
        // and saved. Otherwise only the moved deck gets a new order and a single write.
        if (OrderHelper.needsReorderAll(maxOrder, minOrder)) {
            OrderHelper.reorderAll(allDecks);
            for (DeckLayoutModel model : allDecks) {
                CardRepository.getInstance(context).updateDeckWithLayoutModel(model);
            }
        } else {
            OrderHelper.setOrder(deckToOrder, maxOrder, minOrder);
            CardRepository.getInstance(context).updateDeckWithLayoutModel(deckToOrder);
        }
    }

    //Delete methods
    @Override
    public void HandleDeleteDeckAction(DeleteDeckAction action) {
        // Deletion only marks the deck. The repository's Boolean is forwarded as the response
        // unchanged.
        Boolean isDeleted = CardRepository.getInstance(context).markDeckToBeDeleted(action.getDeckFriendlyId());

        sendOnDeleteDeckResponseEvent(action, isDeleted);
    }

    @Override
    public void HandleDeleteDeckCardAction(DeleteDeckCardAction action) {
        // The card is only marked for deletion, and the response is sent as true whatever the
        // repository does.
        CardRepository.getInstance(context).markDeckCardToBeDeleted(action.getDeckCardFriendlyId());

        sendOnDeleteDeckCardResponseEvent(action, true);
    }

    @Override
    public void HandleDeleteDeckCardMassScanAction(DeleteDeckCardMassScanAction action) {

    }

    //Others
    @Override
    public void HandleGetDeckExportAction(GetDeckExportAction action) {
        // Export and draw results are passed straight from the repository into their events, keyed
        // by the deck friendly id.
        sendOnDeckExportEvent(action, CardRepository.getInstance(context).getDeckToExport(action.getDeckFriendlyId()));
    }

    @Override
    public void HandleGetDrawDeckCardsAction(GetDrawDeckCardsAction action) {
        sendOnDrawDeckCardsEvent(action, CardRepository.getInstance(context).drawDeckCards(action.getDeckFriendlyId()));
    }
    //endregion
}
