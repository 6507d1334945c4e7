/*
 * Holds one provider record and converts it to and from org.json objects through JsonHelper. The
 * fields are a name, website, country, currency, prices date, numeric id, friendly id and version.
 * fromJson copies in only the keys present in the object. toJson calls put for five keys on every
 * call and adds currency, pricesDate and version only when they are non-null. The static array
 * helpers apply those two methods to each element in order, and the parcel methods leave all work
 * to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ProviderModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data: Provider
 */
public abstract class ProviderModelGenerated extends ModelBase {

    /**
     * fromJson and toJson both use these keys, so changing a constant renames the key for reading
     * and writing at once.
     */
    protected static final String JSON_NAME = "name";
    protected static final String JSON_WEBSITE = "website";
    protected static final String JSON_COUNTRY = "country";
    protected static final String JSON_CURRENCY = "currency";
    protected static final String JSON_PRICES_DATE = "pricesDate";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    protected String name;
    protected String website;
    protected String country;
    protected String currency;
    protected Date pricesDate;
    /**
     * A primitive long, so a model that never received an id holds 0 and toJson always has a
     * number to pass to format.
     */
    protected long id;
    protected String friendlyId;
    protected String version;

    public ProviderModelGenerated() {
        super();
    }

    public ProviderModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public ProviderModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        // This override adds nothing to ModelBase's defaults, so no field declared here gets a
        // value from it.
        super.setDefaultValues();
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getWebsite() {
        return this.website;
    }

    public void setWebsite(String value) {
        this.website = value;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public Date getPricesDate() {
        return this.pricesDate;
    }

    public void setPricesDate(Date value) {
        this.pricesDate = value;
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
        // Every key is guarded by hasKey, so a missing key leaves the current field value in
        // place; for example, {"name":"A"} applied to a filled model changes only name.
        if (JsonHelper.hasKey(json, JSON_NAME))
            this.setName(JsonHelper.parseString(json, JSON_NAME));

        if (JsonHelper.hasKey(json, JSON_WEBSITE))
            this.setWebsite(JsonHelper.parseString(json, JSON_WEBSITE));

        if (JsonHelper.hasKey(json, JSON_COUNTRY))
            this.setCountry(JsonHelper.parseString(json, JSON_COUNTRY));

        if (JsonHelper.hasKey(json, JSON_CURRENCY))
            this.setCurrency(JsonHelper.parseString(json, JSON_CURRENCY));

        // The accepted date text is whatever JsonHelper.parseDate understands, and toJson writes
        // it back through JsonHelper.format.
        if (JsonHelper.hasKey(json, JSON_PRICES_DATE))
            this.setPricesDate(JsonHelper.parseDate(json, JSON_PRICES_DATE));

        if (JsonHelper.hasKey(json, JSON_ID))
            this.setId(JsonHelper.parseLong(json, JSON_ID));

        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID))
            this.setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));

        if (JsonHelper.hasKey(json, JSON_VERSION))
            this.setVersion(JsonHelper.parseString(json, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new JSONObject is built on each call, so the result shares nothing with earlier
        // output.
        JSONObject jsonObject = new JSONObject();

        // name, website, country, id and friendlyId are passed to put with no null check, so
        // whether a key appears for a null field depends on what JsonHelper.format returns for
        // null.
        jsonObject.put(JSON_NAME, JsonHelper.format(this.name));

        jsonObject.put(JSON_WEBSITE, JsonHelper.format(this.website));

        jsonObject.put(JSON_COUNTRY, JsonHelper.format(this.country));

        // currency, pricesDate and version are skipped when null, so an unset value yields no key,
        // and feeding that output back into fromJson leaves the target's existing value untouched.
        if (this.currency != null)
            jsonObject.put(JSON_CURRENCY, JsonHelper.format(this.currency));

        if (this.pricesDate != null)
            jsonObject.put(JSON_PRICES_DATE, JsonHelper.format(this.pricesDate));

        jsonObject.put(JSON_ID, JsonHelper.format(this.id));

        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));

        if (this.version != null)
            jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));

        return jsonObject;
    }

    /**
     * Walks the list in order with one toJson per element; an empty list gives an empty array, and
     * a null list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<ProviderModel> list) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            ProviderModel dataObject = list.get(i);
            array.put(dataObject.toJson());
        }

        return array;
    }

    /**
     * Builds one ProviderModel per slot through its JSONObject constructor, keeping array order; a
     * slot that is not an object makes getJSONObject throw JSONException, and no list is returned.
     */
    public static List<ProviderModel> fromJsonArray(JSONArray array) throws JSONException {
        List<ProviderModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(new ProviderModel(array.getJSONObject(i)));
        }

        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ModelBase's parcel data is written; this method adds none of the fields declared
        // here.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Reads exactly what writeToParcel wrote, since both sides defer wholly to ModelBase.
        super.readFromParcel(in);
    }
}
