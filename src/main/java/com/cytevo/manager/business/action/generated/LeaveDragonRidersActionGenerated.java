/*
 * Carries one boolean switch for an abstract ActionBase subclass; the constructor always sets it
 * explicitly through the setter, so it never depends on the field's default of false.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class LeaveDragonRidersActionGenerated extends ActionBase {

    private boolean removeMarkOptIn;

    public LeaveDragonRidersActionGenerated(boolean removeMarkOptIn) {
        setRemoveMarkOptIn(removeMarkOptIn);
    }

    public boolean getRemoveMarkOptIn() {
        return removeMarkOptIn;
    }

    public void setRemoveMarkOptIn(boolean removeMarkOptIn) {
        this.removeMarkOptIn = removeMarkOptIn;
    }

}
