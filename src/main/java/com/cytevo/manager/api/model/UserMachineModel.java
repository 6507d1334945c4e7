/*
 * Concrete UserMachineModel: each constructor forwards to the generated base, and the class adds
 * the CREATOR needed to restore instances from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.UserMachineModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete UserMachineModel: JSON and Parcel model whose fields live in UserMachineModelGenerated.
 */
public class UserMachineModel extends UserMachineModelGenerated
{
	/**
	 * createFromParcel depends on the Parcel constructor reading fields in the same order the base
	 * writes them, and newArray returns an empty typed array of the given size.
	 */
	public static final Parcelable.Creator<UserMachineModel> CREATOR = new Parcelable.Creator<UserMachineModel>()
	{
		@Override
		public UserMachineModel createFromParcel(Parcel in)
		{
			return new UserMachineModel(in);
		}

		@Override
		public UserMachineModel[] newArray(int size)
		{
			return new UserMachineModel[size];
		}
	};

	public UserMachineModel()
	{
		super();
	}

	public UserMachineModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public UserMachineModel(Parcel in)
	{
		super(in);
	}
}
