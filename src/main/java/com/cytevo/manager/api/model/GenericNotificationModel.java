/*
 * Gives the generated generic notification model three ways to be built, empty, from a JSON object
 * or from a Parcel, and exposes the CREATOR that Android needs to unparcel it.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.GenericNotificationModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete GenericNotificationModel: JSON and Parcel model whose fields live in GenericNotificationModelGenerated.
 */
public class GenericNotificationModel extends GenericNotificationModelGenerated
{
	/**
	 * Android looks this field up by name when unparceling, so it must stay public, static and
	 * named CREATOR, or reading the model from a Parcel or Bundle fails.
	 */
	public static final Parcelable.Creator<GenericNotificationModel> CREATOR = new Parcelable.Creator<GenericNotificationModel>()
	{
		@Override
		public GenericNotificationModel createFromParcel(Parcel in)
		{
			return new GenericNotificationModel(in);
		}

		@Override
		public GenericNotificationModel[] newArray(int size)
		{
			return new GenericNotificationModel[size];
		}
	};

	public GenericNotificationModel()
	{
		super();
	}

	public GenericNotificationModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public GenericNotificationModel(Parcel in)
	{
		super(in);
	}
}
