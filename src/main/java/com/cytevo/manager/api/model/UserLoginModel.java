/*
 * Concrete UserLoginModel that adds no fields and leaves all JSON and Parcel reading to the
 * generated base.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.UserLoginModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete UserLoginModel: JSON and Parcel model whose fields live in UserLoginModelGenerated.
 */
public class UserLoginModel extends UserLoginModelGenerated
{
	/**
	 * The exact field name CREATOR is required by Android's Parcelable lookup.
	 */
	public static final Parcelable.Creator<UserLoginModel> CREATOR = new Parcelable.Creator<UserLoginModel>()
	{
		@Override
		public UserLoginModel createFromParcel(Parcel in)
		{
			return new UserLoginModel(in);
		}

		@Override
		public UserLoginModel[] newArray(int size)
		{
			return new UserLoginModel[size];
		}
	};

	public UserLoginModel()
	{
		super();
	}

	/**
	 * Any JSONException thrown while the base parses propagates to the caller unchanged.
	 */
	public UserLoginModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public UserLoginModel(Parcel in)
	{
		super(in);
	}
}
