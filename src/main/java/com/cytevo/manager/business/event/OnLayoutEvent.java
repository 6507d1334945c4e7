/*
 * Carries an ActionBase and a LayoutModel from the api model package into OnLayoutEventGenerated
 * and adds nothing else.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.LayoutModel;
import com.cytevo.manager.business.event.generated.OnLayoutEventGenerated;

public class OnLayoutEvent  extends OnLayoutEventGenerated {
    public OnLayoutEvent(ActionBase action, LayoutModel layoutModel) {
        super(action, layoutModel);
    }
}
