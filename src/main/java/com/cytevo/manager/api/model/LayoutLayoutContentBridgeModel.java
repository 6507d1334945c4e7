/*
 * Supplies LayoutLayoutContentBridgeModelGenerated with its concrete constructors, empty, JSON and
 * Parcel, and the CREATOR Android uses to recreate instances from a Parcel.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.LayoutLayoutContentBridgeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete LayoutLayoutContentBridgeModel: JSON and Parcel model whose fields live in LayoutLayoutContentBridgeModelGenerated.
 */
public class LayoutLayoutContentBridgeModel extends LayoutLayoutContentBridgeModelGenerated
{
	public static final Parcelable.Creator<LayoutLayoutContentBridgeModel> CREATOR = new Parcelable.Creator<LayoutLayoutContentBridgeModel>()
	{
		@Override
		public LayoutLayoutContentBridgeModel createFromParcel(Parcel in)
		{
			return new LayoutLayoutContentBridgeModel(in);
		}

		@Override
		public LayoutLayoutContentBridgeModel[] newArray(int size)
		{
			return new LayoutLayoutContentBridgeModel[size];
		}
	};

	public LayoutLayoutContentBridgeModel()
	{
		super();
	}

	public LayoutLayoutContentBridgeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	/**
	 * Unlike LayoutInfoModel, which reads two extra values after super(in), this class reads
	 * nothing more, so its parcel layout is exactly the superclass one.
	 */
	public LayoutLayoutContentBridgeModel(Parcel in)
	{
		super(in);
	}
}
