/*
 * Holds one record made of two long references, three same-shaped slots (suffixes 0, 1 and 2), and
 * an id, friendlyId and version. Each slot has a nullable Integer price, two nullable Long ids and
 * five strings. fromJson copies in only the keys that are present, using setters. toJson writes
 * the primitive fields every time and the nullable fields only when they are set. The static
 * helpers map whole lists to and from JSON arrays. The constructors and parcel methods only
 * delegate to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.GameCardPriceModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract, so it cannot be created directly; fromJsonArray builds GameCardPriceModel
 * objects instead. Every field is protected, so code in this package and in subclasses can read or
 * set a field directly, skipping the setters.
 */
public abstract class GameCardPriceModelGenerated extends ModelBase {

    /**
     * These two are primitive longs, so they can never be null: a new object holds 0 in each, and
     * toJson writes both keys on every call, whether or not a value was ever set.
     */
    protected long fK_GameCard_Id;
    protected long fK_Provider_Id;
    /**
     * First of three slots with one shared layout: an Integer price, two Long ids and five
     * strings. Each member of a slot may be null on its own; nothing in this class keeps a slot
     * fully set or fully empty.
     */
    protected Integer minPrice0;
    protected Long minPrice0_LayoutId;
    protected Long minPrice0_PhysicalCardId;
    protected String minPrice0_PhysicalCardFriendlyId;
    protected String minPrice0_ExpansionName;
    protected String minPrice0_ExpansionCode;
    protected String minPrice0_ExpansionFriendlyId;
    protected String minPrice0_Number;
    /**
     * Second slot, with the same shape and the same null handling as slot 0. The code never
     * compares, sorts or otherwise relates the three slots' prices; each slot is read and written
     * on its own.
     */
    protected Integer minPrice1;
    protected Long minPrice1_LayoutId;
    protected Long minPrice1_PhysicalCardId;
    protected String minPrice1_PhysicalCardFriendlyId;
    protected String minPrice1_ExpansionName;
    protected String minPrice1_ExpansionCode;
    protected String minPrice1_ExpansionFriendlyId;
    protected String minPrice1_Number;
    /**
     * Third slot, laid out exactly like slots 0 and 1, so any change to a slot's members has to be
     * made three times, here and in fromJson and toJson.
     */
    protected Integer minPrice2;
    protected Long minPrice2_LayoutId;
    protected Long minPrice2_PhysicalCardId;
    protected String minPrice2_PhysicalCardFriendlyId;
    protected String minPrice2_ExpansionName;
    protected String minPrice2_ExpansionCode;
    protected String minPrice2_ExpansionFriendlyId;
    protected String minPrice2_Number;
    /**
     * id is a primitive like the two references above, while friendlyId and version are nullable
     * strings. toJson treats these three differently when a value is missing; see the notes on
     * toJson.
     */
    protected long id;
    protected String friendlyId;
    protected String version;

