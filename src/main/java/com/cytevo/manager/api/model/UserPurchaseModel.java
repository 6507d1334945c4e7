/*
 * Concrete UserPurchaseModel that forwards empty, JSON and Parcel construction to the generated
 * base without adding state of its own.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.UserPurchaseModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete UserPurchaseModel: JSON and Parcel model whose fields live in UserPurchaseModelGenerated.
 */
public class UserPurchaseModel extends UserPurchaseModelGenerated
{
	/**
	 * Android's Parcelable mechanism looks up this field by the name CREATOR, and createFromParcel
	 * calls the Parcel constructor.
	 */
	public static final Parcelable.Creator<UserPurchaseModel> CREATOR = new Parcelable.Creator<UserPurchaseModel>()
	{
		@Override
		public UserPurchaseModel createFromParcel(Parcel in)
		{
			return new UserPurchaseModel(in);
		}

		@Override
		public UserPurchaseModel[] newArray(int size)
		{
			return new UserPurchaseModel[size];
		}
	};

	public UserPurchaseModel()
	{
		super();
	}

	/**
	 * A JSONException raised by the base while parsing is passed on to the caller.
	 */
	public UserPurchaseModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public UserPurchaseModel(Parcel in)
	{
		super(in);
	}
}
