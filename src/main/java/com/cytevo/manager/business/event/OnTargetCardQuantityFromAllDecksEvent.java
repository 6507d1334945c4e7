package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnTargetCardQuantityFromAllDecksEventGenerated;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.TargetCardQuantityFromAllDecksActionGenerated }
 * is executed
 *
 */
public class OnTargetCardQuantityFromAllDecksEvent extends OnTargetCardQuantityFromAllDecksEventGenerated {


    /**
     * Instantiates a new On target card quantity from all decks event.
     *
     * @param actionBase the action base
     * @param quantity   the quantity
     */
    public OnTargetCardQuantityFromAllDecksEvent(ActionBase actionBase, int quantity) {
        // The quantity is forwarded unchanged. The parent's field is an int, so it can hold zero
        // or a negative value.
        super(actionBase, quantity);
    }
}
