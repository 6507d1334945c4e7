/*
 * Lets the generated role-permission model be created blank, parsed from JSON or restored from a
 * Parcel, and exposes the CREATOR that Android needs for that last case.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.RolePermissionModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete RolePermissionModel: JSON and Parcel model whose fields live in RolePermissionModelGenerated.
 */
public class RolePermissionModel extends RolePermissionModelGenerated
{
	public static final Parcelable.Creator<RolePermissionModel> CREATOR = new Parcelable.Creator<RolePermissionModel>()
	{
		@Override
		public RolePermissionModel createFromParcel(Parcel in)
		{
			return new RolePermissionModel(in);
		}

		@Override
		public RolePermissionModel[] newArray(int size)
		{
			return new RolePermissionModel[size];
		}
	};

	public RolePermissionModel()
	{
		super();
	}

	public RolePermissionModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * The superclass reads every value, so the order must match its writeToParcel exactly, or
	 * later values are misread.
	 */
	public RolePermissionModel(Parcel in)
	{
		super(in);
	}
}
