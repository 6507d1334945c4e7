/*
 * Concrete subclass of CurrencyModelGenerated that only forwards its three constructors and
 * supplies the CREATOR factory for rebuilding a CurrencyModel from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.CurrencyModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete CurrencyModel: JSON and Parcel model whose fields live in CurrencyModelGenerated.
 */
public class CurrencyModel extends CurrencyModelGenerated
{
	/**
	 * This field must be called CREATOR, and createFromParcel returns the concrete CurrencyModel.
	 */
	public static final Parcelable.Creator<CurrencyModel> CREATOR = new Parcelable.Creator<CurrencyModel>()
	{
		@Override
		public CurrencyModel createFromParcel(Parcel in)
		{
			return new CurrencyModel(in);
		}

		@Override
		public CurrencyModel[] newArray(int size)
		{
			return new CurrencyModel[size];
		}
	};

	public CurrencyModel()
	{
		super();
	}

	public CurrencyModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public CurrencyModel(Parcel in)
	{
		super(in);
	}
}
