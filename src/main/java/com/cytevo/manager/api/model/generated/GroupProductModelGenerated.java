/*
 * Holds a link between a product id and a group id, plus its own id, a friendly id, an optional
 * order and a version, and converts it to and from org.json objects. fromJson copies only the keys
 * that JsonHelper.hasKey reports, passing each through its setter, so absent keys leave earlier
 * values in place. toJson always writes the three long ids and friendlyId, and writes order and
 * version only when they are non-null. The static array helpers apply these conversions to each
 * element and build concrete GroupProductModel instances. The Parcel methods only delegate to
 * ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.GroupProductModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GroupProductModelGenerated extends ModelBase {
    /**
     * No field has an initializer; in Java an initializer would run after the superclass
     * constructor returns and would overwrite anything set during it.
     */
    protected long fK_Product_Id;
    protected long fK_Group_Id;
    protected long id;
    protected String friendlyId;
    /**
     * Boxed, so that null stands for "no order" as distinct from 0; a null here drops the key from
     * toJson.
     */
    protected Long order;
    protected String version;


    public GroupProductModelGenerated() {
    }

    public GroupProductModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public GroupProductModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public long getFK_Product_Id() {
        return fK_Product_Id;
    }

    public void setFK_Product_Id(long fK_Product_Id) {
        this.fK_Product_Id = fK_Product_Id;
    }

    public long getFK_Group_Id() {
        return fK_Group_Id;
    }

    public void setFK_Group_Id(long fK_Group_Id) {
        this.fK_Group_Id = fK_Group_Id;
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

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    protected static final String JSON_F_K__PRODUCT__ID = "fK_Product_Id";
    protected static final String JSON_F_K__GROUP__ID = "fK_Group_Id";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";

    @Override
    public void fromJson(JSONObject json) throws JSONException {

        if (JsonHelper.hasKey(json, JSON_F_K__PRODUCT__ID)) {
            // Reached only when the key is reported present. For example, parsing {"id":5} leaves
            // fK_Product_Id at whatever value it already had, instead of resetting it.
            setFK_Product_Id(JsonHelper.parseLong(json, JSON_F_K__PRODUCT__ID));
        }

        if (JsonHelper.hasKey(json, JSON_F_K__GROUP__ID)) {
            setFK_Group_Id(JsonHelper.parseLong(json, JSON_F_K__GROUP__ID));
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID));
        }

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }

        if (JsonHelper.hasKey(json, JSON_ORDER)) {
            // Uses parseNullableLong rather than parseLong, whose result fits the boxed field.
            setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
        }

        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(JSON_F_K__PRODUCT__ID, JsonHelper.format(fK_Product_Id));
        json.put(JSON_F_K__GROUP__ID, JsonHelper.format(fK_Group_Id));
        json.put(JSON_ID, JsonHelper.format(id));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));

        // For example, with order null the output has no "order" key at all, so readers see the
        // key missing rather than a value.
        if (order != null) {
            json.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }

        if (version != null) {
            json.put(JSON_VERSION, JsonHelper.format(version));
        }

        return json;
    }

    /**
     * A null list or a null element throws NullPointerException. An empty list gives an empty
     * array, and elements keep their list order.
     */
    public static JSONArray toJsonArray(List<GroupProductModel> objects) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }

    public static List<GroupProductModel> fromJsonArray(JSONArray json) throws JSONException {
        List<GroupProductModel> objects = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object, so one bad
            // element aborts the whole conversion and no partial list is returned.
            objects.add(new GroupProductModel(json.getJSONObject(i)));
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
