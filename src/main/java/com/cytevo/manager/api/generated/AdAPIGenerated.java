/*
 * Fetches an ad group configuration document over HTTP and returns it wrapped together with its
 * HTTP status and etag. getAdGroup fills adGroupId into a path template, appends the path to the
 * base URL held in apiUrl and performs a GET through the inherited httpHelper. For a non-empty,
 * valid JSON body, it attaches a parser that produces AdGroupModel objects.
 */
package com.cytevo.manager.api.generated;

import com.cytevo.appbase.api.APIResponseParser;
import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.ApiBase;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.AdGroupModel;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdAPIGenerated extends ApiBase
{
	protected static final String API_BASE_URL = "https://files.sampleshop.example/";
	public static final String OPERATION_GET_AD_GROUP = "ads/{adGroupId}/config.json";

    /**
     * Starts at API_BASE_URL; setApiBaseUrl redirects every later call, and any replacement must
     * end with a slash because paths are appended without one.
     */
    private String apiUrl = API_BASE_URL;
	
	@Override
	protected
	String getApiBaseUrl()
	{
		return apiUrl;
	}

	@Override
	protected
	void setApiBaseUrl(String url)
	{
		apiUrl = url;
	}
	
	public 
	APIResponseWrapper getAdGroup(String adGroupId) throws IOException, JSONException
    {
		APIResponseWrapper wrapper = new APIResponseWrapper();
        // For adGroupId "home" the path becomes "ads/home/config.json"; a null id makes
        // String.replace throw NullPointerException.
        String path = OPERATION_GET_AD_GROUP
                .replace("{adGroupId}", adGroupId);
	    String finalUrl = getApiBaseUrl() + path;

        HttpHelper.HttpResponse httpResponse = httpHelper.get(finalUrl);
        String response = StreamHelper.inputStreamToString(httpResponse.stream, "UTF-8");
        if(!StringHelper.isNullOrEmpty(response))
        {
            if(JsonHelper.isJSONValid(response))
                wrapper = new APIResponseWrapper(new JSONObject(response), new APIResponseParser()
                {
                    @Override
                    public Object fromJsonObject(JSONObject json) throws JSONException
                    {
                        return new AdGroupModel(json);
                    }

                    @Override
                    public Object fromJsonArray(JSONArray json) throws JSONException
                    {
                        return AdGroupModel.fromJsonArray(json);
                    }
                });
        }
        // The status code and etag are set even when the body was empty or invalid, so callers
        // still get them on an otherwise default wrapper.
        wrapper.setHttpCode(httpResponse.code);
        wrapper.setEtag(httpResponse.etag);
        return wrapper;
    }

}
