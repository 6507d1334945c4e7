/*
 * Builds an event from an ActionBase, a HeaderModel and three List<Object> collections, forwarding
 * them in order to OnResultGetCardEventGenerated.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetCardEventGenerated;
import com.cytevo.manager.business.model.HeaderModel;

import java.util.List;

public class OnResultGetCardEvent  extends OnResultGetCardEventGenerated {
    /**
     * The lists are typed as Object, so nothing here constrains their contents.
     */
    public OnResultGetCardEvent(ActionBase action, HeaderModel headerModel, List<Object> firstList, List<Object> secondList, List<Object> thirdList) {
        super(action, headerModel, firstList, secondList, thirdList);
    }
}
