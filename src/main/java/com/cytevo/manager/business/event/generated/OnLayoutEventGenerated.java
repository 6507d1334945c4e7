/*
 * Abstract event carrying one layout model from the API model package, held as the card layout,
 * with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.LayoutModel;

public abstract class OnLayoutEventGenerated extends EventBase {

    /**
     * Accessors are getCardLayout and setCardLayout, matching this field name rather than the type
     * name.
     */
    private LayoutModel cardLayout;

    public OnLayoutEventGenerated(ActionBase action, LayoutModel cardLayout) {
        super(action);

        this.setCardLayout(cardLayout);
    }

    public LayoutModel getCardLayout() {
        return cardLayout;
    }

    public void setCardLayout(LayoutModel cardLayout) {
        this.cardLayout = cardLayout;
    }
}
