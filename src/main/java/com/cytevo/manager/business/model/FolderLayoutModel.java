/*
 * Carries one inventory folder row and converts it to and from JSON through the ModelBase
 * contract; CREATOR and the Parcel constructor use that same form. It also implements
 * OrderHelper.Orderable, exposing the order field through getOrder and setOrder so the sort
 * position can be read and assigned. Values are stored exactly as given with no derivation here.
 * toJson omits layoutId and order when they are null, and omits winValue when it is not finite.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.OrderHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A folder as shown in the inventory: friendly id, name, cover card layout, card and folder counts,
 * invested, current and gain values, and sort order. Its JSON form is also what goes into a parcel.
 */
public class FolderLayoutModel extends ModelBase implements OrderHelper.Orderable
{
	protected static final String JSON_FOLDER_FRIENDLY_ID = "folderFriendlyId";
	protected static final String JSON_NAME = "name";
	protected static final String JSON_LAYOUT_ID = "layoutId";
	protected static final String JSON_CARD_QUANTITY = "cardQuantity";
	protected static final String JSON_FOLDER_COUNT = "folderCount";
	protected static final String JSON_INVESTED_VALUE = "investedValue";
	protected static final String JSON_CURRENT_VALUE = "currentValue";
	protected static final String JSON_WIN_VALUE = "winValue";
	protected static final String JSON_ORDER = "order";

	/**
	 * Rebuilds instances and arrays from a parcel; createFromParcel delegates to the Parcel
	 * constructor.
	 */
	public static final Creator<FolderLayoutModel> CREATOR = new Creator<FolderLayoutModel>()
	{
		@Override
		public FolderLayoutModel createFromParcel(Parcel in)
		{
			return new FolderLayoutModel(in);
		}

		@Override
		public FolderLayoutModel[] newArray(int size)
		{
			return new FolderLayoutModel[size];
		}
	};

	private String folderFriendlyId;
	private String name;
	private Long layoutId;
	private int cardQuantity;
	private int folderCount;
	private double investedValue;
	private double currentValue;
	private double winValue;
	/**
	 * Boxed: null means no sort position has been assigned, and toJson then leaves the key out.
	 */
	private Long order;

	public FolderLayoutModel()
	{
		super();
	}

	/**
	 * Unlike FolderCardLayoutModel, this class can also be built directly from a JSON object
	 * through the base class.
	 */
	public FolderLayoutModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public FolderLayoutModel(Parcel in)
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

	public int getFolderCount()
	{
		return this.folderCount;
	}

	public void setFolderCount(int folderCount)
	{
		this.folderCount = folderCount;
	}

	public double getInvestedValue()
	{
		return this.investedValue;
	}

	public void setInvestedValue(double investedValue)
	{
		this.investedValue = investedValue;
	}

	public double getCurrentValue()
	{
		return this.currentValue;
	}

	public void setCurrentValue(double currentValue)
	{
		this.currentValue = currentValue;
	}

	public double getWinValue()
	{
		return this.winValue;
	}

	public void setWinValue(double winValue)
	{
		this.winValue = winValue;
	}

	/**
	 * Orderable contract: getOrder and setOrder read and write the same field that toJson writes
	 * under "order", so an order assigned here travels with the JSON form.
	 */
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

	/**
	 * Applies only the keys present; absent keys keep their current values. The three value
	 * figures arrive as doubles with no rounding.
	 */
	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		if (JsonHelper.hasKey(json, JSON_FOLDER_FRIENDLY_ID))
			setFolderFriendlyId(JsonHelper.parseString(json, JSON_FOLDER_FRIENDLY_ID));
		if (JsonHelper.hasKey(json, JSON_NAME))
			setName(JsonHelper.parseString(json, JSON_NAME));
		// The nullable parser matches the boxed layoutId, while the int counts and double values
		// below use primitive parsers.
		if (JsonHelper.hasKey(json, JSON_LAYOUT_ID))
			setLayoutId(JsonHelper.parseNullableLong(json, JSON_LAYOUT_ID));
		if (JsonHelper.hasKey(json, JSON_CARD_QUANTITY))
			setCardQuantity(JsonHelper.parseInt(json, JSON_CARD_QUANTITY));
		if (JsonHelper.hasKey(json, JSON_FOLDER_COUNT))
			setFolderCount(JsonHelper.parseInt(json, JSON_FOLDER_COUNT));
		if (JsonHelper.hasKey(json, JSON_INVESTED_VALUE))
			setInvestedValue(JsonHelper.parseDouble(json, JSON_INVESTED_VALUE));
		if (JsonHelper.hasKey(json, JSON_CURRENT_VALUE))
			setCurrentValue(JsonHelper.parseDouble(json, JSON_CURRENT_VALUE));
		if (JsonHelper.hasKey(json, JSON_WIN_VALUE))
			setWinValue(JsonHelper.parseDouble(json, JSON_WIN_VALUE));
		if (JsonHelper.hasKey(json, JSON_ORDER))
			setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_FOLDER_FRIENDLY_ID, JsonHelper.format(this.folderFriendlyId));
		json.put(JSON_NAME, JsonHelper.format(this.name));
		// Omitted when null, so reading the JSON back leaves layoutId at whatever the target held,
		// which is null for a fresh object.
		if (this.layoutId != null)
			json.put(JSON_LAYOUT_ID, JsonHelper.format(this.layoutId.longValue()));
		json.put(JSON_CARD_QUANTITY, JsonHelper.format(this.cardQuantity));
		json.put(JSON_FOLDER_COUNT, JsonHelper.format(this.folderCount));
		json.put(JSON_INVESTED_VALUE, JsonHelper.format(this.investedValue));
		json.put(JSON_CURRENT_VALUE, JsonHelper.format(this.currentValue));
		// A folder with nothing invested has a NaN or infinite gain, which JSON cannot hold.
		if (!Double.isNaN(this.winValue) && !Double.isInfinite(this.winValue))
			json.put(JSON_WIN_VALUE, JsonHelper.format(this.winValue));
		// Same rule for order: no key is written when no position has been assigned.
		if (this.order != null)
			json.put(JSON_ORDER, JsonHelper.format(this.order.longValue()));
		return json;
	}
}
