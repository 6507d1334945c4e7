/*
 * Mutable holder for advanced-search criteria with no logic of its own. It has free-text filters,
 * a pair of strings for each numeric stat, and lists and maps of selections. Callers fill it
 * through setters or by mutating the collections the getters return, and read it back the same
 * way. Every list and map starts as an empty instance, so each stays non-null until a setter
 * replaces it.
 */
package com.cytevo.manager.business.model;

import com.cytevo.manager.api.model.RarityModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Filter bag of the advanced search, filled by its tabs and read by the query builders. Operator
 * fields hold texts like " >= " and their number fields the value; collections start empty.
 */
public class AdvSearchObject
{
	/**
	 * The text filters have no default, so null means the user gave no value, not an empty match.
	 */
	private String containingName;
	private String containingText;
	private String artist;
	/**
	 * Each numeric stat is split into an operator string (atk) and a value string (atkNumber).
	 * Nothing here checks that the value parses or that both halves are set, so readers must cope
	 * with only one of them being present.
	 */
	private String atk;
	private String atkNumber;
	private String def;
	private String defNumber;
	private String level;
	private String levelNumber;
	private String pendulum;
	private String pendulumNumber;
	private String cmc;
	private String cmcNumber;
	private String power;
	private String powerNumber;
	private String toughness;
	private String toughnessNumber;
	private String loyalty;
	private String loyaltyNumber;
	/**
	 * colorMatch has no default and no restriction on its value; it stays null until set.
	 */
	private String colorMatch;
	/**
	 * Lists are created up front so callers can add to getColor() and the rest immediately without
	 * a null check. Lists accept duplicates, so adding the same colour twice keeps both entries.
	 */
	private List<String> color = new ArrayList<>();
	private List<String> commanderColor = new ArrayList<>();
	/**
	 * Rarity keeps whole RarityModel objects rather than strings, unlike the other selection
	 * lists.
	 */
	private List<RarityModel> rarity = new ArrayList<>();
	private List<String> cardType = new ArrayList<>();
	private List<String> attribute = new ArrayList<>();
	private List<String> icon = new ArrayList<>();
	/**
	 * chips and chipsImages are separate lists and nothing here links them. Any index pairing
	 * between them, for example chip 2 matching image 2, must be kept by whoever fills both.
	 */
	private List<String> chips = new ArrayList<>();
	private List<String> chipsImages = new ArrayList<>();
	/**
	 * A put with an existing key overwrites its value, so each id or legality key holds one
	 * string. HashMap has no iteration order, so anything built by iterating these maps comes out
	 * in arbitrary order.
	 */
	private HashMap<String, String> legalityModelList = new HashMap<>();
	private HashMap<Long, String> setsList = new HashMap<>();
	private HashMap<Long, String> typeModelList = new HashMap<>();
	private HashMap<Long, String> superTypeModelList = new HashMap<>();
	private HashMap<Long, String> subTypeModelList = new HashMap<>();

	public String getContainingName()
	{
		return this.containingName;
	}

	public void setContainingName(String containingName)
	{
		this.containingName = containingName;
	}

	public String getContainingText()
	{
		return this.containingText;
	}

	public void setContainingText(String containingText)
	{
		this.containingText = containingText;
	}

	public String getArtist()
	{
		return this.artist;
	}

	public void setArtist(String artist)
	{
		this.artist = artist;
	}

	public String getAtk()
	{
		return this.atk;
	}

	public void setAtk(String atk)
	{
		this.atk = atk;
	}

	public String getAtkNumber()
	{
		return this.atkNumber;
	}

	public void setAtkNumber(String atkNumber)
	{
		this.atkNumber = atkNumber;
	}

	public String getDef()
	{
		return this.def;
	}

	public void setDef(String def)
	{
		this.def = def;
	}

	public String getDefNumber()
	{
		return this.defNumber;
	}

	public void setDefNumber(String defNumber)
	{
		this.defNumber = defNumber;
	}

