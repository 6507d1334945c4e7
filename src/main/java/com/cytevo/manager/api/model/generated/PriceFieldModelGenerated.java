/*
 * Converts a price-field record between JSON and Java fields for ModelBase, using JsonHelper for
 * each key. fromJson sets only the fields whose keys are present, while toJson always writes the
 * primitive fields and some strings, and omits labelKey, isDefault, order and version while they
 * are null. The static helpers apply the per-object conversion across a list or array. The Parcel
 * overrides only delegate to the base class.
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

public abstract class PriceFieldModelGenerated extends ModelBase {

    /**
     * The JSON field names shared by fromJson and toJson, so renaming one changes both the input
     * and the output format.
     */
    protected static final String JSON_F_K__PROVIDER__ID = "fK_Provider_Id";
    protected static final String JSON_TYPE_KEY = "typeKey";
    protected static final String JSON_NAME_KEY = "nameKey";
    protected static final String JSON_PRICE_INDEX = "priceIndex";
    protected static final String JSON_LABEL_KEY = "labelKey";
    protected static final String JSON_IS_DEFAULT = "isDefault";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";

    /**
     * The primitive long fields (fK_Provider_Id, id) and int priceIndex default to 0 until JSON
     * sets them, and are always written. The wrapper types (isDefault, order) can be null.
     */
    protected long fK_Provider_Id;
    protected String typeKey;
    protected String nameKey;
    protected int priceIndex;
    protected String labelKey;
    /**
     * Boolean wrapper with three states: true, false, or null for unset. Only the first two are
     * written to JSON.
     */
    protected Boolean isDefault;
    protected long id;
    protected String friendlyId;
    protected Long order;
    protected String version;

    public PriceFieldModelGenerated() {
        super();
    }

    public PriceFieldModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public PriceFieldModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

    }

    public long getFK_Provider_Id() {
        return this.fK_Provider_Id;
    }

    public void setFK_Provider_Id(long fK_Provider_Id) {
        this.fK_Provider_Id = fK_Provider_Id;
    }

    public String getTypeKey() {
        return this.typeKey;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public String getNameKey() {
        return this.nameKey;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public int getPriceIndex() {
        return this.priceIndex;
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public String getLabelKey() {
        return this.labelKey;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public Boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFriendlyId() {
        return this.friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public Long getOrder() {
        return this.order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_F_K__PROVIDER__ID)) {
            // parseLong feeds a primitive, so this key is expected to hold a non-null number; id
            // at the JSON_ID key uses the same parser.
            this.setFK_Provider_Id(JsonHelper.parseLong(json, PriceFieldModelGenerated.JSON_F_K__PROVIDER__ID));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_TYPE_KEY)) {
            this.setTypeKey(JsonHelper.parseString(json, PriceFieldModelGenerated.JSON_TYPE_KEY));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_NAME_KEY)) {
            this.setNameKey(JsonHelper.parseString(json, PriceFieldModelGenerated.JSON_NAME_KEY));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_PRICE_INDEX)) {
            this.setPriceIndex(JsonHelper.parseInt(json, PriceFieldModelGenerated.JSON_PRICE_INDEX));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_LABEL_KEY)) {
            this.setLabelKey(JsonHelper.parseString(json, PriceFieldModelGenerated.JSON_LABEL_KEY));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_IS_DEFAULT)) {
            // The nullable parser lets a present null value reset isDefault to the unset state.
            this.setIsDefault(JsonHelper.parseNullableBoolean(json, PriceFieldModelGenerated.JSON_IS_DEFAULT));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_ID)) {
            this.setId(JsonHelper.parseLong(json, PriceFieldModelGenerated.JSON_ID));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_FRIENDLY_ID)) {
            this.setFriendlyId(JsonHelper.parseString(json, PriceFieldModelGenerated.JSON_FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_ORDER)) {
            // order uses parseNullableLong to match its Long wrapper field.
            this.setOrder(JsonHelper.parseNullableLong(json, PriceFieldModelGenerated.JSON_ORDER));
        }
        if (JsonHelper.hasKey(json, PriceFieldModelGenerated.JSON_VERSION)) {
            this.setVersion(JsonHelper.parseString(json, PriceFieldModelGenerated.JSON_VERSION));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(PriceFieldModelGenerated.JSON_F_K__PROVIDER__ID, JsonHelper.format(this.fK_Provider_Id));
        json.put(PriceFieldModelGenerated.JSON_TYPE_KEY, JsonHelper.format(this.typeKey));
        json.put(PriceFieldModelGenerated.JSON_NAME_KEY, JsonHelper.format(this.nameKey));
        json.put(PriceFieldModelGenerated.JSON_PRICE_INDEX, JsonHelper.format(this.priceIndex));

        if (this.labelKey != null) {
            json.put(PriceFieldModelGenerated.JSON_LABEL_KEY, JsonHelper.format(this.labelKey));
        }

        // The check must come before booleanValue(), because unboxing null would throw
        // NullPointerException.
        if (this.isDefault != null) {
            json.put(PriceFieldModelGenerated.JSON_IS_DEFAULT, JsonHelper.format(this.isDefault.booleanValue()));
        }

        json.put(PriceFieldModelGenerated.JSON_ID, JsonHelper.format(this.id));
        json.put(PriceFieldModelGenerated.JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));

        // order is unboxed and written only when it is set.
        if (this.order != null) {
            json.put(PriceFieldModelGenerated.JSON_ORDER, JsonHelper.format(this.order.longValue()));
        }

        if (this.version != null) {
            json.put(PriceFieldModelGenerated.JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Serialises the list in order by calling each element's toJson. An empty list yields an empty
     * array, and a null list throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<com.cytevo.manager.api.model.PriceFieldModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i).toJson());
        }
        return array;
    }

    /**
     * Each array element must be a JSON object, otherwise getJSONObject throws JSONException and
     * no list is returned.
     */
    public static List<com.cytevo.manager.api.model.PriceFieldModel> fromJsonArray(JSONArray array) throws JSONException {
        List<com.cytevo.manager.api.model.PriceFieldModel> list = new ArrayList<com.cytevo.manager.api.model.PriceFieldModel>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new com.cytevo.manager.api.model.PriceFieldModel(array.getJSONObject(i)));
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
