package com.cytevo.appbase.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of an API call: HTTP code, ETag and the parsed data. A body of the form {"data": [...]}
 * or {"data": {...}} is unwrapped; any other object is parsed as the model itself.
 */
public class APIResponseWrapper
{
	public static final String DATA_KEY = "data";

	private Object data;
	private int httpCode;
	private String etag;

	public APIResponseWrapper()
	{
	}

	/**
	 * httpCode and etag stay 0 and null here; the caller sets them after parsing.
	 */
	public APIResponseWrapper(JSONObject json, APIResponseParser parser) throws JSONException
	{
		// opt gives null for a missing key, so a body without "data" is parsed whole. A "data"
		// holding a string or number is parsed the same way.
		Object envelope = json.opt(DATA_KEY);
		if (envelope instanceof JSONArray)
			this.data = parser.fromJsonArray((JSONArray) envelope);
		else if (envelope instanceof JSONObject)
			this.data = parser.fromJsonObject((JSONObject) envelope);
		else
			this.data = parser.fromJsonObject(json);
	}

	public Object getData()
	{
		return this.data;
	}

	public int getHttpCode()
	{
		return this.httpCode;
	}

	public void setHttpCode(int httpCode)
	{
		this.httpCode = httpCode;
	}

	public String getEtag()
	{
		return this.etag;
	}

	public void setEtag(String etag)
	{
		this.etag = etag;
	}
}
