package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ApiResourceModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ApiResourceModel: JSON and Parcel model whose fields live in ApiResourceModelGenerated.
 */
public class ApiResourceModel extends ApiResourceModelGenerated
{
	/**
	 * Declared on this class so Android's lookup of CREATOR rebuilds an ApiResourceModel, not a
	 * generated base instance.
	 */
	public static final Parcelable.Creator<ApiResourceModel> CREATOR = new Parcelable.Creator<ApiResourceModel>()
	{
		@Override
		public ApiResourceModel createFromParcel(Parcel in)
		{
			return new ApiResourceModel(in);
		}

		@Override
		public ApiResourceModel[] newArray(int size)
		{
			return new ApiResourceModel[size];
		}
	};

	public ApiResourceModel()
	{
		super();
	}

	public ApiResourceModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Used by CREATOR; the generated base reads the fields from the parcel.
	 */
	public ApiResourceModel(Parcel in)
	{
		super(in);
	}
}
