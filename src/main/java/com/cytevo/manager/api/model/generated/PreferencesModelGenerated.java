/*
 * Maps a preferences record between JSON, Java fields and an Android Parcel, on top of ModelBase.
 * fromJson copies each known key into its field through JsonHelper, and toJson builds a new
 * JSONObject from the fields, leaving out some keys whose wrapper field is null. setDefaultValues
 * supplies starting values that fromJson then overwrites only for the keys present in the input.
 * The two static helpers apply the single-object conversions to every element of a list or array.
 * The Parcel overrides only delegate to ModelBase and add nothing from this class.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so instances come from a concrete subclass; fromJsonArray builds
 * com.cytevo.manager.api.model.PreferencesModel through its JSONObject constructor.
 */
public abstract class PreferencesModelGenerated extends ModelBase {

    /**
     * These strings are the exact JSON field names that fromJson reads and toJson writes. Changing
     * one changes the wire format in both directions at once.
     */
    protected static final String JSON_F_K__PRICES_PROVIDER__ID = "fK_PricesProvider_Id";
    protected static final String JSON_F_K__PRICE_FIELD__ID = "fK_PriceField_Id";
    protected static final String JSON_F_K__BUY_LIST_PROVIDER__ID = "fK_BuyListProvider_Id";
    protected static final String JSON_F_K__STORE_INTEGRATION_PROVIDER__ID = "fK_StoreIntegrationProvider_Id";
    protected static final String JSON_APP_LANGUAGE = "appLanguage";
    protected static final String JSON_CARD_LANGUAGE = "cardLanguage";
    protected static final String JSON_TRADE_LIST_ACCESS = "tradeListAccess";
    protected static final String JSON_EMAIL_REPORT_FREQUENCY = "emailReportFrequency";
    protected static final String JSON_ALERTS_NOTIFICATION_BIT_MASK = "alertsNotificationBitMask";
    protected static final String JSON_ARTICLES_NOTIFICATION_BIT_MASK = "articlesNotificationBitMask";
    protected static final String JSON_CARD_DB_CHANGES_NOTIFICATION_BIT_MASK = "cardDBChangesNotificationBitMask";
    protected static final String JSON_SPOILERS_NOTIFICATION_BIT_MASK = "spoilersNotificationBitMask";
    protected static final String JSON_TRADER_PRO_NOTIFICATION_BIT_MASK = "traderProNotificationBitMask";
    protected static final String JSON_STORE_SELL_REPORT_NOTIFICATION_BIT_MASK = "storeSellReportNotificationBitMask";
    protected static final String JSON_NEXT_SYNC_TYPE = "nextSyncType";
    protected static final String JSON_UPDATED_AT = "updatedAt";
    protected static final String JSON_DELETED = "deleted";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_OWNER = "owner";
    protected static final String JSON_VERSION = "version";

    /**
     * The four references are Long wrappers, so null is a valid state. fromJson can set null
     * through parseNullableLong, and toJson leaves the key out while the field is null.
     */
    protected Long fK_PricesProvider_Id;
    protected Long fK_PriceField_Id;
    protected Long fK_BuyListProvider_Id;
    protected Long fK_StoreIntegrationProvider_Id;
    protected String appLanguage;
    protected String cardLanguage;
    protected com.cytevo.manager.api.enumeration.AccessEnumServiceEnum tradeListAccess;
    protected com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum emailReportFrequency;
    /**
     * The six masks are primitive int, so they can never be null. toJson writes all of them on
     * every call, and fromJson reads them with parseInt rather than a nullable parser.
     */
    protected int alertsNotificationBitMask;
    protected int articlesNotificationBitMask;
    protected int cardDBChangesNotificationBitMask;
    protected int spoilersNotificationBitMask;
    protected int traderProNotificationBitMask;
    protected int storeSellReportNotificationBitMask;
    protected com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum nextSyncType;
    /**
     * Nullable Integer: it stays null until JSON supplies it, and toJson writes it only when it is
     * non-null.
     */
    protected Integer updatedAt;
    protected boolean deleted;
    protected String friendlyId;
    /**
     * Read whenever the key is present, but written by toJson only when non-null, so a null
     * version produces no "version" key.
     */
    protected String version;

    public PreferencesModelGenerated() {
        super();
    }

