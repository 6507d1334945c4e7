/*
 * Carries an ActionBase and one HeaderModel into OnHeaderInfoEventGenerated, adding no fields or
 * methods of its own.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnHeaderInfoEventGenerated;
import com.cytevo.manager.business.model.HeaderModel;

public class OnHeaderInfoEvent  extends OnHeaderInfoEventGenerated {
    public OnHeaderInfoEvent(ActionBase action, HeaderModel headerModel) {
        super(action, headerModel);
    }
}
