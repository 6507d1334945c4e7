/*
 * Concrete subclass that only forwards its empty, JSON and Parcel constructors to
 * ClientIdPRestrictionModelGenerated and supplies the CREATOR factory used when reading the object
 * back from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientIdPRestrictionModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientIdPRestrictionModel: JSON and Parcel model whose fields live in ClientIdPRestrictionModelGenerated.
 */
public class ClientIdPRestrictionModel extends ClientIdPRestrictionModelGenerated
{
	/**
	 * Because createFromParcel calls this class's Parcel constructor, unparcelled objects keep the
	 * concrete ClientIdPRestrictionModel type, and the field name CREATOR is required by Android.
	 */
	public static final Parcelable.Creator<ClientIdPRestrictionModel> CREATOR = new Parcelable.Creator<ClientIdPRestrictionModel>()
	{
		@Override
		public ClientIdPRestrictionModel createFromParcel(Parcel in)
		{
			return new ClientIdPRestrictionModel(in);
		}

		@Override
		public ClientIdPRestrictionModel[] newArray(int size)
		{
			return new ClientIdPRestrictionModel[size];
		}
	};

	public ClientIdPRestrictionModel()
	{
		super();
	}

	public ClientIdPRestrictionModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientIdPRestrictionModel(Parcel in)
	{
		super(in);
	}
}
