package com.cytevo.manager.listener;

import com.cytevo.manager.business.model.PriceHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback of the price-history download: the parsed points, or an error.
 */
public interface GraphFinishedListener
{
	void onFinished(ArrayList<PriceHistoryModel> data);

	/**
	 * Bridges plain List results to the ArrayList overload: an ArrayList is passed as is, any
	 * other list is copied.
	 */
	default void onFinished(List<PriceHistoryModel> data)
	{
		onFinished(data instanceof ArrayList ? (ArrayList<PriceHistoryModel>) data : new ArrayList<>(data));
	}

	void onError();
}
