/*
 * Turns analytics calls into debug log lines under the tag Analytics. The sendEvent methods pass
 * an event name and a comma-separated parameter string to event, while the setUP methods and
 * updateUserId pass a property name and a text value to userProperty. setCurrentScreen writes its
 * own line. No state is kept between calls, so they can be made in any order.
 */
package com.cytevo.manager.helper;

import com.cytevo.appbase.helper.LogHelper;

/**
 * Records analytics events, the current screen and user properties. Analytics has no host here, so
 * each record goes to the log.
 */
public class FirebaseAnalyticsHelper
{
	private static final String TAG = "Analytics";

	private FirebaseAnalyticsHelper()
	{
	}

	public static void sendEventGoToProvider(String marketplace, long physicalCardId)
	{
		event("go_to_provider", "marketplace=" + marketplace + ", physical_card_id=" + physicalCardId);
	}

	public static void sendEventOpenDeckStatistics()
	{
		event("open_deck_statistics", "");
	}

	public static void sendEventOpenFolderStatistics()
	{
		event("open_folder_statistics", "");
	}

	public static void sendEventOpenMovers()
	{
		event("open_movers", "");
	}

	public static void sendEventScanned(int layoutId)
	{
		event("scanned", "layout_id=" + layoutId);
	}

	public static void setCurrentScreen(String screenName)
	{
		// Screen changes get their own log line rather than going through event or userProperty.
		LogHelper.getInstance().debug(TAG, "screen: " + screenName);
	}

	public static void setUPCardLanguage(String language)
	{
		userProperty("card_language", language);
	}

	public static void setUPIsMoversCollectionFilterOn(boolean on)
	{
		userProperty("movers_collection_filter_on", String.valueOf(on));
	}

	public static void setUPLoggedIn()
	{
		userProperty("logged_in", "true");
	}

	public static void setUPPriceField(String priceField)
	{
		userProperty("price_field", priceField);
	}

	public static void setUPPriceProvider(String provider)
	{
		userProperty("price_provider", provider);
	}

	public static void setUPSetMoversCollectionFilters()
	{
		userProperty("set_movers_collection_filters", "true");
	}

	public static void setUPTotalActiveAlerts(int total)
	{
		userProperty("total_active_alerts", String.valueOf(total));
	}

	public static void setUPTotalDecks(int total)
	{
		userProperty("total_decks", String.valueOf(total));
	}

	public static void setUPTotalTradelistCards(int total)
	{
		userProperty("total_tradelist_cards", String.valueOf(total));
	}

	public static void setUPTotalWishlistCards(int total)
	{
		userProperty("total_wishlist_cards", String.valueOf(total));
	}

	/**
	 * The user id is the user hash from the preferences; empty when logged out.
	 */
	public static void updateUserId()
	{
		userProperty("user_id", ManagerPreferencesHelper.getInstance().getUserHash());
	}

	/**
	 * Builds "event <name>" and adds the parameters in braces only when there are any. For
	 * example, sendEventScanned(7) logs "event scanned {layout_id=7}", while sendEventOpenMovers
	 * logs just "event open_movers".
	 */
	private static void event(String name, String params)
	{
		LogHelper.getInstance().debug(TAG, "event " + name + (params.isEmpty() ? "" : " {" + params + "}"));
	}

	/**
	 * Logs "user property <name>=<value>". Numbers and booleans arrive already turned into text,
	 * so setUPTotalDecks(3) gives "user property total_decks=3".
	 */
	private static void userProperty(String name, String value)
	{
		LogHelper.getInstance().debug(TAG, "user property " + name + "=" + value);
	}
}
