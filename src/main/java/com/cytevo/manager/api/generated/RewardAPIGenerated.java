/*
 * Fetches rewards with a GET that carries no Authorization header, and wraps the reply; unlike the
 * other API classes here it extends ApiBase. The request URL is the per-instance base followed
 * directly by the caller-supplied rewardsUrl. A non-empty, valid JSON body is wrapped with a
 * parser producing ProductModel values, while the status code and etag are copied in either case.
 */
package com.cytevo.manager.api.generated;

import com.cytevo.appbase.api.APIResponseParser;
import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.ApiBase;
import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.appbase.helper.StreamHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.ProductModel;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RewardAPIGenerated extends ApiBase {

    protected static final String API_BASE_URL = "https://private3.vendor.example/";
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
     * The whole template is the placeholder, so the operation path is exactly rewardsUrl; for
     * example rewards/list.json gives base + rewards/list.json.
     */
    public static final String OPERATION_GET_REWARDS = "{rewardsUrl}";
    
    public APIResponseWrapper getRewards(String rewardsUrl) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        // A null rewardsUrl makes String.replace throw NullPointerException.
        String operationPath = OPERATION_GET_REWARDS.replace("{rewardsUrl}",rewardsUrl);
        String urlString = getApiBaseUrl() + operationPath;
HttpHelper.HttpResponse response = this.httpHelper.get(urlString);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new ProductModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return ProductModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
}
