/*
 * Requests exports of folders, a single folder, a deck, the wishlist and the tradelist from a
 * remote HTTP API, and wraps each reply for the caller. Every method follows the same path. It
 * builds a percent-encoded query string with Uri.Builder and joins the per-instance base URL, an
 * operation path and that query. It then sends a GET through the inherited httpHelper with a
 * bearer Authorization header and reads the body as UTF-8. A non-empty, valid JSON body becomes an
 * APIResponseWrapper whose parser maps objects and arrays to ExportResultModel; otherwise the
 * blank wrapper is kept, and in both cases the HTTP status code and etag are copied onto it.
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
import com.cytevo.manager.api.enumeration.DeckExportFormatServiceEnum;
import com.cytevo.manager.api.enumeration.FolderExportFormatServiceEnum;
import com.cytevo.manager.api.model.ExportResultModel;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ExportAPIGenerated extends NRApiBase {

    /**
     * Default starting value for apiUrl; it ends in a slash because every operation path below is
     * appended to it with no separator.
     */
    protected static final String API_BASE_URL = "https://api-mtg.vendor.example/";
	/**
	 * Per-instance base URL read by every request method through getApiBaseUrl, so a change via
	 * setApiBaseUrl only affects later calls on this object.
	 */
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
     * Relative operation paths; the ones with a brace placeholder are filled by String.replace
     * before use, and the others are used as they are.
     */
    public static final String OPERATION_EXPORT_ALL_FOLDERS = "api/v1/folders/export";
    public static final String OPERATION_EXPORT_FOLDER = "api/v1/folders/{folderFriendlyId}/export";
    public static final String OPERATION_EXPORT_DECK = "api/v1/decks/{deckFriendlyId}/export";
    public static final String OPERATION_EXPORT_WISHLIST_CARDS = "api/v1/wishlist/export";
    public static final String OPERATION_EXPORT_TRADELIST_CARDS = "api/v1/tradelist/export";
    
    /**
     * Exports every folder. provider is always sent, while lang, format and includeNull are sent
     * only when non-null. It throws IOException from the HTTP call or stream read, and
     * JSONException if the JSONObject constructor rejects the body.
     */
    public APIResponseWrapper exportAllFolders(String tokenId, String provider, String lang, FolderExportFormatServiceEnum format, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        // With no scheme or path set, the builder's string form is just the query part; for
        // example provider=a and lang=en give ?provider=a&lang=en, with keys and values
        // percent-encoded.
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	queryStringBuilder.appendQueryParameter("provider",provider);
	if (lang != null)
	queryStringBuilder.appendQueryParameter("lang",lang);
	// The enum's declared constant name is sent, not its toString value.
	if (format != null)
	queryStringBuilder.appendQueryParameter("format",format.name());
	// Unboxed and rendered as the text true or false.
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        // The query builder is appended through its string form, so the URL is base + operation
        // path + ?query.
        String urlString = getApiBaseUrl() + OPERATION_EXPORT_ALL_FOLDERS + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
// The token is joined after the Bearer prefix unchanged; a null token produces the literal text
// Bearer null.
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
// GET through the httpHelper inherited from NRApiBase; the returned response supplies the body
// stream, status code and etag used below.
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        // An empty or non-JSON body, such as an error page, skips parsing and leaves the blank
        // wrapper created at the top, which still gets the status and etag.
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    // The anonymous parser lets the wrapper turn a JSON object into one
                    // ExportResultModel, or a JSON array into whatever
                    // ExportResultModel.fromJsonArray returns.
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new ExportResultModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return ExportResultModel.fromJsonArray(arr);
			}
        });
             
        }
        // Set on both paths, parsed or not, so callers can check the status even when no model was
        // produced.
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
    /**
     * Same flow as exportAllFolders, but for one folder, addressed by folderFriendlyId in the
     * path.
     */
    public APIResponseWrapper exportFolder(String tokenId, String folderFriendlyId, String provider, String lang, FolderExportFormatServiceEnum format, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	queryStringBuilder.appendQueryParameter("provider",provider);
	if (lang != null)
	queryStringBuilder.appendQueryParameter("lang",lang);
	if (format != null)
	queryStringBuilder.appendQueryParameter("format",format.name());
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        // The id is inserted without percent-encoding, unlike the query values; a null id makes
        // String.replace throw NullPointerException before any request is sent.
        String operationPath = OPERATION_EXPORT_FOLDER.replace("{folderFriendlyId}",folderFriendlyId);
        String urlString = getApiBaseUrl() + operationPath + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new ExportResultModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return ExportResultModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
    /**
     * Deck export; it works like exportFolder but adds a price query parameter and takes the
     * deck-specific format enum.
     */
    public APIResponseWrapper exportDeck(String tokenId, String deckFriendlyId, String provider, String price, String lang, DeckExportFormatServiceEnum format, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	queryStringBuilder.appendQueryParameter("provider",provider);
	// Unlike lang, price is appended without a null check, as provider is.
	queryStringBuilder.appendQueryParameter("price",price);
	if (lang != null)
	queryStringBuilder.appendQueryParameter("lang",lang);
	if (format != null)
	queryStringBuilder.appendQueryParameter("format",format.name());
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        // Same raw, unencoded substitution as in exportFolder, here for the deck id.
        String operationPath = OPERATION_EXPORT_DECK.replace("{deckFriendlyId}",deckFriendlyId);
        String urlString = getApiBaseUrl() + operationPath + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new ExportResultModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return ExportResultModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
    /**
     * Wishlist export; the request and response handling match exportAllFolders, only the path
     * differs, and it reuses the folder format enum.
     */
    public APIResponseWrapper exportWishlistCards(String tokenId, String provider, String lang, FolderExportFormatServiceEnum format, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	queryStringBuilder.appendQueryParameter("provider",provider);
	if (lang != null)
	queryStringBuilder.appendQueryParameter("lang",lang);
	if (format != null)
	queryStringBuilder.appendQueryParameter("format",format.name());
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        String urlString = getApiBaseUrl() + OPERATION_EXPORT_WISHLIST_CARDS + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new ExportResultModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return ExportResultModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
    /**
     * Tradelist export; same flow again, with its own fixed path and the folder format enum.
     */
    public APIResponseWrapper exportTradelistCards(String tokenId, String provider, String lang, FolderExportFormatServiceEnum format, Boolean includeNull) throws java.io.IOException, org.json.JSONException { 
APIResponseWrapper result = new APIResponseWrapper();
        Uri.Builder queryStringBuilder = new Uri.Builder();
        	queryStringBuilder.appendQueryParameter("provider",provider);
	if (lang != null)
	queryStringBuilder.appendQueryParameter("lang",lang);
	if (format != null)
	queryStringBuilder.appendQueryParameter("format",format.name());
	if (includeNull != null)
	queryStringBuilder.appendQueryParameter("includeNull", Boolean.toString(includeNull));

        String urlString = getApiBaseUrl() + OPERATION_EXPORT_TRADELIST_CARDS + queryStringBuilder;
        java.util.List<NameValuePair> prs = new java.util.ArrayList<NameValuePair>();
prs.add(new NameValuePair("Authorization", "Bearer " + tokenId));
NameValuePair[] nameValuePairs = prs.toArray(new NameValuePair[prs.size()]);
HttpHelper.HttpResponse response = this.httpHelper.get(urlString,nameValuePairs);
String responseAsString = StreamHelper.inputStreamToString(response.stream, "UTF-8");
        if (!StringHelper.isNullOrEmpty(responseAsString) && JsonHelper.isJSONValid(responseAsString)) {
                    JSONObject jsonObject = new JSONObject(responseAsString);
                    result = new APIResponseWrapper(jsonObject,new APIResponseParser(){
            @Override
			public Object fromJsonObject(JSONObject obj) throws org.json.JSONException {
				return new ExportResultModel(obj);
			}
			@Override
			public Object fromJsonArray(JSONArray arr) throws org.json.JSONException {
				return ExportResultModel.fromJsonArray(arr);
			}
        });
             
        }
        result.setHttpCode(response.code);
        result.setEtag(response.etag);
        return result;
	 
	
     }
}
