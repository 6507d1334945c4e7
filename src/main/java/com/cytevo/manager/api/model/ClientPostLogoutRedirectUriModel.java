/*
 * Adds nothing to ClientPostLogoutRedirectUriModelGenerated except three pass-through constructors
 * (empty, from a JSON object, from a Parcel) and the static factory through which Android
 * recreates instances from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientPostLogoutRedirectUriModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientPostLogoutRedirectUriModel: JSON and Parcel model whose fields live in ClientPostLogoutRedirectUriModelGenerated.
 */
public class ClientPostLogoutRedirectUriModel extends ClientPostLogoutRedirectUriModelGenerated
{
	/**
	 * Android looks up this field by the name CREATOR, and createFromParcel delegates to the
	 * Parcel constructor below, so the rebuilt object is the concrete subclass.
	 */
	public static final Parcelable.Creator<ClientPostLogoutRedirectUriModel> CREATOR = new Parcelable.Creator<ClientPostLogoutRedirectUriModel>()
	{
		@Override
		public ClientPostLogoutRedirectUriModel createFromParcel(Parcel in)
		{
			return new ClientPostLogoutRedirectUriModel(in);
		}

		@Override
		public ClientPostLogoutRedirectUriModel[] newArray(int size)
		{
			return new ClientPostLogoutRedirectUriModel[size];
		}
	};

	public ClientPostLogoutRedirectUriModel()
	{
		super();
	}

	public ClientPostLogoutRedirectUriModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientPostLogoutRedirectUriModel(Parcel in)
	{
		super(in);
	}
}
