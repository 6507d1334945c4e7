/*
 * Abstract action payload for reordering decks: it holds the full deck list, the deck to move and
 * the target index, all set by the constructor through setters.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.List;

public abstract class UpdateDeckOrderActionGenerated extends ActionBase {

    private List<DeckLayoutModel> allDecks;

    private DeckLayoutModel deckToOrder;

    /**
     * No bounds check against allDecks is made, so any int, negative or past the end included, is
     * stored.
     */
    private int moveToIndex;

    public UpdateDeckOrderActionGenerated(List<DeckLayoutModel> allDecks, DeckLayoutModel deckToOrder, int moveToIndex) {
        setAllDecks(allDecks);
        setDeckToOrder(deckToOrder);
        setMoveToIndex(moveToIndex);
    }


    public List<DeckLayoutModel> getAllDecks() {
        return allDecks;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setAllDecks(List<DeckLayoutModel> value) {
        this.allDecks = value;
    }

    public DeckLayoutModel getDeckToOrder() {
        return deckToOrder;
    }

    public void setDeckToOrder(DeckLayoutModel value) {
        this.deckToOrder = value;
    }

    public int getMoveToIndex() {
        return moveToIndex;
    }

    public void setMoveToIndex(int value) {
        this.moveToIndex = value;
    }
}
