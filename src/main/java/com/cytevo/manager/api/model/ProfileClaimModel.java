/*
 * Lets the generated profile claim model be created empty, parsed from a JSONObject or rebuilt
 * from a Parcel through the CREATOR below.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ProfileClaimModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ProfileClaimModel: JSON and Parcel model whose fields live in ProfileClaimModelGenerated.
 */
public class ProfileClaimModel extends ProfileClaimModelGenerated
{
	/**
	 * Android finds the creator by this exact public static name, and without it the class cannot
	 * be read back from a Parcel or Bundle.
	 */
	public static final Parcelable.Creator<ProfileClaimModel> CREATOR = new Parcelable.Creator<ProfileClaimModel>()
	{
		@Override
		public ProfileClaimModel createFromParcel(Parcel in)
		{
			return new ProfileClaimModel(in);
		}

		@Override
		public ProfileClaimModel[] newArray(int size)
		{
			return new ProfileClaimModel[size];
		}
	};

	public ProfileClaimModel()
	{
		super();
	}

	public ProfileClaimModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ProfileClaimModel(Parcel in)
	{
		super(in);
	}
}
