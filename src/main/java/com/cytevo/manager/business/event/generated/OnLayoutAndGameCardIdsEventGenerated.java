/*
 * Abstract event carrying a deck card pair id model, held under the name layout and game card ids,
 * with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.DeckCardPairIdModel;

public abstract class OnLayoutAndGameCardIdsEventGenerated extends EventBase {

    /**
     * A single object holding the pair; this class keeps it by reference and never reads its
     * contents, so any checks on those ids happen elsewhere.
     */
    private DeckCardPairIdModel layoutAndGameCardIds;

    public OnLayoutAndGameCardIdsEventGenerated(ActionBase action, DeckCardPairIdModel layoutAndGameCardIds) {
        super(action);

        this.setLayoutAndGameCardIds(layoutAndGameCardIds);
    }

    public DeckCardPairIdModel getLayoutAndGameCardIds() {
        return layoutAndGameCardIds;
    }

    public void setLayoutAndGameCardIds(DeckCardPairIdModel layoutAndGameCardIds) {
        this.layoutAndGameCardIds = layoutAndGameCardIds;
    }
}
