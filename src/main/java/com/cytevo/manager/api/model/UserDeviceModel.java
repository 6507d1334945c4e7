/*
 * Concrete UserDeviceModel that passes empty, JSON and Parcel construction straight to the
 * generated base and supplies the Parcelable factory.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.UserDeviceModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete UserDeviceModel: JSON and Parcel model whose fields live in UserDeviceModelGenerated.
 */
public class UserDeviceModel extends UserDeviceModelGenerated
{
	/**
	 * Android uses this factory to rebuild instances from a Parcel through the Parcel constructor,
	 * and newArray gives typed arrays of the requested size.
	 */
	public static final Parcelable.Creator<UserDeviceModel> CREATOR = new Parcelable.Creator<UserDeviceModel>()
	{
		@Override
		public UserDeviceModel createFromParcel(Parcel in)
		{
			return new UserDeviceModel(in);
		}

		@Override
		public UserDeviceModel[] newArray(int size)
		{
			return new UserDeviceModel[size];
		}
	};

	public UserDeviceModel()
	{
		super();
	}

	public UserDeviceModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public UserDeviceModel(Parcel in)
	{
		super(in);
	}
}
