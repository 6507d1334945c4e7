/*
 * Registers this device for the user once the Firebase Messaging token arrives. It reads the
 * stored installation id, or makes a random UUID when none is stored, and builds a UserDeviceModel
 * from that id, the token, the build's maker and model, and the current time. It then passes the
 * model to CardRepository and only afterwards saves the id and token in ManagerPreferencesHelper,
 * so later calls reuse the same id. The initialize and user info handlers do nothing.
 */
package com.cytevo.manager.business.manager;

import android.os.Build;

import com.cytevo.appbase.enumeration.PlatformType;
import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum;
import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.business.action.GetNewUserDeviceAction;
import com.cytevo.manager.business.action.GetUserInfoAction;
import com.cytevo.manager.business.manager.generated.ProfileManagerGenerated;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ProfileManager extends ProfileManagerGenerated {

    private static ProfileManager instance = null;
    private static final String TAG = "ProfileManager";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    private ProfileManager() {}
    @Override
    public void HandleInitializeAction() {

    }

    @Override
    public void HandleGetUserInfoAction(GetUserInfoAction action) {

    }

    @Override
    public void HandleGetNewUserDeviceAction(GetNewUserDeviceAction action) {
        // All the work sits in the success listener, so if the token request fails, no device is
        // built and nothing is saved.
        FirebaseMessaging.getInstance().getToken()
            .addOnSuccessListener(firebaseToken -> {
                String userInstallationIdProfile = ManagerPreferencesHelper.getInstance().getUserDeviceInstallation();
                String userInstallationId;

                // Example: on a first launch the preference is empty, so a new UUID is made. It is
                // saved only after newUserDevice returns, so a failure before that leaves the
                // preference empty and the next call makes another UUID.
                if (StringHelper.isNullOrEmpty(userInstallationIdProfile)) {
                    userInstallationId = UUID.randomUUID().toString();
                } else {
                    userInstallationId = userInstallationIdProfile;
                }

                try {
                    UserDeviceModel userDeviceModel = new UserDeviceModel();

                    SimpleDateFormat sdf = DateHelper.getDefaultDateFormat();

                    String dateStr = sdf.format(new Date());

                    // Formatting the current time and parsing it back with the same pattern drops
                    // any part of the time that the default pattern does not print.
                    userDeviceModel.setLastOpenDate(sdf.parse(dateStr));
                    userDeviceModel.setFirebaseInstanceId(firebaseToken);
                    userDeviceModel.setPlatform(PlatformType.Android);
                    userDeviceModel.setInstallationId(userInstallationId);
                    // The installation id is also used as the friendly id.
                    userDeviceModel.setFriendlyId(userInstallationId);
                    userDeviceModel.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL);
                    userDeviceModel.setNextSyncType(SyncTypeEnumServiceEnum.Sync);
                    userDeviceModel.setName("");
                    userDeviceModel.setEnabled(true);
                    userDeviceModel.setLogRequestDate(null);
                    userDeviceModel.setDatabaseRequestDate(null);
                    userDeviceModel.setDeleted(false);

                    // The preferences below are written only if this call returns without
                    // throwing.
                    CardRepository.getInstance(context).newUserDevice(null, userDeviceModel, false);

                    ManagerPreferencesHelper.getInstance().setUserDeviceInstallation(userInstallationId);
                    ManagerPreferencesHelper.getInstance().setUserDeviceFirebaseInstance(firebaseToken);
                } catch (Exception e) {
                    FirebaseCrashlyticsHelper.nonFatalException(e);
                    System.out.println("teste "+e);
                }
            });
    }
}