    /**
     * Each key string equals its field's name exactly. fromJson and toJson both use these
     * constants, so changing one renames the key on both the read and the write side. Renaming a
     * field alone leaves the wire name as it is.
     */
    protected static final String JSON_F_K__GAME_CARD__ID = "fK_GameCard_Id";
    protected static final String JSON_F_K__PROVIDER__ID = "fK_Provider_Id";
    protected static final String JSON_MIN_PRICE0 = "minPrice0";
    protected static final String JSON_MIN_PRICE0__LAYOUT_ID = "minPrice0_LayoutId";
    protected static final String JSON_MIN_PRICE0__PHYSICAL_CARD_ID = "minPrice0_PhysicalCardId";
    protected static final String JSON_MIN_PRICE0__PHYSICAL_CARD_FRIENDLY_ID = "minPrice0_PhysicalCardFriendlyId";
    protected static final String JSON_MIN_PRICE0__EXPANSION_NAME = "minPrice0_ExpansionName";
    protected static final String JSON_MIN_PRICE0__EXPANSION_CODE = "minPrice0_ExpansionCode";
    protected static final String JSON_MIN_PRICE0__EXPANSION_FRIENDLY_ID = "minPrice0_ExpansionFriendlyId";
    protected static final String JSON_MIN_PRICE0__NUMBER = "minPrice0_Number";
    protected static final String JSON_MIN_PRICE1 = "minPrice1";
    protected static final String JSON_MIN_PRICE1__LAYOUT_ID = "minPrice1_LayoutId";
    protected static final String JSON_MIN_PRICE1__PHYSICAL_CARD_ID = "minPrice1_PhysicalCardId";
    protected static final String JSON_MIN_PRICE1__PHYSICAL_CARD_FRIENDLY_ID = "minPrice1_PhysicalCardFriendlyId";
    protected static final String JSON_MIN_PRICE1__EXPANSION_NAME = "minPrice1_ExpansionName";
    protected static final String JSON_MIN_PRICE1__EXPANSION_CODE = "minPrice1_ExpansionCode";
    protected static final String JSON_MIN_PRICE1__EXPANSION_FRIENDLY_ID = "minPrice1_ExpansionFriendlyId";
    protected static final String JSON_MIN_PRICE1__NUMBER = "minPrice1_Number";
    protected static final String JSON_MIN_PRICE2 = "minPrice2";
    protected static final String JSON_MIN_PRICE2__LAYOUT_ID = "minPrice2_LayoutId";
    protected static final String JSON_MIN_PRICE2__PHYSICAL_CARD_ID = "minPrice2_PhysicalCardId";
    protected static final String JSON_MIN_PRICE2__PHYSICAL_CARD_FRIENDLY_ID = "minPrice2_PhysicalCardFriendlyId";
    protected static final String JSON_MIN_PRICE2__EXPANSION_NAME = "minPrice2_ExpansionName";
    protected static final String JSON_MIN_PRICE2__EXPANSION_CODE = "minPrice2_ExpansionCode";
    protected static final String JSON_MIN_PRICE2__EXPANSION_FRIENDLY_ID = "minPrice2_ExpansionFriendlyId";
    protected static final String JSON_MIN_PRICE2__NUMBER = "minPrice2_Number";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    /**
     * Declares no field assignments, so the longs start at 0 and every boxed or String field
     * starts at null.
     */
    public GameCardPriceModelGenerated() {
    }

    /**
     * Only passes the parcel to ModelBase; this class adds no reads of its own fields during
     * parcel construction.
     */
    public GameCardPriceModelGenerated(Parcel source) {
        super(source);
    }

