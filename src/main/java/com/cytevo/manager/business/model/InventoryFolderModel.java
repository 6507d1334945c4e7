/*
 * Adds parcel support to the generated folder model. CREATOR and the three constructors only
 * delegate, so the fields and JSON handling live in InventoryFolderModelGenerated.
 */
package com.cytevo.manager.business.model;

import android.os.Parcel;

import com.cytevo.manager.business.model.generated.InventoryFolderModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A folder of the inventory, as read from JSON.
 */
public class InventoryFolderModel extends InventoryFolderModelGenerated
{
	/**
	 * Rebuilds this subclass from a parcel through the Parcel constructor.
	 */
	public static final Creator<InventoryFolderModel> CREATOR = new Creator<InventoryFolderModel>()
	{
		@Override
		public InventoryFolderModel createFromParcel(Parcel in)
		{
			return new InventoryFolderModel(in);
		}

		@Override
		public InventoryFolderModel[] newArray(int size)
		{
			return new InventoryFolderModel[size];
		}
	};

	public InventoryFolderModel()
	{
		super();
	}

	/**
	 * Reads the fields from the given JSON through the generated base, and may throw
	 * JSONException.
	 */
	public InventoryFolderModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public InventoryFolderModel(Parcel in)
	{
		super(in);
	}
}
