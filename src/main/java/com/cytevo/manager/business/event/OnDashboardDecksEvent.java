package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnDashboardDecksEventGenerated;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;

import java.util.List;

/**
 * Event carrying the dashboard decks; forwards action and payload to the generated base.
 */
public class OnDashboardDecksEvent extends OnDashboardDecksEventGenerated {
    /**
     * The dashboard deck list goes to the base as given, with no checks here.
     */
    public OnDashboardDecksEvent(ActionBase actionBase, List<DashboardDeckLayoutModel> folders) {
        super(actionBase, folders);
    }
}
