package com.cytevo.manager.business.repository;

/**
 * Advanced-search repository slot of the generated managers; the advanced-search queries
 * themselves are in CardRepository.
 */
public class AdvSearchDatabaseRepository
{
	private static AdvSearchDatabaseRepository instance;

	/**
	 * getInstance is synchronized so that concurrent first calls still create one instance.
	 */
	public static synchronized AdvSearchDatabaseRepository getInstance()
	{
		if (instance == null)
			instance = new AdvSearchDatabaseRepository();
		return instance;
	}

	/**
	 * The constructor is private, so getInstance is the only way to get the instance.
	 */
	private AdvSearchDatabaseRepository()
	{
	}
}
