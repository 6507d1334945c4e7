/*
 * Gives the generated related product model constructors for empty, JSON and Parcel creation, plus
 * the CREATOR that Android calls to rebuild it from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.RelatedProductModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete RelatedProductModel: JSON and Parcel model whose fields live in RelatedProductModelGenerated.
 */
public class RelatedProductModel extends RelatedProductModelGenerated
{
	public static final Parcelable.Creator<RelatedProductModel> CREATOR = new Parcelable.Creator<RelatedProductModel>()
	{
		@Override
		public RelatedProductModel createFromParcel(Parcel in)
		{
			return new RelatedProductModel(in);
		}

		@Override
		public RelatedProductModel[] newArray(int size)
		{
			// Returns size null slots, which Android fills when it reads a typed array of these
			// models.
			return new RelatedProductModel[size];
		}
	};

	public RelatedProductModel()
	{
		super();
	}

	public RelatedProductModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public RelatedProductModel(Parcel in)
	{
		super(in);
	}
}
