/*
 * Keeps the manager app's settings and cached account state in key-value preferences, with one
 * getter and setter per key backed by either PreferencesHelper or UserPreferencesHelper.
 * getInstance lazily creates one shared instance, and setup must be called with a Context before
 * any accessor, because every read and write passes the stored context. The marketplace choice
 * ties several keys together: setSelectedMarketplace, updateProviderById and updateAppPreferences
 * write label, currency format, symbol and provider id as a group, and the foil and movers index
 * helpers derive their values from the stored label. checkMinimumPreferences migrates older stored
 * values whenever the stored version differs from the current one, while
 * updatePreferencesFromClaims and userLoggedOut copy in or reset the account fields as a block.
 */
package com.cytevo.manager.helper;

import android.content.Context;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.appbase.helper.UserPreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.PreferencesModel;
import com.cytevo.manager.business.model.Claim;

/**
 * Holds no setting values in fields: every value lives in the preference stores, so the only
 * instance state is the context.
 */
public class ManagerPreferencesHelper {

    private static final String TAG = "ManagerPreferencesHelper";
    /**
     * Created on the first getInstance call, with no synchronization; it has no usable context
     * until setup runs.
     */
    private static ManagerPreferencesHelper instance = null;
    /**
     * The application context is kept rather than the caller's, so the long-lived singleton does
     * not hold on to an Activity. It stays null until setup is called.
     */
    private Context context = null;

    public static ManagerPreferencesHelper getInstance() {
        if (instance == null) {
            instance = new ManagerPreferencesHelper();
        }
        return instance;
    }

    /**
     * May be called more than once; each call replaces the stored context with the application
     * context of c.
     */
    public void setup(Context c) {
        context = c.getApplicationContext();
    }

    // versioning
    private static final String PREFERENCES_VERSION = "preferencesVersion";
    /**
     * checkMinimumPreferences writes this number after migrating. Raising it makes the migration
     * run again on the next call, because the stored number no longer matches.
     */
    private static final int CURRENT_PREFERENCES_VERSION = 4;

    private int getPreferencesVersion() {
        // Falls back to 0 when nothing is stored, so a fresh install never matches
        // CURRENT_PREFERENCES_VERSION and goes through the migration once.
        return PreferencesHelper.getPreferences(context, PREFERENCES_VERSION, 0);
    }

    private void setPreferencesVersion(int version) {
        PreferencesHelper.setPreferences(context, PREFERENCES_VERSION, version);
    }

    /**
     * Uses exact equality, so a stored 3 and a stored 5 both count as out of date, and migrating
     * writes 4 back in either case.
     */
    private boolean arePreferencesUpToDate() {
        int versionFromPreferences = getPreferencesVersion();
        // check last version
        if (versionFromPreferences == CURRENT_PREFERENCES_VERSION) {
            return true;
        }

        return false;
    }

    // Platform database selector
    private static final String SELECTED_PROVIDER_ID = "selectedProviderId";

    public int getSelectedProviderId() {
        // The default 2 is the provider id that setSelectedMarketplace assigns to tcgplayer, which
        // is also the label getMarketplaceLabel falls back to. A fresh install is therefore
        // consistent without any writes.
        return PreferencesHelper.getPreferences(context, SELECTED_PROVIDER_ID, 2);
    }

    public void setSelectedProviderId(int selectedProviderId) {
        LogHelper.getInstance().info(TAG, "setSelectedProviderId " + selectedProviderId);
        PreferencesHelper.setPreferences(context, SELECTED_PROVIDER_ID, selectedProviderId);
    }

    // price
    private static final String DISPLAY_PRICE_INDEX = "displayPriceIndex";

    public int getDisplayPriceIndex() {
        // Default 1. checkMinimumPreferences may persist a marketplace-specific value here, and
        // getDisplayFoilPriceIndex adds an offset to whatever is stored.
        return PreferencesHelper.getPreferences(context, DISPLAY_PRICE_INDEX, 1);
    }

    public void setDisplayPriceIndex(int index) {
        LogHelper.getInstance().info(TAG, "setDisplayPriceIndex " + index);
        PreferencesHelper.setPreferences(context, DISPLAY_PRICE_INDEX, index);
    }

    private static final String DISPLAY_PRICE_LABEL = "displayPriceLabel";

    public String getDisplayPriceLabel() {
        // Every read also pushes the label to FirebaseAnalyticsHelper, so calling this getter has
        // an analytics side effect even when nothing changes.
        String displayPriceLabel = PreferencesHelper.getPreferences(context, DISPLAY_PRICE_LABEL, "");
        FirebaseAnalyticsHelper.setUPPriceField(displayPriceLabel);
        return displayPriceLabel;
    }

    public void setDisplayPriceLabel(String displayPriceLabel) {
        // Analytics is updated before the value is stored, so it sees the new label even if the
        // write is still in progress.
        FirebaseAnalyticsHelper.setUPPriceField(displayPriceLabel);
        PreferencesHelper.setPreferences(context, DISPLAY_PRICE_LABEL, displayPriceLabel);
    }

    /**
     * Derives the foil index by adding a per-marketplace offset to the display index: tcgplayer
     * +3, mtgmint +1, cardkingdom +2, mkm +4. For example, tcgplayer with display index 1 returns
     * 4, and mkm with index 0 also returns 4. The label comes from getMarketplaceLabel, so calling
     * this also reports the label to analytics.
     */
    public int getDisplayFoilPriceIndex() {
        int normalIndex = getDisplayPriceIndex();

        switch (getMarketplaceLabel()) {
            case "tcgplayer":
                normalIndex = normalIndex + 3;
                break;
            case "mtgmint":
                normalIndex = normalIndex + 1;
                break;
            case "cardkingdom":
                normalIndex = normalIndex + 2;
                break;
            case "mkm":
                normalIndex = normalIndex + 4;
                break;
            // Any other label returns 0 rather than the unshifted display index.
            default:
                normalIndex = 0;
                break;
        }

        return normalIndex;
    }

