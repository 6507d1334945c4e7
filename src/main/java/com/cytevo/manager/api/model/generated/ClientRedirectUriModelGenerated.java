/*
 * Holds one redirect URI record and converts it to and from org.json objects, either singly or as
 * lists of ClientRedirectUriModel. fromJson copies only the keys that are present in the input.
 * toJson writes every field except version, which it leaves out when null. The list helpers pass
 * each element to toJson or to the ClientRedirectUriModel JSONObject constructor, and the Parcel
 * overrides add nothing to what ModelBase writes and reads.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientRedirectUriModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ClientRedirectUriModelGenerated extends ModelBase {

    /**
     * Each key constant is used by both fromJson and toJson, so changing one changes both the key
     * that is read and the key that is written.
     */
    protected static final String JSON_REDIRECT_URI = "redirectUri";
    protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_ID = "id";
    protected static final String JSON_VERSION = "version";

    protected String redirectUri;
    protected long fK_Client_Id;
    protected boolean enabled;
    protected long id;
    protected String version;
    
    public ClientRedirectUriModelGenerated() {
        super();
    }

    public ClientRedirectUriModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public ClientRedirectUriModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * Sets enabled to true after the base defaults have been applied. The other fields declared
     * here are not touched, so they keep whatever value they already hold.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
        setEnabled(true);
    }

    public String getRedirectUri() {
        return this.redirectUri;
    }

    public void setRedirectUri(String value) {
        this.redirectUri = value;
    }

    public long getFK_Client_Id() {
        return this.fK_Client_Id;
    }

    public void setFK_Client_Id(long value) {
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
     * Only fields whose key JsonHelper.hasKey reports are updated. A partial object such as
     * {"enabled": false} changes enabled and leaves redirectUri, the two ids and version as they
     * were.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_REDIRECT_URI)) {
            setRedirectUri(JsonHelper.parseString(json, JSON_REDIRECT_URI)); 
        }

        if (JsonHelper.hasKey(json, JSON_F_K__CLIENT__ID)) {
            setFK_Client_Id(JsonHelper.parseLong(json, JSON_F_K__CLIENT__ID)); 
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

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put(JSON_REDIRECT_URI, JsonHelper.format(this.redirectUri));

        json.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id));

        json.put(JSON_ENABLED, JsonHelper.format(this.enabled));

        json.put(JSON_ID, JsonHelper.format(this.id));

        // version is the only field left out when it is null; the other four keys are always
        // written.
        if (this.version != null) {
            json.put(JSON_VERSION, JsonHelper.format(this.version));
        }

        return json;
    }

    /**
     * Builds one JSON object per model, in list order. An empty list gives an empty array, and a
     * null list or a null element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<ClientRedirectUriModel> listOfModels) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < listOfModels.size(); i++)
        {
            array.put(listOfModels.get(i).toJson());
        }

        return array;
    }

    /**
     * Each array element must be a JSON object, because getJSONObject throws JSONException
     * otherwise. The first failure aborts the whole conversion and no partial list is returned.
     */
    public static List<ClientRedirectUriModel> fromJsonArray(JSONArray array) throws JSONException {
        List<ClientRedirectUriModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++)
        {
            list.add(new ClientRedirectUriModel(array.getJSONObject(i)));
        }

        return list;
    }

    /**
     * Writes only the base class data; none of the fields declared in this class go into the
     * parcel through this override. Any field added here must be read back in readFromParcel in
     * the same order it is written.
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
