/*
 * Converts a folder between Java fields and a JSON object with seven keys. It exposes getOrder and
 * setOrder through OrderHelper.Orderable, so the nullable Long order is what OrderHelper reads and
 * writes. fromJson applies only the keys present. toJson always writes name, cover card id,
 * deleted and friendlyId, and adds order, updatedAt and version only when they are non-null.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.OrderHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An inventory folder as stored locally and synced: name, cover card, position in the folder
 * list and the sync bookkeeping (updatedAt, deleted, friendlyId, version).
 */
public class FolderModel extends ModelBase implements OrderHelper.Orderable
{
	protected static final String JSON_NAME = "name";
	protected static final String JSON_F_K__COVER_CARD__ID = "fK_CoverCard_Id";
	protected static final String JSON_ORDER = "order";
	protected static final String JSON_UPDATED_AT = "updatedAt";
	protected static final String JSON_DELETED = "deleted";
	protected static final String JSON_FRIENDLY_ID = "friendlyId";
	protected static final String JSON_VERSION = "version";

	protected String name;
	/**
	 * Held and parsed as an int, unlike the long card ids in FolderCardModel, so it is read with
	 * parseInt and formatted from an int.
	 */
	protected int fK_CoverCard_Id;
	/**
	 * A Long so that a folder can exist with no position yet, and a null order is omitted from the
	 * JSON.
	 */
	protected Long order;
	protected Integer updatedAt;
	protected boolean deleted;
	protected String friendlyId;
	protected String version;

	public FolderModel()
	{
		super();
	}

	public FolderModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public String getName() { return this.name; }
	public void setName(String value) { this.name = value; }

	public int getFK_CoverCard_Id() { return this.fK_CoverCard_Id; }
	public void setFK_CoverCard_Id(int value) { this.fK_CoverCard_Id = value; }

	/**
	 * These two overrides satisfy OrderHelper.Orderable, so changing their Long signatures breaks
	 * the implements clause.
	 */
	@Override
	public Long getOrder() { return this.order; }
	@Override
	public void setOrder(Long value) { this.order = value; }

	public Integer getUpdatedAt() { return this.updatedAt; }
	public void setUpdatedAt(Integer value) { this.updatedAt = value; }

	public boolean getDeleted() { return this.deleted; }
	public void setDeleted(boolean value) { this.deleted = value; }

	public String getFriendlyId() { return this.friendlyId; }
	public void setFriendlyId(String value) { this.friendlyId = value; }

	public String getVersion() { return this.version; }
	public void setVersion(String value) { this.version = value; }

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		if (JsonHelper.hasKey(json, JSON_NAME)) this.name = JsonHelper.parseString(json, JSON_NAME);
		if (JsonHelper.hasKey(json, JSON_F_K__COVER_CARD__ID)) this.fK_CoverCard_Id = JsonHelper.parseInt(json, JSON_F_K__COVER_CARD__ID);
		// order and updatedAt go through the nullable parsers so that their fields can end up null
		// rather than 0.
		if (JsonHelper.hasKey(json, JSON_ORDER)) this.order = JsonHelper.parseNullableLong(json, JSON_ORDER);
		if (JsonHelper.hasKey(json, JSON_UPDATED_AT)) this.updatedAt = JsonHelper.parseNullableInt(json, JSON_UPDATED_AT);
		if (JsonHelper.hasKey(json, JSON_DELETED)) this.deleted = JsonHelper.parseBoolean(json, JSON_DELETED);
		if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) this.friendlyId = JsonHelper.parseString(json, JSON_FRIENDLY_ID);
		if (JsonHelper.hasKey(json, JSON_VERSION)) this.version = JsonHelper.parseString(json, JSON_VERSION);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_NAME, JsonHelper.format(this.name));
		json.put(JSON_F_K__COVER_CARD__ID, JsonHelper.format(this.fK_CoverCard_Id));
		// Guarded because longValue and intValue would throw NullPointerException on a null field,
		// so a folder with no order serialises without an "order" key.
		if (null != this.order) json.put(JSON_ORDER, JsonHelper.format(this.order.longValue()));
		if (null != this.updatedAt) json.put(JSON_UPDATED_AT, JsonHelper.format(this.updatedAt.intValue()));
		// deleted is a primitive and always written, false unless it was read from JSON or set.
		json.put(JSON_DELETED, JsonHelper.format(this.deleted));
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
		if (null != this.version) json.put(JSON_VERSION, JsonHelper.format(this.version));
		return json;
	}
}
