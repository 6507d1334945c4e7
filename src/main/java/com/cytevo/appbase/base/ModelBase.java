/*
 * Base of JSON models that also travel as Parcelables. Each constructor first runs
 * setDefaultValues and then fills the fields from JSON or from a parcel. The parcel carries only
 * the toJson() string, which readFromParcel feeds back into fromJson.
 */
package com.cytevo.appbase.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the JSON models. A model is parcelled as the string of its toJson() and rebuilt with fromJson.
 */
public abstract class ModelBase implements Parcelable
{
	public ModelBase()
	{
		setDefaultValues();
	}

	public ModelBase(JSONObject json) throws JSONException
	{
		setDefaultValues();
		// Defaults are set first, so a fromJson that skips absent keys leaves the default values
		// in place.
		fromJson(json);
	}

	public ModelBase(Parcel in)
	{
		setDefaultValues();
		readFromParcel(in);
	}

	protected void setDefaultValues()
	{
	}

	public abstract void fromJson(JSONObject json) throws JSONException;

	public abstract JSONObject toJson() throws JSONException;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		try
		{
			dest.writeString(toJson().toString());
		}
		catch (JSONException e)
		{
			// writeToParcel cannot declare JSONException, so a model that fails to serialize fails
			// the parcel write with an unchecked error.
			throw new IllegalStateException(e);
		}
	}

	public void readFromParcel(Parcel in)
	{
		try
		{
			fromJson(new JSONObject(in.readString()));
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
