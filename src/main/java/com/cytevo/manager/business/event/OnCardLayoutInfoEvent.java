package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.event.generated.OnCardLayoutInfoEventGenerated;

import java.util.List;

/**
 * Event carrying the card layout info; forwards action and payload to the generated base.
 */
public class OnCardLayoutInfoEvent extends OnCardLayoutInfoEventGenerated {
    /**
     * The layout info list is passed on as is, and null or empty is not checked here.
     */
    public OnCardLayoutInfoEvent(ActionBase actionBase, List<LayoutInfoModel> cardLayoutInfo) {
        super(actionBase, cardLayoutInfo);
    }
}
