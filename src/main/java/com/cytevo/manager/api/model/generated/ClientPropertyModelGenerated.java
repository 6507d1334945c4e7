/*
 * Holds one key/value property (key, value, fK_Client_Id, enabled, id and an optional version) and
 * moves it between this object and org.json. fromJson assigns only the fields whose keys appear,
 * toJson always writes key, value, both longs and enabled, and adds version only when set. The
 * static helpers convert JSONArray and List<ClientPropertyModel> element by element through these
 * methods, while parceling stays with ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientPropertyModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class  ClientPropertyModelGenerated extends ModelBase
{
	protected String key;
	protected String value;
	protected long fK_Client_Id;
	protected boolean enabled;
	protected long id;
	protected String version;

	public ClientPropertyModelGenerated()
	{
		super();
	}

	public ClientPropertyModelGenerated(JSONObject jsonObject) throws JSONException
	{
		super(jsonObject);
	}

	public ClientPropertyModelGenerated(Parcel in)
	{
		super(in);
	}

	/**
	 * Runs the base defaults, then sets enabled to true. Key and value start null and are never
	 * defaulted here.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setEnabled(true);
	}

	//region Field Methods
	public String getKey()
	{
		return this.key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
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
		// key and value are read independently. JSON {"value":"x"} replaces value but keeps the
		// existing key, so a property's key is only changed when the JSON sends one.
		if (JsonHelper.hasKey(jsonObject, JSON_KEY))
		{
			setKey(JsonHelper.parseString(jsonObject, JSON_KEY));
		}

		if (JsonHelper.hasKey(jsonObject, JSON_VALUE))
		{
			setValue(JsonHelper.parseString(jsonObject, JSON_VALUE));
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

		jsonObject.put(JSON_KEY, JsonHelper.format(this.key));
		jsonObject.put(JSON_VALUE, JsonHelper.format(this.value));
		jsonObject.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id));
		jsonObject.put(JSON_ENABLED, JsonHelper.format(this.enabled));
		jsonObject.put(JSON_ID, JsonHelper.format(this.id));

		// A null version drops its key, while a null key or value is still passed to
		// JsonHelper.format and put under its name.
		if (this.version != null)
		{
			jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));
		}

		return jsonObject;
	}

	/**
	 * Serialises in list order. Two items with the same key both appear, since nothing here
	 * deduplicates, and any JSONException ends the call.
	 */
	public static JSONArray toJsonArray(List<ClientPropertyModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < list.size(); i++)
		{
			ClientPropertyModel item = list.get(i);

			jsonArray.put(item.toJson());
		}

		return jsonArray;
	}

	/**
	 * Builds a ClientPropertyModel for each element via its JSON constructor. A non-object element
	 * throws JSONException, and an empty array gives an empty list.
	 */
	public static List<ClientPropertyModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<ClientPropertyModel> list = new ArrayList<>();

		for (int i = 0; i < jsonArray.length(); i++)
		{
			list.add(new ClientPropertyModel(jsonArray.getJSONObject(i)));
		}
        
		return list;
	}

	/**
	 * Pure delegation to ModelBase. Fields written to the parcel here must be read back in the
	 * same order by readFromParcel.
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
	 * These are the JSON keys for both directions; key and value map to "key" and "value", and
	 * fK_Client_Id keeps its exact casing.
	 */
	protected static final String JSON_KEY = "key";
	protected static final String JSON_VALUE = "value";
	protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
	protected static final String JSON_ENABLED = "enabled";
	protected static final String JSON_ID = "id";
	protected static final String JSON_VERSION = "version";
}
