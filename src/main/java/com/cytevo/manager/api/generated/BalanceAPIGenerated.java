/*
 * Requests the caller's balance over HTTP with a bearer token and returns it wrapped together with
 * its HTTP status and etag. getMyBalance appends a fixed path to the base URL in apiUrl and sends
 * a GET with an Authorization header through the inherited httpHelper. For a non-empty, valid JSON
 * body, it attaches a parser that produces BalanceModel objects; setApiBaseUrl redirects every
 * later call.
 */
package com.cytevo.manager.api.generated;

import com.cytevo.appbase.api.APIResponseParser;
import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.ApiBase;
import com.cytevo.appbase.entity.NameValuePair;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.BalanceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BalanceAPIGenerated extends ApiBase
{
	protected static final String API_BASE_URL = "https://api-vault.sampleshop.example/";
	public static final String OPERATION_GET_MY_BALANCE = "api/v1/balance";

    /**
     * Any replacement URL needs a trailing slash, since OPERATION_GET_MY_BALANCE has no leading
     * one.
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
	APIResponseWrapper getMyBalance(String token) throws IOException, JSONException
    {
		APIResponseWrapper wrapper = new APIResponseWrapper();
        String finalUrl = getApiBaseUrl() + OPERATION_GET_MY_BALANCE;
        HttpHelper.HttpResponse httpResponse;
        List<NameValuePair> headers = new ArrayList<>();
        // String concatenation turns a null token into the literal header value "Bearer null"
        // instead of failing here.
        headers.add(new NameValuePair("Authorization", "Bearer " + token));
        // Copies the header list into an exactly sized NameValuePair array, the form in which the
        // headers are passed to httpHelper.get.
        NameValuePair[] httpHeaders = headers.toArray(new NameValuePair[headers.size()]);
        httpResponse = httpHelper.get(finalUrl, httpHeaders);
        String response = StreamHelper.inputStreamToString(httpResponse.stream, "UTF-8");
        // An empty or non-JSON body keeps the default-constructed wrapper, which still receives
        // the status code and etag below.
        if(!StringHelper.isNullOrEmpty(response))
        {
            if(JsonHelper.isJSONValid(response))
                wrapper = new APIResponseWrapper(new JSONObject(response), new APIResponseParser()
                {
                    @Override
                    public Object fromJsonObject(JSONObject json) throws JSONException
                    {
                        return new BalanceModel(json);
                    }

                    @Override
                    public Object fromJsonArray(JSONArray json) throws JSONException
                    {
                        return BalanceModel.fromJsonArray(json);
                    }
                });
        }
        wrapper.setHttpCode(httpResponse.code);
        wrapper.setEtag(httpResponse.etag);
        return wrapper;
    }

}
