/*
 * Describes a scope record (name, display text, boolean flags, id, friendly id, version) that
 * carries a nested list of ClaimTypeModel objects, and maps it to and from org.json objects.
 * fromJson sets only the keys that JsonHelper.hasKey reports, so keys left out keep their current
 * or default values. The nested claim types are converted element by element through
 * ClaimTypeModel's JSON constructor and its toJson. toJson always writes the boolean flags, name,
 * id and friendlyId, and writes the list, description, displayName and version only when they are
 * non-null. The Parcel overrides add nothing beyond ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClaimTypeModel;
import com.cytevo.manager.api.model.IdentityScopeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class IdentityScopeModelGenerated extends ModelBase {
    /**
     * Replaced wholesale by fromJson and the setter, never merged; null means the key is left out
     * of toJson, while an empty list is written as [].
     */
    protected List<ClaimTypeModel> associatedClaimTypes;
    protected String description;
    protected String displayName;
    /**
     * The primitive booleans default to false in Java until setDefaultValues or fromJson assigns
     * them.
     */
    protected boolean emphasize;
    protected boolean enabled;
    protected String name;
    protected boolean required;
    protected boolean showInDiscoveryDocument;
    protected long id;
    protected String friendlyId;
    protected String version;


    public IdentityScopeModelGenerated() {
    }

    public IdentityScopeModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public IdentityScopeModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        // The superclass defaults are applied first, and then enabled is set to true and required
        // to false. A fromJson call that lacks those keys therefore keeps these values, for
        // example enabled stays true.
        super.setDefaultValues();
        setEnabled(true);
        setRequired(false);
    }

    public List<ClaimTypeModel> getAssociatedClaimTypes() {
        return associatedClaimTypes;
    }

    public void setAssociatedClaimTypes(List<ClaimTypeModel> associatedClaimTypes) {
        this.associatedClaimTypes = associatedClaimTypes;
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

    protected static final String JSON_ASSOCIATED_CLAIM_TYPES = "associatedClaimTypes";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_DISPLAY_NAME = "displayName";
    protected static final String JSON_EMPHASIZE = "emphasize";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_REQUIRED = "required";
    protected static final String JSON_SHOW_IN_DISCOVERY_DOCUMENT = "showInDiscoveryDocument";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    @Override
    public void fromJson(JSONObject json) throws JSONException {

        if (JsonHelper.hasKey(json, JSON_ASSOCIATED_CLAIM_TYPES)) {
            // getJSONArray throws JSONException if the value under this key is not an array, which
            // aborts the rest of fromJson; fields later in this method stay unset.
            JSONArray associatedClaimTypesArray = json.getJSONArray(JSON_ASSOCIATED_CLAIM_TYPES);
            List<ClaimTypeModel> associatedClaimTypesList = new ArrayList<>();
            for (int i = 0; i < associatedClaimTypesArray.length(); i++) {
                // Each element must be an object. Its fields are filled by ClaimTypeModel's own
                // JSON constructor, so a failure there propagates out of this method.
                associatedClaimTypesList.add(new ClaimTypeModel(associatedClaimTypesArray.getJSONObject(i)));
            }

            // The list is assigned only after every element has parsed, so a failure partway
            // through leaves the previous list untouched.
            setAssociatedClaimTypes(associatedClaimTypesList);
        }

        if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
        }

        if (JsonHelper.hasKey(json, JSON_DISPLAY_NAME)) {
            setDisplayName(JsonHelper.parseString(json, JSON_DISPLAY_NAME));
        }

        if (JsonHelper.hasKey(json, JSON_EMPHASIZE)) {
            setEmphasize(JsonHelper.parseBoolean(json, JSON_EMPHASIZE));
        }

        if (JsonHelper.hasKey(json, JSON_ENABLED)) {
            setEnabled(JsonHelper.parseBoolean(json, JSON_ENABLED));
        }

        if (JsonHelper.hasKey(json, JSON_NAME)) {
            setName(JsonHelper.parseString(json, JSON_NAME));
        }

        if (JsonHelper.hasKey(json, JSON_REQUIRED)) {
            setRequired(JsonHelper.parseBoolean(json, JSON_REQUIRED));
        }

        if (JsonHelper.hasKey(json, JSON_SHOW_IN_DISCOVERY_DOCUMENT)) {
            setShowInDiscoveryDocument(JsonHelper.parseBoolean(json, JSON_SHOW_IN_DISCOVERY_DOCUMENT));
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID));
        }

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }

        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Each claim type serializes itself; a null element in the list throws
        // NullPointerException.
        if (associatedClaimTypes != null) {
            JSONArray associatedClaimTypesArray = new JSONArray();
            for (int i = 0; i < associatedClaimTypes.size(); i++) {
                associatedClaimTypesArray.put(associatedClaimTypes.get(i).toJson());
            }
            json.put(JSON_ASSOCIATED_CLAIM_TYPES, associatedClaimTypesArray);
        }

        // description and displayName are guarded against null, but name and friendlyId are passed
        // to JsonHelper.format unguarded, so how nulls appear for those two depends on format.
        if (description != null) {
            json.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }

        if (displayName != null) {
            json.put(JSON_DISPLAY_NAME, JsonHelper.format(displayName));
        }

        // The primitive flags are always written. For example, a default object yields emphasize
        // false, enabled true, required false and showInDiscoveryDocument false.
        json.put(JSON_EMPHASIZE, JsonHelper.format(emphasize));
        json.put(JSON_ENABLED, JsonHelper.format(enabled));
        json.put(JSON_NAME, JsonHelper.format(name));
        json.put(JSON_REQUIRED, JsonHelper.format(required));
        json.put(JSON_SHOW_IN_DISCOVERY_DOCUMENT, JsonHelper.format(showInDiscoveryDocument));
        json.put(JSON_ID, JsonHelper.format(id));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));

        if (version != null) {
            json.put(JSON_VERSION, JsonHelper.format(version));
        }

        return json;
    }

    public static JSONArray toJsonArray(List<IdentityScopeModel> objects) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }

    /**
     * Builds concrete IdentityScopeModel instances in array order; an empty array gives an empty
     * list, and a non-object element throws JSONException.
     */
    public static List<IdentityScopeModel> fromJsonArray(JSONArray json) throws JSONException {
        List<IdentityScopeModel> objects = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            objects.add(new IdentityScopeModel(json.getJSONObject(i)));
        }
        return objects;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
    }

}
