/*
 * Converts one wish-list card record between a JSONObject and typed fields on top of ModelBase.
 * fromJson copies only the keys present in the incoming object, through the setters, so missing
 * keys leave earlier values in place. toJson builds a fresh object each time: it always writes the
 * primitive fields and friendlyId, and skips the object-typed fields that are null. The static
 * array helpers apply these conversions per element in list order and create WishListCardModel
 * instances on the way in. The Parcel overrides only pass through to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.model.WishListCardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the field state and the conversion rules; WishListCardModel is the concrete type that the
 * array helpers accept and create.
 */
public abstract class WishListCardModelGenerated extends ModelBase {

    // <editor-fold defaultstate="collapsed" desc="Json Properties">
    protected static final String JSON_F_K__WISH_LIST__FRIENDLY_ID = "fK_WishList_FriendlyId";
    protected static final String JSON_F_K__PHYSICAL_CARD__ID = "fK_PhysicalCard_Id";
    protected static final String JSON_F_K__GAME_CARD__ID = "fK_GameCard_Id";
    protected static final String JSON_F_K__PRINTING__ID = "fK_Printing_Id";
    protected static final String JSON_CONDITION = "condition";
    protected static final String JSON_F_K__LANGUAGE__ID = "fK_Language_Id";
    protected static final String JSON_QUANTITY = "quantity";
    protected static final String JSON_OWNER = "owner";
    protected static final String JSON_UPDATED_AT = "updatedAt";
    protected static final String JSON_DELETED = "deleted";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";
    // </editor-fold>

    protected String fK_WishList_FriendlyId;

    /**
     * Primitive ids are 0 until set and are always written by toJson, unlike the nullable Long ids
     * below.
     */
    protected long fK_PhysicalCard_Id;

    protected long fK_GameCard_Id;

    /**
     * Boxed so a card can have no printing; null leaves the key out of toJson output.
     */
    protected Long fK_Printing_Id;

    protected ConditionEnumServiceEnum condition;

    protected Long fK_Language_Id;

    /**
     * Primitive, so it is always serialised, 0 included.
     */
    protected int quantity;

    /**
     * Nullable; toJson writes it only when it is set.
     */
    protected Integer updatedAt;

    protected boolean deleted;

    protected String friendlyId;

    protected String version;

    public WishListCardModelGenerated() {
        super();
    }

    public WishListCardModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public WishListCardModelGenerated(Parcel source) {
        super(source);
    }

    /**
     * The ModelBase defaults run first, then the card is marked as not deleted.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        setDeleted(false);
    }

    public String getFK_WishList_FriendlyId() {
        return fK_WishList_FriendlyId;
    }

    public void setFK_WishList_FriendlyId(String value) {
        this.fK_WishList_FriendlyId = value;
    }

    public long getFK_PhysicalCard_Id() {
        return fK_PhysicalCard_Id;
    }

    public void setFK_PhysicalCard_Id(long value) {
        this.fK_PhysicalCard_Id = value;
    }

    public long getFK_GameCard_Id() {
        return fK_GameCard_Id;
    }

    public void setFK_GameCard_Id(long value) {
        this.fK_GameCard_Id = value;
    }

    public Long getFK_Printing_Id() {
        return fK_Printing_Id;
    }

    public void setFK_Printing_Id(Long value) {
        this.fK_Printing_Id = value;
    }

    public ConditionEnumServiceEnum getCondition() {
        return condition;
    }

    public void setCondition(ConditionEnumServiceEnum value) {
        this.condition = value;
    }

    public Long getFK_Language_Id() {
        return fK_Language_Id;
    }

    public void setFK_Language_Id(Long value) {
        this.fK_Language_Id = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        this.quantity = value;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Each key is applied only when hasKey reports it. A partial object such as {"quantity":
        // 3} sets quantity to 3 and leaves every other field as it was.
        if (JsonHelper.hasKey(json, JSON_F_K__WISH_LIST__FRIENDLY_ID)) {
            setFK_WishList_FriendlyId(JsonHelper.parseString(json, JSON_F_K__WISH_LIST__FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(json, JSON_F_K__PHYSICAL_CARD__ID)) {
            setFK_PhysicalCard_Id(JsonHelper.parseLong(json, JSON_F_K__PHYSICAL_CARD__ID));
        }
        if (JsonHelper.hasKey(json, JSON_F_K__GAME_CARD__ID)) {
            setFK_GameCard_Id(JsonHelper.parseLong(json, JSON_F_K__GAME_CARD__ID));
        }
        if (JsonHelper.hasKey(json, JSON_F_K__PRINTING__ID)) {
            // The nullable parser matches the boxed Long field; the primitive ids above use
            // parseLong instead.
            setFK_Printing_Id(JsonHelper.parseNullableLong(json, JSON_F_K__PRINTING__ID));
        }
        if (JsonHelper.hasKey(json, JSON_CONDITION)) {
            // The enum type is passed explicitly so the parsed value is a
            // ConditionEnumServiceEnum.
            setCondition(JsonHelper.parseEnum(json, JSON_CONDITION, ConditionEnumServiceEnum.class));
        }
        if (JsonHelper.hasKey(json, JSON_F_K__LANGUAGE__ID)) {
            setFK_Language_Id(JsonHelper.parseNullableLong(json, JSON_F_K__LANGUAGE__ID));
        }
        if (JsonHelper.hasKey(json, JSON_QUANTITY)) {
            setQuantity(JsonHelper.parseInt(json, JSON_QUANTITY));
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
        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built on each call; fields are only read here, never changed.
        JSONObject json = new JSONObject();

        if (fK_WishList_FriendlyId != null) {
            json.put(JSON_F_K__WISH_LIST__FRIENDLY_ID, JsonHelper.format(fK_WishList_FriendlyId));
        }
        // Primitives have no null state, so these keys are always emitted.
        json.put(JSON_F_K__PHYSICAL_CARD__ID, JsonHelper.format(fK_PhysicalCard_Id));
        json.put(JSON_F_K__GAME_CARD__ID, JsonHelper.format(fK_GameCard_Id));
        if (fK_Printing_Id != null) {
            // longValue() is called only after the null check, which avoids a NullPointerException
            // from unboxing.
            json.put(JSON_F_K__PRINTING__ID, JsonHelper.format(fK_Printing_Id.longValue()));
        }
        if (condition != null) {
            json.put(JSON_CONDITION, JsonHelper.format(condition));
        }
        if (fK_Language_Id != null) {
            json.put(JSON_F_K__LANGUAGE__ID, JsonHelper.format(fK_Language_Id.longValue()));
        }
        json.put(JSON_QUANTITY, JsonHelper.format(quantity));
        if (updatedAt != null) {
            json.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt.intValue()));
        }
        json.put(JSON_DELETED, JsonHelper.format(deleted));
        // friendlyId is put without a null check, unlike the other reference fields.
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        if (version != null) {
            json.put(JSON_VERSION, JsonHelper.format(version));
        }
        return json;
    }

    /**
     * Serialises in list order. An empty list gives an empty array; a null list or a null element
     * throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<WishListCardModel> modelList) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < modelList.size(); i++) {
            json.put(modelList.get(i).toJson());
        }
        return json;
    }

    public static List<WishListCardModel> fromJsonArray(JSONArray json) throws JSONException {
        List<WishListCardModel> modelList = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object, and that aborts
            // the whole conversion.
            modelList.add(new WishListCardModel(json.getJSONObject(i)));
        }
        return modelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing of its own; none of the fields declared here are written by this override.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }
}
