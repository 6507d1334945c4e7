package com.cytevo.manager;

/**
 * App-wide constants: preference keys, intent and bundle keys, layout values and the keys of the
 * remote-config values that hold the file-store and image URLs.
 */
public final class Constants
{
	// Preference keys
	public static final String ADV_SEARCH_LAYOUT = "advSearchLayout";
	/**
	 * These strings are stored as preference keys; renaming one makes previously saved settings
	 * read as their defaults.
	 */
	public static final String DASHBOARD_SCROLL = "dashboardScroll";
	public static final String INVENTORY_SHOW_PRICES = "inventoryShowPrices";
	public static final String TRADELIST_SHOW_PRICES = "tradeListShowPrices";
	public static final String WISHLIST_SHOW_PRICES = "wishListShowPrices";

	// Layout values
	public static final String ADV_SEARCH_LAYOUT_GRID = "advSearchLayoutGrid";
	/**
	 * Saved as preference values, so a renamed value matches neither layout when read back.
	 */
	public static final String ADV_SEARCH_LAYOUT_LIST = "advSearchLayoutList";
	public static final String DECK_CARD_LAYOUT_GRID = "deckCardLayoutGrid";
	public static final String DECK_CARD_LAYOUT_LIST = "deckCardLayoutList";

	// Intent extra of the AppAuth completion and its values
	public static final String APP_AUTH = "appAuth";
	/**
	 * Compared against the APP_AUTH extra, so the success and failure values must stay distinct.
	 */
	public static final String APP_AUTH_SUCCESS = "appAuthSuccess";
	public static final String APP_AUTH_FAILED = "appAuthFailed";

	// Bundle key of the shared element transition name
	public static final String SHARED_TRANSITION = "sharedTransition";

	// Dashboard tab of the inventory (DashboardHolderFragment page 0; page 1 is the decks)
	public static final int DASHBOARD_INVENTORY = 0;

	public static final String PNG_EXTENSION = ".png";

	// Remote-config keys
	public static final String REMOTE_CONFIG_CYTEVO_KEY = "cytevo_url";
	/**
	 * Names of remote-config entries; each must match the key set in the remote config, or the
	 * lookup misses.
	 */
	public static final String REMOTE_CONFIG_DBVERSION_KEY = "database_url";
	public static final String REMOTE_CONFIG_PRICESDB_KEY = "pricesdb_url";
	public static final String REMOTE_CONFIG_PRIVATE_KEY = "storage_private_key";
	public static final String REMOTE_CONFIG_PRICE_HISTORY_KEY = "price_history_url";
	public static final String REMOTE_CONFIG_IMAGE_URL_MEDIUM_KEY = "image_url_medium";
	public static final String REMOTE_CONFIG_IMAGE_URL_SMALL_KEY = "image_url_small";
	public static final String REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY = "image_url_super_small";

	private Constants()
	{
	}
}
