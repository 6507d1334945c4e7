/*
 * Mutable holder for per-user account and subscription values, with one derived check that tests
 * the scope set against the two scope constants. Most fields start at Java defaults. The
 * exceptions are userName, which starts as an empty string, showAds, which starts true, and
 * scopesList, which starts as an empty set. So an unfilled instance has ads on and neither scope
 * granted.
 */
package com.cytevo.manager.business.model;

import java.util.HashSet;
import java.util.Set;

/**
 * User and subscription claims read from the access and ID tokens.
 */
public class Claim
{
	/**
	 * The scope strings must match entries in scopesList exactly, including case, because
	 * Set.contains compares with equals.
	 */
	public static final String API_SCOPE = "api";
	public static final String VAULT_SCOPE = "vault";

	/**
	 * userName starts empty rather than null, so string calls on it work before it is set;
	 * setUserName(null) removes that guarantee.
	 */
	private String userName = "";
	private String userHash;
	private String displayName;
	private String avatar;
	private String sku;
	private int alertSlots;
	private String subscriptionName;
	private String billingPeriod;
	private boolean priceHistoryChartsEnabled;
	private boolean usedPremiumTrial;
	private boolean unlockMovers;
	/**
	 * Defaults to true, so ads stay on until a setter turns them off.
	 */
	private boolean showAds = true;
	/**
	 * Both times are raw longs with no unit fixed by this class; 0 is the unset value.
	 */
	private long subscriptionStartTime;
	private long subscriptionExpireTime;
	/**
	 * The join date and opt-in values are kept as unparsed strings, and null means not set.
	 */
	private String drJoinDate;
	private String markOptIn;
	private String drJoinClientId;
	/**
	 * Because it is a Set, adding the same scope twice keeps a single entry.
	 */
	private Set<String> scopesList = new HashSet<>();

	public String getUserName()
	{
		return this.userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getUserHash()
	{
		return this.userHash;
	}

	public void setUserHash(String userHash)
	{
		this.userHash = userHash;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public String getAvatar()
	{
		return this.avatar;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public String getSku()
	{
		return this.sku;
	}

	public void setSku(String sku)
	{
		this.sku = sku;
	}

	public int getAlertSlots()
	{
		return this.alertSlots;
	}

	public void setAlertSlots(int alertSlots)
	{
		this.alertSlots = alertSlots;
	}

	public String getSubscriptionName()
	{
		return this.subscriptionName;
	}

	public void setSubscriptionName(String subscriptionName)
	{
		this.subscriptionName = subscriptionName;
	}

	public String getBillingPeriod()
	{
		return this.billingPeriod;
	}

	public void setBillingPeriod(String billingPeriod)
	{
		this.billingPeriod = billingPeriod;
	}

	public boolean isPriceHistoryChartsEnabled()
	{
		return this.priceHistoryChartsEnabled;
	}

	public void setPriceHistoryChartsEnabled(boolean priceHistoryChartsEnabled)
	{
		this.priceHistoryChartsEnabled = priceHistoryChartsEnabled;
	}

	public boolean isUsedPremiumTrial()
	{
		return this.usedPremiumTrial;
	}

	public void setUsedPremiumTrial(boolean usedPremiumTrial)
	{
		this.usedPremiumTrial = usedPremiumTrial;
	}

	public boolean isUnlockMovers()
	{
		return this.unlockMovers;
	}

	public void setUnlockMovers(boolean unlockMovers)
	{
		this.unlockMovers = unlockMovers;
	}

	public boolean isShowAds()
	{
		return this.showAds;
	}

	public void setShowAds(boolean showAds)
	{
		this.showAds = showAds;
	}

	public long getSubscriptionStartTime()
	{
		return this.subscriptionStartTime;
	}

	public void setSubscriptionStartTime(long subscriptionStartTime)
	{
		this.subscriptionStartTime = subscriptionStartTime;
	}

	public long getSubscriptionExpireTime()
	{
		return this.subscriptionExpireTime;
	}

	public void setSubscriptionExpireTime(long subscriptionExpireTime)
	{
		this.subscriptionExpireTime = subscriptionExpireTime;
	}

	public String getDrJoinDate()
	{
		return this.drJoinDate;
	}

	public void setDrJoinDate(String drJoinDate)
	{
		this.drJoinDate = drJoinDate;
	}

	public String getMarkOptIn()
	{
		return this.markOptIn;
	}

	public void setMarkOptIn(String markOptIn)
	{
		this.markOptIn = markOptIn;
	}

	public String getDrJoinClientId()
	{
		return this.drJoinClientId;
	}

	public void setDrJoinClientId(String drJoinClientId)
	{
		this.drJoinClientId = drJoinClientId;
	}

	public Set<String> getScopesList()
	{
		return this.scopesList;
	}

	/**
	 * Accepts null: hasApiAndVaultScopes then returns false instead of throwing, but getScopesList
	 * returns null.
	 */
	public void setScopesList(Set<String> scopesList)
	{
		this.scopesList = scopesList;
	}

	/**
	 * True when the access token grants both the web API and the vault scopes.
	 */
	public boolean hasApiAndVaultScopes()
	{
		// Both contains checks must pass. A set holding only api, or only vault, gives false, and
		// a null set gives false through the first check.
		return this.scopesList != null && this.scopesList.contains(API_SCOPE) && this.scopesList.contains(VAULT_SCOPE);
	}
}
