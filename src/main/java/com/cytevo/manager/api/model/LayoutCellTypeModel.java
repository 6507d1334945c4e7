/*
 * Adds to the generated layout cell type model the constructors and CREATOR that Android needs, so
 * one type serves both JSON parsing and Parcel transport.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.LayoutCellTypeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete LayoutCellTypeModel: JSON and Parcel model whose fields live in LayoutCellTypeModelGenerated.
 */
public class LayoutCellTypeModel extends LayoutCellTypeModelGenerated
{
	/**
	 * Must remain public, static and named CREATOR, because Android finds it by name and cannot
	 * unparcel the class without it.
	 */
	public static final Parcelable.Creator<LayoutCellTypeModel> CREATOR = new Parcelable.Creator<LayoutCellTypeModel>()
	{
		@Override
		public LayoutCellTypeModel createFromParcel(Parcel in)
		{
			return new LayoutCellTypeModel(in);
		}

		@Override
		public LayoutCellTypeModel[] newArray(int size)
		{
			return new LayoutCellTypeModel[size];
		}
	};

	public LayoutCellTypeModel()
	{
		super();
	}

	public LayoutCellTypeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public LayoutCellTypeModel(Parcel in)
	{
		super(in);
	}
}
