/*
 * Forwards the long card id unchanged to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetMergedLeitaoPricesActionGenerated;

public class GetMergedLeitaoPricesAction extends GetMergedLeitaoPricesActionGenerated {

    public GetMergedLeitaoPricesAction(long cardId) {
        super(cardId);
    }
}
