/*
 * Plain data holder with no JSON or Parcel support that is filled field by field through setters,
 * and any value not set keeps its Java default, 0 for the ids and null for the labels.
 */
package com.cytevo.manager.api.model;

/**
 * A layout row of the cards database joined with its physical card's printing labels.
 */
public class LayoutModel
{
	protected long id;
	/**
	 * This and the other fK_ fields hold row ids of other tables as longs, and each stays 0 until
	 * its setter runs.
	 */
	protected long fK_GameCard_Id;
	protected long fK_LayoutInfo_Id;
	protected long fK_PhysicalCard_Id;
	protected long fK_Expansion_Id;
	protected long fK_Rarity_Id;
	/**
	 * Both labels stay null unless a setter call supplies them.
	 */
	protected String printingLabel1;
	protected String printingLabel2;

	public void setId(long value) { this.id = value; }

	public long getFK_GameCard_Id() { return this.fK_GameCard_Id; }
	public void setFK_GameCard_Id(long value) { this.fK_GameCard_Id = value; }

	public long getFK_LayoutInfo_Id() { return this.fK_LayoutInfo_Id; }
	public void setFK_LayoutInfo_Id(long value) { this.fK_LayoutInfo_Id = value; }

	public long getFK_PhysicalCard_Id() { return this.fK_PhysicalCard_Id; }
	public void setFK_PhysicalCard_Id(long value) { this.fK_PhysicalCard_Id = value; }

	public void setFK_Expansion_Id(long value) { this.fK_Expansion_Id = value; }

	public void setFK_Rarity_Id(long value) { this.fK_Rarity_Id = value; }

	public void setPrintingLabel1(String value) { this.printingLabel1 = value; }

	public String getPrintingLabel2() { return this.printingLabel2; }
	public void setPrintingLabel2(String value) { this.printingLabel2 = value; }
}
