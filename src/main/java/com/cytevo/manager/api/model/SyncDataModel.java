/*
 * Holds one sync record, its action, date, entity name, raw entity object and status, and converts
 * it to and from JSON, while fromJsonArray and toJsonArray apply that per-record conversion across
 * whole arrays. The entity stays an untyped JSONObject, so turning it into a concrete model is
 * left to the caller.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.SyncStatusServiceEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One sync record of the sync endpoint: what happened (action) to which entity, when, and its
 * sync status. The entity itself is kept as its JSON object.
 */
public class SyncDataModel extends ModelBase
{
	protected static final String JSON_ACTION = "action";
	protected static final String JSON_DATE = "date";
	protected static final String JSON_ENTITY_NAME = "entityName";
	protected static final String JSON_ENTITY = "entity";
	protected static final String JSON_SYNC_STATUS = "syncStatus";

	protected String action;
	protected Date date;
	protected String entityName;
	/**
	 * Kept as the raw object, and a JSON null is stored as Java null rather than JSONObject.NULL.
	 */
	protected JSONObject entity;
	protected SyncStatusServiceEnum syncStatus;

	public SyncDataModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Each key is read only when present, so a missing key leaves its field as it was, which
		// is null on a fresh object.
		if (JsonHelper.hasKey(json, JSON_ACTION)) this.action = JsonHelper.parseString(json, JSON_ACTION);
		if (JsonHelper.hasKey(json, JSON_DATE)) this.date = JsonHelper.parseDate(json, JSON_DATE);
		if (JsonHelper.hasKey(json, JSON_ENTITY_NAME)) this.entityName = JsonHelper.parseString(json, JSON_ENTITY_NAME);
		// The isNull check turns JSON null into Java null, and any other non-object value makes
		// getJSONObject throw JSONException.
		if (JsonHelper.hasKey(json, JSON_ENTITY)) this.entity = json.isNull(JSON_ENTITY) ? null : json.getJSONObject(JSON_ENTITY);
		if (JsonHelper.hasKey(json, JSON_SYNC_STATUS)) this.syncStatus = JsonHelper.parseEnum(json, JSON_SYNC_STATUS, SyncStatusServiceEnum.class);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_ACTION, JsonHelper.format(this.action));
		json.put(JSON_DATE, JsonHelper.format(this.date));
		json.put(JSON_ENTITY_NAME, JsonHelper.format(this.entityName));
		// The entity key is always written, as JSONObject.NULL when absent, while syncStatus is
		// left out when null, and reading either back gives null.
		json.put(JSON_ENTITY, null != this.entity ? this.entity : JSONObject.NULL);
		if (null != this.syncStatus) json.put(JSON_SYNC_STATUS, JsonHelper.format(this.syncStatus));
		return json;
	}

	/**
	 * An empty array gives an empty list, and an element that is not a JSON object throws
	 * JSONException so no list is returned.
	 */
	public static List<SyncDataModel> fromJsonArray(JSONArray array) throws JSONException
	{
		List<SyncDataModel> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
		{
			list.add(new SyncDataModel(array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * Keeps the list order, and a null list or null element throws NullPointerException.
	 */
	public static JSONArray toJsonArray(List<SyncDataModel> list) throws JSONException
	{
		JSONArray array = new JSONArray();
		for (SyncDataModel item : list)
		{
			array.put(item.toJson());
		}
		return array;
	}
}
