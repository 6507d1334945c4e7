/*
 * Forwards empty, JSON and Parcel construction to ClientModelGenerated and provides the CREATOR
 * Android needs to rebuild a ClientModel from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientModel: JSON and Parcel model whose fields live in ClientModelGenerated.
 */
public class ClientModel extends ClientModelGenerated
{
	/**
	 * The static field must be named CREATOR, and newArray sizes an array of this concrete type.
	 */
	public static final Parcelable.Creator<ClientModel> CREATOR = new Parcelable.Creator<ClientModel>()
	{
		@Override
		public ClientModel createFromParcel(Parcel in)
		{
			return new ClientModel(in);
		}

		@Override
		public ClientModel[] newArray(int size)
		{
			return new ClientModel[size];
		}
	};

	public ClientModel()
	{
		super();
	}

	public ClientModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientModel(Parcel in)
	{
		super(in);
	}
}
