/*
 * Carries one price alert together with its card display data, and converts it to and from JSON.
 * fromJson fills fields key by key, toJson writes them back under the same key constants, and the
 * Parcel constructor and CREATOR delegate to ModelBase. The constants are the contract between the
 * two directions, so renaming one changes both the key written and the key accepted.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.AlertCardModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A price alert with the card data shown beside it (name, expansion, layout, current prices and
 * printing labels). Its JSON form is also what goes into a parcel.
 */
public class AlertCardLayoutModel extends ModelBase
{
	protected static final String JSON_ALERT_CARD = "alertCard";
	protected static final String JSON_CARD_NAME = "cardName";
	protected static final String JSON_EXPANSION_NAME = "expansionName";
	protected static final String JSON_EXPANSION_CODE = "expansionCode";
	protected static final String JSON_LAYOUT_ID = "layoutId";
	protected static final String JSON_LAYOUT_INFO_ID = "layoutInfoId";
	protected static final String JSON_PRICE_NORMAL = "priceNormal";
	protected static final String JSON_PRICE_FOIL = "priceFoil";
	protected static final String JSON_PRINTING_LABEL1 = "printingLabel1";
	protected static final String JSON_PRINTING_LABEL2 = "printingLabel2";

	/**
	 * Android's Parcelable mechanism uses CREATOR to rebuild instances through the Parcel
	 * constructor; newArray only allocates an empty array of the requested size.
	 */
	public static final Creator<AlertCardLayoutModel> CREATOR = new Creator<AlertCardLayoutModel>()
	{
		@Override
		public AlertCardLayoutModel createFromParcel(Parcel in)
		{
			return new AlertCardLayoutModel(in);
		}

		@Override
		public AlertCardLayoutModel[] newArray(int size)
		{
			return new AlertCardLayoutModel[size];
		}
	};

	/**
	 * alertCard is the only nested model and may be null; toJson leaves its key out in that case.
	 */
	private AlertCardModel alertCard;
	private String cardName;
	private String expansionName;
	private String expansionCode;
	private int layoutId;
	private long layoutInfoId;
	/**
	 * Prices are stored as float. fromJson narrows parsed doubles into these fields, so they hold
	 * only about seven significant digits.
	 */
	private float priceNormal;
	private float priceFoil;
	private String printingLabel1;
	private String printingLabel2;

	public AlertCardLayoutModel()
	{
		super();
	}

	/**
	 * The constructor sets no field itself and leaves all parcel handling to ModelBase.
	 */
	public AlertCardLayoutModel(Parcel in)
	{
		super(in);
	}

	public AlertCardModel getAlertCard()
	{
		return this.alertCard;
	}

	public void setAlertCard(AlertCardModel alertCard)
	{
		this.alertCard = alertCard;
	}

	public String getCardName()
	{
		return this.cardName;
	}

	public void setCardName(String cardName)
	{
		this.cardName = cardName;
	}

	public String getExpansionName()
	{
		return this.expansionName;
	}

	public void setExpansionName(String expansionName)
	{
		this.expansionName = expansionName;
	}

	public String getExpansionCode()
	{
		return this.expansionCode;
	}

	public void setExpansionCode(String expansionCode)
	{
		this.expansionCode = expansionCode;
	}

	public int getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(int layoutId)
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

	public float getPriceNormal()
	{
		return this.priceNormal;
	}

	public void setPriceNormal(float priceNormal)
	{
		this.priceNormal = priceNormal;
	}

	public float getPriceFoil()
	{
		return this.priceFoil;
	}

	public void setPriceFoil(float priceFoil)
	{
		this.priceFoil = priceFoil;
	}

	public String getPrintingLabel1()
	{
		return this.printingLabel1;
	}

	public void setPrintingLabel1(String printingLabel1)
	{
		this.printingLabel1 = printingLabel1;
	}

	public String getPrintingLabel2()
	{
		return this.printingLabel2;
	}

	public void setPrintingLabel2(String printingLabel2)
	{
		this.printingLabel2 = printingLabel2;
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Each field is updated only when hasKey reports its key, so a partial object changes just
		// those fields and keeps the rest. An explicit JSON null for alertCard clears the field
		// instead of being parsed as an object.
		if (JsonHelper.hasKey(json, JSON_ALERT_CARD))
			setAlertCard(json.isNull(JSON_ALERT_CARD) ? null : new AlertCardModel(json.getJSONObject(JSON_ALERT_CARD)));
		if (JsonHelper.hasKey(json, JSON_CARD_NAME))
			setCardName(JsonHelper.parseString(json, JSON_CARD_NAME));
		if (JsonHelper.hasKey(json, JSON_EXPANSION_NAME))
			setExpansionName(JsonHelper.parseString(json, JSON_EXPANSION_NAME));
		if (JsonHelper.hasKey(json, JSON_EXPANSION_CODE))
			setExpansionCode(JsonHelper.parseString(json, JSON_EXPANSION_CODE));
		if (JsonHelper.hasKey(json, JSON_LAYOUT_ID))
			setLayoutId(JsonHelper.parseInt(json, JSON_LAYOUT_ID));
		if (JsonHelper.hasKey(json, JSON_LAYOUT_INFO_ID))
			setLayoutInfoId(JsonHelper.parseLong(json, JSON_LAYOUT_INFO_ID));
		// The double is cast to float, so 19.99 is stored as the nearest float, about 19.98999977,
		// and a later toJson writes that value rather than 19.99.
		if (JsonHelper.hasKey(json, JSON_PRICE_NORMAL))
			setPriceNormal((float) JsonHelper.parseDouble(json, JSON_PRICE_NORMAL));
		if (JsonHelper.hasKey(json, JSON_PRICE_FOIL))
			setPriceFoil((float) JsonHelper.parseDouble(json, JSON_PRICE_FOIL));
		if (JsonHelper.hasKey(json, JSON_PRINTING_LABEL1))
			setPrintingLabel1(JsonHelper.parseString(json, JSON_PRINTING_LABEL1));
		if (JsonHelper.hasKey(json, JSON_PRINTING_LABEL2))
			setPrintingLabel2(JsonHelper.parseString(json, JSON_PRINTING_LABEL2));
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		// alertCard is written only when set, matching fromJson's null handling. Every other key
		// is put unconditionally through JsonHelper.format.
		if (this.alertCard != null)
			json.put(JSON_ALERT_CARD, this.alertCard.toJson());
		json.put(JSON_CARD_NAME, JsonHelper.format(this.cardName));
		json.put(JSON_EXPANSION_NAME, JsonHelper.format(this.expansionName));
		json.put(JSON_EXPANSION_CODE, JsonHelper.format(this.expansionCode));
		json.put(JSON_LAYOUT_ID, JsonHelper.format(this.layoutId));
		json.put(JSON_LAYOUT_INFO_ID, JsonHelper.format(this.layoutInfoId));
		json.put(JSON_PRICE_NORMAL, JsonHelper.format(this.priceNormal));
		json.put(JSON_PRICE_FOIL, JsonHelper.format(this.priceFoil));
		json.put(JSON_PRINTING_LABEL1, JsonHelper.format(this.printingLabel1));
		json.put(JSON_PRINTING_LABEL2, JsonHelper.format(this.printingLabel2));
		return json;
	}
}
