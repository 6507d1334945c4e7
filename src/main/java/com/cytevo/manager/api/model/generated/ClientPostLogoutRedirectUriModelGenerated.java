/*
 * Holds one post-logout redirect URI entry (postLogoutRedirectUri, fK_Client_Id, enabled, id and
 * an optional version) and translates it to and from org.json objects and arrays. fromJson only
 * overwrites the fields whose keys exist. toJson writes the URI, both longs and enabled
 * unconditionally, and version only when non-null. The static array methods apply these per
 * element using the concrete ClientPostLogoutRedirectUriModel, and parceling is inherited from
 * ModelBase unchanged.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientPostLogoutRedirectUriModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class  ClientPostLogoutRedirectUriModelGenerated extends ModelBase
{
	protected String postLogoutRedirectUri;
	protected long fK_Client_Id;
	protected boolean enabled;
	protected long id;
	protected String version;

	public ClientPostLogoutRedirectUriModelGenerated()
	{
		super();
	}

	public ClientPostLogoutRedirectUriModelGenerated(JSONObject jsonObject) throws JSONException
	{
		super(jsonObject);
	}

	public ClientPostLogoutRedirectUriModelGenerated(Parcel in)
	{
		super(in);
	}

	/**
	 * Sets enabled to true after the base defaults have run; the URI and version stay null, and
	 * fK_Client_Id and id stay 0.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setEnabled(true);
	}

	//region Field Methods
	public String getPostLogoutRedirectUri()
	{
		return this.postLogoutRedirectUri;
	}

	public void setPostLogoutRedirectUri(String postLogoutRedirectUri)
	{
		this.postLogoutRedirectUri = postLogoutRedirectUri;
	}

	public long getFK_Client_Id()
	{
		return this.fK_Client_Id;
	}

	public void setFK_Client_Id(long fK_Client_Id)
	{
		this.fK_Client_Id = fK_Client_Id;
	}

	public boolean getEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getVersion()
	{
		return this.version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
	//endregion

	@Override
	public void fromJson(JSONObject jsonObject) throws JSONException
	{
		// Presence is tested before each parse, so a JSON object with no postLogoutRedirectUri key
		// keeps whatever URI was already set instead of clearing it.
		if (JsonHelper.hasKey(jsonObject, JSON_POST_LOGOUT_REDIRECT_URI))
		{
			setPostLogoutRedirectUri(JsonHelper.parseString(jsonObject, JSON_POST_LOGOUT_REDIRECT_URI));
		}

		if (JsonHelper.hasKey(jsonObject, JSON_F_K__CLIENT__ID))
		{
			setFK_Client_Id(JsonHelper.parseLong(jsonObject, JSON_F_K__CLIENT__ID));
		}

		if (JsonHelper.hasKey(jsonObject, JSON_ENABLED))
		{
			setEnabled(JsonHelper.parseBoolean(jsonObject, JSON_ENABLED));
		}

		if (JsonHelper.hasKey(jsonObject, JSON_ID))
		{
			setId(JsonHelper.parseLong(jsonObject, JSON_ID));
		}

		if (JsonHelper.hasKey(jsonObject, JSON_VERSION))
		{
			setVersion(JsonHelper.parseString(jsonObject, JSON_VERSION));
		}
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObject = new JSONObject();

		jsonObject.put(JSON_POST_LOGOUT_REDIRECT_URI, JsonHelper.format(this.postLogoutRedirectUri));
		jsonObject.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id));
		jsonObject.put(JSON_ENABLED, JsonHelper.format(this.enabled));
		jsonObject.put(JSON_ID, JsonHelper.format(this.id));

		// Only version is conditional. A model with version null and id 0 still outputs "id" as 0
		// and the URI key, but no "version" key.
		if (this.version != null)
		{
			jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));
		}

		return jsonObject;
	}

	/**
	 * Produces one array entry per list item, in the same order, by calling each item's toJson. An
	 * empty list returns an empty JSONArray.
	 */
	public static JSONArray toJsonArray(List<ClientPostLogoutRedirectUriModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < list.size(); i++)
		{
			ClientPostLogoutRedirectUriModel item = list.get(i);

			jsonArray.put(item.toJson());
		}

		return jsonArray;
	}

	/**
	 * Reads elements by index. Any element that is not a JSON object makes getJSONObject throw
	 * JSONException, so the whole conversion fails.
	 */
	public static List<ClientPostLogoutRedirectUriModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<ClientPostLogoutRedirectUriModel> list = new ArrayList<>();

		for (int i = 0; i < jsonArray.length(); i++)
		{
			list.add(new ClientPostLogoutRedirectUriModel(jsonArray.getJSONObject(i)));
		}
        
		return list;
	}

	/**
	 * Both parcel methods just call ModelBase. Any field added here must be written and read in
	 * identical order to keep the parcel aligned.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
	}

	@Override
	public void readFromParcel(Parcel in)
	{
		super.readFromParcel(in);
	}

	/**
	 * These key strings are the JSON names; fromJson and toJson both use them, so a change must
	 * match the JSON the other side exchanges.
	 */
	protected static final String JSON_POST_LOGOUT_REDIRECT_URI = "postLogoutRedirectUri";
	protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
	protected static final String JSON_ENABLED = "enabled";
	protected static final String JSON_ID = "id";
	protected static final String JSON_VERSION = "version";
}
