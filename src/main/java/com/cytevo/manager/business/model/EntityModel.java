package com.cytevo.manager.business.model;

/**
 * Names one synced entity row: its table (entity name) and its id.
 */
public class EntityModel
{
	/**
	 * Both are final and unchecked for null. Build a new model to name another row.
	 */
	private final String entityName;
	private final String entityId;

	public EntityModel(String entityName, String entityId)
	{
		this.entityName = entityName;
		this.entityId = entityId;
	}

	public String getEntityName()
	{
		return this.entityName;
	}

	public String getEntityId()
	{
		return this.entityId;
	}
}
