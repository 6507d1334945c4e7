/*
 * Maps a layout expansion record between a JSON object and Java fields: name, code, releaseDate,
 * id, friendlyId and version. fromJson copies in only the keys that are present. toJson builds a
 * fresh object from the current field values. The two static helpers apply these per element to
 * lists of the concrete LayoutExpansionModel subclass, and the defaults step and Parcel reading
 * and writing are passed straight to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.LayoutExpansionModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayoutExpansionModelGenerated extends ModelBase {

    // Static

    protected static final String JSON_NAME = "name";
    protected static final String JSON_CODE = "code";
    protected static final String JSON_RELEASE_DATE = "releaseDate";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    // Members

    protected String name;
    protected String code;
    /**
     * The only Date member; both directions go through JsonHelper's date parse and format, so the
     * textual form used in JSON is decided there.
     */
    protected Date releaseDate;
    /**
     * A primitive long, so unlike the object members it has no null state and toJson always emits
     * its key.
     */
    protected long id;
    protected String friendlyId;
    protected String version;

    // Construct

    public LayoutExpansionModelGenerated() {
        super();
    }

    public LayoutExpansionModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LayoutExpansionModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    // Getter / Setter

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date value) {
        this.releaseDate = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String value) {
        this.friendlyId = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    // Json Methods

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Each key is checked before parsing, so a partial JSON object updates only the fields it
        // names and leaves the rest as they were. For example, {"name":"A"} changes name and keeps
        // the existing code, id and version.
        if (JsonHelper.hasKey(json, JSON_NAME))
            setName(JsonHelper.parseString(json, JSON_NAME));
        if (JsonHelper.hasKey(json, JSON_CODE))
            setCode(JsonHelper.parseString(json, JSON_CODE));
        if (JsonHelper.hasKey(json, JSON_RELEASE_DATE))
            setReleaseDate(JsonHelper.parseDate(json, JSON_RELEASE_DATE));
        if (JsonHelper.hasKey(json, JSON_ID))
            setId(JsonHelper.parseLong(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID))
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        if (JsonHelper.hasKey(json, JSON_VERSION))
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new JSONObject is built on every call, so changing the returned object does not touch
        // this model.
        JSONObject json = new JSONObject();
        json.put(JSON_NAME, JsonHelper.format(name));
        json.put(JSON_CODE, JsonHelper.format(code));
        json.put(JSON_RELEASE_DATE, JsonHelper.format(releaseDate));
        json.put(JSON_ID, JsonHelper.format(id));
        // friendlyId is the only member whose key is dropped when null; name, code, releaseDate
        // and version are passed to format even when null. Because fromJson skips absent keys, a
        // receiver reading this output keeps its earlier friendlyId whenever this one is null.
        if (friendlyId != null)
            json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        json.put(JSON_VERSION, JsonHelper.format(version));
        return json;
    }

    public static JSONArray toJsonArray(List<LayoutExpansionModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        // The array keeps list order; a null list or a null element throws NullPointerException
        // before anything is returned.
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i).toJson());
        }
        return array;
    }

    public static List<LayoutExpansionModel> fromJsonArray(JSONArray array) throws JSONException {
        List<LayoutExpansionModel> list = new ArrayList<>();
        // getJSONObject throws JSONException if an element is not an object, which aborts the
        // whole conversion; an empty array yields an empty list.
        for (int i = 0; i < array.length(); i++) {
            list.add(new LayoutExpansionModel(array.getJSONObject(i)));
        }
        return list;
    }

    // Parcel Methods

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        super.writeToParcel(dst, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

}
