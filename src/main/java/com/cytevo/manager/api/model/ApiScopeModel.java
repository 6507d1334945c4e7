package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ApiScopeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ApiScopeModel: JSON and Parcel model whose fields live in ApiScopeModelGenerated.
 */
public class ApiScopeModel extends ApiScopeModelGenerated
{
	/**
	 * Declared on this class so Android's lookup of CREATOR rebuilds an ApiScopeModel, not a
	 * generated base instance.
	 */
	public static final Parcelable.Creator<ApiScopeModel> CREATOR = new Parcelable.Creator<ApiScopeModel>()
	{
		@Override
		public ApiScopeModel createFromParcel(Parcel in)
		{
			return new ApiScopeModel(in);
		}

		@Override
		public ApiScopeModel[] newArray(int size)
		{
			return new ApiScopeModel[size];
		}
	};

	public ApiScopeModel()
	{
		super();
	}

	public ApiScopeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Used by CREATOR; the generated base reads the fields from the parcel.
	 */
	public ApiScopeModel(Parcel in)
	{
		super(in);
	}
}
