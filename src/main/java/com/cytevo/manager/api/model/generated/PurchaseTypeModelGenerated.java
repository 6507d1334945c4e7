/*
 * Describes one purchase type: its name, description, service type and optional duration in
 * months, three slot counts, seven feature flags, ids and version, plus a nested list of platform
 * entries. fromJson reads each field only when its key is present. The nested array is the
 * exception to field-by-field copying: it is rebuilt from scratch into PurchaseTypePlatformModel
 * objects and replaces the whole list. toJson writes the list as an array of each entry's own
 * toJson. Boxed or reference fields are mostly skipped when null, while the primitive counts and
 * flags are put on every call. setDefaultValues gives type the value Subscription before any JSON
 * is applied.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.PurchaseTypeEnumServiceEnum;
import com.cytevo.manager.api.model.PurchaseTypeModel;
import com.cytevo.manager.api.model.PurchaseTypePlatformModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data: Purchase Type
 */
public abstract class PurchaseTypeModelGenerated extends ModelBase {

    /**
     * These keys are shared by fromJson and toJson, so editing one renames the key in both
     * directions.
     */
    protected static final String JSON_PLATFORM_SPECIFICS = "platformSpecifics";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_TYPE = "type";
    protected static final String JSON_DURATION_MONTHS = "durationMonths";
    protected static final String JSON_CARD_SLOTS = "cardSlots";
    protected static final String JSON_ALERT_SLOTS = "alertSlots";
    protected static final String JSON_SALE_SLOTS = "saleSlots";
    protected static final String JSON_PRICE_HISTORY_CHARTS = "priceHistoryCharts";
    protected static final String JSON_FOLDER_PRICE_CHARTS = "folderPriceCharts";
    protected static final String JSON_DECK_HELPER = "deckHelper";
    protected static final String JSON_ACCESS_BUYLIST = "accessBuylist";
    protected static final String JSON_TRADER_PRO = "traderPro";
    protected static final String JSON_STORES_INTEGRATION = "storesIntegration";
    protected static final String JSON_PREMIUM_SUPPORT = "premiumSupport";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    /**
     * Stored by reference: setPlatformSpecifics keeps the caller's list and the getter returns
     * that same list, so changes made through either are seen by the model and by the next toJson.
     */
    protected List<PurchaseTypePlatformModel> platformSpecifics;
    protected String name;
    protected String description;
    /**
     * Set to Subscription by setDefaultValues, and toJson puts it without a null check.
     */
    protected PurchaseTypeEnumServiceEnum type;
    /**
     * Boxed, unlike the counts below, so it can be null; toJson leaves the key out for null and
     * unboxes the value otherwise.
     */
    protected Integer durationMonths;
    /**
     * The counts and flags are primitives, so they hold 0 or false until set, and toJson puts all
     * ten of them on every call.
     */
    protected int cardSlots;
    protected int alertSlots;
    protected int saleSlots;
    protected boolean priceHistoryCharts;
    protected boolean folderPriceCharts;
    protected boolean deckHelper;
    protected boolean accessBuylist;
    protected boolean traderPro;
    protected boolean storesIntegration;
    protected boolean premiumSupport;
    protected long id;
    protected String friendlyId;
    protected String version;

    public PurchaseTypeModelGenerated() {
        super();
    }

