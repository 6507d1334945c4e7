/*
 * Wraps the single "content" string of an export result. fromJson reads it when present, toJson
 * writes it back, and fromJsonArray builds one model per array element, keeping the array's order.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a server-side list export: the exported text.
 */
public class ExportResultModel extends ModelBase
{
	protected static final String JSON_CONTENT = "content";

	protected String content;

	public ExportResultModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Without a "content" key the field keeps its current value, which is null on a new
		// instance.
		if (JsonHelper.hasKey(json, JSON_CONTENT)) this.content = JsonHelper.parseString(json, JSON_CONTENT);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_CONTENT, JsonHelper.format(this.content));
		return json;
	}

	/**
	 * An empty array yields an empty list, and an element that is not an object makes
	 * getJSONObject throw, so no list is returned.
	 */
	public static List<ExportResultModel> fromJsonArray(JSONArray array) throws JSONException
	{
		List<ExportResultModel> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
		{
			list.add(new ExportResultModel(array.getJSONObject(i)));
		}
		return list;
	}
}
