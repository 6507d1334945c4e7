/*
 * Concrete WishListCardModel whose empty, JSON and Parcel constructors only call the generated
 * base.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.WishListCardModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete WishListCardModel: JSON and Parcel model whose fields live in WishListCardModelGenerated.
 */
public class WishListCardModel extends WishListCardModelGenerated
{
	/**
	 * Android restores WishListCardModel instances from a Parcel through this factory, which it
	 * looks up by the exact name CREATOR.
	 */
	public static final Parcelable.Creator<WishListCardModel> CREATOR = new Parcelable.Creator<WishListCardModel>()
	{
		@Override
		public WishListCardModel createFromParcel(Parcel in)
		{
			return new WishListCardModel(in);
		}

		@Override
		public WishListCardModel[] newArray(int size)
		{
			return new WishListCardModel[size];
		}
	};

	public WishListCardModel()
	{
		super();
	}

	public WishListCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * The base reads the fields from the Parcel, so its read order must match its write order.
	 */
	public WishListCardModel(Parcel in)
	{
		super(in);
	}
}
