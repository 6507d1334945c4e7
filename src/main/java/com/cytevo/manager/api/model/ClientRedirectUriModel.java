/*
 * Forwards its empty, JSON and Parcel constructors to ClientRedirectUriModelGenerated and
 * publishes the CREATOR factory that Android uses when reading one from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientRedirectUriModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientRedirectUriModel: JSON and Parcel model whose fields live in ClientRedirectUriModelGenerated.
 */
public class ClientRedirectUriModel extends ClientRedirectUriModelGenerated
{
	/**
	 * createFromParcel goes through the Parcel constructor, so the result is a
	 * ClientRedirectUriModel, and the field name CREATOR is fixed by Android.
	 */
	public static final Parcelable.Creator<ClientRedirectUriModel> CREATOR = new Parcelable.Creator<ClientRedirectUriModel>()
	{
		@Override
		public ClientRedirectUriModel createFromParcel(Parcel in)
		{
			return new ClientRedirectUriModel(in);
		}

		@Override
		public ClientRedirectUriModel[] newArray(int size)
		{
			return new ClientRedirectUriModel[size];
		}
	};

	public ClientRedirectUriModel()
	{
		super();
	}

	public ClientRedirectUriModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientRedirectUriModel(Parcel in)
	{
		super(in);
	}
}
