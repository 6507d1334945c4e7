/*
 * Holds one notification record and converts it to and from org.json objects and arrays; the
 * Android Parcel constructors pass the parcel to ModelBase. Data comes in through fromJson, which
 * copies only the keys present in the JSON into the protected fields via the setters. It goes out
 * through toJson, which writes a fixed set of keys and skips most null strings. The static array
 * helpers apply these per item and build concrete NotificationModel instances. setDefaultValues
 * supplies starting values for type, date, unread and deleted, which fromJson may later overwrite
 * key by key.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.NotificationTypeEnumServiceEnum;
import com.cytevo.manager.api.model.NotificationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationModelGenerated extends ModelBase 
		
{
	
	/* Start of JSON properties */
	protected static final String JSON_TYPE = "type";
	/**
	 * Each field is paired with the JSON key constant declared just above it, and both fromJson
	 * and toJson go through those constants, so changing a key string changes the format in both
	 * directions.
	 */
	protected NotificationTypeEnumServiceEnum type;;
	protected static final String JSON_IMAGE_URL = "imageUrl";
	protected String imageUrl;
	protected static final String JSON_TITLE = "title";
	protected String title;
	protected static final String JSON_SMALL_DESCRIPTION = "smallDescription";
	protected String smallDescription;
	protected static final String JSON_DATE = "date";
	/**
	 * Parsing and formatting of the date are delegated to JsonHelper.parseDate and
	 * JsonHelper.format, so the text form of the date is decided there.
	 */
	protected Date date;
	protected static final String JSON_UNREAD = "unread";
	protected boolean unread;
	protected static final String JSON_WEB_URL = "webUrl";
	protected String webUrl;
	protected static final String JSON_IOS_URL = "iosUrl";
	protected String iosUrl;
	protected static final String JSON_ANDROID_URL = "androidUrl";
	protected String androidUrl;
	protected static final String JSON_UPDATED_AT = "updatedAt";
	/**
	 * Boxed so the value can be absent: it is read with parseNullableInt, and toJson leaves the
	 * key out when it is null, unlike the primitive unread and deleted flags, which are always
	 * written.
	 */
	protected Integer updatedAt;
	protected static final String JSON_DELETED = "deleted";
	protected boolean deleted;
	protected static final String JSON_FRIENDLY_ID = "friendlyId";
	protected String friendlyId;
	protected static final String JSON_VERSION = "version";
	protected String version;
	/* End of JSON properties */

    public NotificationModelGenerated(){
        super();
    }

    protected void setDefaultValues() {
        // Runs the base defaults first, then gives a new notification the Other type, the current
        // time, unread true and deleted false; the URLs, title, description, updatedAt, friendlyId
        // and version are not touched here.
        super.setDefaultValues();
        setType(NotificationTypeEnumServiceEnum.Other);
        // new Date() captures the moment this method runs, so two models defaulted at different
        // times carry different dates.
        setDate(new Date());
        setUnread(true);
        setDeleted(false);
    }
    
	
    public NotificationModelGenerated(JSONObject json) throws JSONException {
        // Hands the JSON straight to ModelBase; this constructor does no field parsing of its own.
        super(json);
	}

	public NotificationModelGenerated(Parcel in) { 
		// Hands the parcel straight to ModelBase; nothing is read here.
		super(in);
	}

	public NotificationTypeEnumServiceEnum getType() {
		return this.type;
	}

	public void setType(NotificationTypeEnumServiceEnum value) {
		this.type = value;
	}
	
	
	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setImageUrl(String value) {
		this.imageUrl = value;
	}
	
	
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String value) {
		this.title = value;
	}
	
	
	public String getSmallDescription() {
		return this.smallDescription;
	}

	public void setSmallDescription(String value) {
		this.smallDescription = value;
	}
	
	
	public Date getDate() {
		return this.date;
	}

	public void setDate(Date value) {
		this.date = value;
	}
	
	
	public boolean getUnread() {
		return this.unread;
	}

	public void setUnread(boolean value) {
		this.unread = value;
	}
	
	
	public String getWebUrl() {
		return this.webUrl;
	}

	public void setWebUrl(String value) {
		this.webUrl = value;
	}
	
	
	public String getIosUrl() {
		return this.iosUrl;
	}

	public void setIosUrl(String value) {
		this.iosUrl = value;
	}
	
	
	public String getAndroidUrl() {
		return this.androidUrl;
	}

	public void setAndroidUrl(String value) {
		this.androidUrl = value;
	}
	
	
	public Integer getUpdatedAt() {
		return this.updatedAt;
	}

	public void setUpdatedAt(Integer value) {
		this.updatedAt = value;
	}
	
	
	public boolean getDeleted() {
		return this.deleted;
	}

	public void setDeleted(boolean value) {
		this.deleted = value;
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
	
	
	/* FromJson */
	public void fromJson(JSONObject json) throws JSONException {
		// Each key is applied only when JsonHelper.hasKey reports it, so a partial object updates
		// just those fields; for example {"unread": false} changes unread and keeps type, date and
		// the rest as they were.
		if(JsonHelper.hasKey(json, JSON_TYPE)) {
			// The text value is mapped onto NotificationTypeEnumServiceEnum by
			// JsonHelper.parseEnum, so handling of an unrecognised value is up to that helper.
			setType(JsonHelper.parseEnum(json, JSON_TYPE, NotificationTypeEnumServiceEnum.class));
		}
		if(JsonHelper.hasKey(json, JSON_IMAGE_URL)) {
			setImageUrl(JsonHelper.parseString(json, JSON_IMAGE_URL));
		}
		if(JsonHelper.hasKey(json, JSON_TITLE)) {
			setTitle(JsonHelper.parseString(json, JSON_TITLE));
		}
		if(JsonHelper.hasKey(json, JSON_SMALL_DESCRIPTION)) {
			setSmallDescription(JsonHelper.parseString(json, JSON_SMALL_DESCRIPTION));
		}
		if(JsonHelper.hasKey(json, JSON_DATE)) {
			setDate(JsonHelper.parseDate(json, JSON_DATE));
		}
		if(JsonHelper.hasKey(json, JSON_UNREAD)) {
			setUnread(JsonHelper.parseBoolean(json, JSON_UNREAD));
		}
		if(JsonHelper.hasKey(json, JSON_WEB_URL)) {
			setWebUrl(JsonHelper.parseString(json, JSON_WEB_URL));
		}
		if(JsonHelper.hasKey(json, JSON_IOS_URL)) {
			setIosUrl(JsonHelper.parseString(json, JSON_IOS_URL));
		}
		if(JsonHelper.hasKey(json, JSON_ANDROID_URL)) {
			setAndroidUrl(JsonHelper.parseString(json, JSON_ANDROID_URL));
		}
		if(JsonHelper.hasKey(json, JSON_UPDATED_AT)) {
			setUpdatedAt(JsonHelper.parseNullableInt(json, JSON_UPDATED_AT));
		}
		if(JsonHelper.hasKey(json, JSON_DELETED)) {
			setDeleted(JsonHelper.parseBoolean(json, JSON_DELETED));
		}
		if(JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
			setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
		}
		if(JsonHelper.hasKey(json, JSON_VERSION)) {
			setVersion(JsonHelper.parseString(json, JSON_VERSION));
		}
	}
	
	
	
	/* ToJson */
	public JSONObject toJson() throws JSONException {
		// type, date, unread, deleted and friendlyId are passed to JsonHelper.format without a
		// null check, so what a null type, date or friendlyId produces is decided there; every
		// other reference field is left out entirely when null.
		JSONObject json = new JSONObject();

		json.put(JSON_TYPE, JsonHelper.format(type));
		
		if(imageUrl != null) {
			json.put(JSON_IMAGE_URL, JsonHelper.format(imageUrl));
		}
		if(title != null) {
			json.put(JSON_TITLE, JsonHelper.format(title));
		}
		if(smallDescription != null) {
			json.put(JSON_SMALL_DESCRIPTION, JsonHelper.format(smallDescription));
		}

		json.put(JSON_DATE, JsonHelper.format(date));
		
		
		json.put(JSON_UNREAD, JsonHelper.format(unread));
		
		
		if(webUrl != null) {
			json.put(JSON_WEB_URL, JsonHelper.format(webUrl));
		}
		if(iosUrl != null) {
			json.put(JSON_IOS_URL, JsonHelper.format(iosUrl));
		}
		if(androidUrl != null) {
			json.put(JSON_ANDROID_URL, JsonHelper.format(androidUrl));
		}
		if(updatedAt != null) {
			// A null updatedAt is omitted rather than written, matching the boxed type used when
			// reading it.
			json.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt));
		}
		
		json.put(JSON_DELETED, JsonHelper.format(deleted));
		
		
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
		
		if(version != null) {
			json.put(JSON_VERSION, JsonHelper.format(version));
		}
		return json;
	}
	
	public static JSONArray toJsonArray(List<NotificationModel> arrayList) throws JSONException {
	    JSONArray json = new JSONArray();
	    // Converts in list order, so index i of the array matches index i of the list; an empty
	    // list gives an empty array, while a null list or element throws NullPointerException
	    // because size() and toJson() are called directly.
	    for (int i = 0; i < arrayList.size(); i++) {
            json.put(arrayList.get(i).toJson());
        }
	    return json;
	}

	public static List<NotificationModel> fromJsonArray(JSONArray json) throws JSONException {
		List<NotificationModel> arrayList = new ArrayList<NotificationModel>();

		for (int i = 0; i < json.length(); i++) {
			// getJSONObject throws JSONException when an element is not a JSON object, which
			// aborts the whole conversion so no partial list is returned; each item is built
			// through NotificationModel's JSONObject constructor.
			arrayList.add(new NotificationModel(json.getJSONObject(i)));
        }
		return arrayList;
	}

	
	/* Parcelable */
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Adds nothing to ModelBase's parcel writing; the fields declared in this class are not
		// written by this override.
		super.writeToParcel(out, flags);
	}
	
	
	/**
	 * Like writeToParcel, reading only delegates to ModelBase, so both sides stay in step.
	 */
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
	}
	
}
