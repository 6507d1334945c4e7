/*
 * Sends a list of claim DTOs as a JSON array to a claims path with a bearer-authenticated POST,
 * and reports only the resulting status code and etag.
 */
package com.cytevo.manager.api.generated;

import android.net.Uri;

import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.NRApiBase;
import com.cytevo.appbase.entity.NameValuePair;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.manager.api.model.UserClaimDTOModel;

import java.io.InputStream;
import java.util.List;

public abstract class UserClaimAPIGenerated extends NRApiBase {

    protected static final String API_BASE_URL = "https://api-auth.vendor.example/";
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
     * The path ends in a slash, so the query follows it directly, as in
     * api/v1/myClaims/?includeNull=true; with includeNull null the URL ends at the slash.
     */
    public static final String OPERATION_MANAGE_MY_CLAIMS = "api/v1/myClaims/";
    
    public APIResponseWrapper manageMyClaims(String tokenId, List<UserClaimDTOModel> body, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        String urlString = getApiBaseUrl() + OPERATION_MANAGE_MY_CLAIMS + queryStringBuilder;
        // The list is serialized before the request, so a serialization error means nothing is
        // sent.
        String json = UserClaimDTOModel.toJsonArray(body).toString();
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.post(urlString,json,nameValuePairs);
InputStream responseBody = response.stream;
        // The response stream is not parsed; the wrapper holds no model, only the status and etag.
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
}
