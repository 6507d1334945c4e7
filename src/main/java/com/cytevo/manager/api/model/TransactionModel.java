/*
 * Parses one transaction of the user's history from JSON and writes it back, with the nested
 * product built through ProductModel's JSON constructor and fromJsonArray mapping a whole array.
 * The class offers getters but no setters, so its fields are filled by fromJson.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.TransactionSimpleStatusServiceEnum;
import com.cytevo.manager.api.enumeration.TransactionTypeServiceEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A vault transaction of the user's history: the product it concerns, a description, its
 * simplified status, its date and its type.
 */
public class TransactionModel extends ModelBase
{
	protected static final String JSON_PRODUCT = "product";
	protected static final String JSON_DESCRIPTION = "description";
	protected static final String JSON_SIMPLE_STATUS = "simpleStatus";
	protected static final String JSON_DATE = "date";
	protected static final String JSON_TYPE = "type";

	/**
	 * Null when the key is missing or holds JSON null.
	 */
	protected ProductModel product;
	protected String description;
	protected TransactionSimpleStatusServiceEnum simpleStatus;
	protected Date date;
	protected TransactionTypeServiceEnum type;

	public TransactionModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public ProductModel getProduct() { return this.product; }

	public String getDescription() { return this.description; }

	public TransactionSimpleStatusServiceEnum getSimpleStatus() { return this.simpleStatus; }

	public Date getDate() { return this.date; }

	public TransactionTypeServiceEnum getType() { return this.type; }

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// JSON null yields a null product instead of a ProductModel, and any failure inside
		// ProductModel parsing propagates and aborts this record.
		if (JsonHelper.hasKey(json, JSON_PRODUCT)) this.product = json.isNull(JSON_PRODUCT) ? null : new ProductModel(json.getJSONObject(JSON_PRODUCT));
		if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) this.description = JsonHelper.parseString(json, JSON_DESCRIPTION);
		// Both enums go through JsonHelper.parseEnum with their own enum class, and an absent key
		// leaves the field null.
		if (JsonHelper.hasKey(json, JSON_SIMPLE_STATUS)) this.simpleStatus = JsonHelper.parseEnum(json, JSON_SIMPLE_STATUS, TransactionSimpleStatusServiceEnum.class);
		if (JsonHelper.hasKey(json, JSON_DATE)) this.date = JsonHelper.parseDate(json, JSON_DATE);
		if (JsonHelper.hasKey(json, JSON_TYPE)) this.type = JsonHelper.parseEnum(json, JSON_TYPE, TransactionTypeServiceEnum.class);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		// A null product, status or type is omitted rather than written, while description and
		// date are always put. Example: a transaction whose type is null becomes JSON with no type
		// key and reads back with type null.
		if (null != this.product) json.put(JSON_PRODUCT, this.product.toJson());
		json.put(JSON_DESCRIPTION, JsonHelper.format(this.description));
		if (null != this.simpleStatus) json.put(JSON_SIMPLE_STATUS, JsonHelper.format(this.simpleStatus));
		json.put(JSON_DATE, JsonHelper.format(this.date));
		if (null != this.type) json.put(JSON_TYPE, JsonHelper.format(this.type));
		return json;
	}

	/**
	 * Builds one TransactionModel per element in order, an empty array gives an empty list, and a
	 * non-object element throws JSONException.
	 */
	public static List<TransactionModel> fromJsonArray(JSONArray array) throws JSONException
	{
		List<TransactionModel> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
		{
			list.add(new TransactionModel(array.getJSONObject(i)));
		}
		return list;
	}
}
