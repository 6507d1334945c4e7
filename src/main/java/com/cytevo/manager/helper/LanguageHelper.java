package com.cytevo.manager.helper;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.business.repository.CardRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The card languages of the cards database (CARDLANGUAGE: id, code, name), loaded once, with their
 * flag icons and names by id or code.
 */
public class LanguageHelper
{
	/**
	 * Created on first use; getInstance is synchronized so all threads share one instance.
	 */
	private static LanguageHelper instance;

	private List<CardLanguageModel> languages = new ArrayList<>();

	public static synchronized LanguageHelper getInstance()
	{
		if (instance == null)
			instance = new LanguageHelper();
		return instance;
	}

	private LanguageHelper()
	{
	}

	/**
	 * Reads the languages from the mounted cards database; keeps the previous list when no database
	 * is mounted or it has none.
	 */
	public synchronized void loadLanguages(Context context)
	{
		CardRepository repository = CardRepository.getInstance(context);
		if (repository == null)
			return;
		List<CardLanguageModel> loaded = repository.getLanguages();
		// An empty result keeps the old list, so a read with no rows does not wipe known names.
		if (!loaded.isEmpty())
			this.languages = loaded;
	}

	public List<CardLanguageModel> getLanguages(Context context)
	{
		// A copy, so callers can change it without affecting the lookups.
		return new ArrayList<>(languages(context));
	}

	/**
	 * The loaded list itself (loading it when empty), for the lookups here; a reload replaces the
	 * list rather than changing it.
	 */
	private synchronized List<CardLanguageModel> languages(Context context)
	{
		// Lookups work before an explicit loadLanguages; while the list stays empty, every lookup
		// tries loading again.
		if (this.languages.isEmpty())
			loadLanguages(context);
		return this.languages;
	}

	public String[] getLanguageCodes(Context context)
	{
		List<CardLanguageModel> list = languages(context);
		String[] codes = new String[list.size()];
		for (int i = 0; i < codes.length; i++)
			codes[i] = list.get(i).getCode();
		return codes;
	}

	@DrawableRes
	public int getLanguageIconByCode(Context context, String code)
	{
		// The icon depends on the code alone; the loaded languages are not consulted.
		return IconHelper.getInstance().getLanguageIcon(code);
	}

	@DrawableRes
	public int getLanguageIconById(Context context, long id)
	{
		CardLanguageModel language = findById(context, id);
		// An unknown id passes null to IconHelper, which picks the icon for that case.
		return IconHelper.getInstance().getLanguageIcon(language == null ? null : language.getCode());
	}

	/**
	 * The language's name, or the code itself when the code is unknown.
	 */
	public String getLanguageNameByCode(Context context, String code)
	{
		for (CardLanguageModel language : languages(context))
		{
			// Codes compare ignoring case, so "EN" matches "en"; languages without a code are
			// skipped.
			if (language.getCode() != null && language.getCode().equalsIgnoreCase(code))
				return language.getName();
		}
		return code;
	}

	/**
	 * The language's name, or "" when the id is unknown.
	 */
	public String getLanguageNameById(Context context, int id)
	{
		CardLanguageModel language = findById(context, id);
		return language == null ? "" : language.getName();
	}

	private CardLanguageModel findById(Context context, long id)
	{
		for (CardLanguageModel language : languages(context))
		{
			// With duplicate ids, the first language in the list wins.
			if (language.getId() == id)
				return language;
		}
		return null;
	}
}
