package com.cytevo.appbase.helper;

import com.cytevo.appbase.entity.NameValuePair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Performs HTTP GET and POST requests with OkHttp. Any status is returned, never thrown; the body is
 * read completely, so the response needs no closing.
 */
public class HttpHelper
{
	/**
	 * MediaType.get throws on a malformed string, so an invalid value here fails when the class
	 * loads.
	 */
	private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

	private static HttpHelper instance;

	/**
	 * One client shares its connection pool across all requests.
	 */
	protected OkHttpClient client = new OkHttpClient();

	public static synchronized HttpHelper getInstance()
	{
		if (instance == null)
			instance = new HttpHelper();
		return instance;
	}

	/**
	 * Only requests started after the swap use the new client.
	 */
	public void setOkHttpClient(OkHttpClient client)
	{
		this.client = client;
	}

	public HttpResponse get(String url, NameValuePair... headers) throws IOException
	{
		return execute(buildRequest(url, headers).get().build());
	}

	/**
	 * Posts the body as application/json in UTF-8.
	 */
	public HttpResponse post(String url, String body, NameValuePair... headers) throws IOException
	{
		// RequestBody.create(String, MediaType) encodes the string in the media type's charset,
		// here UTF-8.
		return execute(buildRequest(url, headers).post(RequestBody.create(body, JSON)).build());
	}

	private Request.Builder buildRequest(String url, NameValuePair[] headers)
	{
		Request.Builder builder = new Request.Builder().url(url);
		if (headers != null)
		{
			for (NameValuePair header : headers)
				builder.addHeader(header.getName(), header.getValue());
		}
		return builder;
	}

	private HttpResponse execute(Request request) throws IOException
	{
		// Blocking call, so it must run off the main thread. The body must be read inside this
		// try, which closes the response.
		try (Response response = this.client.newCall(request).execute())
		{
			HttpResponse result = new HttpResponse();
			result.code = response.code();
			result.etag = response.header("ETag");
			ResponseBody body = response.body();
			// The whole body is held in memory. A missing body becomes an empty stream, so stream
			// is never null.
			result.stream = new ByteArrayInputStream(body == null ? new byte[0] : body.bytes());
			return result;
		}
	}

	/**
	 * Status code, ETag header (or null) and the buffered body of a response.
	 */
	public static class HttpResponse
	{
		public int code;
		public InputStream stream;
		public String etag;
	}
}
