package com.cytevo.appbase.base;

import com.cytevo.appbase.helper.HttpHelper;

/**
 * Base of the web API clients: the shared HttpHelper and the base URL of the service.
 */
public abstract class ApiBase
{
	protected HttpHelper httpHelper = HttpHelper.getInstance();

	protected abstract String getApiBaseUrl();

	protected abstract void setApiBaseUrl(String url);
}
