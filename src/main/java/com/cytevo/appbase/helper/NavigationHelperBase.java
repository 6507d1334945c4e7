package com.cytevo.appbase.helper;

/**
 * Base of the app's navigation helper; NavigationMode says how a screen is shown.
 */
public abstract class NavigationHelperBase
{
	public enum NavigationMode
	{
		Replace, Add, Dialog
	}
}
