/*
 * Holds a set of nullable Integer counters plus one nested FolderLayoutModel, and converts them to
 * and from org.json objects. fromJson copies in only the keys present in the input, through the
 * setters. toJson writes out only the fields that are not null, so null means "absent" in both
 * directions, and the same key constants drive both. The static array helpers run those
 * single-object methods over a JSONArray or a List, and they build concrete
 * DashboardFolderLayoutModel instances. Default values and Parcel reading and writing only
 * delegate to ModelBase.
 */
package com.cytevo.manager.business.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generated abstract base class for the dashboard folder layout model.
 * Extend this class to add functionality or modify behaviour.
 * <p/>
 */
public abstract class DashboardFolderLayoutModelGenerated extends ModelBase {

    /**
     * Public builder constructor
     */
    public DashboardFolderLayoutModelGenerated() {
        // The fields below have no initializers, so they start as null unless ModelBase or a
        // subclass assigns them. A model built this way therefore serializes to an empty JSON
        // object until its setters are called.
        super();
    }

    /**
     * Creates the model from a JSON object.
     */
    public DashboardFolderLayoutModelGenerated(JSONObject json) throws JSONException {
        // The JSON is handed to ModelBase. The mapping from keys to this class's fields lives in
        // fromJson below, and what the base constructor does with it is decided in ModelBase.
        super(json);
    }

    /**
     * Creates the model from a Parcel.
     */
    public DashboardFolderLayoutModelGenerated(Parcel in) {
        // Parcel handling is passed to ModelBase, and readFromParcel in this class reads nothing
        // beyond what ModelBase reads itself.
        super(in);
    }


    @Override
    protected void setDefaultValues() {
        // Only the base defaults apply here. A subclass that wants non-null starting counters must
        // set them after this call, because toJson skips any counter that is still null.
        super.setDefaultValues();
    }

    /**
     * A nested model, written as a JSON object produced by its own toJson rather than as a number
     * like the counters.
     */
    protected FolderLayoutModel folderLayout;

    /**
     * Each counter from here on is a boxed Integer so that it can hold null. toJson reads null as
     * "no value" and omits the key. A count of 0 is still written.
     */
    protected Integer commonCount;

    protected Integer mythicCount;

    protected Integer uncommonCount;

    protected Integer rareCount;

    protected Integer basicLandCount;

    protected Integer sorceryCount;

    protected Integer enchantmentCount;

    protected Integer instantCount;

    protected Integer creatureCount;

    protected Integer landCount;

    protected Integer artifactCount;

    protected Integer planesWalkerCount;

    protected Integer tribalCount;

    /**
     * The eight cmc fields follow the same nullable pattern. Nothing in this class relates them to
     * each other or to the counters above, so any totals must be kept consistent by whoever sets
     * them.
     */
    protected Integer cmc0;

    protected Integer cmc1;

    protected Integer cmc2;

    protected Integer cmc3;

    protected Integer cmc4;

    protected Integer cmc5;

    protected Integer cmc6;

    protected Integer cmc7plus;

    /**
     * Five independent cost counters. The setters do no range checks, so negative or overlapping
     * values pass through to toJson unchanged.
     */
    protected Integer blackCostCount;

    protected Integer redCostCount;

    protected Integer whiteCostCount;

    protected Integer greenCostCount;

    protected Integer blueCostCount;

    /**
     * Five identity counters, kept apart from the cost counters above. Each has its own JSON key,
     * and neither group is derived from the other.
     */
    protected Integer blackIdentityCount;

    protected Integer redIdentityCount;

    protected Integer whiteIdentityCount;

    protected Integer greenIdentityCount;

    protected Integer blueIdentityCount;

    /**
     * Returns the stored reference itself, so a change made through it alters this model and its
     * next toJson output.
     */
    public FolderLayoutModel getFolderLayout() {
        return folderLayout;
    }

    /**
     * Stores the reference without copying it. Passing null removes the folderLayout key from
     * later toJson output.
     */
    public void setFolderLayout(FolderLayoutModel folderLayout) {
        this.folderLayout = folderLayout;
    }
    /**
     * The counter accessors return and store the boxed value unchanged. A caller that unboxes the
     * result into an int gets a NullPointerException when the counter is null.
     */
    public Integer getCommonCount() {
        return commonCount;
    }

