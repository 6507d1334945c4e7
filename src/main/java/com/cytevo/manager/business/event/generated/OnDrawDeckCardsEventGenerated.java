/*
 * Abstract event carrying a list of Long values named draw deck cards along with the action passed
 * to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.List;

public abstract class OnDrawDeckCardsEventGenerated extends EventBase {

    /**
     * Elements are boxed Long, so an entry may be null, and unboxing such an entry to long throws
     * NullPointerException.
     */
    private List<Long> drawDeckCards;

    public OnDrawDeckCardsEventGenerated(ActionBase action, List<Long> drawDeckCards) {
        super(action);

        this.setDrawDeckCards(drawDeckCards);
    }

    public List<Long> getDrawDeckCards() {
        return drawDeckCards;
    }

    public void setDrawDeckCards(List<Long> drawDeckCards) {
        this.drawDeckCards = drawDeckCards;
    }
}
