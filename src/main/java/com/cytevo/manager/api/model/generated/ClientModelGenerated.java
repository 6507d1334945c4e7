/*
 * Holds one client's settings as typed fields and converts them to and from org.json objects,
 * using the JSON_ key constants for both directions. These settings are token lifetimes, flags,
 * URIs, a claim prefix, identifiers and eleven child lists. fromJson checks each key with
 * JsonHelper.hasKey and assigns only the keys that are present, through the setters. It builds
 * each child list by constructing one model per array element. toJson walks the same fields back
 * out, skipping null lists and a set of nullable strings. setDefaultValues seeds non-zero starting
 * values, which fromJson then leaves in place for absent keys if it ran first. The static array
 * helpers build the concrete ClientModel, and the parcel overrides only forward to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.AccessTokenTypeServiceEnum;
import com.cytevo.manager.api.enumeration.RefreshTokenExpirationTypeServiceEnum;
import com.cytevo.manager.api.enumeration.RefreshTokenUsageTypeServiceEnum;
import com.cytevo.manager.api.model.ApiScopeModel;
import com.cytevo.manager.api.model.ClientClaimModel;
import com.cytevo.manager.api.model.ClientCorsOriginModel;
import com.cytevo.manager.api.model.ClientGrantTypeModel;
import com.cytevo.manager.api.model.ClientIdPRestrictionModel;
import com.cytevo.manager.api.model.ClientModel;
import com.cytevo.manager.api.model.ClientPostLogoutRedirectUriModel;
import com.cytevo.manager.api.model.ClientPropertyModel;
import com.cytevo.manager.api.model.ClientRedirectUriModel;
import com.cytevo.manager.api.model.ClientSecretModel;
import com.cytevo.manager.api.model.IdentityScopeModel;
import com.cytevo.manager.api.model.RoleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so instances come from subclasses such as ClientModel, which fromJsonArray below
 * constructs. All state is protected, so a subclass can read the fields directly without the
 * accessors.
 */
public abstract class ClientModelGenerated extends ModelBase {
    /**
     * Key names shared by fromJson and toJson. Changing one renames the key in both directions at
     * once, so JSON written under the old name would no longer be read back into that field.
     */
    protected static final String JSON_ABSOLUTE_REFRESH_TOKEN_LIFETIME = "absoluteRefreshTokenLifetime";
    protected static final String JSON_ACCESS_TOKEN_LIFETIME = "accessTokenLifetime";
    protected static final String JSON_ACCESS_TOKEN_TYPE = "accessTokenType";
    protected static final String JSON_ALLOWED_API_SCOPES = "allowedApiScopes";
    protected static final String JSON_ALLOWED_CORS_ORIGIN = "allowedCorsOrigin";
    protected static final String JSON_ALLOWED_GRANT_TYPES = "allowedGrantTypes";
    protected static final String JSON_ALLOWED_IDENTITY_SCOPES = "allowedIdentityScopes";
    protected static final String JSON_ALLOW_ACCESS_TOKENS_VIA_BROWSER = "allowAccessTokensViaBrowser";
    protected static final String JSON_ALLOW_OFFLINE_ACCESS = "allowOfflineAccess";
    protected static final String JSON_ALLOW_PLAIN_TEXT_PKCE = "allowPlainTextPkce";
    protected static final String JSON_ALLOW_REMEMBER_CONSENT = "allowRememberConsent";
    protected static final String JSON_ALWAYS_INCLUDE_USER_CLAIMS_IN_ID_TOKEN = "alwaysIncludeUserClaimsInIdToken";
    protected static final String JSON_ALWAYS_SEND_CLIENT_CLAIMS = "alwaysSendClientClaims";
    protected static final String JSON_AUTHORIZATION_CODE_LIFETIME = "authorizationCodeLifetime";
    protected static final String JSON_BACK_CHANNEL_LOGOUT_SESSION_REQUIRED = "backChannelLogoutSessionRequired";
    protected static final String JSON_BACK_CHANNEL_LOGOUT_URI = "backChannelLogoutUri";
    protected static final String JSON_CLAIMS = "claims";
    protected static final String JSON_CLIENT_CLAIMS_PREFIX = "clientClaimsPrefix";
    protected static final String JSON_CLIENT_ID = "clientId";
    protected static final String JSON_CLIENT_NAME = "clientName";
    protected static final String JSON_CLIENT_ROLES = "clientRoles";
    protected static final String JSON_CLIENT_SECRETS = "clientSecrets";
    protected static final String JSON_CLIENT_URI = "clientUri";
    protected static final String JSON_CONSENT_LIFETIME = "consentLifetime";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_ENABLE_LOCAL_LOGIN = "enableLocalLogin";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_FRONT_CHANNEL_LOGOUT_SESSION_REQUIRED = "frontChannelLogoutSessionRequired";
    protected static final String JSON_FRONT_CHANNEL_LOGOUT_URI = "frontChannelLogoutUri";
    /**
     * The plain key id is separate from clientId and friendlyId, which are independent string keys
     * with their own fields.
     */
    protected static final String JSON_ID = "id";
    protected static final String JSON_IDENTITY_PROVIDER_RESTRICTIONS = "identityProviderRestrictions";
    protected static final String JSON_IDENTITY_TOKEN_LIFETIME = "identityTokenLifetime";
    protected static final String JSON_INCLUDE_JWT_ID = "includeJwtId";
    protected static final String JSON_LOGO_URI = "logoUri";
    protected static final String JSON_PAIR_WISE_SUBJECT_SALT = "pairWiseSubjectSalt";
    protected static final String JSON_POST_LOGOUT_REDIRECT_URIS = "postLogoutRedirectUris";
    protected static final String JSON_PROPERTIES = "properties";
    protected static final String JSON_PROTOCOL_TYPE = "protocolType";
    protected static final String JSON_REDIRECT_URIS = "redirectUris";
    protected static final String JSON_REFRESH_TOKEN_EXPIRATION = "refreshTokenExpiration";
    protected static final String JSON_REFRESH_TOKEN_USAGE = "refreshTokenUsage";
    protected static final String JSON_REQUIRE_CLIENT_SECRET = "requireClientSecret";
    protected static final String JSON_REQUIRE_CONSENT = "requireConsent";
    protected static final String JSON_REQUIRE_PKCE = "requirePkce";
    protected static final String JSON_SLIDING_REFRESH_TOKEN_LIFETIME = "slidingRefreshTokenLifetime";
    protected static final String JSON_UPDATE_ACCESS_TOKEN_CLAIMS_ON_REFRESH = "updateAccessTokenClaimsOnRefresh";
    protected static final String JSON_RESTRICTED_ACCESS = "restrictedAccess";
    protected static final String JSON_VERSION = "version";