    private static final String CURRENT_CARDMARKET_CURRENCY_FORMAT = "currentCardMarketCurrencyFormat";
    /**
     * Formatter patterns that take the price as their first argument. With the USD pattern 3.5
     * becomes "$3.50"; the EUR pattern puts the amount first, giving "3.50 €".
     */
    private static final String CURRENCY_FORMAT_USD = "$%1$.2f";
    private static final String CURRENCY_FORMAT_EUR = "%1$.2f €";

    public String getMarketplaceCurrency() {
        // Returns a format pattern, not a currency code. It defaults to the USD pattern, matching
        // the tcgplayer default label.
        return PreferencesHelper.getPreferences(context, CURRENT_CARDMARKET_CURRENCY_FORMAT, CURRENCY_FORMAT_USD);
    }

    public void setMarketplaceCurrency(String format) {
        PreferencesHelper.setPreferences(context, CURRENT_CARDMARKET_CURRENCY_FORMAT, format);
    }

    private static final String CURRENT_CARDMARKET_CURRENCY_SYMBOL = "currentCardMarketCurrencySymbol";
    /**
     * Public, unlike the EUR symbol, so other code can compare against the USD symbol that is used
     * as the default.
     */
    public static final String CURRENCY_SYMBOL_USD = "$";
    private static final String CURRENCY_SYMBOL_EUR = "€";

    public String getMarketplaceCurrencySymbol() {
        return PreferencesHelper.getPreferences(context, CURRENT_CARDMARKET_CURRENCY_SYMBOL, CURRENCY_SYMBOL_USD);
    }

    public void setMarketplaceCurrencySymbol(String symbol) {
        PreferencesHelper.setPreferences(context, CURRENT_CARDMARKET_CURRENCY_SYMBOL, symbol);
    }

    private static final String CURRENT_CARDMARKET_LABEL = "currentCardMarketLabel";

    public String getMarketplaceLabel() {
        // Default "tcgplayer". This label drives the switches in getDisplayFoilPriceIndex,
        // setMoversPriceAsFoil and checkMinimumPreferences, which recognise only tcgplayer,
        // mtgmint, cardkingdom and mkm. Every read reports the label to analytics.
        String currentCardMarketLabel = PreferencesHelper.getPreferences(context, CURRENT_CARDMARKET_LABEL, "tcgplayer");
        FirebaseAnalyticsHelper.setUPPriceProvider(currentCardMarketLabel);
        return currentCardMarketLabel;
    }

    public void setMarketplaceLabel(String market) {
        // Writes only the label; currency, symbol and provider id keep their old values unless the
        // caller goes through setSelectedMarketplace or updateProviderById.
        LogHelper.getInstance().info(TAG, "setMarketplaceLabel " + market);
        FirebaseAnalyticsHelper.setUPPriceProvider(market);
        PreferencesHelper.setPreferences(context, CURRENT_CARDMARKET_LABEL, market);
    }

    // card language
    private static final String CURRENT_CARD_LANGUAGE = "currentCardLanguage";

    public String getCardLanguage() {
        return PreferencesHelper.getPreferences(context, CURRENT_CARD_LANGUAGE, "en");
    }

    public void setCardLanguage(String language) {
        // The language is sent to analytics only when set, not when read, unlike the marketplace
        // label and price label.
        FirebaseAnalyticsHelper.setUPCardLanguage(language);
        PreferencesHelper.setPreferences(context, CURRENT_CARD_LANGUAGE, language);
    }

    /**
     * The plain movers index and the foil movers index use separate keys. For the foil key, 0 is
     * both the default and the value setMoversPriceAsNormal writes.
     */
    private static final String MOVERS_PRICE_DISPLAY = "price_display_movers";
    private static final String MOVERS_PRICE_DISPLAY_FOIL_COMPOSED = "price_display_movers_foil";

    public int getMoversPriceIndex() {
        // Default 1, the same as the display index. setPriceIndex and checkMinimumPreferences
        // write both keys together, so they normally agree.
        return PreferencesHelper.getPreferences(context, MOVERS_PRICE_DISPLAY, 1);
    }

    public void setMoversPriceIndex(int index) {
        PreferencesHelper.setPreferences(context, MOVERS_PRICE_DISPLAY, index);
    }

    public int getMoversFoilPriceIndex() {
        return PreferencesHelper.getPreferences(context, MOVERS_PRICE_DISPLAY_FOIL_COMPOSED, 0);
    }

    public void setMoversFoilPriceIndex(int index) {
        PreferencesHelper.setPreferences(context, MOVERS_PRICE_DISPLAY_FOIL_COMPOSED, index);
    }

    // sync dates
    private static final String LAST_SYNC_DATE = "lastSync";

    public String getLastSyncDate() {
        // Defaults to null, not "". Callers must therefore handle null (never stored) as well as
        // "" (cleared by checkMinimumPreferences).
        return UserPreferencesHelper.getPreferences(context, LAST_SYNC_DATE, null);
    }

    public void setLastSyncDate(String date) {
        UserPreferencesHelper.setPreferences(context, LAST_SYNC_DATE, date);
    }

    /**
     * A separate key from LAST_SYNC_DATE; the two dates are read and written independently, and
     * the migration clears only the other one.
     */
    private static final String DATE_LAST_SYNC = "DateLastSync";

    public String getDateLastSyncList() {
        return UserPreferencesHelper.getPreferences(context, DATE_LAST_SYNC, null);
    }

    public void setDateLastSyncList(String date) {
        UserPreferencesHelper.setPreferences(context, DATE_LAST_SYNC, date);
    }

    private static final String USER_DEVICE_INSTALLATION = "activeDeviceInstallation";

    public String getUserDeviceInstallation() {
        return UserPreferencesHelper.getPreferences(context, USER_DEVICE_INSTALLATION, "");
    }

    public void setUserDeviceInstallation(String deviceInstallation) {
        UserPreferencesHelper.setPreferences(context, USER_DEVICE_INSTALLATION, deviceInstallation);
    }

    private static final String USER_DEVICE_FIREBASE_INSTANCE = "userDeviceFirebaseInstance";

