/*
 * Forwards an ActionBase and a list of MtgFilterTypeModel to OnMtgFilterSubTypeEventGenerated; it
 * matches the super type and type events except for the superclass it extends.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnMtgFilterSubTypeEventGenerated;
import com.cytevo.manager.business.model.MtgFilterTypeModel;

import java.util.List;

public class OnMtgFilterSubTypeEvent extends OnMtgFilterSubTypeEventGenerated {
    public OnMtgFilterSubTypeEvent(ActionBase action, List<MtgFilterTypeModel> mtgFilterTypeModels) {
        super(action, mtgFilterTypeModels);
    }
}
