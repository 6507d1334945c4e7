/*
 * Provides CouponModelGenerated with concrete empty, JSON and Parcel constructors and the CREATOR
 * through which Android reads a CouponModel back from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.CouponModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete CouponModel: JSON and Parcel model whose fields live in CouponModelGenerated.
 */
public class CouponModel extends CouponModelGenerated
{
	/**
	 * Keep the name CREATOR, because Android's Parcel reading looks the field up by that name.
	 */
	public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>()
	{
		@Override
		public CouponModel createFromParcel(Parcel in)
		{
			return new CouponModel(in);
		}

		@Override
		public CouponModel[] newArray(int size)
		{
			return new CouponModel[size];
		}
	};

	public CouponModel()
	{
		super();
	}

	public CouponModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public CouponModel(Parcel in)
	{
		super(in);
	}
}
