package com.cytevo.manager.business.repository;

import com.cytevo.appbase.api.APIResponseWrapper;
import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.manager.api.generated.BalanceAPIGenerated;
import com.cytevo.manager.api.generated.RewardAPIGenerated;
import com.cytevo.manager.api.generated.TransactionAPIGenerated;
import com.cytevo.manager.api.generated.UserClaimAPIGenerated;
import com.cytevo.manager.api.model.UserClaimDTOModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * The Dragon Riders web APIs: balance, transactions and rewards of the vault, and the claims that
 * make the user a member (drJoinDate, drJoinClientId) and opt in to marketing (markOptIn). Each API
 * keeps its generated host unless a setting ("balance_api_url", "transaction_api_url",
 * "reward_api_url", "user_claim_api_url") names another; the rewards path is the setting
 * "dr_rewards_url".
 */
public class VaultRepository
{
	/**
	 * These are the claim types sent to the user-claim API. Join and leave must use the same names
	 * to set and clear the same claims.
	 */
	private static final String CLAIM_JOIN_DATE = "drJoinDate";
	private static final String CLAIM_JOIN_CLIENT_ID = "drJoinClientId";
	private static final String CLAIM_MARKETING_OPT_IN = "markOptIn";

	private static VaultRepository instance;

	/**
	 * getInstance is synchronized so that concurrent first calls create a single instance.
	 */
	public static synchronized VaultRepository getInstance()
	{
		if (instance == null)
			instance = new VaultRepository();
		return instance;
	}

	private VaultRepository()
	{
	}

	/**
	 * Data: a BalanceModel.
	 */
	public APIResponseWrapper getMyBalance(String accessToken) throws JSONException, IOException
	{
		// Each call builds a new API object, so it reads the current host setting every time.
		BalanceAPIGenerated api = new BalanceAPIGenerated()
		{
			{
				overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("balance_api_url"));
			}
		};
		return api.getMyBalance(accessToken);
	}

	/**
	 * Data: the list of TransactionModel of the user.
	 */
	public APIResponseWrapper getAll(String accessToken, Integer pageSize, Integer pageNumber, String orderBy, Boolean includeNull) throws JSONException, IOException
	{
		TransactionAPIGenerated api = new TransactionAPIGenerated()
		{
			{
				overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("transaction_api_url"));
			}
		};
		return api.getAll(accessToken, pageSize, pageNumber, orderBy, includeNull);
	}

	/**
	 * Data: the list of ProductModel offered as rewards.
	 */
	public APIResponseWrapper getDragonRidersRewards() throws JSONException, IOException
	{
		RewardAPIGenerated api = new RewardAPIGenerated()
		{
			{
				overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("reward_api_url"));
			}
		};
		// The rewards path is also read from the settings on each call.
		return api.getRewards(FirebaseRemoteConfig.getInstance().getString("dr_rewards_url"));
	}

	/**
	 * Joins with the marketing opt-in that the terms include.
	 */
	public APIResponseWrapper joinDragonRiders(String accessToken, String clientId) throws JSONException, IOException
	{
		List<UserClaimDTOModel> claims = new ArrayList<>();
		// The join date is the current device date, in DateHelper's format.
		claims.add(claim(CLAIM_JOIN_DATE, DateHelper.formatDate(new Date())));
		claims.add(claim(CLAIM_JOIN_CLIENT_ID, clientId));
		// Joining always sends the opt-in as "true", whatever it was before.
		claims.add(claim(CLAIM_MARKETING_OPT_IN, "true"));
		return manageClaims(accessToken, claims);
	}

	/**
	 * Clears the membership claims (an empty value removes a claim); removeMarkOptIn also ends the
	 * marketing opt-in.
	 */
	public APIResponseWrapper leaveDragonRiders(String accessToken, boolean removeMarkOptIn) throws JSONException, IOException
	{
		List<UserClaimDTOModel> claims = new ArrayList<>();
		claims.add(claim(CLAIM_JOIN_DATE, ""));
		claims.add(claim(CLAIM_JOIN_CLIENT_ID, ""));
		// Without removeMarkOptIn, the opt-in claim is not sent, so it keeps its current value.
		if (removeMarkOptIn)
			claims.add(claim(CLAIM_MARKETING_OPT_IN, "false"));
		return manageClaims(accessToken, claims);
	}

	/**
	 * Sends only the opt-in claim, as "true" or "false", and leaves the membership claims
	 * untouched.
	 */
	public APIResponseWrapper manageMarkOptIn(String accessToken, boolean isJoinMarketing) throws JSONException, IOException
	{
		List<UserClaimDTOModel> claims = new ArrayList<>();
		claims.add(claim(CLAIM_MARKETING_OPT_IN, String.valueOf(isJoinMarketing)));
		return manageClaims(accessToken, claims);
	}

	/**
	 * Each call builds a new API object, so the host setting is read per request. The third
	 * argument is always null here.
	 */
	private APIResponseWrapper manageClaims(String accessToken, List<UserClaimDTOModel> claims) throws JSONException, IOException
	{
		UserClaimAPIGenerated api = new UserClaimAPIGenerated()
		{
			{
				overrideBaseUrl(FirebaseRemoteConfig.getInstance().getString("user_claim_api_url"));
			}
		};
		return api.manageMyClaims(accessToken, claims, null);
	}

	/**
	 * The value is sent as given, with no check for null or empty.
	 */
	private static UserClaimDTOModel claim(String type, String value)
	{
		UserClaimDTOModel claim = new UserClaimDTOModel();
		claim.setType(type);
		claim.setValue(value);
		return claim;
	}
}
