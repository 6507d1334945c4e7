/*
 * Wraps the generated layout content model with an empty, a JSON and a Parcel constructor, plus
 * the CREATOR that calls the Parcel one.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.LayoutContentModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete LayoutContentModel: JSON and Parcel model whose fields live in LayoutContentModelGenerated.
 */
public class LayoutContentModel extends LayoutContentModelGenerated
{
	public static final Parcelable.Creator<LayoutContentModel> CREATOR = new Parcelable.Creator<LayoutContentModel>()
	{
		@Override
		public LayoutContentModel createFromParcel(Parcel in)
		{
			return new LayoutContentModel(in);
		}

		@Override
		public LayoutContentModel[] newArray(int size)
		{
			return new LayoutContentModel[size];
		}
	};

	public LayoutContentModel()
	{
		super();
	}

	public LayoutContentModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * All parcel reading happens in the superclass, so any new field here must be read after
	 * super(in), in the order an overriding writeToParcel writes it.
	 */
	public LayoutContentModel(Parcel in)
	{
		super(in);
	}
}
