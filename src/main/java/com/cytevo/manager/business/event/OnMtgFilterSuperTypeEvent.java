/*
 * Forwards an ActionBase and a list of MtgFilterTypeModel to OnMtgFilterSuperTypeEventGenerated;
 * the sub type and type events use the same list element type.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnMtgFilterSuperTypeEventGenerated;
import com.cytevo.manager.business.model.MtgFilterTypeModel;

import java.util.List;

public class OnMtgFilterSuperTypeEvent extends OnMtgFilterSuperTypeEventGenerated {
    public OnMtgFilterSuperTypeEvent(ActionBase action, List<MtgFilterTypeModel> mtgFilterTypeModels) {
        super(action, mtgFilterTypeModels);
    }
}
