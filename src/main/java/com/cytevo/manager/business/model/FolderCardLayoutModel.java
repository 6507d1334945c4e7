/*
 * Carries one folder card row between screens: its identity, card text, condition, ids,
 * quantities, and purchase and gain figures. toJson writes the serialisable fields and fromJson
 * reads them back. CREATOR and the Parcel constructor hand the parcel to the base class, which per
 * the class comment uses that same JSON form. A round trip therefore keeps only the fields named
 * by the JSON_ keys, while prices and expansionIcon must be set again. Null boxed values and
 * non-finite gains are left out of the JSON rather than written.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One card row of a folder or the trade list. Its JSON form (also its parcel form) holds the row's
 * own fields; prices and the expansion icon are display data read again from the database.
 */
public class FolderCardLayoutModel extends ModelBase
{
	/**
	 * These key names are the contract shared by toJson and fromJson. Renaming one means JSON
	 * written under the old name is no longer read into that field.
	 */
	protected static final String JSON_CARD_FRIENDLY_ID = "cardFriendlyId";
	protected static final String JSON_FOLDER_CARD_FRIENDLY_ID = "folderCardFriendlyId";
	protected static final String JSON_FOLDER_FRIENDLY_ID = "folderFriendlyId";
	protected static final String JSON_FOLDER_NAME = "folderName";
	protected static final String JSON_NAME = "name";
	protected static final String JSON_MANA_COST = "manaCost";
	protected static final String JSON_EXTENDED_TYPE = "extendedType";
	protected static final String JSON_CONDITION = "condition";
	protected static final String JSON_LANGUAGE_ID = "languageId";
	protected static final String JSON_LAYOUT_ID = "layoutId";
	protected static final String JSON_LAYOUT_INFO_ID = "layoutInfoId";
	protected static final String JSON_PHYSICAL_CARD_ID = "physicalCardId";
	protected static final String JSON_PRINTING_ID = "printingId";
	protected static final String JSON_RARITY_ID = "rarityId";
	protected static final String JSON_QUANTITY = "quantity";
	protected static final String JSON_TRADE_QUANTITY = "tradeQuantity";
	protected static final String JSON_DATE_BOUGHT = "dateBought";
	protected static final String JSON_PRICE_BOUGHT = "priceBought";
	protected static final String JSON_WIN_VALUE = "winValue";
	protected static final String JSON_WIN_PERCENTAGE = "winPercentage";

	/**
	 * Lets the platform rebuild instances, and arrays of them, from a parcel; createFromParcel
	 * goes through the Parcel constructor.
	 */
	public static final Creator<FolderCardLayoutModel> CREATOR = new Creator<FolderCardLayoutModel>()
	{
		@Override
		public FolderCardLayoutModel createFromParcel(Parcel in)
		{
			return new FolderCardLayoutModel(in);
		}

		@Override
		public FolderCardLayoutModel[] newArray(int size)
		{
			return new FolderCardLayoutModel[size];
		}
	};

	private String cardFriendlyId;
	private String folderCardFriendlyId;
	private String folderFriendlyId;
	private String folderName;
	private String name;
	private String manaCost;
	private String extendedType;
	/**
	 * Written to JSON by its enum constant name, so renaming a ConditionEnumAppEnum constant
	 * changes the stored form and breaks reading older data.
	 */
	private ConditionEnumAppEnum condition;
	/**
	 * Boxed, unlike the other ids, so null means no language or layout is set; toJson then omits
	 * the key.
	 */
	private Long languageId;
	private Long layoutId;
	private long layoutInfoId;
	private long physicalCardId;
	private long printingId;
	private long rarityId;
	private int quantity;
	private int tradeQuantity;
	/**
	 * Boxed; null means no purchase date, and toJson then leaves the key out.
	 */
	private Integer dateBought;
	private float priceBought;
	/**
	 * toJson drops this field and winPercentage when they are NaN or infinite. Read back, such a
	 * field keeps whatever the object already held, which is 0 for a fresh one.
	 */
	private float winValue;
	private float winPercentage;
	/**
	 * Display-only: toJson does not write these two fields and fromJson does not read them, so
	 * they are not carried through JSON or a parcel.
	 */
	private PriceModel prices;
	private ExpansionIconModel expansionIcon;

	public FolderCardLayoutModel()
	{
		super();
	}

	/**
	 * Restores from a parcel through the base class; only the fields of the JSON form come back.
	 */
	public FolderCardLayoutModel(Parcel in)
	{
		super(in);
	}

	public String getCardFriendlyId()
	{
		return this.cardFriendlyId;
	}

	public void setCardFriendlyId(String cardFriendlyId)
	{
		this.cardFriendlyId = cardFriendlyId;
	}

	public String getFolderCardFriendlyId()
	{
		return this.folderCardFriendlyId;
	}

	public void setFolderCardFriendlyId(String folderCardFriendlyId)
	{
		this.folderCardFriendlyId = folderCardFriendlyId;
	}

	public String getFolderFriendlyId()
	{
		return this.folderFriendlyId;
	}

