/*
 * Carries an ActionBase and three string lists for super types, types and sub types into
 * OnResultGetCardTypesEventGenerated, in that order.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetCardTypesEventGenerated;

import java.util.List;

public class OnResultGetCardTypesEvent  extends OnResultGetCardTypesEventGenerated {
    /**
     * Argument order matters, because all three lists have the same type and a swap would still
     * compile.
     */
    public OnResultGetCardTypesEvent(ActionBase action, List<String> superTypes, List<String> types, List<String> subTypes) {
        super(action, superTypes, types, subTypes);
    }
}
