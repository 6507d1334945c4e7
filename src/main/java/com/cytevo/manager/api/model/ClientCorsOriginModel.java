/*
 * Adds to ClientCorsOriginModelGenerated only the three ways of building an instance (empty, from
 * JSON, from a Parcel) and the factory Android uses to rebuild one from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientCorsOriginModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientCorsOriginModel: JSON and Parcel model whose fields live in ClientCorsOriginModelGenerated.
 */
public class ClientCorsOriginModel extends ClientCorsOriginModelGenerated
{
	/**
	 * Android finds this factory by the exact field name CREATOR, and createFromParcel returns
	 * this subclass rather than the generated parent.
	 */
	public static final Parcelable.Creator<ClientCorsOriginModel> CREATOR = new Parcelable.Creator<ClientCorsOriginModel>()
	{
		@Override
		public ClientCorsOriginModel createFromParcel(Parcel in)
		{
			return new ClientCorsOriginModel(in);
		}

		@Override
		public ClientCorsOriginModel[] newArray(int size)
		{
			return new ClientCorsOriginModel[size];
		}
	};

	public ClientCorsOriginModel()
	{
		super();
	}

	public ClientCorsOriginModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientCorsOriginModel(Parcel in)
	{
		super(in);
	}
}
