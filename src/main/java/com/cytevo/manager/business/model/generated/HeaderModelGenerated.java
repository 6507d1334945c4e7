/*
 * Holds a header's layout id and six position strings as a ModelBase that can be turned into JSON
 * and back. fromJson copies in only the keys the object carries, through the matching setters,
 * while toJson always writes layoutId and writes each string only when it is non-null. The static
 * list helpers apply toJson, or the HeaderModel JSONObject constructor, one element at a time. The
 * parcel hooks pass straight through to ModelBase.
 */
package com.cytevo.manager.business.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.business.model.HeaderModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HeaderModelGenerated extends ModelBase {
    /**
     * The same constants serve both reading and writing, so renaming one changes the wire key in
     * both directions at once.
     */
    protected static final String JSON_LAYOUT_ID = "layoutId";
    protected static final String JSON_BOTTOM_RIGHT = "bottomRight";
    protected static final String JSON_BOTTOM_LEFT = "bottomLeft";
    protected static final String JSON_MIDDLE_LEFT = "middleLeft";
    protected static final String JSON_TOP_LEFT = "topLeft";
    protected static final String JSON_TOP_RIGHT = "topRight";
    protected static final String JSON_MIDDLE_RIGHT = "middleRight";

    
    /**
     * A primitive int starts at 0 and can never be null, which is why toJson writes it with no
     * null check.
     */
    protected int layoutId;
    /**
     * The six position strings start out null, and a null string means toJson leaves its key out.
     */
    protected String bottomRight;
    protected String bottomLeft;
    protected String middleLeft;
    protected String topLeft;
    protected String topRight;
    protected String middleRight;

    public HeaderModelGenerated() {
        
    }

    public HeaderModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Initializes a new instance of the {@see ModelBase} class from a
     * parcel.
     * @param in The parcel.
     */
    public HeaderModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

    }

    
    public int getLayoutId() {
        return layoutId;
    }
    
    public void setLayoutId(int newValue) {
        layoutId = newValue;
    }
    
    public String getBottomRight() {
        return bottomRight;
    }
    
    public void setBottomRight(String newValue) {
        bottomRight = newValue;
    }
    
    public String getBottomLeft() {
        return bottomLeft;
    }
    
    public void setBottomLeft(String newValue) {
        bottomLeft = newValue;
    }
    
    public String getMiddleLeft() {
        return middleLeft;
    }
    
    public void setMiddleLeft(String newValue) {
        middleLeft = newValue;
    }
    
    public String getTopLeft() {
        return topLeft;
    }
    
    public void setTopLeft(String newValue) {
        topLeft = newValue;
    }
    
    public String getTopRight() {
        return topRight;
    }
    
    public void setTopRight(String newValue) {
        topRight = newValue;
    }
    
    public String getMiddleRight() {
        return middleRight;
    }
    
    public void setMiddleRight(String newValue) {
        middleRight = newValue;
    }
    
    

    /**
     * Updates fields in place instead of resetting them: a key missing from json keeps the current
     * value, so {"topLeft":"A"} changes only topLeft. Keys are read in a fixed order, so if a
     * parse throws partway through, the fields read before it have already changed.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_LAYOUT_ID))
            setLayoutId(JsonHelper.parseInt(json, JSON_LAYOUT_ID));
        if (JsonHelper.hasKey(json, JSON_BOTTOM_RIGHT))
            setBottomRight(JsonHelper.parseString(json, JSON_BOTTOM_RIGHT));
        if (JsonHelper.hasKey(json, JSON_BOTTOM_LEFT))
            setBottomLeft(JsonHelper.parseString(json, JSON_BOTTOM_LEFT));
        if (JsonHelper.hasKey(json, JSON_MIDDLE_LEFT))
            setMiddleLeft(JsonHelper.parseString(json, JSON_MIDDLE_LEFT));
        if (JsonHelper.hasKey(json, JSON_TOP_LEFT))
            setTopLeft(JsonHelper.parseString(json, JSON_TOP_LEFT));
        if (JsonHelper.hasKey(json, JSON_TOP_RIGHT))
            setTopRight(JsonHelper.parseString(json, JSON_TOP_RIGHT));
        if (JsonHelper.hasKey(json, JSON_MIDDLE_RIGHT))
            setMiddleRight(JsonHelper.parseString(json, JSON_MIDDLE_RIGHT));
    }
    
    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built on each call. A model with layoutId 3, topLeft "A" and the other
        // strings null gives an object with only the layoutId and topLeft keys.
        JSONObject json = new JSONObject();
        
        json.put(JSON_LAYOUT_ID, JsonHelper.format(layoutId));
        if (bottomRight != null) {
            json.put(JSON_BOTTOM_RIGHT, JsonHelper.format(bottomRight));
        }
        if (bottomLeft != null) {
            json.put(JSON_BOTTOM_LEFT, JsonHelper.format(bottomLeft));
        }
        if (middleLeft != null) {
            json.put(JSON_MIDDLE_LEFT, JsonHelper.format(middleLeft));
        }
        if (topLeft != null) {
            json.put(JSON_TOP_LEFT, JsonHelper.format(topLeft));
        }
        if (topRight != null) {
            json.put(JSON_TOP_RIGHT, JsonHelper.format(topRight));
        }
        if (middleRight != null) {
            json.put(JSON_MIDDLE_RIGHT, JsonHelper.format(middleRight));
        }
        return json;
    }

    /**
     * Writes a collection of {@see HeaderModelGenerated} objects to a JSONArray.
     * @param objects the list of objects to write in the json.
     * @return the resulting JSONArray.
     * @throws JSONException
     */
    public static JSONArray toJsonArray(List<HeaderModel> objects) throws JSONException {
        // Produces one toJson result per element, in list order. An empty list gives an empty
        // array, and a null element throws NullPointerException before anything is returned.
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }
    
    /**
     * Reads a JSONArray representing a collection of {@see HeaderModelGenerated} objects.
     * @param array The JSONArray list.
     * @return The collection read.
     * @throws JSONException
     */
    public static List<HeaderModel> fromJsonArray(JSONArray array) throws JSONException {
        // Each element goes through the HeaderModel JSONObject constructor in array order.
        // org.json's getJSONObject throws JSONException when an element is not an object, so one
        // bad element aborts the whole list.
        List<HeaderModel> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objects.add(new HeaderModel(array.getJSONObject(i)));
        }
        return objects;
    }
    

    /**
     * Only delegates to ModelBase. readFromParcel must read in the same order as this writes,
     * because a Parcel is read back sequentially.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }


}