    public String getUserDeviceFirebaseInstance() {
        return UserPreferencesHelper.getPreferences(context, USER_DEVICE_FIREBASE_INSTANCE, "");
    }

    public void setUserDeviceFirebaseInstance(String userDeviceFirebaseInstance) {
        UserPreferencesHelper.setPreferences(context, USER_DEVICE_FIREBASE_INSTANCE, userDeviceFirebaseInstance);
    }

    // deck editor
    private static final String DECK_CARD_LAYOUT = "deckCardLayout";

    public String getDeckCardLayout() {
        // Falls back to Constants.DECK_CARD_LAYOUT_LIST; the inventory-style layouts below use a
        // literal string as their fallback instead.
        return PreferencesHelper.getPreferences(context, DECK_CARD_LAYOUT, Constants.DECK_CARD_LAYOUT_LIST);
    }

    public void setDeckCardLayout(String layout) {
        PreferencesHelper.setPreferences(context, DECK_CARD_LAYOUT, layout);
    }

    // subscription info
    private static final String USED_MTG_ALERT_SLOTS = "usedMtgAlertSlots";

    /**
     * Used slots and total slots (getAlertSlots) are separate keys that both default to 0.
     * userLoggedOut resets the total to 2 but never touches the used count, and claims never set
     * it either.
     */
    public int getUsedAlertSlots() {
        return UserPreferencesHelper.getPreferences(context, USED_MTG_ALERT_SLOTS, 0);
    }

    public void setUsedAlertSlots(int usedSlots) {
        UserPreferencesHelper.setPreferences(context, USED_MTG_ALERT_SLOTS, usedSlots);
    }

    private static final String MTG_SUBSCRIPTION_TYPE = "mtgSubscriptionType";

    public String getSubscriptionType() {
        // Default "free", the same value userLoggedOut writes, so a never-logged-in install and a
        // logged-out one read the same.
        return UserPreferencesHelper.getPreferences(context, MTG_SUBSCRIPTION_TYPE, "free");
    }

    public void setSubscriptionType(String subscriptionType) {
        UserPreferencesHelper.setPreferences(context, MTG_SUBSCRIPTION_TYPE, subscriptionType);
    }

    private static final String MTG_ALERT_SLOTS = "alertSlots";

    public int getAlertSlots() {
        return UserPreferencesHelper.getPreferences(context, MTG_ALERT_SLOTS, 0);
    }

    public void setAlertSlots(int alertSlots) {
        UserPreferencesHelper.setPreferences(context, MTG_ALERT_SLOTS, alertSlots);
    }

    // profile info
    private static final String PROFILE_DISPLAY_NAME = "displayName";

    public String getProfileDisplayName() {
        return UserPreferencesHelper.getPreferences(context, PROFILE_DISPLAY_NAME, "");
    }

    public void setProfileDisplayName(String displayName) {
        UserPreferencesHelper.setPreferences(context, PROFILE_DISPLAY_NAME, displayName);
    }

    public String getProfileUsername() {
        // The username is stored through UserPreferencesHelper's own username accessors rather
        // than under a key defined in this class.
        return UserPreferencesHelper.getUsername(context);
    }

    public void setProfileUsername(String userName) {
        UserPreferencesHelper.setUsername(context, userName);
    }

    private static final String PROFILE_AVATAR = "avatar";

    public String getProfileAvatar() {
        return UserPreferencesHelper.getPreferences(context, PROFILE_AVATAR, "");
    }

    public void setProfileAvatar(String avatarName) {
        UserPreferencesHelper.setPreferences(context, PROFILE_AVATAR, avatarName);
    }

    /**
     * The key and the " ASC" default are used exactly as written, including the leading space, so
     * any other code reading this setting must use the same strings.
     */
    private static final String ORDER_TYPE = " orderType";

    public String getOrderType() {
        return PreferencesHelper.getPreferences(context, ORDER_TYPE, " ASC");
    }

    public void setOrderType(String orderType) {
        PreferencesHelper.setPreferences(context, ORDER_TYPE, orderType);
    }

    public static final String ORDER_ALERT_LIST = "orderAlertList";

    public String getOrderAlertList() {
        // Alert and folder list orders each default to "TOPLEFT" and are stored under their own
        // public keys.
        return PreferencesHelper.getPreferences(context, ORDER_ALERT_LIST, "TOPLEFT");
    }

    public void setOrderAlertList(String orderAlertList) {
        PreferencesHelper.setPreferences(context, ORDER_ALERT_LIST, orderAlertList);
    }

    public static final String ORDER_FOLDER_LIST = "orderFolderList";

    public String getOrderFolderList() {
        return PreferencesHelper.getPreferences(context, ORDER_FOLDER_LIST, "TOPLEFT");
    }

    public void setOrderFolderList(String orderFolderList) {
        PreferencesHelper.setPreferences(context, ORDER_FOLDER_LIST, orderFolderList);
    }

    private static final String PRICE_CHART_ENABLED = "graphEnabled";

    public boolean isPriceChartEnabled() {
        // This flag is copied from claims by updatePreferencesFromClaims and cleared by
        // userLoggedOut, while the in-app flag below changes only through its own setter.
        return UserPreferencesHelper.getPreferences(context, PRICE_CHART_ENABLED, false);
    }

    public void setPriceChartEnabled(boolean enabled) {
        UserPreferencesHelper.setPreferences(context, PRICE_CHART_ENABLED, enabled);
    }

    private static final String PRICE_CHART_ENABLED_INAPP = "graphEnabledInApp";

    public boolean isPriceChartEnabledInApp() {
        return UserPreferencesHelper.getPreferences(context, PRICE_CHART_ENABLED_INAPP, false);
    }

    public void setPriceChartEnabledInApp(boolean enabled) {
        UserPreferencesHelper.setPreferences(context, PRICE_CHART_ENABLED_INAPP, enabled);
    }

    // inventory layout
    private static final String INVENTORY_CARD_LAYOUT_GROUP = "inventoryCardLayoutGroup";

