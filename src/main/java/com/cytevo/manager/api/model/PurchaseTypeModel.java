/*
 * Gives the generated purchase type model concrete constructors for empty, JSON and Parcel
 * creation, plus the CREATOR that Android uses to rebuild it.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.PurchaseTypeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete PurchaseTypeModel: JSON and Parcel model whose fields live in PurchaseTypeModelGenerated.
 */
public class PurchaseTypeModel extends PurchaseTypeModelGenerated
{
	public static final Parcelable.Creator<PurchaseTypeModel> CREATOR = new Parcelable.Creator<PurchaseTypeModel>()
	{
		@Override
		public PurchaseTypeModel createFromParcel(Parcel in)
		{
			return new PurchaseTypeModel(in);
		}

		@Override
		public PurchaseTypeModel[] newArray(int size)
		{
			return new PurchaseTypeModel[size];
		}
	};

	public PurchaseTypeModel()
	{
		super();
	}

	public PurchaseTypeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Any field added in this class must be read here after super(in), in the same order it is
	 * written, or every later value is misread.
	 */
	public PurchaseTypeModel(Parcel in)
	{
		super(in);
	}
}
