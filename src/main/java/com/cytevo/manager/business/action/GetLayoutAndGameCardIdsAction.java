/*
 * Forwards the long deck id unchanged to the generated base class and adds no behaviour of its
 * own.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLayoutAndGameCardIdsActionGenerated;

public class GetLayoutAndGameCardIdsAction extends GetLayoutAndGameCardIdsActionGenerated {

    public GetLayoutAndGameCardIdsAction(long deckId) {
        super(deckId);
    }
}