    /**
     * Only passes the object to ModelBase, and any JSONException goes back to the caller.
     * fromJsonArray calls a GameCardPriceModel constructor with a JSONObject for each array
     * element.
     */
    public GameCardPriceModelGenerated(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Adds no defaults of its own on top of the base class call, so no field declared here gets a
     * value at this point.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    // fK_GameCard_Id

    public long getFK_GameCard_Id() {
        return fK_GameCard_Id;
    }

    /**
     * Accepts any long, including 0 and negative values; nothing checks that the value refers to
     * an existing record.
     */
    public void setFK_GameCard_Id(long value) {
        fK_GameCard_Id = value;
    }

    // fK_Provider_Id

    public long getFK_Provider_Id() {
        return fK_Provider_Id;
    }

    public void setFK_Provider_Id(long value) {
        fK_Provider_Id = value;
    }

    // minPrice0

    public Integer getMinPrice0() {
        return minPrice0;
    }

    /**
     * Passing null clears the price. toJson then leaves the minPrice0 key out entirely rather than
     * writing a null value.
     */
    public void setMinPrice0(Integer value) {
        minPrice0 = value;
    }

    // minPrice0_LayoutId

    public Long getMinPrice0_LayoutId() {
        return minPrice0_LayoutId;
    }

    public void setMinPrice0_LayoutId(Long value) {
        minPrice0_LayoutId = value;
    }

    // minPrice0_PhysicalCardId

    public Long getMinPrice0_PhysicalCardId() {
        return minPrice0_PhysicalCardId;
    }

    public void setMinPrice0_PhysicalCardId(Long value) {
        minPrice0_PhysicalCardId = value;
    }

    // minPrice0_PhysicalCardFriendlyId

    public String getMinPrice0_PhysicalCardFriendlyId() {
        return minPrice0_PhysicalCardFriendlyId;
    }

    public void setMinPrice0_PhysicalCardFriendlyId(String value) {
        minPrice0_PhysicalCardFriendlyId = value;
    }

    // minPrice0_ExpansionName

    public String getMinPrice0_ExpansionName() {
        return minPrice0_ExpansionName;
    }

    public void setMinPrice0_ExpansionName(String value) {
        minPrice0_ExpansionName = value;
    }

    // minPrice0_ExpansionCode

    public String getMinPrice0_ExpansionCode() {
        return minPrice0_ExpansionCode;
    }

    public void setMinPrice0_ExpansionCode(String value) {
        minPrice0_ExpansionCode = value;
    }

    // minPrice0_ExpansionFriendlyId

    public String getMinPrice0_ExpansionFriendlyId() {
        return minPrice0_ExpansionFriendlyId;
    }

    public void setMinPrice0_ExpansionFriendlyId(String value) {
        minPrice0_ExpansionFriendlyId = value;
    }

    // minPrice0_Number

    public String getMinPrice0_Number() {
        return minPrice0_Number;
    }

    public void setMinPrice0_Number(String value) {
        minPrice0_Number = value;
    }

    // minPrice1

    public Integer getMinPrice1() {
        return minPrice1;
    }

    public void setMinPrice1(Integer value) {
        minPrice1 = value;
    }

    // minPrice1_LayoutId

    public Long getMinPrice1_LayoutId() {
        return minPrice1_LayoutId;
    }

    public void setMinPrice1_LayoutId(Long value) {
        minPrice1_LayoutId = value;
    }

    // minPrice1_PhysicalCardId

    public Long getMinPrice1_PhysicalCardId() {
        return minPrice1_PhysicalCardId;
    }

    public void setMinPrice1_PhysicalCardId(Long value) {
        minPrice1_PhysicalCardId = value;
    }

    // minPrice1_PhysicalCardFriendlyId

    public String getMinPrice1_PhysicalCardFriendlyId() {
        return minPrice1_PhysicalCardFriendlyId;
    }

    public void setMinPrice1_PhysicalCardFriendlyId(String value) {
        minPrice1_PhysicalCardFriendlyId = value;
    }

    // minPrice1_ExpansionName

    public String getMinPrice1_ExpansionName() {
        return minPrice1_ExpansionName;
    }

    public void setMinPrice1_ExpansionName(String value) {
        minPrice1_ExpansionName = value;
    }

    // minPrice1_ExpansionCode

    public String getMinPrice1_ExpansionCode() {
        return minPrice1_ExpansionCode;
    }

    public void setMinPrice1_ExpansionCode(String value) {
        minPrice1_ExpansionCode = value;
    }

    // minPrice1_ExpansionFriendlyId

    public String getMinPrice1_ExpansionFriendlyId() {
        return minPrice1_ExpansionFriendlyId;
    }

    public void setMinPrice1_ExpansionFriendlyId(String value) {
        minPrice1_ExpansionFriendlyId = value;
    }

    // minPrice1_Number

    public String getMinPrice1_Number() {
        return minPrice1_Number;
    }

    public void setMinPrice1_Number(String value) {
        minPrice1_Number = value;
    }

    // minPrice2

    public Integer getMinPrice2() {
        return minPrice2;
    }

    public void setMinPrice2(Integer value) {
        minPrice2 = value;
    }

    // minPrice2_LayoutId

    public Long getMinPrice2_LayoutId() {
        return minPrice2_LayoutId;
    }

    public void setMinPrice2_LayoutId(Long value) {
        minPrice2_LayoutId = value;
    }

    // minPrice2_PhysicalCardId

    public Long getMinPrice2_PhysicalCardId() {
        return minPrice2_PhysicalCardId;
    }

    public void setMinPrice2_PhysicalCardId(Long value) {
        minPrice2_PhysicalCardId = value;
    }

    // minPrice2_PhysicalCardFriendlyId

    public String getMinPrice2_PhysicalCardFriendlyId() {
        return minPrice2_PhysicalCardFriendlyId;
    }

    public void setMinPrice2_PhysicalCardFriendlyId(String value) {
        minPrice2_PhysicalCardFriendlyId = value;
    }

    // minPrice2_ExpansionName

    public String getMinPrice2_ExpansionName() {
        return minPrice2_ExpansionName;
    }

    public void setMinPrice2_ExpansionName(String value) {
        minPrice2_ExpansionName = value;
    }

    // minPrice2_ExpansionCode

    public String getMinPrice2_ExpansionCode() {
        return minPrice2_ExpansionCode;
    }

    public void setMinPrice2_ExpansionCode(String value) {
        minPrice2_ExpansionCode = value;
    }

    // minPrice2_ExpansionFriendlyId

    public String getMinPrice2_ExpansionFriendlyId() {
        return minPrice2_ExpansionFriendlyId;
    }

    public void setMinPrice2_ExpansionFriendlyId(String value) {
        minPrice2_ExpansionFriendlyId = value;
    }

    // minPrice2_Number

    public String getMinPrice2_Number() {
        return minPrice2_Number;
    }

    public void setMinPrice2_Number(String value) {
        minPrice2_Number = value;
    }

    // id

    public long getId() {
        return id;
    }

    /**
     * Stores the value with no range check. toJson always writes id, so a value that was never set
     * goes out as 0.
     */
    public void setId(long value) {
        id = value;
    }

    // friendlyId

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String value) {
        friendlyId = value;
    }

