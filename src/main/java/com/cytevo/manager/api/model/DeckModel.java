package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.appbase.helper.OrderHelper;
import com.cytevo.manager.api.model.generated.DeckModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete DeckModel: JSON and Parcel model whose fields live in DeckModelGenerated. It is
 * Orderable (getOrder/setOrder from the parent) so OrderHelper can place it in the deck list.
 */
public class DeckModel extends DeckModelGenerated implements OrderHelper.Orderable
{
	/**
	 * Android finds this by the fixed name CREATOR when rebuilding a DeckModel from a Parcel.
	 */
	public static final Parcelable.Creator<DeckModel> CREATOR = new Parcelable.Creator<DeckModel>()
	{
		@Override
		public DeckModel createFromParcel(Parcel in)
		{
			return new DeckModel(in);
		}

		@Override
		public DeckModel[] newArray(int size)
		{
			return new DeckModel[size];
		}
	};

	public DeckModel()
	{
		super();
	}

	public DeckModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * The generated parent reads every field, including the order value that Orderable exposes.
	 */
	public DeckModel(Parcel in)
	{
		super(in);
	}
}
