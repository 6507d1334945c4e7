/*
 * Abstract event carrying a list of filter type models held as the type, alongside the action
 * passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.MtgFilterTypeModel;

import java.util.List;

public abstract class OnMtgFilterTypeEventGenerated extends EventBase {

    /**
     * Stored by reference with no copy or null check; later edits to the caller's list show
     * through getType.
     */
    private List<MtgFilterTypeModel> type;

    public OnMtgFilterTypeEventGenerated(ActionBase action, List<MtgFilterTypeModel> type) {
        super(action);

        this.setType(type);
    }

    public List<MtgFilterTypeModel> getType() {
        return type;
    }

    public void setType(List<MtgFilterTypeModel> type) {
        this.type = type;
    }
}
