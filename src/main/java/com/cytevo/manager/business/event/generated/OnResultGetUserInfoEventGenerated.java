package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.ProfileModel;

/**
 * This event gets the business model of user data.
 * Carries profile - this is an object with all the basic user info.
 */
public abstract class OnResultGetUserInfoEventGenerated extends EventBase {

    /**
     * The profile object is kept by reference as passed and may be null.
     */
    private ProfileModel profile;

    public ProfileModel getProfile() {
        return profile;
    }

    public void setProfile(ProfileModel value) {
        profile = value;

    }

    /**
     * Stores the profile through the overridable setter after the base constructor.
     */
    public OnResultGetUserInfoEventGenerated(ActionBase actionBase, ProfileModel profile) {
        super(actionBase);

        this.setProfile(profile);

    }
}
