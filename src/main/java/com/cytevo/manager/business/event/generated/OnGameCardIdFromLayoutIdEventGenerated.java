/*
 * Abstract event carrying one game card id as a primitive long, paired with the action passed to
 * the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

public abstract class OnGameCardIdFromLayoutIdEventGenerated extends EventBase {

    /**
     * Primitive, so it cannot be null; zero and negative values are stored like any other.
     */
    private long gameCardId;

    public OnGameCardIdFromLayoutIdEventGenerated(ActionBase action, long gameCardId) {
        super(action);

        this.setGameCardId(gameCardId);
    }

    public long getGameCardId() {
        return gameCardId;
    }

    public void setGameCardId(long gameCardId) {
        this.gameCardId = gameCardId;
    }
}
