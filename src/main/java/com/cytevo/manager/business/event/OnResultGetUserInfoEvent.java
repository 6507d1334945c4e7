/*
 * Carries an ActionBase and a ProfileModel into OnResultGetUserInfoEventGenerated, forwarding both
 * unchanged and declaring no other members.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetUserInfoEventGenerated;
import com.cytevo.manager.business.model.ProfileModel;

public class OnResultGetUserInfoEvent  extends OnResultGetUserInfoEventGenerated {
    public OnResultGetUserInfoEvent(ActionBase action, ProfileModel profileModel) {
        super(action, profileModel);
    }
}
