package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DeckCardLayoutModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.CardsInDeckActionGenerated }
 * is executed and successfully loaded selected Deck Cards
 * 
 *
 */
public abstract class OnCardsInDeckEventGenerated
        extends EventBase {

    /**
     * The list may be null or empty. The same model type is used for the extra deck and the
     * sideboard.
     */
    private List<DeckCardLayoutModel> cardsInDeck;

    /**
     * Instantiates a new (generated)on cards in deck event generated.
     *
     * @param actionBase the action base
     * @param deckCards  the deck cards
     */
    public OnCardsInDeckEventGenerated(ActionBase actionBase, List<DeckCardLayoutModel> deckCards) {
        // The parent must be initialised before the deck cards are stored.
        super(actionBase);
        // An overridable setter is called from the constructor, so an override runs before the
        // subclass's fields are initialised.
        setCardsInDeck(deckCards);
    }

    /**
     * Gets cards in deck.
     *
     * @return the cards in deck
     */
    public List<DeckCardLayoutModel> getCardsInDeck() {
        return cardsInDeck;
    }

    /**
     * Sets cards in deck.
     *
     * @param cardsInDeck the cards in deck
     */
    public void setCardsInDeck(List<DeckCardLayoutModel> cardsInDeck) {
        // The list is stored by reference without copying, so it stays shared with the caller and
        // with listeners.
        this.cardsInDeck = cardsInDeck;
    }

}
