/*
 * Concrete rarity model with empty, JSON and Parcel constructors over its generated base, plus the
 * CREATOR used for unparceling.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.RarityModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete RarityModel: JSON and Parcel model whose fields live in RarityModelGenerated.
 */
public class RarityModel extends RarityModelGenerated
{
	public static final Parcelable.Creator<RarityModel> CREATOR = new Parcelable.Creator<RarityModel>()
	{
		@Override
		public RarityModel createFromParcel(Parcel in)
		{
			return new RarityModel(in);
		}

		@Override
		public RarityModel[] newArray(int size)
		{
			return new RarityModel[size];
		}
	};

	public RarityModel()
	{
		super();
	}

	/**
	 * Any JSONException from the superclass parse propagates, and in that case no instance is
	 * returned.
	 */
	public RarityModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public RarityModel(Parcel in)
	{
		super(in);
	}
}
