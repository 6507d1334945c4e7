/*
 * Lets the generated identity-scope model be created blank, parsed from a JSONObject or restored
 * from a Parcel, with CREATOR tying unparceling to the Parcel constructor.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.IdentityScopeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete IdentityScopeModel: JSON and Parcel model whose fields live in IdentityScopeModelGenerated.
 */
public class IdentityScopeModel extends IdentityScopeModelGenerated
{
	public static final Parcelable.Creator<IdentityScopeModel> CREATOR = new Parcelable.Creator<IdentityScopeModel>()
	{
		@Override
		public IdentityScopeModel createFromParcel(Parcel in)
		{
			return new IdentityScopeModel(in);
		}

		@Override
		public IdentityScopeModel[] newArray(int size)
		{
			return new IdentityScopeModel[size];
		}
	};

	public IdentityScopeModel()
	{
		super();
	}

	/**
	 * Any JSONException raised while the superclass parses json reaches the caller unchanged, and
	 * no object is returned in that case.
	 */
	public IdentityScopeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public IdentityScopeModel(Parcel in)
	{
		super(in);
	}
}
