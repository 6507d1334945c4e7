/*
 * Adds empty, JSON and Parcel constructors to the generated notification base, with CREATOR
 * routing unparceling to the Parcel constructor.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.NotificationModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete NotificationModel: JSON and Parcel model whose fields live in NotificationModelGenerated.
 */
public class NotificationModel extends NotificationModelGenerated
{
	public static final Parcelable.Creator<NotificationModel> CREATOR = new Parcelable.Creator<NotificationModel>()
	{
		@Override
		public NotificationModel createFromParcel(Parcel in)
		{
			return new NotificationModel(in);
		}

		@Override
		public NotificationModel[] newArray(int size)
		{
			return new NotificationModel[size];
		}
	};

	public NotificationModel()
	{
		super();
	}

	/**
	 * Propagates any JSONException from the superclass parse, so code that builds it from an API
	 * response must handle that exception.
	 */
	public NotificationModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public NotificationModel(Parcel in)
	{
		super(in);
	}
}
