package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad of an ad group: a name, the page it opens and the image shown.
 */
public class AdModel extends ModelBase
{
	protected static final String JSON_NAME = "name";
	protected static final String JSON_LINK = "link";
	protected static final String JSON_IMAGE_URL = "imageUrl";

	protected String name;
	protected String link;
	protected String imageUrl;

	public AdModel()
	{
		super();
	}

	public AdModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public void setName(String value) { this.name = value; }

	public String getLink() { return this.link; }
	public void setLink(String value) { this.link = value; }

	public String getImageUrl() { return this.imageUrl; }

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// Missing keys leave their field null.
		if (JsonHelper.hasKey(json, JSON_NAME)) this.name = JsonHelper.parseString(json, JSON_NAME);
		if (JsonHelper.hasKey(json, JSON_LINK)) this.link = JsonHelper.parseString(json, JSON_LINK);
		if (JsonHelper.hasKey(json, JSON_IMAGE_URL)) this.imageUrl = JsonHelper.parseString(json, JSON_IMAGE_URL);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		// All three keys are always written, even for null fields; JsonHelper.format decides how a
		// null is written.
		JSONObject json = new JSONObject();
		json.put(JSON_NAME, JsonHelper.format(this.name));
		json.put(JSON_LINK, JsonHelper.format(this.link));
		json.put(JSON_IMAGE_URL, JsonHelper.format(this.imageUrl));
		return json;
	}
}
