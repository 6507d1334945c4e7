/*
 * Thin subclass of the generated group-product model that adds only constructors and the
 * Parcelable CREATOR, so an instance can come from JSON, from a Parcel or from nothing.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.GroupProductModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete GroupProductModel: JSON and Parcel model whose fields live in GroupProductModelGenerated.
 */
public class GroupProductModel extends GroupProductModelGenerated
{
	public static final Parcelable.Creator<GroupProductModel> CREATOR = new Parcelable.Creator<GroupProductModel>()
	{
		@Override
		public GroupProductModel createFromParcel(Parcel in)
		{
			return new GroupProductModel(in);
		}

		@Override
		public GroupProductModel[] newArray(int size)
		{
			// Returns an array of size null slots, which Android uses when a typed array of these
			// models is read from a Parcel.
			return new GroupProductModel[size];
		}
	};

	public GroupProductModel()
	{
		super();
	}

	public GroupProductModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public GroupProductModel(Parcel in)
	{
		super(in);
	}
}
