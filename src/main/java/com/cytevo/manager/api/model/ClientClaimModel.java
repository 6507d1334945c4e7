/*
 * Maps a claim's id, type and value between a JSON object and fields. Instances are built only
 * from JSON, and toJson writes all three keys whatever their values.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A claim (type and value) that the auth server adds to a client's tokens.
 */
public class ClientClaimModel extends ModelBase
{
	protected static final String JSON_ID = "id";
	protected static final String JSON_TYPE = "type";
	protected static final String JSON_VALUE = "value";

	protected long id;
	protected String type;
	protected String value;

	public ClientClaimModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Absent keys are skipped rather than cleared, so fields keep 0 or null, or whatever an
		// earlier fromJson call on the same instance set.
		if (JsonHelper.hasKey(json, JSON_ID)) this.id = JsonHelper.parseLong(json, JSON_ID);
		if (JsonHelper.hasKey(json, JSON_TYPE)) this.type = JsonHelper.parseString(json, JSON_TYPE);
		if (JsonHelper.hasKey(json, JSON_VALUE)) this.value = JsonHelper.parseString(json, JSON_VALUE);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_ID, JsonHelper.format(this.id));
		json.put(JSON_TYPE, JsonHelper.format(this.type));
		json.put(JSON_VALUE, JsonHelper.format(this.value));
		return json;
	}
}
