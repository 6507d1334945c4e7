/*
 * Concrete form of the generated UserClaimModel base, with constructors for empty, JSON and Parcel
 * input that add nothing to what the base reads.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.UserClaimModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete UserClaimModel: JSON and Parcel model whose fields live in UserClaimModelGenerated.
 */
public class UserClaimModel extends UserClaimModelGenerated
{
	/**
	 * Android looks up this public static field by its exact name CREATOR when unparcelling, so
	 * renaming it breaks reading from a Parcel.
	 */
	public static final Parcelable.Creator<UserClaimModel> CREATOR = new Parcelable.Creator<UserClaimModel>()
	{
		@Override
		public UserClaimModel createFromParcel(Parcel in)
		{
			return new UserClaimModel(in);
		}

		@Override
		public UserClaimModel[] newArray(int size)
		{
			return new UserClaimModel[size];
		}
	};

	public UserClaimModel()
	{
		super();
	}

	public UserClaimModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public UserClaimModel(Parcel in)
	{
		super(in);
	}
}
