package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnAdvancedSearchNumberResultsEventGenerated;

/**
 * Event carrying the advanced search number results; forwards action and payload to the generated
 * base.
 */
public class OnAdvancedSearchNumberResultsEvent extends OnAdvancedSearchNumberResultsEventGenerated {
    /**
     * The count is forwarded as is, and zero or negative values are not rejected here.
     */
    public OnAdvancedSearchNumberResultsEvent(ActionBase actionBase, int numberResults) {
        super(actionBase, numberResults);
    }
}
