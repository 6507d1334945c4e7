/*
 * Carries a claim type's id, name and description between a JSON object and Java fields. fromJson
 * reads whichever of the three keys are present, and toJson always writes all three back under the
 * same keys.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A claim type of the auth server (id, name and description), nested in resources, scopes and
 * user claims.
 */
public class ClaimTypeModel extends ModelBase
{
	protected static final String JSON_ID = "id";
	protected static final String JSON_NAME = "name";
	protected static final String JSON_DESCRIPTION = "description";

	protected long id;
	protected String name;
	protected String description;

	public ClaimTypeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Each key is applied only when present, so an object without "id" leaves id at 0 and one
		// without "name" leaves name null.
		if (JsonHelper.hasKey(json, JSON_ID)) this.id = JsonHelper.parseLong(json, JSON_ID);
		if (JsonHelper.hasKey(json, JSON_NAME)) this.name = JsonHelper.parseString(json, JSON_NAME);
		if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) this.description = JsonHelper.parseString(json, JSON_DESCRIPTION);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_ID, JsonHelper.format(this.id));
		json.put(JSON_NAME, JsonHelper.format(this.name));
		json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
		return json;
	}
}
