/*
 * Carries the price row of one card printing as a mutable bean: card and expansion names and code,
 * a link, the number as text, two printing labels, a rarity, the ids, seven float prices from
 * priceZero to priceSix, and the expansion icon model. Each field has one getter and one setter
 * that read or store it directly, with no checks or conversion.
 */
package com.cytevo.manager.business.model;

/**
 * Prices of one printing of a card in its expansion (seven price columns), with labels and icon.
 */
public class PriceModel
{
	private String cardName;
	private String expansionCode;
	private String expansionName;
	private String externalUrl;
	/**
	 * The number is kept as a string, unlike the int number of MtgFilterCardModel, so it is shown
	 * as given and never parsed here.
	 */
	private String numberStr;
	private String printingLabel1;
	private String printingLabel2;
	private String rarity;
	private long layoutId;
	private long expansionId;
	/**
	 * This id is an int, while layoutId and expansionId beside it are long, so storing a long id
	 * here needs an explicit narrowing cast.
	 */
	private int physicalCardId;
	/**
	 * Each of the seven prices reads as 0.0f until set, the same as a stored price of zero, so a
	 * missing price cannot be told from a zero price by value alone.
	 */
	private float priceZero;
	private float priceOne;
	private float priceTwo;
	private float priceThree;
	private float priceFour;
	private float priceFive;
	private float priceSix;
	private ExpansionIconModel expansionIcon;

	public String getCardName()
	{
		return this.cardName;
	}

	public void setCardName(String cardName)
	{
		this.cardName = cardName;
	}

	public String getExpansionCode()
	{
		return this.expansionCode;
	}

	public void setExpansionCode(String expansionCode)
	{
		this.expansionCode = expansionCode;
	}

	public String getExpansionName()
	{
		return this.expansionName;
	}

	public void setExpansionName(String expansionName)
	{
		this.expansionName = expansionName;
	}

	public String getExternalUrl()
	{
		return this.externalUrl;
	}

	public void setExternalUrl(String externalUrl)
	{
		this.externalUrl = externalUrl;
	}

	public String getNumberStr()
	{
		return this.numberStr;
	}

	public void setNumberStr(String numberStr)
	{
		this.numberStr = numberStr;
	}

	public String getPrintingLabel1()
	{
		return this.printingLabel1;
	}

	public void setPrintingLabel1(String printingLabel1)
	{
		this.printingLabel1 = printingLabel1;
	}

	public String getPrintingLabel2()
	{
		return this.printingLabel2;
	}

	public void setPrintingLabel2(String printingLabel2)
	{
		this.printingLabel2 = printingLabel2;
	}

	public String getRarity()
	{
		return this.rarity;
	}

	public void setRarity(String rarity)
	{
		this.rarity = rarity;
	}

	public long getLayoutId()
	{
		return this.layoutId;
	}

	public void setLayoutId(long layoutId)
	{
		this.layoutId = layoutId;
	}

	public long getExpansionId()
	{
		return this.expansionId;
	}

	public void setExpansionId(long expansionId)
	{
		this.expansionId = expansionId;
	}

	public int getPhysicalCardId()
	{
		return this.physicalCardId;
	}

	public void setPhysicalCardId(int physicalCardId)
	{
		this.physicalCardId = physicalCardId;
	}

	public float getPriceZero()
	{
		return this.priceZero;
	}

	public void setPriceZero(float priceZero)
	{
		this.priceZero = priceZero;
	}

	public float getPriceOne()
	{
		return this.priceOne;
	}

	public void setPriceOne(float priceOne)
	{
		this.priceOne = priceOne;
	}

	public float getPriceTwo()
	{
		return this.priceTwo;
	}

	public void setPriceTwo(float priceTwo)
	{
		this.priceTwo = priceTwo;
	}

	public float getPriceThree()
	{
		return this.priceThree;
	}

	public void setPriceThree(float priceThree)
	{
		this.priceThree = priceThree;
	}

	public float getPriceFour()
	{
		return this.priceFour;
	}

	public void setPriceFour(float priceFour)
	{
		this.priceFour = priceFour;
	}

	public float getPriceFive()
	{
		return this.priceFive;
	}

	public void setPriceFive(float priceFive)
	{
		this.priceFive = priceFive;
	}

	public float getPriceSix()
	{
		return this.priceSix;
	}

	public void setPriceSix(float priceSix)
	{
		this.priceSix = priceSix;
	}

	public ExpansionIconModel getExpansionIcon()
	{
		return this.expansionIcon;
	}

	public void setExpansionIcon(ExpansionIconModel expansionIcon)
	{
		// Stores the reference itself, so later changes to that icon model show through this row
		// too.
		this.expansionIcon = expansionIcon;
	}
}
