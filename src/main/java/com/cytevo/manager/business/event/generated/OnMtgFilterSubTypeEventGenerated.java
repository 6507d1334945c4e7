/*
 * Abstract event carrying a list of filter type models held as the sub type, alongside the action
 * passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.MtgFilterTypeModel;

import java.util.List;

public abstract class OnMtgFilterSubTypeEventGenerated extends EventBase {

    /**
     * Held by reference, not copied; a null list is accepted, so readers of getSubType must allow
     * for it.
     */
    private List<MtgFilterTypeModel> subType;

    public OnMtgFilterSubTypeEventGenerated(ActionBase action, List<MtgFilterTypeModel> subType) {
        super(action);

        this.setSubType(subType);
    }

    public List<MtgFilterTypeModel> getSubType() {
        return subType;
    }

    public void setSubType(List<MtgFilterTypeModel> subType) {
        this.subType = subType;
    }
}
