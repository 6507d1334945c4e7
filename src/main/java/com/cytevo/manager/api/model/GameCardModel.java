/*
 * Forwards empty, JSON and Parcel construction to GameCardModelGenerated and provides the CREATOR
 * that Android uses to rebuild a GameCardModel from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.GameCardModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete GameCardModel: JSON and Parcel model whose fields live in GameCardModelGenerated.
 */
public class GameCardModel extends GameCardModelGenerated
{
	/**
	 * The field name CREATOR is fixed by Android, and newArray returns arrays of the concrete
	 * type.
	 */
	public static final Parcelable.Creator<GameCardModel> CREATOR = new Parcelable.Creator<GameCardModel>()
	{
		@Override
		public GameCardModel createFromParcel(Parcel in)
		{
			return new GameCardModel(in);
		}

		@Override
		public GameCardModel[] newArray(int size)
		{
			return new GameCardModel[size];
		}
	};

	public GameCardModel()
	{
		super();
	}

	public GameCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public GameCardModel(Parcel in)
	{
		super(in);
	}
}
