/*
 * Holds one product record, including its image list and related product strings, and converts it
 * to and from JSON. Parcel handling is left to ModelBase. setDefaultValues fills type, the two
 * gold counts, marketAvailability and visibility. fromJson then overlays only the keys present in
 * the source, turning the productImages array into ProductImageModel objects through their
 * JSONObject constructor. toJson reverses this and calls each image's own toJson. Null optional
 * fields and null lists are left out, while primitives, enums and friendlyId are always written.
 * The static helpers map whole lists of ProductModel the same way, keeping element order.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.MarketAvailabilityServiceEnum;
import com.cytevo.manager.api.enumeration.ProductTypeServiceEnum;
import com.cytevo.manager.api.enumeration.VisibilityServiceEnum;
import com.cytevo.manager.api.model.ProductImageModel;
import com.cytevo.manager.api.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProductModelGenerated extends ModelBase {
    /**
     * The setter stores the caller's list itself and the getter hands back that same list, so
     * changes made through either reference show up in the model and in the next toJson.
     */
    protected List<ProductImageModel> productImages;
    /**
     * Filled from a JSON array of strings by fromJson. When null, toJson writes no relatedProducts
     * key; when empty, it writes an empty array.
     */
    protected List<String> relatedProducts;
    protected long externalId;
    protected ProductTypeServiceEnum type;
    protected String reference;
    protected String title;
    protected String description;
    protected String smallDescription;
    protected String defaultImageUrl;
    protected String productUrl;
    /**
     * This and the other Integer fields are boxed so they can be null. toJson leaves the key out
     * when they are, unlike externalId and id, which as primitives always hold a number.
     */
    protected Integer goldAwarded;
    protected Integer goldCost;
    protected MarketAvailabilityServiceEnum marketAvailability;
    protected VisibilityServiceEnum visibility;
    /**
     * Both cent amounts are whole numbers held as Integer. A value such as 1999 is written back as
     * the same int and is not scaled or rounded by this class.
     */
    protected Integer priceInCents;
    protected Integer discountedAmountInCents;
    protected String dragonName;
    protected long id;

    protected String friendlyId;
    protected String version;

    /**
     * These constants give the key names used by both fromJson and toJson, so a rename changes the
     * JSON read and written alike.
     */
    protected static final String JSON_PRODUCT_IMAGES = "productImages";
    protected static final String JSON_RELATED_PRODUCTS = "relatedProducts";
    protected static final String JSON_EXTERNAL_ID = "externalId";
    protected static final String JSON_TYPE = "type";
    protected static final String JSON_REFERENCE = "reference";
    protected static final String JSON_TITLE = "title";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_SMALL_DESCRIPTION = "smallDescription";
    protected static final String JSON_DEFAULT_IMAGE_URL = "defaultImageUrl";
    protected static final String JSON_PRODUCT_URL = "productUrl";
    protected static final String JSON_GOLD_AWARDED = "goldAwarded";
    protected static final String JSON_GOLD_COST = "goldCost";
    protected static final String JSON_MARKET_AVAILABILITY = "marketAvailability";
    protected static final String JSON_VISIBILITY = "visibility";
    protected static final String JSON_PRICE_IN_CENTS = "priceInCents";
    protected static final String JSON_DISCOUNTED_AMOUNT_IN_CENTS = "discountedAmountInCents";
    protected static final String JSON_DRAGON_NAME = "dragonName";
    protected static final String JSON_ID = "id";

    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    public ProductModelGenerated() {
        super();
    }

    public ProductModelGenerated(JSONObject source) throws JSONException {
        super(source);
    }

    public ProductModelGenerated(Parcel source) {
        super(source);
    }

    /**
     * The base defaults run first. Then type becomes Product, goldAwarded and goldCost become 0,
     * marketAvailability becomes Unknown and visibility becomes Visible. A later fromJson only
     * replaces the ones whose keys appear in the source.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        this.setType(ProductTypeServiceEnum.Product);
        this.setGoldAwarded(0);
        this.setGoldCost(0);
        this.setMarketAvailability(MarketAvailabilityServiceEnum.Unknown);
        this.setVisibility(VisibilityServiceEnum.Visible);
    }

    public List<ProductImageModel> getProductImages() {
        return this.productImages;
    }

    public void setProductImages(List<ProductImageModel> productImages) {
        this.productImages = productImages;
    }

    public List<String> getRelatedProducts() {
        return this.relatedProducts;
    }

    public void setRelatedProducts(List<String> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public long getExternalId() {
        return this.externalId;
    }

    public void setExternalId(long externalId) {
        this.externalId = externalId;
    }

    public ProductTypeServiceEnum getType() {
        return this.type;
    }

    public void setType(ProductTypeServiceEnum type) {
        this.type = type;
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSmallDescription() {
        return this.smallDescription;
    }

    public void setSmallDescription(String smallDescription) {
        this.smallDescription = smallDescription;
    }

    public String getDefaultImageUrl() {
        return this.defaultImageUrl;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public String getProductUrl() {
        return this.productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public Integer getGoldAwarded() {
        return this.goldAwarded;
    }

    public void setGoldAwarded(Integer goldAwarded) {
        this.goldAwarded = goldAwarded;
    }

    public Integer getGoldCost() {
        return this.goldCost;
    }

    public void setGoldCost(Integer goldCost) {
        this.goldCost = goldCost;
    }

    public MarketAvailabilityServiceEnum getMarketAvailability() {
        return this.marketAvailability;
    }

    public void setMarketAvailability(MarketAvailabilityServiceEnum marketAvailability) {
        this.marketAvailability = marketAvailability;
    }

    public VisibilityServiceEnum getVisibility() {
        return this.visibility;
    }

    public void setVisibility(VisibilityServiceEnum visibility) {
        this.visibility = visibility;
    }

    public Integer getPriceInCents() {
        return this.priceInCents;
    }

    public void setPriceInCents(Integer priceInCents) {
        this.priceInCents = priceInCents;
    }

    public Integer getDiscountedAmountInCents() {
        return this.discountedAmountInCents;
    }

    public void setDiscountedAmountInCents(Integer discountedAmountInCents) {
        this.discountedAmountInCents = discountedAmountInCents;
    }

    public String getDragonName() {
        return this.dragonName;
    }

    public void setDragonName(String dragonName) {
        this.dragonName = dragonName;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getFriendlyId() {
        return this.friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Only keys present in source are applied, so absent keys keep the values already set. For
     * example, with defaults set, {"title":"A"} changes title alone: type stays Product, goldCost
     * stays 0 and productImages stays as it was.
     */
    @Override
    public void fromJson(JSONObject source) throws JSONException {
        // A present productImages key replaces the whole list with a new ArrayList; it is never
        // merged with the old one. getJSONArray and getJSONObject throw JSONException if the value
        // or any element has the wrong JSON type.
        if (JsonHelper.hasKey(source, JSON_PRODUCT_IMAGES)) {
            JSONArray jsonArray = source.getJSONArray(JSON_PRODUCT_IMAGES);
            ArrayList<ProductImageModel> array = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                array.add(new ProductImageModel(jsonArray.getJSONObject(i)));
            }

            this.setProductImages(array);
        }
        // Each related product is read with getString in array order into a fresh list that
        // replaces the current one. An empty JSON array gives an empty list, not null.
        if (JsonHelper.hasKey(source, JSON_RELATED_PRODUCTS) && JsonHelper.hasKey(source, JSON_RELATED_PRODUCTS)) {
            JSONArray jsonArray = source.getJSONArray(JSON_RELATED_PRODUCTS);
            ArrayList<String> array = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                array.add(jsonArray.getString(i));
            }

            this.setRelatedProducts(array);
        }
        if (JsonHelper.hasKey(source, JSON_EXTERNAL_ID))
            this.setExternalId(JsonHelper.parseLong(source, JSON_EXTERNAL_ID));
        if (JsonHelper.hasKey(source, JSON_TYPE))
            this.setType(JsonHelper.parseEnum(source, JSON_TYPE, ProductTypeServiceEnum.class));
        if (JsonHelper.hasKey(source, JSON_REFERENCE))
            this.setReference(JsonHelper.parseString(source, JSON_REFERENCE));
        if (JsonHelper.hasKey(source, JSON_TITLE))
            this.setTitle(JsonHelper.parseString(source, JSON_TITLE));
        if (JsonHelper.hasKey(source, JSON_DESCRIPTION))
            this.setDescription(JsonHelper.parseString(source, JSON_DESCRIPTION));
        if (JsonHelper.hasKey(source, JSON_SMALL_DESCRIPTION))
            this.setSmallDescription(JsonHelper.parseString(source, JSON_SMALL_DESCRIPTION));
        if (JsonHelper.hasKey(source, JSON_DEFAULT_IMAGE_URL))
            this.setDefaultImageUrl(JsonHelper.parseString(source, JSON_DEFAULT_IMAGE_URL));
        if (JsonHelper.hasKey(source, JSON_PRODUCT_URL))
            this.setProductUrl(JsonHelper.parseString(source, JSON_PRODUCT_URL));
        // The Integer fields go through the nullable int parser, while externalId and id use
        // parseLong into primitives.
        if (JsonHelper.hasKey(source, JSON_GOLD_AWARDED))
            this.setGoldAwarded(JsonHelper.parseNullableInt(source, JSON_GOLD_AWARDED));
        if (JsonHelper.hasKey(source, JSON_GOLD_COST))
            this.setGoldCost(JsonHelper.parseNullableInt(source, JSON_GOLD_COST));
        if (JsonHelper.hasKey(source, JSON_MARKET_AVAILABILITY))
            this.setMarketAvailability(JsonHelper.parseEnum(source, JSON_MARKET_AVAILABILITY, MarketAvailabilityServiceEnum.class));
        if (JsonHelper.hasKey(source, JSON_VISIBILITY))
            this.setVisibility(JsonHelper.parseEnum(source, JSON_VISIBILITY, VisibilityServiceEnum.class));
        if (JsonHelper.hasKey(source, JSON_PRICE_IN_CENTS))
            this.setPriceInCents(JsonHelper.parseNullableInt(source, JSON_PRICE_IN_CENTS));
        if (JsonHelper.hasKey(source, JSON_DISCOUNTED_AMOUNT_IN_CENTS))
            this.setDiscountedAmountInCents(JsonHelper.parseNullableInt(source, JSON_DISCOUNTED_AMOUNT_IN_CENTS));
        if (JsonHelper.hasKey(source, JSON_DRAGON_NAME))
            this.setDragonName(JsonHelper.parseString(source, JSON_DRAGON_NAME));
        if (JsonHelper.hasKey(source, JSON_ID))
            this.setId(JsonHelper.parseLong(source, JSON_ID));
        if (JsonHelper.hasKey(source, JSON_FRIENDLY_ID))
            this.setFriendlyId(JsonHelper.parseString(source, JSON_FRIENDLY_ID));
        if (JsonHelper.hasKey(source, JSON_VERSION))
            this.setVersion(JsonHelper.parseString(source, JSON_VERSION));
    }


    /**
     * Output keys follow the presence rules below. The two lists, reference, title, description,
     * smallDescription, defaultImageUrl, productUrl, the gold and cent amounts, dragonName and
     * version appear only when non-null. externalId, type, marketAvailability, visibility, id and
     * friendlyId are always put.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject dest = new JSONObject();
        // Each image is turned into a JSONObject by its own toJson, in list order. A null element
        // would throw NullPointerException when toJson is called on it.
        if (this.getProductImages() != null) {
            JSONArray array = new JSONArray();

            for (int i = 0; i < this.getProductImages().size(); i++) {
                array.put(this.getProductImages().get(i).toJson());
            }

            dest.put(JSON_PRODUCT_IMAGES, array);
        }
        // Strings are copied into the array unchanged and in order, so fromJson rebuilds the same
        // list.
        if (this.getRelatedProducts() != null && this.getRelatedProducts() != null) {
            JSONArray array = new JSONArray();

            for (int i = 0; i < this.getRelatedProducts().size(); i++) {
                array.put(this.getRelatedProducts().get(i));
            }

            dest.put(JSON_RELATED_PRODUCTS, array);
        }
        dest.put(JSON_EXTERNAL_ID, JsonHelper.format(this.getExternalId()));
        // type, marketAvailability and visibility are put without a null check, so their keys are
        // always present, whatever JsonHelper.format makes of a null enum.
        dest.put(JSON_TYPE, JsonHelper.format(this.getType()));
        if (this.getReference() != null)
            dest.put(JSON_REFERENCE, JsonHelper.format(this.getReference()));
        if (this.getTitle() != null)
            dest.put(JSON_TITLE, JsonHelper.format(this.getTitle()));
        if (this.getDescription() != null)
            dest.put(JSON_DESCRIPTION, JsonHelper.format(this.getDescription()));
        if (this.getSmallDescription() != null)
            dest.put(JSON_SMALL_DESCRIPTION, JsonHelper.format(this.getSmallDescription()));
        if (this.getDefaultImageUrl() != null)
            dest.put(JSON_DEFAULT_IMAGE_URL, JsonHelper.format(this.getDefaultImageUrl()));
        if (this.getProductUrl() != null)
            dest.put(JSON_PRODUCT_URL, JsonHelper.format(this.getProductUrl()));
        // intValue unboxes only after the null check, so a null count never reaches it.
        if (this.getGoldAwarded() != null)
            dest.put(JSON_GOLD_AWARDED, JsonHelper.format(this.getGoldAwarded().intValue()));
        if (this.getGoldCost() != null)
            dest.put(JSON_GOLD_COST, JsonHelper.format(this.getGoldCost().intValue()));
        dest.put(JSON_MARKET_AVAILABILITY, JsonHelper.format(this.getMarketAvailability()));
        dest.put(JSON_VISIBILITY, JsonHelper.format(this.getVisibility()));
        if (this.getPriceInCents() != null)
            dest.put(JSON_PRICE_IN_CENTS, JsonHelper.format(this.getPriceInCents().intValue()));
        if (this.getDiscountedAmountInCents() != null)
            dest.put(JSON_DISCOUNTED_AMOUNT_IN_CENTS, JsonHelper.format(this.getDiscountedAmountInCents().intValue()));
        if (this.getDragonName() != null)
            dest.put(JSON_DRAGON_NAME, JsonHelper.format(this.getDragonName()));
        dest.put(JSON_ID, JsonHelper.format(this.getId()));
        // friendlyId is written even when null, unlike version just below it.
        dest.put(JSON_FRIENDLY_ID, JsonHelper.format(this.getFriendlyId()));
        if (this.getVersion() != null)
            dest.put(JSON_VERSION, JsonHelper.format(this.getVersion()));
        return dest;
    }

    /**
     * Calls toJson on each product in order. An empty list gives an empty array, and a null list
     * or element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<ProductModel> source) throws JSONException {
        JSONArray dest = new JSONArray();

        for (int i = 0; i < source.size(); i++)
            dest.put(source.get(i).toJson());

        return dest;
    }

    /**
     * Builds one ProductModel per slot through its JSONObject constructor. A slot that is not a
     * JSON object makes getJSONObject throw JSONException and ends the whole call.
     */
    public static List<ProductModel> fromJsonArray(JSONArray source) throws JSONException {
        List<ProductModel> dest = new ArrayList<>();

        for (int i = 0; i < source.length(); i++)
            dest.add(new ProductModel(source.getJSONObject(i)));

        return dest;
    }

    /**
     * Only ModelBase reads and writes the parcel here; the product fields declared in this class,
     * lists included, are not added by these overrides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }
}
