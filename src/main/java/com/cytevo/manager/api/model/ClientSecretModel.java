/*
 * Wraps ClientSecretModelGenerated with constructors for the empty, JSON and Parcel cases and the
 * CREATOR that rebuilds a ClientSecretModel from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientSecretModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientSecretModel: JSON and Parcel model whose fields live in ClientSecretModelGenerated.
 */
public class ClientSecretModel extends ClientSecretModelGenerated
{
	/**
	 * Android requires the exact name CREATOR here, and newArray returns arrays of the concrete
	 * type.
	 */
	public static final Parcelable.Creator<ClientSecretModel> CREATOR = new Parcelable.Creator<ClientSecretModel>()
	{
		@Override
		public ClientSecretModel createFromParcel(Parcel in)
		{
			return new ClientSecretModel(in);
		}

		@Override
		public ClientSecretModel[] newArray(int size)
		{
			return new ClientSecretModel[size];
		}
	};

	public ClientSecretModel()
	{
		super();
	}

	public ClientSecretModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientSecretModel(Parcel in)
	{
		super(in);
	}
}
