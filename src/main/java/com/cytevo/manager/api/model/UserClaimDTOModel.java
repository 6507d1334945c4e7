/*
 * Converts one claim's type and value to and from a JSON object. It also builds a JSON array from
 * a list of claims by calling toJson on each claim in list order.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One claim (type and value) that the user asks the auth server to set on their account.
 */
public class UserClaimDTOModel extends ModelBase
{
	protected static final String JSON_TYPE = "type";
	protected static final String JSON_VALUE = "value";

	protected String type;
	protected String value;

	public UserClaimDTOModel()
	{
		super();
	}

	public String getType() { return this.type; }
	public void setType(String value) { this.type = value; }

	public String getValue() { return this.value; }
	public void setValue(String value) { this.value = value; }

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Keys missing from the JSON leave the field unchanged, so a new instance keeps null there
		// and earlier values are not cleared.
		if (JsonHelper.hasKey(json, JSON_TYPE)) this.type = JsonHelper.parseString(json, JSON_TYPE);
		if (JsonHelper.hasKey(json, JSON_VALUE)) this.value = JsonHelper.parseString(json, JSON_VALUE);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		// Both keys are written every time, even when the field is null, after each value passes
		// through JsonHelper.format.
		json.put(JSON_TYPE, JsonHelper.format(this.type));
		json.put(JSON_VALUE, JsonHelper.format(this.value));
		return json;
	}

	public static JSONArray toJsonArray(List<UserClaimDTOModel> list) throws JSONException
	{
		JSONArray array = new JSONArray();
		// List order is kept and an empty list gives an empty array; a null list or a null item
		// throws NullPointerException.
		for (UserClaimDTOModel item : list)
		{
			array.put(item.toJson());
		}
		return array;
	}
}
