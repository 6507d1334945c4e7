/*
 * Holds one secret record and converts it to and from org.json objects, either singly or as lists
 * of ClientSecretModel. fromJson updates only the fields whose keys are present in the input.
 * toJson always writes value, description, enabled and id, and writes type, expiration,
 * fK_Client_Id and version only when they are non-null. The list helpers pass each element to
 * toJson or to the ClientSecretModel JSONObject constructor, and the Parcel overrides only defer
 * to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientSecretModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ClientSecretModelGenerated extends ModelBase {

    /**
     * Each key constant is shared by fromJson and toJson, so renaming one changes the key in both
     * directions.
     */
    protected static final String JSON_VALUE = "value";
    protected static final String JSON_TYPE = "type";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_EXPIRATION = "expiration";
    protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_ID = "id";
    protected static final String JSON_VERSION = "version";

    protected String value;
    protected String type;
    protected String description;
    protected Date expiration;
    /**
     * A boxed Long, unlike the primitive id, so a missing client link can be held as null; toJson
     * then leaves the key out.
     */
    protected Long fK_Client_Id;
    protected boolean enabled;
    protected long id;
    protected String version;
    
    public ClientSecretModelGenerated() {
        super();
    }

    public ClientSecretModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public ClientSecretModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * Sets enabled to true after the base defaults; no other field here is given a default.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
        setEnabled(true);
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Date getExpiration() {
        return this.expiration;
    }

    public void setExpiration(Date value) {
        this.expiration = value;
    }

    public Long getFK_Client_Id() {
        return this.fK_Client_Id;
    }

    public void setFK_Client_Id(Long value) {
        this.fK_Client_Id = value;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Follows the same present-keys-only rule, so absent keys leave the current values in place.
     * fK_Client_Id is read with parseNullableLong, which returns a Long to match the boxed field,
     * while id is read with parseLong into a primitive.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_VALUE)) {
            setValue(JsonHelper.parseString(json, JSON_VALUE)); 
        }

        if (JsonHelper.hasKey(json, JSON_TYPE)) {
            setType(JsonHelper.parseString(json, JSON_TYPE)); 
        }

        if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION)); 
        }

        // expiration is converted by parseDate into a java.util.Date; the string format it accepts
        // is decided by JsonHelper.
        if (JsonHelper.hasKey(json, JSON_EXPIRATION)) {
            setExpiration(JsonHelper.parseDate(json, JSON_EXPIRATION)); 
        }

        if (JsonHelper.hasKey(json, JSON_F_K__CLIENT__ID)) {
            setFK_Client_Id(JsonHelper.parseNullableLong(json, JSON_F_K__CLIENT__ID)); 
        }

        if (JsonHelper.hasKey(json, JSON_ENABLED)) {
            setEnabled(JsonHelper.parseBoolean(json, JSON_ENABLED)); 
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID)); 
        }

        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION)); 
        }
    }

    /**
     * value and description are written even when they are null, while type, expiration,
     * fK_Client_Id and version are skipped when null.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(JSON_VALUE, JsonHelper.format(this.value));

        if (this.type != null) {
            json.put(JSON_TYPE, JsonHelper.format(this.type));
        }

        json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));

        if (this.expiration != null) {
            json.put(JSON_EXPIRATION, JsonHelper.format(this.expiration));
        }

        // longValue() is called only after the null check, because unboxing a null Long would
        // throw NullPointerException. For a field holding 42L, the key is written from the long
        // 42.
        if (this.fK_Client_Id != null) {
            json.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id.longValue()));
        }

        json.put(JSON_ENABLED, JsonHelper.format(this.enabled));

        json.put(JSON_ID, JsonHelper.format(this.id));

        if (this.version != null) {
            json.put(JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Produces one JSON object per model, in list order. An empty list gives an empty array, and a
     * null list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<ClientSecretModel> listOfModels) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < listOfModels.size(); i++)
        {
            array.put(listOfModels.get(i).toJson());
        }

        return array;
    }

    /**
     * getJSONObject throws JSONException for any element that is not an object, which abandons the
     * whole list.
     */
    public static List<ClientSecretModel> fromJsonArray(JSONArray array) throws JSONException {
        List<ClientSecretModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++)
        {
            list.add(new ClientSecretModel(array.getJSONObject(i)));
        }

        return list;
    }

    /**
     * Only the base class data goes into the parcel. Fields added here must be written and then
     * read back in readFromParcel in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }

}
