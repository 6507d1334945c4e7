package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultManageMarketingEventGenerated;

/**
 * This event is given after the result of {@link com.cytevo.manager.business.action.generated.ManageMarketingActionGenerated}
 *
 */
public class OnResultManageMarketingEvent extends OnResultManageMarketingEventGenerated {


    /**
     * Instantiates a new On result manage marketing event.
     *
     * @param actionBase   the action base
     * @param returnedHtml the returned html
     * @param showWebView  the show web view
     */
    public OnResultManageMarketingEvent(ActionBase actionBase, String returnedHtml, boolean showWebView) {
        // Both values go to the generated parent unchanged. The html may be null or empty, and
        // listeners decide with showWebView whether to display it.
        super(actionBase, returnedHtml, showWebView);
    }
}
