/*
 * Forwards the long deck id unchanged to the generated base class and adds nothing.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLayoutActionGenerated;

public class GetLayoutAction extends GetLayoutActionGenerated {

    public GetLayoutAction(long deckId) {
        super(deckId);
    }
}
