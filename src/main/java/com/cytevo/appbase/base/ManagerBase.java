package com.cytevo.appbase.base;

/**
 * Common base of the managers; all bus plumbing lives in the generated managers.
 */
public abstract class ManagerBase
{
}
