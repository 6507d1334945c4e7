/*
 * Holds one product image record and converts it to and from JSON. Parcel handling is left
 * entirely to ModelBase. Defaults set marketAvailability to Unknown, fromJson then overwrites only
 * the keys present in the source, and toJson writes the current state back while leaving out some
 * null optional fields. The static array helpers apply toJson, or the JSONObject constructor of
 * ProductImageModel, element by element, so a list keeps its order both ways.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.enumeration.MarketAvailabilityServiceEnum;
import com.cytevo.manager.api.model.ProductImageModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProductImageModelGenerated extends ModelBase
{
	/**
	 * This, externalId and id are primitive longs, so they read 0 until set, and toJson always
	 * writes them; an unset value goes out as 0 rather than being left out.
	 */
	protected long fK_Product_Id;
	protected long externalId;
	protected MarketAvailabilityServiceEnum marketAvailability;
	protected String imageUrl;
	protected long id;

	protected String friendlyId;
	/**
	 * Boxed, so an unset order stays null and is then left out of toJson instead of being written
	 * as 0.
	 */
	protected Long order;
	protected String version;

	/**
	 * The same key names drive both fromJson and toJson, so renaming one changes the JSON read and
	 * written in both directions.
	 */
	protected static final String JSON_F_K__PRODUCT__ID = "fK_Product_Id";
	protected static final String JSON_EXTERNAL_ID = "externalId";
	protected static final String JSON_MARKET_AVAILABILITY = "marketAvailability";
	protected static final String JSON_IMAGE_URL = "imageUrl";
	protected static final String JSON_ID = "id";

	protected static final String JSON_FRIENDLY_ID = "friendlyId";
	protected static final String JSON_ORDER = "order";
	protected static final String JSON_VERSION = "version";

	public ProductImageModelGenerated()
	{
		super();
	}

	public ProductImageModelGenerated(JSONObject source) throws JSONException
	{
		super(source);
	}

	public ProductImageModelGenerated(Parcel source)
	{
		super(source);
	}

	/**
	 * Runs the base defaults first, then puts Unknown in marketAvailability, which stays there
	 * until a setter or fromJson replaces it.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
	
		this.setMarketAvailability(MarketAvailabilityServiceEnum.Unknown);
	}

	public long getFK_Product_Id()
	{
		return this.fK_Product_Id;
	}

	public void setFK_Product_Id(long fK_Product_Id)
	{
		this.fK_Product_Id = fK_Product_Id;
	}

	public long getExternalId()
	{
		return this.externalId;
	}

	public void setExternalId(long externalId)
	{
		this.externalId = externalId;
	}

	public MarketAvailabilityServiceEnum getMarketAvailability()
	{
		return this.marketAvailability;
	}

	public void setMarketAvailability(MarketAvailabilityServiceEnum marketAvailability)
	{
		this.marketAvailability = marketAvailability;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long id)
	{
		this.id = id;
	}


	public String getFriendlyId()
	{
		return this.friendlyId;
	}

	public void setFriendlyId(String friendlyId)
	{
		this.friendlyId = friendlyId;
	}

	public Long getOrder()
	{
		return this.order;
	}

	public void setOrder(Long order)
	{
		this.order = order;
	}

	public String getVersion()
	{
		return this.version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}


	/**
	 * Each key is tested on its own, and absent keys leave the current values alone. For example,
	 * a source holding only imageUrl changes imageUrl and keeps id, order and the rest. The
	 * friendlyId, order and version checks are separate statements, whatever the id check found.
	 */
	@Override
	public void fromJson(JSONObject source) throws JSONException
	{
		if (JsonHelper.hasKey(source, JSON_F_K__PRODUCT__ID))
			this.setFK_Product_Id(JsonHelper.parseLong(source, JSON_F_K__PRODUCT__ID));
		if (JsonHelper.hasKey(source, JSON_EXTERNAL_ID))
			this.setExternalId(JsonHelper.parseLong(source, JSON_EXTERNAL_ID));
		if (JsonHelper.hasKey(source, JSON_MARKET_AVAILABILITY))
			this.setMarketAvailability(JsonHelper.parseEnum(source, JSON_MARKET_AVAILABILITY, MarketAvailabilityServiceEnum.class));
		if (JsonHelper.hasKey(source, JSON_IMAGE_URL))
			this.setImageUrl(JsonHelper.parseString(source, JSON_IMAGE_URL));
		if (JsonHelper.hasKey(source, JSON_ID))
			this.setId(JsonHelper.parseLong(source, JSON_ID));
			if (JsonHelper.hasKey(source, JSON_FRIENDLY_ID))
			this.setFriendlyId(JsonHelper.parseString(source, JSON_FRIENDLY_ID));
			if (JsonHelper.hasKey(source, JSON_ORDER))
			this.setOrder(JsonHelper.parseNullableLong(source, JSON_ORDER));
			if (JsonHelper.hasKey(source, JSON_VERSION))
			this.setVersion(JsonHelper.parseString(source, JSON_VERSION));
		}


	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject dest = new JSONObject();
		dest.put(JSON_F_K__PRODUCT__ID, JsonHelper.format(this.getFK_Product_Id()));
		dest.put(JSON_EXTERNAL_ID, JsonHelper.format(this.getExternalId()));
		dest.put(JSON_MARKET_AVAILABILITY, JsonHelper.format(this.getMarketAvailability()));
		// imageUrl, order and version are put only when non-null, so a null value produces no key
		// at all.
		if (this.getImageUrl() != null)
			dest.put(JSON_IMAGE_URL, JsonHelper.format(this.getImageUrl()));
		dest.put(JSON_ID, JsonHelper.format(this.getId()));
		// friendlyId has no null check, so its key is always present in the output, whatever
		// JsonHelper.format returns for a null value.
		dest.put(JSON_FRIENDLY_ID, JsonHelper.format(this.getFriendlyId()));
		// longValue is reached only inside this null check; unboxing a null order would throw
		// NullPointerException.
		if (this.getOrder() != null)
			dest.put(JSON_ORDER, JsonHelper.format(this.getOrder().longValue()));
		if (this.getVersion() != null)
			dest.put(JSON_VERSION, JsonHelper.format(this.getVersion()));
		return dest;
	}

	/**
	 * Calls toJson on each element in list order. An empty list gives an empty array, and a null
	 * list or null element throws NullPointerException.
	 */
	public static JSONArray toJsonArray(List<ProductImageModel> source) throws JSONException
	{
		JSONArray dest = new JSONArray();

		for (int i = 0; i < source.size(); i++)
			dest.put(source.get(i).toJson());

		return dest;
	}

	/**
	 * Makes one ProductImageModel per slot, in order. getJSONObject throws JSONException when a
	 * slot is not a JSON object, so one bad element stops the whole conversion.
	 */
	public static List<ProductImageModel> fromJsonArray(JSONArray source) throws JSONException
	{
		List<ProductImageModel> dest = new ArrayList<>();

		for (int i = 0; i < source.length(); i++)
			dest.add(new ProductImageModel(source.getJSONObject(i)));

		return dest;
	}

	/**
	 * Only ModelBase writes to the parcel here, and readFromParcel likewise only reads the base
	 * data; none of the fields declared in this class pass through these two methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
	}

	@Override
	public void readFromParcel(Parcel source)
	{
		super.readFromParcel(source);
	}
}
