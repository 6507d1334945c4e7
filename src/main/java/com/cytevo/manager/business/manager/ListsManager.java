/*
 * Handles wishlist, trade list and detail list actions by querying CardRepository and sending the
 * results through the send methods of ListsManagerGenerated. The wishlist and trade list reads
 * also sum card quantities and pass the totals to FirebaseAnalyticsHelper before sending. Writes
 * go straight to the repository and send no response, and some handlers have empty bodies.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.manager.business.action.DeleteWishListCardAction;
import com.cytevo.manager.business.action.DeleteWishListCardsAction;
import com.cytevo.manager.business.action.GetCardsInDetailListsAction;
import com.cytevo.manager.business.action.GetCardsInTradeListAction;
import com.cytevo.manager.business.action.GetCardsInWishListAction;
import com.cytevo.manager.business.action.GetListsCountsAction;
import com.cytevo.manager.business.action.GetTotalCardsInListsAction;
import com.cytevo.manager.business.action.NewWishListCardAction;
import com.cytevo.manager.business.action.SyncNowAction;
import com.cytevo.manager.business.action.UpdateWishListCardQuantityAction;
import com.cytevo.manager.business.manager.generated.ListsManagerGenerated;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;

import java.util.List;

public class ListsManager extends ListsManagerGenerated {
    private static final String TAG = "ListsManager";
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static ListsManager instance = null;

    private ListsManager() {
        // Exists only to defeat instantiation.
    }

    public static ListsManager getInstance() {
        if(instance == null) {
            instance = new ListsManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
    }

    @Override
    public void HandleGetListsCountsAction(GetListsCountsAction action) {
        sendOnListsCountsEvent(action, CardRepository.getInstance(context).getListsCounts());
    }

    @Override
    public void HandleGetCardsInWishListAction(GetCardsInWishListAction action) {
        List<WishListCardLayoutModel> wishlistCards = CardRepository.getInstance(context).getWishListCardsLayout(action.getQuery());
        int totalWishlistCards = 0;
        // Sums quantities, not rows: two rows with quantities 4 and 2 give 6.
        for(WishListCardLayoutModel wishlistCard : wishlistCards) {
            totalWishlistCards += wishlistCard.getQuantity();
        }
        FirebaseAnalyticsHelper.setUPTotalWishlistCards(totalWishlistCards);
        sendOnCardsInWishListEvent(action, wishlistCards);
    }

    @Override
    public void HandleDeleteWishListCardsAction(DeleteWishListCardsAction action) {

    }

    @Override
    public void HandleGetCardsInTradeListAction(GetCardsInTradeListAction action) {
        List<FolderCardLayoutModel> tradelistCards = CardRepository.getInstance(context).getTradeListCardsLayout(action.getQuery());
        int totalTradelistCards = 0;
        // Sums trade quantity, not owned quantity; rows trading 1 and 3 give 4.
        for(FolderCardLayoutModel tradelistCard : tradelistCards) {
            totalTradelistCards += tradelistCard.getTradeQuantity();
        }
        FirebaseAnalyticsHelper.setUPTotalTradelistCards(totalTradelistCards);
        sendOnCardsInTradeListEvent(action, tradelistCards);
    }

    @Override
    public void HandleNewWishListCardAction(NewWishListCardAction action) {
        // Adds the card or updates its quantity, with the flag false; no response is sent.
        CardRepository.getInstance(context).addWishListCardOrUpdateQuantity(action.getNewWishListCard(), false);
    }

    @Override
    public void HandleUpdateWishListCardQuantityAction(UpdateWishListCardQuantityAction action) {
        CardRepository.getInstance(context).updateWishListCardQuantity(action.getWishListCardFriendlyId(), action.getQuantity());
    }

    @Override
    public void HandleDeleteWishListCardAction(DeleteWishListCardAction action) {
        // The card is marked for deletion rather than removed.
        CardRepository.getInstance(context).markWishListCardToBeDeleted(action.getWishListCardFriendlyId());
    }

    @Override
    public void HandleGetTotalCardsInListsAction(GetTotalCardsInListsAction action) {

    }

    @Override
    public void HandleSyncNowAction(SyncNowAction action) {

    }

    @Override
    public void HandleGetCardsInDetailListsAction(GetCardsInDetailListsAction action) {
        // A switch on a String throws NullPointerException for a null type. A type other than the
        // two listed sends no event at all.
        switch (action.getFolderType()) {
            case "Wishlist": {
                // Both branches pass the same layout id; only the repository query differs.
                sendOnCardsInDetailListsEvent(action, CardRepository.getInstance(context).getWishListCardsDetailList(action.getLayoutId()));
                break;
            }
            case "Inventory": {
                sendOnCardsInDetailListsEvent(action, CardRepository.getInstance(context).getFolderCardDetailList(action.getLayoutId()));
                break;
            }
        }
    }
}
