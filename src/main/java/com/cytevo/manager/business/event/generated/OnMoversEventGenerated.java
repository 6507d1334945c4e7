/*
 * Abstract event carrying a list of mover models together with the action passed to the base
 * event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.MoverModel;

import java.util.List;

public abstract class OnMoversEventGenerated extends EventBase {

    /**
     * Stored by reference with no copy or null check, so later changes to the caller's list show
     * through getMovers.
     */
    private List<MoverModel> movers;

    public OnMoversEventGenerated(ActionBase action, List<MoverModel> movers) {
        super(action);

        this.setMovers(movers);
    }

    public List<MoverModel> getMovers() {
        return movers;
    }

    public void setMovers(List<MoverModel> movers) {
        this.movers = movers;
    }
}
