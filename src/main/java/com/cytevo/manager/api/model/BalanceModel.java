/*
 * Holds two int amounts, balance and pendingBalance. They are filled either from a JSON object or
 * directly through the two-int constructor, and toJson writes them back under the same two keys.
 * fromJsonArray maps each element of a JSON array to one model, keeping the array's order.
 */
package com.cytevo.manager.api.model;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's vault balance: the available amount and the amount still pending.
 */
public class BalanceModel extends ModelBase
{
	protected static final String JSON_BALANCE = "balance";
	protected static final String JSON_PENDING_BALANCE = "pendingBalance";

	protected int balance;
	protected int pendingBalance;

	public BalanceModel(JSONObject json) throws JSONException
	{
		super(json);
	}

	public BalanceModel(int balance, int pendingBalance)
	{
		super();
		this.balance = balance;
		this.pendingBalance = pendingBalance;
	}

	public int getBalance() { return this.balance; }

	public int getPendingBalance() { return this.pendingBalance; }

	@Override
	public void fromJson(JSONObject json) throws JSONException
	{
		// A key missing from the object leaves its field unchanged, which is 0 on a fresh
		// instance, so a payload with only "balance" yields pendingBalance 0.
		if (JsonHelper.hasKey(json, JSON_BALANCE)) this.balance = JsonHelper.parseInt(json, JSON_BALANCE);
		if (JsonHelper.hasKey(json, JSON_PENDING_BALANCE)) this.pendingBalance = JsonHelper.parseInt(json, JSON_PENDING_BALANCE);
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put(JSON_BALANCE, JsonHelper.format(this.balance));
		json.put(JSON_PENDING_BALANCE, JsonHelper.format(this.pendingBalance));
		return json;
	}

	/**
	 * An empty array gives an empty list, and an element that is not an object makes getJSONObject
	 * throw, so no list is returned.
	 */
	public static List<BalanceModel> fromJsonArray(JSONArray array) throws JSONException
	{
		List<BalanceModel> list = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
		{
			list.add(new BalanceModel(array.getJSONObject(i)));
		}
		return list;
	}
}
