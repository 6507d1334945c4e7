/*
 * Gives the generated product model its empty, JSON and Parcel constructors, and the CREATOR
 * Android uses to unparcel it.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ProductModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ProductModel: JSON and Parcel model whose fields live in ProductModelGenerated.
 */
public class ProductModel extends ProductModelGenerated
{
	public static final Parcelable.Creator<ProductModel> CREATOR = new Parcelable.Creator<ProductModel>()
	{
		@Override
		public ProductModel createFromParcel(Parcel in)
		{
			return new ProductModel(in);
		}

		@Override
		public ProductModel[] newArray(int size)
		{
			return new ProductModel[size];
		}
	};

	public ProductModel()
	{
		super();
	}

	/**
	 * TransactionModel builds its nested product through this constructor, so a JSONException here
	 * aborts the whole transaction parse.
	 */
	public ProductModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ProductModel(Parcel in)
	{
		super(in);
	}
}
