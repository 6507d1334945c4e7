package com.cytevo.manager.api.model;

/**
 * A card language row of the cards database (CARDLANGUAGE): id, code and display name.
 */
public class CardLanguageModel
{
	/**
	 * Plain holder with no JSON form; id stays 0 and the strings stay null until set.
	 */
	protected long id;
	protected String code;
	protected String name;

	public long getId() { return this.id; }
	public void setId(long value) { this.id = value; }

	public String getCode() { return this.code; }
	public void setCode(String value) { this.code = value; }

	public String getName() { return this.name; }
	public void setName(String value) { this.name = value; }
}