    public PurchaseTypeModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public PurchaseTypeModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        // super runs first, then type is set, so whenever these defaults are applied type becomes
        // Subscription; fromJson later replaces it only if the object carries a type key.
        super.setDefaultValues();
        this.setType(PurchaseTypeEnumServiceEnum.Subscription);
    }

    public List<PurchaseTypePlatformModel> getPlatformSpecifics() {
        return this.platformSpecifics;
    }

    public void setPlatformSpecifics(List<PurchaseTypePlatformModel> value) {
        this.platformSpecifics = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public PurchaseTypeEnumServiceEnum getType() {
        return this.type;
    }

    public void setType(PurchaseTypeEnumServiceEnum value) {
        this.type = value;
    }

    public Integer getDurationMonths() {
        return this.durationMonths;
    }

    public void setDurationMonths(Integer value) {
        this.durationMonths = value;
    }

    public int getCardSlots() {
        return this.cardSlots;
    }

    public void setCardSlots(int value) {
        this.cardSlots = value;
    }

    public int getAlertSlots() {
        return this.alertSlots;
    }

    public void setAlertSlots(int value) {
        this.alertSlots = value;
    }

    public int getSaleSlots() {
        return this.saleSlots;
    }

    public void setSaleSlots(int value) {
        this.saleSlots = value;
    }

    public boolean getPriceHistoryCharts() {
        return this.priceHistoryCharts;
    }

    public void setPriceHistoryCharts(boolean value) {
        this.priceHistoryCharts = value;
    }

    public boolean getFolderPriceCharts() {
        return this.folderPriceCharts;
    }

    public void setFolderPriceCharts(boolean value) {
        this.folderPriceCharts = value;
    }

    public boolean getDeckHelper() {
        return this.deckHelper;
    }

    public void setDeckHelper(boolean value) {
        this.deckHelper = value;
    }

    public boolean getAccessBuylist() {
        return this.accessBuylist;
    }

    public void setAccessBuylist(boolean value) {
        this.accessBuylist = value;
    }

    public boolean getTraderPro() {
        return this.traderPro;
    }

    public void setTraderPro(boolean value) {
        this.traderPro = value;
    }

    public boolean getStoresIntegration() {
        return this.storesIntegration;
    }

    public void setStoresIntegration(boolean value) {
        this.storesIntegration = value;
    }

    public boolean getPremiumSupport() {
        return this.premiumSupport;
    }

    public void setPremiumSupport(boolean value) {
        this.premiumSupport = value;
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

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // The list is replaced, not merged: when the key is present a new ArrayList is built and
        // set, so any earlier platform entries are dropped.
        if (JsonHelper.hasKey(json, JSON_PLATFORM_SPECIFICS)) {
            // getJSONArray is called directly, so a present value that is not an array throws
            // JSONException; because this key is read first, nothing else has been set by then.
            JSONArray jsonArray = json.getJSONArray(JSON_PLATFORM_SPECIFICS);
            List<PurchaseTypePlatformModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element goes through PurchaseTypePlatformModel's JSONObject constructor in
                // array order; a non-object element throws JSONException and the new list is never
                // set.
                list.add(new PurchaseTypePlatformModel(jsonArray.getJSONObject(i)));
            }
            this.setPlatformSpecifics(list);
        }

        if (JsonHelper.hasKey(json, JSON_NAME))
            this.setName(JsonHelper.parseString(json, JSON_NAME));

        if (JsonHelper.hasKey(json, JSON_DESCRIPTION))
            this.setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));

        // parseEnum maps the stored value onto PurchaseTypeEnumServiceEnum; what it does with an
        // unknown name is decided inside JsonHelper.
        if (JsonHelper.hasKey(json, JSON_TYPE))
            this.setType(JsonHelper.parseEnum(json, JSON_TYPE, PurchaseTypeEnumServiceEnum.class));

        // This is the only numeric field read with parseNullableInt, which matches its boxed
        // Integer type; the three slot counts below use parseInt into primitives.
        if (JsonHelper.hasKey(json, JSON_DURATION_MONTHS))
            this.setDurationMonths(JsonHelper.parseNullableInt(json, JSON_DURATION_MONTHS));

        if (JsonHelper.hasKey(json, JSON_CARD_SLOTS))
            this.setCardSlots(JsonHelper.parseInt(json, JSON_CARD_SLOTS));

        if (JsonHelper.hasKey(json, JSON_ALERT_SLOTS))
            this.setAlertSlots(JsonHelper.parseInt(json, JSON_ALERT_SLOTS));

        if (JsonHelper.hasKey(json, JSON_SALE_SLOTS))
            this.setSaleSlots(JsonHelper.parseInt(json, JSON_SALE_SLOTS));

        // Seven flags follow, each read only when its key is present; an absent flag keeps its
        // earlier value, which is false if it was never set.
        if (JsonHelper.hasKey(json, JSON_PRICE_HISTORY_CHARTS))
            this.setPriceHistoryCharts(JsonHelper.parseBoolean(json, JSON_PRICE_HISTORY_CHARTS));

        if (JsonHelper.hasKey(json, JSON_FOLDER_PRICE_CHARTS))
            this.setFolderPriceCharts(JsonHelper.parseBoolean(json, JSON_FOLDER_PRICE_CHARTS));

        if (JsonHelper.hasKey(json, JSON_DECK_HELPER))
            this.setDeckHelper(JsonHelper.parseBoolean(json, JSON_DECK_HELPER));

        if (JsonHelper.hasKey(json, JSON_ACCESS_BUYLIST))
            this.setAccessBuylist(JsonHelper.parseBoolean(json, JSON_ACCESS_BUYLIST));

        if (JsonHelper.hasKey(json, JSON_TRADER_PRO))
            this.setTraderPro(JsonHelper.parseBoolean(json, JSON_TRADER_PRO));

        if (JsonHelper.hasKey(json, JSON_STORES_INTEGRATION))
            this.setStoresIntegration(JsonHelper.parseBoolean(json, JSON_STORES_INTEGRATION));

        if (JsonHelper.hasKey(json, JSON_PREMIUM_SUPPORT))
            this.setPremiumSupport(JsonHelper.parseBoolean(json, JSON_PREMIUM_SUPPORT));

        if (JsonHelper.hasKey(json, JSON_ID))
            this.setId(JsonHelper.parseLong(json, JSON_ID));

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID))
            this.setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));

        if (JsonHelper.hasKey(json, JSON_VERSION))
            this.setVersion(JsonHelper.parseString(json, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Written as a nested array of each entry's toJson, in list order; a null list adds no
        // key, while a null entry inside the list throws NullPointerException.
        if (this.platformSpecifics != null) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < this.platformSpecifics.size(); i++) {
                jsonArray.put(this.platformSpecifics.get(i).toJson());
            }
            jsonObject.put(JSON_PLATFORM_SPECIFICS, jsonArray);
        }

        // name and description are skipped when null, so an unset text field produces no key at
        // all.
        if (this.name != null)
            jsonObject.put(JSON_NAME, JsonHelper.format(this.name));

        if (this.description != null)
            jsonObject.put(JSON_DESCRIPTION, JsonHelper.format(this.description));

        // type is put even when null; after setDefaultValues it is Subscription unless changed.
        jsonObject.put(JSON_TYPE, JsonHelper.format(this.type));

        // For example, a durationMonths of 12 puts format(12) under durationMonths, while null
        // leaves the key out, and reading that output back keeps whatever duration the target
        // already had.
        if (this.durationMonths != null)
            jsonObject.put(JSON_DURATION_MONTHS, JsonHelper.format(this.durationMonths.intValue()));

        jsonObject.put(JSON_CARD_SLOTS, JsonHelper.format(this.cardSlots));

        jsonObject.put(JSON_ALERT_SLOTS, JsonHelper.format(this.alertSlots));

        jsonObject.put(JSON_SALE_SLOTS, JsonHelper.format(this.saleSlots));

        jsonObject.put(JSON_PRICE_HISTORY_CHARTS, JsonHelper.format(this.priceHistoryCharts));

        jsonObject.put(JSON_FOLDER_PRICE_CHARTS, JsonHelper.format(this.folderPriceCharts));

        jsonObject.put(JSON_DECK_HELPER, JsonHelper.format(this.deckHelper));

        jsonObject.put(JSON_ACCESS_BUYLIST, JsonHelper.format(this.accessBuylist));

        jsonObject.put(JSON_TRADER_PRO, JsonHelper.format(this.traderPro));

        jsonObject.put(JSON_STORES_INTEGRATION, JsonHelper.format(this.storesIntegration));

        jsonObject.put(JSON_PREMIUM_SUPPORT, JsonHelper.format(this.premiumSupport));

        jsonObject.put(JSON_ID, JsonHelper.format(this.id));

        // friendlyId is put even when null, while version below is skipped when null.
        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));

        if (this.version != null)
            jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));

        return jsonObject;
    }

    /**
     * Keeps list order with one toJson per element; an empty list gives an empty array, and a null
     * list or element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<PurchaseTypeModel> list) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            PurchaseTypeModel dataObject = list.get(i);
            array.put(dataObject.toJson());
        }

        return array;
    }

    /**
     * Creates one PurchaseTypeModel per slot through its JSONObject constructor, in order; a slot
     * that is not an object throws JSONException and no list is returned.
     */
    public static List<PurchaseTypeModel> fromJsonArray(JSONArray array) throws JSONException {
        List<PurchaseTypeModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(new PurchaseTypeModel(array.getJSONObject(i)));
        }

        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ModelBase's parcel data is written; neither the platform list nor the fields
        // declared here are added.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Mirrors writeToParcel by deferring wholly to ModelBase, so both sides stay in step.
        super.readFromParcel(in);
    }
}
