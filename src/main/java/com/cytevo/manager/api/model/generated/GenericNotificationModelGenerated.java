/*
 * Carries one notification (type, text, image and per-platform links, two dates, a read flag, ids
 * and version) and maps it to and from org.json objects, singly or in lists. setDefaultValues
 * makes a new notification of type Other, dated at the moment of the call and unread. fromJson
 * applies only the keys present in the input, so absent keys keep those defaults or earlier
 * values. toJson always writes type, date, unread, id and friendlyId, and writes the other strings
 * and processDate only when non-null. The static list helpers go through the
 * GenericNotificationModel JSON constructor and toJson, while parceling is left to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.NotificationTypeEnumServiceEnum;
import com.cytevo.manager.api.model.GenericNotificationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenericNotificationModelGenerated extends ModelBase {

    protected static final String JSON_TYPE = "type";
    protected static final String JSON_IMAGE_URL = "imageUrl";
    protected static final String JSON_TITLE = "title";
    protected static final String JSON_SMALL_DESCRIPTION = "smallDescription";
    protected static final String JSON_DATE = "date";
    protected static final String JSON_UNREAD = "unread";
    protected static final String JSON_WEB_URL = "webUrl";
    protected static final String JSON_IOS_URL = "iosUrl";
    protected static final String JSON_ANDROID_URL = "androidUrl";
    protected static final String JSON_PROCESS_DATE = "processDate";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    /**
     * Read through JsonHelper.parseEnum, which is given the enum class, and written back through
     * JsonHelper.format; defaults to Other.
     */
    protected NotificationTypeEnumServiceEnum type;
    protected String imageUrl;
    protected String title;
    protected String smallDescription;
    /**
     * Defaults to the current time at the moment setDefaultValues runs, and is overwritten only if
     * the input has a "date" key.
     */
    protected Date date;
    protected boolean unread;
    protected String webUrl;
    protected String iosUrl;
    protected String androidUrl;
    /**
     * Unlike date this has no default and stays null until set, so a fresh model's toJson has no
     * processDate key.
     */
    protected Date processDate;
    protected long id;
    protected String friendlyId;
    protected String version;

    public GenericNotificationModelGenerated() {
    }

    public GenericNotificationModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public GenericNotificationModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * super runs first so ModelBase's defaults are in place before the three below are set.
     */
    protected void setDefaultValues() {
        super.setDefaultValues();

        setType(NotificationTypeEnumServiceEnum.Other);
        // Each call makes a fresh Date, so two defaulted models never share one instance.
        setDate(new Date());
        // A new notification stays unread until setUnread(false) or an "unread" key in the input
        // changes it.
        setUnread(true);
    }

    public NotificationTypeEnumServiceEnum getType() { return this.type; }

    public void setType(NotificationTypeEnumServiceEnum type) { this.type = type; }

    public String getImageUrl() { return this.imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getTitle() { return this.title; }

    public void setTitle(String title) { this.title = title; }

    public String getSmallDescription() { return this.smallDescription; }

    public void setSmallDescription(String smallDescription) { this.smallDescription = smallDescription; }

    public Date getDate() { return this.date; }

    public void setDate(Date date) { this.date = date; }

    public boolean getUnread() { return this.unread; }

    public void setUnread(boolean unread) { this.unread = unread; }

    public String getWebUrl() { return this.webUrl; }

    public void setWebUrl(String webUrl) { this.webUrl = webUrl; }

    public String getIosUrl() { return this.iosUrl; }

    public void setIosUrl(String iosUrl) { this.iosUrl = iosUrl; }

    public String getAndroidUrl() { return this.androidUrl; }

    public void setAndroidUrl(String androidUrl) { this.androidUrl = androidUrl; }

    public Date getProcessDate() { return this.processDate; }

    public void setProcessDate(Date processDate) { this.processDate = processDate; }

    public long getId() { return this.id; }

    public void setId(long id) { this.id = id; }

    public String getFriendlyId() { return this.friendlyId; }

    public void setFriendlyId(String friendlyId) { this.friendlyId = friendlyId; }

    public String getVersion() { return this.version; }

    public void setVersion(String version) { this.version = version; }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Input {"unread":false} alone clears only the flag; type stays Other and date keeps its
        // default or current value.
        if (JsonHelper.hasKey(json, JSON_TYPE)) setType(JsonHelper.parseEnum(json, JSON_TYPE, NotificationTypeEnumServiceEnum.class));
        if (JsonHelper.hasKey(json, JSON_IMAGE_URL)) setImageUrl(JsonHelper.parseString(json, JSON_IMAGE_URL));
        if (JsonHelper.hasKey(json, JSON_TITLE)) setTitle(JsonHelper.parseString(json, JSON_TITLE));
        if (JsonHelper.hasKey(json, JSON_SMALL_DESCRIPTION)) setSmallDescription(JsonHelper.parseString(json, JSON_SMALL_DESCRIPTION));
        if (JsonHelper.hasKey(json, JSON_DATE)) setDate(JsonHelper.parseDate(json, JSON_DATE));
        if (JsonHelper.hasKey(json, JSON_UNREAD)) setUnread(JsonHelper.parseBoolean(json, JSON_UNREAD));
        if (JsonHelper.hasKey(json, JSON_WEB_URL)) setWebUrl(JsonHelper.parseString(json, JSON_WEB_URL));
        if (JsonHelper.hasKey(json, JSON_IOS_URL)) setIosUrl(JsonHelper.parseString(json, JSON_IOS_URL));
        if (JsonHelper.hasKey(json, JSON_ANDROID_URL)) setAndroidUrl(JsonHelper.parseString(json, JSON_ANDROID_URL));
        if (JsonHelper.hasKey(json, JSON_PROCESS_DATE)) setProcessDate(JsonHelper.parseDate(json, JSON_PROCESS_DATE));
        if (JsonHelper.hasKey(json, JSON_ID)) setId(JsonHelper.parseLong(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        if (JsonHelper.hasKey(json, JSON_VERSION)) setVersion(JsonHelper.parseString(json, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // type, date, unread, id and friendlyId have no null check, so their keys appear in every
        // output; the remaining fields appear only when set.
        json.put(JSON_TYPE, JsonHelper.format(this.type));
        if (this.imageUrl != null) json.put(JSON_IMAGE_URL, JsonHelper.format(this.imageUrl));
        if (this.title != null) json.put(JSON_TITLE, JsonHelper.format(this.title));
        if (this.smallDescription != null) json.put(JSON_SMALL_DESCRIPTION, JsonHelper.format(this.smallDescription));
        json.put(JSON_DATE, JsonHelper.format(this.date));
        // unread is a primitive and always has a value; a defaulted model writes true here.
        json.put(JSON_UNREAD, JsonHelper.format(this.unread));
        if (this.webUrl != null) json.put(JSON_WEB_URL, JsonHelper.format(this.webUrl));
        if (this.iosUrl != null) json.put(JSON_IOS_URL, JsonHelper.format(this.iosUrl));
        if (this.androidUrl != null) json.put(JSON_ANDROID_URL, JsonHelper.format(this.androidUrl));
        if (this.processDate != null) json.put(JSON_PROCESS_DATE, JsonHelper.format(this.processDate));
        json.put(JSON_ID, JsonHelper.format(this.id));
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
        if (this.version != null) json.put(JSON_VERSION, JsonHelper.format(this.version));

        return json;
    }

    /**
     * Keeps list order; an empty list gives an empty array, and a null list throws
     * NullPointerException at size().
     */
    public static JSONArray toJsonArray(List<GenericNotificationModel> list) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            json.put(list.get(i).toJson());
        }

        return json;
    }

    public static List<GenericNotificationModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<GenericNotificationModel> list = new ArrayList<GenericNotificationModel>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // A non-object element makes getJSONObject throw JSONException, which ends the loop
            // and drops the partly built list.
            list.add(new GenericNotificationModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }
}