    public PreferencesModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public PreferencesModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        this.setAppLanguage("en");
        this.setCardLanguage("en");
        this.setTradeListAccess(com.cytevo.manager.api.enumeration.AccessEnumServiceEnum.PrivateAccess);
        this.setEmailReportFrequency(com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum.Monthly);
        // Each mask starts at 3, binary 11, which sets the two lowest bits and clears all others.
        // All six masks share this starting value.
        this.setAlertsNotificationBitMask(3);
        this.setArticlesNotificationBitMask(3);
        this.setCardDBChangesNotificationBitMask(3);
        this.setSpoilersNotificationBitMask(3);
        this.setTraderProNotificationBitMask(3);
        this.setStoreSellReportNotificationBitMask(3);
        // The four reference ids and updatedAt get no default here, so they stay null unless JSON
        // fills them.
        this.setNextSyncType(com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum.FullSync);
        this.setDeleted(false);
    }

    public Long getFK_PricesProvider_Id() {
        return this.fK_PricesProvider_Id;
    }

    public void setFK_PricesProvider_Id(Long fK_PricesProvider_Id) {
        this.fK_PricesProvider_Id = fK_PricesProvider_Id;
    }

    public Long getFK_PriceField_Id() {
        return this.fK_PriceField_Id;
    }

    public void setFK_PriceField_Id(Long fK_PriceField_Id) {
        this.fK_PriceField_Id = fK_PriceField_Id;
    }

    public Long getFK_BuyListProvider_Id() {
        return this.fK_BuyListProvider_Id;
    }

    public void setFK_BuyListProvider_Id(Long fK_BuyListProvider_Id) {
        this.fK_BuyListProvider_Id = fK_BuyListProvider_Id;
    }

    public Long getFK_StoreIntegrationProvider_Id() {
        return this.fK_StoreIntegrationProvider_Id;
    }

    public void setFK_StoreIntegrationProvider_Id(Long fK_StoreIntegrationProvider_Id) {
        this.fK_StoreIntegrationProvider_Id = fK_StoreIntegrationProvider_Id;
    }

    public String getAppLanguage() {
        return this.appLanguage;
    }

    public void setAppLanguage(String appLanguage) {
        this.appLanguage = appLanguage;
    }

    public String getCardLanguage() {
        return this.cardLanguage;
    }

    public void setCardLanguage(String cardLanguage) {
        this.cardLanguage = cardLanguage;
    }

    public com.cytevo.manager.api.enumeration.AccessEnumServiceEnum getTradeListAccess() {
        return this.tradeListAccess;
    }

    public void setTradeListAccess(com.cytevo.manager.api.enumeration.AccessEnumServiceEnum tradeListAccess) {
        this.tradeListAccess = tradeListAccess;
    }

    public com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum getEmailReportFrequency() {
        return this.emailReportFrequency;
    }

    public void setEmailReportFrequency(com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum emailReportFrequency) {
        this.emailReportFrequency = emailReportFrequency;
    }

    public int getAlertsNotificationBitMask() {
        return this.alertsNotificationBitMask;
    }

    public void setAlertsNotificationBitMask(int alertsNotificationBitMask) {
        this.alertsNotificationBitMask = alertsNotificationBitMask;
    }

    public int getArticlesNotificationBitMask() {
        return this.articlesNotificationBitMask;
    }

    public void setArticlesNotificationBitMask(int articlesNotificationBitMask) {
        this.articlesNotificationBitMask = articlesNotificationBitMask;
    }

    public int getCardDBChangesNotificationBitMask() {
        return this.cardDBChangesNotificationBitMask;
    }

    public void setCardDBChangesNotificationBitMask(int cardDBChangesNotificationBitMask) {
        this.cardDBChangesNotificationBitMask = cardDBChangesNotificationBitMask;
    }

    public int getSpoilersNotificationBitMask() {
        return this.spoilersNotificationBitMask;
    }

    public void setSpoilersNotificationBitMask(int spoilersNotificationBitMask) {
        this.spoilersNotificationBitMask = spoilersNotificationBitMask;
    }

    public int getTraderProNotificationBitMask() {
        return this.traderProNotificationBitMask;
    }

    public void setTraderProNotificationBitMask(int traderProNotificationBitMask) {
        this.traderProNotificationBitMask = traderProNotificationBitMask;
    }

    public int getStoreSellReportNotificationBitMask() {
        return this.storeSellReportNotificationBitMask;
    }

    public void setStoreSellReportNotificationBitMask(int storeSellReportNotificationBitMask) {
        this.storeSellReportNotificationBitMask = storeSellReportNotificationBitMask;
    }

    public com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum getNextSyncType() {
        return this.nextSyncType;
    }

    public void setNextSyncType(com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum nextSyncType) {
        this.nextSyncType = nextSyncType;
    }

    public Integer getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getFriendlyId() {
        return this.friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_F_K__PRICES_PROVIDER__ID)) {
            // parseNullableLong lets a key that is present with a null value clear the reference
            // to null. The other three references are handled the same way.
            this.setFK_PricesProvider_Id(JsonHelper.parseNullableLong(json, PreferencesModelGenerated.JSON_F_K__PRICES_PROVIDER__ID));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_F_K__PRICE_FIELD__ID)) {
            this.setFK_PriceField_Id(JsonHelper.parseNullableLong(json, PreferencesModelGenerated.JSON_F_K__PRICE_FIELD__ID));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_F_K__BUY_LIST_PROVIDER__ID)) {
            this.setFK_BuyListProvider_Id(JsonHelper.parseNullableLong(json, PreferencesModelGenerated.JSON_F_K__BUY_LIST_PROVIDER__ID));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_F_K__STORE_INTEGRATION_PROVIDER__ID)) {
            this.setFK_StoreIntegrationProvider_Id(JsonHelper.parseNullableLong(json, PreferencesModelGenerated.JSON_F_K__STORE_INTEGRATION_PROVIDER__ID));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_APP_LANGUAGE)) {
            this.setAppLanguage(JsonHelper.parseString(json, PreferencesModelGenerated.JSON_APP_LANGUAGE));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_CARD_LANGUAGE)) {
            this.setCardLanguage(JsonHelper.parseString(json, PreferencesModelGenerated.JSON_CARD_LANGUAGE));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_TRADE_LIST_ACCESS)) {
            // The enum fields go through parseEnum with the target enum class, which turns the
            // JSON value into an AccessEnumServiceEnum constant.
            this.setTradeListAccess(JsonHelper.parseEnum(json, PreferencesModelGenerated.JSON_TRADE_LIST_ACCESS, com.cytevo.manager.api.enumeration.AccessEnumServiceEnum.class));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_EMAIL_REPORT_FREQUENCY)) {
            this.setEmailReportFrequency(JsonHelper.parseEnum(json, PreferencesModelGenerated.JSON_EMAIL_REPORT_FREQUENCY, com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum.class));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_ALERTS_NOTIFICATION_BIT_MASK)) {
            // parseInt feeds a primitive field, so these keys are read as non-null integers.
            this.setAlertsNotificationBitMask(JsonHelper.parseInt(json, PreferencesModelGenerated.JSON_ALERTS_NOTIFICATION_BIT_MASK));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_ARTICLES_NOTIFICATION_BIT_MASK)) {
            this.setArticlesNotificationBitMask(JsonHelper.parseInt(json, PreferencesModelGenerated.JSON_ARTICLES_NOTIFICATION_BIT_MASK));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_CARD_DB_CHANGES_NOTIFICATION_BIT_MASK)) {
            this.setCardDBChangesNotificationBitMask(JsonHelper.parseInt(json, PreferencesModelGenerated.JSON_CARD_DB_CHANGES_NOTIFICATION_BIT_MASK));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_SPOILERS_NOTIFICATION_BIT_MASK)) {
            this.setSpoilersNotificationBitMask(JsonHelper.parseInt(json, PreferencesModelGenerated.JSON_SPOILERS_NOTIFICATION_BIT_MASK));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_TRADER_PRO_NOTIFICATION_BIT_MASK)) {
            this.setTraderProNotificationBitMask(JsonHelper.parseInt(json, PreferencesModelGenerated.JSON_TRADER_PRO_NOTIFICATION_BIT_MASK));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_STORE_SELL_REPORT_NOTIFICATION_BIT_MASK)) {
            this.setStoreSellReportNotificationBitMask(JsonHelper.parseInt(json, PreferencesModelGenerated.JSON_STORE_SELL_REPORT_NOTIFICATION_BIT_MASK));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_NEXT_SYNC_TYPE)) {
            this.setNextSyncType(JsonHelper.parseEnum(json, PreferencesModelGenerated.JSON_NEXT_SYNC_TYPE, com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum.class));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_UPDATED_AT)) {
            // updatedAt uses parseNullableInt, which matches its Integer field.
            this.setUpdatedAt(JsonHelper.parseNullableInt(json, PreferencesModelGenerated.JSON_UPDATED_AT));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_DELETED)) {
            // deleted is a primitive boolean, read with parseBoolean.
            this.setDeleted(JsonHelper.parseBoolean(json, PreferencesModelGenerated.JSON_DELETED));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_FRIENDLY_ID)) {
            this.setFriendlyId(JsonHelper.parseString(json, PreferencesModelGenerated.JSON_FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(json, PreferencesModelGenerated.JSON_VERSION)) {
            this.setVersion(JsonHelper.parseString(json, PreferencesModelGenerated.JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // The null check must come before longValue(), because unboxing a null Long throws
        // NullPointerException. The same check also decides whether the key appears in the output
        // at all.
        if (this.fK_PricesProvider_Id != null) {
            json.put(PreferencesModelGenerated.JSON_F_K__PRICES_PROVIDER__ID, JsonHelper.format(this.fK_PricesProvider_Id.longValue()));
        }

        if (this.fK_PriceField_Id != null) {
            json.put(PreferencesModelGenerated.JSON_F_K__PRICE_FIELD__ID, JsonHelper.format(this.fK_PriceField_Id.longValue()));
        }

        if (this.fK_BuyListProvider_Id != null) {
            json.put(PreferencesModelGenerated.JSON_F_K__BUY_LIST_PROVIDER__ID, JsonHelper.format(this.fK_BuyListProvider_Id.longValue()));
        }

        if (this.fK_StoreIntegrationProvider_Id != null) {
            json.put(PreferencesModelGenerated.JSON_F_K__STORE_INTEGRATION_PROVIDER__ID, JsonHelper.format(this.fK_StoreIntegrationProvider_Id.longValue()));
        }

        // These keys are put whatever the field holds, so the strings and enums are handed to
        // JsonHelper.format even when they are null.
        json.put(PreferencesModelGenerated.JSON_APP_LANGUAGE, JsonHelper.format(this.appLanguage));
        json.put(PreferencesModelGenerated.JSON_CARD_LANGUAGE, JsonHelper.format(this.cardLanguage));
        json.put(PreferencesModelGenerated.JSON_TRADE_LIST_ACCESS, JsonHelper.format(this.tradeListAccess));
        json.put(PreferencesModelGenerated.JSON_EMAIL_REPORT_FREQUENCY, JsonHelper.format(this.emailReportFrequency));
        json.put(PreferencesModelGenerated.JSON_ALERTS_NOTIFICATION_BIT_MASK, JsonHelper.format(this.alertsNotificationBitMask));
        json.put(PreferencesModelGenerated.JSON_ARTICLES_NOTIFICATION_BIT_MASK, JsonHelper.format(this.articlesNotificationBitMask));
        json.put(PreferencesModelGenerated.JSON_CARD_DB_CHANGES_NOTIFICATION_BIT_MASK, JsonHelper.format(this.cardDBChangesNotificationBitMask));
        json.put(PreferencesModelGenerated.JSON_SPOILERS_NOTIFICATION_BIT_MASK, JsonHelper.format(this.spoilersNotificationBitMask));
        json.put(PreferencesModelGenerated.JSON_TRADER_PRO_NOTIFICATION_BIT_MASK, JsonHelper.format(this.traderProNotificationBitMask));
        json.put(PreferencesModelGenerated.JSON_STORE_SELL_REPORT_NOTIFICATION_BIT_MASK, JsonHelper.format(this.storeSellReportNotificationBitMask));
        json.put(PreferencesModelGenerated.JSON_NEXT_SYNC_TYPE, JsonHelper.format(this.nextSyncType));

        // updatedAt follows the same rule as the references: it is unboxed and written only when
        // non-null.
        if (this.updatedAt != null) {
            json.put(PreferencesModelGenerated.JSON_UPDATED_AT, JsonHelper.format(this.updatedAt.intValue()));
        }

        // deleted and friendlyId are always written; deleted, being primitive, is always true or
        // false.
        json.put(PreferencesModelGenerated.JSON_DELETED, JsonHelper.format(this.deleted));
        json.put(PreferencesModelGenerated.JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));

        // version is left out entirely while null.
        if (this.version != null) {
            json.put(PreferencesModelGenerated.JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Calls toJson on each element in list order, so index i in the array matches index i in the
     * list. An empty list gives an empty array, and a null list throws NullPointerException at
     * list.size(). A JSONException from any element stops the loop and the partial array is
     * discarded.
     */
    public static JSONArray toJsonArray(List<com.cytevo.manager.api.model.PreferencesModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i).toJson());
        }
        return array;
    }

    /**
     * Builds one PreferencesModel for each array element, in order. org.json's getJSONObject
     * throws JSONException when an element is not an object, and no list is returned in that case.
     * An empty array gives an empty ArrayList.
     */
    public static List<com.cytevo.manager.api.model.PreferencesModel> fromJsonArray(JSONArray array) throws JSONException {
        List<com.cytevo.manager.api.model.PreferencesModel> list = new ArrayList<com.cytevo.manager.api.model.PreferencesModel>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new com.cytevo.manager.api.model.PreferencesModel(array.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

}
