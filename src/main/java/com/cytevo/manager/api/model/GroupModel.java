/*
 * Makes the generated group model constructible empty, from JSON or from a Parcel, and supplies
 * the CREATOR that Android uses to rebuild it after parceling.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.GroupModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete GroupModel: JSON and Parcel model whose fields live in GroupModelGenerated.
 */
public class GroupModel extends GroupModelGenerated
{
	public static final Parcelable.Creator<GroupModel> CREATOR = new Parcelable.Creator<GroupModel>()
	{
		@Override
		public GroupModel createFromParcel(Parcel in)
		{
			return new GroupModel(in);
		}

		@Override
		public GroupModel[] newArray(int size)
		{
			return new GroupModel[size];
		}
	};

	public GroupModel()
	{
		super();
	}

	public GroupModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Reads nothing itself: all reading happens in the superclass, so a field added here needs its
	 * read after super(in) and its write in the same position.
	 */
	public GroupModel(Parcel in)
	{
		super(in);
	}
}
