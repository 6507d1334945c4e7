/*
 * Holds one rarity record (an external reference id, name, code and id) and converts it to and
 * from org.json objects through JsonHelper. fromJson copies in only the keys present. toJson puts
 * all four keys on every call with no null checks. The static helpers convert whole arrays element
 * by element in order, and the parcel methods defer to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.RarityModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data: Rarity
 */
public abstract class RarityModelGenerated extends ModelBase {

    /**
     * fromJson and toJson both use these keys, so a change here renames the key for reading and
     * writing together.
     */
    protected static final String JSON_F_K__EXTERNAL_RARITY__ID = "fK_ExternalRarity_Id";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_CODE = "code";
    protected static final String JSON_ID = "id";

    /**
     * A primitive long, so it holds 0 until set and is always put by toJson.
     */
    protected long fK_ExternalRarity_Id;
    protected String name;
    protected String code;
    protected long id;

    public RarityModelGenerated() {
        super();
    }

    public RarityModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public RarityModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        // No defaults are added here, so name and code stay null and both longs stay 0 until they
        // are set.
        super.setDefaultValues();
    }

    public long getFK_ExternalRarity_Id() {
        return this.fK_ExternalRarity_Id;
    }

    public void setFK_ExternalRarity_Id(long value) {
        this.fK_ExternalRarity_Id = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long value) {
        this.id = value;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Read only when present, so an object without this key leaves the current reference id,
        // which is 0 on a model that never received one.
        if (JsonHelper.hasKey(json, JSON_F_K__EXTERNAL_RARITY__ID))
            this.setFK_ExternalRarity_Id(JsonHelper.parseLong(json, JSON_F_K__EXTERNAL_RARITY__ID));

        if (JsonHelper.hasKey(json, JSON_NAME))
            this.setName(JsonHelper.parseString(json, JSON_NAME));

        if (JsonHelper.hasKey(json, JSON_CODE))
            this.setCode(JsonHelper.parseString(json, JSON_CODE));

        if (JsonHelper.hasKey(json, JSON_ID))
            this.setId(JsonHelper.parseLong(json, JSON_ID));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // All four keys are passed to put with no null checks; for a null name or code, whether
        // the key appears depends on what JsonHelper.format returns for null.
        jsonObject.put(JSON_F_K__EXTERNAL_RARITY__ID, JsonHelper.format(this.fK_ExternalRarity_Id));

        jsonObject.put(JSON_NAME, JsonHelper.format(this.name));

        jsonObject.put(JSON_CODE, JsonHelper.format(this.code));

        jsonObject.put(JSON_ID, JsonHelper.format(this.id));

        return jsonObject;
    }

    /**
     * Keeps list order with one toJson per element; an empty list gives an empty array, and a null
     * list or element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<RarityModel> list) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            RarityModel dataObject = list.get(i);
            array.put(dataObject.toJson());
        }

        return array;
    }

    /**
     * Creates one RarityModel per slot through its JSONObject constructor; a slot that is not an
     * object throws JSONException and no list is returned.
     */
    public static List<RarityModel> fromJsonArray(JSONArray array) throws JSONException {
        List<RarityModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(new RarityModel(array.getJSONObject(i)));
        }

        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ModelBase's parcel data is written; the fields declared here are not added.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }
}
