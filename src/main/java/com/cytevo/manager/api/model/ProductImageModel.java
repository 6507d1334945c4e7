/*
 * Adds to the generated product image model the constructors and the static CREATOR, so instances
 * can be parsed from JSON or carried in a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ProductImageModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ProductImageModel: JSON and Parcel model whose fields live in ProductImageModelGenerated.
 */
public class ProductImageModel extends ProductImageModelGenerated
{
	public static final Parcelable.Creator<ProductImageModel> CREATOR = new Parcelable.Creator<ProductImageModel>()
	{
		@Override
		public ProductImageModel createFromParcel(Parcel in)
		{
			// Android calls this for each parceled instance, and it hands the Parcel to the
			// constructor that reads in written order.
			return new ProductImageModel(in);
		}

		@Override
		public ProductImageModel[] newArray(int size)
		{
			return new ProductImageModel[size];
		}
	};

	public ProductImageModel()
	{
		super();
	}

	public ProductImageModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ProductImageModel(Parcel in)
	{
		super(in);
	}
}