    public boolean isInventoryCardLayoutGrouped() {
        // Default false. It is stored independently of the layout string below, so the grouping
        // survives a layout change.
        return PreferencesHelper.getPreferences(context, INVENTORY_CARD_LAYOUT_GROUP, false);
    }

    public void setInventoryCardLayoutGrouped(boolean inventoryCardLayoutGrouped) {
        PreferencesHelper.setPreferences(context, INVENTORY_CARD_LAYOUT_GROUP, inventoryCardLayoutGrouped);
    }


    private static final String INVENTORY_CARD_LAYOUT = "inventoryCardLayout";

    public String getInventoryCardLayout() {
        // Inventory, trade list and wishlist layouts share the fallback "inventoryCardLayoutList"
        // but are stored under separate keys, so changing one does not move the others.
        return PreferencesHelper.getPreferences(context, INVENTORY_CARD_LAYOUT, "inventoryCardLayoutList");
    }

    public void setInventoryCardLayout(String cardLayout) {
        PreferencesHelper.setPreferences(context, INVENTORY_CARD_LAYOUT, cardLayout);
    }

    private static final String TRADELIST_CARD_LAYOUT = "tradeListCardLayout";

    public String getTradelistCardLayout() {
        return PreferencesHelper.getPreferences(context, TRADELIST_CARD_LAYOUT, "inventoryCardLayoutList");
    }

    public void setTradelistCardLayout(String cardLayout) {
        PreferencesHelper.setPreferences(context, TRADELIST_CARD_LAYOUT, cardLayout);
    }

    // wishlist layout
    private static final String WISHLIST_CARD_LAYOUT = "wishCardLayout";

    public String getWishlistCardLayout() {
        return PreferencesHelper.getPreferences(context, WISHLIST_CARD_LAYOUT, "inventoryCardLayoutList");
    }

    public void setWishlistCardLayout(String wishlistCardLayout) {
        PreferencesHelper.setPreferences(context, WISHLIST_CARD_LAYOUT, wishlistCardLayout);
    }

    // download
    public static final String DATABASE_FILE_ETAG = "databaseFilesEtag";

    public String getCardsDatabaseFileEtag() {
        // Each stored entity tag falls back to "", so the first read on a fresh install returns an
        // empty string rather than null.
        return PreferencesHelper.getPreferences(context, DATABASE_FILE_ETAG, "");
    }

    public void setCardsDatabaseFileEtag(String cardsDatabaseFileEtag) {
        PreferencesHelper.setPreferences(context, DATABASE_FILE_ETAG, cardsDatabaseFileEtag);
    }

    private static final String PRICES_ETAG = "pricesEtag";

    public String getPricesFileEtag() {
        return PreferencesHelper.getPreferences(context, PRICES_ETAG, "");
    }

    public void setPricesFileEtag(String pricesFileEtag) {
        PreferencesHelper.setPreferences(context, PRICES_ETAG, pricesFileEtag);
    }

    public static final String CYTEVO_ETAG = "cytevoEtag";

    public String getCytevoFileEtag() {
        return PreferencesHelper.getPreferences(context, CYTEVO_ETAG, "");
    }

    public void setCytevoFileEtag(String cytevoFileEtag) {
        PreferencesHelper.setPreferences(context, CYTEVO_ETAG, cytevoFileEtag);
    }

    // db files
    private static final String CURRENT_CARDS_FILENAME = "currentfilename";

    public String getCardsFilename() {
        // Current and temporary names for the cards file and the price file are four separate
        // keys, each defaulting to "". Nothing in this class moves a temporary name into the
        // current slot.
        return PreferencesHelper.getPreferences(context, CURRENT_CARDS_FILENAME, "");
    }

    public void setCardsFilename(String cardsFilename) {
        PreferencesHelper.setPreferences(context, CURRENT_CARDS_FILENAME, cardsFilename);
    }

    private static final String TEMP_CARD_FILENAME = "tempcard";

    public String getTempCardsFilename() {
        return PreferencesHelper.getPreferences(context, TEMP_CARD_FILENAME, "");
    }

    public void setTempCardsFilename(String cardsFilename) {
        PreferencesHelper.setPreferences(context, TEMP_CARD_FILENAME, cardsFilename);
    }

    private static final String CURRENT_PRICE_FILENAME = "currentpricename";

    public String getPriceFilename() {
        return PreferencesHelper.getPreferences(context, CURRENT_PRICE_FILENAME, "");
    }

    public void setPriceFilename(String cardsFilename) {
        PreferencesHelper.setPreferences(context, CURRENT_PRICE_FILENAME, cardsFilename);
    }

    private static final String TEMP_PRICE_FILENAME = "temprice";

    public String getTempPriceFilename() {
        return PreferencesHelper.getPreferences(context, TEMP_PRICE_FILENAME, "");
    }

    public void setTempPriceFilename(String cardsFilename) {
        PreferencesHelper.setPreferences(context, TEMP_PRICE_FILENAME, cardsFilename);
    }

    private static final String FILES_DOWNLOADED = "filesdownloaded";

    public boolean areFilesDownloaded() {
        // Stored as a boolean. checkMinimumPreferences rewrites values that older versions stored
        // as strings.
        return PreferencesHelper.getPreferences(context, FILES_DOWNLOADED, false);
    }

    public void setFilesDownloaded(boolean downloaded) {
        PreferencesHelper.setPreferences(context, FILES_DOWNLOADED, downloaded);
    }

    private static final String DOWNLOAD_UPDATE = "downloadupdate";

    public boolean isDownloadUpdate() {
        return PreferencesHelper.getPreferences(context, DOWNLOAD_UPDATE, false);
    }

    public void setDownloadUpdate(boolean downloadupdate) {
        PreferencesHelper.setPreferences(context, DOWNLOAD_UPDATE, downloadupdate);
    }

    // subscriptions
    private static final String SUBSCRIPTION_NAME = "SubscriptionName";

    public String getSubscriptionName() {
        return UserPreferencesHelper.getPreferences(context, SUBSCRIPTION_NAME, "free");
    }

