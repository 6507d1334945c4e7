package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnCoverCardsEventGenerated;

import java.util.List;

/**
 * Event carrying the cover cards; forwards action and payload to the generated base.
 */
public class OnCoverCardsEvent extends OnCoverCardsEventGenerated {
    /**
     * Cover card layout ids are Long objects, so the list may hold null, and none are checked
     * here.
     */
    public OnCoverCardsEvent(ActionBase actionBase, List<Long> coverCardsLayoutId) {
        super(actionBase, coverCardsLayoutId);
    }
}
