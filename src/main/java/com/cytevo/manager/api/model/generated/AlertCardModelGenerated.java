/*
 * Maps an alert card record between org.json objects and typed fields, and converts lists of
 * AlertCardModel to and from JSON arrays. fromJson copies only the keys present in its input, so
 * any field whose key is absent keeps the value that setDefaultValues or an earlier call left in
 * it. toJson always writes the primitive fields, activeStatus and friendlyId, but leaves out the
 * nullable Integer fields and version when they are null. The parcel overrides only delegate to
 * ModelBase and add none of the fields declared here.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.model.AlertCardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generated POJO class for model AlertCard
 */
public abstract class AlertCardModelGenerated extends ModelBase {

    // JSON keys
    protected static final String JSON_ACTIVE_STATUS = "activeStatus";
    /**
     * Both fromJson and toJson read these constants, so renaming a key changes the name that is
     * parsed and the name that is written together.
     */
    protected static final String JSON_DELETED = "deleted";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_F_K__CARD_PRINTING__ID = "fK_CardPrinting_Id";
    protected static final String JSON_F_K__PHYSICAL_CARD__ID = "fK_PhysicalCard_Id";
    protected static final String JSON_HIGHER_THRESHOLD = "higherThreshold";
    protected static final String JSON_LOWER_THRESHOLD = "lowerThreshold";
    protected static final String JSON_NOTIFIED_DATE = "notifiedDate";
    protected static final String JSON_OWNER = "owner";
    protected static final String JSON_START_DATE = "startDate";
    protected static final String JSON_UPDATED_AT = "updatedAt";
    protected static final String JSON_VERSION = "version";

    // Fields
    protected Integer notifiedDate;
    /**
     * Boxed Integer fields may be null, meaning unset: fromJson reads them with parseNullableInt,
     * and toJson drops their key when they are null.
     */
    protected Integer higherThreshold;
    protected Integer lowerThreshold;
    protected ActiveStatusEnumServiceEnum activeStatus;
    protected Integer updatedAt;
    /**
     * The ids and startDate are primitives and can never be null, so an unset value reads as 0 and
     * toJson still writes it.
     */
    protected long fK_PhysicalCard_Id;
    protected int startDate;
    protected long fK_CardPrinting_Id;
    protected boolean deleted;
    protected String friendlyId;
    protected String version;

    public AlertCardModelGenerated() {
        // Empty constructor
    }

