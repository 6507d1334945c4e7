/*
 * Mirrors one folder entry between Java fields and a JSON object with fifteen keys: the folder
 * link, four numeric ids, condition, the two counts, purchase price and date, the altered flag and
 * the four sync fields. fromJson copies only the keys present and leaves other fields untouched.
 * toJson always writes the primitive fields and the two strings, and adds condition, altered,
 * updatedAt and version only when they are non-null. An instance can also start empty and be
 * filled through setters before it is serialised.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card held in an inventory folder, as stored locally and synced: which card, printing,
 * language and condition, how many (and how many for trade), what was paid (cents) and when
 * (yyyyMMdd), plus the sync bookkeeping (updatedAt, deleted, friendlyId, version).
 */
public class FolderCardModel extends ModelBase
{
	/**
	 * fromJson and toJson use these same constants in both directions, so a key string here must
	 * match the server's name exactly or the field is silently skipped on read.
	 */
	protected static final String JSON_F_K__FOLDER__FRIENDLY_ID = "fK_Folder_FriendlyId";
	protected static final String JSON_F_K__PHYSICAL_CARD__ID = "fK_PhysicalCard_Id";
	protected static final String JSON_F_K__GAME_CARD__ID = "fK_GameCard_Id";
	protected static final String JSON_F_K__PRINTING__ID = "fK_Printing_Id";
	protected static final String JSON_F_K__LANGUAGE__ID = "fK_Language_Id";
	protected static final String JSON_CONDITION = "condition";
	protected static final String JSON_QUANTITY = "quantity";
	protected static final String JSON_TRADE_QUANTITY = "tradeQuantity";
	protected static final String JSON_PRICE_BOUGHT = "priceBought";
	protected static final String JSON_DATE_BOUGHT = "dateBought";
	protected static final String JSON_ALTERED = "altered";
	protected static final String JSON_UPDATED_AT = "updatedAt";
	protected static final String JSON_DELETED = "deleted";
	protected static final String JSON_FRIENDLY_ID = "friendlyId";
	protected static final String JSON_VERSION = "version";

	/**
	 * The folder link is a string, unlike the four long ids that follow, and is parsed and
	 * formatted as a string.
	 */
	protected String fK_Folder_FriendlyId;
	protected long fK_PhysicalCard_Id;
	protected long fK_GameCard_Id;
	protected long fK_Printing_Id;
	protected long fK_Language_Id;
	/**
	 * A null condition means none was read or set, and toJson then leaves the "condition" key out
	 * entirely.
	 */
	protected ConditionEnumServiceEnum condition;
	protected int quantity;
	protected int tradeQuantity;
	/**
	 * An int count of cents, so a price of 2.50 is stored as 250.
	 */
	protected int priceBought;
	/**
	 * An int in the yyyyMMdd form, so comparing two values numerically also orders them by date.
	 */
	protected int dateBought;
	/**
	 * A Boolean rather than boolean, so an unknown value (null) stays distinct from false. It has
	 * a getter but no setter here, so only fromJson can set it.
	 */
	protected Boolean altered;
	/**
	 * A nullable Integer that can be set but has no getter in this class, and it is serialised
	 * only when non-null.
	 */
	protected Integer updatedAt;
	/**
	 * Unlike altered, this is a primitive, so it is false unless JSON or setDeleted changes it,
	 * and it is always serialised.
	 */
	protected boolean deleted;
	protected String friendlyId;
	protected String version;

	public FolderCardModel()
	{
		super();
	}

	public FolderCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public String getFK_Folder_FriendlyId() { return this.fK_Folder_FriendlyId; }
	public void setFK_Folder_FriendlyId(String value) { this.fK_Folder_FriendlyId = value; }

	public long getFK_PhysicalCard_Id() { return this.fK_PhysicalCard_Id; }
	public void setFK_PhysicalCard_Id(long value) { this.fK_PhysicalCard_Id = value; }

	public long getFK_GameCard_Id() { return this.fK_GameCard_Id; }
	public void setFK_GameCard_Id(long value) { this.fK_GameCard_Id = value; }

	public long getFK_Printing_Id() { return this.fK_Printing_Id; }
	public void setFK_Printing_Id(long value) { this.fK_Printing_Id = value; }

	public long getFK_Language_Id() { return this.fK_Language_Id; }
	public void setFK_Language_Id(long value) { this.fK_Language_Id = value; }

	public ConditionEnumServiceEnum getCondition() { return this.condition; }
	public void setCondition(ConditionEnumServiceEnum value) { this.condition = value; }

	public int getQuantity() { return this.quantity; }
	public void setQuantity(int value) { this.quantity = value; }

	public int getTradeQuantity() { return this.tradeQuantity; }
	public void setTradeQuantity(int value) { this.tradeQuantity = value; }

	public int getPriceBought() { return this.priceBought; }
	public void setPriceBought(int value) { this.priceBought = value; }

	public int getDateBought() { return this.dateBought; }
	public void setDateBought(int value) { this.dateBought = value; }

