/*
 * Models one inventory card entry as a ModelBase that can be turned into JSON and back:
 * identifiers, descriptive strings, integer codes, a nested PricesModel, and purchase and gain
 * figures. fromJson updates only the fields whose keys are present and builds the nested
 * PricesModel from its own JSON object. toJson writes most fields every time but skips rarity,
 * prices, gain and percentage when they are null. The static helpers map whole lists through
 * toJson and the InventoryCardModel JSONObject constructor, and the parcel hooks defer to
 * ModelBase.
 */
package com.cytevo.manager.business.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.business.model.InventoryCardModel;
import com.cytevo.manager.business.model.PricesModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InventoryCardModelGenerated extends ModelBase {
    /**
     * On the wire, tableID and binID keep an upper-case ID while id is lower-case, so any code
     * that matches keys should use these constants rather than retype the strings.
     */
    protected static final String JSON_TABLE_ID = "tableID";
    protected static final String JSON_BIN_ID = "binID";
    protected static final String JSON_ID = "id";
    protected static final String JSON_CARD_NAME = "cardName";
    protected static final String JSON_IMAGE_NAME = "imageName";
    protected static final String JSON_NUMBER = "number";
    protected static final String JSON_CODE = "code";
    protected static final String JSON_RARITY = "rarity";
    protected static final String JSON_SET_NAME = "setName";
    protected static final String JSON_CONDITION = "condition";
    protected static final String JSON_LANGUAGE = "language";
    protected static final String JSON_DATE = "date";
    protected static final String JSON_QUANTITY = "quantity";
    protected static final String JSON_FOIL = "foil";
    protected static final String JSON_PRICES = "prices";
    protected static final String JSON_PRICE_BOUGHT = "priceBought";
    protected static final String JSON_GAIN = "gain";
    protected static final String JSON_PERCENTAGE = "percentage";
    protected static final String JSON_CLICK_INDEX = "clickIndex";
    protected static final String JSON_ROW_INDEX = "rowIndex";

    
    /**
     * Primitive numeric fields like this one start at 0 and are always written by toJson, so an
     * unset value goes out as 0 rather than as a missing key.
     */
    protected int tableID;
    protected int binID;
    /**
     * The card id is kept as text and is passed to JsonHelper.format even when null, unlike
     * rarity.
     */
    protected String id;
    protected String cardName;
    protected String imageName;
    protected String number;
    protected String code;
    /**
     * The only plain string that toJson drops when null. The other strings are passed to
     * JsonHelper.format whatever their value.
     */
    protected String rarity;
    protected String setName;
    protected int condition;
    protected int language;
    protected String date;
    protected int quantity;
    protected int foil;
    /**
     * A nested model written as its own JSON object under the prices key. When it is null, no
     * prices key is written.
     */
    protected PricesModel prices;
    /**
     * Primitive, so toJson always writes it. gain and percentage below are boxed and may be null.
     */
    protected double priceBought;
    /**
     * Boxed so that null can mean no value, in which case toJson omits the key. Because fromJson
     * skips absent keys, such a round trip leaves the receiving model's existing gain untouched.
     */
    protected Double gain;
    protected Double percentage;
    protected int clickIndex;
    protected int rowIndex;

    public InventoryCardModelGenerated() {
        
    }

    public InventoryCardModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Initializes a new instance of the {@see ModelBase} class from a
     * parcel.
     * @param in The parcel.
     */
    public InventoryCardModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

    }

    
    public int getTableID() {
        return tableID;
    }
    
    public void setTableID(int newValue) {
        tableID = newValue;
    }
    
    public int getBinID() {
        return binID;
    }
    
    public void setBinID(int newValue) {
        binID = newValue;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String newValue) {
        id = newValue;
    }
    
    public String getCardName() {
        return cardName;
    }
    
    public void setCardName(String newValue) {
        cardName = newValue;
    }
    
    public String getImageName() {
        return imageName;
    }
    
    public void setImageName(String newValue) {
        imageName = newValue;
    }
    
    public String getNumber() {
        return number;
    }
    
    public void setNumber(String newValue) {
        number = newValue;
    }
    
    public String getCode() {
        return code;
    }
    
    public void setCode(String newValue) {
        code = newValue;
    }
    
    public String getRarity() {
        return rarity;
    }
    
    public void setRarity(String newValue) {
        rarity = newValue;
    }
    
    public String getSetName() {
        return setName;
    }
    
    public void setSetName(String newValue) {
        setName = newValue;
    }
    
    public int getCondition() {
        return condition;
    }
    
    public void setCondition(int newValue) {
        condition = newValue;
    }
    
    public int getLanguage() {
        return language;
    }
    
    public void setLanguage(int newValue) {
        language = newValue;
    }
    
    public String getDate() {
        return date;
    }
    
    public void setDate(String newValue) {
        date = newValue;
    }
    
    public int getQuantity() {
        return quantity;
    }
    
    public void setQuantity(int newValue) {
        quantity = newValue;
    }
    
    public int getFoil() {
        return foil;
    }
    
    public void setFoil(int newValue) {
        foil = newValue;
    }
    
    public PricesModel getPrices() {
        return prices;
    }
    
    public void setPrices(PricesModel newValue) {
        prices = newValue;
    }
    
    public double getPriceBought() {
        return priceBought;
    }
    
    public void setPriceBought(double newValue) {
        priceBought = newValue;
    }
    
    public Double getGain() {
        return gain;
    }
    
    public void setGain(Double newValue) {
        gain = newValue;
    }
    
    public Double getPercentage() {
        return percentage;
    }
    
    public void setPercentage(Double newValue) {
        percentage = newValue;
    }
    
    public int getClickIndex() {
        return clickIndex;
    }
    
    public void setClickIndex(int newValue) {
        clickIndex = newValue;
    }
    
    public int getRowIndex() {
        return rowIndex;
    }
    
    public void setRowIndex(int newValue) {
        rowIndex = newValue;
    }
    
    

    /**
     * Applies keys one by one in declaration order, and absent keys leave fields as they were, so
     * this merges json into the model. For {"quantity":2,"foil":1}, only quantity and foil change.
     * If a parse throws partway through, the fields read before it stay updated.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_TABLE_ID))
            setTableID(JsonHelper.parseInt(json, JSON_TABLE_ID));
        if (JsonHelper.hasKey(json, JSON_BIN_ID))
            setBinID(JsonHelper.parseInt(json, JSON_BIN_ID));
        if (JsonHelper.hasKey(json, JSON_ID))
            setId(JsonHelper.parseString(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_CARD_NAME))
            setCardName(JsonHelper.parseString(json, JSON_CARD_NAME));
        if (JsonHelper.hasKey(json, JSON_IMAGE_NAME))
            setImageName(JsonHelper.parseString(json, JSON_IMAGE_NAME));
        if (JsonHelper.hasKey(json, JSON_NUMBER))
            setNumber(JsonHelper.parseString(json, JSON_NUMBER));
        if (JsonHelper.hasKey(json, JSON_CODE))
            setCode(JsonHelper.parseString(json, JSON_CODE));
        if (JsonHelper.hasKey(json, JSON_RARITY))
            setRarity(JsonHelper.parseString(json, JSON_RARITY));
        if (JsonHelper.hasKey(json, JSON_SET_NAME))
            setSetName(JsonHelper.parseString(json, JSON_SET_NAME));
        if (JsonHelper.hasKey(json, JSON_CONDITION))
            setCondition(JsonHelper.parseInt(json, JSON_CONDITION));
        if (JsonHelper.hasKey(json, JSON_LANGUAGE))
            setLanguage(JsonHelper.parseInt(json, JSON_LANGUAGE));
        if (JsonHelper.hasKey(json, JSON_DATE))
            setDate(JsonHelper.parseString(json, JSON_DATE));
        if (JsonHelper.hasKey(json, JSON_QUANTITY))
            setQuantity(JsonHelper.parseInt(json, JSON_QUANTITY));
        if (JsonHelper.hasKey(json, JSON_FOIL))
            setFoil(JsonHelper.parseInt(json, JSON_FOIL));
        // getJSONObject throws JSONException when the value under prices is not a JSON object. On
        // success, a new PricesModel replaces any existing one rather than being merged into it.
        if (JsonHelper.hasKey(json, JSON_PRICES))
            setPrices(new PricesModel(json.getJSONObject(JSON_PRICES)));
        if (JsonHelper.hasKey(json, JSON_PRICE_BOUGHT))
            setPriceBought(JsonHelper.parseDouble(json, JSON_PRICE_BOUGHT));
        if (JsonHelper.hasKey(json, JSON_GAIN))
            setGain(JsonHelper.parseNullableDouble(json, JSON_GAIN));
        if (JsonHelper.hasKey(json, JSON_PERCENTAGE))
            setPercentage(JsonHelper.parseNullableDouble(json, JSON_PERCENTAGE));
    }
    
    @Override
    public JSONObject toJson() throws JSONException {
        // A new object is built per call. A card whose rarity, prices, gain and percentage are all
        // null yields 14 keys, with those four left out.
        JSONObject json = new JSONObject();
        
        json.put(JSON_TABLE_ID, JsonHelper.format(tableID));
        json.put(JSON_BIN_ID, JsonHelper.format(binID));
        json.put(JSON_ID, JsonHelper.format(id));
        json.put(JSON_CARD_NAME, JsonHelper.format(cardName));
        json.put(JSON_IMAGE_NAME, JsonHelper.format(imageName));
        json.put(JSON_NUMBER, JsonHelper.format(number));
        json.put(JSON_CODE, JsonHelper.format(code));
        if (rarity != null) {
            json.put(JSON_RARITY, JsonHelper.format(rarity));
        }
        json.put(JSON_SET_NAME, JsonHelper.format(setName));
        json.put(JSON_CONDITION, JsonHelper.format(condition));
        json.put(JSON_LANGUAGE, JsonHelper.format(language));
        json.put(JSON_DATE, JsonHelper.format(date));
        json.put(JSON_QUANTITY, JsonHelper.format(quantity));
        json.put(JSON_FOIL, JsonHelper.format(foil));
        if (prices != null) {
            // The nested model's own toJson produces the value, so the layout of this part is
            // decided by PricesModel.
            json.put(JSON_PRICES, prices.toJson());
        }
        json.put(JSON_PRICE_BOUGHT, JsonHelper.format(priceBought));
        if (gain != null) {
            json.put(JSON_GAIN, JsonHelper.format(gain));
        }
        if (percentage != null) {
            json.put(JSON_PERCENTAGE, JsonHelper.format(percentage));
        }
        return json;
    }

    /**
     * Writes a collection of {@see InventoryCardModelGenerated} objects to a JSONArray.
     * @param objects the list of objects to write in the json.
     * @return the resulting JSONArray.
     * @throws JSONException
     */
    public static JSONArray toJsonArray(List<InventoryCardModel> objects) throws JSONException {
        // Produces one toJson result per element, in list order. An empty list gives an empty
        // array, and a null element throws NullPointerException.
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }
    
    /**
     * Reads a JSONArray representing a collection of {@see InventoryCardModelGenerated} objects.
     * @param array The JSONArray list.
     * @return The collection read.
     * @throws JSONException
     */
    public static List<InventoryCardModel> fromJsonArray(JSONArray array) throws JSONException {
        // Builds each card through the InventoryCardModel JSONObject constructor in array order. A
        // non-object element makes getJSONObject throw JSONException, and the whole list is lost.
        List<InventoryCardModel> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            objects.add(new InventoryCardModel(array.getJSONObject(i)));
        }
        return objects;
    }
    

    /**
     * Only delegates to ModelBase. Since a Parcel is read sequentially, readFromParcel must stay
     * in step with whatever this writes.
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