    public void setSubscriptionName(String subscriptionName) {
        UserPreferencesHelper.setPreferences(context, SUBSCRIPTION_NAME, subscriptionName);
    }

    private static final String BILLING_PERIOD = "BillingPeriod";

    public String getBillingPeriod() {
        return UserPreferencesHelper.getPreferences(context, BILLING_PERIOD, "none");
    }

    public void setBillingPeriod(String billingPeriod) {
        UserPreferencesHelper.setPreferences(context, BILLING_PERIOD, billingPeriod);
    }

    private static final String USED_PREMIUM_TRIAL = "UsedPremiumTrial";

    public boolean getUsedPremiumTrial() {
        return UserPreferencesHelper.getPreferences(context, USED_PREMIUM_TRIAL, false);
    }

    public void setUsedPremiumTrial(boolean usedPremiumTrial) {
        UserPreferencesHelper.setPreferences(context, USED_PREMIUM_TRIAL, usedPremiumTrial);
    }

    private static final String UNLOCK_MOVERS = "UnlockMovers";

    public boolean getUnlockMovers() {
        return UserPreferencesHelper.getPreferences(context, UNLOCK_MOVERS, false);
    }

    public void setUnlockMovers(boolean unlockMovers) {
        UserPreferencesHelper.setPreferences(context, UNLOCK_MOVERS, unlockMovers);
    }

    private static final String SHOW_ADS = "ShowAds";

    public boolean getShowAds() {
        return UserPreferencesHelper.getPreferences(context, SHOW_ADS, true);
    }

    public void setShowAds(boolean showAds) {
        UserPreferencesHelper.setPreferences(context, SHOW_ADS, showAds);
    }

    public static final String SUBSCRIPTION_START_TIME = "subsStartTime";


    public long getSubscriptionStartTime() {
        // Falls back to -1 when nothing is stored; userLoggedOut writes the current time instead,
        // so -1 appears only before the first claim update or logout.
        return UserPreferencesHelper.getPreferences(context, SUBSCRIPTION_START_TIME, -1L);
    }

    public void setSubscriptionStartTime(long subsStartTime) {
        UserPreferencesHelper.setPreferences(context, SUBSCRIPTION_START_TIME, subsStartTime);
    }

    public static final String SUBSCRIPTION_EXPIRE_TIME = "subsExpireTime";

    public long getSubscriptionExpireTime() {
        // Falls back to -1 when unset; after logout it holds Long.MAX_VALUE.
        return UserPreferencesHelper.getPreferences(context, SUBSCRIPTION_EXPIRE_TIME, -1L);
    }

    public void setSubscriptionExpireTime(long subsExpireTime) {
        UserPreferencesHelper.setPreferences(context, SUBSCRIPTION_EXPIRE_TIME, subsExpireTime);
    }

    private static final String USER_HASH = "userHash";

    public String getUserHash() {
        return UserPreferencesHelper.getPreferences(context, USER_HASH, "");
    }

    public void setUserHash(String userHash) {
        UserPreferencesHelper.setPreferences(context, USER_HASH, userHash);
    }

    private static final String READY_TO_SCAN = "readytoscan";

    public String getReadytoScan() {
        // Stored as a string, not a boolean, with "" when unset.
        return PreferencesHelper.getPreferences(context, READY_TO_SCAN, "");
    }

    public void setReadytoScan(String readyToScan) {
        PreferencesHelper.setPreferences(context, READY_TO_SCAN, readyToScan);
    }


    private static final String SUBSCRIPTION_PLAN_PURCHASE = "subscriptionplan";

    public String getSubscriptionPlanPurchase() {
        return UserPreferencesHelper.getPreferences(context, SUBSCRIPTION_PLAN_PURCHASE, "");
    }

    public void setSubscriptionPlanPurchase(String subscriptionplan) {
        UserPreferencesHelper.setPreferences(context, SUBSCRIPTION_PLAN_PURCHASE, subscriptionplan);
    }

    /**
     * Public key constants for the last-update, description and latest-available values; every one
     * of these getters falls back to "".
     */
    public static final String LAST_PRICE_UPDATE = "lastpriceupdate";

    public String getLastPriceUpdate() {
        return PreferencesHelper.getPreferences(context, LAST_PRICE_UPDATE, "");
    }

    public void setLastPriceUpdate(String lastpriceupdate) {
        PreferencesHelper.setPreferences(context, LAST_PRICE_UPDATE, lastpriceupdate);
    }

    public static final String LAST_SCANNER_UPDATE = "lastscannerupdate";

    public String getLastScannerUpdate() {
        return PreferencesHelper.getPreferences(context, LAST_SCANNER_UPDATE, "");
    }

    public void setLastScannerUpdate(String lastscannerupdate) {
        PreferencesHelper.setPreferences(context, LAST_SCANNER_UPDATE, lastscannerupdate);
    }

    public static final String LAST_DATABASE_UPDATE = "lastdatabaseupdate";

    public String getLastDatabaseUpdate() {
        return PreferencesHelper.getPreferences(context, LAST_DATABASE_UPDATE, "");
    }

    public void setLastDatabaseUpdate(String lastdatabaseupdate) {
        PreferencesHelper.setPreferences(context, LAST_DATABASE_UPDATE, lastdatabaseupdate);
    }

    public static final String PRICE_DESCRIPTION = "pricedescription";

    public String getPriceDescription() {
        return PreferencesHelper.getPreferences(context, PRICE_DESCRIPTION, "");
    }

    public void setPriceDescription(String priceDescription) {
        PreferencesHelper.setPreferences(context, PRICE_DESCRIPTION, priceDescription);
    }

    public static final String SCANNER_DESCRIPTION = "scannerdescription";

    public String getScannerDescription() {
        return PreferencesHelper.getPreferences(context, SCANNER_DESCRIPTION, "");
    }

    public void setScannerDescription(String scannerDescription) {
        PreferencesHelper.setPreferences(context, SCANNER_DESCRIPTION, scannerDescription);
    }

    public static final String DATABASE_DESCRIPTION = "databasedescription";

    public String getDatabaseDescription() {
        return PreferencesHelper.getPreferences(context, DATABASE_DESCRIPTION, "");
    }

