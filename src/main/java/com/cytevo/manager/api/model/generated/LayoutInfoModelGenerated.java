/*
 * Carries a layout info record with the following members: a game card key held as a primitive,
 * two optional keys (game card type and parent layout info), seven position strings from topLeft
 * to bottomRight, an id and a friendlyId. fromJson fills only the members whose keys are present.
 * toJson writes the primitive keys and friendlyId on every call and leaves out any optional key or
 * position string that is null. The list helpers and the Parcel delegation to ModelBase work as in
 * the sibling models.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.LayoutInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayoutInfoModelGenerated extends ModelBase {

    // Static

    protected static final String JSON_F_K__GAME_CARD__ID = "fK_GameCard_Id";
    protected static final String JSON_F_K__GAME_CARD_TYPE__ID = "fK_GameCardType_Id";
    protected static final String JSON_F_K__LAYOUT_INFO__ID__PARENT = "fK_LayoutInfo_Id_Parent";
    protected static final String JSON_TOP_LEFT = "topLeft";
    protected static final String JSON_TOP_RIGHT = "topRight";
    protected static final String JSON_MIDDLE_LEFT = "middleLeft";
    protected static final String JSON_MIDDLE_RIGHT = "middleRight";
    protected static final String JSON_MIDDLE = "middle";
    protected static final String JSON_BOTTOM_LEFT = "bottomLeft";
    protected static final String JSON_BOTTOM_RIGHT = "bottomRight";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";

    // Members

    protected long fK_GameCard_Id;
    protected Long fK_GameCardType_Id;
    /**
     * Boxed Long: null means no parent key is set, and toJson then leaves the key out.
     */
    protected Long fK_LayoutInfo_Id_Parent;
    /**
     * The seven position strings share one rule: each is read when its key is present and written
     * only when non-null.
     */
    protected String topLeft;
    protected String topRight;
    protected String middleLeft;
    protected String middleRight;
    protected String middle;
    protected String bottomLeft;
    protected String bottomRight;
    protected long id;
    protected String friendlyId;

    // Construct

    public LayoutInfoModelGenerated() {
        super();
    }

    public LayoutInfoModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LayoutInfoModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    // Getter / Setter

    public long getFK_GameCard_Id() {
        return fK_GameCard_Id;
    }

    public void setFK_GameCard_Id(long value) {
        this.fK_GameCard_Id = value;
    }

    public Long getFK_GameCardType_Id() {
        return fK_GameCardType_Id;
    }

    public void setFK_GameCardType_Id(Long value) {
        this.fK_GameCardType_Id = value;
    }

    public Long getFK_LayoutInfo_Id_Parent() {
        return fK_LayoutInfo_Id_Parent;
    }

    public void setFK_LayoutInfo_Id_Parent(Long value) {
        this.fK_LayoutInfo_Id_Parent = value;
    }

    public String getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(String value) {
        this.topLeft = value;
    }

    public String getTopRight() {
        return topRight;
    }

    public void setTopRight(String value) {
        this.topRight = value;
    }

    public String getMiddleLeft() {
        return middleLeft;
    }

    public void setMiddleLeft(String value) {
        this.middleLeft = value;
    }

    public String getMiddleRight() {
        return middleRight;
    }

    public void setMiddleRight(String value) {
        this.middleRight = value;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String value) {
        this.middle = value;
    }

    public String getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(String value) {
        this.bottomLeft = value;
    }

    public String getBottomRight() {
        return bottomRight;
    }

    public void setBottomRight(String value) {
        this.bottomRight = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String value) {
        this.friendlyId = value;
    }

    // Json Methods

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Primitive members are parsed with parseLong and boxed ones with parseNullableLong; every
        // member is guarded by a key check, so absent keys keep the current values.
        if (JsonHelper.hasKey(json, JSON_F_K__GAME_CARD__ID))
            setFK_GameCard_Id(JsonHelper.parseLong(json, JSON_F_K__GAME_CARD__ID));
        if (JsonHelper.hasKey(json, JSON_F_K__GAME_CARD_TYPE__ID))
            setFK_GameCardType_Id(JsonHelper.parseNullableLong(json, JSON_F_K__GAME_CARD_TYPE__ID));
        if (JsonHelper.hasKey(json, JSON_F_K__LAYOUT_INFO__ID__PARENT))
            setFK_LayoutInfo_Id_Parent(JsonHelper.parseNullableLong(json, JSON_F_K__LAYOUT_INFO__ID__PARENT));
        if (JsonHelper.hasKey(json, JSON_TOP_LEFT))
            setTopLeft(JsonHelper.parseString(json, JSON_TOP_LEFT));
        if (JsonHelper.hasKey(json, JSON_TOP_RIGHT))
            setTopRight(JsonHelper.parseString(json, JSON_TOP_RIGHT));
        if (JsonHelper.hasKey(json, JSON_MIDDLE_LEFT))
            setMiddleLeft(JsonHelper.parseString(json, JSON_MIDDLE_LEFT));
        if (JsonHelper.hasKey(json, JSON_MIDDLE_RIGHT))
            setMiddleRight(JsonHelper.parseString(json, JSON_MIDDLE_RIGHT));
        if (JsonHelper.hasKey(json, JSON_MIDDLE))
            setMiddle(JsonHelper.parseString(json, JSON_MIDDLE));
        if (JsonHelper.hasKey(json, JSON_BOTTOM_LEFT))
            setBottomLeft(JsonHelper.parseString(json, JSON_BOTTOM_LEFT));
        if (JsonHelper.hasKey(json, JSON_BOTTOM_RIGHT))
            setBottomRight(JsonHelper.parseString(json, JSON_BOTTOM_RIGHT));
        if (JsonHelper.hasKey(json, JSON_ID))
            setId(JsonHelper.parseLong(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID))
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Example: a model with fK_GameCard_Id 3, middle "x", id 5 and everything else null yields
        // the keys fK_GameCard_Id, middle, id and friendlyId. The other six position strings and
        // both optional keys are absent.
        json.put(JSON_F_K__GAME_CARD__ID, JsonHelper.format(fK_GameCard_Id));
        // The null check has to precede longValue(), which would throw NullPointerException on a
        // null Long.
        if (fK_GameCardType_Id != null)
            json.put(JSON_F_K__GAME_CARD_TYPE__ID, JsonHelper.format(fK_GameCardType_Id.longValue()));
        if (fK_LayoutInfo_Id_Parent != null)
            json.put(JSON_F_K__LAYOUT_INFO__ID__PARENT, JsonHelper.format(fK_LayoutInfo_Id_Parent.longValue()));
        // Because a null position is omitted rather than written, a receiver using fromJson keeps
        // its earlier value for that position.
        if (topLeft != null)
            json.put(JSON_TOP_LEFT, JsonHelper.format(topLeft));
        if (topRight != null)
            json.put(JSON_TOP_RIGHT, JsonHelper.format(topRight));
        if (middleLeft != null)
            json.put(JSON_MIDDLE_LEFT, JsonHelper.format(middleLeft));
        if (middleRight != null)
            json.put(JSON_MIDDLE_RIGHT, JsonHelper.format(middleRight));
        if (middle != null)
            json.put(JSON_MIDDLE, JsonHelper.format(middle));
        if (bottomLeft != null)
            json.put(JSON_BOTTOM_LEFT, JsonHelper.format(bottomLeft));
        if (bottomRight != null)
            json.put(JSON_BOTTOM_RIGHT, JsonHelper.format(bottomRight));
        json.put(JSON_ID, JsonHelper.format(id));
        // Unlike the position strings, friendlyId is passed to format even when null, so its key
        // is always present.
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        return json;
    }

    public static JSONArray toJsonArray(List<LayoutInfoModel> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            // Elements are converted in list order; a null list or element throws
            // NullPointerException.
            array.put(list.get(i).toJson());
        }
        return array;
    }

    public static List<LayoutInfoModel> fromJsonArray(JSONArray array) throws JSONException {
        List<LayoutInfoModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException for a non-object element, ending the loop; an
            // empty array returns an empty list.
            list.add(new LayoutInfoModel(array.getJSONObject(i)));
        }
        return list;
    }

    // Parcel Methods

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        super.writeToParcel(dst, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

}