    public void setCommonCount(Integer commonCount) {
        this.commonCount = commonCount;
    }
    public Integer getMythicCount() {
        return mythicCount;
    }

    public void setMythicCount(Integer mythicCount) {
        this.mythicCount = mythicCount;
    }
    public Integer getUncommonCount() {
        return uncommonCount;
    }

    public void setUncommonCount(Integer uncommonCount) {
        this.uncommonCount = uncommonCount;
    }
    public Integer getRareCount() {
        return rareCount;
    }

    public void setRareCount(Integer rareCount) {
        this.rareCount = rareCount;
    }
    public Integer getBasicLandCount() {
        return basicLandCount;
    }

    public void setBasicLandCount(Integer basicLandCount) {
        this.basicLandCount = basicLandCount;
    }
    public Integer getSorceryCount() {
        return sorceryCount;
    }

    public void setSorceryCount(Integer sorceryCount) {
        this.sorceryCount = sorceryCount;
    }
    public Integer getEnchantmentCount() {
        return enchantmentCount;
    }

    public void setEnchantmentCount(Integer enchantmentCount) {
        this.enchantmentCount = enchantmentCount;
    }
    public Integer getInstantCount() {
        return instantCount;
    }

    public void setInstantCount(Integer instantCount) {
        this.instantCount = instantCount;
    }
    public Integer getCreatureCount() {
        return creatureCount;
    }

    public void setCreatureCount(Integer creatureCount) {
        this.creatureCount = creatureCount;
    }
    public Integer getLandCount() {
        return landCount;
    }

    public void setLandCount(Integer landCount) {
        this.landCount = landCount;
    }
    public Integer getArtifactCount() {
        return artifactCount;
    }

    public void setArtifactCount(Integer artifactCount) {
        this.artifactCount = artifactCount;
    }
    public Integer getPlanesWalkerCount() {
        return planesWalkerCount;
    }

    public void setPlanesWalkerCount(Integer planesWalkerCount) {
        this.planesWalkerCount = planesWalkerCount;
    }
    public Integer getTribalCount() {
        return tribalCount;
    }

    public void setTribalCount(Integer tribalCount) {
        this.tribalCount = tribalCount;
    }
    public Integer getCmc0() {
        return cmc0;
    }

    public void setCmc0(Integer cmc0) {
        this.cmc0 = cmc0;
    }
    public Integer getCmc1() {
        return cmc1;
    }

    public void setCmc1(Integer cmc1) {
        this.cmc1 = cmc1;
    }
    public Integer getCmc2() {
        return cmc2;
    }

    public void setCmc2(Integer cmc2) {
        this.cmc2 = cmc2;
    }
    public Integer getCmc3() {
        return cmc3;
    }

    public void setCmc3(Integer cmc3) {
        this.cmc3 = cmc3;
    }
    public Integer getCmc4() {
        return cmc4;
    }

    public void setCmc4(Integer cmc4) {
        this.cmc4 = cmc4;
    }
    public Integer getCmc5() {
        return cmc5;
    }

    public void setCmc5(Integer cmc5) {
        this.cmc5 = cmc5;
    }
    public Integer getCmc6() {
        return cmc6;
    }

    public void setCmc6(Integer cmc6) {
        this.cmc6 = cmc6;
    }
    public Integer getCmc7plus() {
        return cmc7plus;
    }

    public void setCmc7plus(Integer cmc7plus) {
        this.cmc7plus = cmc7plus;
    }
    public Integer getBlackCostCount() {
        return blackCostCount;
    }

    public void setBlackCostCount(Integer blackCostCount) {
        this.blackCostCount = blackCostCount;
    }
    public Integer getRedCostCount() {
        return redCostCount;
    }

    public void setRedCostCount(Integer redCostCount) {
        this.redCostCount = redCostCount;
    }
    public Integer getWhiteCostCount() {
        return whiteCostCount;
    }

    public void setWhiteCostCount(Integer whiteCostCount) {
        this.whiteCostCount = whiteCostCount;
    }
    public Integer getGreenCostCount() {
        return greenCostCount;
    }

    public void setGreenCostCount(Integer greenCostCount) {
        this.greenCostCount = greenCostCount;
    }
    public Integer getBlueCostCount() {
        return blueCostCount;
    }

