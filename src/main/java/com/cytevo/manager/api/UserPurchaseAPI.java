package com.cytevo.manager.api;

import android.net.Uri;

import com.cytevo.appbase.api.APIResponseParser;
import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.NRApiBase;
import com.cytevo.appbase.entity.NameValuePair;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.UserPurchaseModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the web API's purchase endpoint: records a store purchase (e.g. a Google Play
 * subscription) for the signed-in user, so the server can grant the matching claims. The host is
 * API_BASE_URL unless the setting "user_purchase_api_url" names another one.
 */
public class UserPurchaseAPI extends NRApiBase
{
	protected static final String API_BASE_URL = "https://api-mtg.vendor.example/";
	public static final String OPERATION_CREATE = "api/v1/userPurchases";

	/**
	 * OPERATION_CREATE is appended with no separator, so this base url, and any override, must end
	 * in "/".
	 */
	private String apiUrl = API_BASE_URL;

	public UserPurchaseAPI()
	{
		// Field initializers have already run, so apiUrl holds API_BASE_URL until the remote value
		// replaces it.
		overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("user_purchase_api_url"));
	}

	@Override
	protected String getApiBaseUrl()
	{
		return this.apiUrl;
	}

	@Override
	protected void setApiBaseUrl(String value)
	{
		this.apiUrl = value;
	}

	/**
	 * POSTs the purchase as JSON with the Bearer token. The reply, when it is JSON, is parsed as the
	 * stored UserPurchaseModel; HTTP code and ETag are always set.
	 */
	public APIResponseWrapper create(String tokenId, UserPurchaseModel body, Boolean includeNull) throws IOException, JSONException
	{
		APIResponseWrapper result = new APIResponseWrapper();
		Uri.Builder queryStringBuilder = new Uri.Builder();
		// includeNull is sent only when given; null leaves the query string empty.
		if (includeNull != null)
			queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

		// A builder holding only a query renders as "?includeNull=false" or "", giving e.g.
		// ".../api/v1/userPurchases?includeNull=false".
		String urlString = getApiBaseUrl() + OPERATION_CREATE + queryStringBuilder;
		String json = body.toJson().toString();
		NameValuePair[] headers = new NameValuePair[]{new NameValuePair("Authorization", "Bearer " + tokenId)};
		HttpHelper.HttpResponse response = this.httpHelper.post(urlString, json, headers);
		// A null response.stream reads as "", which skips parsing below.
		String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
		// Empty or non-JSON replies leave result as the empty wrapper, so callers must check the
		// HTTP code.
		if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString))
		{
			result = new APIResponseWrapper(new JSONObject(responseAsString), new APIResponseParser()
			{
				@Override
				public Object fromJsonObject(JSONObject obj) throws JSONException
				{
					return new UserPurchaseModel(obj);
				}

				@Override
				public Object fromJsonArray(JSONArray arr) throws JSONException
				{
					return UserPurchaseModel.fromJsonArray(arr);
				}
			});
		}
		// Set after parsing so the code and ETag reach the caller whichever wrapper was built.
		result.setHttpCode(response.code);
		result.setEtag(response.etag);
		return result;
	}
}
