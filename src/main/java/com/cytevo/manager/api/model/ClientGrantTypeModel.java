/*
 * Gives ClientGrantTypeModelGenerated public constructors for an empty instance, a JSON object and
 * a Parcel, each passing straight to the parent, plus the Parcel factory.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientGrantTypeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientGrantTypeModel: JSON and Parcel model whose fields live in ClientGrantTypeModelGenerated.
 */
public class ClientGrantTypeModel extends ClientGrantTypeModelGenerated
{
	/**
	 * Must stay named CREATOR for Android to unparcel the class, and it yields
	 * ClientGrantTypeModel objects, not the generated base type.
	 */
	public static final Parcelable.Creator<ClientGrantTypeModel> CREATOR = new Parcelable.Creator<ClientGrantTypeModel>()
	{
		@Override
		public ClientGrantTypeModel createFromParcel(Parcel in)
		{
			return new ClientGrantTypeModel(in);
		}

		@Override
		public ClientGrantTypeModel[] newArray(int size)
		{
			return new ClientGrantTypeModel[size];
		}
	};

	public ClientGrantTypeModel()
	{
		super();
	}

	public ClientGrantTypeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientGrantTypeModel(Parcel in)
	{
		super(in);
	}
}
