/*
 * Holds one deck-dashboard record: a nested DeckLayoutModel plus a flat set of nullable Integer
 * counters, each kept in a protected field and paired with a JSON key constant of the same
 * spelling. fromJson copies values in, one guarded statement per key, and toJson writes back out
 * only the fields that are non-null, so null doubles as "not set" in both directions. The static
 * toJsonArray and fromJsonArray helpers apply the same conversion element by element to lists of
 * the concrete DashboardDeckLayoutModel subclass. Construction, defaults and Parcel handling are
 * passed straight to ModelBase.
 */
package com.cytevo.manager.business.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so it is never created directly: the array helper below builds
 * DashboardDeckLayoutModel instances instead, and any behaviour beyond plain storage and JSON
 * mapping belongs in that subclass.
 */
public abstract class DashboardDeckLayoutModelGenerated extends ModelBase {
	/*********************************************
	 * All class members and methods are Generated.
	 * It is not recommended to add any content in this class,
	 * just simple do your work in DashboardDeckLayoutModel class.
	 *
	 ********************************************/


	/******************
	 * Static JSON keys 
	 *****************/
	protected static final String JSON_DECK_LAYOUT = "deckLayout";
	/**
	 * Each key string is identical to the name of its field, and fromJson and toJson both read
	 * these same constants. Renaming a constant's value therefore changes the wire format for both
	 * reading and writing at once, and a change that touches only one side would break round
	 * trips.
	 */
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
	

	/******************
	 * Member variables
	 ******************/	
	protected DeckLayoutModel deckLayout;
	/**
	 * The counters use boxed Integer rather than int so that null can mean "absent". toJson skips
	 * null counters, and fromJson leaves a counter untouched when its key is missing. A never-set
	 * counter reads back as null from its getter, not 0, so callers doing arithmetic must check
	 * for null before unboxing.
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
	protected Integer cmc0;
	protected Integer cmc1;
	protected Integer cmc2;
	protected Integer cmc3;
	protected Integer cmc4;
	protected Integer cmc5;
	protected Integer cmc6;
	protected Integer cmc7plus;
	protected Integer blackCostCount;
	protected Integer redCostCount;
	protected Integer whiteCostCount;
	protected Integer greenCostCount;
	protected Integer blueCostCount;
	protected Integer blackIdentityCount;
	protected Integer redIdentityCount;
	protected Integer whiteIdentityCount;
	protected Integer greenIdentityCount;
	protected Integer blueIdentityCount;
	

	/**
	 * The default constructor
	 */
	public DashboardDeckLayoutModelGenerated()
	{
		// Adds no setup of its own: every field declared here starts as null until a setter or
		// fromJson assigns it.
		super();
	}

	/**
	 * Constructor with a JSONObject as the parameter
	 * 
	 * @param obj- JSONObject
	 * @throws JSONException - throws when obj cannot be parsed
	 */
	public DashboardDeckLayoutModelGenerated(JSONObject obj) throws JSONException
	{
		// Hands the object to ModelBase and does no key lookups itself. The parsing for this class
		// is in the fromJson override below, which throws JSONException if a present deckLayout
		// value is not a JSON object.
		super(obj);
	}
	
	/**
	 * Constructor with a Parcel as the parameter
	 * 
	 * @param parcel
	 */
	public DashboardDeckLayoutModelGenerated(Parcel parcel)
	{
		// Passes the parcel on to ModelBase. The readFromParcel override in this class only
		// delegates, so it restores none of the counters declared here by itself.
		super(parcel);
	}

	@Override
	protected void setDefaultValues()
	{
		// Keeps ModelBase's defaults and adds none: the counters are not zeroed here, so they stay
		// null.
		super.setDefaultValues();
	}

