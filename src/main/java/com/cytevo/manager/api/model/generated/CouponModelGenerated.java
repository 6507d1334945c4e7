/*
 * Holds one coupon record and converts it to and from org.json objects, either singly or as lists
 * of CouponModel. fromJson sets only the fields whose keys appear in the input. toJson writes most
 * fields every time, but leaves out redeemDate, redeemedBy and version when they are null. The
 * list helpers build or read one object per element through toJson and the CouponModel JSONObject
 * constructor. The Parcel overrides and setDefaultValues add nothing beyond ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.CouponModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CouponModelGenerated extends ModelBase {

    /**
     * Each key constant is used for both reading and writing, so changing one changes both
     * directions.
     */
    protected static final String JSON_F_K__PURCHASE_TYPE__ID = "fK_PurchaseType_Id";
    protected static final String JSON_COUPON_CODE = "couponCode";
    protected static final String JSON_REDEEM_DATE = "redeemDate";
    protected static final String JSON_EXPIRE_DATE = "expireDate";
    protected static final String JSON_REDEEMED_BY = "redeemedBy";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    protected long fK_PurchaseType_Id;
    protected String couponCode;
    protected Date redeemDate;
    protected Date expireDate;
    protected String redeemedBy;
    protected long id;
    protected String friendlyId;
    protected String version;
    
    public CouponModelGenerated() {
        super();
    }

    public CouponModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public CouponModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * Adds no defaults of its own, so every field declared here keeps the value it already holds.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public long getFK_PurchaseType_Id() {
        return this.fK_PurchaseType_Id;
    }

    public void setFK_PurchaseType_Id(long value) {
        this.fK_PurchaseType_Id = value;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public void setCouponCode(String value) {
        this.couponCode = value;
    }

    public Date getRedeemDate() {
        return this.redeemDate;
    }

    public void setRedeemDate(Date value) {
        this.redeemDate = value;
    }

    public Date getExpireDate() {
        return this.expireDate;
    }

    public void setExpireDate(Date value) {
        this.expireDate = value;
    }

    public String getRedeemedBy() {
        return this.redeemedBy;
    }

    public void setRedeemedBy(String value) {
        this.redeemedBy = value;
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

    /**
     * Fields whose keys are absent keep their current values. The two dates go through parseDate,
     * the ids through parseLong, and the text fields through parseString.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_F_K__PURCHASE_TYPE__ID)) {
            setFK_PurchaseType_Id(JsonHelper.parseLong(json, JSON_F_K__PURCHASE_TYPE__ID)); 
        }

        if (JsonHelper.hasKey(json, JSON_COUPON_CODE)) {
            setCouponCode(JsonHelper.parseString(json, JSON_COUPON_CODE)); 
        }

        if (JsonHelper.hasKey(json, JSON_REDEEM_DATE)) {
            setRedeemDate(JsonHelper.parseDate(json, JSON_REDEEM_DATE)); 
        }

        if (JsonHelper.hasKey(json, JSON_EXPIRE_DATE)) {
            setExpireDate(JsonHelper.parseDate(json, JSON_EXPIRE_DATE)); 
        }

        if (JsonHelper.hasKey(json, JSON_REDEEMED_BY)) {
            setRedeemedBy(JsonHelper.parseString(json, JSON_REDEEMED_BY)); 
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID)); 
        }

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID)); 
        }

        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION)); 
        }
    }

    /**
     * fK_PurchaseType_Id, couponCode, expireDate, id and friendlyId are written every time, even
     * when one of the reference fields is null. redeemDate, redeemedBy and version are skipped
     * when null.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(JSON_F_K__PURCHASE_TYPE__ID, JsonHelper.format(this.fK_PurchaseType_Id));

        json.put(JSON_COUPON_CODE, JsonHelper.format(this.couponCode));

        // For a coupon whose redeemDate and redeemedBy are both null, the resulting object has no
        // redeemDate key and no redeemedBy key, instead of holding null values.
        if (this.redeemDate != null) {
            json.put(JSON_REDEEM_DATE, JsonHelper.format(this.redeemDate));
        }

        json.put(JSON_EXPIRE_DATE, JsonHelper.format(this.expireDate));

        if (this.redeemedBy != null) {
            json.put(JSON_REDEEMED_BY, JsonHelper.format(this.redeemedBy));
        }

        json.put(JSON_ID, JsonHelper.format(this.id));

        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));

        if (this.version != null) {
            json.put(JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Keeps list order, one JSON object per model. An empty list gives an empty array, and a null
     * list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<CouponModel> listOfModels) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < listOfModels.size(); i++)
        {
            array.put(listOfModels.get(i).toJson());
        }

        return array;
    }

    /**
     * Each element is parsed through the CouponModel JSONObject constructor. A non-object element
     * makes getJSONObject throw JSONException, and no partial list is returned.
     */
    public static List<CouponModel> fromJsonArray(JSONArray array) throws JSONException {
        List<CouponModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++)
        {
            list.add(new CouponModel(array.getJSONObject(i)));
        }

        return list;
    }

    /**
     * Writes only the base class data; none of the coupon fields are written by this override.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. As both overrides stand,
     * that means only what the base class reads.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }

}
