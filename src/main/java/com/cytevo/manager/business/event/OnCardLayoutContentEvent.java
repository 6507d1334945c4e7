package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.LayoutContentModel;
import com.cytevo.manager.business.event.generated.OnCardLayoutContentEventGenerated;

import java.util.List;

/**
 * Event carrying the card layout content; forwards action and payload to the generated base.
 */
public class OnCardLayoutContentEvent extends OnCardLayoutContentEventGenerated {
    /**
     * Action and layout content list are forwarded unchanged; this subclass holds no fields of its
     * own.
     */
    public OnCardLayoutContentEvent(ActionBase actionBase, List<LayoutContentModel> cardLayoutContent) {
        super(actionBase, cardLayoutContent);
    }
}
