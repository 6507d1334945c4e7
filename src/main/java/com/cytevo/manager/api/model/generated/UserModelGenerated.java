/*
 * Holds one user record (scalar fields, a lockout date and four lists of child models) and
 * converts it to and from org.json objects. fromJson goes key by key and overwrites a field only
 * when its key is present, building child models from nested arrays. toJson does the reverse into
 * a fresh object, leaving out null lists and a few nullable fields. The two static helpers apply
 * the same conversion to whole arrays of UserModel. Construction and parcel handling go straight
 * to ModelBase, and the parcel overrides here add no fields of their own.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.RoleModel;
import com.cytevo.manager.api.model.UserClaimModel;
import com.cytevo.manager.api.model.UserLoginModel;
import com.cytevo.manager.api.model.UserMachineModel;
import com.cytevo.manager.api.model.UserModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so callers get instances through a concrete type; the static array helpers below
 * construct UserModel for that role.
 */
public abstract class UserModelGenerated extends ModelBase {
    /**
     * Each of the four lists stays null until a setter or fromJson assigns it. Null makes toJson
     * omit the key, while an empty list becomes an empty JSON array.
     */
    protected List<UserClaimModel> claims;
    protected List<RoleModel> userRoles;
    protected List<UserMachineModel> userMachines;
    protected List<UserLoginModel> userLogins;
    /**
     * Set to 0 by setDefaultValues, and overwritten from JSON only when the key is present.
     */
    protected int accessFailedCount;
    protected String username;
    protected String email;
    protected String subject;
    protected String referralCode;
    protected String referencedBy;
    protected boolean enabled;
    protected boolean twoFactorAuthentication;
    protected boolean lockoutEnabled;
    /**
     * Stored by reference with no copy, so a caller that mutates the Date also changes this model.
     * toJson skips the key while it is null.
     */
    protected Date lockoutEnd;
    /**
     * Neither fromJson nor toJson reads or writes any field from emailConfirmed through
     * passwordRecoveryToken. Their values change only through their setters, and emailConfirmed
     * also through setDefaultValues.
     */
    protected boolean emailConfirmed;
    protected String password;
    protected String salt;
    protected int hashCount;
    protected String emailConfirmationToken;
    protected String twoFactorAuthenticationSecret;
    protected String twoFactorAuthenticationRecoveryCode;
    protected String passwordRecoveryToken;
    /**
     * Read with parseLong and written by toJson on every call, so a value of 0 is still emitted.
     */
    protected long id;
    protected String friendlyId;
    protected String version;
    /**
     * These key strings are the wire names shared by fromJson and toJson. Renaming one changes
     * both reading and writing at once.
     */
    protected static final String JSON_CLAIMS = "claims";
    protected static final String JSON_USER_ROLES = "userRoles";
    protected static final String JSON_USER_MACHINES = "userMachines";
    protected static final String JSON_USER_LOGINS = "userLogins";
    protected static final String JSON_ACCESS_FAILED_COUNT = "accessFailedCount";
    protected static final String JSON_USERNAME = "username";
    protected static final String JSON_EMAIL = "email";
    protected static final String JSON_SUBJECT = "subject";
    protected static final String JSON_REFERRAL_CODE = "referralCode";
    protected static final String JSON_REFERENCED_BY = "referencedBy";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_TWO_FACTOR_AUTHENTICATION = "twoFactorAuthentication";
    protected static final String JSON_LOCKOUT_ENABLED = "lockoutEnabled";
    protected static final String JSON_LOCKOUT_END = "lockoutEnd";
    protected static final String JSON_EMAIL_CONFIRMED = "emailConfirmed";
    protected static final String JSON_PASSWORD = "password";
    protected static final String JSON_SALT = "salt";
    protected static final String JSON_HASH_COUNT = "hashCount";
    protected static final String JSON_EMAIL_CONFIRMATION_TOKEN = "emailConfirmationToken";
    protected static final String JSON_TWO_FACTOR_AUTHENTICATION_SECRET = "twoFactorAuthenticationSecret";
    protected static final String JSON_TWO_FACTOR_AUTHENTICATION_RECOVERY_CODE = "twoFactorAuthenticationRecoveryCode";
    protected static final String JSON_PASSWORD_RECOVERY_TOKEN = "passwordRecoveryToken";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    /**
     * Passes nothing of its own and leaves all setup to ModelBase.
     */
    public UserModelGenerated() {
        super();
    }