	public Boolean getAltered() { return this.altered; }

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
		// Every line is guarded by hasKey, so a partial payload updates only the fields it names
		// and leaves the rest as they were.
		if (JsonHelper.hasKey(json, JSON_F_K__FOLDER__FRIENDLY_ID)) this.fK_Folder_FriendlyId = JsonHelper.parseString(json, JSON_F_K__FOLDER__FRIENDLY_ID);
		if (JsonHelper.hasKey(json, JSON_F_K__PHYSICAL_CARD__ID)) this.fK_PhysicalCard_Id = JsonHelper.parseLong(json, JSON_F_K__PHYSICAL_CARD__ID);
		if (JsonHelper.hasKey(json, JSON_F_K__GAME_CARD__ID)) this.fK_GameCard_Id = JsonHelper.parseLong(json, JSON_F_K__GAME_CARD__ID);
		if (JsonHelper.hasKey(json, JSON_F_K__PRINTING__ID)) this.fK_Printing_Id = JsonHelper.parseLong(json, JSON_F_K__PRINTING__ID);
		if (JsonHelper.hasKey(json, JSON_F_K__LANGUAGE__ID)) this.fK_Language_Id = JsonHelper.parseLong(json, JSON_F_K__LANGUAGE__ID);
		if (JsonHelper.hasKey(json, JSON_CONDITION)) this.condition = JsonHelper.parseEnum(json, JSON_CONDITION, ConditionEnumServiceEnum.class);
		if (JsonHelper.hasKey(json, JSON_QUANTITY)) this.quantity = JsonHelper.parseInt(json, JSON_QUANTITY);
		if (JsonHelper.hasKey(json, JSON_TRADE_QUANTITY)) this.tradeQuantity = JsonHelper.parseInt(json, JSON_TRADE_QUANTITY);
		if (JsonHelper.hasKey(json, JSON_PRICE_BOUGHT)) this.priceBought = JsonHelper.parseInt(json, JSON_PRICE_BOUGHT);
		if (JsonHelper.hasKey(json, JSON_DATE_BOUGHT)) this.dateBought = JsonHelper.parseInt(json, JSON_DATE_BOUGHT);
		// altered and updatedAt use the nullable parsers so their fields can hold null, while
		// deleted uses the plain boolean parser.
		if (JsonHelper.hasKey(json, JSON_ALTERED)) this.altered = JsonHelper.parseNullableBoolean(json, JSON_ALTERED);
		if (JsonHelper.hasKey(json, JSON_UPDATED_AT)) this.updatedAt = JsonHelper.parseNullableInt(json, JSON_UPDATED_AT);
		if (JsonHelper.hasKey(json, JSON_DELETED)) this.deleted = JsonHelper.parseBoolean(json, JSON_DELETED);
		if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) this.friendlyId = JsonHelper.parseString(json, JSON_FRIENDLY_ID);
		if (JsonHelper.hasKey(json, JSON_VERSION)) this.version = JsonHelper.parseString(json, JSON_VERSION);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_F_K__FOLDER__FRIENDLY_ID, JsonHelper.format(this.fK_Folder_FriendlyId));
		json.put(JSON_F_K__PHYSICAL_CARD__ID, JsonHelper.format(this.fK_PhysicalCard_Id));
		json.put(JSON_F_K__GAME_CARD__ID, JsonHelper.format(this.fK_GameCard_Id));
		json.put(JSON_F_K__PRINTING__ID, JsonHelper.format(this.fK_Printing_Id));
		json.put(JSON_F_K__LANGUAGE__ID, JsonHelper.format(this.fK_Language_Id));
		// The null check keeps the key out of the output, so a round trip of a model without a
		// condition reproduces an object with no "condition" key, and fromJson then leaves the
		// field null.
		if (null != this.condition) json.put(JSON_CONDITION, JsonHelper.format(this.condition));
		json.put(JSON_QUANTITY, JsonHelper.format(this.quantity));
		json.put(JSON_TRADE_QUANTITY, JsonHelper.format(this.tradeQuantity));
		json.put(JSON_PRICE_BOUGHT, JsonHelper.format(this.priceBought));
		json.put(JSON_DATE_BOUGHT, JsonHelper.format(this.dateBought));
		// The guards are needed because booleanValue and intValue unbox the wrapper, and unboxing
		// null would throw NullPointerException.
		if (null != this.altered) json.put(JSON_ALTERED, JsonHelper.format(this.altered.booleanValue()));
		if (null != this.updatedAt) json.put(JSON_UPDATED_AT, JsonHelper.format(this.updatedAt.intValue()));
		// deleted and friendlyId are written unconditionally, and friendlyId is passed to
		// JsonHelper.format even when it is null.
		json.put(JSON_DELETED, JsonHelper.format(this.deleted));
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
		// version is the only string guarded against null, so a model without a version produces
		// no "version" key.
		if (null != this.version) json.put(JSON_VERSION, JsonHelper.format(this.version));
		return json;
	}
}
