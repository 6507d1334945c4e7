package com.cytevo.manager.business.model;

/**
 * Layout id of a card together with its game card id.
 */
public class DeckCardPairIdModel
{
	/**
	 * Both ids are primitives, so an unset one reads as 0.
	 */
	private long layoutId;
	private long gameCardId;

	public long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(long layoutId)
	{
		this.layoutId = layoutId;
	}

	public long getGameCardId()
	{
		return this.gameCardId;
	}

	public void setGameCardId(long gameCardId)
	{
		this.gameCardId = gameCardId;
	}
}
