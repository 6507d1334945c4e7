/*
 * Concrete deck dashboard model that adds only construction on top of its generated base. The
 * empty, JSON and Parcel constructors each delegate to the base.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.manager.business.model.generated.DashboardDeckLayoutModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard statistics of one deck (mana curve, rarities, card types, colours) with its layout.
 */
public class DashboardDeckLayoutModel extends DashboardDeckLayoutModelGenerated
{
	/**
	 * The Parcelable CREATOR is declared on this concrete class so a Parcel can rebuild a
	 * DashboardDeckLayoutModel rather than the base type.
	 */
	public static final Creator<DashboardDeckLayoutModel> CREATOR = new Creator<DashboardDeckLayoutModel>()
	{
		@Override
		public DashboardDeckLayoutModel createFromParcel(Parcel in)
		{
			return new DashboardDeckLayoutModel(in);
		}

		@Override
		public DashboardDeckLayoutModel[] newArray(int size)
		{
			return new DashboardDeckLayoutModel[size];
		}
	};

	public DashboardDeckLayoutModel()
	{
		super();
	}

	public DashboardDeckLayoutModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public DashboardDeckLayoutModel(Parcel in)
	{
		super(in);
	}
}
