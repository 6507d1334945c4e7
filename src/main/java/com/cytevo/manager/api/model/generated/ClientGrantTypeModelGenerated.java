/*
 * Holds one grant type entry (grantType string, fK_Client_Id, enabled, id and an optional version)
 * and maps it to and from org.json. fromJson reads only the keys it finds, toJson always emits the
 * first four fields plus version when it is set, and the static list helpers run those per element
 * on the concrete ClientGrantTypeModel subclass. Parcel handling is left wholly to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientGrantTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class  ClientGrantTypeModelGenerated extends ModelBase
{
	protected String grantType;
	protected long fK_Client_Id;
	protected boolean enabled;
	protected long id;
	protected String version;

	public ClientGrantTypeModelGenerated()
	{
		super();
	}

	public ClientGrantTypeModelGenerated(JSONObject jsonObject) throws JSONException
	{
		super(jsonObject);
	}

	public ClientGrantTypeModelGenerated(Parcel in)
	{
		super(in);
	}

	/**
	 * After the base defaults, enabled is forced to true, so an entry counts as enabled unless
	 * JSON or setEnabled turns it off.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setEnabled(true);
	}

	//region Field Methods
	public String getGrantType()
	{
		return this.grantType;
	}

	public void setGrantType(String grantType)
	{
		this.grantType = grantType;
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
		// Keys are checked one by one before parsing. Absent keys keep the current values, so
		// fromJson works as a partial update rather than a reset.
		if (JsonHelper.hasKey(jsonObject, JSON_GRANT_TYPE))
		{
			setGrantType(JsonHelper.parseString(jsonObject, JSON_GRANT_TYPE));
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

		jsonObject.put(JSON_GRANT_TYPE, JsonHelper.format(this.grantType));
		jsonObject.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id));
		jsonObject.put(JSON_ENABLED, JsonHelper.format(this.enabled));
		jsonObject.put(JSON_ID, JsonHelper.format(this.id));

		// The other four fields are put even when unset (id 0, grantType null). Only a null
		// version leaves its key out.
		if (this.version != null)
		{
			jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));
		}

		return jsonObject;
	}

	/**
	 * Walks the list by index and appends each item's toJson in order, so element i of the array
	 * comes from element i of the list.
	 */
	public static JSONArray toJsonArray(List<ClientGrantTypeModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < list.size(); i++)
		{
			ClientGrantTypeModel item = list.get(i);

			jsonArray.put(item.toJson());
		}

		return jsonArray;
	}

	/**
	 * Creates one ClientGrantTypeModel per array element through its JSONObject constructor. An
	 * empty array yields an empty list, and a non-object element throws JSONException.
	 */
	public static List<ClientGrantTypeModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<ClientGrantTypeModel> list = new ArrayList<>();

		for (int i = 0; i < jsonArray.length(); i++)
		{
			list.add(new ClientGrantTypeModel(jsonArray.getJSONObject(i)));
		}
        
		return list;
	}

	/**
	 * These parcel overrides add nothing to ModelBase. Anything written here must be read back in
	 * the same order by readFromParcel.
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
	 * These wire key names are shared by fromJson and toJson, so renaming one changes both the
	 * read and the written JSON.
	 */
	protected static final String JSON_GRANT_TYPE = "grantType";
	protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
	protected static final String JSON_ENABLED = "enabled";
	protected static final String JSON_ID = "id";
	protected static final String JSON_VERSION = "version";
}
