/*
 * Describes one platform entry of a purchase type: a reference id, a store enum, a package name, a
 * product id and the entry's own id. It is read from and written to org.json objects through
 * JsonHelper, both standalone and as the elements of PurchaseTypeModelGenerated's nested platform
 * list. fromJson applies only the keys that are present. toJson puts every key except packageName,
 * which it skips when null. The static helpers convert whole arrays in order.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.PurchaseStoreServiceEnum;
import com.cytevo.manager.api.model.PurchaseTypePlatformModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data: Purchase Type Platform
 */
public abstract class PurchaseTypePlatformModelGenerated extends ModelBase {

    /**
     * The key is spelled exactly as fK_PurchaseType_Id; fromJson and toJson both use this
     * constant.
     */
    protected static final String JSON_F_K__PURCHASE_TYPE__ID = "fK_PurchaseType_Id";
    protected static final String JSON_STORE = "store";
    protected static final String JSON_PACKAGE_NAME = "packageName";
    protected static final String JSON_PRODUCT_ID = "productId";
    protected static final String JSON_ID = "id";

    /**
     * A primitive long, so it holds 0 when never set and is put on every toJson call.
     */
    protected long fK_PurchaseType_Id;
    protected PurchaseStoreServiceEnum store;
    protected String packageName;
    protected String productId;
    protected long id;

    public PurchaseTypePlatformModelGenerated() {
        super();
    }

    public PurchaseTypePlatformModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public PurchaseTypePlatformModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * store starts as CyteVo, so toJson writes CyteVo until another value is set.
     */
    @Override
    protected void setDefaultValues() {
        // super runs first, so the store assignment after it is the one that stands.
        super.setDefaultValues();
        this.setStore(PurchaseStoreServiceEnum.CyteVo);
    }

    public long getFK_PurchaseType_Id() {
        return this.fK_PurchaseType_Id;
    }

    public void setFK_PurchaseType_Id(long value) {
        this.fK_PurchaseType_Id = value;
    }

    public PurchaseStoreServiceEnum getStore() {
        return this.store;
    }

    public void setStore(PurchaseStoreServiceEnum value) {
        this.store = value;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String value) {
        this.productId = value;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long value) {
        this.id = value;
    }

    /**
     * Absent keys leave the current values; a fresh instance keeps 0 for both ids and CyteVo for
     * store.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Every key is read only when hasKey finds it, so a partial object updates just the fields
        // it names; for example, {"productId":"p1"} changes only productId.
        if (JsonHelper.hasKey(json, JSON_F_K__PURCHASE_TYPE__ID))
            this.setFK_PurchaseType_Id(JsonHelper.parseLong(json, JSON_F_K__PURCHASE_TYPE__ID));

        // A present store key replaces the default through parseEnum; handling of unknown names is
        // left to JsonHelper.
        if (JsonHelper.hasKey(json, JSON_STORE))
            this.setStore(JsonHelper.parseEnum(json, JSON_STORE, PurchaseStoreServiceEnum.class));

        if (JsonHelper.hasKey(json, JSON_PACKAGE_NAME))
            this.setPackageName(JsonHelper.parseString(json, JSON_PACKAGE_NAME));

        if (JsonHelper.hasKey(json, JSON_PRODUCT_ID))
            this.setProductId(JsonHelper.parseString(json, JSON_PRODUCT_ID));

        if (JsonHelper.hasKey(json, JSON_ID))
            this.setId(JsonHelper.parseLong(json, JSON_ID));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Both ids, store and productId are put on every call; packageName alone is conditional.
        jsonObject.put(JSON_F_K__PURCHASE_TYPE__ID, JsonHelper.format(this.fK_PurchaseType_Id));

        jsonObject.put(JSON_STORE, JsonHelper.format(this.store));

        // So a model with no packageName produces four keys instead of five.
        if (this.packageName != null)
            jsonObject.put(JSON_PACKAGE_NAME, JsonHelper.format(this.packageName));

        jsonObject.put(JSON_PRODUCT_ID, JsonHelper.format(this.productId));

        jsonObject.put(JSON_ID, JsonHelper.format(this.id));

        return jsonObject;
    }

    /**
     * Keeps list order with one toJson per element; an empty list gives an empty array, and a null
     * list or element throws NullPointerException.
     */
    public static JSONArray toJsonArray(List<PurchaseTypePlatformModel> list) throws JSONException {
        JSONArray array = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            PurchaseTypePlatformModel dataObject = list.get(i);
            array.put(dataObject.toJson());
        }

        return array;
    }

    /**
     * Creates one PurchaseTypePlatformModel per slot through its JSONObject constructor; a slot
     * that is not an object throws JSONException and no list is returned.
     */
    public static List<PurchaseTypePlatformModel> fromJsonArray(JSONArray array) throws JSONException {
        List<PurchaseTypePlatformModel> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(new PurchaseTypePlatformModel(array.getJSONObject(i)));
        }

        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only ModelBase's parcel data is written; the five fields declared here are not added.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Reads back what writeToParcel wrote, both deferring wholly to ModelBase.
        super.readFromParcel(in);
    }
}
