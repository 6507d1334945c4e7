/*
 * Holds one provider restriction (provider string, fK_Client_Id, enabled, id and an optional
 * version) and serialises it with org.json. Parsing copies only keys that are present, so missing
 * ones keep their earlier values. Writing emits the four core fields every time and version only
 * when it is non-null. The static helpers convert whole arrays by calling these per element on
 * ClientIdPRestrictionModel, and parcel work is delegated to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientIdPRestrictionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class  ClientIdPRestrictionModelGenerated extends ModelBase
{
	protected String provider;
	protected long fK_Client_Id;
	protected boolean enabled;
	protected long id;
	protected String version;

	public ClientIdPRestrictionModelGenerated()
	{
		super();
	}

	public ClientIdPRestrictionModelGenerated(JSONObject jsonObject) throws JSONException
	{
		super(jsonObject);
	}

	public ClientIdPRestrictionModelGenerated(Parcel in)
	{
		super(in);
	}

	/**
	 * Calls the base defaults before setting enabled to true, so this override cannot be undone by
	 * the base; provider stays null until set.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setEnabled(true);
	}

	//region Field Methods
	public String getProvider()
	{
		return this.provider;
	}

	public void setProvider(String provider)
	{
		this.provider = provider;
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
		// Each field is guarded by hasKey. With JSON {"id":7}, only id becomes 7 and provider,
		// fK_Client_Id, enabled and version keep their values.
		if (JsonHelper.hasKey(jsonObject, JSON_PROVIDER))
		{
			setProvider(JsonHelper.parseString(jsonObject, JSON_PROVIDER));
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

		jsonObject.put(JSON_PROVIDER, JsonHelper.format(this.provider));
		jsonObject.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id));
		jsonObject.put(JSON_ENABLED, JsonHelper.format(this.enabled));
		jsonObject.put(JSON_ID, JsonHelper.format(this.id));

		// Leaves the version key out when version is null, while provider is put regardless of
		// being null.
		if (this.version != null)
		{
			jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));
		}

		return jsonObject;
	}

	/**
	 * Converts items in list order. A null list throws NullPointerException on size(), and any
	 * failing toJson stops the loop with no array returned.
	 */
	public static JSONArray toJsonArray(List<ClientIdPRestrictionModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < list.size(); i++)
		{
			ClientIdPRestrictionModel item = list.get(i);

			jsonArray.put(item.toJson());
		}

		return jsonArray;
	}

	/**
	 * Each element must be a JSON object, otherwise getJSONObject throws JSONException. Elements
	 * become new ClientIdPRestrictionModel instances in array order.
	 */
	public static List<ClientIdPRestrictionModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<ClientIdPRestrictionModel> list = new ArrayList<>();

		for (int i = 0; i < jsonArray.length(); i++)
		{
			list.add(new ClientIdPRestrictionModel(jsonArray.getJSONObject(i)));
		}
        
		return list;
	}

	/**
	 * Delegates wholly to ModelBase. If fields are ever written here, readFromParcel must read
	 * them in exactly the same order.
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
	 * These JSON keys match the field names, including the mixed-case fK_Client_Id, and serve both
	 * parsing and output.
	 */
	protected static final String JSON_PROVIDER = "provider";
	protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
	protected static final String JSON_ENABLED = "enabled";
	protected static final String JSON_ID = "id";
	protected static final String JSON_VERSION = "version";
}
