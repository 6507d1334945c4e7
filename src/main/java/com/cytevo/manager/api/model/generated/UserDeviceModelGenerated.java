/*
 * Holds one user device record and converts it to and from org.json objects. The record covers
 * installation and instance ids, platform, sync type, names, dates, flags, friendly id and
 * version. setDefaultValues seeds the enum and flag fields, and fromJson overwrites only the keys
 * that are present. toJson always writes some fields and writes the others only when they are
 * non-null. The static helpers map lists of UserDeviceModel through these two methods, and
 * parceling goes to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.enumeration.PlatformType;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum;
import com.cytevo.manager.api.model.UserDeviceModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserDeviceModelGenerated extends ModelBase
{
	/**
	 * Constructor
	 */
	public UserDeviceModelGenerated()
	{
		super();
	}

	/**
	 * Initialize the values from the json object
	 *
	 * @param content Json object with all the data to initialize the object
	 * @throws JSONException
	 */
	public UserDeviceModelGenerated(JSONObject content) throws JSONException
	{
		super(content);
	}

	public UserDeviceModelGenerated(Parcel source)
	{
		super(source);
	}

	/**
	 * Layers four defaults on top of the base class defaults: platform Unknown, next sync type
	 * FullSync, enabled true and deleted false. If these are in place when fromJson runs, they
	 * remain for every key the JSON omits.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setPlatform(PlatformType.Unknown);
		setNextSyncType(SyncTypeEnumServiceEnum.FullSync);
		setEnabled(true);
		setDeleted(false);
	}

	protected String installationId;
	protected String firebaseInstanceId;
	protected PlatformType platform;
	protected Date lastOpenDate;
	protected SyncTypeEnumServiceEnum nextSyncType;
	protected String name;
	protected String deviceModel;
	/**
	 * Boxed so that "no value" (null) is distinct from false; toJson leaves the key out when this
	 * is null.
	 */
	protected Boolean enabled;
	protected Date databaseRequestDate;
	protected Date logRequestDate;
	/**
	 * Boxed like enabled: null means no value, and the key is then omitted on output.
	 */
	protected Integer updatedAt;
	/**
	 * Primitive, so it always holds a value and toJson always writes it, unlike the boxed enabled.
	 */
	protected boolean deleted;
	protected String friendlyId;
	protected String version;

	public String getInstallationId()
	{
		return installationId;
	}

	public void setInstallationId(String installationId)
	{
		this.installationId = installationId;
	}

	public String getFirebaseInstanceId()
	{
		return firebaseInstanceId;
	}

	public void setFirebaseInstanceId(String firebaseInstanceId)
	{
		this.firebaseInstanceId = firebaseInstanceId;
	}

	public PlatformType getPlatform()
	{
		return platform;
	}

	public void setPlatform(PlatformType platform)
	{
		this.platform = platform;
	}

	public Date getLastOpenDate()
	{
		return lastOpenDate;
	}

	public void setLastOpenDate(Date lastOpenDate)
	{
		this.lastOpenDate = lastOpenDate;
	}

	public SyncTypeEnumServiceEnum getNextSyncType()
	{
		return nextSyncType;
	}

	public void setNextSyncType(SyncTypeEnumServiceEnum nextSyncType)
	{
		this.nextSyncType = nextSyncType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDeviceModel()
	{
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel)
	{
		this.deviceModel = deviceModel;
	}

	public Boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(Boolean enabled)
	{
		this.enabled = enabled;
	}

	public Date getDatabaseRequestDate()
	{
		return databaseRequestDate;
	}

	public void setDatabaseRequestDate(Date databaseRequestDate)
	{
		this.databaseRequestDate = databaseRequestDate;
	}

	public Date getLogRequestDate()
	{
		return logRequestDate;
	}

	public void setLogRequestDate(Date logRequestDate)
	{
		this.logRequestDate = logRequestDate;
	}

	public Integer getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(Integer updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public boolean getDeleted()
	{
		return deleted;
	}

	public void setDeleted(boolean deleted)
	{
		this.deleted = deleted;
	}

	public String getFriendlyId()
	{
		return friendlyId;
	}

	public void setFriendlyId(String friendlyId)
	{
		this.friendlyId = friendlyId;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	protected final static String JSON_INSTALLATION_ID = "installationId";
	protected final static String JSON_FIREBASE_INSTANCE_ID = "firebaseInstanceId";
	protected final static String JSON_PLATFORM = "platform";
	protected final static String JSON_LAST_OPEN_DATE = "lastOpenDate";
	protected final static String JSON_NEXT_SYNC_TYPE = "nextSyncType";
	protected final static String JSON_NAME = "name";
	protected final static String JSON_DEVICE_MODEL = "deviceModel";
	protected final static String JSON_ENABLED = "enabled";
	protected final static String JSON_DATABASE_REQUEST_DATE = "databaseRequestDate";
	protected final static String JSON_LOG_REQUEST_DATE = "logRequestDate";
	protected final static String JSON_UPDATED_AT = "updatedAt";
	protected final static String JSON_DELETED = "deleted";
	protected final static String JSON_FRIENDLY_ID = "friendlyId";
	protected final static String JSON_VERSION = "version";

	/**
	 * Copies only the keys that are present, so an absent key keeps the current value, such as the
	 * default platform. Enums and dates go through JsonHelper's typed parsers.
	 */
	@Override
	public void fromJson(JSONObject content) throws JSONException
	{
		if (JsonHelper.hasKey(content, JSON_INSTALLATION_ID))
			setInstallationId(JsonHelper.parseString(content, JSON_INSTALLATION_ID));

		if (JsonHelper.hasKey(content, JSON_FIREBASE_INSTANCE_ID))
			setFirebaseInstanceId(JsonHelper.parseString(content, JSON_FIREBASE_INSTANCE_ID));

		if (JsonHelper.hasKey(content, JSON_PLATFORM))
			setPlatform(JsonHelper.parseEnum(content, JSON_PLATFORM, PlatformType.class));

		if (JsonHelper.hasKey(content, JSON_LAST_OPEN_DATE))
			setLastOpenDate(JsonHelper.parseDate(content, JSON_LAST_OPEN_DATE));

		if (JsonHelper.hasKey(content, JSON_NEXT_SYNC_TYPE))
			setNextSyncType(JsonHelper.parseEnum(content, JSON_NEXT_SYNC_TYPE, SyncTypeEnumServiceEnum.class));

		if (JsonHelper.hasKey(content, JSON_NAME))
			setName(JsonHelper.parseString(content, JSON_NAME));

		if (JsonHelper.hasKey(content, JSON_DEVICE_MODEL))
			setDeviceModel(JsonHelper.parseString(content, JSON_DEVICE_MODEL));

		// The nullable parsers are used here and for updatedAt because those fields are boxed.
		// deleted uses the primitive parseBoolean.
		if (JsonHelper.hasKey(content, JSON_ENABLED))
			setEnabled(JsonHelper.parseNullableBoolean(content, JSON_ENABLED));

		if (JsonHelper.hasKey(content, JSON_DATABASE_REQUEST_DATE))
			setDatabaseRequestDate(JsonHelper.parseDate(content, JSON_DATABASE_REQUEST_DATE));

		if (JsonHelper.hasKey(content, JSON_LOG_REQUEST_DATE))
			setLogRequestDate(JsonHelper.parseDate(content, JSON_LOG_REQUEST_DATE));

		if (JsonHelper.hasKey(content, JSON_UPDATED_AT))
			setUpdatedAt(JsonHelper.parseNullableInt(content, JSON_UPDATED_AT));

		if (JsonHelper.hasKey(content, JSON_DELETED))
			setDeleted(JsonHelper.parseBoolean(content, JSON_DELETED));

		if (JsonHelper.hasKey(content, JSON_FRIENDLY_ID))
			setFriendlyId(JsonHelper.parseString(content, JSON_FRIENDLY_ID));

		if (JsonHelper.hasKey(content, JSON_VERSION))
			setVersion(JsonHelper.parseString(content, JSON_VERSION));

	}

	/**
	 * Builds a fresh object on each call. installationId, platform, lastOpenDate, nextSyncType,
	 * deleted and friendlyId are always written; the other eight fields are written only when
	 * non-null. Traced example: a device with defaults and only installationId set gets seven
	 * keys: installationId, platform, lastOpenDate, nextSyncType, enabled, deleted and friendlyId.
	 * It gets no firebaseInstanceId, name, deviceModel, request dates, updatedAt or version.
	 */
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();

		json.put(JSON_INSTALLATION_ID, JsonHelper.format(installationId));
		if (firebaseInstanceId != null)
			json.put(JSON_FIREBASE_INSTANCE_ID, JsonHelper.format(firebaseInstanceId));
		json.put(JSON_PLATFORM, JsonHelper.format(platform));
		json.put(JSON_LAST_OPEN_DATE, JsonHelper.format(lastOpenDate));
		json.put(JSON_NEXT_SYNC_TYPE, JsonHelper.format(nextSyncType));
		if (name != null)
			json.put(JSON_NAME, JsonHelper.format(name));
		if (deviceModel != null)
			json.put(JSON_DEVICE_MODEL, JsonHelper.format(deviceModel));
		// The null check protects the unboxing in booleanValue(), which would throw
		// NullPointerException on a null value. updatedAt below uses intValue() with the same
		// guard.
		if (enabled != null)
			json.put(JSON_ENABLED, JsonHelper.format(enabled.booleanValue()));
		if (databaseRequestDate != null)
			json.put(JSON_DATABASE_REQUEST_DATE, JsonHelper.format(databaseRequestDate));
		if (logRequestDate != null)
			json.put(JSON_LOG_REQUEST_DATE, JsonHelper.format(logRequestDate));
		if (updatedAt != null)
			json.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt.intValue()));
		// The primitive deleted needs no guard and is written even when it is false.
		json.put(JSON_DELETED, JsonHelper.format(deleted));
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
		if (version != null)
			json.put(JSON_VERSION, JsonHelper.format(version));

		return json;
	}

	/**
	 * Serializes each element's toJson in list order; an empty list gives an empty array.
	 */
	public static JSONArray toJsonArray(List<UserDeviceModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0 ; i < list.size() ; i++)
		{
			UserDeviceModel entry = list.get(i);
			jsonArray.put(entry.toJson());
		}

		return jsonArray;
	}

	/**
	 * Creates one UserDeviceModel for each array element, in order. A non-object element makes
	 * getJSONObject throw and ends the whole conversion.
	 */
	public static List<UserDeviceModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<UserDeviceModel> list = new ArrayList<>();

		for (int i = 0 ; i < jsonArray.length() ; i ++)
		{
			JSONObject entry = jsonArray.getJSONObject(i);
			list.add(new UserDeviceModel(entry));
		}

		return list;
	}

	/**
	 * Adds nothing to the parcel beyond ModelBase, and readFromParcel mirrors this one-to-one.
	 */
	@Override
	public void writeToParcel(Parcel destination, int flags)
	{
		super.writeToParcel(destination, flags);
	}

	@Override
	public void readFromParcel(Parcel source)
	{
		super.readFromParcel(source);
	}

}
