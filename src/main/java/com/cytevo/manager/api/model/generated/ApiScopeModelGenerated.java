/*
 * Maps an API scope, with its nested list of claim types and the id of the API resource it belongs
 * to, between org.json objects and typed fields, and converts lists of ApiScopeModel to and from
 * JSON arrays. fromJson assigns only the fields whose keys are present, and when apiClaims is
 * given it rebuilds that list through ClaimTypeModel's JSONObject constructor. toJson leaves out
 * apiClaims, description, displayName and version when they are null, but always writes the four
 * flags, name and both ids. The parcel overrides add nothing beyond ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ApiScopeModel;
import com.cytevo.manager.api.model.ClaimTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generated POJO class for model ApiScope
 */
public abstract class ApiScopeModelGenerated extends ModelBase {

    // JSON keys
    protected static final String JSON_API_CLAIMS = "apiClaims";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_DISPLAY_NAME = "displayName";
    protected static final String JSON_EMPHASIZE = "emphasize";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_F_K__API_RESOURCE__ID = "fK_ApiResource_Id";
    protected static final String JSON_ID = "id";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_REQUIRED = "required";
    protected static final String JSON_SHOW_IN_DISCOVERY_DOCUMENT = "showInDiscoveryDocument";
    protected static final String JSON_VERSION = "version";

    // Fields
    protected List<ClaimTypeModel> apiClaims;
    /**
     * Holds the owning resource's id as a primitive, so an unset link reads as 0 and toJson still
     * writes it.
     */
    protected long fK_ApiResource_Id;
    protected String description;
    protected String displayName;
    /**
     * The four boolean flags can never be null. Their starting values come from setDefaultValues,
     * and toJson writes all of them every time.
     */
    protected boolean emphasize;
    protected String name;
    protected boolean required;
    protected boolean showInDiscoveryDocument;
    protected boolean enabled;
    protected long id;
    protected String version;

    public ApiScopeModelGenerated() {
        // Empty constructor
    }

    public ApiScopeModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public ApiScopeModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * A scope starts not emphasized, not required, shown in discovery and enabled. Input without
     * these keys keeps them: {"required": true} sets required and leaves showInDiscoveryDocument
     * true.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        setEmphasize(false);
        setRequired(false);
        setShowInDiscoveryDocument(true);
        setEnabled(true);
    }

    public List<ClaimTypeModel> getApiClaims() {
        return apiClaims;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this model and in
     * toJson.
     */
    public void setApiClaims(List<ClaimTypeModel> apiClaims) {
        this.apiClaims = apiClaims;
    }

    public long getFK_ApiResource_Id() {
        return fK_ApiResource_Id;
    }

    public void setFK_ApiResource_Id(long fK_ApiResource_Id) {
        this.fK_ApiResource_Id = fK_ApiResource_Id;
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

    public boolean getEmphasize() {
        return emphasize;
    }

    public void setEmphasize(boolean emphasize) {
        this.emphasize = emphasize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getShowInDiscoveryDocument() {
        return showInDiscoveryDocument;
    }

    public void setShowInDiscoveryDocument(boolean showInDiscoveryDocument) {
        this.showInDiscoveryDocument = showInDiscoveryDocument;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Applies only the keys that are present, in the order written here. For example, {"enabled":
     * false} turns off enabled and leaves apiClaims, the resource link and the other flags as they
     * were.
     */
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // The value must be a JSON array, or getJSONArray throws JSONException. An empty array
        // sets an empty list, and any previous list is replaced, not merged.
        if (JsonHelper.hasKey(jsonObject, JSON_API_CLAIMS)) {
            JSONArray jsonArray = jsonObject.getJSONArray(JSON_API_CLAIMS);
            List<ClaimTypeModel> models = new ArrayList<ClaimTypeModel>();
            for (int i = 0; i < jsonArray.length(); i++) {
                models.add(new ClaimTypeModel(jsonArray.getJSONObject(i)));
            }

            setApiClaims(models);
        }
        if (JsonHelper.hasKey(jsonObject, JSON_F_K__API_RESOURCE__ID)) {
            setFK_ApiResource_Id(JsonHelper.parseLong(jsonObject, JSON_F_K__API_RESOURCE__ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(jsonObject, JSON_DESCRIPTION));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_DISPLAY_NAME)) {
            setDisplayName(JsonHelper.parseString(jsonObject, JSON_DISPLAY_NAME));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_EMPHASIZE)) {
            setEmphasize(JsonHelper.parseBoolean(jsonObject, JSON_EMPHASIZE));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_NAME)) {
            setName(JsonHelper.parseString(jsonObject, JSON_NAME));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_REQUIRED)) {
            setRequired(JsonHelper.parseBoolean(jsonObject, JSON_REQUIRED));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_SHOW_IN_DISCOVERY_DOCUMENT)) {
            setShowInDiscoveryDocument(JsonHelper.parseBoolean(jsonObject, JSON_SHOW_IN_DISCOVERY_DOCUMENT));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_ENABLED)) {
            setEnabled(JsonHelper.parseBoolean(jsonObject, JSON_ENABLED));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_ID)) {
            setId(JsonHelper.parseLong(jsonObject, JSON_ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(jsonObject, JSON_VERSION));
        }
    }

    /**
     * Null values are dropped instead of being written as JSON null: a scope with apiClaims null
     * and description "x" gets a description key and no apiClaims key. An empty claim list is
     * still written as [].
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (this.apiClaims != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.apiClaims.size(); i++) {
                // Calls each claim's toJson directly, so a null entry throws NullPointerException.
                jsonArray.put(this.apiClaims.get(i).toJson());
            }

            jsonObject.put(JSON_API_CLAIMS, jsonArray);
        }
        jsonObject.put(JSON_F_K__API_RESOURCE__ID, JsonHelper.format(fK_ApiResource_Id));
        if (description != null) {
            jsonObject.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }
        if (displayName != null) {
            jsonObject.put(JSON_DISPLAY_NAME, JsonHelper.format(displayName));
        }
        jsonObject.put(JSON_EMPHASIZE, JsonHelper.format(emphasize));
        // name is put with no null check, unlike description and displayName above.
        jsonObject.put(JSON_NAME, JsonHelper.format(name));
        jsonObject.put(JSON_REQUIRED, JsonHelper.format(required));
        jsonObject.put(JSON_SHOW_IN_DISCOVERY_DOCUMENT, JsonHelper.format(showInDiscoveryDocument));
        jsonObject.put(JSON_ENABLED, JsonHelper.format(enabled));
        jsonObject.put(JSON_ID, JsonHelper.format(id));
        if (version != null) {
            jsonObject.put(JSON_VERSION, JsonHelper.format(version));
        }

        return jsonObject;
    }

    /**
     * Serializes the models in list order through their own toJson. An empty list gives an empty
     * array, and the list itself must not be null.
     */
    public static JSONArray toJsonArray(List<ApiScopeModel> models) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            jsonArray.put(models.get(i).toJson());
        }

        return jsonArray;
    }

    /**
     * Creates one ApiScopeModel per entry through its JSONObject constructor; an entry that is not
     * an object makes getJSONObject throw, so the whole call fails.
     */
    public static List<ApiScopeModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<ApiScopeModel> models = new ArrayList<ApiScopeModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            models.add(new ApiScopeModel(jsonArray.getJSONObject(i)));
        }

        return models;
    }

    /**
     * Writes only the ModelBase data; none of the scope fields declared here are added to the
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
