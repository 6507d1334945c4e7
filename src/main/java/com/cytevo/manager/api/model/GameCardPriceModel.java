/*
 * Concrete subclass of GameCardPriceModelGenerated with three pass-through constructors and the
 * factory Android uses to turn a Parcel back into a GameCardPriceModel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.GameCardPriceModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete GameCardPriceModel: JSON and Parcel model whose fields live in GameCardPriceModelGenerated.
 */
public class GameCardPriceModel extends GameCardPriceModelGenerated
{
	/**
	 * Android looks this field up by the name CREATOR, and createFromParcel returns the concrete
	 * subclass.
	 */
	public static final Parcelable.Creator<GameCardPriceModel> CREATOR = new Parcelable.Creator<GameCardPriceModel>()
	{
		@Override
		public GameCardPriceModel createFromParcel(Parcel in)
		{
			return new GameCardPriceModel(in);
		}

		@Override
		public GameCardPriceModel[] newArray(int size)
		{
			return new GameCardPriceModel[size];
		}
	};

	public GameCardPriceModel()
	{
		super();
	}

	public GameCardPriceModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public GameCardPriceModel(Parcel in)
	{
		super(in);
	}
}
