/*
 * Makes the generated role model usable through empty, JSON and Parcel constructors, with CREATOR
 * for unparceling.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.RoleModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete RoleModel: JSON and Parcel model whose fields live in RoleModelGenerated.
 */
public class RoleModel extends RoleModelGenerated
{
	public static final Parcelable.Creator<RoleModel> CREATOR = new Parcelable.Creator<RoleModel>()
	{
		@Override
		public RoleModel createFromParcel(Parcel in)
		{
			return new RoleModel(in);
		}

		@Override
		public RoleModel[] newArray(int size)
		{
			return new RoleModel[size];
		}
	};

	public RoleModel()
	{
		super();
	}

	public RoleModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Reads nothing itself, so the parcel layout is entirely the superclass one.
	 */
	public RoleModel(Parcel in)
	{
		super(in);
	}
}