	public String getLevel()
	{
		return this.level;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public String getLevelNumber()
	{
		return this.levelNumber;
	}

	public void setLevelNumber(String levelNumber)
	{
		this.levelNumber = levelNumber;
	}

	public String getPendulum()
	{
		return this.pendulum;
	}

	public void setPendulum(String pendulum)
	{
		this.pendulum = pendulum;
	}

	public String getPendulumNumber()
	{
		return this.pendulumNumber;
	}

	public void setPendulumNumber(String pendulumNumber)
	{
		this.pendulumNumber = pendulumNumber;
	}

	public String getCmc()
	{
		return this.cmc;
	}

	public void setCmc(String cmc)
	{
		this.cmc = cmc;
	}

	public String getCmcNumber()
	{
		return this.cmcNumber;
	}

	public void setCmcNumber(String cmcNumber)
	{
		this.cmcNumber = cmcNumber;
	}

	public String getPower()
	{
		return this.power;
	}

	public void setPower(String power)
	{
		this.power = power;
	}

	public String getPowerNumber()
	{
		return this.powerNumber;
	}

	public void setPowerNumber(String powerNumber)
	{
		this.powerNumber = powerNumber;
	}

	public String getToughness()
	{
		return this.toughness;
	}

	public void setToughness(String toughness)
	{
		this.toughness = toughness;
	}

	public String getToughnessNumber()
	{
		return this.toughnessNumber;
	}

	public void setToughnessNumber(String toughnessNumber)
	{
		this.toughnessNumber = toughnessNumber;
	}

	public String getLoyalty()
	{
		return this.loyalty;
	}

	public void setLoyalty(String loyalty)
	{
		this.loyalty = loyalty;
	}

	public String getLoyaltyNumber()
	{
		return this.loyaltyNumber;
	}

	public void setLoyaltyNumber(String loyaltyNumber)
	{
		this.loyaltyNumber = loyaltyNumber;
	}

	public String getColorMatch()
	{
		return this.colorMatch;
	}

	public void setColorMatch(String colorMatch)
	{
		this.colorMatch = colorMatch;
	}

	/**
	 * Returns the live list, not a copy, so adding to or clearing it changes this object's
	 * criteria directly.
	 */
	public List<String> getColor()
	{
		return this.color;
	}

	/**
	 * Replaces the reference outright. Passing null makes getColor() return null from then on,
	 * which removes the empty-list default; the same holds for every collection setter below.
	 */
	public void setColor(List<String> color)
	{
		this.color = color;
	}

	public List<String> getCommanderColor()
	{
		return this.commanderColor;
	}

	public void setCommanderColor(List<String> commanderColor)
	{
		this.commanderColor = commanderColor;
	}

	public List<RarityModel> getRarity()
	{
		return this.rarity;
	}

	public void setRarity(List<RarityModel> rarity)
	{
		this.rarity = rarity;
	}

	public List<String> getCardType()
	{
		return this.cardType;
	}

	public void setCardType(List<String> cardType)
	{
		this.cardType = cardType;
	}

	public List<String> getAttribute()
	{
		return this.attribute;
	}

	public void setAttribute(List<String> attribute)
	{
		this.attribute = attribute;
	}

	public List<String> getIcon()
	{
		return this.icon;
	}

	public void setIcon(List<String> icon)
	{
		this.icon = icon;
	}

	public List<String> getChips()
	{
		return this.chips;
	}

	public void setChips(List<String> chips)
	{
		this.chips = chips;
	}

	public List<String> getChipsImages()
	{
		return this.chipsImages;
	}

	public void setChipsImages(List<String> chipsImages)
	{
		this.chipsImages = chipsImages;
	}

	/**
	 * The declared type is HashMap rather than Map, so these setters accept only HashMap
	 * instances, and callers get HashMap back.
	 */
	public HashMap<String, String> getLegalityModelList()
	{
		return this.legalityModelList;
	}

	public void setLegalityModelList(HashMap<String, String> legalityModelList)
	{
		this.legalityModelList = legalityModelList;
	}

	public HashMap<Long, String> getSetsList()
	{
		return this.setsList;
	}

	public void setSetsList(HashMap<Long, String> setsList)
	{
		this.setsList = setsList;
	}

	public HashMap<Long, String> getTypeModelList()
	{
		return this.typeModelList;
	}

	public void setTypeModelList(HashMap<Long, String> typeModelList)
	{
		this.typeModelList = typeModelList;
	}

	public HashMap<Long, String> getSuperTypeModelList()
	{
		return this.superTypeModelList;
	}

	public void setSuperTypeModelList(HashMap<Long, String> superTypeModelList)
	{
		this.superTypeModelList = superTypeModelList;
	}

	public HashMap<Long, String> getSubTypeModelList()
	{
		return this.subTypeModelList;
	}

	public void setSubTypeModelList(HashMap<Long, String> subTypeModelList)
	{
		this.subTypeModelList = subTypeModelList;
	}
}