	/**
	 * Returns the stored reference as is, so changes made through it alter this model's nested
	 * layout and show up in a later toJson.
	 */
	public DeckLayoutModel getDeckLayout(){
		return this.deckLayout; 
	}
	/**
	 * Stores the reference without copying or checking it. Passing null makes toJson drop the
	 * deckLayout key altogether.
	 */
	public void setDeckLayout(DeckLayoutModel deckLayout){
		this.deckLayout = deckLayout; 
	}
	public Integer getCommonCount(){
		return this.commonCount; 
	}
	/**
	 * No range check is done, so negative or null values are stored as given. A null here means
	 * the key is left out of the next toJson output.
	 */
	public void setCommonCount(Integer commonCount){
		this.commonCount = commonCount; 
	}
	public Integer getMythicCount(){
		return this.mythicCount; 
	}
	public void setMythicCount(Integer mythicCount){
		this.mythicCount = mythicCount; 
	}
	public Integer getUncommonCount(){
		return this.uncommonCount; 
	}
	public void setUncommonCount(Integer uncommonCount){
		this.uncommonCount = uncommonCount; 
	}
	public Integer getRareCount(){
		return this.rareCount; 
	}
	public void setRareCount(Integer rareCount){
		this.rareCount = rareCount; 
	}
	public Integer getBasicLandCount(){
		return this.basicLandCount; 
	}
	public void setBasicLandCount(Integer basicLandCount){
		this.basicLandCount = basicLandCount; 
	}
	public Integer getSorceryCount(){
		return this.sorceryCount; 
	}
	public void setSorceryCount(Integer sorceryCount){
		this.sorceryCount = sorceryCount; 
	}
	public Integer getEnchantmentCount(){
		return this.enchantmentCount; 
	}
	public void setEnchantmentCount(Integer enchantmentCount){
		this.enchantmentCount = enchantmentCount; 
	}
	public Integer getInstantCount(){
		return this.instantCount; 
	}
	public void setInstantCount(Integer instantCount){
		this.instantCount = instantCount; 
	}
	public Integer getCreatureCount(){
		return this.creatureCount; 
	}
	public void setCreatureCount(Integer creatureCount){
		this.creatureCount = creatureCount; 
	}
	public Integer getLandCount(){
		return this.landCount; 
	}
	public void setLandCount(Integer landCount){
		this.landCount = landCount; 
	}
	public Integer getArtifactCount(){
		return this.artifactCount; 
	}
	public void setArtifactCount(Integer artifactCount){
		this.artifactCount = artifactCount; 
	}
	public Integer getPlanesWalkerCount(){
		return this.planesWalkerCount; 
	}
	public void setPlanesWalkerCount(Integer planesWalkerCount){
		this.planesWalkerCount = planesWalkerCount; 
	}
	public Integer getTribalCount(){
		return this.tribalCount; 
	}
	public void setTribalCount(Integer tribalCount){
		this.tribalCount = tribalCount; 
	}
	/**
	 * The eight cmc getters and setters for cmc0 through cmc6 and cmc7plus follow the same plain
	 * store-and-return pattern. Nothing here checks that the buckets add up to any other counter.
	 */
	public Integer getCmc0(){
		return this.cmc0; 
	}
	public void setCmc0(Integer cmc0){
		this.cmc0 = cmc0; 
	}
	public Integer getCmc1(){
		return this.cmc1; 
	}
	public void setCmc1(Integer cmc1){
		this.cmc1 = cmc1; 
	}
	public Integer getCmc2(){
		return this.cmc2; 
	}
	public void setCmc2(Integer cmc2){
		this.cmc2 = cmc2; 
	}
	public Integer getCmc3(){
		return this.cmc3; 
	}
	public void setCmc3(Integer cmc3){
		this.cmc3 = cmc3; 
	}
	public Integer getCmc4(){
		return this.cmc4; 
	}
	public void setCmc4(Integer cmc4){
		this.cmc4 = cmc4; 
	}
	public Integer getCmc5(){
		return this.cmc5; 
	}
	public void setCmc5(Integer cmc5){
		this.cmc5 = cmc5; 
	}
	public Integer getCmc6(){
		return this.cmc6; 
	}
	public void setCmc6(Integer cmc6){
		this.cmc6 = cmc6; 
	}
	public Integer getCmc7plus(){
		return this.cmc7plus; 
	}
	public void setCmc7plus(Integer cmc7plus){
		this.cmc7plus = cmc7plus; 
	}
	/**
	 * The cost counters and the identity counters further down are separate fields with separate
	 * keys. Setting one never updates the other.
	 */
	public Integer getBlackCostCount(){
		return this.blackCostCount; 
	}
	public void setBlackCostCount(Integer blackCostCount){
		this.blackCostCount = blackCostCount; 
	}
	public Integer getRedCostCount(){
		return this.redCostCount; 
	}
	public void setRedCostCount(Integer redCostCount){
		this.redCostCount = redCostCount; 
	}
	public Integer getWhiteCostCount(){
		return this.whiteCostCount; 
	}
	public void setWhiteCostCount(Integer whiteCostCount){
		this.whiteCostCount = whiteCostCount; 
	}
	public Integer getGreenCostCount(){
		return this.greenCostCount; 
	}
	public void setGreenCostCount(Integer greenCostCount){
		this.greenCostCount = greenCostCount; 
	}
	public Integer getBlueCostCount(){
		return this.blueCostCount; 
	}
	public void setBlueCostCount(Integer blueCostCount){
		this.blueCostCount = blueCostCount; 
	}
	public Integer getBlackIdentityCount(){
		return this.blackIdentityCount; 
	}
	public void setBlackIdentityCount(Integer blackIdentityCount){
		this.blackIdentityCount = blackIdentityCount; 
	}
	public Integer getRedIdentityCount(){
		return this.redIdentityCount; 
	}
	public void setRedIdentityCount(Integer redIdentityCount){
		this.redIdentityCount = redIdentityCount; 
	}
	public Integer getWhiteIdentityCount(){
		return this.whiteIdentityCount; 
	}
	public void setWhiteIdentityCount(Integer whiteIdentityCount){
		this.whiteIdentityCount = whiteIdentityCount; 
	}
	public Integer getGreenIdentityCount(){
		return this.greenIdentityCount; 
	}
	public void setGreenIdentityCount(Integer greenIdentityCount){
		this.greenIdentityCount = greenIdentityCount; 
	}
	public Integer getBlueIdentityCount(){
		return this.blueIdentityCount; 
	}
	public void setBlueIdentityCount(Integer blueIdentityCount){
		this.blueIdentityCount = blueIdentityCount; 
	}

