/*
 * Maps a record holding two product ids, its own id, a friendlyId, a nullable order and a version
 * to and from org.json objects, with plain getters and setters between the two directions.
 * fromJson copies only the keys that are present, so a partial object updates just those fields.
 * toJson always writes the three ids and friendlyId, but writes order and version only when they
 * are non-null. The static array helpers run toJson, or the RelatedProductModel JSONObject
 * constructor, on each element in index order. Defaults and Parcel handling are passed straight to
 * ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.RelatedProductModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RelatedProductModelGenerated extends ModelBase {

    protected long fK_ProductSource_Id;
    protected long fK_ProductRelated_Id;
    protected long id;
    protected String friendlyId;
    /**
     * Boxed, so an absent order can be told apart from zero; toJson drops the key while this is
     * null.
     */
    protected Long order;
    protected String version;

    /**
     * These key names are used both when reading and when writing, so changing one changes the
     * JSON format in both directions.
     */
    protected static final String JSON_F_K__PRODUCT_SOURCE__ID = "fK_ProductSource_Id";
    protected static final String JSON_F_K__PRODUCT_RELATED__ID = "fK_ProductRelated_Id";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";

    public RelatedProductModelGenerated() {
        super();
    }

    /**
     * Hands the object to ModelBase; this constructor does no parsing itself.
     */
    public RelatedProductModelGenerated(JSONObject json) throws JSONException
    {
        super(json);
    }

    public RelatedProductModelGenerated(Parcel in)
    {
        super(in);
    }

    protected void setDefaultValues()
    {
        super.setDefaultValues();
    }

    public long getFK_ProductSource_Id(){
        return fK_ProductSource_Id;
    }

    public void setFK_ProductSource_Id(long value){
        this.fK_ProductSource_Id = value;
    }

    public long getFK_ProductRelated_Id(){
        return fK_ProductRelated_Id;
    }

    public void setFK_ProductRelated_Id(long value){
        this.fK_ProductRelated_Id = value;
    }

    public long getId(){
        return id;
    }

    public void setId(long value){
        this.id = value;
    }

    public String getFriendlyId(){
        return friendlyId;
    }

    public void setFriendlyId(String value){
        this.friendlyId = value;
    }

    public Long getOrder(){
        return order;
    }

    public void setOrder(Long value){
        this.order = value;
    }

    public String getVersion(){
        return version;
    }

    public void setVersion(String value){
        this.version = value;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {

        // Each setter runs only when its key exists, so a missing key leaves the field as it was,
        // for example 0 for a primitive id that was never set.
        if(JsonHelper.hasKey(jsonObject, JSON_F_K__PRODUCT_SOURCE__ID))
            setFK_ProductSource_Id(JsonHelper.parseLong(jsonObject,JSON_F_K__PRODUCT_SOURCE__ID));

        if(JsonHelper.hasKey(jsonObject, JSON_F_K__PRODUCT_RELATED__ID))
            setFK_ProductRelated_Id(JsonHelper.parseLong(jsonObject,JSON_F_K__PRODUCT_RELATED__ID));

        if(JsonHelper.hasKey(jsonObject, JSON_ID))
            setId(JsonHelper.parseLong(jsonObject,JSON_ID));

        if(JsonHelper.hasKey(jsonObject, JSON_FRIENDLY_ID))
            setFriendlyId(JsonHelper.parseString(jsonObject,JSON_FRIENDLY_ID));

        // order is read with parseNullableLong to match its boxed Long type, unlike the primitive
        // ids above.
        if(JsonHelper.hasKey(jsonObject, JSON_ORDER))
            setOrder(JsonHelper.parseNullableLong(jsonObject,JSON_ORDER));

        if(JsonHelper.hasKey(jsonObject, JSON_VERSION))
            setVersion(JsonHelper.parseString(jsonObject,JSON_VERSION));

    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // The ids and friendlyId are written unconditionally, so an id that was never set goes out
        // as 0 rather than being left out.
        jsonObject.put(JSON_F_K__PRODUCT_SOURCE__ID, JsonHelper.format(fK_ProductSource_Id));
        jsonObject.put(JSON_F_K__PRODUCT_RELATED__ID, JsonHelper.format(fK_ProductRelated_Id));
        jsonObject.put(JSON_ID, JsonHelper.format(id));
        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));

        // order is unboxed only after the null check, so calling longValue() here cannot throw; a
        // null order leaves the key out of the output.
        if(order != null)
            jsonObject.put(JSON_ORDER,  JsonHelper.format(order.longValue()));

        if(version != null)
            jsonObject.put(JSON_VERSION,  JsonHelper.format(version));

        return jsonObject;
    }

    /**
     * Keeps list order; an empty list gives an empty array, and a null list or a null element
     * throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<RelatedProductModel> list) throws JSONException
    {
        JSONArray jsonArray = new JSONArray();
        for (int i =0; i < list.size(); ++i)
        {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }

    /**
     * Each element must be a JSON object, otherwise getJSONObject throws JSONException and no list
     * is returned.
     */
    public static List<RelatedProductModel> fromJsonArray(JSONArray jsonArray) throws JSONException
    {
        List<RelatedProductModel> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new RelatedProductModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Writes only ModelBase's parcel data and adds none of the fields declared here;
     * readFromParcel reads the same way, so the two stay in step.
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