    /**
     * Child collections. Each stays null until a setter or fromJson assigns it. toJson leaves out
     * the key for a list that is still null but writes an empty list as an empty array.
     */
    protected List<RoleModel> clientRoles;
    protected List<ClientSecretModel> clientSecrets;

    protected List<ClientCorsOriginModel> allowedCorsOrigin;
    protected List<ClientGrantTypeModel> allowedGrantTypes;
    protected List<ClientPropertyModel> properties;
    protected List<ClientClaimModel> claims;
    protected List<ClientRedirectUriModel> redirectUris;
    protected List<ClientPostLogoutRedirectUriModel> postLogoutRedirectUris;
    protected List<ClientIdPRestrictionModel> identityProviderRestrictions;
    protected List<IdentityScopeModel> allowedIdentityScopes;
    protected List<ApiScopeModel> allowedApiScopes;

    /**
     * Scalar settings. The primitive int and boolean fields can't hold null, so toJson puts them
     * on every call. consentLifetime is the only boxed Integer in this group, which lets it be
     * absent.
     */
    protected int absoluteRefreshTokenLifetime;
    protected int accessTokenLifetime;
    /**
     * Enum-typed settings. Each is read with parseEnum and given a constant by setDefaultValues.
     */
    protected AccessTokenTypeServiceEnum accessTokenType;
    protected boolean allowAccessTokensViaBrowser;
    protected boolean allowOfflineAccess;
    protected boolean allowPlainTextPkce;
    protected boolean allowRememberConsent;
    protected boolean alwaysIncludeUserClaimsInIdToken;
    protected boolean alwaysSendClientClaims;
    protected int authorizationCodeLifetime;
    protected boolean backChannelLogoutSessionRequired;
    /**
     * Optional URI and text strings. toJson writes each of these only when it is non-null.
     */
    protected String backChannelLogoutUri;
    protected String clientClaimsPrefix;
    protected String clientId;
    protected String clientName;
    protected String clientUri;
    /**
     * Null means toJson omits the key. fromJson fills it through parseNullableInt rather than
     * parseInt.
     */
    protected Integer consentLifetime;
    protected String description;
    protected boolean enableLocalLogin;
    protected boolean enabled;
    protected boolean frontChannelLogoutSessionRequired;
    protected String frontChannelLogoutUri;
    protected int identityTokenLifetime;
    protected boolean includeJwtId;
    protected String logoUri;
    protected String pairWiseSubjectSalt;
    protected String protocolType;
    protected RefreshTokenExpirationTypeServiceEnum refreshTokenExpiration;
    protected RefreshTokenUsageTypeServiceEnum refreshTokenUsage;
    protected boolean requireClientSecret;
    protected boolean requireConsent;
    protected boolean requirePkce;
    protected int slidingRefreshTokenLifetime;
    protected boolean updateAccessTokenClaimsOnRefresh;
    protected boolean restrictedAccess;

    /**
     * Record identity. id is a long read with parseLong. toJson writes version only when it is
     * non-null, but passes friendlyId to the formatter unconditionally.
     */
    protected long id;
    protected String friendlyId;
    protected String version;

    /**
     * Each constructor only forwards to the matching ModelBase constructor; this class adds no
     * work of its own at construction.
     */
    public ClientModelGenerated()  { super() ;}

    /**
     * Declares JSONException so failures from the JSON path, such as a list key whose value is not
     * an array, reach the caller.
     */
    public ClientModelGenerated(JSONObject json) throws JSONException  { super(json); }

