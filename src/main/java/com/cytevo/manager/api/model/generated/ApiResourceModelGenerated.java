/*
 * Maps an API resource, together with its nested lists of secrets, claim types and scopes, between
 * org.json objects and typed fields, and converts lists of ApiResourceModel to and from JSON
 * arrays. When a list key is present, fromJson rebuilds that list from scratch and turns each
 * array entry into a model through that model's JSONObject constructor. toJson turns each list
 * back into an array by calling every element's toJson. Keys absent from the input leave fields as
 * setDefaultValues or earlier calls left them. The parcel overrides add nothing beyond ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ApiResourceModel;
import com.cytevo.manager.api.model.ApiScopeModel;
import com.cytevo.manager.api.model.ApiSecretModel;
import com.cytevo.manager.api.model.ClaimTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generated POJO class for model ApiResource
 */
public abstract class ApiResourceModelGenerated extends ModelBase {

    // JSON keys
    protected static final String JSON_API_SECRETS = "apiSecrets";
    protected static final String JSON_CLAIMS = "claims";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_DISPLAY_NAME = "displayName";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_ID = "id";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_SCOPES = "scopes";
    protected static final String JSON_VERSION = "version";

    // Fields
    protected List<ApiSecretModel> apiSecrets;
    protected List<ClaimTypeModel> claims;
    protected List<ApiScopeModel> scopes;
    /**
     * description and displayName are optional in the output, while name and friendlyId are always
     * written.
     */
    protected String description;
    protected String displayName;
    protected boolean enabled;
    protected String name;
    /**
     * id is a primitive, so an unset id reads as 0 and is still written by toJson.
     */
    protected long id;
    protected String friendlyId;
    protected String version;

    public ApiResourceModelGenerated() {
        // Empty constructor
    }

    public ApiResourceModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public ApiResourceModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * A new resource starts out enabled. super runs first, so this value overrides any base
     * default for the flag.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        setEnabled(true);
    }

    public List<ApiSecretModel> getApiSecrets() {
        return apiSecrets;
    }

    public void setApiSecrets(List<ApiSecretModel> apiSecrets) {
        this.apiSecrets = apiSecrets;
    }

    public List<ClaimTypeModel> getClaims() {
        return claims;
    }

    public void setClaims(List<ClaimTypeModel> claims) {
        this.claims = claims;
    }

    public List<ApiScopeModel> getScopes() {
        return scopes;
    }

    public void setScopes(List<ApiScopeModel> scopes) {
        this.scopes = scopes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Only keys that are present are applied. For example, {"enabled": false, "scopes": []} turns
     * enabled off and replaces scopes with an empty list, while apiSecrets, claims and the string
     * fields keep their current values.
     */
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // The value under this key must be a JSON array, or getJSONArray throws JSONException. A
        // new list replaces the old one instead of being appended to it, and an empty array yields
        // an empty list.
        if (JsonHelper.hasKey(jsonObject, JSON_API_SECRETS)) {
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_API_SECRETS);
            List<ApiSecretModel> models = new ArrayList<ApiSecretModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                models.add(new ApiSecretModel(jsonArray.getJSONObject(i)));
            }

            setApiSecrets(models);
        }
        if (JsonHelper.hasKey(jsonObject, JSON_CLAIMS)) {
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_CLAIMS);
            List<ClaimTypeModel> models = new ArrayList<ClaimTypeModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                models.add(new ClaimTypeModel(jsonArray.getJSONObject(i)));
            }

            setClaims(models);
        }
        // Each scope entry must be a JSON object; getJSONObject throws JSONException for any other
        // value and aborts the rest of the parse.
        if (JsonHelper.hasKey(jsonObject, JSON_SCOPES)) {
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_SCOPES);
            List<ApiScopeModel> models = new ArrayList<ApiScopeModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                models.add(new ApiScopeModel(jsonArray.getJSONObject(i)));
            }

            setScopes(models);
        }
        if (JsonHelper.hasKey(jsonObject, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(jsonObject, JSON_DESCRIPTION));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_DISPLAY_NAME)) {
            setDisplayName(JsonHelper.parseString(jsonObject, JSON_DISPLAY_NAME));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_ENABLED)) {
            setEnabled(JsonHelper.parseBoolean(jsonObject, JSON_ENABLED));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_NAME)) {
            setName(JsonHelper.parseString(jsonObject, JSON_NAME));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_ID)) {
            setId(JsonHelper.parseLong(jsonObject, JSON_ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(jsonObject, JSON_FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(jsonObject, JSON_VERSION));
        }
    }

    /**
     * A null list leaves its key out, while an empty list writes []. So a resource with apiSecrets
     * null and scopes empty gives a scopes key holding [] and no apiSecrets key.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (this.apiSecrets != null) {
            JSONArray jsonArray = new JSONArray();
            // Calls toJson directly on each element, so a null entry in the list throws
            // NullPointerException.
            for (int i = 0; i < this.apiSecrets.size(); i++) {
                jsonArray.put(this.apiSecrets.get(i).toJson());
            }

            jsonObject.put(JSON_API_SECRETS, jsonArray);
        }
        if (this.claims != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.claims.size(); i++) {
                jsonArray.put(this.claims.get(i).toJson());
            }

            jsonObject.put(JSON_CLAIMS, jsonArray);
        }
        if (this.scopes != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.scopes.size(); i++) {
                jsonArray.put(this.scopes.get(i).toJson());
            }

            jsonObject.put(JSON_SCOPES, jsonArray);
        }
        if (description != null) {
            jsonObject.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }
        if (displayName != null) {
            jsonObject.put(JSON_DISPLAY_NAME, JsonHelper.format(displayName));
        }
        // enabled, name, id and friendlyId are written with no null check. The nullable strings
        // name and friendlyId go straight to JsonHelper.format.
        jsonObject.put(JSON_ENABLED, JsonHelper.format(enabled));
        jsonObject.put(JSON_NAME, JsonHelper.format(name));
        jsonObject.put(JSON_ID, JsonHelper.format(id));
        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        if (version != null) {
            jsonObject.put(JSON_VERSION, JsonHelper.format(version));
        }

        return jsonObject;
    }

    /**
     * Keeps list order and returns an empty array for an empty list. The list itself must not be
     * null.
     */
    public static JSONArray toJsonArray(List<ApiResourceModel> models) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            jsonArray.put(models.get(i).toJson());
        }

        return jsonArray;
    }

    /**
     * Creates one ApiResourceModel per entry; an entry that is not an object makes getJSONObject
     * throw, so the whole call fails.
     */
    public static List<ApiResourceModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<ApiResourceModel> models = new ArrayList<ApiResourceModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            models.add(new ApiResourceModel(jsonArray.getJSONObject(i)));
        }

        return models;
    }

    /**
     * Delegates entirely to ModelBase; the lists and fields declared here are not written to the
     * parcel by this override.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * Reads only what ModelBase reads, matching writeToParcel.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

}
