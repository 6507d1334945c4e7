package com.cytevo.appbase.base;

import com.cytevo.appbase.helper.HttpHelper;
import com.cytevo.appbase.helper.StringHelper;

/**
 * Base of the web API clients: the shared HttpHelper and the base URL of the service.
 */
public abstract class ApiBase
{
	/**
	 * The process-wide HttpHelper, so every client uses the one OkHttpClient set on it.
	 */
	protected HttpHelper httpHelper = HttpHelper.getInstance();

	protected abstract String getApiBaseUrl();

	protected abstract void setApiBaseUrl(String url);

	/**
	 * Replaces the base URL with the given one unless it is null or empty (e.g. an unset setting).
	 */
	protected void overrideBaseUrl(String url)
	{
		// Null or empty keeps the current URL, so an unset override is harmless.
		if (!StringHelper.isNullOrEmpty(url))
			setApiBaseUrl(url);
	}
}
