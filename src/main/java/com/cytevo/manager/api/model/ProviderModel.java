/*
 * Makes the generated provider model constructible blank, from JSON or from a Parcel, and supplies
 * the CREATOR required for unparceling.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ProviderModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ProviderModel: JSON and Parcel model whose fields live in ProviderModelGenerated.
 */
public class ProviderModel extends ProviderModelGenerated
{
	public static final Parcelable.Creator<ProviderModel> CREATOR = new Parcelable.Creator<ProviderModel>()
	{
		@Override
		public ProviderModel createFromParcel(Parcel in)
		{
			return new ProviderModel(in);
		}

		@Override
		public ProviderModel[] newArray(int size)
		{
			return new ProviderModel[size];
		}
	};

	public ProviderModel()
	{
		super();
	}

	public ProviderModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Reads nothing beyond the superclass, so the parcel layout is the superclass layout.
	 */
	public ProviderModel(Parcel in)
	{
		super(in);
	}
}
