/*
 * Carries an ActionBase and an int totalCards into OnResultGetTotalCardsInListsEventGenerated; any
 * int, including zero or a negative value, passes through unchecked here.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetTotalCardsInListsEventGenerated;

public class OnResultGetTotalCardsInListsEvent  extends OnResultGetTotalCardsInListsEventGenerated {
    public OnResultGetTotalCardsInListsEvent(ActionBase action, int totalCards) {
        super(action, totalCards);
    }
}
