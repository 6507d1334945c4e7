/*
 * Holds one deck record with its name, cover card, access level, type, sort order and sync fields,
 * and converts it to and from JSON and parcels. fromJson applies only the keys that are present,
 * so missing keys keep the defaults set in setDefaultValues or earlier values. toJson leaves out
 * updatedAt, order and version when they are null. The static helpers turn a whole JSONArray into
 * DeckModel instances and back, preserving element order.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.AccessEnumServiceEnum;
import com.cytevo.manager.api.enumeration.DeckTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeckModelGenerated extends ModelBase {

    // Variables
    /*  1 */ protected String name;
    /*  2 */ protected int fK_CoverCard_Id;
    /*  3 */ protected AccessEnumServiceEnum access;
    /*  4 */ protected DeckTypeEnumServiceEnum type;
    /*  5 */ protected Integer updatedAt;
    /*  6 */ protected boolean deleted;
    /*  7 */ protected String friendlyId;
    /*  8 */ protected Long order;
    /*  9 */ protected String version;
    
    // Public constructor
    public DeckModelGenerated() {
        super();
    }

    // Public constructor in case of parcel
    public DeckModelGenerated(Parcel in) {
        super(in);
    }

    // Public constructor in case of JSONObject
    public DeckModelGenerated(JSONObject args) throws JSONException {
        super(args);
    }
    
     /**
      * Runs the base defaults first, then sets access to PrivateAccess, type to General and
      * deleted to false. A deck built with no JSON is therefore private and general, while
      * fK_CoverCard_Id stays 0 and order stays null.
      */
     @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    
        setAccess(AccessEnumServiceEnum.PrivateAccess);
        setType(DeckTypeEnumServiceEnum.General);
        setDeleted(false);
    }
    
    // Getters and setters
    /*  1 */ public String getName() { return name; }
	/*  1 */ public void setName(String value) { name = value; }
	
	/*  2 */ public int getFK_CoverCard_Id() { return fK_CoverCard_Id; }
	/*  2 */ public void setFK_CoverCard_Id(int value) { fK_CoverCard_Id = value; }
	
	/*  3 */ public AccessEnumServiceEnum getAccess() { return access; }
	/*  3 */ public void setAccess(AccessEnumServiceEnum value) { access = value; }
	
	/*  4 */ public DeckTypeEnumServiceEnum getType() { return type; }
	/*  4 */ public void setType(DeckTypeEnumServiceEnum value) { type = value; }
	
	/*  5 */ public Integer getUpdatedAt() { return updatedAt; }
	/*  5 */ public void setUpdatedAt(Integer value) { updatedAt = value; }
	
	/*  6 */ public boolean getDeleted() { return deleted; }
	/*  6 */ public void setDeleted(boolean value) { deleted = value; }
	
	/*  7 */ public String getFriendlyId() { return friendlyId; }
	/*  7 */ public void setFriendlyId(String value) { friendlyId = value; }
	
	/*  8 */ public Long getOrder() { return order; }
	/*  8 */ public void setOrder(Long value) { order = value; }
	
	/*  9 */ public String getVersion() { return version; }
	/*  9 */ public void setVersion(String value) { version = value; }
	
    // JSON Keys
    
    /*  1 */ protected static final String JSON_NAME = "name";
	/*  2 */ protected static final String JSON_F_K__COVER_CARD__ID = "fK_CoverCard_Id";
	/*  3 */ protected static final String JSON_ACCESS = "access";
	/*  4 */ protected static final String JSON_TYPE = "type";
	/*  5 */ protected static final String JSON_UPDATED_AT = "updatedAt";
	/*  6 */ protected static final String JSON_DELETED = "deleted";
	/*  7 */ protected static final String JSON_FRIENDLY_ID = "friendlyId";
	/*  8 */ protected static final String JSON_ORDER = "order";
	/*  9 */ protected static final String JSON_VERSION = "version";
	protected static final String JSON_OWNER = "owner";
	
    // JSON Parser
     @Override
    public void fromJson(JSONObject args) throws JSONException {
        
         /* 1 */ if (JsonHelper.hasKey(args, JSON_NAME)) setName(JsonHelper.parseString(args, JSON_NAME));
		/* 2 */ if (JsonHelper.hasKey(args, JSON_F_K__COVER_CARD__ID)) setFK_CoverCard_Id(JsonHelper.parseInt(args, JSON_F_K__COVER_CARD__ID));
		/* 3 */ if (JsonHelper.hasKey(args, JSON_ACCESS)) setAccess(JsonHelper.parseEnum(args, JSON_ACCESS, AccessEnumServiceEnum.class));
		/* 4 */ if (JsonHelper.hasKey(args, JSON_TYPE)) setType(JsonHelper.parseEnum(args, JSON_TYPE, DeckTypeEnumServiceEnum.class));
		/* 5 */ if (JsonHelper.hasKey(args, JSON_UPDATED_AT)) setUpdatedAt(JsonHelper.parseNullableInt(args, JSON_UPDATED_AT));
		/* 6 */ if (JsonHelper.hasKey(args, JSON_DELETED)) setDeleted(JsonHelper.parseBoolean(args, JSON_DELETED));
		/* 7 */ if (JsonHelper.hasKey(args, JSON_FRIENDLY_ID)) setFriendlyId(JsonHelper.parseString(args, JSON_FRIENDLY_ID));
		/* 8 */ if (JsonHelper.hasKey(args, JSON_ORDER)) setOrder(JsonHelper.parseNullableLong(args, JSON_ORDER));
		/* 9 */ if (JsonHelper.hasKey(args, JSON_VERSION)) setVersion(JsonHelper.parseString(args, JSON_VERSION));
		
    }
    
    /**
     * Creates a new object on every call. order is a Long and is omitted while null, so an
     * unordered deck produces no order key at all rather than 0.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject args = new JSONObject();
        
        args.put(JSON_NAME, JsonHelper.format(name));
        // fK_CoverCard_Id is an int, unlike the long ids in the other models, and it is always
        // written, so a deck with no cover gives 0.
        args.put(JSON_F_K__COVER_CARD__ID, JsonHelper.format(fK_CoverCard_Id));
        // access and type are written without a null check, so a caller that clears them with a
        // setter still produces these keys.
        args.put(JSON_ACCESS, JsonHelper.format(access));
        args.put(JSON_TYPE, JsonHelper.format(type));
        if (null != updatedAt) args.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt));
        args.put(JSON_DELETED, JsonHelper.format(deleted));
        args.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        if (null != order) args.put(JSON_ORDER, JsonHelper.format(order));
        if (null != version) args.put(JSON_VERSION, JsonHelper.format(version));
        
        return args;
	}
	
	/**
	 * Calls toJson once per element in list order; an empty list yields an empty array, and the
	 * first JSONException from any element aborts the conversion.
	 */
	public static JSONArray toJsonArray(List<DeckModel> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); ++i) {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }
    
    /**
     * Each array element must be a JSONObject, because getJSONObject throws JSONException
     * otherwise. The models are built through the DeckModel JSON constructor and keep the array's
     * order.
     */
    public static List<DeckModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<DeckModel> list = new ArrayList<DeckModel>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new DeckModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }
    
    // Parcelable
     @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates wholly to the base class; none of the fields declared here are written at this
        // level, which readFromParcel must match.
        super.writeToParcel(dest, flags);
    }

     @Override
    public void readFromParcel(Parcel in) {
        // Reads back exactly what the base class wrote, keeping parcel reads in step with
        // writeToParcel.
        super.readFromParcel(in);
    }
}
