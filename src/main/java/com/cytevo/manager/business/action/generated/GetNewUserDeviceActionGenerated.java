/*
 * Holds a UserDeviceModel for an abstract ActionBase subclass, set through the public setter and
 * returned by the getter.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.UserDeviceModel;

public abstract class GetNewUserDeviceActionGenerated extends ActionBase {

    /**
     * Only the reference is stored, so later changes made to the same model object by the caller
     * are seen through getUserDevice.
     */
    private UserDeviceModel userDevice;

    public GetNewUserDeviceActionGenerated(UserDeviceModel userDevice) {
        setUserDevice(userDevice);
    }

    public UserDeviceModel getUserDevice() {
        return userDevice;
    }

    public void setUserDevice(UserDeviceModel userDevice) {
        this.userDevice = userDevice;
    }

}
