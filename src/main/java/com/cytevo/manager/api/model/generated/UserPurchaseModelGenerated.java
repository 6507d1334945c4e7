/*
 * Holds one user purchase record and converts it to and from JSON. fromJson copies each field only
 * when its key is present, so whatever a field already holds stays when the key is missing. toJson
 * writes most fields only when they are non-null, but always writes store, activeStatus, id and
 * friendlyId. The two static helpers apply these per-object conversions across a JSONArray,
 * building UserPurchaseModel instances on the way in. Parcel reading and writing defer to
 * ModelBase without adding the fields declared here.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.BillingActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.enumeration.PurchaseStoreServiceEnum;
import com.cytevo.manager.api.enumeration.PurchaseTypeEnumServiceEnum;
import com.cytevo.manager.api.enumeration.SubscriptionPaymentStatusServiceEnum;
import com.cytevo.manager.api.model.UserPurchaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so callers work with the subclass UserPurchaseModel, which fromJsonArray instantiates
 * through its JSONObject constructor. Every field is protected and reached through a plain
 * getter/setter pair, and the JSON key for each one is a constant further down.
 */
public abstract class UserPurchaseModelGenerated extends ModelBase {

    public UserPurchaseModelGenerated() {}
    /**
     * Hands the JSON straight to ModelBase. Whether and when fromJson and setDefaultValues run for
     * this object is decided there, not in this class.
     */
    public UserPurchaseModelGenerated(JSONObject json) throws JSONException { super(json); }
    /**
     * Passes the Parcel to ModelBase. The Parcel must have been written by writeToParcel below,
     * which also only delegates to ModelBase.
     */
    public UserPurchaseModelGenerated(Parcel in){ super(in); }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
        this.setStore(PurchaseStoreServiceEnum.CyteVo);
        this.setActiveStatus(BillingActiveStatusEnumServiceEnum.Inactive);
        this.setStatus(SubscriptionPaymentStatusServiceEnum.PaymentPending);
    }

    protected String productId;
    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    protected PurchaseStoreServiceEnum store;
    public PurchaseStoreServiceEnum getStore() {
        return this.store;
    }

    public void setStore(PurchaseStoreServiceEnum store) {
        this.store = store;
    }

    protected String receipt;
    public String getReceipt() {
        return this.receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    /**
     * Kept as a String, unlike startDate, endDate, lastRenewal and purchaseDate, which are Dates
     * parsed with parseDate. No date conversion is applied to it in either direction.
     */
    protected String purchaseTime;
    public String getPurchaseTime() {
        return this.purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    /**
     * A boxed Integer, so null means "not set". toJson leaves the key out in that case instead of
     * writing a number.
     */
    protected Integer purchaseState;
    public Integer getPurchaseState() {
        return this.purchaseState;
    }

    public void setPurchaseState(Integer purchaseState) {
        this.purchaseState = purchaseState;
    }

    protected String couponCode;
    public String getCouponCode() {
        return this.couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    protected PurchaseTypeEnumServiceEnum purchaseType;
    public PurchaseTypeEnumServiceEnum getPurchaseType() {
        return this.purchaseType;
    }

    public void setPurchaseType(PurchaseTypeEnumServiceEnum purchaseType) {
        this.purchaseType = purchaseType;
    }

    protected String productDescription;
    public String getProductDescription() {
        return this.productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    protected BillingActiveStatusEnumServiceEnum activeStatus;
    public BillingActiveStatusEnumServiceEnum getActiveStatus() {
        return this.activeStatus;
    }

    public void setActiveStatus(BillingActiveStatusEnumServiceEnum activeStatus) {
        this.activeStatus = activeStatus;
    }

    protected SubscriptionPaymentStatusServiceEnum status;
    public SubscriptionPaymentStatusServiceEnum getStatus() {
        return this.status;
    }

    public void setStatus(SubscriptionPaymentStatusServiceEnum status) {
        this.status = status;
    }

    /**
     * Serialized under the key "purchaseToken", not "token". See JSON_TOKEN, so JSON producers
     * must use that name.
     */
    protected String token;
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Nullable like purchaseState. toJson unboxes it only after its null check.
     */
    protected Integer quantity;
    public Integer getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    protected String originalTransactionId;
    public String getOriginalTransactionId() {
        return this.originalTransactionId;
    }

    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }

    protected String transactionId;
    public String getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    protected Date startDate;
    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    protected Date endDate;
    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    protected Date lastRenewal;
    public Date getLastRenewal() {
        return this.lastRenewal;
    }

    public void setLastRenewal(Date lastRenewal) {
        this.lastRenewal = lastRenewal;
    }

    protected String orderId;
    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * A Boolean rather than boolean, so there are three states. Null omits the key on output, and
     * true or false is written through booleanValue().
     */
    protected Boolean autoRenewing;
    public Boolean getAutoRenewing() {
        return this.autoRenewing;
    }

    public void setAutoRenewing(Boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    protected String countryCode;
    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    protected Date purchaseDate;
    public Date getPurchaseDate() {
        return this.purchaseDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    protected Boolean trialPeriod;
    public Boolean getTrialPeriod() {
        return this.trialPeriod;
    }

    public void setTrialPeriod(Boolean trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

    protected String packageName;
    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * A primitive, so it can never be null. It reads 0 until set and is written by toJson every
     * time, 0 included.
     */
    protected long id;
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Unlike most String fields, toJson puts this one without a null check. What ends up in the
     * JSON when it is null therefore depends on JsonHelper.format and JSONObject.put.
     */
    protected String friendlyId;
    public String getFriendlyId() {
        return this.friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    protected String version;
    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Each key here must match the server's field name exactly. Renaming a constant's value
     * changes both parsing and output for that field. JSON_TOKEN is the one whose text differs
     * from its field name.
     */
    protected static final String JSON_PRODUCT_ID = "productId";
    protected static final String JSON_STORE = "store";
    protected static final String JSON_RECEIPT = "receipt";
    protected static final String JSON_PURCHASE_TIME = "purchaseTime";
    protected static final String JSON_PURCHASE_STATE = "purchaseState";
    protected static final String JSON_COUPON_CODE = "couponCode";
    protected static final String JSON_PURCHASE_TYPE = "purchaseType";
    protected static final String JSON_PRODUCT_DESCRIPTION = "productDescription";
    protected static final String JSON_ACTIVE_STATUS = "activeStatus";
    protected static final String JSON_STATUS = "status";
    protected static final String JSON_TOKEN = "purchaseToken";
    protected static final String JSON_QUANTITY = "quantity";
    protected static final String JSON_ORIGINAL_TRANSACTION_ID = "originalTransactionId";
    protected static final String JSON_TRANSACTION_ID = "transactionId";
    protected static final String JSON_START_DATE = "startDate";
    protected static final String JSON_END_DATE = "endDate";
    protected static final String JSON_LAST_RENEWAL = "lastRenewal";
    protected static final String JSON_ORDER_ID = "orderId";
    protected static final String JSON_AUTO_RENEWING = "autoRenewing";
    protected static final String JSON_COUNTRY_CODE = "countryCode";
    protected static final String JSON_PURCHASE_DATE = "purchaseDate";
    protected static final String JSON_TRIAL_PERIOD = "trialPeriod";
    protected static final String JSON_PACKAGE_NAME = "packageName";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";
    protected static final String JSON_OWNER = "owner";


    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_PRODUCT_ID)) {this.setProductId(JsonHelper.parseString(json, JSON_PRODUCT_ID));}
        // parseEnum maps the JSON value to the named enum class. Any failure it raises, such as a
        // JSONException, stops the method, and fields already set above keep their new values.
        if (JsonHelper.hasKey(json, JSON_STORE)) {this.setStore(JsonHelper.parseEnum(json, JSON_STORE, PurchaseStoreServiceEnum.class));}
        if (JsonHelper.hasKey(json, JSON_RECEIPT)) {this.setReceipt(JsonHelper.parseString(json, JSON_RECEIPT));}
        if (JsonHelper.hasKey(json, JSON_PURCHASE_TIME)) {this.setPurchaseTime(JsonHelper.parseString(json, JSON_PURCHASE_TIME));}
        // The result goes into an Integer field, so a null from parseNullableInt is stored as null
        // rather than failing on unboxing.
        if (JsonHelper.hasKey(json, JSON_PURCHASE_STATE)) {this.setPurchaseState(JsonHelper.parseNullableInt(json, JSON_PURCHASE_STATE));}
        if (JsonHelper.hasKey(json, JSON_COUPON_CODE)) {this.setCouponCode(JsonHelper.parseString(json, JSON_COUPON_CODE));}
        if (JsonHelper.hasKey(json, JSON_PURCHASE_TYPE)) {this.setPurchaseType(JsonHelper.parseEnum(json, JSON_PURCHASE_TYPE, PurchaseTypeEnumServiceEnum.class));}
        if (JsonHelper.hasKey(json, JSON_PRODUCT_DESCRIPTION)) {this.setProductDescription(JsonHelper.parseString(json, JSON_PRODUCT_DESCRIPTION));}
        if (JsonHelper.hasKey(json, JSON_ACTIVE_STATUS)) {this.setActiveStatus(JsonHelper.parseEnum(json, JSON_ACTIVE_STATUS, BillingActiveStatusEnumServiceEnum.class));}
        if (JsonHelper.hasKey(json, JSON_STATUS)) {this.setStatus(JsonHelper.parseEnum(json, JSON_STATUS, SubscriptionPaymentStatusServiceEnum.class));}
        if (JsonHelper.hasKey(json, JSON_TOKEN)) {this.setToken(JsonHelper.parseString(json, JSON_TOKEN));}
        if (JsonHelper.hasKey(json, JSON_QUANTITY)) {this.setQuantity(JsonHelper.parseNullableInt(json, JSON_QUANTITY));}
        if (JsonHelper.hasKey(json, JSON_ORIGINAL_TRANSACTION_ID)) {this.setOriginalTransactionId(JsonHelper.parseString(json, JSON_ORIGINAL_TRANSACTION_ID));}
        if (JsonHelper.hasKey(json, JSON_TRANSACTION_ID)) {this.setTransactionId(JsonHelper.parseString(json, JSON_TRANSACTION_ID));}
        if (JsonHelper.hasKey(json, JSON_START_DATE)) {this.setStartDate(JsonHelper.parseDate(json, JSON_START_DATE));}
        if (JsonHelper.hasKey(json, JSON_END_DATE)) {this.setEndDate(JsonHelper.parseDate(json, JSON_END_DATE));}
        if (JsonHelper.hasKey(json, JSON_LAST_RENEWAL)) {this.setLastRenewal(JsonHelper.parseDate(json, JSON_LAST_RENEWAL));}
        if (JsonHelper.hasKey(json, JSON_ORDER_ID)) {this.setOrderId(JsonHelper.parseString(json, JSON_ORDER_ID));}
        // Uses the nullable Boolean parser to match the boxed autoRenewing field. trialPeriod
        // below does the same.
        if (JsonHelper.hasKey(json, JSON_AUTO_RENEWING)) {this.setAutoRenewing(JsonHelper.parseNullableBoolean(json, JSON_AUTO_RENEWING));}
        if (JsonHelper.hasKey(json, JSON_COUNTRY_CODE)) {this.setCountryCode(JsonHelper.parseString(json, JSON_COUNTRY_CODE));}
        if (JsonHelper.hasKey(json, JSON_PURCHASE_DATE)) {this.setPurchaseDate(JsonHelper.parseDate(json, JSON_PURCHASE_DATE));}
        if (JsonHelper.hasKey(json, JSON_TRIAL_PERIOD)) {this.setTrialPeriod(JsonHelper.parseNullableBoolean(json, JSON_TRIAL_PERIOD));}
        if (JsonHelper.hasKey(json, JSON_PACKAGE_NAME)) {this.setPackageName(JsonHelper.parseString(json, JSON_PACKAGE_NAME));}
        // parseLong feeds the primitive id. Unlike the nullable parsers used for Integer and
        // Boolean fields, the result has no null state.
        if (JsonHelper.hasKey(json, JSON_ID)) {this.setId(JsonHelper.parseLong(json, JSON_ID));}
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {this.setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));}
        if (JsonHelper.hasKey(json, JSON_VERSION)) {this.setVersion(JsonHelper.parseString(json, JSON_VERSION));}
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if(this.productId != null) {json.put(JSON_PRODUCT_ID, JsonHelper.format(this.productId));}
        // Written unconditionally. After setDefaultValues this holds CyteVo unless it was set to
        // null.
        json.put(JSON_STORE, JsonHelper.format(this.store));
        if(this.receipt != null) {json.put(JSON_RECEIPT, JsonHelper.format(this.receipt));}
        if(this.purchaseTime != null) {json.put(JSON_PURCHASE_TIME, JsonHelper.format(this.purchaseTime));}
        // The null check is what makes intValue() safe here. Without it, an unset purchaseState
        // would throw NullPointerException.
        if(this.purchaseState != null) {json.put(JSON_PURCHASE_STATE, JsonHelper.format(this.purchaseState.intValue()));}
        if(this.couponCode != null) {json.put(JSON_COUPON_CODE, JsonHelper.format(this.couponCode));}
        if(this.purchaseType != null) {json.put(JSON_PURCHASE_TYPE, JsonHelper.format(this.purchaseType));}
        if(this.productDescription != null) {json.put(JSON_PRODUCT_DESCRIPTION, JsonHelper.format(this.productDescription));}
        // Written with no null check, like store above. It holds Inactive after setDefaultValues
        // unless it was changed.
        json.put(JSON_ACTIVE_STATUS, JsonHelper.format(this.activeStatus));
        // Guarded even though setDefaultValues gives it PaymentPending, so it is left out only if
        // it was explicitly set to null.
        if(this.status != null) {json.put(JSON_STATUS, JsonHelper.format(this.status));}
        if(this.token != null) {json.put(JSON_TOKEN, JsonHelper.format(this.token));}
        if(this.quantity != null) {json.put(JSON_QUANTITY, JsonHelper.format(this.quantity.intValue()));}
        if(this.originalTransactionId != null) {json.put(JSON_ORIGINAL_TRANSACTION_ID, JsonHelper.format(this.originalTransactionId));}
        if(this.transactionId != null) {json.put(JSON_TRANSACTION_ID, JsonHelper.format(this.transactionId));}
        // Dates pass through JsonHelper.format, which pairs with the parseDate used for the same
        // key in fromJson.
        if(this.startDate != null) {json.put(JSON_START_DATE, JsonHelper.format(this.startDate));}
        if(this.endDate != null) {json.put(JSON_END_DATE, JsonHelper.format(this.endDate));}
        if(this.lastRenewal != null) {json.put(JSON_LAST_RENEWAL, JsonHelper.format(this.lastRenewal));}
        if(this.orderId != null) {json.put(JSON_ORDER_ID, JsonHelper.format(this.orderId));}
        if(this.autoRenewing != null) {json.put(JSON_AUTO_RENEWING, JsonHelper.format(this.autoRenewing.booleanValue()));}
        if(this.countryCode != null) {json.put(JSON_COUNTRY_CODE, JsonHelper.format(this.countryCode));}
        if(this.purchaseDate != null) {json.put(JSON_PURCHASE_DATE, JsonHelper.format(this.purchaseDate));}
        if(this.trialPeriod != null) {json.put(JSON_TRIAL_PERIOD, JsonHelper.format(this.trialPeriod.booleanValue()));}
        if(this.packageName != null) {json.put(JSON_PACKAGE_NAME, JsonHelper.format(this.packageName));}
        // Always present in the output because id is a primitive long. An object that was never
        // assigned an id sends 0.
        json.put(JSON_ID, JsonHelper.format(this.id));
        // Written without the null guard the other Strings have. See the note on the friendlyId
        // field.
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
        if(this.version != null) {json.put(JSON_VERSION, JsonHelper.format(this.version));}
        return json;
    }

    /**
     * Keeps list order: element i of the list becomes entry i of the array. An empty list gives an
     * empty array. The list must not be null and must hold no null entries, since size() and
     * toJson() are called on them. A JSONException from any element aborts the whole conversion.
     */
    public static JSONArray toJsonArray(List<UserPurchaseModel> list) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            json.put(list.get(i).toJson());
        }
        return json;
    }

    /**
     * Each entry must be a JSON object. getJSONObject throws JSONException for any other entry,
     * and no partial list is returned then. Each object becomes a new UserPurchaseModel, so what
     * is read depends on how that constructor and ModelBase handle JSON. An empty array gives an
     * empty ArrayList.
     */
    public static List<UserPurchaseModel> fromJsonArray(JSONArray json) throws JSONException {
        List<UserPurchaseModel> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            list.add(new UserPurchaseModel(json.getJSONObject(i)));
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
