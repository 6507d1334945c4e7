/*
 * Holds a profile's avatar, display name and country as three strings and converts them to and
 * from JSON. Parcel handling and defaults come only from ModelBase. The static helpers map lists
 * of ProfileClaimModel element by element, keeping their order.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ProfileClaimModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProfileClaimModelGenerated extends ModelBase
{
	protected String avatar;
	protected String displayName;
	protected String country;

	protected static final String JSON_AVATAR = "avatar";
	protected static final String JSON_DISPLAY_NAME = "displayName";
	protected static final String JSON_COUNTRY = "country";

	public ProfileClaimModelGenerated()
	{
		super();
	}

	public ProfileClaimModelGenerated(JSONObject source) throws JSONException
	{
		super(source);
	}

	public ProfileClaimModelGenerated(Parcel source)
	{
		super(source);
	}

	/**
	 * Adds no defaults of its own, so all three strings stay null after this unless ModelBase or a
	 * later fromJson sets them.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
	
	}

	public String getAvatar()
	{
		return this.avatar;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public String getCountry()
	{
		return this.country;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}


	/**
	 * Each key is applied only when present; for example, a source with just country updates
	 * country and keeps the current avatar and displayName.
	 */
	@Override
	public void fromJson(JSONObject source) throws JSONException
	{
		if (JsonHelper.hasKey(source, JSON_AVATAR))
			this.setAvatar(JsonHelper.parseString(source, JSON_AVATAR));
		if (JsonHelper.hasKey(source, JSON_DISPLAY_NAME))
			this.setDisplayName(JsonHelper.parseString(source, JSON_DISPLAY_NAME));
		if (JsonHelper.hasKey(source, JSON_COUNTRY))
			this.setCountry(JsonHelper.parseString(source, JSON_COUNTRY));
		}


	/**
	 * All three keys are put without null checks, so the output always has exactly these keys,
	 * whatever JsonHelper.format returns for a null string.
	 */
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject dest = new JSONObject();
		dest.put(JSON_AVATAR, JsonHelper.format(this.getAvatar()));
		dest.put(JSON_DISPLAY_NAME, JsonHelper.format(this.getDisplayName()));
		dest.put(JSON_COUNTRY, JsonHelper.format(this.getCountry()));
		return dest;
	}

	/**
	 * A null list or element throws NullPointerException; an empty list gives an empty array.
	 */
	public static JSONArray toJsonArray(List<ProfileClaimModel> source) throws JSONException
	{
		JSONArray dest = new JSONArray();

		for (int i = 0; i < source.size(); i++)
			dest.put(source.get(i).toJson());

		return dest;
	}

	/**
	 * Any slot that is not a JSON object makes getJSONObject throw JSONException, which ends the
	 * conversion.
	 */
	public static List<ProfileClaimModel> fromJsonArray(JSONArray source) throws JSONException
	{
		List<ProfileClaimModel> dest = new ArrayList<>();

		for (int i = 0; i < source.length(); i++)
			dest.add(new ProfileClaimModel(source.getJSONObject(i)));

		return dest;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
	}

	@Override
	public void readFromParcel(Parcel source)
	{
		super.readFromParcel(source);
	}
}