    /**
     * Parcel form. Because writeToParcel and readFromParcel here only forward to ModelBase, this
     * class restores nothing of its own from the parcel.
     */
    public ClientModelGenerated(Parcel parcel){ super(parcel); }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
        // Lifetimes are raw ints. The sliding default of 1296000 set below is exactly half of this
        // 2592000, and the authorization code and identity token lifetimes share 300.
        this.setAbsoluteRefreshTokenLifetime(2592000);
        this.setAccessTokenLifetime(3600);
        // The three enum fields get constants here, so toJson has a value to format for them
        // unless a setter or a JSON key later replaces it.
        this.setAccessTokenType(AccessTokenTypeServiceEnum.Jwt);
        this.setAllowPlainTextPkce(false);
        this.setAllowRememberConsent(true);
        this.setAlwaysIncludeUserClaimsInIdToken(false);
        this.setAlwaysSendClientClaims(false);
        this.setAuthorizationCodeLifetime(300);
        this.setBackChannelLogoutSessionRequired(true);
        // The default prefix is the literal client_. A present JSON key replaces it, and toJson
        // omits the key only if the field has been set to null.
        this.setClientClaimsPrefix("client_");
        this.setEnableLocalLogin(true);
        this.setEnabled(true);
        this.setFrontChannelLogoutSessionRequired(true);
        this.setIdentityTokenLifetime(300);
        // protocolType defaults to the string oidc, and toJson writes it without a null check.
        this.setProtocolType("oidc");
        this.setRefreshTokenExpiration(RefreshTokenExpirationTypeServiceEnum.Sliding);
        this.setRefreshTokenUsage(RefreshTokenUsageTypeServiceEnum.ReUse);
        this.setRequireClientSecret(true);
        this.setRequireConsent(false);
        this.setSlidingRefreshTokenLifetime(1296000);
        this.setRestrictedAccess(false);
    }

    /**
     * The list getters return the stored list itself, and the setters keep the caller's reference;
     * no copy is made in this class. Changes made through either reference therefore show up in
     * the next toJson.
     */
    public List<RoleModel> getClientRoles() {
        return clientRoles;
    }
    /**
     * Accepts null, which makes toJson drop the clientRoles key entirely instead of writing an
     * empty array.
     */
    public void setClientRoles(List<RoleModel> clientRoles) { this.clientRoles = clientRoles; }

    public List<ClientSecretModel> getClientSecrets() { return clientSecrets; }
    public void setClientSecrets(List<ClientSecretModel> clientSecrets) {
        this.clientSecrets = clientSecrets;
    }

    /**
     * The key and field are the singular allowedCorsOrigin even though they hold a list. The JSON
     * name must match JSON_ALLOWED_CORS_ORIGIN exactly for the round trip to find it.
     */
    public List<ClientCorsOriginModel> getAllowedCorsOrigin() { return allowedCorsOrigin; }
    public void setAllowedCorsOrigin(List<ClientCorsOriginModel> allowedCorsOrigin) {
        this.allowedCorsOrigin = allowedCorsOrigin;
    }

    public List<ClientGrantTypeModel> getAllowedGrantTypes() { return allowedGrantTypes; }
    public void setAllowedGrantTypes(List<ClientGrantTypeModel> allowedGrantTypes) {
        this.allowedGrantTypes = allowedGrantTypes;
    }

    public List<ClientPropertyModel> getProperties() { return properties; }
    public void setProperties(List<ClientPropertyModel> properties) {
        this.properties = properties;
    }

    public List<ClientClaimModel> getClaims() { return claims; }
    public void setClaims(List<ClientClaimModel> claims) {
        this.claims = claims;
    }

    public List<ClientRedirectUriModel> getRedirectUris() { return redirectUris; }
    public void setRedirectUris(List<ClientRedirectUriModel> redirectUris) {
        this.redirectUris = redirectUris;
    }

    public List<ClientPostLogoutRedirectUriModel> getPostLogoutRedirectUris() { return postLogoutRedirectUris; }
    public void setPostLogoutRedirectUris(List<ClientPostLogoutRedirectUriModel> postLogoutRedirectUris) {
        this.postLogoutRedirectUris = postLogoutRedirectUris;
    }

    public List<ClientIdPRestrictionModel> getIdentityProviderRestrictions() { return identityProviderRestrictions; }
    public void setIdentityProviderRestrictions(List<ClientIdPRestrictionModel> identityProviderRestrictions) {
        this.identityProviderRestrictions = identityProviderRestrictions;
    }

    public List<IdentityScopeModel> getAllowedIdentityScopes() { return allowedIdentityScopes; }
    public void setAllowedIdentityScopes(List<IdentityScopeModel> allowedIdentityScopes) {
        this.allowedIdentityScopes = allowedIdentityScopes;
    }

    public List<ApiScopeModel> getAllowedApiScopes() { return allowedApiScopes; }
    public void setAllowedApiScopes(List<ApiScopeModel> allowedApiScopes) { this.allowedApiScopes = allowedApiScopes; }

    public int getAbsoluteRefreshTokenLifetime() { return absoluteRefreshTokenLifetime; }
    public void setAbsoluteRefreshTokenLifetime(int absoluteRefreshTokenLifetime) {
        this.absoluteRefreshTokenLifetime = absoluteRefreshTokenLifetime;
    }

    public int getAccessTokenLifetime() { return accessTokenLifetime; }
    public void setAccessTokenLifetime(int accessTokenLifetime) {
        this.accessTokenLifetime = accessTokenLifetime;
    }

    public AccessTokenTypeServiceEnum getAccessTokenType() { return accessTokenType; }
    public void setAccessTokenType(AccessTokenTypeServiceEnum accessTokenType) {
        this.accessTokenType = accessTokenType;
    }

    /**
     * Boolean accessors are named getX rather than isX, so callers must use the get form.
     */
    public boolean getAllowAccessTokensViaBrowser() { return allowAccessTokensViaBrowser; }
    public void setAllowAccessTokensViaBrowser(boolean allowAccessTokensViaBrowser) {
        this.allowAccessTokensViaBrowser = allowAccessTokensViaBrowser;
    }

    public boolean getAllowOfflineAccess() { return allowOfflineAccess; }
    public void setAllowOfflineAccess(boolean allowOfflineAccess) { this.allowOfflineAccess = allowOfflineAccess; }

    public boolean getAllowPlainTextPkce() { return allowPlainTextPkce; }
    public void setAllowPlainTextPkce(boolean allowPlainTextPkce) {
        this.allowPlainTextPkce = allowPlainTextPkce;
    }

    public boolean getAllowRememberConsent() { return allowRememberConsent; }
    public void setAllowRememberConsent(boolean allowRememberConsent) {
        this.allowRememberConsent = allowRememberConsent;
    }

    public boolean getAlwaysIncludeUserClaimsInIdToken() { return alwaysIncludeUserClaimsInIdToken; }
    public void setAlwaysIncludeUserClaimsInIdToken(boolean alwaysIncludeUserClaimsInIdToken) {
        this.alwaysIncludeUserClaimsInIdToken = alwaysIncludeUserClaimsInIdToken;
    }

    public boolean getAlwaysSendClientClaims() { return alwaysSendClientClaims; }
    public void setAlwaysSendClientClaims(boolean alwaysSendClientClaims) {
        this.alwaysSendClientClaims = alwaysSendClientClaims;
    }

    public int getAuthorizationCodeLifetime() { return authorizationCodeLifetime; }
    public void setAuthorizationCodeLifetime(int authorizationCodeLifetime) {
        this.authorizationCodeLifetime = authorizationCodeLifetime;
    }

    public boolean getBackChannelLogoutSessionRequired() { return backChannelLogoutSessionRequired; }
    public void setBackChannelLogoutSessionRequired(boolean backChannelLogoutSessionRequired) {
        this.backChannelLogoutSessionRequired = backChannelLogoutSessionRequired;
    }

    public String getBackChannelLogoutUri() { return backChannelLogoutUri; }
    public void setBackChannelLogoutUri(String backChannelLogoutUri) {
        this.backChannelLogoutUri = backChannelLogoutUri;
    }

    public String getClientClaimsPrefix() { return clientClaimsPrefix; }
    public void setClientClaimsPrefix(String clientClaimsPrefix) {
        this.clientClaimsPrefix = clientClaimsPrefix;
    }

    public String getClientId() { return clientId; }
    /**
     * Plain assignment with no checks; null or empty strings are stored as given. toJson formats
     * clientId even when it is null.
     */
    public void setClientId(String clientId) { this.clientId = clientId; }

    public String getClientName() { return clientName; }
    public void setClientName(String clientName) { this.clientName = clientName; }

    public String getClientUri() { return clientUri; }
    public void setClientUri(String clientUri) { this.clientUri = clientUri; }

    /**
     * Returns null when no consent lifetime is set. Unboxing that result into an int would throw
     * NullPointerException.
     */
    public Integer getConsentLifetime() { return consentLifetime; }
    public void setConsentLifetime(Integer consentLifetime) {
        this.consentLifetime = consentLifetime;
    }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public boolean getEnableLocalLogin() { return enableLocalLogin; }
    public void setEnableLocalLogin(boolean enableLocalLogin) { this.enableLocalLogin = enableLocalLogin; }

    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean getFrontChannelLogoutSessionRequired() { return frontChannelLogoutSessionRequired; }
    public void setFrontChannelLogoutSessionRequired(boolean frontChannelLogoutSessionRequired) {
        this.frontChannelLogoutSessionRequired = frontChannelLogoutSessionRequired;
    }

    public String getFrontChannelLogoutUri() { return frontChannelLogoutUri; }
    public void setFrontChannelLogoutUri(String frontChannelLogoutUri) {
        this.frontChannelLogoutUri = frontChannelLogoutUri;
    }

    public int getIdentityTokenLifetime() { return identityTokenLifetime; }
    public void setIdentityTokenLifetime(int identityTokenLifetime) {
        this.identityTokenLifetime = identityTokenLifetime;
    }

    public boolean getIncludeJwtId() { return includeJwtId; }
    public void setIncludeJwtId(boolean includeJwtId) { this.includeJwtId = includeJwtId; }

    public String getLogoUri() { return logoUri; }
    public void setLogoUri(String logoUri) { this.logoUri = logoUri; }

    public String getPairWiseSubjectSalt() { return pairWiseSubjectSalt; }
    public void setPairWiseSubjectSalt(String pairWiseSubjectSalt) {
        this.pairWiseSubjectSalt = pairWiseSubjectSalt;
    }

    public String getProtocolType() { return protocolType; }
    /**
     * No validation against known protocol names; any string, including null, replaces the oidc
     * default.
     */
    public void setProtocolType(String protocolType) { this.protocolType = protocolType; }

    public RefreshTokenExpirationTypeServiceEnum getRefreshTokenExpiration() { return refreshTokenExpiration; }
    public void setRefreshTokenExpiration(RefreshTokenExpirationTypeServiceEnum refreshTokenExpiration) {
        this.refreshTokenExpiration = refreshTokenExpiration;
    }

    public RefreshTokenUsageTypeServiceEnum getRefreshTokenUsage() { return refreshTokenUsage; }
    public void setRefreshTokenUsage(RefreshTokenUsageTypeServiceEnum refreshTokenUsage) {
        this.refreshTokenUsage = refreshTokenUsage;
    }

    public boolean getRequireClientSecret() { return requireClientSecret; }
    public void setRequireClientSecret(boolean requireClientSecret) {
        this.requireClientSecret = requireClientSecret;
    }

    public boolean getRequireConsent() { return requireConsent; }
    public void setRequireConsent(boolean requireConsent) { this.requireConsent = requireConsent; }

    public boolean getRequirePkce() { return requirePkce; }
    public void setRequirePkce(boolean requirePkce) { this.requirePkce = requirePkce; }

    public int getSlidingRefreshTokenLifetime() { return slidingRefreshTokenLifetime; }
    public void setSlidingRefreshTokenLifetime(int slidingRefreshTokenLifetime) {
        this.slidingRefreshTokenLifetime = slidingRefreshTokenLifetime;
    }

    public boolean getUpdateAccessTokenClaimsOnRefresh() { return updateAccessTokenClaimsOnRefresh; }
    public void setUpdateAccessTokenClaimsOnRefresh(boolean updateAccessTokenClaimsOnRefresh) {
        this.updateAccessTokenClaimsOnRefresh = updateAccessTokenClaimsOnRefresh;
    }

    public boolean getRestrictedAccess() { return restrictedAccess; }
    public void setRestrictedAccess(boolean restrictedAccess) { this.restrictedAccess = restrictedAccess; }

    /**
     * Returns 0 until setId or a JSON id key assigns a value. toJson writes it either way.
     */
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getFriendlyId() { return friendlyId; }
    public void setFriendlyId(String friendlyId) { this.friendlyId = friendlyId; }

    public String getVersion() { return version; }
    public void setVersion(String version) {  this.version = version; }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // A present list key replaces the whole list with a fresh ArrayList rather than merging
        // into the old one. getJSONArray throws JSONException when the value is not an array, and
        // an empty array yields an empty list, not null.
        if (JsonHelper.hasKey(json, JSON_CLIENT_ROLES)) {
            JSONArray array = json.getJSONArray(JSON_CLIENT_ROLES);
            List<RoleModel> items = new ArrayList<>();
            // Each element becomes a new RoleModel built from its JSONObject, in array order.
            // getJSONObject throws if an element is not an object, and the half-built local list
            // is then discarded.
            for (int i = 0; i < array.length(); i++) { items.add(new RoleModel(array.getJSONObject(i))); }
            this.setClientRoles(items);
        }

        // Same replace-not-merge pattern, building one ClientSecretModel per element. If this
        // array fails, clientRoles has already been replaced by the step above.
        if (JsonHelper.hasKey(json, JSON_CLIENT_SECRETS)) {
            JSONArray array = json.getJSONArray(JSON_CLIENT_SECRETS);
            List<ClientSecretModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientSecretModel(array.getJSONObject(i))); }
            this.setClientSecrets(items);
        }

        if (JsonHelper.hasKey(json, JSON_ALLOWED_CORS_ORIGIN)) {
            JSONArray array = json.getJSONArray(JSON_ALLOWED_CORS_ORIGIN);
            List<ClientCorsOriginModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientCorsOriginModel(array.getJSONObject(i))); }
            this.setAllowedCorsOrigin(items);
        }

        if (JsonHelper.hasKey(json, JSON_ALLOWED_GRANT_TYPES)) {
            JSONArray array = json.getJSONArray(JSON_ALLOWED_GRANT_TYPES);
            List<ClientGrantTypeModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientGrantTypeModel(array.getJSONObject(i))); }
            this.setAllowedGrantTypes(items);
        }

        if (JsonHelper.hasKey(json, JSON_PROPERTIES)) {
            JSONArray array = json.getJSONArray(JSON_PROPERTIES);
            List<ClientPropertyModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientPropertyModel(array.getJSONObject(i))); }
            this.setProperties(items);
        }

        // The claims list of ClientClaimModel items is independent of clientClaimsPrefix, which is
        // a plain string read further down.
        if (JsonHelper.hasKey(json, JSON_CLAIMS)) {
            JSONArray array = json.getJSONArray(JSON_CLAIMS);
            List<ClientClaimModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientClaimModel(array.getJSONObject(i))); }
            this.setClaims(items);
        }

        if (JsonHelper.hasKey(json, JSON_REDIRECT_URIS)) {
            JSONArray array = json.getJSONArray(JSON_REDIRECT_URIS);
            List<ClientRedirectUriModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientRedirectUriModel(array.getJSONObject(i))); }
            this.setRedirectUris(items);
        }

        if (JsonHelper.hasKey(json, JSON_POST_LOGOUT_REDIRECT_URIS)) {
            JSONArray array = json.getJSONArray(JSON_POST_LOGOUT_REDIRECT_URIS);
            List<ClientPostLogoutRedirectUriModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientPostLogoutRedirectUriModel(array.getJSONObject(i))); }
            this.setPostLogoutRedirectUris(items);
        }

        if (JsonHelper.hasKey(json, JSON_IDENTITY_PROVIDER_RESTRICTIONS)) {
            JSONArray array = json.getJSONArray(JSON_IDENTITY_PROVIDER_RESTRICTIONS);
            List<ClientIdPRestrictionModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ClientIdPRestrictionModel(array.getJSONObject(i))); }
            this.setIdentityProviderRestrictions(items);
        }

        if (JsonHelper.hasKey(json, JSON_ALLOWED_IDENTITY_SCOPES)) {
            JSONArray array = json.getJSONArray(JSON_ALLOWED_IDENTITY_SCOPES);
            List<IdentityScopeModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new IdentityScopeModel(array.getJSONObject(i))); }
            this.setAllowedIdentityScopes(items);
        }

        // The last of the eleven list keys. The scalar keys below are read the same present-only
        // way, with the parse helper chosen to match each field's type.
        if (JsonHelper.hasKey(json, JSON_ALLOWED_API_SCOPES)) {
            JSONArray array = json.getJSONArray(JSON_ALLOWED_API_SCOPES);
            List<ApiScopeModel> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) { items.add(new ApiScopeModel(array.getJSONObject(i))); }
            this.setAllowedApiScopes(items);
        }

        if (JsonHelper.hasKey(json, JSON_ABSOLUTE_REFRESH_TOKEN_LIFETIME)) {
            // parseInt feeds the primitive int setter. Whatever JsonHelper raises for an unusable
            // value leaves the lists above already replaced.
            this.setAbsoluteRefreshTokenLifetime(JsonHelper.parseInt(json, JSON_ABSOLUTE_REFRESH_TOKEN_LIFETIME));
        }

        if (JsonHelper.hasKey(json, JSON_ACCESS_TOKEN_LIFETIME)) {
            this.setAccessTokenLifetime(JsonHelper.parseInt(json, JSON_ACCESS_TOKEN_LIFETIME));
        }

        if (JsonHelper.hasKey(json, JSON_ACCESS_TOKEN_TYPE)) {
            // parseEnum receives the enum class so it can map the stored value to a constant of
            // that type. refreshTokenExpiration and refreshTokenUsage below use the same pattern
            // with their own enum classes.
            this.setAccessTokenType(JsonHelper.parseEnum(json, JSON_ACCESS_TOKEN_TYPE, AccessTokenTypeServiceEnum.class));
        }

        if (JsonHelper.hasKey(json, JSON_ALLOW_ACCESS_TOKENS_VIA_BROWSER)) {
            this.setAllowAccessTokensViaBrowser(JsonHelper.parseBoolean(json, JSON_ALLOW_ACCESS_TOKENS_VIA_BROWSER));
        }

        if (JsonHelper.hasKey(json, JSON_ALLOW_OFFLINE_ACCESS)) {
            this.setAllowOfflineAccess(JsonHelper.parseBoolean(json, JSON_ALLOW_OFFLINE_ACCESS));
        }

        if (JsonHelper.hasKey(json, JSON_ALLOW_PLAIN_TEXT_PKCE)) {
            this.setAllowPlainTextPkce(JsonHelper.parseBoolean(json, JSON_ALLOW_PLAIN_TEXT_PKCE));
        }

        if (JsonHelper.hasKey(json, JSON_ALLOW_REMEMBER_CONSENT)) {
            this.setAllowRememberConsent(JsonHelper.parseBoolean(json, JSON_ALLOW_REMEMBER_CONSENT));
        }

        if (JsonHelper.hasKey(json, JSON_ALWAYS_INCLUDE_USER_CLAIMS_IN_ID_TOKEN)) {
            this.setAlwaysIncludeUserClaimsInIdToken(JsonHelper.parseBoolean(json, JSON_ALWAYS_INCLUDE_USER_CLAIMS_IN_ID_TOKEN));
        }

        if (JsonHelper.hasKey(json, JSON_ALWAYS_SEND_CLIENT_CLAIMS)) {
            this.setAlwaysSendClientClaims(JsonHelper.parseBoolean(json, JSON_ALWAYS_SEND_CLIENT_CLAIMS));
        }

        if (JsonHelper.hasKey(json, JSON_AUTHORIZATION_CODE_LIFETIME)) {
            this.setAuthorizationCodeLifetime(JsonHelper.parseInt(json, JSON_AUTHORIZATION_CODE_LIFETIME));
        }

        if (JsonHelper.hasKey(json, JSON_BACK_CHANNEL_LOGOUT_SESSION_REQUIRED)) {
            this.setBackChannelLogoutSessionRequired(JsonHelper.parseBoolean(json, JSON_BACK_CHANNEL_LOGOUT_SESSION_REQUIRED));
        }

        if (JsonHelper.hasKey(json, JSON_BACK_CHANNEL_LOGOUT_URI)) {
            this.setBackChannelLogoutUri(JsonHelper.parseString(json, JSON_BACK_CHANNEL_LOGOUT_URI));
        }

        // A present key overrides the client_ default with whatever parseString returns.
        if (JsonHelper.hasKey(json, JSON_CLIENT_CLAIMS_PREFIX)) {
            this.setClientClaimsPrefix(JsonHelper.parseString(json, JSON_CLIENT_CLAIMS_PREFIX));
        }

        if (JsonHelper.hasKey(json, JSON_CLIENT_ID)) {
            this.setClientId(JsonHelper.parseString(json, JSON_CLIENT_ID));
        }

        if (JsonHelper.hasKey(json, JSON_CLIENT_NAME)) {
            this.setClientName(JsonHelper.parseString(json, JSON_CLIENT_NAME));
        }

        if (JsonHelper.hasKey(json, JSON_CLIENT_URI)) {
            this.setClientUri(JsonHelper.parseString(json, JSON_CLIENT_URI));
        }

        if (JsonHelper.hasKey(json, JSON_CONSENT_LIFETIME)) {
            // parseNullableInt is the only nullable parser in this method, matching the boxed
            // Integer field whose setter accepts null.
            this.setConsentLifetime(JsonHelper.parseNullableInt(json, JSON_CONSENT_LIFETIME));
        }

        if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
            this.setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
        }

        if (JsonHelper.hasKey(json, JSON_ENABLE_LOCAL_LOGIN)) {
            this.setEnableLocalLogin(JsonHelper.parseBoolean(json, JSON_ENABLE_LOCAL_LOGIN));
        }

        // enabled and enableLocalLogin are read by separate checks, so a JSON object can change
        // either one without touching the other.
        if (JsonHelper.hasKey(json, JSON_ENABLED)) {
            this.setEnabled(JsonHelper.parseBoolean(json, JSON_ENABLED));
        }

        if (JsonHelper.hasKey(json, JSON_FRONT_CHANNEL_LOGOUT_SESSION_REQUIRED)) {
            this.setFrontChannelLogoutSessionRequired(JsonHelper.parseBoolean(json, JSON_FRONT_CHANNEL_LOGOUT_SESSION_REQUIRED));
        }

        if (JsonHelper.hasKey(json, JSON_FRONT_CHANNEL_LOGOUT_URI)) {
            this.setFrontChannelLogoutUri(JsonHelper.parseString(json, JSON_FRONT_CHANNEL_LOGOUT_URI));
        }

        if (JsonHelper.hasKey(json, JSON_IDENTITY_TOKEN_LIFETIME)) {
            this.setIdentityTokenLifetime(JsonHelper.parseInt(json, JSON_IDENTITY_TOKEN_LIFETIME));
        }

        if (JsonHelper.hasKey(json, JSON_INCLUDE_JWT_ID)) {
            this.setIncludeJwtId(JsonHelper.parseBoolean(json, JSON_INCLUDE_JWT_ID));
        }

        if (JsonHelper.hasKey(json, JSON_LOGO_URI)) {
            this.setLogoUri(JsonHelper.parseString(json, JSON_LOGO_URI));
        }

        if (JsonHelper.hasKey(json, JSON_PAIR_WISE_SUBJECT_SALT)) {
            this.setPairWiseSubjectSalt(JsonHelper.parseString(json, JSON_PAIR_WISE_SUBJECT_SALT));
        }

        if (JsonHelper.hasKey(json, JSON_PROTOCOL_TYPE)) {
            this.setProtocolType(JsonHelper.parseString(json, JSON_PROTOCOL_TYPE));
        }

        if (JsonHelper.hasKey(json, JSON_REFRESH_TOKEN_EXPIRATION)) {
            this.setRefreshTokenExpiration(JsonHelper.parseEnum(json, JSON_REFRESH_TOKEN_EXPIRATION, RefreshTokenExpirationTypeServiceEnum.class));
        }

        if (JsonHelper.hasKey(json, JSON_REFRESH_TOKEN_USAGE)) {
            this.setRefreshTokenUsage(JsonHelper.parseEnum(json, JSON_REFRESH_TOKEN_USAGE, RefreshTokenUsageTypeServiceEnum.class));
        }

        if (JsonHelper.hasKey(json, JSON_REQUIRE_CLIENT_SECRET)) {
            this.setRequireClientSecret(JsonHelper.parseBoolean(json, JSON_REQUIRE_CLIENT_SECRET));
        }

        if (JsonHelper.hasKey(json, JSON_REQUIRE_CONSENT)) {
            this.setRequireConsent(JsonHelper.parseBoolean(json, JSON_REQUIRE_CONSENT));
        }

        if (JsonHelper.hasKey(json, JSON_REQUIRE_PKCE)) {
            this.setRequirePkce(JsonHelper.parseBoolean(json, JSON_REQUIRE_PKCE));
        }

        if (JsonHelper.hasKey(json, JSON_SLIDING_REFRESH_TOKEN_LIFETIME)) {
            this.setSlidingRefreshTokenLifetime(JsonHelper.parseInt(json, JSON_SLIDING_REFRESH_TOKEN_LIFETIME));
        }

        if (JsonHelper.hasKey(json, JSON_UPDATE_ACCESS_TOKEN_CLAIMS_ON_REFRESH)) {
            this.setUpdateAccessTokenClaimsOnRefresh(JsonHelper.parseBoolean(json, JSON_UPDATE_ACCESS_TOKEN_CLAIMS_ON_REFRESH));
        }

        if (JsonHelper.hasKey(json, JSON_RESTRICTED_ACCESS)) {
            this.setRestrictedAccess(JsonHelper.parseBoolean(json, JSON_RESTRICTED_ACCESS));
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            // parseLong matches the long id field. An int parser would not hold ids beyond the int
            // range.
            this.setId(JsonHelper.parseLong(json, JSON_ID));
        }

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            this.setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }

        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            // version is read last. A JSONException here or earlier skips it, so version may still
            // hold its earlier value when the exception escapes.
            this.setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // A null list omits its key, so fromJson on the result leaves that field as it was. A
        // non-null empty list writes [], so fromJson replaces the field with an empty list. A null
        // element throws NullPointerException when its toJson is called.
        if (clientRoles != null) {
            JSONArray array = new JSONArray();
            // Elements keep their list positions in the array, so order survives a toJson then
            // fromJson round trip.
            for (int i = 0; i < clientRoles.size(); i++) { array.put(clientRoles.get(i).toJson()); }
            json.put(JSON_CLIENT_ROLES, array);
        }

        if (clientSecrets != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < clientSecrets.size(); i++) { array.put(clientSecrets.get(i).toJson()); }
            json.put(JSON_CLIENT_SECRETS, array);
        }

        if (allowedCorsOrigin != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < allowedCorsOrigin.size(); i++) { array.put(allowedCorsOrigin.get(i).toJson()); }
            json.put(JSON_ALLOWED_CORS_ORIGIN, array);
        }

        if (allowedGrantTypes != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < allowedGrantTypes.size(); i++) { array.put(allowedGrantTypes.get(i).toJson()); }
            json.put(JSON_ALLOWED_GRANT_TYPES, array);
        }

        if (properties != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < properties.size(); i++) { array.put(properties.get(i).toJson()); }
            json.put(JSON_PROPERTIES, array);
        }

        if (claims != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < claims.size(); i++) { array.put(claims.get(i).toJson()); }
            json.put(JSON_CLAIMS, array);
        }

        if (redirectUris != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < redirectUris.size(); i++) { array.put(redirectUris.get(i).toJson()); }
            json.put(JSON_REDIRECT_URIS, array);
        }

        if (postLogoutRedirectUris != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < postLogoutRedirectUris.size(); i++) { array.put(postLogoutRedirectUris.get(i).toJson()); }
            json.put(JSON_POST_LOGOUT_REDIRECT_URIS, array);
        }

        if (identityProviderRestrictions != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < identityProviderRestrictions.size(); i++) { array.put(identityProviderRestrictions.get(i).toJson()); }
            json.put(JSON_IDENTITY_PROVIDER_RESTRICTIONS, array);
        }

        if (allowedIdentityScopes != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < allowedIdentityScopes.size(); i++) { array.put(allowedIdentityScopes.get(i).toJson()); }
            json.put(JSON_ALLOWED_IDENTITY_SCOPES, array);
        }

        if (allowedApiScopes != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < allowedApiScopes.size(); i++) { array.put(allowedApiScopes.get(i).toJson()); }
            json.put(JSON_ALLOWED_API_SCOPES, array);
        }

        // Primitive ints and booleans go through JsonHelper.format and are put on every call. For
        // example, enabled false is written rather than dropped, so fromJson on the output sets it
        // back to false.
        json.put(JSON_ABSOLUTE_REFRESH_TOKEN_LIFETIME, JsonHelper.format(this.absoluteRefreshTokenLifetime));
        json.put(JSON_ACCESS_TOKEN_LIFETIME, JsonHelper.format(this.accessTokenLifetime));
        json.put(JSON_ACCESS_TOKEN_TYPE, JsonHelper.format(this.accessTokenType));
        json.put(JSON_ALLOW_ACCESS_TOKENS_VIA_BROWSER, JsonHelper.format(this.allowAccessTokensViaBrowser));
        json.put(JSON_ALLOW_OFFLINE_ACCESS, JsonHelper.format(this.allowOfflineAccess));
        json.put(JSON_ALLOW_PLAIN_TEXT_PKCE, JsonHelper.format(this.allowPlainTextPkce));
        json.put(JSON_ALLOW_REMEMBER_CONSENT, JsonHelper.format(this.allowRememberConsent));
        json.put(JSON_ALWAYS_INCLUDE_USER_CLAIMS_IN_ID_TOKEN, JsonHelper.format(this.alwaysIncludeUserClaimsInIdToken));
        json.put(JSON_ALWAYS_SEND_CLIENT_CLAIMS, JsonHelper.format(this.alwaysSendClientClaims));
        json.put(JSON_AUTHORIZATION_CODE_LIFETIME, JsonHelper.format(this.authorizationCodeLifetime));
        json.put(JSON_BACK_CHANNEL_LOGOUT_SESSION_REQUIRED, JsonHelper.format(this.backChannelLogoutSessionRequired));
        // These strings are put only when non-null, so a null field and an absent key look the
        // same: backChannelLogoutUri, clientClaimsPrefix, clientUri, description,
        // frontChannelLogoutUri, logoUri, pairWiseSubjectSalt and version.
        if (this.backChannelLogoutUri != null) {
            json.put(JSON_BACK_CHANNEL_LOGOUT_URI, JsonHelper.format(this.backChannelLogoutUri));
        }
        if (this.clientClaimsPrefix != null) {
            json.put(JSON_CLIENT_CLAIMS_PREFIX, JsonHelper.format(this.clientClaimsPrefix));
        }
        // clientId and clientName are formatted without a null check, unlike the optional strings
        // around them. What appears for a null value depends on JsonHelper.format and
        // JSONObject.put.
        json.put(JSON_CLIENT_ID, JsonHelper.format(this.clientId));
        json.put(JSON_CLIENT_NAME, JsonHelper.format(this.clientName));
        if (this.clientUri != null) {
            json.put(JSON_CLIENT_URI, JsonHelper.format(this.clientUri));
        }
        if (this.consentLifetime != null) {
            // intValue unboxes only after the null check, so a null consentLifetime never reaches
            // it. A set value is formatted as a plain int, like the other lifetimes.
            json.put(JSON_CONSENT_LIFETIME, JsonHelper.format(this.consentLifetime.intValue()));
        }
        if (this.description != null) {
            json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
        }
        json.put(JSON_ENABLE_LOCAL_LOGIN, JsonHelper.format(this.enableLocalLogin));
        json.put(JSON_ENABLED, JsonHelper.format(this.enabled));
        json.put(JSON_FRONT_CHANNEL_LOGOUT_SESSION_REQUIRED, JsonHelper.format(this.frontChannelLogoutSessionRequired));
        if (this.frontChannelLogoutUri != null) {
            json.put(JSON_FRONT_CHANNEL_LOGOUT_URI, JsonHelper.format(this.frontChannelLogoutUri));
        }
        json.put(JSON_IDENTITY_TOKEN_LIFETIME, JsonHelper.format(this.identityTokenLifetime));
        json.put(JSON_INCLUDE_JWT_ID, JsonHelper.format(this.includeJwtId));
        if (this.logoUri != null) {
            json.put(JSON_LOGO_URI, JsonHelper.format(this.logoUri));
        }
        if (this.pairWiseSubjectSalt != null) {
            json.put(JSON_PAIR_WISE_SUBJECT_SALT, JsonHelper.format(this.pairWiseSubjectSalt));
        }
        // protocolType, the three enums and friendlyId below also go through format without a null
        // check.
        json.put(JSON_PROTOCOL_TYPE, JsonHelper.format(this.protocolType));
        json.put(JSON_REFRESH_TOKEN_EXPIRATION, JsonHelper.format(this.refreshTokenExpiration));
        json.put(JSON_REFRESH_TOKEN_USAGE, JsonHelper.format(this.refreshTokenUsage));
        json.put(JSON_REQUIRE_CLIENT_SECRET, JsonHelper.format(this.requireClientSecret));
        json.put(JSON_REQUIRE_CONSENT, JsonHelper.format(this.requireConsent));
        json.put(JSON_REQUIRE_PKCE, JsonHelper.format(this.requirePkce));
        json.put(JSON_SLIDING_REFRESH_TOKEN_LIFETIME, JsonHelper.format(this.slidingRefreshTokenLifetime));
        json.put(JSON_UPDATE_ACCESS_TOKEN_CLAIMS_ON_REFRESH, JsonHelper.format(this.updateAccessTokenClaimsOnRefresh));
        json.put(JSON_RESTRICTED_ACCESS, JsonHelper.format(this.restrictedAccess));
        // id is written even when it is 0, so a model that never received an id still carries id 0
        // in its JSON.
        json.put(JSON_ID, JsonHelper.format(this.id));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
        if (this.version != null) {
            json.put(JSON_VERSION, JsonHelper.format(this.version));
        }

        // The returned object carries the eleven list keys only for non-null lists, plus every
        // scalar key not skipped by a null check.
        return json;
    }

    /**
     * Serializes in list order by calling each model's toJson. items must be non-null because
     * size() is called on it, and an empty list gives an empty array.
     */
    public static JSONArray toJsonArray(List<ClientModel> items) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < items.size(); i++) { array.put(items.get(i).toJson()); }

        return array;
    }

    /**
     * Builds concrete ClientModel instances through their JSONObject constructor, one per element
     * in array order. An element that is not an object makes getJSONObject throw, and the items
     * built so far are lost with the local list.
     */
    public static List<ClientModel> fromJsonArray(JSONArray array) throws JSONException {
        List<ClientModel> items = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) { items.add(new ClientModel(array.getJSONObject(i))); }

        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }
}
