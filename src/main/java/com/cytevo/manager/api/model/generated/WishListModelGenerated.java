/*
 * Converts a wish-list record between a JSONObject and typed fields on ModelBase, in the same
 * shape as the card model. Defaults give a list private access and a non-deleted state, and
 * fromJson overwrites only the fields whose keys are present. toJson always writes name, cover
 * card id, access, deleted and friendlyId. It includes updatedAt, order and version only when they
 * are non-null. The static helpers convert whole arrays and create WishListModel instances.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.AccessEnumServiceEnum;
import com.cytevo.manager.api.model.WishListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract holder of the fields and conversion rules; WishListModel is the concrete type the array
 * helpers use.
 */
public abstract class WishListModelGenerated extends ModelBase {

    // <editor-fold defaultstate="collapsed" desc="Json Properties">
    protected static final String JSON_NAME = "name";
    protected static final String JSON_F_K__COVER_CARD__ID = "fK_CoverCard_Id";
    protected static final String JSON_ACCESS = "access";
    protected static final String JSON_OWNER = "owner";
    protected static final String JSON_UPDATED_AT = "updatedAt";
    protected static final String JSON_DELETED = "deleted";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";
    // </editor-fold>

    protected String name;

    /**
     * A plain int, so an unset cover card reads as 0 rather than null; it is parsed with parseInt
     * and always serialised.
     */
    protected int fK_CoverCard_Id;

    protected AccessEnumServiceEnum access;

    protected Integer updatedAt;

    protected boolean deleted;

    protected String friendlyId;

    /**
     * Boxed so a list can have no position; a null value leaves the order key out of toJson.
     */
    protected Long order;

    protected String version;

    public WishListModelGenerated() {
        super();
    }

    public WishListModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public WishListModelGenerated(Parcel source) {
        super(source);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        // Access starts as PrivateAccess unless setAccess, or an access key handled in fromJson,
        // changes it.
        setAccess(AccessEnumServiceEnum.PrivateAccess);
        setDeleted(false);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getFK_CoverCard_Id() {
        return fK_CoverCard_Id;
    }

    public void setFK_CoverCard_Id(int value) {
        this.fK_CoverCard_Id = value;
    }

    public AccessEnumServiceEnum getAccess() {
        return access;
    }

    public void setAccess(AccessEnumServiceEnum value) {
        this.access = value;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer value) {
        this.updatedAt = value;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        this.deleted = value;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String value) {
        this.friendlyId = value;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long value) {
        this.order = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Each key is applied only when present, so an object containing only "name" renames the
        // list and keeps access, order and the other fields unchanged.
        if (JsonHelper.hasKey(json, JSON_NAME)) {
            setName(JsonHelper.parseString(json, JSON_NAME));
        }
        if (JsonHelper.hasKey(json, JSON_F_K__COVER_CARD__ID)) {
            setFK_CoverCard_Id(JsonHelper.parseInt(json, JSON_F_K__COVER_CARD__ID));
        }
        if (JsonHelper.hasKey(json, JSON_ACCESS)) {
            // The enum class is passed so the parsed value is an AccessEnumServiceEnum.
            setAccess(JsonHelper.parseEnum(json, JSON_ACCESS, AccessEnumServiceEnum.class));
        }
        if (JsonHelper.hasKey(json, JSON_UPDATED_AT)) {
            setUpdatedAt(JsonHelper.parseNullableInt(json, JSON_UPDATED_AT));
        }
        if (JsonHelper.hasKey(json, JSON_DELETED)) {
            setDeleted(JsonHelper.parseBoolean(json, JSON_DELETED));
        }
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(json, JSON_ORDER)) {
            // The nullable parser matches the boxed Long field.
            setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
        }
        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // name and access are put without null checks, unlike updatedAt, order and version below.
        json.put(JSON_NAME, JsonHelper.format(name));
        json.put(JSON_F_K__COVER_CARD__ID, JsonHelper.format(fK_CoverCard_Id));
        json.put(JSON_ACCESS, JsonHelper.format(access));
        if (updatedAt != null) {
            json.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt.intValue()));
        }
        json.put(JSON_DELETED, JsonHelper.format(deleted));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        if (order != null) {
            // longValue() is called only after the null check, which avoids a NullPointerException
            // from unboxing.
            json.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }
        if (version != null) {
            json.put(JSON_VERSION, JsonHelper.format(version));
        }
        return json;
    }

    /**
     * Serialises in list order. An empty list gives an empty array; a null list or a null element
     * throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<WishListModel> modelList) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < modelList.size(); i++) {
            json.put(modelList.get(i).toJson());
        }
        return json;
    }

    public static List<WishListModel> fromJsonArray(JSONArray json) throws JSONException {
        List<WishListModel> modelList = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // A non-object element makes getJSONObject throw JSONException, which stops the whole
            // conversion.
            modelList.add(new WishListModel(json.getJSONObject(i)));
        }
        return modelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates to ModelBase; this override writes none of the wish-list fields.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }
}
