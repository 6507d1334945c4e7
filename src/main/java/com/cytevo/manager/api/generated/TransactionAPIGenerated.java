/*
 * Lists transactions page by page from a separate transactions host, using a bearer-authenticated
 * GET. Paging, ordering and includeNull are added to the query only when non-null, and the body is
 * read as UTF-8. A non-empty, valid JSON body is wrapped with a parser that maps to
 * TransactionModel values. The status code and etag are copied onto the wrapper whether or not
 * parsing happened.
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
import com.cytevo.manager.api.model.TransactionModel;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TransactionAPIGenerated extends NRApiBase {

    /**
     * Default base for this class only; setApiBaseUrl changes it per instance, and the value must
     * keep a trailing slash because the path is appended directly.
     */
    protected static final String API_BASE_URL = "https://api-vault.vendor.example/";
	private String apiUrl = API_BASE_URL;
	@Override
	protected String getApiBaseUrl() {
	return apiUrl;
	}

	@Override
	protected void setApiBaseUrl(String value) {
	apiUrl = value;	
	}

    public static final String OPERATION_GET_ALL = "api/v1/transactions";
    
    /**
     * Paging values are sent as given, with no range checks here; for example pageSize 20 and
     * pageNumber 2 give api/v1/transactions?pageSize=20&pageNumber=2.
     */
    public APIResponseWrapper getAll(String tokenId, Integer pageSize, Integer pageNumber, String orderBy, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	if (pageSize != null)
	queryStringBuilder.appendQueryParameter("pageSize", Integer.toString(pageSize));
	if (pageNumber != null)
	queryStringBuilder.appendQueryParameter("pageNumber", Integer.toString(pageNumber));
	if (orderBy != null)
	queryStringBuilder.appendQueryParameter("orderBy",orderBy);
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        String urlString = getApiBaseUrl() + OPERATION_GET_ALL + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        // Empty or non-JSON bodies keep the default wrapper instead of throwing.
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new TransactionModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return TransactionModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
}
