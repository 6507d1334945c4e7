/*
 * Carries an ActionBase and a list of MoverModel into OnMoversEventGenerated; the class declares
 * nothing beyond this constructor.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnMoversEventGenerated;
import com.cytevo.manager.business.model.MoverModel;

import java.util.List;

public class OnMoversEvent  extends OnMoversEventGenerated {
    public OnMoversEvent(ActionBase action, List<MoverModel> moverModels) {
        super(action, moverModels);
    }
}
