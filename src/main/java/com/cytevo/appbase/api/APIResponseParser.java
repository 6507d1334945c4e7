package com.cytevo.appbase.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON payload of an API response into the model (or list of models) it holds.
 */
public interface APIResponseParser
{
	/**
	 * Gets the "data" object, or the whole body when "data" is neither an object nor an array.
	 */
	Object fromJsonObject(JSONObject json) throws JSONException;

	/**
	 * Gets the "data" value when it is a JSON array.
	 */
	Object fromJsonArray(JSONArray json) throws JSONException;
}
