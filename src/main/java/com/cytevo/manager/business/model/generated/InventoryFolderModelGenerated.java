/*
 * Models an inventory folder as a ModelBase that can be turned into JSON and back. It carries two
 * int ids, a name, four double values each paired with a string field, a card-count string,
 * colors, icon and an image id. fromJson fills only the fields whose keys are present. toJson
 * writes every field and leaves out cardImageId only when it is null. The static helpers convert
 * whole lists through toJson and the InventoryFolderModel JSONObject constructor, and the parcel
 * hooks defer to ModelBase.
 */
package com.cytevo.manager.business.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.business.model.InventoryFolderModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InventoryFolderModelGenerated extends ModelBase {
    /**
     * These key strings are shared by fromJson and toJson. Each Str key is a separate entry, so a
     * number and its string travel as two independent keys.
     */
    protected static final String JSON_ID = "id";
    protected static final String JSON_ROW_ID = "rowId";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_INVESTED_VALUE = "investedValue";
    protected static final String JSON_INVESTED_VALUE_STR = "investedValueStr";
    protected static final String JSON_CURRENT_VALUE = "currentValue";
    protected static final String JSON_CURRENT_VALUE_STR = "currentValueStr";
    protected static final String JSON_WIN_VALUE = "winValue";
    protected static final String JSON_WIN_VALUE_STR = "winValueStr";
    protected static final String JSON_PERCENT_VALUE = "percentValue";
    protected static final String JSON_PERCENT_VALUE_STR = "percentValueStr";
    protected static final String JSON_CARD_COUNT_STR = "cardCountStr";
    protected static final String JSON_COLORS = "colors";
    protected static final String JSON_ICON = "icon";
    protected static final String JSON_CARD_IMAGE_ID = "cardImageId";

    
    /**
     * Here id is an int, while the card model keeps its id as a String. Both id and rowId start at
     * 0 and are always written.
     */
    protected int id;
    protected int rowId;
    protected String name;
    /**
     * Each double sits beside a matching Str field, but nothing here keeps the two in step. For
     * example, setInvestedValue leaves investedValueStr as it was, so callers have to set both.
     */
    protected double investedValue;
    protected String investedValueStr;
    protected double currentValue;
    protected String currentValueStr;
    protected double winValue;
    protected String winValueStr;
    protected double percentValue;
    protected String percentValueStr;
    /**
     * The count is kept only as text; this model has no numeric count field.
     */
    protected String cardCountStr;
    protected String colors;
    protected String icon;
    /**
     * The one field toJson omits when null. Every other string is handed to JsonHelper.format even
     * when it is null.
     */
    protected String cardImageId;

    public InventoryFolderModelGenerated() {
        
    }

    /**
     * Passes the JSON object to ModelBase; any reading of it happens there.
     */
    public InventoryFolderModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Initializes a new instance of the {@see ModelBase} class from a
     * parcel.
     * @param in The parcel.
     */
    public InventoryFolderModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

    }

    
    public int getId() {
        return id;
    }
    
    public void setId(int newValue) {
        id = newValue;
    }
    
    public int getRowId() {
        return rowId;
    }
    
    public void setRowId(int newValue) {
        rowId = newValue;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String newValue) {
        name = newValue;
    }
    
    public double getInvestedValue() {
        return investedValue;
    }
    
    public void setInvestedValue(double newValue) {
        investedValue = newValue;
    }
    
    public String getInvestedValueStr() {
        return investedValueStr;
    }
    
    public void setInvestedValueStr(String newValue) {
        investedValueStr = newValue;
    }
    
    public double getCurrentValue() {
        return currentValue;
    }
    
    public void setCurrentValue(double newValue) {
        currentValue = newValue;
    }
    
    public String getCurrentValueStr() {
        return currentValueStr;
    }
    
    public void setCurrentValueStr(String newValue) {
        currentValueStr = newValue;
    }
    
    public double getWinValue() {
        return winValue;
    }
    
    public void setWinValue(double newValue) {
        winValue = newValue;
    }
    
    public String getWinValueStr() {
        return winValueStr;
    }
    
    public void setWinValueStr(String newValue) {
        winValueStr = newValue;
    }
    
    public double getPercentValue() {
        return percentValue;
    }
    
    public void setPercentValue(double newValue) {
        percentValue = newValue;
    }
    
    public String getPercentValueStr() {
        return percentValueStr;
    }
    
    public void setPercentValueStr(String newValue) {
        percentValueStr = newValue;
    }
    
    public String getCardCountStr() {
        return cardCountStr;
    }
    
    public void setCardCountStr(String newValue) {
        cardCountStr = newValue;
    }
    
    public String getColors() {
        return colors;
    }
    
    public void setColors(String newValue) {
        colors = newValue;
    }
    
    public String getIcon() {
        return icon;
    }
    
    public void setIcon(String newValue) {
        icon = newValue;
    }
    
    public String getCardImageId() {
        return cardImageId;
    }
    
    public void setCardImageId(String newValue) {
        cardImageId = newValue;
    }
    
    

    /**
     * Merges json into this model, since absent keys leave fields unchanged. Applying
     * {"name":"Deck","currentValue":12.5} changes name and currentValue, while currentValueStr
     * keeps its old text. Fields are set in a fixed order, so if a parse fails partway through,
     * the earlier fields are already updated.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_ID))
            setId(JsonHelper.parseInt(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_ROW_ID))
            setRowId(JsonHelper.parseInt(json, JSON_ROW_ID));
        if (JsonHelper.hasKey(json, JSON_NAME))
            setName(JsonHelper.parseString(json, JSON_NAME));
        if (JsonHelper.hasKey(json, JSON_INVESTED_VALUE))
            setInvestedValue(JsonHelper.parseDouble(json, JSON_INVESTED_VALUE));
        if (JsonHelper.hasKey(json, JSON_INVESTED_VALUE_STR))
            setInvestedValueStr(JsonHelper.parseString(json, JSON_INVESTED_VALUE_STR));
        if (JsonHelper.hasKey(json, JSON_CURRENT_VALUE))
            setCurrentValue(JsonHelper.parseDouble(json, JSON_CURRENT_VALUE));
        if (JsonHelper.hasKey(json, JSON_CURRENT_VALUE_STR))
            setCurrentValueStr(JsonHelper.parseString(json, JSON_CURRENT_VALUE_STR));
        if (JsonHelper.hasKey(json, JSON_WIN_VALUE))
            setWinValue(JsonHelper.parseDouble(json, JSON_WIN_VALUE));
        if (JsonHelper.hasKey(json, JSON_WIN_VALUE_STR))
            setWinValueStr(JsonHelper.parseString(json, JSON_WIN_VALUE_STR));
        if (JsonHelper.hasKey(json, JSON_PERCENT_VALUE))
            setPercentValue(JsonHelper.parseDouble(json, JSON_PERCENT_VALUE));
        if (JsonHelper.hasKey(json, JSON_PERCENT_VALUE_STR))
            setPercentValueStr(JsonHelper.parseString(json, JSON_PERCENT_VALUE_STR));
        if (JsonHelper.hasKey(json, JSON_CARD_COUNT_STR))
            setCardCountStr(JsonHelper.parseString(json, JSON_CARD_COUNT_STR));
        if (JsonHelper.hasKey(json, JSON_COLORS))
            setColors(JsonHelper.parseString(json, JSON_COLORS));
        if (JsonHelper.hasKey(json, JSON_ICON))
            setIcon(JsonHelper.parseString(json, JSON_ICON));
        if (JsonHelper.hasKey(json, JSON_CARD_IMAGE_ID))
            setCardImageId(JsonHelper.parseString(json, JSON_CARD_IMAGE_ID));
    }
    
    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built per call. With cardImageId null the result has 14 keys, and
        // setting cardImageId adds a fifteenth.
        JSONObject json = new JSONObject();
        
        json.put(JSON_ID, JsonHelper.format(id));
        json.put(JSON_ROW_ID, JsonHelper.format(rowId));
        json.put(JSON_NAME, JsonHelper.format(name));
        json.put(JSON_INVESTED_VALUE, JsonHelper.format(investedValue));
        json.put(JSON_INVESTED_VALUE_STR, JsonHelper.format(investedValueStr));
        json.put(JSON_CURRENT_VALUE, JsonHelper.format(currentValue));
        json.put(JSON_CURRENT_VALUE_STR, JsonHelper.format(currentValueStr));
        json.put(JSON_WIN_VALUE, JsonHelper.format(winValue));
        json.put(JSON_WIN_VALUE_STR, JsonHelper.format(winValueStr));
        json.put(JSON_PERCENT_VALUE, JsonHelper.format(percentValue));
        json.put(JSON_PERCENT_VALUE_STR, JsonHelper.format(percentValueStr));
        json.put(JSON_CARD_COUNT_STR, JsonHelper.format(cardCountStr));
        json.put(JSON_COLORS, JsonHelper.format(colors));
        json.put(JSON_ICON, JsonHelper.format(icon));
        if (cardImageId != null) {
            json.put(JSON_CARD_IMAGE_ID, JsonHelper.format(cardImageId));
        }
        return json;
    }

    /**
     * Writes a collection of {@see InventoryFolderModelGenerated} objects to a JSONArray.
     * @param objects the list of objects to write in the json.
     * @return the resulting JSONArray.
     * @throws JSONException
     */
    public static JSONArray toJsonArray(List<InventoryFolderModel> objects) throws JSONException {
        // Produces one toJson result per element, in list order. An empty list gives an empty
        // array, and a null element throws NullPointerException.
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }
    
    /**
     * Reads a JSONArray representing a collection of {@see InventoryFolderModelGenerated} objects.
     * @param array The JSONArray list.
     * @return The collection read.
     * @throws JSONException
     */
    public static List<InventoryFolderModel> fromJsonArray(JSONArray array) throws JSONException {
        // Builds each folder through the InventoryFolderModel JSONObject constructor in array
        // order. A non-object element makes getJSONObject throw JSONException, and no list is
        // returned.
        List<InventoryFolderModel> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objects.add(new InventoryFolderModel(array.getJSONObject(i)));
        }
        return objects;
    }
    

    /**
     * Only delegates to ModelBase, so the parcel holds exactly what ModelBase writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what ModelBase reads, mirroring writeToParcel. A field added to one hook has to
     * be added to the other at the same position, because a Parcel is read back in write order.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }


}
