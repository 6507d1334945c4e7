/*
 * Forwards the UserDeviceModel reference as is to the generated base class and adds no behaviour
 * of its own.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.business.action.generated.GetNewUserDeviceActionGenerated;

public class GetNewUserDeviceAction extends GetNewUserDeviceActionGenerated {

    public GetNewUserDeviceAction(UserDeviceModel obj) {
        super(obj);
    }
}
