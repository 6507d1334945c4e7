/*
 * Holds one user claim record and converts it to and from org.json objects. fromJson reads only
 * the keys that are present, and toJson writes a fresh object. The static array helpers apply
 * these two methods to each element of a list of the concrete UserClaimModel subclass. Parceling
 * goes straight to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ClaimTypeModel;
import com.cytevo.manager.api.model.UserClaimModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserClaimModelGenerated extends ModelBase
{
	/**
	 * Constructor
	 */
	public UserClaimModelGenerated()
	{
		super();
	}

	/**
	 * Initialize the values from the json object
	 *
	 * @param content Json object with all the data to initialize the object
	 * @throws JSONException
	 */
	public UserClaimModelGenerated(JSONObject content) throws JSONException
	{
		super(content);
	}

	public UserClaimModelGenerated(Parcel source)
	{
		super(source);
	}

	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
	}

	/**
	 * The nested claim type, kept apart from claimTypeId; neither setter updates the other field.
	 */
	protected ClaimTypeModel claimType;
	protected long claimTypeId;
	protected String value;
	protected long fK_User_Id;
	protected long id;
	protected String friendlyId;
	protected String version;

	public ClaimTypeModel getClaimType()
	{
		return claimType;
	}

	public void setClaimType(ClaimTypeModel claimType)
	{
		this.claimType = claimType;
	}

	public long getClaimTypeId()
	{
		return claimTypeId;
	}

	public void setClaimTypeId(long claimTypeId)
	{
		this.claimTypeId = claimTypeId;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public long getFK_User_Id()
	{
		return fK_User_Id;
	}

	public void setFK_User_Id(long fK_User_Id)
	{
		this.fK_User_Id = fK_User_Id;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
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

	protected final static String JSON_CLAIM_TYPE = "claimType";
	protected final static String JSON_CLAIM_TYPE_ID = "claimTypeId";
	protected final static String JSON_VALUE = "value";
	protected final static String JSON_F_K__USER__ID = "fK_User_Id";
	protected final static String JSON_ID = "id";
	protected final static String JSON_FRIENDLY_ID = "friendlyId";
	protected final static String JSON_VERSION = "version";

	/**
	 * Each key is applied only when it is present, so a missing key leaves the field at its
	 * current value instead of clearing it. The claim type is rebuilt as a new ClaimTypeModel from
	 * the nested object, and getJSONObject throws JSONException if that key holds anything other
	 * than an object.
	 */
	@Override
	public void fromJson(JSONObject content) throws JSONException
	{
		if (JsonHelper.hasKey(content, JSON_CLAIM_TYPE))
			setClaimType(new ClaimTypeModel(content.getJSONObject(JSON_CLAIM_TYPE)));

		if (JsonHelper.hasKey(content, JSON_CLAIM_TYPE_ID))
			setClaimTypeId(JsonHelper.parseLong(content, JSON_CLAIM_TYPE_ID));

		if (JsonHelper.hasKey(content, JSON_VALUE))
			setValue(JsonHelper.parseString(content, JSON_VALUE));

		if (JsonHelper.hasKey(content, JSON_F_K__USER__ID))
			setFK_User_Id(JsonHelper.parseLong(content, JSON_F_K__USER__ID));

		if (JsonHelper.hasKey(content, JSON_ID))
			setId(JsonHelper.parseLong(content, JSON_ID));

		if (JsonHelper.hasKey(content, JSON_FRIENDLY_ID))
			setFriendlyId(JsonHelper.parseString(content, JSON_FRIENDLY_ID));

		if (JsonHelper.hasKey(content, JSON_VERSION))
			setVersion(JsonHelper.parseString(content, JSON_VERSION));

	}

	/**
	 * claimType and version are written only when they are non-null; the other five fields are
	 * always passed through JsonHelper.format. For example, a claim with no type produces output
	 * without a "claimType" key, and reading that output back leaves claimType untouched.
	 */
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();

		if (claimType != null)
			json.put(JSON_CLAIM_TYPE, claimType.toJson());
		json.put(JSON_CLAIM_TYPE_ID, JsonHelper.format(claimTypeId));
		json.put(JSON_VALUE, JsonHelper.format(value));
		json.put(JSON_F_K__USER__ID, JsonHelper.format(fK_User_Id));
		json.put(JSON_ID, JsonHelper.format(id));
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
		if (version != null)
			json.put(JSON_VERSION, JsonHelper.format(version));

		return json;
	}

	/**
	 * Serializes the entries in list order, calling toJson once for each. An empty list gives an
	 * empty array.
	 */
	public static JSONArray toJsonArray(List<UserClaimModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0 ; i < list.size() ; i++)
		{
			UserClaimModel entry = list.get(i);
			jsonArray.put(entry.toJson());
		}

		return jsonArray;
	}

	/**
	 * Builds one UserClaimModel for each element through its JSON constructor, keeping the array
	 * order. An element that is not an object makes getJSONObject throw, which aborts the whole
	 * list.
	 */
	public static List<UserClaimModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<UserClaimModel> list = new ArrayList<>();

		for (int i = 0 ; i < jsonArray.length() ; i ++)
		{
			JSONObject entry = jsonArray.getJSONObject(i);
			list.add(new UserClaimModel(entry));
		}

		return list;
	}

	/**
	 * Writes nothing beyond what ModelBase writes, and readFromParcel below mirrors this, so the
	 * two stay symmetric.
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
