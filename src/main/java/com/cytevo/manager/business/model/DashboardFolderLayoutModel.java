/*
 * Concrete folder dashboard model that adds only construction on top of its generated base. The
 * empty, JSON and Parcel constructors each delegate to the base.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.manager.business.model.generated.DashboardFolderLayoutModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard statistics of one folder (mana curve, rarities, card types, colours) with its layout.
 */
public class DashboardFolderLayoutModel extends DashboardFolderLayoutModelGenerated
{
	/**
	 * The Parcelable CREATOR is declared on this concrete class so a Parcel can rebuild a
	 * DashboardFolderLayoutModel rather than the base type.
	 */
	public static final Creator<DashboardFolderLayoutModel> CREATOR = new Creator<DashboardFolderLayoutModel>()
	{
		@Override
		public DashboardFolderLayoutModel createFromParcel(Parcel in)
		{
			return new DashboardFolderLayoutModel(in);
		}

		@Override
		public DashboardFolderLayoutModel[] newArray(int size)
		{
			return new DashboardFolderLayoutModel[size];
		}
	};

	public DashboardFolderLayoutModel()
	{
		super();
	}

	public DashboardFolderLayoutModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public DashboardFolderLayoutModel(Parcel in)
	{
		super(in);
	}
}
