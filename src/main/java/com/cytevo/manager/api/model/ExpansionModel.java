package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.ExpansionModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete ExpansionModel: JSON and Parcel model whose fields live in ExpansionModelGenerated.
 */
public class ExpansionModel extends ExpansionModelGenerated
{
	/** Display number or code of the expansion, read from the local database; not part of the JSON form. */
	protected String numberStr;

	public static final Parcelable.Creator<ExpansionModel> CREATOR = new Parcelable.Creator<ExpansionModel>()
	{
		@Override
		public ExpansionModel createFromParcel(Parcel in)
		{
			return new ExpansionModel(in);
		}

		@Override
		public ExpansionModel[] newArray(int size)
		{
			return new ExpansionModel[size];
		}
	};

	public ExpansionModel()
	{
		super();
	}

	public ExpansionModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * numberStr is not read here, and no writeToParcel in this class writes it, so after a Parcel
	 * round trip it is null.
	 */
	public ExpansionModel(Parcel in)
	{
		super(in);
	}

	public String getNumberStr()
	{
		return this.numberStr;
	}

	/**
	 * Nothing in the JSON path reaches this field, so it must be set separately after loading.
	 */
	public void setNumberStr(String value)
	{
		this.numberStr = value;
	}
}
