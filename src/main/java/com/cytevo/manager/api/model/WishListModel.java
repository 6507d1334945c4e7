/*
 * Concrete WishListModel that leaves JSON and Parcel handling to the generated base and adds only
 * the Parcelable factory.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.WishListModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete WishListModel: JSON and Parcel model whose fields live in WishListModelGenerated.
 */
public class WishListModel extends WishListModelGenerated
{
	/**
	 * The factory must be public, static and named CREATOR for Android to find it when
	 * unparcelling a WishListModel.
	 */
	public static final Parcelable.Creator<WishListModel> CREATOR = new Parcelable.Creator<WishListModel>()
	{
		@Override
		public WishListModel createFromParcel(Parcel in)
		{
			return new WishListModel(in);
		}

		@Override
		public WishListModel[] newArray(int size)
		{
			return new WishListModel[size];
		}
	};

	public WishListModel()
	{
		super();
	}

	public WishListModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public WishListModel(Parcel in)
	{
		super(in);
	}
}