    public void setDatabaseDescription(String databaseDescription) {
        PreferencesHelper.setPreferences(context, DATABASE_DESCRIPTION, databaseDescription);
    }

    public static final String PRICE_LATEST_AVAILABLE = "pricelatestavailable";

    public String getPriceLatestCheck() {
        return PreferencesHelper.getPreferences(context, PRICE_LATEST_AVAILABLE, "");
    }

    public void setPriceLatestCheck(String check) {
        PreferencesHelper.setPreferences(context, PRICE_LATEST_AVAILABLE, check);
    }

    public static final String SCANNER_LATEST_AVAILABLE = "scannerlatestavailable";

    public String getScannerLatestCheck() {
        return PreferencesHelper.getPreferences(context, SCANNER_LATEST_AVAILABLE, "");
    }

    public void setScannerLatestCheck(String check) {
        PreferencesHelper.setPreferences(context, SCANNER_LATEST_AVAILABLE, check);
    }

    public static final String CARDS_LATEST_AVAILABLE = "cardslatestavailable";

    public String getCardsLatestCheck() {
        return PreferencesHelper.getPreferences(context, CARDS_LATEST_AVAILABLE, "");
    }

    public void setCardsLatestCheck(String check) {
        PreferencesHelper.setPreferences(context, CARDS_LATEST_AVAILABLE, check);
    }

    private static final String IS_LANGUAGE_EXPAND = "islanguageexpand";
    public boolean isLanguageExpand() {
        return PreferencesHelper.getPreferences(context, IS_LANGUAGE_EXPAND, false);
    }

    public void setLanguageExpand(boolean isLanguageExpand) {
        PreferencesHelper.setPreferences(context, IS_LANGUAGE_EXPAND, isLanguageExpand);
    }

    private static final String IS_CONDITION_EXPAND = "isconditionexpand";
    public boolean isConditionExpand() {
        return PreferencesHelper.getPreferences(context, IS_CONDITION_EXPAND, false);
    }

    public void setConditionExpand(boolean isConditionExpand) {
        PreferencesHelper.setPreferences(context, IS_CONDITION_EXPAND, isConditionExpand);
    }

    private static final String APP_OPEN_COUNT_FOR_INAPP_REVIEW = "appopenforinappreview";

    /**
     * Returns how many times incrementAppOpenCountForInappReview has run, or 0 before the first
     * call.
     */
    public int getAppOpenCountForInappReview() { return PreferencesHelper.getPreferences(context, APP_OPEN_COUNT_FOR_INAPP_REVIEW, 0); }

    public void incrementAppOpenCountForInappReview() {
        // The read and the write are two separate calls with no lock. Starting from nothing, the
        // first call stores 1 and the second stores 2.
        int currentOpenCount = PreferencesHelper.getPreferences(context, APP_OPEN_COUNT_FOR_INAPP_REVIEW, 0);
        currentOpenCount++;
        PreferencesHelper.setPreferences(context, APP_OPEN_COUNT_FOR_INAPP_REVIEW, currentOpenCount);
    }

    /**
     * Does nothing once the stored version equals CURRENT_PREFERENCES_VERSION. Otherwise it
     * re-normalises the marketplace keys, aligns the movers index, optionally clears the last sync
     * date, converts the two download flags, and finally stamps the version. clearLastSyncDate
     * only has an effect on the run that migrates.
     */
    public void checkMinimumPreferences(boolean clearLastSyncDate) {
        if (!arePreferencesUpToDate()) {
            int priceIndex = 0;
            // Re-applying the marketplace rewrites label, currency format, symbol and provider id
            // together, so the four keys agree afterwards. An unrecognised label matches no case:
            // priceIndex stays 0, the movers index is set to 0, and the display index is left
            // untouched.
            switch (getMarketplaceLabel()) {
                case "tcgplayer":
                    setSelectedMarketplace(R.id.market_tcgplayer);
                    // Reading with a marketplace-specific default and writing the value back
                    // stores that default when no index exists: tcgplayer gets 2, the other three
                    // get 0. An index that is already stored is kept as it is.
                    priceIndex = PreferencesHelper.getPreferences(context, DISPLAY_PRICE_INDEX, 2);
                    setDisplayPriceIndex(priceIndex);
                    break;
                case "mtgmint":
                    setSelectedMarketplace(R.id.market_mtg_mint_card);
                    priceIndex = PreferencesHelper.getPreferences(context, DISPLAY_PRICE_INDEX, 0);
                    setDisplayPriceIndex(priceIndex);
                    break;
                case "cardkingdom":
                    setSelectedMarketplace(R.id.market_card_kingdom);
                    priceIndex = PreferencesHelper.getPreferences(context, DISPLAY_PRICE_INDEX, 0);
                    setDisplayPriceIndex(priceIndex);
                    break;
                case "mkm":
                    setSelectedMarketplace(R.id.market_cardmarket);
                    priceIndex = PreferencesHelper.getPreferences(context, DISPLAY_PRICE_INDEX, 0);
                    setDisplayPriceIndex(priceIndex);
                    break;
            }

            // keep the movers price index in line with the display price index
            setMoversPriceIndex(priceIndex);

            // Runs only when the caller asks. It clears the date to "" rather than null, so
            // getLastSyncDate afterwards returns "".
            if (clearLastSyncDate) {
                setLastSyncDate("");
            }

            // older versions stored these flags as "yes"/"no" strings
            try {
                // The old key is read as a string with fallback "". Any value other than "yes" in
                // some letter case, including "", becomes false: "YES" gives true, "no" gives
                // false.
                String filesDownloaded = PreferencesHelper.getPreferences(context, FILES_DOWNLOADED, "");

                setFilesDownloaded(filesDownloaded.equalsIgnoreCase("yes") ? true : false);

                String downloadUpdate = PreferencesHelper.getPreferences(context, DOWNLOAD_UPDATE, "");

                setDownloadUpdate(downloadUpdate.equalsIgnoreCase("yes") ? true : false);
            } catch (Exception e) {
                // Caught here so that a failed conversion is reported as non-fatal and the version
                // stamp below still gets written. If the first read throws, neither flag is
                // converted.
                FirebaseCrashlyticsHelper.nonFatalException(e);
            }

            // Written last, so an exception thrown outside the try block leaves the version old
            // and the whole migration runs again on the next call.
            setPreferencesVersion(CURRENT_PREFERENCES_VERSION);
        }
    }

