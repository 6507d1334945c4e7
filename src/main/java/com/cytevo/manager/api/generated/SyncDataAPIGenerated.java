/*
 * Reads and writes sync records against one sync endpoint, using GET to download and POST to
 * upload, both with a bearer Authorization header. Query parameters are added only when non-null,
 * so a call with every optional argument null hits the bare path with no query string. Downloads
 * that return non-empty, valid JSON are wrapped with a parser yielding SyncDataModel values.
 * Uploads serialize the given list with SyncDataModel.toJsonArray and return a wrapper holding
 * only the status code and etag.
 */
package com.cytevo.manager.api.generated;

import android.net.Uri;

import com.cytevo.appbase.api.APIResponseParser;
import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.NRApiBase;
import com.cytevo.appbase.entity.NameValuePair;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.SyncDataModel;

import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SyncDataAPIGenerated extends NRApiBase {

    protected static final String API_BASE_URL = "https://api-mtg.vendor.example/";
	private String apiUrl = API_BASE_URL;
	@Override
	protected String getApiBaseUrl() {
	return apiUrl;
	}

	@Override
	protected void setApiBaseUrl(String value) {
	apiUrl = value;	
	}

    /**
     * GET and POST use the same path; the HTTP method alone selects the operation.
     */
    public static final String OPERATION_SYNC_GET_SYNC_DATAS = "api/v1/sync";
    public static final String OPERATION_SYNC_POST_SYNC_DATAS = "api/v1/sync";
    
    /**
     * All four query values are optional. For example, passing only since=a and sessionId=b yields
     * api/v1/sync?since=a&sessionId=b, in the fixed order the appends run.
     */
    public APIResponseWrapper syncGetSyncDatas(String tokenId, String userDeviceFId, String since, String sessionId, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	if (userDeviceFId != null)
	queryStringBuilder.appendQueryParameter("userDeviceFId",userDeviceFId);
	if (since != null)
	queryStringBuilder.appendQueryParameter("since",since);
	if (sessionId != null)
	queryStringBuilder.appendQueryParameter("sessionId",sessionId);
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        String urlString = getApiBaseUrl() + OPERATION_SYNC_GET_SYNC_DATAS + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        // An empty or invalid body leaves the blank wrapper, which still receives the status and
        // etag.
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new SyncDataModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return SyncDataModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
    /**
     * Upload counterpart; the list goes in the request body, while the device and session ids
     * travel in the query.
     */
    public APIResponseWrapper syncPostSyncDatas(String tokenId, String userDeviceFId, List<SyncDataModel> body, String sessionId, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	if (userDeviceFId != null)
	queryStringBuilder.appendQueryParameter("userDeviceFId",userDeviceFId);
	if (sessionId != null)
	queryStringBuilder.appendQueryParameter("sessionId",sessionId);
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        String urlString = getApiBaseUrl() + OPERATION_SYNC_POST_SYNC_DATAS + queryStringBuilder;
        // Serialization runs before the request, so any exception thrown while serializing the
        // list stops the call before anything is sent.
        String json = SyncDataModel.toJsonArray(body).toString();
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.post(urlString,json,nameValuePairs);
InputStream responseBody = response.stream;
        // No response body is parsed into the wrapper; callers learn the outcome from the status
        // code and etag alone.
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
}
