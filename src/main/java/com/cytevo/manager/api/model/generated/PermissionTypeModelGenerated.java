/*
 * Holds a permission type record: a type name, a description, an enabled flag, a numeric id, a
 * friendlyId and a version. It converts that record to and from org.json objects and arrays.
 * fromJson copies only the keys present, toJson writes a fixed set with null checks on some
 * fields, and the static helpers map lists of PermissionTypeModel item by item. setDefaultValues
 * makes a new record enabled, and Parcel handling is left to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.PermissionTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PermissionTypeModelGenerated extends ModelBase 
		
{
	
	/* Start of JSON properties */
	protected static final String JSON_TYPE = "type";
	protected String type;
	protected static final String JSON_DESCRIPTION = "description";
	protected String description;
	protected static final String JSON_ENABLED = "enabled";
	protected boolean enabled;
	protected static final String JSON_ID = "id";
	/**
	 * Primitive long, so id cannot be null: it reads as 0 until set and toJson always writes it.
	 */
	protected long id;
	protected static final String JSON_FRIENDLY_ID = "friendlyId";
	protected String friendlyId;
	protected static final String JSON_VERSION = "version";
	protected String version;
	/* End of JSON properties */

    public PermissionTypeModelGenerated(){
        super();
    }

    protected void setDefaultValues() {
        // Base defaults run first; only enabled gets a value here, so type, description,
        // friendlyId and version are left as they are.
        super.setDefaultValues();
        setEnabled(true);
    }
    
	
    public PermissionTypeModelGenerated(JSONObject json) throws JSONException {
        super(json);
	}

	public PermissionTypeModelGenerated(Parcel in) { 
		super(in);
	}

	public String getType() {
		return this.type;
	}

	public void setType(String value) {
		this.type = value;
	}
	
	
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String value) {
		this.description = value;
	}
	
	
	public boolean getEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}
	
	
	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}
	
	
	public String getFriendlyId() {
		return this.friendlyId;
	}

	public void setFriendlyId(String value) {
		this.friendlyId = value;
	}
	
	
	public String getVersion() {
		return this.version;
	}

	public void setVersion(String value) {
		this.version = value;
	}
	
	
	/* FromJson */
	public void fromJson(JSONObject json) throws JSONException {
		// Missing keys leave fields unchanged, so an object without an enabled key keeps the
		// default true rather than turning it false.
		if(JsonHelper.hasKey(json, JSON_TYPE)) {
			setType(JsonHelper.parseString(json, JSON_TYPE));
		}
		if(JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
			setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
		}
		if(JsonHelper.hasKey(json, JSON_ENABLED)) {
			setEnabled(JsonHelper.parseBoolean(json, JSON_ENABLED));
		}
		if(JsonHelper.hasKey(json, JSON_ID)) {
			setId(JsonHelper.parseLong(json, JSON_ID));
		}
		if(JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
			setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
		}
		if(JsonHelper.hasKey(json, JSON_VERSION)) {
			setVersion(JsonHelper.parseString(json, JSON_VERSION));
		}
	}
	
	
	
	/* ToJson */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		// type and friendlyId are passed to JsonHelper.format without a null check, unlike
		// description and version, which are omitted when null; enabled and id are primitives and
		// always written.
		json.put(JSON_TYPE, JsonHelper.format(type));
		
		if(description != null) {
			json.put(JSON_DESCRIPTION, JsonHelper.format(description));
		}
		json.put(JSON_ENABLED, JsonHelper.format(enabled));
		
		
		json.put(JSON_ID, JsonHelper.format(id));
		
		
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
		
		if(version != null) {
			json.put(JSON_VERSION, JsonHelper.format(version));
		}
		return json;
	}
	
	public static JSONArray toJsonArray(List<PermissionTypeModel> arrayList) throws JSONException {
	    JSONArray json = new JSONArray();
	    for (int i = 0; i < arrayList.size(); i++) {
            // List order is kept; an empty list gives an empty array, and a null list or element
            // throws NullPointerException.
            json.put(arrayList.get(i).toJson());
        }
	    return json;
	}

	public static List<PermissionTypeModel> fromJsonArray(JSONArray json) throws JSONException {
		List<PermissionTypeModel> arrayList = new ArrayList<PermissionTypeModel>();

		for (int i = 0; i < json.length(); i++) {
			// An element that is not a JSON object makes getJSONObject throw JSONException, so the
			// whole call fails and no partial list is returned.
			arrayList.add(new PermissionTypeModel(json.getJSONObject(i)));
        }
		return arrayList;
	}

	
	/* Parcelable */
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Only delegates to ModelBase; the fields declared here are not written by this override.
		super.writeToParcel(out, flags);
	}
	
	
	@Override
	public void readFromParcel(Parcel in) {
		// Reading mirrors writing and only delegates to ModelBase.
		super.readFromParcel(in);
	}
	
}
