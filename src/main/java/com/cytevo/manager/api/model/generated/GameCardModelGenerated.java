/*
 * Holds a game card's ids, friendly id and version, and converts it to and from org.json objects.
 * fromJson copies only the keys present in the input through the setters. toJson always writes the
 * primitive ids and friendlyId but leaves out null nullable ids and a null version. The static
 * helpers turn a list of GameCardModel into a JSONArray and back in index order, building each
 * element with the JSONObject constructor. The Parcel and default-value hooks pass straight to
 * ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.GameCardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameCardModelGenerated extends ModelBase {

    /**
     * Keys are matched exactly, so the differing suffixes ("_ID" here, "_Id" on the others) must
     * stay as written for both reading and writing.
     */
    protected static final String JSON_F_K__EXTERNAL_CARD_INFO__ID = "fK_ExternalCardInfo_ID";
    protected static final String JSON_F_K__EXTERNAL_PARENT_CARD_INFO__ID = "fK_ExternalParentCardInfo_Id";
    protected static final String JSON_F_K__GAME_CARD_TYPE__ID = "fK_GameCardType_Id";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    /**
     * The primitive ids default to 0 and are always emitted, while the boxed Long ids may be null
     * and are then left out of toJson output.
     */
    protected long fK_ExternalCardInfo_ID;
    protected Long fK_ExternalParentCardInfo_Id;
    protected Long fK_GameCardType_Id;
    protected long id;
    /**
     * friendlyId is put into the JSON on every toJson call, unlike version, which is only put when
     * non-null.
     */
    protected String friendlyId;
    protected String version;

    public GameCardModelGenerated() {
        super();
    }

    public GameCardModelGenerated(Parcel source) {
        super(source);
    }

    public GameCardModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public long getFK_ExternalCardInfo_ID() {
        return this.fK_ExternalCardInfo_ID;
    }

    public void setFK_ExternalCardInfo_ID(long value) {
        this.fK_ExternalCardInfo_ID = value;
    }

    public Long getFK_ExternalParentCardInfo_Id() {
        return this.fK_ExternalParentCardInfo_Id;
    }

    public void setFK_ExternalParentCardInfo_Id(Long value) {
        this.fK_ExternalParentCardInfo_Id = value;
    }

    public Long getFK_GameCardType_Id() {
        return this.fK_GameCardType_Id;
    }

    public void setFK_GameCardType_Id(Long value) {
        this.fK_GameCardType_Id = value;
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
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (JsonHelper.hasKey(jsonObject, JSON_F_K__EXTERNAL_CARD_INFO__ID))
            setFK_ExternalCardInfo_ID(JsonHelper.parseLong(jsonObject, JSON_F_K__EXTERNAL_CARD_INFO__ID));
        if (JsonHelper.hasKey(jsonObject, JSON_F_K__EXTERNAL_PARENT_CARD_INFO__ID))
            setFK_ExternalParentCardInfo_Id(JsonHelper.parseNullableLong(jsonObject, JSON_F_K__EXTERNAL_PARENT_CARD_INFO__ID));
        if (JsonHelper.hasKey(jsonObject, JSON_F_K__GAME_CARD_TYPE__ID))
            setFK_GameCardType_Id(JsonHelper.parseNullableLong(jsonObject, JSON_F_K__GAME_CARD_TYPE__ID));
        if (JsonHelper.hasKey(jsonObject, JSON_ID))
            setId(JsonHelper.parseLong(jsonObject, JSON_ID));
        if (JsonHelper.hasKey(jsonObject, JSON_FRIENDLY_ID))
            setFriendlyId(JsonHelper.parseString(jsonObject, JSON_FRIENDLY_ID));
        if (JsonHelper.hasKey(jsonObject, JSON_VERSION))
            setVersion(JsonHelper.parseString(jsonObject, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built on each call. Because null nullable ids and a null version are
        // omitted, running fromJson on this output leaves those fields as they already were in the
        // target.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_F_K__EXTERNAL_CARD_INFO__ID, JsonHelper.format(this.fK_ExternalCardInfo_ID));
        if (this.fK_ExternalParentCardInfo_Id != null)
            jsonObject.put(JSON_F_K__EXTERNAL_PARENT_CARD_INFO__ID, JsonHelper.format(this.fK_ExternalParentCardInfo_Id.longValue()));
        if (this.fK_GameCardType_Id != null)
            jsonObject.put(JSON_F_K__GAME_CARD_TYPE__ID, JsonHelper.format(this.fK_GameCardType_Id.longValue()));
        jsonObject.put(JSON_ID, JsonHelper.format(this.id));
        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
        if (this.version != null)
            jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));
        return jsonObject;
    }

    /**
     * Elements are written in list index order, and an empty list gives an empty array.
     */
    public static JSONArray toJsonArray(List<GameCardModel> listEntity) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < listEntity.size(); i++) {
            jsonArray.put(listEntity.get(i).toJson());
        }
        return jsonArray;
    }

    /**
     * Every element must be a JSON object, since getJSONObject throws JSONException otherwise. An
     * empty array gives an empty list.
     */
    public static List<GameCardModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<GameCardModel> listEntityTemp = new ArrayList<GameCardModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            listEntityTemp.add(new GameCardModel(jsonArray.getJSONObject(i)));
        }
        return listEntityTemp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }
}