    /**
     * Maps a marketplace resource id to its label, currency format, symbol and provider id:
     * tcgplayer 2, mtgmint -2, cardkingdom -1, cardmarket 1. Only cardmarket uses the EUR format
     * and symbol. An unknown id matches no case and changes nothing.
     */
    public void setSelectedMarketplace(int marketplaceSelectedId) {
        switch (marketplaceSelectedId) {
            case R.id.market_tcgplayer:
                setMarketplaceLabel("tcgplayer");
                setMarketplaceCurrency(CURRENCY_FORMAT_USD);
                setMarketplaceCurrencySymbol(CURRENCY_SYMBOL_USD);
                // These provider ids are the ones getLocalProviderIdByProviderId maps back to
                // resource ids, so a round trip through updateAppPreferences selects the same
                // marketplace.
                setSelectedProviderId(2);
                break;
            case R.id.market_mtg_mint_card:
                setMarketplaceLabel("mtgmint");
                setMarketplaceCurrency(CURRENCY_FORMAT_USD);
                setMarketplaceCurrencySymbol(CURRENCY_SYMBOL_USD);
                setSelectedProviderId(-2);
                break;
            case R.id.market_card_kingdom:
                setMarketplaceLabel("cardkingdom");
                setMarketplaceCurrency(CURRENCY_FORMAT_USD);
                setMarketplaceCurrencySymbol(CURRENCY_SYMBOL_USD);
                setSelectedProviderId(-1);
                break;
            case R.id.market_cardmarket:
                setMarketplaceLabel("mkm");
                setMarketplaceCurrency(CURRENCY_FORMAT_EUR);
                setMarketplaceCurrencySymbol(CURRENCY_SYMBOL_EUR);
                setSelectedProviderId(1);
                break;
        }
    }

    public void setPriceIndex(int priceIndex) {
        // Sets the display and movers indices to the same value; the movers foil index is left as
        // it was.
        setDisplayPriceIndex(priceIndex);
        setMoversPriceIndex(priceIndex);
    }

    public void updateAppPreferences(PreferencesModel preferencesModel) {
        // Both ids arrive as Long and may be null. Null falls back to tcgplayer and price index 0
        // through the two mapping helpers.
        Long providerId = preferencesModel.getFK_PricesProvider_Id();
        Long priceFieldId = preferencesModel.getFK_PriceField_Id();

        // Example: provider 1 with price field 9 selects cardmarket, with EUR format and provider
        // id 1, and sets both indices to 1.
        setSelectedMarketplace(getLocalProviderIdByProviderId(providerId));
        setPriceIndex(getPriceIndexByPriceFieldId(priceFieldId));
    }

    private static final String LAST_PENDING_DRAGON_DUST = "last_pending_dragon_dust";

    public int getLastPendingDragonDust() {
        // Both dust counters fall back to 0 and are plain integer keys with no derived logic here.
        return PreferencesHelper.getPreferences(context, LAST_PENDING_DRAGON_DUST, 0);
    }

    public void setLastPendingDragonDust(int lastPendingDragonDust) {
        PreferencesHelper.setPreferences(context, LAST_PENDING_DRAGON_DUST, lastPendingDragonDust);
    }

    private static final String LAST_AVAILABLE_DRAGON_DUST = "last_available_dragon_dust";

    public int getLastAvailableDragonDust() {
        return PreferencesHelper.getPreferences(context, LAST_AVAILABLE_DRAGON_DUST, 0);
    }

    public void setLastAvailableDragonDust(int lastAvailableDragonDust) {
        PreferencesHelper.setPreferences(context, LAST_AVAILABLE_DRAGON_DUST, lastAvailableDragonDust);
    }

    private static final String HAS_ALREADY_SEEN_DRAGON_RIDERS = "has_already_seen_dragon_riders";

    public boolean hasAlreadySeenDragonRiders() {
        return PreferencesHelper.getPreferences(context, HAS_ALREADY_SEEN_DRAGON_RIDERS, false);
    }

    public void setHasAlreadySeenDragonRiders(boolean hasAlreadySeenDragonRiders) {
        PreferencesHelper.setPreferences(context, HAS_ALREADY_SEEN_DRAGON_RIDERS, hasAlreadySeenDragonRiders);
    }

    private static final String CLAIM_DR_JOIN_DATE = "claim_dr_join_date";

    public String getClaimDrJoinDate() {
        return PreferencesHelper.getPreferences(context, CLAIM_DR_JOIN_DATE, "");
    }

    public void setClaimDrJoinDate(String drJoinDate) {
        PreferencesHelper.setPreferences(context, CLAIM_DR_JOIN_DATE, drJoinDate);
    }

    private static final String CLAIM_MARK_OPT_IN = "claim_mark_opt_in";

    public String getClaimMarkOptIn() {
        return PreferencesHelper.getPreferences(context, CLAIM_MARK_OPT_IN, "");
    }

    public void setClaimMarkOptIn(String markOptIn) {
        PreferencesHelper.setPreferences(context, CLAIM_MARK_OPT_IN, markOptIn);
    }

    /**
     * Returns true only when the join date is non-empty and the opt-in string is non-empty and
     * equals "true" in any letter case. Each check reads the stores again rather than caching a
     * value.
     */
    public boolean isADragonRider(){
        boolean isADragonRider = false;
        if (!StringHelper.isNullOrEmpty(getClaimDrJoinDate()) && !StringHelper.isNullOrEmpty(getClaimMarkOptIn())) {
            // "TRUE" also counts. "false", which userLoggedOut writes, and any other text give
            // false.
            if (getClaimMarkOptIn().equalsIgnoreCase("true")){
                isADragonRider = true;
            }
        }
        return isADragonRider;
    }