	public void setFolderFriendlyId(String folderFriendlyId)
	{
		this.folderFriendlyId = folderFriendlyId;
	}

	public String getFolderName()
	{
		return this.folderName;
	}

	public void setFolderName(String folderName)
	{
		this.folderName = folderName;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getManaCost()
	{
		return this.manaCost;
	}

	public void setManaCost(String manaCost)
	{
		this.manaCost = manaCost;
	}

	public String getExtendedType()
	{
		return this.extendedType;
	}

	public void setExtendedType(String extendedType)
	{
		this.extendedType = extendedType;
	}

	public ConditionEnumAppEnum getCondition()
	{
		return this.condition;
	}

	public void setCondition(ConditionEnumAppEnum condition)
	{
		this.condition = condition;
	}

	public Long getLanguageId()
	{
		return this.languageId;
	}

	public void setLanguageId(Long languageId)
	{
		this.languageId = languageId;
	}

	public Long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(Long layoutId)
	{
		this.layoutId = layoutId;
	}

	public long getLayoutInfoId()
	{
		return this.layoutInfoId;
	}

	public void setLayoutInfoId(long layoutInfoId)
	{
		this.layoutInfoId = layoutInfoId;
	}

	public long getPhysicalCardId()
	{
		return this.physicalCardId;
	}

	public void setPhysicalCardId(long physicalCardId)
	{
		this.physicalCardId = physicalCardId;
	}

	public long getPrintingId()
	{
		return this.printingId;
	}

	public void setPrintingId(long printingId)
	{
		this.printingId = printingId;
	}

	public long getRarityId()
	{
		return this.rarityId;
	}

	public void setRarityId(long rarityId)
	{
		this.rarityId = rarityId;
	}

	public int getQuantity()
	{
		return this.quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public int getTradeQuantity()
	{
		return this.tradeQuantity;
	}

	public void setTradeQuantity(int tradeQuantity)
	{
		this.tradeQuantity = tradeQuantity;
	}

	public Integer getDateBought()
	{
		return this.dateBought;
	}

	public void setDateBought(Integer dateBought)
	{
		this.dateBought = dateBought;
	}

	public float getPriceBought()
	{
		return this.priceBought;
	}

	public void setPriceBought(float priceBought)
	{
		this.priceBought = priceBought;
	}

	public float getWinValue()
	{
		return this.winValue;
	}

	public void setWinValue(float winValue)
	{
		this.winValue = winValue;
	}

	public float getWinPercentage()
	{
		return this.winPercentage;
	}

	public void setWinPercentage(float winPercentage)
	{
		this.winPercentage = winPercentage;
	}

	public PriceModel getPrices()
	{
		return this.prices;
	}

	public void setPrices(PriceModel prices)
	{
		this.prices = prices;
	}

	public ExpansionIconModel getExpansionIcon()
	{
		return this.expansionIcon;
	}

	public void setExpansionIcon(ExpansionIconModel expansionIcon)
	{
		this.expansionIcon = expansionIcon;
	}

	/**
	 * Applies only the keys present in json. An absent key leaves that field's current value, so
	 * calling this on a populated object merges rather than resets.
	 */
	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		if (JsonHelper.hasKey(json, JSON_CARD_FRIENDLY_ID))
			setCardFriendlyId(JsonHelper.parseString(json, JSON_CARD_FRIENDLY_ID));
		if (JsonHelper.hasKey(json, JSON_FOLDER_CARD_FRIENDLY_ID))
			setFolderCardFriendlyId(JsonHelper.parseString(json, JSON_FOLDER_CARD_FRIENDLY_ID));
		if (JsonHelper.hasKey(json, JSON_FOLDER_FRIENDLY_ID))
			setFolderFriendlyId(JsonHelper.parseString(json, JSON_FOLDER_FRIENDLY_ID));
		if (JsonHelper.hasKey(json, JSON_FOLDER_NAME))
			setFolderName(JsonHelper.parseString(json, JSON_FOLDER_NAME));
		if (JsonHelper.hasKey(json, JSON_NAME))
			setName(JsonHelper.parseString(json, JSON_NAME));
		if (JsonHelper.hasKey(json, JSON_MANA_COST))
			setManaCost(JsonHelper.parseString(json, JSON_MANA_COST));
		if (JsonHelper.hasKey(json, JSON_EXTENDED_TYPE))
			setExtendedType(JsonHelper.parseString(json, JSON_EXTENDED_TYPE));
		// A null string clears the condition. Any other value must match a constant name exactly,
		// because Enum.valueOf throws IllegalArgumentException otherwise, for example on a
		// lower-case spelling.
		if (JsonHelper.hasKey(json, JSON_CONDITION))
		{
			String value = JsonHelper.parseString(json, JSON_CONDITION);
			setCondition(value == null ? null : ConditionEnumAppEnum.valueOf(value));
		}
		// Goes through the nullable parser to match the boxed fields, unlike the primitive ids
		// that follow.
		if (JsonHelper.hasKey(json, JSON_LANGUAGE_ID))
			setLanguageId(JsonHelper.parseNullableLong(json, JSON_LANGUAGE_ID));
		if (JsonHelper.hasKey(json, JSON_LAYOUT_ID))
			setLayoutId(JsonHelper.parseNullableLong(json, JSON_LAYOUT_ID));
		if (JsonHelper.hasKey(json, JSON_LAYOUT_INFO_ID))
			setLayoutInfoId(JsonHelper.parseLong(json, JSON_LAYOUT_INFO_ID));
		if (JsonHelper.hasKey(json, JSON_PHYSICAL_CARD_ID))
			setPhysicalCardId(JsonHelper.parseLong(json, JSON_PHYSICAL_CARD_ID));
		if (JsonHelper.hasKey(json, JSON_PRINTING_ID))
			setPrintingId(JsonHelper.parseLong(json, JSON_PRINTING_ID));
		if (JsonHelper.hasKey(json, JSON_RARITY_ID))
			setRarityId(JsonHelper.parseLong(json, JSON_RARITY_ID));
		if (JsonHelper.hasKey(json, JSON_QUANTITY))
			setQuantity(JsonHelper.parseInt(json, JSON_QUANTITY));
		if (JsonHelper.hasKey(json, JSON_TRADE_QUANTITY))
			setTradeQuantity(JsonHelper.parseInt(json, JSON_TRADE_QUANTITY));
		// Matches the boxed dateBought; the quantities above go through the plain int parser.
		if (JsonHelper.hasKey(json, JSON_DATE_BOUGHT))
			setDateBought(JsonHelper.parseNullableInt(json, JSON_DATE_BOUGHT));
		// The JSON value is read as a double and narrowed to float, so only about seven
		// significant digits survive. For example, 0.1 comes back as 0.100000001 when widened
		// again.
		if (JsonHelper.hasKey(json, JSON_PRICE_BOUGHT))
			setPriceBought((float) JsonHelper.parseDouble(json, JSON_PRICE_BOUGHT));
		if (JsonHelper.hasKey(json, JSON_WIN_VALUE))
			setWinValue((float) JsonHelper.parseDouble(json, JSON_WIN_VALUE));
		if (JsonHelper.hasKey(json, JSON_WIN_PERCENTAGE))
			setWinPercentage((float) JsonHelper.parseDouble(json, JSON_WIN_PERCENTAGE));
	}

	/**
	 * Builds a new object on each call. The seven string fields are always written, while the enum
	 * and boxed fields are written only when they are non-null.
	 */
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_CARD_FRIENDLY_ID, JsonHelper.format(this.cardFriendlyId));
		json.put(JSON_FOLDER_CARD_FRIENDLY_ID, JsonHelper.format(this.folderCardFriendlyId));
		json.put(JSON_FOLDER_FRIENDLY_ID, JsonHelper.format(this.folderFriendlyId));
		json.put(JSON_FOLDER_NAME, JsonHelper.format(this.folderName));
		json.put(JSON_NAME, JsonHelper.format(this.name));
		json.put(JSON_MANA_COST, JsonHelper.format(this.manaCost));
		json.put(JSON_EXTENDED_TYPE, JsonHelper.format(this.extendedType));
		// Leaving the key out on null means fromJson never calls valueOf for it on read-back.
		if (this.condition != null)
			json.put(JSON_CONDITION, JsonHelper.format(this.condition.name()));
		if (this.languageId != null)
			json.put(JSON_LANGUAGE_ID, JsonHelper.format(this.languageId.longValue()));
		if (this.layoutId != null)
			json.put(JSON_LAYOUT_ID, JsonHelper.format(this.layoutId.longValue()));
		json.put(JSON_LAYOUT_INFO_ID, JsonHelper.format(this.layoutInfoId));
		json.put(JSON_PHYSICAL_CARD_ID, JsonHelper.format(this.physicalCardId));
		json.put(JSON_PRINTING_ID, JsonHelper.format(this.printingId));
		json.put(JSON_RARITY_ID, JsonHelper.format(this.rarityId));
		json.put(JSON_QUANTITY, JsonHelper.format(this.quantity));
		json.put(JSON_TRADE_QUANTITY, JsonHelper.format(this.tradeQuantity));
		if (this.dateBought != null)
			json.put(JSON_DATE_BOUGHT, JsonHelper.format(this.dateBought.intValue()));
		json.put(JSON_PRICE_BOUGHT, JsonHelper.format(this.priceBought));
		// JSON has no NaN or infinity, so a non-finite gain is left out instead of written. For
		// example, 5f / 0f is Infinity and 0f / 0f is NaN, and both are skipped.
		if (!Float.isNaN(this.winValue) && !Float.isInfinite(this.winValue))
			json.put(JSON_WIN_VALUE, JsonHelper.format(this.winValue));
		if (!Float.isNaN(this.winPercentage) && !Float.isInfinite(this.winPercentage))
			json.put(JSON_WIN_PERCENTAGE, JsonHelper.format(this.winPercentage));
		return json;
	}
}
