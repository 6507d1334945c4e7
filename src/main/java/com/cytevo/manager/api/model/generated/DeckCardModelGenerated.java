/*
 * Holds one deck-card record and moves it between JSON, Android parcels and plain getters and
 * setters. fromJson sets a value only when its key is present, so keys that are absent leave the
 * object's current values, such as the defaults from setDefaultValues, untouched. toJson does the
 * reverse, but skips fK_Deck_FriendlyId, updatedAt and version when they are null. The static list
 * helpers map whole arrays one element at a time through toJson and the DeckCardModel JSON
 * constructor, while parcel handling is left to the base class.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeckCardModelGenerated extends ModelBase {

    // Variables
    /*   1 */ protected String fK_Deck_FriendlyId;
    /*   2 */ protected long fK_Deck_Id;
    /*   3 */ protected long fK_GameCard_Id;
    /*   4 */ protected long fK_Layout_Id;
    /*   5 */ protected int quantity;
    /*   6 */ protected DeckCardTypeEnumServiceEnum type;
    /*   7 */ protected Integer updatedAt;
    /*   8 */ protected boolean deleted;
    /*   9 */ protected String friendlyId;
    /*  10 */ protected String version;
    
    // Public constructor
    public DeckCardModelGenerated() {
        super();
    }

    // Public constructor in case of parcel
    public DeckCardModelGenerated(Parcel in) {
        super(in);
    }

    // Public constructor in case of JSONObject
    public DeckCardModelGenerated(JSONObject args) throws JSONException {
        super(args);
    }
    
     /**
      * Calls the base hook first so its defaults apply, then sets type to Main and deleted to
      * false; a value set here replaces one the base set for the same field. Fields not named keep
      * Java's defaults, for example quantity 0 and every id 0, until setters or fromJson change
      * them.
      */
     @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    
        setType(DeckCardTypeEnumServiceEnum.Main);
        setDeleted(false);
    }
    
    // Getters and setters
    /*  1 */ public String getFK_Deck_FriendlyId() { return fK_Deck_FriendlyId; }
	/*  1 */ public void setFK_Deck_FriendlyId(String value) { fK_Deck_FriendlyId = value; }
	
	/*  2 */ public long getFK_Deck_Id() { return fK_Deck_Id; }
	/*  2 */ public void setFK_Deck_Id(long value) { fK_Deck_Id = value; }
	
	/*  3 */ public long getFK_GameCard_Id() { return fK_GameCard_Id; }
	/*  3 */ public void setFK_GameCard_Id(long value) { fK_GameCard_Id = value; }
	
	/*  4 */ public long getFK_Layout_Id() { return fK_Layout_Id; }
	/*  4 */ public void setFK_Layout_Id(long value) { fK_Layout_Id = value; }
	
	/*  5 */ public int getQuantity() { return quantity; }
	/*  5 */ public void setQuantity(int value) { quantity = value; }
	
	/*  6 */ public DeckCardTypeEnumServiceEnum getType() { return type; }
	/*  6 */ public void setType(DeckCardTypeEnumServiceEnum value) { type = value; }
	
	/*  7 */ public Integer getUpdatedAt() { return updatedAt; }
	/*  7 */ public void setUpdatedAt(Integer value) { updatedAt = value; }
	
	/*  8 */ public boolean getDeleted() { return deleted; }
	/*  8 */ public void setDeleted(boolean value) { deleted = value; }
	
	/*  9 */ public String getFriendlyId() { return friendlyId; }
	/*  9 */ public void setFriendlyId(String value) { friendlyId = value; }
	
	/* 10 */ public String getVersion() { return version; }
	/* 10 */ public void setVersion(String value) { version = value; }
	
    // JSON Keys
    
    /*  1 */ protected static final String JSON_F_K__DECK__FRIENDLY_ID = "fK_Deck_FriendlyId";
	/*  2 */ protected static final String JSON_F_K__DECK__ID = "fK_Deck_Id";
	/*  3 */ protected static final String JSON_F_K__GAME_CARD__ID = "fK_GameCard_Id";
	/*  4 */ protected static final String JSON_F_K__LAYOUT__ID = "fK_Layout_Id";
	/*  5 */ protected static final String JSON_QUANTITY = "quantity";
	/*  6 */ protected static final String JSON_TYPE = "type";
	/*  7 */ protected static final String JSON_UPDATED_AT = "updatedAt";
	/*  8 */ protected static final String JSON_DELETED = "deleted";
	/*  9 */ protected static final String JSON_FRIENDLY_ID = "friendlyId";
	/* 10 */ protected static final String JSON_VERSION = "version";
	protected static final String JSON_OWNER = "owner";
	
    // JSON Parser
     @Override
    public void fromJson(JSONObject args) throws JSONException {
        
         /* 1 */ if (JsonHelper.hasKey(args, JSON_F_K__DECK__FRIENDLY_ID)) setFK_Deck_FriendlyId(JsonHelper.parseString(args, JSON_F_K__DECK__FRIENDLY_ID));
		/* 2 */ if (JsonHelper.hasKey(args, JSON_F_K__DECK__ID)) setFK_Deck_Id(JsonHelper.parseLong(args, JSON_F_K__DECK__ID));
		/* 3 */ if (JsonHelper.hasKey(args, JSON_F_K__GAME_CARD__ID)) setFK_GameCard_Id(JsonHelper.parseLong(args, JSON_F_K__GAME_CARD__ID));
		/* 4 */ if (JsonHelper.hasKey(args, JSON_F_K__LAYOUT__ID)) setFK_Layout_Id(JsonHelper.parseLong(args, JSON_F_K__LAYOUT__ID));
		/* 5 */ if (JsonHelper.hasKey(args, JSON_QUANTITY)) setQuantity(JsonHelper.parseInt(args, JSON_QUANTITY));
		/* 6 */ if (JsonHelper.hasKey(args, JSON_TYPE)) setType(JsonHelper.parseEnum(args, JSON_TYPE, DeckCardTypeEnumServiceEnum.class));
		/* 7 */ if (JsonHelper.hasKey(args, JSON_UPDATED_AT)) setUpdatedAt(JsonHelper.parseNullableInt(args, JSON_UPDATED_AT));
		/* 8 */ if (JsonHelper.hasKey(args, JSON_DELETED)) setDeleted(JsonHelper.parseBoolean(args, JSON_DELETED));
		/* 9 */ if (JsonHelper.hasKey(args, JSON_FRIENDLY_ID)) setFriendlyId(JsonHelper.parseString(args, JSON_FRIENDLY_ID));
		/* 10 */ if (JsonHelper.hasKey(args, JSON_VERSION)) setVersion(JsonHelper.parseString(args, JSON_VERSION));
		
    }
    
    /**
     * Builds a fresh JSONObject on each call. Only the nullable fields fK_Deck_FriendlyId,
     * updatedAt and version are omitted when null, so readers of this output must treat those
     * three keys as optional.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject args = new JSONObject();
        
        if (null != fK_Deck_FriendlyId) args.put(JSON_F_K__DECK__FRIENDLY_ID, JsonHelper.format(fK_Deck_FriendlyId));
        // The primitive ids and quantity are always written, so an id that was never set appears
        // as 0.
        args.put(JSON_F_K__DECK__ID, JsonHelper.format(fK_Deck_Id));
        args.put(JSON_F_K__GAME_CARD__ID, JsonHelper.format(fK_GameCard_Id));
        args.put(JSON_F_K__LAYOUT__ID, JsonHelper.format(fK_Layout_Id));
        args.put(JSON_QUANTITY, JsonHelper.format(quantity));
        // type and friendlyId are written without the null guard the three optional fields get.
        args.put(JSON_TYPE, JsonHelper.format(type));
        if (null != updatedAt) args.put(JSON_UPDATED_AT, JsonHelper.format(updatedAt));
        args.put(JSON_DELETED, JsonHelper.format(deleted));
        args.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        if (null != version) args.put(JSON_VERSION, JsonHelper.format(version));
        
        return args;
	}
	
	/**
	 * Serialises in list order with one toJson call per element; an empty list gives an empty
	 * array, and a JSONException from any element stops the whole conversion.
	 */
	public static JSONArray toJsonArray(List<DeckCardModel> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); ++i) {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }
    
    /**
     * Rebuilds models in array order through the DeckCardModel JSON constructor. getJSONObject
     * throws JSONException when an element is not an object, so one bad entry fails the whole
     * list.
     */
    public static List<DeckCardModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<DeckCardModel> list = new ArrayList<DeckCardModel>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new DeckCardModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }
    
    // Parcelable
     @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base-class state goes into the parcel; this class writes nothing extra, so
        // readFromParcel must also read nothing extra to stay aligned with the written bytes.
        super.writeToParcel(dest, flags);
    }

     @Override
    public void readFromParcel(Parcel in) {
        // Mirrors writeToParcel by reading only what the base class wrote, in the same order.
        super.readFromParcel(in);
    }
}
