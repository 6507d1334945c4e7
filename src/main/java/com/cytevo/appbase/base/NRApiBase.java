package com.cytevo.appbase.base;

/**
 * Base of the newer web API clients; same surface as ApiBase.
 */
public abstract class NRApiBase extends ApiBase
{
}
