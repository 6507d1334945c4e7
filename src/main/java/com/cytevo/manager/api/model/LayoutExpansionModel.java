/*
 * Gives the generated layout expansion model its concrete constructors, empty, JSON and Parcel,
 * along with the CREATOR that Android calls to rebuild it from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.LayoutExpansionModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete LayoutExpansionModel: JSON and Parcel model whose fields live in LayoutExpansionModelGenerated.
 */
public class LayoutExpansionModel extends LayoutExpansionModelGenerated
{
	public static final Parcelable.Creator<LayoutExpansionModel> CREATOR = new Parcelable.Creator<LayoutExpansionModel>()
	{
		@Override
		public LayoutExpansionModel createFromParcel(Parcel in)
		{
			// Delegates to the Parcel constructor, which must read values in the order they were
			// written.
			return new LayoutExpansionModel(in);
		}

		@Override
		public LayoutExpansionModel[] newArray(int size)
		{
			return new LayoutExpansionModel[size];
		}
	};

	/**
	 * Parses nothing, so every field keeps what the superclass no-argument constructor sets.
	 */
	public LayoutExpansionModel()
	{
		super();
	}

	public LayoutExpansionModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public LayoutExpansionModel(Parcel in)
	{
		super(in);
	}
}
