/*
 * Represents a link row joining a layout info id to a layout content id and converts it to and
 * from JSON. Both foreign keys are boxed Long values, so null means "not set", and toJson then
 * omits their keys instead of writing a value. id and version are always emitted. The static array
 * helpers wrap the per-object methods for lists of LayoutInfoLayoutContentBridgeModel, and
 * parceling is left to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.LayoutInfoLayoutContentBridgeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayoutInfoLayoutContentBridgeModelGenerated extends ModelBase {

    // Static

    protected static final String JSON_F_K__LAYOUT_INFO__ID = "fK_LayoutInfo_Id";
    protected static final String JSON_F_K__LAYOUT_CONTENT__ID = "fK_LayoutContent_Id";
    protected static final String JSON_ID = "id";
    protected static final String JSON_VERSION = "version";

    // Members

    protected Long fK_LayoutInfo_Id;
    protected Long fK_LayoutContent_Id;
    /**
     * Primitive, unlike the two keys above, so it is read with parseLong and always written.
     */
    protected long id;
    protected String version;

    // Construct

    public LayoutInfoLayoutContentBridgeModelGenerated() {
        super();
    }

    public LayoutInfoLayoutContentBridgeModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LayoutInfoLayoutContentBridgeModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    // Getter / Setter

    public Long getFK_LayoutInfo_Id() {
        return fK_LayoutInfo_Id;
    }

    public void setFK_LayoutInfo_Id(Long value) {
        this.fK_LayoutInfo_Id = value;
    }

    public Long getFK_LayoutContent_Id() {
        return fK_LayoutContent_Id;
    }

    public void setFK_LayoutContent_Id(Long value) {
        this.fK_LayoutContent_Id = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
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
        // A missing key leaves the field untouched; what a present JSON null turns into is decided
        // by parseNullableLong.
        if (JsonHelper.hasKey(json, JSON_F_K__LAYOUT_INFO__ID))
            setFK_LayoutInfo_Id(JsonHelper.parseNullableLong(json, JSON_F_K__LAYOUT_INFO__ID));
        if (JsonHelper.hasKey(json, JSON_F_K__LAYOUT_CONTENT__ID))
            setFK_LayoutContent_Id(JsonHelper.parseNullableLong(json, JSON_F_K__LAYOUT_CONTENT__ID));
        if (JsonHelper.hasKey(json, JSON_ID))
            setId(JsonHelper.parseLong(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_VERSION))
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The null check must come first because longValue() on a null Long throws
        // NullPointerException. Example: info id 7 with a null content id produces only the keys
        // fK_LayoutInfo_Id, id and version.
        if (fK_LayoutInfo_Id != null)
            json.put(JSON_F_K__LAYOUT_INFO__ID, JsonHelper.format(fK_LayoutInfo_Id.longValue()));
        if (fK_LayoutContent_Id != null)
            json.put(JSON_F_K__LAYOUT_CONTENT__ID, JsonHelper.format(fK_LayoutContent_Id.longValue()));
        json.put(JSON_ID, JsonHelper.format(id));
        // version is passed to format whether or not it is null, so its key is always present.
        json.put(JSON_VERSION, JsonHelper.format(version));
        return json;
    }

    public static JSONArray toJsonArray(List<LayoutInfoLayoutContentBridgeModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            // Output follows list order; a null list or element throws NullPointerException.
            array.put(list.get(i).toJson());
        }
        return array;
    }

    public static List<LayoutInfoLayoutContentBridgeModel> fromJsonArray(JSONArray array) throws JSONException {
        List<LayoutInfoLayoutContentBridgeModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A non-object element makes getJSONObject throw JSONException and ends the
            // conversion; an empty array gives an empty list.
            list.add(new LayoutInfoLayoutContentBridgeModel(array.getJSONObject(i)));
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