    // version

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    /**
     * Each block assigns a field only when its key is present, so missing keys keep their current
     * values. Calling this on an object that already has data therefore merges the input rather
     * than resetting the object. The blocks write distinct fields, so their order does not matter.
     * If a JsonHelper call throws, the fields read before it have already been updated.
     */
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        // fK_GameCard_Id

        if (JsonHelper.hasKey(jsonObject, JSON_F_K__GAME_CARD__ID)) {
            // Uses parseLong to match the primitive field, unlike the nullable parsers used for
            // the slot prices and ids below.
            setFK_GameCard_Id(JsonHelper.parseLong(jsonObject, JSON_F_K__GAME_CARD__ID));
        }

        // fK_Provider_Id

        if (JsonHelper.hasKey(jsonObject, JSON_F_K__PROVIDER__ID)) {
            setFK_Provider_Id(JsonHelper.parseLong(jsonObject, JSON_F_K__PROVIDER__ID));
        }

        // minPrice0

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0)) {
            // parseNullableInt matches the boxed Integer field, so a price can be read back as
            // null. minPrice1 and minPrice2 follow the same pattern further down.
            setMinPrice0(JsonHelper.parseNullableInt(jsonObject, JSON_MIN_PRICE0));
        }

        // minPrice0_LayoutId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__LAYOUT_ID)) {
            // The slot's Long ids use parseNullableLong, which pairs with the boxed field type
            // just as the price does with parseNullableInt.
            setMinPrice0_LayoutId(JsonHelper.parseNullableLong(jsonObject, JSON_MIN_PRICE0__LAYOUT_ID));
        }

        // minPrice0_PhysicalCardId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__PHYSICAL_CARD_ID)) {
            setMinPrice0_PhysicalCardId(JsonHelper.parseNullableLong(jsonObject, JSON_MIN_PRICE0__PHYSICAL_CARD_ID));
        }

        // minPrice0_PhysicalCardFriendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__PHYSICAL_CARD_FRIENDLY_ID)) {
            // The five text members of each slot are all read with parseString and stored through
            // their setters.
            setMinPrice0_PhysicalCardFriendlyId(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE0__PHYSICAL_CARD_FRIENDLY_ID));
        }

        // minPrice0_ExpansionName

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__EXPANSION_NAME)) {
            setMinPrice0_ExpansionName(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE0__EXPANSION_NAME));
        }

        // minPrice0_ExpansionCode

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__EXPANSION_CODE)) {
            setMinPrice0_ExpansionCode(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE0__EXPANSION_CODE));
        }

        // minPrice0_ExpansionFriendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__EXPANSION_FRIENDLY_ID)) {
            setMinPrice0_ExpansionFriendlyId(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE0__EXPANSION_FRIENDLY_ID));
        }

        // minPrice0_Number

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE0__NUMBER)) {
            setMinPrice0_Number(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE0__NUMBER));
        }

        // minPrice1

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1)) {
            setMinPrice1(JsonHelper.parseNullableInt(jsonObject, JSON_MIN_PRICE1));
        }

        // minPrice1_LayoutId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__LAYOUT_ID)) {
            setMinPrice1_LayoutId(JsonHelper.parseNullableLong(jsonObject, JSON_MIN_PRICE1__LAYOUT_ID));
        }

        // minPrice1_PhysicalCardId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__PHYSICAL_CARD_ID)) {
            setMinPrice1_PhysicalCardId(JsonHelper.parseNullableLong(jsonObject, JSON_MIN_PRICE1__PHYSICAL_CARD_ID));
        }

        // minPrice1_PhysicalCardFriendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__PHYSICAL_CARD_FRIENDLY_ID)) {
            setMinPrice1_PhysicalCardFriendlyId(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE1__PHYSICAL_CARD_FRIENDLY_ID));
        }

        // minPrice1_ExpansionName

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__EXPANSION_NAME)) {
            setMinPrice1_ExpansionName(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE1__EXPANSION_NAME));
        }

        // minPrice1_ExpansionCode

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__EXPANSION_CODE)) {
            setMinPrice1_ExpansionCode(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE1__EXPANSION_CODE));
        }

        // minPrice1_ExpansionFriendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__EXPANSION_FRIENDLY_ID)) {
            setMinPrice1_ExpansionFriendlyId(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE1__EXPANSION_FRIENDLY_ID));
        }

        // minPrice1_Number

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE1__NUMBER)) {
            setMinPrice1_Number(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE1__NUMBER));
        }

        // minPrice2

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2)) {
            setMinPrice2(JsonHelper.parseNullableInt(jsonObject, JSON_MIN_PRICE2));
        }

        // minPrice2_LayoutId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__LAYOUT_ID)) {
            setMinPrice2_LayoutId(JsonHelper.parseNullableLong(jsonObject, JSON_MIN_PRICE2__LAYOUT_ID));
        }

        // minPrice2_PhysicalCardId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__PHYSICAL_CARD_ID)) {
            setMinPrice2_PhysicalCardId(JsonHelper.parseNullableLong(jsonObject, JSON_MIN_PRICE2__PHYSICAL_CARD_ID));
        }

        // minPrice2_PhysicalCardFriendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__PHYSICAL_CARD_FRIENDLY_ID)) {
            setMinPrice2_PhysicalCardFriendlyId(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE2__PHYSICAL_CARD_FRIENDLY_ID));
        }

        // minPrice2_ExpansionName

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__EXPANSION_NAME)) {
            setMinPrice2_ExpansionName(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE2__EXPANSION_NAME));
        }

        // minPrice2_ExpansionCode

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__EXPANSION_CODE)) {
            setMinPrice2_ExpansionCode(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE2__EXPANSION_CODE));
        }

        // minPrice2_ExpansionFriendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__EXPANSION_FRIENDLY_ID)) {
            setMinPrice2_ExpansionFriendlyId(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE2__EXPANSION_FRIENDLY_ID));
        }

        // minPrice2_Number

        if (JsonHelper.hasKey(jsonObject, JSON_MIN_PRICE2__NUMBER)) {
            setMinPrice2_Number(JsonHelper.parseString(jsonObject, JSON_MIN_PRICE2__NUMBER));
        }

        // id

        if (JsonHelper.hasKey(jsonObject, JSON_ID)) {
            // id is read with parseLong like the two references, because all three are primitive
            // fields.
            setId(JsonHelper.parseLong(jsonObject, JSON_ID));
        }

        // friendlyId

        if (JsonHelper.hasKey(jsonObject, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(jsonObject, JSON_FRIENDLY_ID));
        }

        // version

        if (JsonHelper.hasKey(jsonObject, JSON_VERSION)) {
            // Example: an input of {"id":7,"version":"x"} passes only the id and version checks,
            // so those two fields change and the other 27 keep whatever they held before.
            setVersion(JsonHelper.parseString(jsonObject, JSON_VERSION));
        }

    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A new JSONObject is built on each call, so changing the returned object never affects
        // this model. The two references are put without any check because primitives cannot be
        // null.
        JSONObject jsonObject = new JSONObject();

        // fK_GameCard_Id

        jsonObject.put(JSON_F_K__GAME_CARD__ID, JsonHelper.format(fK_GameCard_Id));

        // fK_Provider_Id

        jsonObject.put(JSON_F_K__PROVIDER__ID, JsonHelper.format(fK_Provider_Id));

        // minPrice0

        if (minPrice0 != null) {
            // The null check comes before intValue because unboxing null would throw
            // NullPointerException. When the price is null, the key is left out. After a
            // toJson-then-fromJson round trip into an existing object, that field keeps its old
            // value, since fromJson skips absent keys.
            jsonObject.put(JSON_MIN_PRICE0, JsonHelper.format(minPrice0.intValue()));
        }

        // minPrice0_LayoutId

        if (minPrice0_LayoutId != null) {
            // The Long ids follow the same rule: they are unboxed with longValue only when set,
            // and otherwise left out.
            jsonObject.put(JSON_MIN_PRICE0__LAYOUT_ID, JsonHelper.format(minPrice0_LayoutId.longValue()));
        }

        // minPrice0_PhysicalCardId

        if (minPrice0_PhysicalCardId != null) {
            jsonObject.put(JSON_MIN_PRICE0__PHYSICAL_CARD_ID, JsonHelper.format(minPrice0_PhysicalCardId.longValue()));
        }

        // minPrice0_PhysicalCardFriendlyId

        if (minPrice0_PhysicalCardFriendlyId != null) {
            // Strings are written only when not null. An empty string is not null, so "" is still
            // written under its key.
            jsonObject.put(JSON_MIN_PRICE0__PHYSICAL_CARD_FRIENDLY_ID, JsonHelper.format(minPrice0_PhysicalCardFriendlyId));
        }

        // minPrice0_ExpansionName

        if (minPrice0_ExpansionName != null) {
            jsonObject.put(JSON_MIN_PRICE0__EXPANSION_NAME, JsonHelper.format(minPrice0_ExpansionName));
        }

        // minPrice0_ExpansionCode

        if (minPrice0_ExpansionCode != null) {
            jsonObject.put(JSON_MIN_PRICE0__EXPANSION_CODE, JsonHelper.format(minPrice0_ExpansionCode));
        }

        // minPrice0_ExpansionFriendlyId

        if (minPrice0_ExpansionFriendlyId != null) {
            jsonObject.put(JSON_MIN_PRICE0__EXPANSION_FRIENDLY_ID, JsonHelper.format(minPrice0_ExpansionFriendlyId));
        }

        // minPrice0_Number

        if (minPrice0_Number != null) {
            jsonObject.put(JSON_MIN_PRICE0__NUMBER, JsonHelper.format(minPrice0_Number));
        }

        // minPrice1

        if (minPrice1 != null) {
            // Slots 1 and 2 repeat slot 0's null checks key by key, so each slot can end up with
            // any subset of its eight keys.
            jsonObject.put(JSON_MIN_PRICE1, JsonHelper.format(minPrice1.intValue()));
        }

        // minPrice1_LayoutId

        if (minPrice1_LayoutId != null) {
            jsonObject.put(JSON_MIN_PRICE1__LAYOUT_ID, JsonHelper.format(minPrice1_LayoutId.longValue()));
        }

        // minPrice1_PhysicalCardId

        if (minPrice1_PhysicalCardId != null) {
            jsonObject.put(JSON_MIN_PRICE1__PHYSICAL_CARD_ID, JsonHelper.format(minPrice1_PhysicalCardId.longValue()));
        }

        // minPrice1_PhysicalCardFriendlyId

        if (minPrice1_PhysicalCardFriendlyId != null) {
            jsonObject.put(JSON_MIN_PRICE1__PHYSICAL_CARD_FRIENDLY_ID, JsonHelper.format(minPrice1_PhysicalCardFriendlyId));
        }

        // minPrice1_ExpansionName

        if (minPrice1_ExpansionName != null) {
            jsonObject.put(JSON_MIN_PRICE1__EXPANSION_NAME, JsonHelper.format(minPrice1_ExpansionName));
        }

        // minPrice1_ExpansionCode

        if (minPrice1_ExpansionCode != null) {
            jsonObject.put(JSON_MIN_PRICE1__EXPANSION_CODE, JsonHelper.format(minPrice1_ExpansionCode));
        }

        // minPrice1_ExpansionFriendlyId

        if (minPrice1_ExpansionFriendlyId != null) {
            jsonObject.put(JSON_MIN_PRICE1__EXPANSION_FRIENDLY_ID, JsonHelper.format(minPrice1_ExpansionFriendlyId));
        }

        // minPrice1_Number

        if (minPrice1_Number != null) {
            jsonObject.put(JSON_MIN_PRICE1__NUMBER, JsonHelper.format(minPrice1_Number));
        }

        // minPrice2

        if (minPrice2 != null) {
            jsonObject.put(JSON_MIN_PRICE2, JsonHelper.format(minPrice2.intValue()));
        }

        // minPrice2_LayoutId

        if (minPrice2_LayoutId != null) {
            jsonObject.put(JSON_MIN_PRICE2__LAYOUT_ID, JsonHelper.format(minPrice2_LayoutId.longValue()));
        }

        // minPrice2_PhysicalCardId

        if (minPrice2_PhysicalCardId != null) {
            jsonObject.put(JSON_MIN_PRICE2__PHYSICAL_CARD_ID, JsonHelper.format(minPrice2_PhysicalCardId.longValue()));
        }

        // minPrice2_PhysicalCardFriendlyId

        if (minPrice2_PhysicalCardFriendlyId != null) {
            jsonObject.put(JSON_MIN_PRICE2__PHYSICAL_CARD_FRIENDLY_ID, JsonHelper.format(minPrice2_PhysicalCardFriendlyId));
        }

        // minPrice2_ExpansionName

        if (minPrice2_ExpansionName != null) {
            jsonObject.put(JSON_MIN_PRICE2__EXPANSION_NAME, JsonHelper.format(minPrice2_ExpansionName));
        }

        // minPrice2_ExpansionCode

        if (minPrice2_ExpansionCode != null) {
            jsonObject.put(JSON_MIN_PRICE2__EXPANSION_CODE, JsonHelper.format(minPrice2_ExpansionCode));
        }

        // minPrice2_ExpansionFriendlyId

        if (minPrice2_ExpansionFriendlyId != null) {
            jsonObject.put(JSON_MIN_PRICE2__EXPANSION_FRIENDLY_ID, JsonHelper.format(minPrice2_ExpansionFriendlyId));
        }

        // minPrice2_Number

        if (minPrice2_Number != null) {
            // Last slot key. After this block the output holds only the slot members that were
            // set.
            jsonObject.put(JSON_MIN_PRICE2__NUMBER, JsonHelper.format(minPrice2_Number));
        }

        // id

        jsonObject.put(JSON_ID, JsonHelper.format(id));

        // friendlyId

        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));

        // version

        if (version != null) {
            // version is written only when set. friendlyId, just above, is put without a null
            // check, so its entry depends on what JsonHelper.format gives for its current value.
            jsonObject.put(JSON_VERSION, JsonHelper.format(version));
        }

        // Example: an object with only id set to 5 yields fK_GameCard_Id 0, fK_Provider_Id 0, id 5
        // and whatever the friendlyId put produces, with no slot keys and no version.
        return jsonObject;
    }

    /**
     * Keeps the list's index order. A null list or a null element throws NullPointerException. A
     * JSONException from any element's toJson stops the loop, and no partial array is returned. An
     * empty list gives an empty array.
     */
    public static JSONArray toJsonArray(List<GameCardPriceModel> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }

    /**
     * getJSONObject throws JSONException for any element that is not an object, so one bad entry
     * fails the whole call. An empty array gives an empty list, and the result is a new ArrayList
     * the caller may change.
     */
    public static List<GameCardPriceModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<GameCardPriceModel> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new GameCardPriceModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Only delegates. None of the 29 fields declared here is written by this override, so a
     * parceled copy carries only what ModelBase itself writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what the base class reads, matching writeToParcel above. Parcel data is read back
     * in the order it was written, so if either override starts handling these fields, the other
     * must handle the same fields in the same order.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

}
