/*
 * Represents a group in a tree: each group may hold child groups and products, an optional parent
 * group id, naming and link text, a market availability value, ids, order and version, and
 * converts to and from org.json. fromJson reads the subGroups and products arrays first, building
 * each element through the GroupModel or ProductModel JSON constructor, then the scalar keys.
 * toJson writes the tree back through GroupModel.toJsonArray and each product's toJson. Only keys
 * present are applied on input, and null-checked fields are left out on output. Market
 * availability defaults to Unknown, and parceling is left to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.MarketAvailabilityServiceEnum;
import com.cytevo.manager.api.model.GroupModel;
import com.cytevo.manager.api.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GroupModelGenerated extends ModelBase {

    protected static final String JSON_SUB_GROUPS = "subGroups";
    protected static final String JSON_PRODUCTS = "products";
    protected static final String JSON_EXTERNAL_ID = "externalId";
    protected static final String JSON_F_K__GROUP__ID = "fK_Group_Id";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_GROUP_URL = "groupUrl";
    protected static final String JSON_MARKET_AVAILABILITY = "marketAvailability";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";

    /**
     * Child groups of the same type, so one object can describe a whole tree; null means the key
     * was never given, while an empty list means it came as [].
     */
    protected List<GroupModel> subGroups;
    protected List<ProductModel> products;
    protected long externalId;
    /**
     * Boxed so a missing parent id stays null and is left out of toJson rather than written as 0.
     */
    protected Long fK_Group_Id;
    protected String name;
    protected String description;
    protected String groupUrl;
    protected MarketAvailabilityServiceEnum marketAvailability;
    protected long id;
    protected String friendlyId;
    /**
     * Boxed so absence differs from 0; read with parseNullableLong and omitted from toJson while
     * null.
     */
    protected Long order;
    protected String version;

    public GroupModelGenerated() {
    }

    public GroupModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public GroupModelGenerated(Parcel in) {
        super(in);
    }

    protected void setDefaultValues() {
        super.setDefaultValues();

        // Runs after ModelBase's defaults; a marketAvailability key in the input later overrides
        // it.
        setMarketAvailability(MarketAvailabilityServiceEnum.Unknown);
    }

    public List<GroupModel> getSubGroups() { return this.subGroups; }

    public void setSubGroups(List<GroupModel> subGroups) { this.subGroups = subGroups; }

    public List<ProductModel> getProducts() { return this.products; }

    public void setProducts(List<ProductModel> products) { this.products = products; }

    public long getExternalId() { return this.externalId; }

    public void setExternalId(long externalId) { this.externalId = externalId; }

    public Long getFK_Group_Id() { return this.fK_Group_Id; }

    public void setFK_Group_Id(Long fK_Group_Id) { this.fK_Group_Id = fK_Group_Id; }

    public String getName() { return this.name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return this.description; }

    public void setDescription(String description) { this.description = description; }

    public String getGroupUrl() { return this.groupUrl; }

    public void setGroupUrl(String groupUrl) { this.groupUrl = groupUrl; }

    public MarketAvailabilityServiceEnum getMarketAvailability() { return this.marketAvailability; }

    public void setMarketAvailability(MarketAvailabilityServiceEnum marketAvailability) { this.marketAvailability = marketAvailability; }

    public long getId() { return this.id; }

    public void setId(long id) { this.id = id; }

    public String getFriendlyId() { return this.friendlyId; }

    public void setFriendlyId(String friendlyId) { this.friendlyId = friendlyId; }

    public Long getOrder() { return this.order; }

    public void setOrder(Long order) { this.order = order; }

    public String getVersion() { return this.version; }

    public void setVersion(String version) { this.version = version; }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // If the value under subGroups is not an array, getJSONArray throws JSONException; since
        // the arrays are read first, no scalar field has been set when that happens.
        if (JsonHelper.hasKey(json, JSON_SUB_GROUPS)) {
            JSONArray list = json.getJSONArray(JSON_SUB_GROUPS);
            // Filled in a local list and set only after every element parses, so a failure midway
            // leaves the previous subGroups in place.
            java.util.List<com.cytevo.manager.api.model.GroupModel> localSubGroups= new java.util.ArrayList<com.cytevo.manager.api.model.GroupModel>();
            for (int i = 0; i < list.length(); i++) {
                // Uses the same GroupModel JSON constructor as fromJsonArray; a non-object element
                // throws JSONException.
                localSubGroups.add(new com.cytevo.manager.api.model.GroupModel(list.getJSONObject(i)));
            }
            setSubGroups(localSubGroups);
        }
        // Same pattern for products: input {"products":[]} replaces any existing product list with
        // an empty one, and a missing key leaves it unchanged.
        if (JsonHelper.hasKey(json, JSON_PRODUCTS)) {
            JSONArray list = json.getJSONArray(JSON_PRODUCTS);
            java.util.List<com.cytevo.manager.api.model.ProductModel> localProducts= new java.util.ArrayList<com.cytevo.manager.api.model.ProductModel>();
            for (int i = 0; i < list.length(); i++) {
                localProducts.add(new com.cytevo.manager.api.model.ProductModel(list.getJSONObject(i)));
            }
            setProducts(localProducts);
        }
        if (JsonHelper.hasKey(json, JSON_EXTERNAL_ID)) setExternalId(JsonHelper.parseLong(json, JSON_EXTERNAL_ID));
        if (JsonHelper.hasKey(json, JSON_F_K__GROUP__ID)) setFK_Group_Id(JsonHelper.parseNullableLong(json, JSON_F_K__GROUP__ID));
        if (JsonHelper.hasKey(json, JSON_NAME)) setName(JsonHelper.parseString(json, JSON_NAME));
        if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
        if (JsonHelper.hasKey(json, JSON_GROUP_URL)) setGroupUrl(JsonHelper.parseString(json, JSON_GROUP_URL));
        if (JsonHelper.hasKey(json, JSON_MARKET_AVAILABILITY)) setMarketAvailability(JsonHelper.parseEnum(json, JSON_MARKET_AVAILABILITY, MarketAvailabilityServiceEnum.class));
        if (JsonHelper.hasKey(json, JSON_ID)) setId(JsonHelper.parseLong(json, JSON_ID));
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        if (JsonHelper.hasKey(json, JSON_ORDER)) setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
        if (JsonHelper.hasKey(json, JSON_VERSION)) setVersion(JsonHelper.parseString(json, JSON_VERSION));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // GroupModel.toJsonArray calls toJson on each child, which comes back here for that
        // child's own subGroups, so output depth follows the tree; a group reachable from its own
        // subGroups would recurse until StackOverflowError.
        if (this.subGroups != null) json.put(JSON_SUB_GROUPS, GroupModel.toJsonArray(this.subGroups));
        // Serialised inline, one toJson per product in list order; a null element throws
        // NullPointerException.
        if (this.products != null) {
            JSONArray productArray = new JSONArray();
            for (int i = 0; i < this.products.size(); i++) {
                productArray.put(this.products.get(i).toJson());
            }
            json.put(JSON_PRODUCTS, productArray);
        }
        json.put(JSON_EXTERNAL_ID, JsonHelper.format(this.externalId));
        // longValue runs only after the null check, as with order below.
        if (this.fK_Group_Id != null) json.put(JSON_F_K__GROUP__ID, JsonHelper.format(this.fK_Group_Id.longValue()));
        if (this.name != null) json.put(JSON_NAME, JsonHelper.format(this.name));
        if (this.description != null) json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
        if (this.groupUrl != null) json.put(JSON_GROUP_URL, JsonHelper.format(this.groupUrl));
        // Always written, with no null check; a defaulted group writes Unknown.
        json.put(JSON_MARKET_AVAILABILITY, JsonHelper.format(this.marketAvailability));
        json.put(JSON_ID, JsonHelper.format(this.id));
        // Unlike name, description and the other strings, friendlyId is written with no null
        // check.
        json.put(JSON_FRIENDLY_ID, JsonHelper.format(this.friendlyId));
        if (this.order != null) json.put(JSON_ORDER, JsonHelper.format(this.order.longValue()));
        if (this.version != null) json.put(JSON_VERSION, JsonHelper.format(this.version));

        return json;
    }

    /**
     * Keeps list order; an empty list gives an empty array and a null list throws
     * NullPointerException at size().
     */
    public static JSONArray toJsonArray(List<GroupModel> list) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            json.put(list.get(i).toJson());
        }

        return json;
    }

    public static List<GroupModel> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<GroupModel> list = new ArrayList<GroupModel>();

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException for a non-object element, and the partly built
            // list is dropped.
            list.add(new GroupModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }
}
