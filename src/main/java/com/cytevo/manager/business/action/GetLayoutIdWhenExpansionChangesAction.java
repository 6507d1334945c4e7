/*
 * Forwards the card id, old expansion id, node id and node type, in that order, unchanged to the
 * generated base class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetLayoutIdWhenExpansionChangesActionGenerated;

public class GetLayoutIdWhenExpansionChangesAction extends GetLayoutIdWhenExpansionChangesActionGenerated {

    public GetLayoutIdWhenExpansionChangesAction(long cardId, long oldExpansionId, String nodeId, int nodeType) {
        super(cardId, oldExpansionId, nodeId, nodeType);
    }
}
