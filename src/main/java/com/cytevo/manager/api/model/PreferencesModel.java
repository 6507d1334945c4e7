/*
 * Gives the generated preferences model its concrete constructors for empty, JSON and Parcel
 * creation, and the CREATOR that Android calls when unparceling.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.PreferencesModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete PreferencesModel: JSON and Parcel model whose fields live in PreferencesModelGenerated.
 */
public class PreferencesModel extends PreferencesModelGenerated
{
	public static final Parcelable.Creator<PreferencesModel> CREATOR = new Parcelable.Creator<PreferencesModel>()
	{
		@Override
		public PreferencesModel createFromParcel(Parcel in)
		{
			return new PreferencesModel(in);
		}

		@Override
		public PreferencesModel[] newArray(int size)
		{
			return new PreferencesModel[size];
		}
	};

	public PreferencesModel()
	{
		super();
	}

	public PreferencesModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * The parcel layout is entirely the superclass one, and reads must follow the exact write
	 * order, or later values come back shifted.
	 */
	public PreferencesModel(Parcel in)
	{
		super(in);
	}
}