    public void setBlueCostCount(Integer blueCostCount) {
        this.blueCostCount = blueCostCount;
    }
    public Integer getBlackIdentityCount() {
        return blackIdentityCount;
    }

    public void setBlackIdentityCount(Integer blackIdentityCount) {
        this.blackIdentityCount = blackIdentityCount;
    }
    public Integer getRedIdentityCount() {
        return redIdentityCount;
    }

    public void setRedIdentityCount(Integer redIdentityCount) {
        this.redIdentityCount = redIdentityCount;
    }
    public Integer getWhiteIdentityCount() {
        return whiteIdentityCount;
    }

    public void setWhiteIdentityCount(Integer whiteIdentityCount) {
        this.whiteIdentityCount = whiteIdentityCount;
    }
    public Integer getGreenIdentityCount() {
        return greenIdentityCount;
    }

    public void setGreenIdentityCount(Integer greenIdentityCount) {
        this.greenIdentityCount = greenIdentityCount;
    }
    public Integer getBlueIdentityCount() {
        return blueIdentityCount;
    }

    public void setBlueIdentityCount(Integer blueIdentityCount) {
        this.blueIdentityCount = blueIdentityCount;
    }
    /**
     * The key names are shared by fromJson and toJson. Renaming one changes the wire format in
     * both directions at once, and any other code that reads or writes these keys must match.
     */
    protected static final String JSON_FOLDER_LAYOUT = "folderLayout";

    protected static final String JSON_COMMON_COUNT = "commonCount";

    protected static final String JSON_MYTHIC_COUNT = "mythicCount";

    protected static final String JSON_UNCOMMON_COUNT = "uncommonCount";

    protected static final String JSON_RARE_COUNT = "rareCount";

    protected static final String JSON_BASIC_LAND_COUNT = "basicLandCount";

    protected static final String JSON_SORCERY_COUNT = "sorceryCount";

    protected static final String JSON_ENCHANTMENT_COUNT = "enchantmentCount";

    protected static final String JSON_INSTANT_COUNT = "instantCount";

    protected static final String JSON_CREATURE_COUNT = "creatureCount";

    protected static final String JSON_LAND_COUNT = "landCount";

    protected static final String JSON_ARTIFACT_COUNT = "artifactCount";

    protected static final String JSON_PLANES_WALKER_COUNT = "planesWalkerCount";

    protected static final String JSON_TRIBAL_COUNT = "tribalCount";

    protected static final String JSON_CMC0 = "cmc0";

    protected static final String JSON_CMC1 = "cmc1";

    protected static final String JSON_CMC2 = "cmc2";

    protected static final String JSON_CMC3 = "cmc3";

    protected static final String JSON_CMC4 = "cmc4";

    protected static final String JSON_CMC5 = "cmc5";

    protected static final String JSON_CMC6 = "cmc6";

    protected static final String JSON_CMC7PLUS = "cmc7plus";

    protected static final String JSON_BLACK_COST_COUNT = "blackCostCount";

    protected static final String JSON_RED_COST_COUNT = "redCostCount";

    protected static final String JSON_WHITE_COST_COUNT = "whiteCostCount";

    protected static final String JSON_GREEN_COST_COUNT = "greenCostCount";

    protected static final String JSON_BLUE_COST_COUNT = "blueCostCount";

    protected static final String JSON_BLACK_IDENTITY_COUNT = "blackIdentityCount";

    protected static final String JSON_RED_IDENTITY_COUNT = "redIdentityCount";

    protected static final String JSON_WHITE_IDENTITY_COUNT = "whiteIdentityCount";

    protected static final String JSON_GREEN_IDENTITY_COUNT = "greenIdentityCount";

    protected static final String JSON_BLUE_IDENTITY_COUNT = "blueIdentityCount";

