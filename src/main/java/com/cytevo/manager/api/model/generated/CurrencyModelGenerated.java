/*
 * Holds one currency record and converts it to and from org.json objects, either singly or as
 * lists of CurrencyModel. setDefaultValues gives marketAvailability the Unknown constant. fromJson
 * then overwrites any field whose key is present, reading the enum through parseEnum. toJson
 * leaves out reference, name, symbol, description and version when they are null and writes every
 * other field. The list helpers go through toJson and the CurrencyModel JSONObject constructor,
 * and the Parcel overrides only defer to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.MarketAvailabilityServiceEnum;
import com.cytevo.manager.api.model.CurrencyModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CurrencyModelGenerated extends ModelBase {

    /**
     * Each key constant is shared by fromJson and toJson, so changing one changes both the key
     * that is read and the key that is written.
     */
    protected static final String JSON_REFERENCE = "reference";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_SYMBOL = "symbol";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_DEFAULT_MARKET_CURRENCY = "defaultMarketCurrency";
    protected static final String JSON_FOREX_IN_CENTS_TO_DEFAULT = "forexInCentsToDefault";
    protected static final String JSON_MARKET_AVAILABILITY = "marketAvailability";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    protected String reference;
    protected String name;
    protected String symbol;
    protected String description;
    protected boolean defaultMarketCurrency;
    /**
     * Read with parseDouble and always written by toJson. A missing key in fromJson leaves the
     * value it already held.
     */
    protected double forexInCentsToDefault;
    /**
     * Holds a MarketAvailabilityServiceEnum constant and is given Unknown by setDefaultValues;
     * only fromJson or the setter replaces it after that.
     */
    protected MarketAvailabilityServiceEnum marketAvailability;
    protected long id;
    protected String friendlyId;
    protected String version;
    
    public CurrencyModelGenerated() {
        super();
    }

    public CurrencyModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public CurrencyModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * Sets marketAvailability to Unknown after the base defaults, so the enum field holds a
     * constant after this hook runs. The other fields are left as they are.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
        setMarketAvailability(MarketAvailabilityServiceEnum.Unknown);
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String value) {
        this.symbol = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public boolean getDefaultMarketCurrency() {
        return this.defaultMarketCurrency;
    }

    public void setDefaultMarketCurrency(boolean value) {
        this.defaultMarketCurrency = value;
    }

    public double getForexInCentsToDefault() {
        return this.forexInCentsToDefault;
    }

    public void setForexInCentsToDefault(double value) {
        this.forexInCentsToDefault = value;
    }

    public MarketAvailabilityServiceEnum getMarketAvailability() {
        return this.marketAvailability;
    }

    public void setMarketAvailability(MarketAvailabilityServiceEnum value) {
        this.marketAvailability = value;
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
     * Applies only the keys that are present in the input, in declaration order. parseEnum is
     * given MarketAvailabilityServiceEnum.class as the target type for the enum field.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_REFERENCE)) {
            setReference(JsonHelper.parseString(json, JSON_REFERENCE)); 
        }

        if (JsonHelper.hasKey(json, JSON_NAME)) {
            setName(JsonHelper.parseString(json, JSON_NAME)); 
        }

        if (JsonHelper.hasKey(json, JSON_SYMBOL)) {
            setSymbol(JsonHelper.parseString(json, JSON_SYMBOL)); 
        }

        if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION)); 
        }

        if (JsonHelper.hasKey(json, JSON_DEFAULT_MARKET_CURRENCY)) {
            setDefaultMarketCurrency(JsonHelper.parseBoolean(json, JSON_DEFAULT_MARKET_CURRENCY)); 
        }

        if (JsonHelper.hasKey(json, JSON_FOREX_IN_CENTS_TO_DEFAULT)) {
            setForexInCentsToDefault(JsonHelper.parseDouble(json, JSON_FOREX_IN_CENTS_TO_DEFAULT)); 
        }

        // If the key is absent, the enum keeps its prior value, such as the Unknown set by
        // setDefaultValues.
        if (JsonHelper.hasKey(json, JSON_MARKET_AVAILABILITY)) {
            setMarketAvailability(JsonHelper.parseEnum(json, JSON_MARKET_AVAILABILITY, MarketAvailabilityServiceEnum.class)); 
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
     * The four text fields reference, name, symbol and description are each written only when
     * non-null, as is version. defaultMarketCurrency, forexInCentsToDefault, marketAvailability,
     * id and friendlyId are always written.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        if (this.reference != null) {
            json.put(JSON_REFERENCE, JsonHelper.format(this.reference));
        }

        if (this.name != null) {
            json.put(JSON_NAME, JsonHelper.format(this.name));
        }

        if (this.symbol != null) {
            json.put(JSON_SYMBOL, JsonHelper.format(this.symbol));
        }

        if (this.description != null) {
            json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
        }

        json.put(JSON_DEFAULT_MARKET_CURRENCY, JsonHelper.format(this.defaultMarketCurrency));

        json.put(JSON_FOREX_IN_CENTS_TO_DEFAULT, JsonHelper.format(this.forexInCentsToDefault));

        // Written unconditionally, so the key appears in the output even when marketAvailability
        // holds null, unlike the text fields above.
        json.put(JSON_MARKET_AVAILABILITY, JsonHelper.format(this.marketAvailability));

        json.put(JSON_ID, JsonHelper.format(this.id));

        // friendlyId is written even when it is null, whereas version just below is skipped in
        // that case.
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));

        if (this.version != null) {
            json.put(JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Produces one JSON object per model, in list order. An empty list gives an empty array, and a
     * null list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<CurrencyModel> listOfModels) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < listOfModels.size(); i++)
        {
            array.put(listOfModels.get(i).toJson());
        }

        return array;
    }

    /**
     * Each element goes through the CurrencyModel JSONObject constructor. A non-object element
     * makes getJSONObject throw JSONException, and the whole call fails with no partial list.
     */
    public static List<CurrencyModel> fromJsonArray(JSONArray array) throws JSONException {
        List<CurrencyModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++)
        {
            list.add(new CurrencyModel(array.getJSONObject(i)));
        }

        return list;
    }

    /**
     * Writes only the base class data; none of the currency fields, including the enum, are
     * written by this override.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Must stay in step with writeToParcel, reading the same values in the same order. As both
     * overrides stand, that is only what the base class reads.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }

}
