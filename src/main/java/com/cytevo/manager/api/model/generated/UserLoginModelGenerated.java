/*
 * Holds one external login entry for a user and converts it to and from org.json objects. The
 * entry covers the owning user id, login provider, provider key, display name, id and version.
 * setDefaultValues fixes the provider, fromJson overwrites only the keys that are present, and
 * toJson writes every field except a null version. The static helpers map UserLoginModel lists
 * element by element, and parceling goes to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.ProviderTypeServiceEnum;
import com.cytevo.manager.api.model.UserLoginModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserLoginModelGenerated extends ModelBase
{
	/**
	 * Constructor
	 */
	public UserLoginModelGenerated()
	{
		super();
	}

	/**
	 * Initialize the values from the json object
	 *
	 * @param content Json object with all the data to initialize the object
	 * @throws JSONException
	 */
	public UserLoginModelGenerated(JSONObject content) throws JSONException
	{
		super(content);
	}

	public UserLoginModelGenerated(Parcel source)
	{
		super(source);
	}

	/**
	 * Adds a default provider on top of the base defaults, so an entry whose JSON lacks
	 * "loginProvider" keeps this enum constant as long as the default is set before fromJson.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setLoginProvider(ProviderTypeServiceEnum.DragonShield);
	}

	protected long fK_User_Id;
	protected ProviderTypeServiceEnum loginProvider;
	protected String providerKey;
	protected String providerDisplayName;
	protected long id;
	protected String version;

	public long getFK_User_Id()
	{
		return fK_User_Id;
	}

	public void setFK_User_Id(long fK_User_Id)
	{
		this.fK_User_Id = fK_User_Id;
	}

	public ProviderTypeServiceEnum getLoginProvider()
	{
		return loginProvider;
	}

	public void setLoginProvider(ProviderTypeServiceEnum loginProvider)
	{
		this.loginProvider = loginProvider;
	}

	public String getProviderKey()
	{
		return providerKey;
	}

	public void setProviderKey(String providerKey)
	{
		this.providerKey = providerKey;
	}

	public String getProviderDisplayName()
	{
		return providerDisplayName;
	}

	public void setProviderDisplayName(String providerDisplayName)
	{
		this.providerDisplayName = providerDisplayName;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	protected final static String JSON_F_K__USER__ID = "fK_User_Id";
	protected final static String JSON_LOGIN_PROVIDER = "loginProvider";
	protected final static String JSON_PROVIDER_KEY = "providerKey";
	protected final static String JSON_PROVIDER_DISPLAY_NAME = "providerDisplayName";
	protected final static String JSON_ID = "id";
	protected final static String JSON_VERSION = "version";

	/**
	 * Each key is applied only when it is present; an absent key keeps the current value rather
	 * than being reset. loginProvider is read through JsonHelper.parseEnum against
	 * ProviderTypeServiceEnum.
	 */
	@Override
	public void fromJson(JSONObject content) throws JSONException
	{
		if (JsonHelper.hasKey(content, JSON_F_K__USER__ID))
			setFK_User_Id(JsonHelper.parseLong(content, JSON_F_K__USER__ID));

		if (JsonHelper.hasKey(content, JSON_LOGIN_PROVIDER))
			setLoginProvider(JsonHelper.parseEnum(content, JSON_LOGIN_PROVIDER, ProviderTypeServiceEnum.class));

		if (JsonHelper.hasKey(content, JSON_PROVIDER_KEY))
			setProviderKey(JsonHelper.parseString(content, JSON_PROVIDER_KEY));

		if (JsonHelper.hasKey(content, JSON_PROVIDER_DISPLAY_NAME))
			setProviderDisplayName(JsonHelper.parseString(content, JSON_PROVIDER_DISPLAY_NAME));

		if (JsonHelper.hasKey(content, JSON_ID))
			setId(JsonHelper.parseLong(content, JSON_ID));

		if (JsonHelper.hasKey(content, JSON_VERSION))
			setVersion(JsonHelper.parseString(content, JSON_VERSION));

	}

	/**
	 * Five fields are always written through JsonHelper.format, even when the key or display name
	 * is null. Only version is left out when it is null, so an entry with no version gives five
	 * keys instead of six.
	 */
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();

		json.put(JSON_F_K__USER__ID, JsonHelper.format(fK_User_Id));
		json.put(JSON_LOGIN_PROVIDER, JsonHelper.format(loginProvider));
		json.put(JSON_PROVIDER_KEY, JsonHelper.format(providerKey));
		json.put(JSON_PROVIDER_DISPLAY_NAME, JsonHelper.format(providerDisplayName));
		json.put(JSON_ID, JsonHelper.format(id));
		if (version != null)
			json.put(JSON_VERSION, JsonHelper.format(version));

		return json;
	}

	/**
	 * Serializes the entries in list order, one toJson call each; an empty list gives an empty
	 * array.
	 */
	public static JSONArray toJsonArray(List<UserLoginModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0 ; i < list.size() ; i++)
		{
			UserLoginModel entry = list.get(i);
			jsonArray.put(entry.toJson());
		}

		return jsonArray;
	}

	/**
	 * Builds one UserLoginModel for each element through its JSON constructor, in array order. A
	 * non-object element makes getJSONObject throw, and no partial list is returned.
	 */
	public static List<UserLoginModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<UserLoginModel> list = new ArrayList<>();

		for (int i = 0 ; i < jsonArray.length() ; i ++)
		{
			JSONObject entry = jsonArray.getJSONObject(i);
			list.add(new UserLoginModel(entry));
		}

		return list;
	}

	/**
	 * Writes only what ModelBase writes; readFromParcel mirrors it.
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
