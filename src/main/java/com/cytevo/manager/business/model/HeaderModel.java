package com.cytevo.manager.business.model;

import android.os.Parcel;
import android.util.Pair;

import com.cytevo.manager.business.model.generated.HeaderModelGenerated;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header texts of a card (name, mana cost, type cells) plus the layouts of its other faces with their colours.
 */
public class HeaderModel extends HeaderModelGenerated
{
	public static final Creator<HeaderModel> CREATOR = new Creator<HeaderModel>()
	{
		@Override
		public HeaderModel createFromParcel(Parcel in)
		{
			return new HeaderModel(in);
		}

		@Override
		public HeaderModel[] newArray(int size)
		{
			return new HeaderModel[size];
		}
	};

	/**
	 * Layout id and colour of each face of the card; not part of the JSON form.
	 */
	private List<Pair<Long, Integer>> fabColorList;

	public HeaderModel()
	{
		super();
	}

	public HeaderModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public HeaderModel(Parcel in)
	{
		super(in);
	}

	/**
	 * Gives the face list an empty default, so readers need no null check unless null is set
	 * later.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
		this.fabColorList = new ArrayList<>();
	}

	public List<Pair<Long, Integer>> getFabColorList()
	{
		return this.fabColorList;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes by the caller show here.
	 */
	public void setFabColorList(List<Pair<Long, Integer>> fabColorList)
	{
		this.fabColorList = fabColorList;
	}
}