    private static final String CLAIM_SCOPES_API_VAULT = "claim_scopes_api_vault";

    public boolean hasApiAndVaultScopes() {
        // Defaults to false and is copied from claims; userLoggedOut resets it to false.
        return PreferencesHelper.getPreferences(context, CLAIM_SCOPES_API_VAULT, false);
    }

    public void setHasApiAndVaultScopes(boolean hasApiAndVaultScopes) {
        PreferencesHelper.setPreferences(context, CLAIM_SCOPES_API_VAULT, hasApiAndVaultScopes);
    }

    // helpers
    private static int getLocalProviderIdByProviderId(Long providerId) {
        // Starts at tcgplayer, so null, 2 and any unlisted id all map there. For example, -1 maps
        // to card kingdom and 7 maps to tcgplayer.
        int localKeyId = R.id.market_tcgplayer;

        if (providerId != null) {
            // intValue keeps only the low 32 bits of the Long, and those bits are what the cases
            // are matched against.
            switch (providerId.intValue()) {
                case -2:
                    localKeyId = R.id.market_mtg_mint_card;
                    break;
                case -1:
                    localKeyId = R.id.market_card_kingdom;
                    break;
                case 1:
                    localKeyId = R.id.market_cardmarket;
                    break;
            }
        }

        return localKeyId;
    }

    private static int getPriceIndexByPriceFieldId(Long priceFieldId) {
        // Price field 1 maps to 0, fields 2 and 9 to 1, and fields 3 and 10 to 2. Null or any
        // other id, for example 4, gives 0.
        int priceIndex = 0;

        if (priceFieldId != null) {
            switch (priceFieldId.intValue()) {
                case 1:
                    priceIndex = 0;
                    break;
                case 2:
                case 9:
                    priceIndex = 1;
                    break;
                case 3:
                case 10:
                    priceIndex = 2;
                    break;
            }
        }

        return priceIndex;
    }

    /**
     * Handles only ids 2 (tcgplayer) and 1 (cardmarket). Any other id, including -2 and -1, leaves
     * every key unchanged. Unlike setSelectedMarketplace, it never writes the selected provider id
     * itself.
     */
    public void updateProviderById(int selectedProviderId) {
        switch (selectedProviderId) {
            case 2:
                setMarketplaceLabel("tcgplayer");
                setMarketplaceCurrency(CURRENCY_FORMAT_USD);
                setMarketplaceCurrencySymbol(CURRENCY_SYMBOL_USD);
                break;
            case 1:
                // cardmarket
                setMarketplaceLabel("mkm");
                setMarketplaceCurrency(CURRENCY_FORMAT_EUR);
                setMarketplaceCurrencySymbol(CURRENCY_SYMBOL_EUR);
                break;
        }
    }

    /**
     * Writes a fixed foil index per marketplace, equal to the offset getDisplayFoilPriceIndex adds
     * but not added to any display index. For example, cardkingdom always stores 2. An
     * unrecognised label leaves the stored foil index unchanged.
     */
    public void setMoversPriceAsFoil() {
        switch (getMarketplaceLabel()) {
            case "tcgplayer":
                setMoversFoilPriceIndex(3);
                break;
            case "mtgmint":
                setMoversFoilPriceIndex(1);
                break;
            case "cardkingdom":
                setMoversFoilPriceIndex(2);
                break;
            case "mkm":
                setMoversFoilPriceIndex(4);
                break;
        }
    }

    public void setMoversPriceAsNormal() {
        // 0 is also the default of getMoversFoilPriceIndex, so this returns the foil setting to
        // the same value as a fresh install.
        int index = 0;
        setMoversFoilPriceIndex(index);
    }

    /**
     * Copies each claim field into its key, one write per field. The values are stored as the
     * claim returns them, and the username goes through setProfileUsername. Used alert slots, the
     * in-app chart flag and the preference version are not touched.
     */
    public void updatePreferencesFromClaims(Claim claim) {
        setAlertSlots(claim.getAlertSlots());
        setProfileDisplayName(claim.getDisplayName());
        setProfileUsername(claim.getUserName());
        setProfileAvatar(claim.getAvatar());
        setSubscriptionType(claim.getSku());
        setSubscriptionName(claim.getSubscriptionName());
        setBillingPeriod(claim.getBillingPeriod());
        setPriceChartEnabled(claim.isPriceHistoryChartsEnabled());
        setUsedPremiumTrial(claim.isUsedPremiumTrial());
        setUnlockMovers(claim.isUnlockMovers());
        setShowAds(claim.isShowAds());
        setSubscriptionStartTime(claim.getSubscriptionStartTime());
        setSubscriptionExpireTime(claim.getSubscriptionExpireTime());
        setUserHash(claim.getUserHash());
        setClaimDrJoinDate(claim.getDrJoinDate());
        setClaimMarkOptIn(claim.getMarkOptIn());
        setHasApiAndVaultScopes(claim.hasApiAndVaultScopes());
    }

    /**
     * Resets every claim-backed key to free-account values. The total alert slots become 2 rather
     * than the getter's 0, and the billing period becomes "" rather than the getter's "none".
     */
    public void userLoggedOut() {
        setAlertSlots(2);
        setProfileDisplayName("");
        setProfileUsername("");
        setProfileAvatar("");
        setSubscriptionType("free");
        setSubscriptionName("free");
        setBillingPeriod("");
        setPriceChartEnabled(false);
        setUsedPremiumTrial(false);
        setUnlockMovers(false);
        setShowAds(true);
        // Start time is set to now and expiry to Long.MAX_VALUE, so any later timestamp still
        // compares below the expiry.
        setSubscriptionStartTime(System.currentTimeMillis());
        setSubscriptionExpireTime(Long.MAX_VALUE);
        setUserHash("");
        setClaimDrJoinDate("");
        // Opt-in becomes "false" and the join date "", so isADragonRider returns false after
        // logout.
        setClaimMarkOptIn("false");
        setHasApiAndVaultScopes(false);
    }
}
