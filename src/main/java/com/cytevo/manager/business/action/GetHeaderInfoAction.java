/*
 * Forwards the long user id unchanged to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetHeaderInfoActionGenerated;

public class GetHeaderInfoAction extends GetHeaderInfoActionGenerated {

    public GetHeaderInfoAction(long userId) {
        super(userId);
    }
}
