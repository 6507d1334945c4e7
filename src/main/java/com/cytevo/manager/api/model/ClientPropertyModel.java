/*
 * Concrete subclass of ClientPropertyModelGenerated: three constructors forward to the parent, and
 * the CREATOR factory lets Android turn a Parcel back into a ClientPropertyModel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ClientPropertyModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ClientPropertyModel: JSON and Parcel model whose fields live in ClientPropertyModelGenerated.
 */
public class ClientPropertyModel extends ClientPropertyModelGenerated
{
	/**
	 * Renaming this field would stop Android from unparcelling the class, because the lookup uses
	 * the exact name CREATOR.
	 */
	public static final Parcelable.Creator<ClientPropertyModel> CREATOR = new Parcelable.Creator<ClientPropertyModel>()
	{
		@Override
		public ClientPropertyModel createFromParcel(Parcel in)
		{
			return new ClientPropertyModel(in);
		}

		@Override
		public ClientPropertyModel[] newArray(int size)
		{
			return new ClientPropertyModel[size];
		}
	};

	public ClientPropertyModel()
	{
		super();
	}

	public ClientPropertyModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ClientPropertyModel(Parcel in)
	{
		super(in);
	}
}