    /**
     * Passes the JSON to ModelBase and propagates any JSONException it raises.
     */
    public UserModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Leaves all reading of the parcel to ModelBase.
     */
    public UserModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        // The base defaults are applied first, then this class zeroes the failed count and clears
        // four flags. All other fields are left as they are.
        super.setDefaultValues();

        setAccessFailedCount(0);
        setEnabled(false);
        setTwoFactorAuthentication(false);
        setLockoutEnabled(false);
        setEmailConfirmed(false);
    }

    public List<UserClaimModel> getClaims() {
        return this.claims;
    }

    public void setClaims(List<UserClaimModel> claims) {
        this.claims = claims;
    }

    public List<RoleModel> getUserRoles() {
        return this.userRoles;
    }

    public void setUserRoles(List<RoleModel> userRoles) {
        this.userRoles = userRoles;
    }

    public List<UserMachineModel> getUserMachines() {
        return this.userMachines;
    }

    public void setUserMachines(List<UserMachineModel> userMachines) {
        this.userMachines = userMachines;
    }

    public List<UserLoginModel> getUserLogins() {
        return this.userLogins;
    }

    public void setUserLogins(List<UserLoginModel> userLogins) {
        this.userLogins = userLogins;
    }

    public int getAccessFailedCount() {
        return this.accessFailedCount;
    }

    public void setAccessFailedCount(int accessFailedCount) {
        this.accessFailedCount = accessFailedCount;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferencedBy() {
        return this.referencedBy;
    }

    public void setReferencedBy(String referencedBy) {
        this.referencedBy = referencedBy;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getTwoFactorAuthentication() {
        return this.twoFactorAuthentication;
    }

    public void setTwoFactorAuthentication(boolean twoFactorAuthentication) {
        this.twoFactorAuthentication = twoFactorAuthentication;
    }

    public boolean getLockoutEnabled() {
        return this.lockoutEnabled;
    }

    public void setLockoutEnabled(boolean lockoutEnabled) {
        this.lockoutEnabled = lockoutEnabled;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes made through it change this model.
     */
    public Date getLockoutEnd() {
        return this.lockoutEnd;
    }

    public void setLockoutEnd(Date lockoutEnd) {
        this.lockoutEnd = lockoutEnd;
    }

    public boolean getEmailConfirmed() {
        return this.emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return this.salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public int getHashCount() {
        return this.hashCount;
    }

    public void setHashCount(int hashCount) {
        this.hashCount = hashCount;
    }

    public String getEmailConfirmationToken() {
        return this.emailConfirmationToken;
    }

    public void setEmailConfirmationToken(String emailConfirmationToken) {
        this.emailConfirmationToken = emailConfirmationToken;
    }

    public String getTwoFactorAuthenticationSecret() {
        return this.twoFactorAuthenticationSecret;
    }

    public void setTwoFactorAuthenticationSecret(String twoFactorAuthenticationSecret) {
        this.twoFactorAuthenticationSecret = twoFactorAuthenticationSecret;
    }

    public String getTwoFactorAuthenticationRecoveryCode() {
        return this.twoFactorAuthenticationRecoveryCode;
    }

    public void setTwoFactorAuthenticationRecoveryCode(String twoFactorAuthenticationRecoveryCode) {
        this.twoFactorAuthenticationRecoveryCode = twoFactorAuthenticationRecoveryCode;
    }

    public String getPasswordRecoveryToken() {
        return this.passwordRecoveryToken;
    }

    public void setPasswordRecoveryToken(String passwordRecoveryToken) {
        this.passwordRecoveryToken = passwordRecoveryToken;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFriendlyId() {
        return this.friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // A present array replaces the whole list with a new ArrayList, and elements keep their
        // JSON order. getJSONArray throws JSONException if the value is not an array, and
        // getJSONObject throws if any element is not an object, so one bad element aborts the rest
        // of the parse.
        if (JsonHelper.hasKey(json, JSON_CLAIMS)) {
            JSONArray jaClaims = json.getJSONArray(JSON_CLAIMS);
            List<UserClaimModel> claims = new ArrayList<>();
            for (int i = 0; i < jaClaims.length(); i++) {
                claims.add(new UserClaimModel(jaClaims.getJSONObject(i)));
            }
            this.setClaims(claims);
        }

        if (JsonHelper.hasKey(json, JSON_USER_ROLES)) {
            JSONArray jaUserRoles = json.getJSONArray(JSON_USER_ROLES);
            List<RoleModel> userRoles = new ArrayList<>();
            for (int i = 0; i < jaUserRoles.length(); i++) {
                userRoles.add(new RoleModel(jaUserRoles.getJSONObject(i)));
            }
            this.setUserRoles(userRoles);
        }

        if (JsonHelper.hasKey(json, JSON_USER_MACHINES)) {
            JSONArray jaUserMachines = json.getJSONArray(JSON_USER_MACHINES);
            List<UserMachineModel> userMachines = new ArrayList<>();
            for (int i = 0; i < jaUserMachines.length(); i++) {
                userMachines.add(new UserMachineModel(jaUserMachines.getJSONObject(i)));
            }
            this.setUserMachines(userMachines);
        }

        if (JsonHelper.hasKey(json, JSON_USER_LOGINS)) {
            JSONArray jaUserLogins = json.getJSONArray(JSON_USER_LOGINS);
            List<UserLoginModel> userLogins = new ArrayList<>();
            for (int i = 0; i < jaUserLogins.length(); i++) {
                userLogins.add(new UserLoginModel(jaUserLogins.getJSONObject(i)));
            }
            this.setUserLogins(userLogins);
        }

        // Each scalar follows the same pattern: hasKey guards, then a typed JsonHelper parse. For
        // example, {"accessFailedCount":3} sets the count to 3, while a JSON without that key
        // leaves the current value, such as 0 from the defaults.
        if (JsonHelper.hasKey(json, JSON_ACCESS_FAILED_COUNT)) {
            this.setAccessFailedCount(JsonHelper.parseInt(json, JSON_ACCESS_FAILED_COUNT));
        }

        if (JsonHelper.hasKey(json, JSON_USERNAME)) {
            this.setUsername(JsonHelper.parseString(json, JSON_USERNAME));
        }

        if (JsonHelper.hasKey(json, JSON_EMAIL)) {
            this.setEmail(JsonHelper.parseString(json, JSON_EMAIL));
        }

        if (JsonHelper.hasKey(json, JSON_SUBJECT)) {
            this.setSubject(JsonHelper.parseString(json, JSON_SUBJECT));
        }

        if (JsonHelper.hasKey(json, JSON_REFERRAL_CODE)) {
            this.setReferralCode(JsonHelper.parseString(json, JSON_REFERRAL_CODE));
        }

        if (JsonHelper.hasKey(json, JSON_REFERENCED_BY)) {
            this.setReferencedBy(JsonHelper.parseString(json, JSON_REFERENCED_BY));
        }

        // The three boolean flags keep their current values when absent, so a partial JSON merges
        // into the existing state instead of resetting it.
        if (JsonHelper.hasKey(json, JSON_ENABLED)) {
            this.setEnabled(JsonHelper.parseBoolean(json, JSON_ENABLED));
        }

        if (JsonHelper.hasKey(json, JSON_TWO_FACTOR_AUTHENTICATION)) {
            this.setTwoFactorAuthentication(JsonHelper.parseBoolean(json, JSON_TWO_FACTOR_AUTHENTICATION));
        }

        if (JsonHelper.hasKey(json, JSON_LOCKOUT_ENABLED)) {
            this.setLockoutEnabled(JsonHelper.parseBoolean(json, JSON_LOCKOUT_ENABLED));
        }

        // Parsed through JsonHelper.parseDate, so the date text format is whatever that helper
        // accepts.
        if (JsonHelper.hasKey(json, JSON_LOCKOUT_END)) {
            this.setLockoutEnd(JsonHelper.parseDate(json, JSON_LOCKOUT_END));
        }

        // Keys missing from the JSON never clear a field, so calling fromJson twice with different
        // partial objects keeps the union of their values.
        if (JsonHelper.hasKey(json, JSON_ID)) {
            this.setId(JsonHelper.parseLong(json, JSON_ID));
        }

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            this.setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }

        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            this.setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built on every call, so the result shares no JSON state with earlier
        // calls.
        JSONObject json = new JSONObject();
        // Each element is converted with its own toJson. A null entry in the list would throw
        // NullPointerException when toJson is called on it.
        if (this.claims != null) {
            JSONArray jaClaims = new JSONArray();
            for (int i = 0; i < this.claims.size(); i++) {
                jaClaims.put(this.claims.get(i).toJson());
            }
            json.put(JSON_CLAIMS, jaClaims);
        }

        if (this.userRoles != null) {
            JSONArray jaUserRoles = new JSONArray();
            for (int i = 0; i < this.userRoles.size(); i++) {
                jaUserRoles.put(this.userRoles.get(i).toJson());
            }
            json.put(JSON_USER_ROLES, jaUserRoles);
        }

        if (this.userMachines != null) {
            JSONArray jaUserMachines = new JSONArray();
            for (int i = 0; i < this.userMachines.size(); i++) {
                jaUserMachines.put(this.userMachines.get(i).toJson());
            }
            json.put(JSON_USER_MACHINES, jaUserMachines);
        }

        if (this.userLogins != null) {
            JSONArray jaUserLogins = new JSONArray();
            for (int i = 0; i < this.userLogins.size(); i++) {
                jaUserLogins.put(this.userLogins.get(i).toJson());
            }
            json.put(JSON_USER_LOGINS, jaUserLogins);
        }

        // The count, username, email, referralCode, the three flags, id and friendlyId are written
        // on every call, whatever their values.
        json.put(JSON_ACCESS_FAILED_COUNT, JsonHelper.format(this.accessFailedCount));
        json.put(JSON_USERNAME, JsonHelper.format(this.username));
        json.put(JSON_EMAIL, JsonHelper.format(this.email));
        // subject, referencedBy, lockoutEnd and version are written only when non-null. A reader
        // of this JSON therefore cannot assume these keys exist.
        if (this.subject != null) {
            json.put(JSON_SUBJECT, JsonHelper.format(this.subject));
        }
        json.put(JSON_REFERRAL_CODE, JsonHelper.format(this.referralCode));
        if (this.referencedBy != null) {
            json.put(JSON_REFERENCED_BY, JsonHelper.format(this.referencedBy));
        }
        json.put(JSON_ENABLED, JsonHelper.format(this.enabled));
        json.put(JSON_TWO_FACTOR_AUTHENTICATION, JsonHelper.format(this.twoFactorAuthentication));
        json.put(JSON_LOCKOUT_ENABLED, JsonHelper.format(this.lockoutEnabled));
        if (this.lockoutEnd != null) {
            json.put(JSON_LOCKOUT_END, JsonHelper.format(this.lockoutEnd));
        }
        json.put(JSON_ID, JsonHelper.format(this.id));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
        if (this.version != null) {
            json.put(JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Builds the array in list order by calling toJson on each item. A null list throws
     * NullPointerException, and an empty list gives an empty array.
     */
    public static JSONArray toJsonArray(List<UserModel> items) throws JSONException {
        JSONArray ja = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            ja.put(items.get(i).toJson());
        }
        return ja;
    }

    /**
     * Builds a new list of UserModel, one per array element and in the same order. A non-object
     * element throws JSONException and no list is returned.
     */
    public static List<UserModel> fromJsonArray(JSONArray ja) throws JSONException {
        List<UserModel> items = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            items.add(new UserModel(ja.getJSONObject(i)));
        }
        return items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only what ModelBase writes; none of the fields declared in this class are added
        // to the parcel here.
        super.writeToParcel(parcel, flags);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        // Reads only what ModelBase reads, so this must stay in step with writeToParcel above to
        // keep the parcel order aligned.
        super.readFromParcel(parcel);
    }
}
