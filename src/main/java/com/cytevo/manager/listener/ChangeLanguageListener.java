package com.cytevo.manager.listener;

/**
 * Callback of the languages sheet with the chosen language code.
 */
public interface ChangeLanguageListener
{
	/**
	 * Receives the language code as the languages sheet passes it.
	 */
	void onChangeLanguage(String languageCode);
}