	/**
	 * Reads values in place rather than rebuilding the object, and each statement is guarded by
	 * JsonHelper.hasKey. For example, {"rareCount":3,"cmc2":5} sets rareCount to 3 and cmc2 to 5
	 * and leaves every other field with whatever value it already held. A missing key therefore
	 * never clears a field.
	 */
	@Override
	public void fromJson(JSONObject obj) throws JSONException {
		// Builds a new DeckLayoutModel from the nested object, replacing any earlier one rather
		// than merging into it. getJSONObject throws JSONException if the value under deckLayout
		// is not a JSON object, and the statements after it are then not run, so the fields below
		// keep their old values.
		if(JsonHelper.hasKey(obj,JSON_DECK_LAYOUT)) setDeckLayout(new DeckLayoutModel(obj.getJSONObject(JSON_DECK_LAYOUT)));
		// Each counter goes through JsonHelper.parseNullableInt instead of getInt, so the helper
		// decides how a present but non-integer or null value becomes an Integer.
		if(JsonHelper.hasKey(obj,JSON_COMMON_COUNT)) setCommonCount(JsonHelper.parseNullableInt(obj, JSON_COMMON_COUNT));
		if(JsonHelper.hasKey(obj,JSON_MYTHIC_COUNT)) setMythicCount(JsonHelper.parseNullableInt(obj, JSON_MYTHIC_COUNT));
		if(JsonHelper.hasKey(obj,JSON_UNCOMMON_COUNT)) setUncommonCount(JsonHelper.parseNullableInt(obj, JSON_UNCOMMON_COUNT));
		if(JsonHelper.hasKey(obj,JSON_RARE_COUNT)) setRareCount(JsonHelper.parseNullableInt(obj, JSON_RARE_COUNT));
		if(JsonHelper.hasKey(obj,JSON_BASIC_LAND_COUNT)) setBasicLandCount(JsonHelper.parseNullableInt(obj, JSON_BASIC_LAND_COUNT));
		if(JsonHelper.hasKey(obj,JSON_SORCERY_COUNT)) setSorceryCount(JsonHelper.parseNullableInt(obj, JSON_SORCERY_COUNT));
		if(JsonHelper.hasKey(obj,JSON_ENCHANTMENT_COUNT)) setEnchantmentCount(JsonHelper.parseNullableInt(obj, JSON_ENCHANTMENT_COUNT));
		if(JsonHelper.hasKey(obj,JSON_INSTANT_COUNT)) setInstantCount(JsonHelper.parseNullableInt(obj, JSON_INSTANT_COUNT));
		if(JsonHelper.hasKey(obj,JSON_CREATURE_COUNT)) setCreatureCount(JsonHelper.parseNullableInt(obj, JSON_CREATURE_COUNT));
		if(JsonHelper.hasKey(obj,JSON_LAND_COUNT)) setLandCount(JsonHelper.parseNullableInt(obj, JSON_LAND_COUNT));
		if(JsonHelper.hasKey(obj,JSON_ARTIFACT_COUNT)) setArtifactCount(JsonHelper.parseNullableInt(obj, JSON_ARTIFACT_COUNT));
		if(JsonHelper.hasKey(obj,JSON_PLANES_WALKER_COUNT)) setPlanesWalkerCount(JsonHelper.parseNullableInt(obj, JSON_PLANES_WALKER_COUNT));
		if(JsonHelper.hasKey(obj,JSON_TRIBAL_COUNT)) setTribalCount(JsonHelper.parseNullableInt(obj, JSON_TRIBAL_COUNT));
		if(JsonHelper.hasKey(obj,JSON_CMC0)) setCmc0(JsonHelper.parseNullableInt(obj, JSON_CMC0));
		if(JsonHelper.hasKey(obj,JSON_CMC1)) setCmc1(JsonHelper.parseNullableInt(obj, JSON_CMC1));
		if(JsonHelper.hasKey(obj,JSON_CMC2)) setCmc2(JsonHelper.parseNullableInt(obj, JSON_CMC2));
		if(JsonHelper.hasKey(obj,JSON_CMC3)) setCmc3(JsonHelper.parseNullableInt(obj, JSON_CMC3));
		if(JsonHelper.hasKey(obj,JSON_CMC4)) setCmc4(JsonHelper.parseNullableInt(obj, JSON_CMC4));
		if(JsonHelper.hasKey(obj,JSON_CMC5)) setCmc5(JsonHelper.parseNullableInt(obj, JSON_CMC5));
		if(JsonHelper.hasKey(obj,JSON_CMC6)) setCmc6(JsonHelper.parseNullableInt(obj, JSON_CMC6));
		if(JsonHelper.hasKey(obj,JSON_CMC7PLUS)) setCmc7plus(JsonHelper.parseNullableInt(obj, JSON_CMC7PLUS));
		if(JsonHelper.hasKey(obj,JSON_BLACK_COST_COUNT)) setBlackCostCount(JsonHelper.parseNullableInt(obj, JSON_BLACK_COST_COUNT));
		if(JsonHelper.hasKey(obj,JSON_RED_COST_COUNT)) setRedCostCount(JsonHelper.parseNullableInt(obj, JSON_RED_COST_COUNT));
		if(JsonHelper.hasKey(obj,JSON_WHITE_COST_COUNT)) setWhiteCostCount(JsonHelper.parseNullableInt(obj, JSON_WHITE_COST_COUNT));
		if(JsonHelper.hasKey(obj,JSON_GREEN_COST_COUNT)) setGreenCostCount(JsonHelper.parseNullableInt(obj, JSON_GREEN_COST_COUNT));
		if(JsonHelper.hasKey(obj,JSON_BLUE_COST_COUNT)) setBlueCostCount(JsonHelper.parseNullableInt(obj, JSON_BLUE_COST_COUNT));
		if(JsonHelper.hasKey(obj,JSON_BLACK_IDENTITY_COUNT)) setBlackIdentityCount(JsonHelper.parseNullableInt(obj, JSON_BLACK_IDENTITY_COUNT));
		if(JsonHelper.hasKey(obj,JSON_RED_IDENTITY_COUNT)) setRedIdentityCount(JsonHelper.parseNullableInt(obj, JSON_RED_IDENTITY_COUNT));
		if(JsonHelper.hasKey(obj,JSON_WHITE_IDENTITY_COUNT)) setWhiteIdentityCount(JsonHelper.parseNullableInt(obj, JSON_WHITE_IDENTITY_COUNT));
		if(JsonHelper.hasKey(obj,JSON_GREEN_IDENTITY_COUNT)) setGreenIdentityCount(JsonHelper.parseNullableInt(obj, JSON_GREEN_IDENTITY_COUNT));
		// This is the last guarded assignment. A key in obj that is not one of the constants above
		// is ignored without any error.
		if(JsonHelper.hasKey(obj,JSON_BLUE_IDENTITY_COUNT)) setBlueIdentityCount(JsonHelper.parseNullableInt(obj, JSON_BLUE_IDENTITY_COUNT));
	}

