/*
 * Holds one game card type record (external type id, type text, optional priority and order, id)
 * and converts it to and from org.json objects, singly or as lists. fromJson applies only the keys
 * present in the input. toJson always writes both long ids and type, and leaves out priority and
 * order while they are null. The static list helpers pass each element through the
 * GameCardTypeModel JSON constructor or its toJson, and defaults and parceling are left to
 * ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.GameCardTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameCardTypeModelGenerated extends ModelBase {

    protected static final String JSON_F_K__EXTERNAL_TYPE__ID = "fK_ExternalType_Id";
    protected static final String JSON_TYPE = "type";
    protected static final String JSON_PRIORITY = "priority";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_ID = "id";

    protected long fK_ExternalType_Id;
    protected String type;
    /**
     * Boxed so "no value" differs from 0; read with parseNullableInt and omitted from toJson while
     * null, as is order below.
     */
    protected Integer priority;
    protected Integer order;
    protected long id;

    public GameCardTypeModelGenerated() {
    }

    public GameCardTypeModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public GameCardTypeModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * Adds no defaults of its own, so the longs start at 0 and type, priority and order at null.
     */
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public long getFK_ExternalType_Id() { return this.fK_ExternalType_Id; }

    public void setFK_ExternalType_Id(long fK_ExternalType_Id) { this.fK_ExternalType_Id = fK_ExternalType_Id; }

    public String getType() { return this.type; }

    public void setType(String type) { this.type = type; }

    public Integer getPriority() { return this.priority; }

    public void setPriority(Integer priority) { this.priority = priority; }

    public Integer getOrder() { return this.order; }

    public void setOrder(Integer order) { this.order = order; }

    public long getId() { return this.id; }

    public void setId(long id) { this.id = id; }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_F_K__EXTERNAL_TYPE__ID)) setFK_ExternalType_Id(JsonHelper.parseLong(json, JSON_F_K__EXTERNAL_TYPE__ID));
        if (JsonHelper.hasKey(json, JSON_TYPE)) setType(JsonHelper.parseString(json, JSON_TYPE));
        if (JsonHelper.hasKey(json, JSON_PRIORITY)) setPriority(JsonHelper.parseNullableInt(json, JSON_PRIORITY));
        if (JsonHelper.hasKey(json, JSON_ORDER)) setOrder(JsonHelper.parseNullableInt(json, JSON_ORDER));
        if (JsonHelper.hasKey(json, JSON_ID)) setId(JsonHelper.parseLong(json, JSON_ID));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(JSON_F_K__EXTERNAL_TYPE__ID, JsonHelper.format(this.fK_ExternalType_Id));
        json.put(JSON_TYPE, JsonHelper.format(this.type));
        // intValue runs only after the null check; without it a null priority would throw
        // NullPointerException.
        if (this.priority != null) json.put(JSON_PRIORITY, JsonHelper.format(this.priority.intValue()));
        if (this.order != null) json.put(JSON_ORDER, JsonHelper.format(this.order.intValue()));
        json.put(JSON_ID, JsonHelper.format(this.id));

        return json;
    }

    /**
     * Output keeps list order; an empty list gives an empty array and a null list throws
     * NullPointerException at size().
     */
    public static JSONArray toJsonArray(List<GameCardTypeModel> list) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            json.put(list.get(i).toJson());
        }

        return json;
    }

    public static List<GameCardTypeModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<GameCardTypeModel> list = new ArrayList<GameCardTypeModel>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException if an element is not an object, and the partly
            // built list is then dropped.
            list.add(new GameCardTypeModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }
}
