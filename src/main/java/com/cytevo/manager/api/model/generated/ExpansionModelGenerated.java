/*
 * Holds one card-expansion record: its external id, name, code, block details, release date and
 * ids. It converts that record to and from JSON and parcels. fromJson applies a key only when it
 * is present, toJson drops block, blockCode and releaseDate when they are null, and the static
 * helpers map arrays in order. This is the only model of the three whose setDefaultValues adds no
 * values of its own.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.ExpansionModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for ExpansionModel. The numbered markers link each field to its accessors, its
 * JSON key and its fromJson line, and toJson must be updated alongside them.
 */
public abstract class ExpansionModelGenerated extends ModelBase {

    // Variables
    /*  1 */ protected long fK_ExternalExpansion_ID;
    /*  2 */ protected String name;
    /*  3 */ protected String code;
    /*  4 */ protected String block;
    /*  5 */ protected String blockCode;
    /*  6 */ protected Date releaseDate;
    /*  7 */ protected long id;
    /*  8 */ protected String friendlyId;
    
    // Public constructor
    public ExpansionModelGenerated() {
        super();
    }

    // Public constructor in case of parcel
    public ExpansionModelGenerated(Parcel in) {
        super(in);
    }

    // Public constructor in case of JSONObject
    public ExpansionModelGenerated(JSONObject args) throws JSONException {
        super(args);
    }
    
     /**
      * Only the base defaults apply, so the two long ids start at 0 and the strings and
      * releaseDate start at null.
      */
     @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    
    }
    
    // Getters and setters
    /*  1 */ public long getFK_ExternalExpansion_ID() { return fK_ExternalExpansion_ID; }
	/*  1 */ public void setFK_ExternalExpansion_ID(long value) { fK_ExternalExpansion_ID = value; }
	
	/*  2 */ public String getName() { return name; }
	/*  2 */ public void setName(String value) { name = value; }
	
	/*  3 */ public String getCode() { return code; }
	/*  3 */ public void setCode(String value) { code = value; }
	
	/*  4 */ public String getBlock() { return block; }
	/*  4 */ public void setBlock(String value) { block = value; }
	
	/*  5 */ public String getBlockCode() { return blockCode; }
	/*  5 */ public void setBlockCode(String value) { blockCode = value; }
	
	/*  6 */ public Date getReleaseDate() { return releaseDate; }
	/*  6 */ public void setReleaseDate(Date value) { releaseDate = value; }
	
	/*  7 */ public long getId() { return id; }
	/*  7 */ public void setId(long value) { id = value; }
	
	/*  8 */ public String getFriendlyId() { return friendlyId; }
	/*  8 */ public void setFriendlyId(String value) { friendlyId = value; }
	
    // JSON Keys
    
    /*  1 */ protected static final String JSON_F_K__EXTERNAL_EXPANSION__ID = "fK_ExternalExpansion_ID";
	/*  2 */ protected static final String JSON_NAME = "name";
	/*  3 */ protected static final String JSON_CODE = "code";
	/*  4 */ protected static final String JSON_BLOCK = "block";
	/*  5 */ protected static final String JSON_BLOCK_CODE = "blockCode";
	/*  6 */ protected static final String JSON_RELEASE_DATE = "releaseDate";
	/*  7 */ protected static final String JSON_ID = "id";
	/*  8 */ protected static final String JSON_FRIENDLY_ID = "friendlyId";
	
    // JSON Parser
     @Override
    public void fromJson(JSONObject args) throws JSONException {
        
         /* 1 */ if (JsonHelper.hasKey(args, JSON_F_K__EXTERNAL_EXPANSION__ID)) setFK_ExternalExpansion_ID(JsonHelper.parseLong(args, JSON_F_K__EXTERNAL_EXPANSION__ID));
		/* 2 */ if (JsonHelper.hasKey(args, JSON_NAME)) setName(JsonHelper.parseString(args, JSON_NAME));
		/* 3 */ if (JsonHelper.hasKey(args, JSON_CODE)) setCode(JsonHelper.parseString(args, JSON_CODE));
		/* 4 */ if (JsonHelper.hasKey(args, JSON_BLOCK)) setBlock(JsonHelper.parseString(args, JSON_BLOCK));
		/* 5 */ if (JsonHelper.hasKey(args, JSON_BLOCK_CODE)) setBlockCode(JsonHelper.parseString(args, JSON_BLOCK_CODE));
		/* 6 */ if (JsonHelper.hasKey(args, JSON_RELEASE_DATE)) setReleaseDate(JsonHelper.parseDate(args, JSON_RELEASE_DATE));
		/* 7 */ if (JsonHelper.hasKey(args, JSON_ID)) setId(JsonHelper.parseLong(args, JSON_ID));
		/* 8 */ if (JsonHelper.hasKey(args, JSON_FRIENDLY_ID)) setFriendlyId(JsonHelper.parseString(args, JSON_FRIENDLY_ID));
		
    }
    
    /**
     * Builds a fresh object each call. The long ids are always present, with 0 when unset, while
     * block, blockCode and releaseDate appear only when non-null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject args = new JSONObject();
        
        args.put(JSON_F_K__EXTERNAL_EXPANSION__ID, JsonHelper.format(fK_ExternalExpansion_ID));
        // name and code are written without a null guard, unlike the block fields that follow.
        args.put(JSON_NAME, JsonHelper.format(name));
        args.put(JSON_CODE, JsonHelper.format(code));
        if (null != block) args.put(JSON_BLOCK, JsonHelper.format(block));
        if (null != blockCode) args.put(JSON_BLOCK_CODE, JsonHelper.format(blockCode));
        // releaseDate is a java.util.Date, which fromJson reads through parseDate; toJson turns it
        // back into a JSON value through JsonHelper.format.
        if (null != releaseDate) args.put(JSON_RELEASE_DATE, JsonHelper.format(releaseDate));
        args.put(JSON_ID, JsonHelper.format(id));
        args.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        
        return args;
	}
	
	/**
	 * Serialises in list order, one toJson per element; an empty list gives an empty array.
	 */
	public static JSONArray toJsonArray(List<ExpansionModel> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); ++i) {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }
    
    /**
     * Builds each ExpansionModel from the object at the same index, so the output order matches
     * the array. A non-object element makes getJSONObject throw, and nothing is returned.
     */
    public static List<ExpansionModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<ExpansionModel> list = new ArrayList<ExpansionModel>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new ExpansionModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }
    
    // Parcelable
     @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to the base class only; this level writes none of its own fields, so the read
        // side must do the same.
        super.writeToParcel(dest, flags);
    }

     @Override
    public void readFromParcel(Parcel in) {
        // Matches writeToParcel by reading only the base-class state.
        super.readFromParcel(in);
    }
}
