/*
 * Concrete UserModel whose constructors pass everything to the generated base, plus the Parcelable
 * factory.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.UserModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete UserModel: JSON and Parcel model whose fields live in UserModelGenerated.
 */
public class UserModel extends UserModelGenerated
{
	/**
	 * Android finds this factory by the field name CREATOR, and it recreates a UserModel through
	 * the Parcel constructor.
	 */
	public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>()
	{
		@Override
		public UserModel createFromParcel(Parcel in)
		{
			return new UserModel(in);
		}

		@Override
		public UserModel[] newArray(int size)
		{
			return new UserModel[size];
		}
	};

	public UserModel()
	{
		super();
	}

	/**
	 * Parsing is done entirely by the base, and a JSONException reaches the caller.
	 */
	public UserModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public UserModel(Parcel in)
	{
		super(in);
	}
}
