/*
 * Forwards empty, JSON and Parcel construction to DeckCardModelGenerated and publishes the CREATOR
 * that Android uses to recreate a DeckCardModel from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.DeckCardModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete DeckCardModel: JSON and Parcel model whose fields live in DeckCardModelGenerated.
 */
public class DeckCardModel extends DeckCardModelGenerated
{
	/**
	 * Android finds this factory by the name CREATOR, and it yields DeckCardModel objects.
	 */
	public static final Parcelable.Creator<DeckCardModel> CREATOR = new Parcelable.Creator<DeckCardModel>()
	{
		@Override
		public DeckCardModel createFromParcel(Parcel in)
		{
			return new DeckCardModel(in);
		}

		@Override
		public DeckCardModel[] newArray(int size)
		{
			return new DeckCardModel[size];
		}
	};

	public DeckCardModel()
	{
		super();
	}

	public DeckCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public DeckCardModel(Parcel in)
	{
		super(in);
	}
}
