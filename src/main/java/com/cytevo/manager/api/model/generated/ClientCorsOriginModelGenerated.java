/*
 * Holds one origin record (origin, fK_Client_Id, enabled, id and an optional version) and converts
 * it to and from org.json. fromJson copies in only the keys present, toJson writes every field but
 * leaves version out when it is null, and the static helpers map whole arrays through those two
 * methods using the concrete ClientCorsOriginModel subclass.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClientCorsOriginModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class  ClientCorsOriginModelGenerated extends ModelBase
{
	protected String origin;
	protected long fK_Client_Id;
	protected boolean enabled;
	protected long id;
	protected String version;

	public ClientCorsOriginModelGenerated()
	{
		super();
	}

	public ClientCorsOriginModelGenerated(JSONObject jsonObject) throws JSONException
	{
		super(jsonObject);
	}

	public ClientCorsOriginModelGenerated(Parcel in)
	{
		super(in);
	}

	/**
	 * Applies the base defaults first, then sets enabled to true instead of Java's default false;
	 * origin and version stay null and both longs stay 0.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();

		setEnabled(true);
	}

	//region Field Methods
	public String getOrigin()
	{
		return this.origin;
	}

	public void setOrigin(String origin)
	{
		this.origin = origin;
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
		// Every key is optional. A missing key leaves the field as it was, so an object such as
		// {"enabled":false} changes only enabled.
		if (JsonHelper.hasKey(jsonObject, JSON_ORIGIN))
		{
			setOrigin(JsonHelper.parseString(jsonObject, JSON_ORIGIN));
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

		jsonObject.put(JSON_ORIGIN, JsonHelper.format(this.origin));
		jsonObject.put(JSON_F_K__CLIENT__ID, JsonHelper.format(this.fK_Client_Id));
		jsonObject.put(JSON_ENABLED, JsonHelper.format(this.enabled));
		jsonObject.put(JSON_ID, JsonHelper.format(this.id));

		// version is the only field skipped when null, so a model without a version serialises
		// with no version key at all.
		if (this.version != null)
		{
			jsonObject.put(JSON_VERSION, JsonHelper.format(this.version));
		}

		return jsonObject;
	}

	/**
	 * Keeps list order and turns each item into one object through its own toJson. An empty list
	 * gives an empty array, and a JSONException from any item aborts the call.
	 */
	public static JSONArray toJsonArray(List<ClientCorsOriginModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < list.size(); i++)
		{
			ClientCorsOriginModel item = list.get(i);

			jsonArray.put(item.toJson());
		}

		return jsonArray;
	}

	/**
	 * getJSONObject throws JSONException for any element that is not an object, so one bad entry
	 * fails the whole array and no partial list is returned.
	 */
	public static List<ClientCorsOriginModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<ClientCorsOriginModel> list = new ArrayList<>();

		for (int i = 0; i < jsonArray.length(); i++)
		{
			list.add(new ClientCorsOriginModel(jsonArray.getJSONObject(i)));
		}
        
		return list;
	}

	/**
	 * Both parcel methods only delegate to ModelBase. Any field added here must be written and
	 * read in the same order in both.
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
	 * These are the exact JSON key names and must match the other side character for character,
	 * including the casing of fK_Client_Id.
	 */
	protected static final String JSON_ORIGIN = "origin";
	protected static final String JSON_F_K__CLIENT__ID = "fK_Client_Id";
	protected static final String JSON_ENABLED = "enabled";
	protected static final String JSON_ID = "id";
	protected static final String JSON_VERSION = "version";
}
