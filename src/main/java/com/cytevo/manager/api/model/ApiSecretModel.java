package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A secret of an API resource on the auth server (same fields as a client secret).
 */
public class ApiSecretModel extends ModelBase
{
	protected static final String JSON_ID = "id";
	protected static final String JSON_VALUE = "value";
	protected static final String JSON_TYPE = "type";
	protected static final String JSON_DESCRIPTION = "description";
	protected static final String JSON_EXPIRATION = "expiration";

	/**
	 * A long cannot be null, so a reply without an id leaves 0.
	 */
	protected long id;
	protected String value;
	protected String type;
	protected String description;
	protected Date expiration;

	/**
	 * The only constructor, so every instance starts from parsed JSON.
	 */
	public ApiSecretModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Only keys present are read; absent ones keep Java defaults (0 or null).
		if (JsonHelper.hasKey(json, JSON_ID)) this.id = JsonHelper.parseLong(json, JSON_ID);
		if (JsonHelper.hasKey(json, JSON_VALUE)) this.value = JsonHelper.parseString(json, JSON_VALUE);
		if (JsonHelper.hasKey(json, JSON_TYPE)) this.type = JsonHelper.parseString(json, JSON_TYPE);
		if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) this.description = JsonHelper.parseString(json, JSON_DESCRIPTION);
		if (JsonHelper.hasKey(json, JSON_EXPIRATION)) this.expiration = JsonHelper.parseDate(json, JSON_EXPIRATION);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		// id is always written, so an unset id goes out as 0.
		json.put(JSON_ID, JsonHelper.format(this.id));
		json.put(JSON_VALUE, JsonHelper.format(this.value));
		json.put(JSON_TYPE, JsonHelper.format(this.type));
		json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
		// expiration is omitted when null, unlike the string fields, which are always written.
		if (null != this.expiration) json.put(JSON_EXPIRATION, JsonHelper.format(this.expiration));
		return json;
	}
}
