/*
 * Holds an ordered link between a layout and a layout content item, with an order value and an id,
 * and converts it to and from JSON. Every member is a primitive, so toJson writes all four keys on
 * every call, while fromJson sets each one only when its key is present. The static helpers
 * convert whole lists of LayoutLayoutContentBridgeModel, and parceling is left to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.LayoutLayoutContentBridgeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayoutLayoutContentBridgeModelGenerated extends ModelBase {

    // Static

    protected static final String JSON_F_K__LAYOUT__ID = "fK_Layout_Id";
    protected static final String JSON_F_K__LAYOUT_CONTENT__ID = "fK_LayoutContent_Id";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_ID = "id";

    // Members

    protected long fK_Layout_Id;
    protected long fK_LayoutContent_Id;
    /**
     * The only int member; it is read with parseInt rather than parseLong.
     */
    protected int order;
    protected long id;

    // Construct

    public LayoutLayoutContentBridgeModelGenerated() {
        super();
    }

    public LayoutLayoutContentBridgeModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LayoutLayoutContentBridgeModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    // Getter / Setter

    public long getFK_Layout_Id() {
        return fK_Layout_Id;
    }

    public void setFK_Layout_Id(long value) {
        this.fK_Layout_Id = value;
    }

    public long getFK_LayoutContent_Id() {
        return fK_LayoutContent_Id;
    }

    public void setFK_LayoutContent_Id(long value) {
        this.fK_LayoutContent_Id = value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        this.order = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    // Json Methods

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Each key is checked first, so a partial object such as {"order":2} changes only order
        // and keeps both keys and the id.
        if (JsonHelper.hasKey(json, JSON_F_K__LAYOUT__ID))
            setFK_Layout_Id(JsonHelper.parseLong(json, JSON_F_K__LAYOUT__ID));
        if (JsonHelper.hasKey(json, JSON_F_K__LAYOUT_CONTENT__ID))
            setFK_LayoutContent_Id(JsonHelper.parseLong(json, JSON_F_K__LAYOUT_CONTENT__ID));
        if (JsonHelper.hasKey(json, JSON_ORDER))
            setOrder(JsonHelper.parseInt(json, JSON_ORDER));
        if (JsonHelper.hasKey(json, JSON_ID))
            setId(JsonHelper.parseLong(json, JSON_ID));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // No null checks are needed because every member is primitive. Example: layout 2, content
        // 9, order 1 and id 4 give an object with exactly the keys fK_Layout_Id,
        // fK_LayoutContent_Id, order and id.
        json.put(JSON_F_K__LAYOUT__ID, JsonHelper.format(fK_Layout_Id));
        json.put(JSON_F_K__LAYOUT_CONTENT__ID, JsonHelper.format(fK_LayoutContent_Id));
        json.put(JSON_ORDER, JsonHelper.format(order));
        json.put(JSON_ID, JsonHelper.format(id));
        return json;
    }

    public static JSONArray toJsonArray(List<LayoutLayoutContentBridgeModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            // Array order matches list order; a null list or element throws NullPointerException.
            array.put(list.get(i).toJson());
        }
        return array;
    }

    public static List<LayoutLayoutContentBridgeModel> fromJsonArray(JSONArray array) throws JSONException {
        List<LayoutLayoutContentBridgeModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A non-object element makes getJSONObject throw JSONException and stops the
            // conversion; an empty array yields an empty list.
            list.add(new LayoutLayoutContentBridgeModel(array.getJSONObject(i)));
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