	/**
	 * Builds a new JSONObject on each call, with one optional entry per field. Null fields are
	 * left out rather than written as JSON null. For example, if mythicCount is null, the output
	 * has no mythicCount key, and feeding that output into fromJson on an object whose mythicCount
	 * is 4 leaves it at 4. A round trip can therefore never clear a value.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		// Serialises the nested layout through its own toJson, so a JSONException thrown there
		// passes up through this method.
		if (null != this.deckLayout) obj.put(JSON_DECK_LAYOUT, this.deckLayout.toJson());
		// Counters go through JsonHelper.format before being put, so the form each number takes in
		// the output is decided by that helper.
		if (null != this.commonCount) obj.put(JSON_COMMON_COUNT, JsonHelper.format(this.commonCount));
		if (null != this.mythicCount) obj.put(JSON_MYTHIC_COUNT, JsonHelper.format(this.mythicCount));
		if (null != this.uncommonCount) obj.put(JSON_UNCOMMON_COUNT, JsonHelper.format(this.uncommonCount));
		if (null != this.rareCount) obj.put(JSON_RARE_COUNT, JsonHelper.format(this.rareCount));
		if (null != this.basicLandCount) obj.put(JSON_BASIC_LAND_COUNT, JsonHelper.format(this.basicLandCount));
		if (null != this.sorceryCount) obj.put(JSON_SORCERY_COUNT, JsonHelper.format(this.sorceryCount));
		if (null != this.enchantmentCount) obj.put(JSON_ENCHANTMENT_COUNT, JsonHelper.format(this.enchantmentCount));
		if (null != this.instantCount) obj.put(JSON_INSTANT_COUNT, JsonHelper.format(this.instantCount));
		if (null != this.creatureCount) obj.put(JSON_CREATURE_COUNT, JsonHelper.format(this.creatureCount));
		if (null != this.landCount) obj.put(JSON_LAND_COUNT, JsonHelper.format(this.landCount));
		if (null != this.artifactCount) obj.put(JSON_ARTIFACT_COUNT, JsonHelper.format(this.artifactCount));
		if (null != this.planesWalkerCount) obj.put(JSON_PLANES_WALKER_COUNT, JsonHelper.format(this.planesWalkerCount));
		if (null != this.tribalCount) obj.put(JSON_TRIBAL_COUNT, JsonHelper.format(this.tribalCount));
		if (null != this.cmc0) obj.put(JSON_CMC0, JsonHelper.format(this.cmc0));
		if (null != this.cmc1) obj.put(JSON_CMC1, JsonHelper.format(this.cmc1));
		if (null != this.cmc2) obj.put(JSON_CMC2, JsonHelper.format(this.cmc2));
		if (null != this.cmc3) obj.put(JSON_CMC3, JsonHelper.format(this.cmc3));
		if (null != this.cmc4) obj.put(JSON_CMC4, JsonHelper.format(this.cmc4));
		if (null != this.cmc5) obj.put(JSON_CMC5, JsonHelper.format(this.cmc5));
		if (null != this.cmc6) obj.put(JSON_CMC6, JsonHelper.format(this.cmc6));
		if (null != this.cmc7plus) obj.put(JSON_CMC7PLUS, JsonHelper.format(this.cmc7plus));
		if (null != this.blackCostCount) obj.put(JSON_BLACK_COST_COUNT, JsonHelper.format(this.blackCostCount));
		if (null != this.redCostCount) obj.put(JSON_RED_COST_COUNT, JsonHelper.format(this.redCostCount));
		if (null != this.whiteCostCount) obj.put(JSON_WHITE_COST_COUNT, JsonHelper.format(this.whiteCostCount));
		if (null != this.greenCostCount) obj.put(JSON_GREEN_COST_COUNT, JsonHelper.format(this.greenCostCount));
		if (null != this.blueCostCount) obj.put(JSON_BLUE_COST_COUNT, JsonHelper.format(this.blueCostCount));
		if (null != this.blackIdentityCount) obj.put(JSON_BLACK_IDENTITY_COUNT, JsonHelper.format(this.blackIdentityCount));
		if (null != this.redIdentityCount) obj.put(JSON_RED_IDENTITY_COUNT, JsonHelper.format(this.redIdentityCount));
		if (null != this.whiteIdentityCount) obj.put(JSON_WHITE_IDENTITY_COUNT, JsonHelper.format(this.whiteIdentityCount));
		if (null != this.greenIdentityCount) obj.put(JSON_GREEN_IDENTITY_COUNT, JsonHelper.format(this.greenIdentityCount));
		if (null != this.blueIdentityCount) obj.put(JSON_BLUE_IDENTITY_COUNT, JsonHelper.format(this.blueIdentityCount));
		// The result can be an empty JSONObject when every field is null.
		return obj;
	}

	/**
	 * Keeps list order, so element i of the array is the toJson output of list.get(i). An empty
	 * list gives an empty array. A null list or a null element fails when it is dereferenced, and
	 * a JSONException from any element stops the whole conversion.
	 */
	public static JSONArray toJsonArray(List<DashboardDeckLayoutModel> list) throws JSONException {
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			jsonArray.put(list.get(i).toJson());
		}
		return jsonArray;
	}

	/**
	 * The reverse of toJsonArray: every array slot must hold a JSON object, or getJSONObject
	 * throws and no list is returned. An empty array gives an empty ArrayList. The result is a new
	 * mutable list that the caller owns.
	 */
	public static List<DashboardDeckLayoutModel> fromJsonArray(JSONArray array) throws JSONException {
		List<DashboardDeckLayoutModel> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			// Builds the concrete subclass through its JSONObject constructor, because this
			// abstract class cannot be instantiated.
			list.add(new DashboardDeckLayoutModel(array.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * Delegates wholly to ModelBase. This override writes none of the deckLayout or counter fields
	 * declared in this class itself.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		super.writeToParcel(parcel, flags);
	}

	/**
	 * Delegates wholly to ModelBase, mirroring writeToParcel, so the read and write sides stay in
	 * step through the superclass alone.
	 */
	@Override
	public void readFromParcel(Parcel parcel)
	{
		super.readFromParcel(parcel);
	}

}
