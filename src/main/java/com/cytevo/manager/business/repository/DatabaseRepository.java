package com.cytevo.manager.business.repository;

/**
 * Repository slot of the generated managers; the local database work itself goes through
 * CardRepository.
 */
public class DatabaseRepository
{
	private static DatabaseRepository instance;

	/**
	 * getInstance is synchronized so that concurrent first calls share a single instance.
	 */
	public static synchronized DatabaseRepository getInstance()
	{
		if (instance == null)
			instance = new DatabaseRepository();
		return instance;
	}

	/**
	 * The constructor is private, so only getInstance creates one.
	 */
	private DatabaseRepository()
	{
	}
}
