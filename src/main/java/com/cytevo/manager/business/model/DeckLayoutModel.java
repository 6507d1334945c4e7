/*
 * Deck list entry that converts to and from JSON and takes part in ordering through
 * OrderHelper.Orderable. fromJson updates only the fields whose keys the helper reports, toJson
 * writes them back under the same constants, and the JSON and Parcel constructors hand off to
 * ModelBase. layoutId and order are nullable Longs, so not set is kept distinct from 0, and their
 * keys are left out of the JSON when null.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.OrderHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A deck as shown in the deck lists: friendly id, name, cover card layout, card count, colours and
 * sort order. Its JSON form is also what goes into a parcel.
 */
public class DeckLayoutModel extends ModelBase implements OrderHelper.Orderable
{
	/**
	 * The deck's friendly id travels under the key folderFriendlyId, so JSON for a deck must use
	 * that key for the field to be filled.
	 */
	protected static final String JSON_FOLDER_FRIENDLY_ID = "folderFriendlyId";
	protected static final String JSON_NAME = "name";
	protected static final String JSON_LAYOUT_ID = "layoutId";
	protected static final String JSON_CARD_QUANTITY = "cardQuantity";
	protected static final String JSON_MANA_COST = "manaCost";
	protected static final String JSON_ORDER = "order";

	public static final Creator<DeckLayoutModel> CREATOR = new Creator<DeckLayoutModel>()
	{
		@Override
		public DeckLayoutModel createFromParcel(Parcel in)
		{
			return new DeckLayoutModel(in);
		}

		@Override
		public DeckLayoutModel[] newArray(int size)
		{
			return new DeckLayoutModel[size];
		}
	};

	private String folderFriendlyId;
	private String name;
	/**
	 * Nullable so a deck with no cover layout can be represented; toJson then leaves the key out.
	 */
	private Long layoutId;
	private int cardQuantity;
	private String manaCost;
	/**
	 * The order field backs the Orderable getOrder and setOrder methods; null means no position
	 * has been assigned.
	 */
	private Long order;

	public DeckLayoutModel()
	{
		super();
	}

	/**
	 * The constructor sets no field itself and leaves all JSON handling to ModelBase.
	 */
	public DeckLayoutModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public DeckLayoutModel(Parcel in)
	{
		super(in);
	}

	public String getFolderFriendlyId()
	{
		return this.folderFriendlyId;
	}

	public void setFolderFriendlyId(String folderFriendlyId)
	{
		this.folderFriendlyId = folderFriendlyId;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(Long layoutId)
	{
		this.layoutId = layoutId;
	}

	public int getCardQuantity()
	{
		return this.cardQuantity;
	}

	public void setCardQuantity(int cardQuantity)
	{
		this.cardQuantity = cardQuantity;
	}

	public String getManaCost()
	{
		return this.manaCost;
	}

	public void setManaCost(String manaCost)
	{
		this.manaCost = manaCost;
	}

	@Override
	public Long getOrder()
	{
		return this.order;
	}

	@Override
	public void setOrder(Long order)
	{
		this.order = order;
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		if (JsonHelper.hasKey(json, JSON_FOLDER_FRIENDLY_ID))
			setFolderFriendlyId(JsonHelper.parseString(json, JSON_FOLDER_FRIENDLY_ID));
		if (JsonHelper.hasKey(json, JSON_NAME))
			setName(JsonHelper.parseString(json, JSON_NAME));
		// Uses the nullable parser to match the Long field, whereas cardQuantity below goes
		// through parseInt into a primitive int.
		if (JsonHelper.hasKey(json, JSON_LAYOUT_ID))
			setLayoutId(JsonHelper.parseNullableLong(json, JSON_LAYOUT_ID));
		if (JsonHelper.hasKey(json, JSON_CARD_QUANTITY))
			setCardQuantity(JsonHelper.parseInt(json, JSON_CARD_QUANTITY));
		if (JsonHelper.hasKey(json, JSON_MANA_COST))
			setManaCost(JsonHelper.parseString(json, JSON_MANA_COST));
		if (JsonHelper.hasKey(json, JSON_ORDER))
			setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_FOLDER_FRIENDLY_ID, JsonHelper.format(this.folderFriendlyId));
		json.put(JSON_NAME, JsonHelper.format(this.name));
		// longValue() runs only after the null check; without it a null layoutId or order would
		// throw NullPointerException during serialisation.
		if (this.layoutId != null)
			json.put(JSON_LAYOUT_ID, JsonHelper.format(this.layoutId.longValue()));
		json.put(JSON_CARD_QUANTITY, JsonHelper.format(this.cardQuantity));
		json.put(JSON_MANA_COST, JsonHelper.format(this.manaCost));
		if (this.order != null)
			json.put(JSON_ORDER, JsonHelper.format(this.order.longValue()));
		return json;
	}
}
