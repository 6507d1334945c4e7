package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.AlertCardModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete AlertCardModel: JSON and Parcel model whose fields live in AlertCardModelGenerated.
 */
public class AlertCardModel extends AlertCardModelGenerated
{
	/**
	 * Android looks up CREATOR by name on the parcelled class; declaring it here makes
	 * unparcelling produce an AlertCardModel.
	 */
	public static final Parcelable.Creator<AlertCardModel> CREATOR = new Parcelable.Creator<AlertCardModel>()
	{
		@Override
		public AlertCardModel createFromParcel(Parcel in)
		{
			return new AlertCardModel(in);
		}

		@Override
		public AlertCardModel[] newArray(int size)
		{
			return new AlertCardModel[size];
		}
	};

	public AlertCardModel()
	{
		super();
	}

	public AlertCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Used by CREATOR; the generated base reads the fields from the parcel.
	 */
	public AlertCardModel(Parcel in)
	{
		super(in);
	}
}
