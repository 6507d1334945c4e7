/*
 * Puts concrete constructors and a CREATOR over LayoutInfoLayoutContentBridgeModelGenerated, so
 * one instance can be parsed from JSON, created empty or passed through a Parcel between Android
 * components.
 */
package com.cytevo.manager.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevo.manager.api.model.generated.LayoutInfoLayoutContentBridgeModelGenerated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete LayoutInfoLayoutContentBridgeModel: JSON and Parcel model whose fields live in LayoutInfoLayoutContentBridgeModelGenerated.
 */
public class LayoutInfoLayoutContentBridgeModel extends LayoutInfoLayoutContentBridgeModelGenerated
{
	/**
	 * Android resolves this field by name when it reads the class from a Parcel or Bundle, so
	 * renaming it or making it non-static breaks unparceling.
	 */
	public static final Parcelable.Creator<LayoutInfoLayoutContentBridgeModel> CREATOR = new Parcelable.Creator<LayoutInfoLayoutContentBridgeModel>()
	{
		@Override
		public LayoutInfoLayoutContentBridgeModel createFromParcel(Parcel in)
		{
			return new LayoutInfoLayoutContentBridgeModel(in);
		}

		@Override
		public LayoutInfoLayoutContentBridgeModel[] newArray(int size)
		{
			return new LayoutInfoLayoutContentBridgeModel[size];
		}
	};

	public LayoutInfoLayoutContentBridgeModel()
	{
		super();
	}

	public LayoutInfoLayoutContentBridgeModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public LayoutInfoLayoutContentBridgeModel(Parcel in)
	{
		super(in);
	}
}
