/*
 * Adds empty, JSON and Parcel constructors to PurchaseTypePlatformModelGenerated and exposes the
 * CREATOR that Android requires, so the model can be parsed from API JSON and passed between
 * components.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.PurchaseTypePlatformModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete PurchaseTypePlatformModel: JSON and Parcel model whose fields live in PurchaseTypePlatformModelGenerated.
 */
public class PurchaseTypePlatformModel extends PurchaseTypePlatformModelGenerated
{
	/**
	 * This field must stay public, static and named CREATOR, because Android resolves it by name
	 * whenever it unparcels this type.
	 */
	public static final Parcelable.Creator<PurchaseTypePlatformModel> CREATOR = new Parcelable.Creator<PurchaseTypePlatformModel>()
	{
		@Override
		public PurchaseTypePlatformModel createFromParcel(Parcel in)
		{
			return new PurchaseTypePlatformModel(in);
		}

		@Override
		public PurchaseTypePlatformModel[] newArray(int size)
		{
			return new PurchaseTypePlatformModel[size];
		}
	};

	public PurchaseTypePlatformModel()
	{
		super();
	}

	public PurchaseTypePlatformModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public PurchaseTypePlatformModel(Parcel in)
	{
		super(in);
	}
}