    /**
     * Method for pushing object data into this object.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Each field is overwritten only when JsonHelper.hasKey reports its key. Missing keys skip
        // the setter, so calling this on a populated model merges. For example, input
        // {"rareCount": 3} sets rareCount to 3 and leaves commonCount as it was.
        if (JsonHelper.hasKey(json, JSON_FOLDER_LAYOUT)) {

            // getJSONObject throws JSONException when the value is not a JSON object. Because this
            // is the first step, such a failure leaves every counter unchanged.
            setFolderLayout(new FolderLayoutModel(json.getJSONObject(JSON_FOLDER_LAYOUT)));
        }
        if (JsonHelper.hasKey(json, JSON_COMMON_COUNT)) {

            // parseNullableInt is given the object and the key rather than a value, so the rules
            // for reading and converting the value live in JsonHelper. Its result reaches the
            // setter unchanged.
            setCommonCount(JsonHelper.parseNullableInt(json, JSON_COMMON_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_MYTHIC_COUNT)) {

            setMythicCount(JsonHelper.parseNullableInt(json, JSON_MYTHIC_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_UNCOMMON_COUNT)) {

            setUncommonCount(JsonHelper.parseNullableInt(json, JSON_UNCOMMON_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_RARE_COUNT)) {

            setRareCount(JsonHelper.parseNullableInt(json, JSON_RARE_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_BASIC_LAND_COUNT)) {

            setBasicLandCount(JsonHelper.parseNullableInt(json, JSON_BASIC_LAND_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_SORCERY_COUNT)) {

            setSorceryCount(JsonHelper.parseNullableInt(json, JSON_SORCERY_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_ENCHANTMENT_COUNT)) {

            setEnchantmentCount(JsonHelper.parseNullableInt(json, JSON_ENCHANTMENT_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_INSTANT_COUNT)) {

            setInstantCount(JsonHelper.parseNullableInt(json, JSON_INSTANT_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_CREATURE_COUNT)) {

            setCreatureCount(JsonHelper.parseNullableInt(json, JSON_CREATURE_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_LAND_COUNT)) {

            setLandCount(JsonHelper.parseNullableInt(json, JSON_LAND_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_ARTIFACT_COUNT)) {

            setArtifactCount(JsonHelper.parseNullableInt(json, JSON_ARTIFACT_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_PLANES_WALKER_COUNT)) {

            setPlanesWalkerCount(JsonHelper.parseNullableInt(json, JSON_PLANES_WALKER_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_TRIBAL_COUNT)) {

            setTribalCount(JsonHelper.parseNullableInt(json, JSON_TRIBAL_COUNT));
        }
        // The cmc keys are read in the same guarded way. A JSONException thrown partway through
        // leaves the fields set before it in place and the later ones untouched.
        if (JsonHelper.hasKey(json, JSON_CMC0)) {

            setCmc0(JsonHelper.parseNullableInt(json, JSON_CMC0));
        }
        if (JsonHelper.hasKey(json, JSON_CMC1)) {

            setCmc1(JsonHelper.parseNullableInt(json, JSON_CMC1));
        }
        if (JsonHelper.hasKey(json, JSON_CMC2)) {

            setCmc2(JsonHelper.parseNullableInt(json, JSON_CMC2));
        }
        if (JsonHelper.hasKey(json, JSON_CMC3)) {

            setCmc3(JsonHelper.parseNullableInt(json, JSON_CMC3));
        }
        if (JsonHelper.hasKey(json, JSON_CMC4)) {

            setCmc4(JsonHelper.parseNullableInt(json, JSON_CMC4));
        }
        if (JsonHelper.hasKey(json, JSON_CMC5)) {

            setCmc5(JsonHelper.parseNullableInt(json, JSON_CMC5));
        }
        if (JsonHelper.hasKey(json, JSON_CMC6)) {

            setCmc6(JsonHelper.parseNullableInt(json, JSON_CMC6));
        }
        if (JsonHelper.hasKey(json, JSON_CMC7PLUS)) {

            setCmc7plus(JsonHelper.parseNullableInt(json, JSON_CMC7PLUS));
        }
        // The cost counters come next. Their keys differ from the identity keys below only by the
        // word Cost versus Identity, so a misspelt key would silently be skipped by the hasKey
        // guard.
        if (JsonHelper.hasKey(json, JSON_BLACK_COST_COUNT)) {

            setBlackCostCount(JsonHelper.parseNullableInt(json, JSON_BLACK_COST_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_RED_COST_COUNT)) {

            setRedCostCount(JsonHelper.parseNullableInt(json, JSON_RED_COST_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_WHITE_COST_COUNT)) {

            setWhiteCostCount(JsonHelper.parseNullableInt(json, JSON_WHITE_COST_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_GREEN_COST_COUNT)) {

            setGreenCostCount(JsonHelper.parseNullableInt(json, JSON_GREEN_COST_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_BLUE_COST_COUNT)) {

            setBlueCostCount(JsonHelper.parseNullableInt(json, JSON_BLUE_COST_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_BLACK_IDENTITY_COUNT)) {

            setBlackIdentityCount(JsonHelper.parseNullableInt(json, JSON_BLACK_IDENTITY_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_RED_IDENTITY_COUNT)) {

            setRedIdentityCount(JsonHelper.parseNullableInt(json, JSON_RED_IDENTITY_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_WHITE_IDENTITY_COUNT)) {

            setWhiteIdentityCount(JsonHelper.parseNullableInt(json, JSON_WHITE_IDENTITY_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_GREEN_IDENTITY_COUNT)) {

            setGreenIdentityCount(JsonHelper.parseNullableInt(json, JSON_GREEN_IDENTITY_COUNT));
        }
        if (JsonHelper.hasKey(json, JSON_BLUE_IDENTITY_COUNT)) {

            // The last guarded read. Nothing is validated across fields afterwards, so the model
            // holds exactly what the input supplied, merged over its earlier state.
            setBlueIdentityCount(JsonHelper.parseNullableInt(json, JSON_BLUE_IDENTITY_COUNT));
        }

    }

    /**
     * Method for adding this object into a new JSON Object.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        // Starts from a new empty object rather than from super.toJson(), so the output holds only
        // the keys written below.
        JSONObject json = new JSONObject();

        // A null layout produces no key at all. Feeding this output back into fromJson therefore
        // keeps an existing layout in place rather than clearing it.
        if (this.folderLayout != null) {
            // Any JSONException thrown by the nested model's toJson propagates out of this method,
            // and the partly filled object is discarded.
            json.put(JSON_FOLDER_LAYOUT, this.folderLayout.toJson());
        }

        if (this.commonCount != null) {
            // Each counter is passed through JsonHelper.format before it is stored, so every
            // counter is written in the same form.
            json.put(JSON_COMMON_COUNT, JsonHelper.format(this.commonCount));
        }

        if (this.mythicCount != null) {
            json.put(JSON_MYTHIC_COUNT, JsonHelper.format(this.mythicCount));
        }

        if (this.uncommonCount != null) {
            json.put(JSON_UNCOMMON_COUNT, JsonHelper.format(this.uncommonCount));
        }

        if (this.rareCount != null) {
            json.put(JSON_RARE_COUNT, JsonHelper.format(this.rareCount));
        }

        if (this.basicLandCount != null) {
            json.put(JSON_BASIC_LAND_COUNT, JsonHelper.format(this.basicLandCount));
        }

        if (this.sorceryCount != null) {
            json.put(JSON_SORCERY_COUNT, JsonHelper.format(this.sorceryCount));
        }

        if (this.enchantmentCount != null) {
            json.put(JSON_ENCHANTMENT_COUNT, JsonHelper.format(this.enchantmentCount));
        }

        if (this.instantCount != null) {
            json.put(JSON_INSTANT_COUNT, JsonHelper.format(this.instantCount));
        }

        if (this.creatureCount != null) {
            json.put(JSON_CREATURE_COUNT, JsonHelper.format(this.creatureCount));
        }

        if (this.landCount != null) {
            json.put(JSON_LAND_COUNT, JsonHelper.format(this.landCount));
        }

        if (this.artifactCount != null) {
            json.put(JSON_ARTIFACT_COUNT, JsonHelper.format(this.artifactCount));
        }

        if (this.planesWalkerCount != null) {
            json.put(JSON_PLANES_WALKER_COUNT, JsonHelper.format(this.planesWalkerCount));
        }

        if (this.tribalCount != null) {
            json.put(JSON_TRIBAL_COUNT, JsonHelper.format(this.tribalCount));
        }

        // The cmc counters use the same null check. A model whose cmc fields are all null writes
        // none of the eight keys.
        if (this.cmc0 != null) {
            json.put(JSON_CMC0, JsonHelper.format(this.cmc0));
        }

        if (this.cmc1 != null) {
            json.put(JSON_CMC1, JsonHelper.format(this.cmc1));
        }

        if (this.cmc2 != null) {
            json.put(JSON_CMC2, JsonHelper.format(this.cmc2));
        }

        if (this.cmc3 != null) {
            json.put(JSON_CMC3, JsonHelper.format(this.cmc3));
        }

        if (this.cmc4 != null) {
            json.put(JSON_CMC4, JsonHelper.format(this.cmc4));
        }

        if (this.cmc5 != null) {
            json.put(JSON_CMC5, JsonHelper.format(this.cmc5));
        }

        if (this.cmc6 != null) {
            json.put(JSON_CMC6, JsonHelper.format(this.cmc6));
        }

        if (this.cmc7plus != null) {
            json.put(JSON_CMC7PLUS, JsonHelper.format(this.cmc7plus));
        }

        // The cost counters are emitted under keys that fromJson reads back, so a round trip of a
        // fully set model restores every counter.
        if (this.blackCostCount != null) {
            json.put(JSON_BLACK_COST_COUNT, JsonHelper.format(this.blackCostCount));
        }

        if (this.redCostCount != null) {
            json.put(JSON_RED_COST_COUNT, JsonHelper.format(this.redCostCount));
        }

        if (this.whiteCostCount != null) {
            json.put(JSON_WHITE_COST_COUNT, JsonHelper.format(this.whiteCostCount));
        }

        if (this.greenCostCount != null) {
            json.put(JSON_GREEN_COST_COUNT, JsonHelper.format(this.greenCostCount));
        }

        if (this.blueCostCount != null) {
            json.put(JSON_BLUE_COST_COUNT, JsonHelper.format(this.blueCostCount));
        }

        // The identity counters are emitted in the same way. Key order in the resulting object
        // carries no meaning, since JSON object members are unordered.
        if (this.blackIdentityCount != null) {
            json.put(JSON_BLACK_IDENTITY_COUNT, JsonHelper.format(this.blackIdentityCount));
        }

        if (this.redIdentityCount != null) {
            json.put(JSON_RED_IDENTITY_COUNT, JsonHelper.format(this.redIdentityCount));
        }

        if (this.whiteIdentityCount != null) {
            json.put(JSON_WHITE_IDENTITY_COUNT, JsonHelper.format(this.whiteIdentityCount));
        }

        if (this.greenIdentityCount != null) {
            json.put(JSON_GREEN_IDENTITY_COUNT, JsonHelper.format(this.greenIdentityCount));
        }

        // The final key. A model with every field null yields {}, and fromJson on {} changes
        // nothing.
        if (this.blueIdentityCount != null) {
            json.put(JSON_BLUE_IDENTITY_COUNT, JsonHelper.format(this.blueIdentityCount));
        }

        // Each call returns a fresh object, so callers may modify it without affecting this
        // model's fields.
        return json;
    }

    /**
     * Method for creating a List of objects from a JSON Array.
     */
    public static List<DashboardFolderLayoutModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        // Builds a new list on each call and keeps the array's order. An empty array gives an
        // empty list, and a null array fails with a NullPointerException at length().
        List<DashboardFolderLayoutModel> items = new ArrayList<DashboardFolderLayoutModel>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Creates the concrete subclass through its JSON constructor. An element that is not a
            // JSON object makes getJSONObject throw, and the partly built list is discarded.
            items.add(new DashboardFolderLayoutModel(jsonArray.getJSONObject(i)));
        }

        return items;
    }

    /**
     * Method for creating a JSONArray from a List of objects.
     */
    public static JSONArray toJsonArray(List<DashboardFolderLayoutModel> data) throws JSONException {
        // A null list fails at size(). An empty list yields an empty JSONArray.
        JSONArray json = new JSONArray();

        for (int i = 0; i < data.size(); i++) {
            // Calls each element's own toJson, so subclass overrides take part. A null element in
            // the list throws a NullPointerException here.
            json.put(data.get(i).toJson());
        }

        return json;
    }

    //Parcelable

    /**
     * Override this method to add read model values.
     */
    @Override
    public void readFromParcel(Parcel in) {
        // Parcel data is sequential. Any value added here must be read in exactly the order
        // writeToParcel writes it, after the base data.
        super.readFromParcel(in);
    }

    /**
     * Override this method to add save model values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only what ModelBase writes. Any field added here must match the read order in
        // readFromParcel, or every later value is read into the wrong field.
        super.writeToParcel(dest, flags);
    }
}
