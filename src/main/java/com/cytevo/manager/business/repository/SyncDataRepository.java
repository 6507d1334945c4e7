package com.cytevo.manager.business.repository;

import com.cytevo.appbase.api.APIResponseParser;
import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.entity.NameValuePair;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.generated.SyncAPIGenerated;
import com.cytevo.manager.api.wrapper.SyncEntityWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Sends a sync batch to the web API (POST api/v1/sync/{sessionId}) and reads the server's answer:
 * the entities to apply locally. The host is SyncAPIGenerated's unless the setting "sync_api_url"
 * names another one.
 */
public class SyncDataRepository
{
	/**
	 * Returns the HTTP code and, on success, an ArrayList of SyncEntityWrapper (the server's answer,
	 * a JSON array, bare or as {"data": [...]}). Other codes leave the data null.
	 */
	public APIResponseWrapper syncPostSyncData(String accessToken, String jsonBody, String sessionId) throws IOException, JSONException
	{
		return new SyncAPI().post(accessToken, jsonBody, sessionId);
	}

	/**
	 * The sync API with the host from the settings and a POST that reads the answer.
	 */
	private static class SyncAPI extends SyncAPIGenerated
	{
		SyncAPI()
		{
			// This runs for each new SyncAPI, so every sync reads the setting's current value.
			overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("sync_api_url"));
		}

		APIResponseWrapper post(String accessToken, String jsonBody, String sessionId) throws IOException, JSONException
		{
			// The sessionId goes into the path as given, with no URL encoding. For "abc" the URL
			// is the base, then the operation path with "abc" in place of {sessionId}, then
			// "?includeNull=false".
			String url = getApiBaseUrl() + OPERATION_SYNC_DATA.replace("{sessionId}", sessionId) + "?includeNull=false";
			HttpHelper.HttpResponse response = this.httpHelper.post(url, jsonBody, new NameValuePair("Authorization", "Bearer " + accessToken));
			// The body is read in full as UTF-8, whatever the status code.
			String body = StreamHelper.inputStreamToString(response.stream, "UTF-8");
			APIResponseWrapper result = new APIResponseWrapper();
			// Only 2xx codes parse the body. Any other code returns an empty wrapper carrying just
			// the code and the etag.
			if (response.code >= 200 && response.code < 300)
			{
				// A bare array is wrapped once; an object goes as it is, and whatever has no "data" array
				// (like an empty or non-JSON body) is read as no entities.
				Object reply = StringHelper.isNullOrEmpty(body) ? null : new JSONTokener(body).nextValue();
				JSONObject envelope = reply instanceof JSONArray ? new JSONObject().put(APIResponseWrapper.DATA_KEY, reply)
						: reply instanceof JSONObject ? (JSONObject) reply : new JSONObject();
				result = new APIResponseWrapper(envelope, new APIResponseParser()
				{
					@Override
					public Object fromJsonObject(JSONObject json)
					{
						// A JSON object given to the parser becomes an empty list, never null.
						return new ArrayList<>();
					}

					@Override
					public Object fromJsonArray(JSONArray json) throws JSONException
					{
						// The result is copied into an ArrayList, so the data is always that type,
						// as syncPostSyncData states.
						return new ArrayList<>(SyncEntityWrapper.fromJsonArray(json));
					}
				});
			}
			// The code and etag are set on every path, error codes included.
			result.setHttpCode(response.code);
			result.setEtag(response.etag);
			return result;
		}
	}
}
