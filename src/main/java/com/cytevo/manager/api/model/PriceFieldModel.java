/*
 * Gives the generated price field model constructors for empty, JSON and Parcel creation, and the
 * CREATOR Android uses to unparcel it.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.PriceFieldModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete PriceFieldModel: JSON and Parcel model whose fields live in PriceFieldModelGenerated.
 */
public class PriceFieldModel extends PriceFieldModelGenerated
{
	public static final Parcelable.Creator<PriceFieldModel> CREATOR = new Parcelable.Creator<PriceFieldModel>()
	{
		@Override
		public PriceFieldModel createFromParcel(Parcel in)
		{
			return new PriceFieldModel(in);
		}

		@Override
		public PriceFieldModel[] newArray(int size)
		{
			return new PriceFieldModel[size];
		}
	};

	public PriceFieldModel()
	{
		super();
	}

	/**
	 * Passes json to the superclass and lets any JSONException escape to the caller.
	 */
	public PriceFieldModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public PriceFieldModel(Parcel in)
	{
		super(in);
	}
}
