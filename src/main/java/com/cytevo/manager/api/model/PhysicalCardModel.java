/*
 * Turns the generated physical card model into a usable class with empty, JSON and Parcel
 * constructors, plus the CREATOR that rebuilds it from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.PhysicalCardModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete PhysicalCardModel: JSON and Parcel model whose fields live in PhysicalCardModelGenerated.
 */
public class PhysicalCardModel extends PhysicalCardModelGenerated
{
	public static final Parcelable.Creator<PhysicalCardModel> CREATOR = new Parcelable.Creator<PhysicalCardModel>()
	{
		@Override
		public PhysicalCardModel createFromParcel(Parcel in)
		{
			return new PhysicalCardModel(in);
		}

		@Override
		public PhysicalCardModel[] newArray(int size)
		{
			// Returns an array of size null entries for Android to fill when it reads a typed
			// array of these models.
			return new PhysicalCardModel[size];
		}
	};

	public PhysicalCardModel()
	{
		super();
	}

	public PhysicalCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public PhysicalCardModel(Parcel in)
	{
		super(in);
	}
}
