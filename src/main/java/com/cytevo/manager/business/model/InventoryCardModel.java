/*
 * Adds parcel support to the generated model. CREATOR and the three constructors only delegate, so
 * the fields and JSON handling live in InventoryCardModelGenerated.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.manager.business.model.generated.InventoryCardModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A card of the inventory with its prices, as read from JSON.
 */
public class InventoryCardModel extends InventoryCardModelGenerated
{
	/**
	 * Lets the platform rebuild this subclass from a parcel; createFromParcel uses the Parcel
	 * constructor.
	 */
	public static final Creator<InventoryCardModel> CREATOR = new Creator<InventoryCardModel>()
	{
		@Override
		public InventoryCardModel createFromParcel(Parcel in)
		{
			return new InventoryCardModel(in);
		}

		@Override
		public InventoryCardModel[] newArray(int size)
		{
			return new InventoryCardModel[size];
		}
	};

	public InventoryCardModel()
	{
		super();
	}

	/**
	 * Fills the fields from the given JSON through the generated base, and may throw
	 * JSONException.
	 */
	public InventoryCardModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public InventoryCardModel(Parcel in)
	{
		super(in);
	}
}
