/*
 * Lets the generated permission-type model be built blank, from a JSONObject or from a Parcel, and
 * exposes the CREATOR that Android requires for Parcelable types.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.PermissionTypeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete PermissionTypeModel: JSON and Parcel model whose fields live in PermissionTypeModelGenerated.
 */
public class PermissionTypeModel extends PermissionTypeModelGenerated
{
	public static final Parcelable.Creator<PermissionTypeModel> CREATOR = new Parcelable.Creator<PermissionTypeModel>()
	{
		@Override
		public PermissionTypeModel createFromParcel(Parcel in)
		{
			return new PermissionTypeModel(in);
		}

		@Override
		public PermissionTypeModel[] newArray(int size)
		{
			return new PermissionTypeModel[size];
		}
	};

	/**
	 * Builds a model without input, so all state comes from the superclass defaults.
	 */
	public PermissionTypeModel()
	{
		super();
	}

	public PermissionTypeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public PermissionTypeModel(Parcel in)
	{
		super(in);
	}
}
