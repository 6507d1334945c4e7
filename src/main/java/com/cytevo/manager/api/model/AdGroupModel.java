package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad group as served in its config.json: a name, how many seconds each ad stays shown and
 * the ads to rotate.
 */
public class AdGroupModel extends ModelBase
{
	protected static final String JSON_NAME = "name";
	protected static final String JSON_REFRESH_RATE = "refreshRate";
	protected static final String JSON_ADS = "ads";

	protected String name;
	/**
	 * Seconds each ad stays shown; 0 when the key is absent.
	 */
	protected int refreshRate;
	protected List<AdModel> ads;

	public AdGroupModel()
	{
		super();
	}

	public AdGroupModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public void setName(String value) { this.name = value; }

	public int getRefreshRate() { return this.refreshRate; }
	public void setRefreshRate(int value) { this.refreshRate = value; }

	public List<AdModel> getAds() { return this.ads; }
	public void setAds(List<AdModel> value) { this.ads = value; }

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Each key is read only when present; a missing key leaves its field unchanged (null or 0
		// on a new instance).
		if (JsonHelper.hasKey(json, JSON_NAME)) this.name = JsonHelper.parseString(json, JSON_NAME);
		if (JsonHelper.hasKey(json, JSON_REFRESH_RATE)) this.refreshRate = JsonHelper.parseInt(json, JSON_REFRESH_RATE);
		if (JsonHelper.hasKey(json, JSON_ADS))
		{
			// Every element must be an object; getJSONObject throws JSONException otherwise,
			// failing the whole group.
			JSONArray array = json.getJSONArray(JSON_ADS);
			List<AdModel> list = new ArrayList<>();
			for (int i = 0; i < array.length(); i++)
			{
				list.add(new AdModel(array.getJSONObject(i)));
			}
			// Replaces any earlier list rather than appending to it.
			this.ads = list;
		}
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_NAME, JsonHelper.format(this.name));
		json.put(JSON_REFRESH_RATE, JsonHelper.format(this.refreshRate));
		// A null list omits "ads", so parsing the result back leaves ads null; an empty list
		// writes [].
		if (null != this.ads)
		{
			JSONArray array = new JSONArray();
			for (AdModel ad : this.ads)
			{
				array.put(ad.toJson());
			}
			json.put(JSON_ADS, array);
		}
		return json;
	}

	/**
	 * Throws on the first element that is not an object; no partial list is returned.
	 */
	public static List<AdGroupModel> fromJsonArray(JSONArray array) throws JSONException
	{
		List<AdGroupModel> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
		{
			list.add(new AdGroupModel(array.getJSONObject(i)));
		}
		return list;
	}
}
