/*
 * Describes a layout cell type, made up of a type string, an id and a friendly id, and maps it to
 * and from org.json objects. fromJson sets only the keys that JsonHelper.hasKey reports. toJson
 * omits type when it is null but always writes id and friendlyId. The array helpers convert
 * element by element, and the Parcel methods only delegate to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.LayoutCellTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayoutCellTypeModelGenerated extends ModelBase {
    protected String type;
    protected long id;
    protected String friendlyId;


    public LayoutCellTypeModelGenerated() {
    }

    public LayoutCellTypeModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LayoutCellTypeModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    protected static final String JSON_TYPE = "type";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";

    @Override
    public void fromJson(JSONObject json) throws JSONException {

        // A missing "type" key leaves the field as it was, so reusing an object keeps its old
        // type.
        if (JsonHelper.hasKey(json, JSON_TYPE)) {
            setType(JsonHelper.parseString(json, JSON_TYPE));
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID));
        }

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Only type is null-guarded; friendlyId goes to JsonHelper.format even when null.
        if (type != null) {
            json.put(JSON_TYPE, JsonHelper.format(type));
        }

        // id is a primitive and always present in the output. For example, an unset object writes
        // the Java default 0 unless a superclass default has changed it.
        json.put(JSON_ID, JsonHelper.format(id));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));

        return json;
    }

    public static JSONArray toJsonArray(List<LayoutCellTypeModel> objects) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }

    public static List<LayoutCellTypeModel> fromJsonArray(JSONArray json) throws JSONException {
        List<LayoutCellTypeModel> objects = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Elements become LayoutCellTypeModel instances in array order; a non-object element
            // throws JSONException and no partial list is returned.
            objects.add(new LayoutCellTypeModel(json.getJSONObject(i)));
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
