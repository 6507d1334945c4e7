/*
 * Forwards an ActionBase and a list of MtgFilterTypeModel to OnMtgFilterTypeEventGenerated,
 * differing from its sub type and super type siblings only in its superclass.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnMtgFilterTypeEventGenerated;
import com.cytevo.manager.business.model.MtgFilterTypeModel;

import java.util.List;

public class OnMtgFilterTypeEvent extends OnMtgFilterTypeEventGenerated {
    public OnMtgFilterTypeEvent(ActionBase action, List<MtgFilterTypeModel> mtgFilterTypeModels) {
        super(action, mtgFilterTypeModels);
    }
}
