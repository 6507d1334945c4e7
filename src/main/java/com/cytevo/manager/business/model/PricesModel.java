package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The price columns of an inventory card, nested in its JSON. Kept as the JSON object it was read
 * from, and written back unchanged.
 */
public class PricesModel extends ModelBase
{
	public static final Creator<PricesModel> CREATOR = new Creator<PricesModel>()
	{
		@Override
		public PricesModel createFromParcel(Parcel in)
		{
			return new PricesModel(in);
		}

		@Override
		public PricesModel[] newArray(int size)
		{
			return new PricesModel[size];
		}
	};

	private JSONObject prices;

	public PricesModel()
	{
		super();
	}

	public PricesModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public PricesModel(Parcel in)
	{
		super(in);
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// The JSON is re-parsed from its text, so later edits to the caller's object don't reach
		// this one.
		this.prices = new JSONObject(json.toString());
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		// This returns a fresh copy each call, so callers may change it freely. It returns an
		// empty object while fromJson has not set prices.
		return this.prices == null ? new JSONObject() : new JSONObject(this.prices.toString());
	}
}
