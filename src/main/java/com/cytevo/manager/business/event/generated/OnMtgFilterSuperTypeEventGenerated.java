/*
 * Abstract event carrying a list of filter type models held as the super type, alongside the
 * action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.MtgFilterTypeModel;

import java.util.List;

public abstract class OnMtgFilterSuperTypeEventGenerated extends EventBase {

    /**
     * Held by reference, not copied; a null list passes through unchecked, so readers of
     * getSuperType must allow for it.
     */
    private List<MtgFilterTypeModel> superType;

    public OnMtgFilterSuperTypeEventGenerated(ActionBase action, List<MtgFilterTypeModel> superType) {
        super(action);

        this.setSuperType(superType);
    }

    public List<MtgFilterTypeModel> getSuperType() {
        return superType;
    }

    public void setSuperType(List<MtgFilterTypeModel> superType) {
        this.superType = superType;
    }
}
