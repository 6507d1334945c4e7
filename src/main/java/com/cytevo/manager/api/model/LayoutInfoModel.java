package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.LayoutInfoModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete LayoutInfoModel: JSON and Parcel model whose fields live in LayoutInfoModelGenerated.
 */
public class LayoutInfoModel extends LayoutInfoModelGenerated
{
	/** Id of the layout this text row belongs to, read from the local database; not part of the JSON form. */
	protected long layoutId;
	/** Language of this text row, read from the local database; not part of the JSON form. */
	protected String languageCode;

	/**
	 * Named CREATOR so Android finds it; it calls the constructor that also reads the two
	 * database-only fields.
	 */
	public static final Parcelable.Creator<LayoutInfoModel> CREATOR = new Parcelable.Creator<LayoutInfoModel>()
	{
		@Override
		public LayoutInfoModel createFromParcel(Parcel in)
		{
			return new LayoutInfoModel(in);
		}

		@Override
		public LayoutInfoModel[] newArray(int size)
		{
			return new LayoutInfoModel[size];
		}
	};

	public LayoutInfoModel()
	{
		super();
	}

	public LayoutInfoModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public LayoutInfoModel(Parcel in)
	{
		super(in);
		// These two reads follow super(in) in the same order writeToParcel appends them, layoutId
		// then languageCode; changing either side alone misaligns every later read.
		this.layoutId = in.readLong();
		this.languageCode = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// Written after the generated fields, matching the read order in the Parcel constructor.
		dest.writeLong(this.layoutId);
		dest.writeString(this.languageCode);
	}

	public long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(long value)
	{
		this.layoutId = value;
	}

	public String getLanguageCode()
	{
		return this.languageCode;
	}

	public void setLanguageCode(String value)
	{
		this.languageCode = value;
	}
}
