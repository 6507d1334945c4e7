/*
 * Holds one physical card record: four numeric fK_ ids, printing details (layout type, frame, a
 * full-art flag, a number in text and integer form, and two labels), plus its own id, friendlyId
 * and version. fromJson copies only the keys present, using the JsonHelper parser that matches
 * each field's type. toJson writes the primitive ids on every call and leaves out each nullable
 * field that is null. The static helpers map lists of PhysicalCardModel to JSON arrays and back
 * item by item, and Parcel work is delegated to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.PhysicalCardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PhysicalCardModelGenerated extends ModelBase 
		
{
	
	/* Start of JSON properties */
	protected static final String JSON_F_K__EXTERNAL_CARD__ID = "fK_ExternalCard_Id";
	/**
	 * fK_ExternalCard_Id, fK_Expansion_Id, fK_Rarity_Id and id are primitive long, so they cannot
	 * be null: they read as 0 until set and toJson always writes them.
	 */
	protected long fK_ExternalCard_Id;
	protected static final String JSON_F_K__PARENT_EXTERNAL_CARD__ID = "fK_ParentExternalCard_Id";
	/**
	 * Boxed Long so the parent id can be absent; parseNullableLong fills it, and toJson omits the
	 * key when it is null.
	 */
	protected Long fK_ParentExternalCard_Id;
	protected static final String JSON_F_K__EXPANSION__ID = "fK_Expansion_Id";
	protected long fK_Expansion_Id;
	protected static final String JSON_F_K__RARITY__ID = "fK_Rarity_Id";
	protected long fK_Rarity_Id;
	protected static final String JSON_LAYOUT_TYPE = "layoutType";
	protected String layoutType;
	protected static final String JSON_FRAME = "frame";
	protected String frame;
	protected static final String JSON_FULL_ART = "fullArt";
	/**
	 * Boxed Boolean, so it holds true, false or null, and a null value is not written by toJson.
	 */
	protected Boolean fullArt;
	protected static final String JSON_NUMBER_STR = "numberStr";
	/**
	 * numberStr and number are parsed and stored independently; nothing here keeps them
	 * consistent, so setting one leaves the other unchanged.
	 */
	protected String numberStr;
	protected static final String JSON_NUMBER = "number";
	protected Integer number;
	protected static final String JSON_PRINTING_LABEL1 = "printingLabel1";
	protected String printingLabel1;
	protected static final String JSON_PRINTING_LABEL2 = "printingLabel2";
	protected String printingLabel2;
	protected static final String JSON_ID = "id";
	protected long id;
	protected static final String JSON_FRIENDLY_ID = "friendlyId";
	protected String friendlyId;
	protected static final String JSON_VERSION = "version";
	protected String version;
	/* End of JSON properties */

    public PhysicalCardModelGenerated(){
        super();
    }

    protected void setDefaultValues() {
        // No defaults are added for this class's own fields, so they keep the Java defaults of 0
        // for the long ids and null for the rest until something sets them.
        super.setDefaultValues();
    }
    
	
    public PhysicalCardModelGenerated(JSONObject json) throws JSONException {
        super(json);
	}

	public PhysicalCardModelGenerated(Parcel in) { 
		super(in);
	}

	public long getFK_ExternalCard_Id() {
		return this.fK_ExternalCard_Id;
	}

	public void setFK_ExternalCard_Id(long value) {
		this.fK_ExternalCard_Id = value;
	}
	
	
	public Long getFK_ParentExternalCard_Id() {
		return this.fK_ParentExternalCard_Id;
	}

	public void setFK_ParentExternalCard_Id(Long value) {
		this.fK_ParentExternalCard_Id = value;
	}
	
	
	public long getFK_Expansion_Id() {
		return this.fK_Expansion_Id;
	}

	public void setFK_Expansion_Id(long value) {
		this.fK_Expansion_Id = value;
	}
	
	
	public long getFK_Rarity_Id() {
		return this.fK_Rarity_Id;
	}

	public void setFK_Rarity_Id(long value) {
		this.fK_Rarity_Id = value;
	}
	
	
	public String getLayoutType() {
		return this.layoutType;
	}

	public void setLayoutType(String value) {
		this.layoutType = value;
	}
	
	
	public String getFrame() {
		return this.frame;
	}

	public void setFrame(String value) {
		this.frame = value;
	}
	
	
	public Boolean getFullArt() {
		return this.fullArt;
	}

	public void setFullArt(Boolean value) {
		this.fullArt = value;
	}
	
	
	public String getNumberStr() {
		return this.numberStr;
	}

	public void setNumberStr(String value) {
		this.numberStr = value;
	}
	
	
	public Integer getNumber() {
		return this.number;
	}

	public void setNumber(Integer value) {
		this.number = value;
	}
	
	
	public String getPrintingLabel1() {
		return this.printingLabel1;
	}

	public void setPrintingLabel1(String value) {
		this.printingLabel1 = value;
	}
	
	
	public String getPrintingLabel2() {
		return this.printingLabel2;
	}

	public void setPrintingLabel2(String value) {
		this.printingLabel2 = value;
	}
	
	
	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}
	
	
	public String getFriendlyId() {
		return this.friendlyId;
	}

	public void setFriendlyId(String value) {
		this.friendlyId = value;
	}
	
	
	public String getVersion() {
		return this.version;
	}

	public void setVersion(String value) {
		this.version = value;
	}
	
	
	/* FromJson */
	public void fromJson(JSONObject json) throws JSONException {
		// Keys are applied only when present, so an object holding just a frame key changes frame
		// and keeps every other value.
		if(JsonHelper.hasKey(json, JSON_F_K__EXTERNAL_CARD__ID)) {
			setFK_ExternalCard_Id(JsonHelper.parseLong(json, JSON_F_K__EXTERNAL_CARD__ID));
		}
		if(JsonHelper.hasKey(json, JSON_F_K__PARENT_EXTERNAL_CARD__ID)) {
			// The parent id, fullArt and number use the Nullable parsers because their fields are
			// boxed, while the other numeric fields use parseLong into primitives.
			setFK_ParentExternalCard_Id(JsonHelper.parseNullableLong(json, JSON_F_K__PARENT_EXTERNAL_CARD__ID));
		}
		if(JsonHelper.hasKey(json, JSON_F_K__EXPANSION__ID)) {
			setFK_Expansion_Id(JsonHelper.parseLong(json, JSON_F_K__EXPANSION__ID));
		}
		if(JsonHelper.hasKey(json, JSON_F_K__RARITY__ID)) {
			setFK_Rarity_Id(JsonHelper.parseLong(json, JSON_F_K__RARITY__ID));
		}
		if(JsonHelper.hasKey(json, JSON_LAYOUT_TYPE)) {
			setLayoutType(JsonHelper.parseString(json, JSON_LAYOUT_TYPE));
		}
		if(JsonHelper.hasKey(json, JSON_FRAME)) {
			setFrame(JsonHelper.parseString(json, JSON_FRAME));
		}
		if(JsonHelper.hasKey(json, JSON_FULL_ART)) {
			setFullArt(JsonHelper.parseNullableBoolean(json, JSON_FULL_ART));
		}
		if(JsonHelper.hasKey(json, JSON_NUMBER_STR)) {
			setNumberStr(JsonHelper.parseString(json, JSON_NUMBER_STR));
		}
		if(JsonHelper.hasKey(json, JSON_NUMBER)) {
			setNumber(JsonHelper.parseNullableInt(json, JSON_NUMBER));
		}
		if(JsonHelper.hasKey(json, JSON_PRINTING_LABEL1)) {
			setPrintingLabel1(JsonHelper.parseString(json, JSON_PRINTING_LABEL1));
		}
		if(JsonHelper.hasKey(json, JSON_PRINTING_LABEL2)) {
			setPrintingLabel2(JsonHelper.parseString(json, JSON_PRINTING_LABEL2));
		}
		if(JsonHelper.hasKey(json, JSON_ID)) {
			setId(JsonHelper.parseLong(json, JSON_ID));
		}
		if(JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
			setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
		}
		if(JsonHelper.hasKey(json, JSON_VERSION)) {
			setVersion(JsonHelper.parseString(json, JSON_VERSION));
		}
	}
	
	
	
	/* ToJson */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		// The primitive ids are written on every call, even when still 0, so a reader of the
		// output cannot tell an unset id from 0.
		json.put(JSON_F_K__EXTERNAL_CARD__ID, JsonHelper.format(fK_ExternalCard_Id));
		
		// Null boxed and string fields are skipped rather than written, so they are simply absent
		// from the output object.
		if(fK_ParentExternalCard_Id != null) {
			json.put(JSON_F_K__PARENT_EXTERNAL_CARD__ID, JsonHelper.format(fK_ParentExternalCard_Id));
		}
		json.put(JSON_F_K__EXPANSION__ID, JsonHelper.format(fK_Expansion_Id));
		
		
		json.put(JSON_F_K__RARITY__ID, JsonHelper.format(fK_Rarity_Id));
		
		
		if(layoutType != null) {
			json.put(JSON_LAYOUT_TYPE, JsonHelper.format(layoutType));
		}
		if(frame != null) {
			json.put(JSON_FRAME, JsonHelper.format(frame));
		}
		if(fullArt != null) {
			json.put(JSON_FULL_ART, JsonHelper.format(fullArt));
		}
		if(numberStr != null) {
			json.put(JSON_NUMBER_STR, JsonHelper.format(numberStr));
		}
		if(number != null) {
			json.put(JSON_NUMBER, JsonHelper.format(number));
		}
		if(printingLabel1 != null) {
			json.put(JSON_PRINTING_LABEL1, JsonHelper.format(printingLabel1));
		}
		if(printingLabel2 != null) {
			json.put(JSON_PRINTING_LABEL2, JsonHelper.format(printingLabel2));
		}

		json.put(JSON_ID, JsonHelper.format(id));
		
		
		// friendlyId is the only String here passed to JsonHelper.format without a null check;
		// that helper decides what a null produces.
		json.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
		
		if(version != null) {
			json.put(JSON_VERSION, JsonHelper.format(version));
		}
		return json;
	}
	
	public static JSONArray toJsonArray(List<PhysicalCardModel> arrayList) throws JSONException {
	    JSONArray json = new JSONArray();
	    for (int i = 0; i < arrayList.size(); i++) {
            // List order is kept; an empty list gives an empty array, and a null list or element
            // throws NullPointerException.
            json.put(arrayList.get(i).toJson());
        }
	    return json;
	}

	public static List<PhysicalCardModel> fromJsonArray(JSONArray json) throws JSONException {
		List<PhysicalCardModel> arrayList = new ArrayList<PhysicalCardModel>();

		for (int i = 0; i < json.length(); i++) {
			// An element that is not a JSON object makes getJSONObject throw JSONException, so the
			// whole call fails and no partial list is returned.
			arrayList.add(new PhysicalCardModel(json.getJSONObject(i)));
        }
		return arrayList;
	}

	
	/* Parcelable */
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Only delegates to ModelBase; the fields declared here are not written by this override.
		super.writeToParcel(out, flags);
	}
	
	
	@Override
	public void readFromParcel(Parcel in) {
		// Reading mirrors writing and only delegates to ModelBase.
		super.readFromParcel(in);
	}
	
}
