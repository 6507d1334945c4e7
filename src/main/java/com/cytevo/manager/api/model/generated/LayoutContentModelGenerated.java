/*
 * Describes a piece of layout content that points to a cell type and, optionally, a section, and
 * holds a title, a value, their keys, a link and an optional order. It converts to and from
 * org.json objects. fromJson copies only the keys that JsonHelper.hasKey reports, reading the
 * boxed fields with the nullable parsers. toJson always writes the cell type id and id, and writes
 * each boxed or String field only when it is non-null. The array helpers apply this to each
 * element, and the Parcel methods only delegate to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.LayoutContentModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayoutContentModelGenerated extends ModelBase {
    protected long fK_LayoutCellType_Id;
    /**
     * Boxed, unlike fK_LayoutCellType_Id, so content can exist without a section; null omits the
     * key from toJson.
     */
    protected Long fK_Section_Id;
    protected String title;
    protected String value;
    protected String titleKey;
    protected String valueKey;
    protected String link;
    /**
     * Integer, not Long like the order in other models here. It is read with parseNullableInt and
     * written with intValue, so values must fit in 32 bits.
     */
    protected Integer order;
    protected long id;


    public LayoutContentModelGenerated() {
    }

    public LayoutContentModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public LayoutContentModelGenerated(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
    }

    public long getFK_LayoutCellType_Id() {
        return fK_LayoutCellType_Id;
    }

    public void setFK_LayoutCellType_Id(long fK_LayoutCellType_Id) {
        this.fK_LayoutCellType_Id = fK_LayoutCellType_Id;
    }

    public Long getFK_Section_Id() {
        return fK_Section_Id;
    }

    public void setFK_Section_Id(Long fK_Section_Id) {
        this.fK_Section_Id = fK_Section_Id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    protected static final String JSON_F_K__LAYOUT_CELL_TYPE__ID = "fK_LayoutCellType_Id";
    protected static final String JSON_F_K__SECTION__ID = "fK_Section_Id";
    protected static final String JSON_TITLE = "title";
    protected static final String JSON_VALUE = "value";
    protected static final String JSON_TITLE_KEY = "titleKey";
    protected static final String JSON_VALUE_KEY = "valueKey";
    protected static final String JSON_LINK = "link";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_ID = "id";

    @Override
    public void fromJson(JSONObject json) throws JSONException {

        if (JsonHelper.hasKey(json, JSON_F_K__LAYOUT_CELL_TYPE__ID)) {
            setFK_LayoutCellType_Id(JsonHelper.parseLong(json, JSON_F_K__LAYOUT_CELL_TYPE__ID));
        }

        if (JsonHelper.hasKey(json, JSON_F_K__SECTION__ID)) {
            // Uses parseNullableLong to match the boxed field; the required cell type id above
            // uses parseLong.
            setFK_Section_Id(JsonHelper.parseNullableLong(json, JSON_F_K__SECTION__ID));
        }

        if (JsonHelper.hasKey(json, JSON_TITLE)) {
            setTitle(JsonHelper.parseString(json, JSON_TITLE));
        }

        if (JsonHelper.hasKey(json, JSON_VALUE)) {
            setValue(JsonHelper.parseString(json, JSON_VALUE));
        }

        if (JsonHelper.hasKey(json, JSON_TITLE_KEY)) {
            setTitleKey(JsonHelper.parseString(json, JSON_TITLE_KEY));
        }

        if (JsonHelper.hasKey(json, JSON_VALUE_KEY)) {
            setValueKey(JsonHelper.parseString(json, JSON_VALUE_KEY));
        }

        if (JsonHelper.hasKey(json, JSON_LINK)) {
            setLink(JsonHelper.parseString(json, JSON_LINK));
        }

        if (JsonHelper.hasKey(json, JSON_ORDER)) {
            // The order is read as an int here, so a change to the field's type must also change
            // this parser and the intValue call in toJson.
            setOrder(JsonHelper.parseNullableInt(json, JSON_ORDER));
        }

        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID));
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Written without a check. For example, content never given a cell type serializes
        // fK_LayoutCellType_Id as 0.
        json.put(JSON_F_K__LAYOUT_CELL_TYPE__ID, JsonHelper.format(fK_LayoutCellType_Id));

        // Unboxed only after the null check; calling longValue on a null Long would throw
        // NullPointerException.
        if (fK_Section_Id != null) {
            json.put(JSON_F_K__SECTION__ID, JsonHelper.format(fK_Section_Id.longValue()));
        }

        // Each string field is left out when null. For example, an object holding only title "A"
        // writes title, fK_LayoutCellType_Id and id, and no value, titleKey, valueKey or link
        // keys.
        if (title != null) {
            json.put(JSON_TITLE, JsonHelper.format(title));
        }

        if (value != null) {
            json.put(JSON_VALUE, JsonHelper.format(value));
        }

        if (titleKey != null) {
            json.put(JSON_TITLE_KEY, JsonHelper.format(titleKey));
        }

        if (valueKey != null) {
            json.put(JSON_VALUE_KEY, JsonHelper.format(valueKey));
        }

        if (link != null) {
            json.put(JSON_LINK, JsonHelper.format(link));
        }

        if (order != null) {
            // Same guard as for the section id: intValue runs only on a non-null Integer.
            json.put(JSON_ORDER, JsonHelper.format(order.intValue()));
        }

        json.put(JSON_ID, JsonHelper.format(id));

        return json;
    }

    public static JSONArray toJsonArray(List<LayoutContentModel> objects) throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < objects.size(); i++) {
            json.put(objects.get(i).toJson());
        }
        return json;
    }

    public static List<LayoutContentModel> fromJsonArray(JSONArray json) throws JSONException {
        List<LayoutContentModel> objects = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Builds LayoutContentModel instances in array order. An empty array gives an empty
            // list, and a non-object element throws JSONException.
            objects.add(new LayoutContentModel(json.getJSONObject(i)));
        }
        return objects;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
    }

}