    /**
     * Gives the JSON to ModelBase and reads nothing in this constructor; any field values taken
     * from it arrive through the base class.
     */
    public AlertCardModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public AlertCardModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * A fresh model is Inactive and not deleted. super runs first, so these two values override
     * any base defaults for them, while the other fields stay at 0 or null until set.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        setActiveStatus(ActiveStatusEnumServiceEnum.Inactive);
        setDeleted(false);
    }

    public long getFK_PhysicalCard_Id() {
        return fK_PhysicalCard_Id;
    }

    public void setFK_PhysicalCard_Id(long fK_PhysicalCard_Id) {
        this.fK_PhysicalCard_Id = fK_PhysicalCard_Id;
    }

    public long getFK_CardPrinting_Id() {
        return fK_CardPrinting_Id;
    }

    public void setFK_CardPrinting_Id(long fK_CardPrinting_Id) {
        this.fK_CardPrinting_Id = fK_CardPrinting_Id;
    }

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public Integer getLowerThreshold() {
        return lowerThreshold;
    }

    public void setLowerThreshold(Integer lowerThreshold) {
        this.lowerThreshold = lowerThreshold;
    }

    public Integer getHigherThreshold() {
        return higherThreshold;
    }

    public void setHigherThreshold(Integer higherThreshold) {
        this.higherThreshold = higherThreshold;
    }

    public Integer getNotifiedDate() {
        return notifiedDate;
    }

    public void setNotifiedDate(Integer notifiedDate) {
        this.notifiedDate = notifiedDate;
    }

    public ActiveStatusEnumServiceEnum getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(ActiveStatusEnumServiceEnum activeStatus) {
        this.activeStatus = activeStatus;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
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

    /**
     * Each field is assigned only when its key exists, so a partial object updates only those
     * fields. For example, applying {"lowerThreshold": 5} to a model whose higherThreshold is 10
     * sets lowerThreshold to 5 and leaves higherThreshold at 10.
     */
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (JsonHelper.hasKey(jsonObject, JSON_F_K__PHYSICAL_CARD__ID)) {
            setFK_PhysicalCard_Id(JsonHelper.parseLong(jsonObject, JSON_F_K__PHYSICAL_CARD__ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_F_K__CARD_PRINTING__ID)) {
            setFK_CardPrinting_Id(JsonHelper.parseLong(jsonObject, JSON_F_K__CARD_PRINTING__ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_START_DATE)) {
            setStartDate(JsonHelper.parseInt(jsonObject, JSON_START_DATE));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_LOWER_THRESHOLD)) {
            // The thresholds go through parseNullableInt and can become null, while startDate
            // above goes through parseInt into a primitive and cannot.
            setLowerThreshold(JsonHelper.parseNullableInt(jsonObject, JSON_LOWER_THRESHOLD));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_HIGHER_THRESHOLD)) {
            setHigherThreshold(JsonHelper.parseNullableInt(jsonObject, JSON_HIGHER_THRESHOLD));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_NOTIFIED_DATE)) {
            setNotifiedDate(JsonHelper.parseNullableInt(jsonObject, JSON_NOTIFIED_DATE));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_ACTIVE_STATUS)) {
            // parseEnum resolves the value against ActiveStatusEnumServiceEnum; when the key is
            // missing, the Inactive default or the earlier value stays.
            setActiveStatus(JsonHelper.parseEnum(jsonObject, JSON_ACTIVE_STATUS, ActiveStatusEnumServiceEnum.class));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_UPDATED_AT)) {
            setUpdatedAt(JsonHelper.parseNullableInt(jsonObject, JSON_UPDATED_AT));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_DELETED)) {
            setDeleted(JsonHelper.parseBoolean(jsonObject, JSON_DELETED));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(jsonObject, JSON_FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(jsonObject, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(jsonObject, JSON_VERSION));
        }
    }

    /**
     * Builds a new object on every call. Unset optional values are left out instead of being
     * written as JSON null: with lowerThreshold 5 and higherThreshold null, the result has a
     * lowerThreshold key and no higherThreshold key. activeStatus and friendlyId are put without a
     * null check.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(JSON_F_K__PHYSICAL_CARD__ID, JsonHelper.format(fK_PhysicalCard_Id));
        jsonObject.put(JSON_F_K__CARD_PRINTING__ID, JsonHelper.format(fK_CardPrinting_Id));
        jsonObject.put(JSON_START_DATE, JsonHelper.format(startDate));
        if (lowerThreshold != null) {
            jsonObject.put(JSON_LOWER_THRESHOLD, JsonHelper.format(lowerThreshold.intValue()));
        }
        if (higherThreshold != null) {
            jsonObject.put(JSON_HIGHER_THRESHOLD, JsonHelper.format(higherThreshold.intValue()));
        }
        if (notifiedDate != null) {
            jsonObject.put(JSON_NOTIFIED_DATE, JsonHelper.format(notifiedDate.intValue()));
        }
        jsonObject.put(JSON_ACTIVE_STATUS, JsonHelper.format(activeStatus));
        if (updatedAt != null) {
            jsonObject.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt.intValue()));
        }
        jsonObject.put(JSON_DELETED, JsonHelper.format(deleted));
        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        if (version != null) {
            jsonObject.put(JSON_VERSION, JsonHelper.format(version));
        }

        return jsonObject;
    }

    /**
     * Serializes the models in list order, each through its own toJson. An empty list gives an
     * empty array, and a null list throws NullPointerException at size().
     */
    public static JSONArray toJsonArray(List<AlertCardModel> models) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            jsonArray.put(models.get(i).toJson());
        }

        return jsonArray;
    }

    /**
     * Creates one AlertCardModel per entry through its JSONObject constructor. getJSONObject
     * throws JSONException when an entry is not an object, so one bad entry fails the whole call.
     */
    public static List<AlertCardModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<AlertCardModel> models = new ArrayList<AlertCardModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            models.add(new AlertCardModel(jsonArray.getJSONObject(i)));
        }

        return models;
    }

    /**
     * Writes only what ModelBase writes; this override adds no fields of this class to the parcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    /**
     * Mirrors writeToParcel: it reads only what ModelBase reads and adds nothing of its own.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

}
