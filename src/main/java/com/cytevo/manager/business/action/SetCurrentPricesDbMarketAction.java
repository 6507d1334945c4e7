/*
 * Has only an empty no-argument constructor, which leaves all construction to the generated base
 * class.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.SetCurrentPricesDbMarketActionGenerated;

public class SetCurrentPricesDbMarketAction extends SetCurrentPricesDbMarketActionGenerated {

    public SetCurrentPricesDbMarketAction() {
    }
}
