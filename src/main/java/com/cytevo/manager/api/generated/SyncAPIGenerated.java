/*
 * Uploads a pre-serialized sync body with a bearer-authenticated POST to the sync path for a given
 * session id.
 */
package com.cytevo.manager.api.generated;

import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.base.NRApiBase;
import com.cytevo.appbase.entity.NameValuePair;
import com.cytevo.appbase.helper.HttpHelper;

public abstract class SyncAPIGenerated extends NRApiBase {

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
     * Both templates share the same base path and differ only in placeholder name; syncData fills
     * the sessionId one.
     */
    public static final String OPERATION_UPDATE = "api/v1/sync/{friendlyId}";
    public static final String OPERATION_SYNC_DATA = "api/v1/sync/{sessionId}";
    
    public APIResponseWrapper syncData(String tokenId, String body, String sessionId, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
        StringBuilder queryString = new StringBuilder();
        // Built by hand rather than with Uri.Builder, so includeNull is always present: null gives
        // ?includeNull= with an empty value, and true gives ?includeNull=true.
        queryString.append("?").append("includeNull=").append(includeNull == null?"":Boolean.toString(includeNull));
        String operationPath = OPERATION_SYNC_DATA.replace("{sessionId}",sessionId);
        String urlString = getApiBaseUrl() + operationPath + queryString;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
// The body string is posted exactly as given; the only thing added here is the bearer header.
HttpHelper.HttpResponse response = this.httpHelper.post(urlString,body,nameValuePairs);
 System.out.println("teste " + response.code);
        return null; 
	 
	
     }
}
