/*
 * Gives GameCardTypeModelGenerated public empty, JSON and Parcel constructors and the CREATOR that
 * recreates a GameCardTypeModel from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.GameCardTypeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete GameCardTypeModel: JSON and Parcel model whose fields live in GameCardTypeModelGenerated.
 */
public class GameCardTypeModel extends GameCardTypeModelGenerated
{
	/**
	 * Renaming CREATOR would stop Android from unparcelling the class, because the lookup uses
	 * that exact name.
	 */
	public static final Parcelable.Creator<GameCardTypeModel> CREATOR = new Parcelable.Creator<GameCardTypeModel>()
	{
		@Override
		public GameCardTypeModel createFromParcel(Parcel in)
		{
			return new GameCardTypeModel(in);
		}

		@Override
		public GameCardTypeModel[] newArray(int size)
		{
			return new GameCardTypeModel[size];
		}
	};

	public GameCardTypeModel()
	{
		super();
	}

	public GameCardTypeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public GameCardTypeModel(Parcel in)
	{
		super(in);
	}
}
