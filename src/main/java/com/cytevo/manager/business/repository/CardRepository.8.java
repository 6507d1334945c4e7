package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.api.model.WishListModel;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * Builds dashboard statistics for every deck with rarity, type, mana value and colour totals,
     * weighted by card quantity.
     */
    private List<DashboardDeckLayoutModel> getDashboardDecksMtg() {

        final String filtersTable = getFilterName();
        final String deckcard_table = "DeckCard";
        final String layout_table = "LAYOUT";
        final List<DashboardDeckLayoutModel> dashboardDeckLayoutModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            // One row per non-deleted deck, grouped by Deck.friendlyId. Left joins keep a deck
            // with no cards: its card columns are NULL, so every SUM is NULL and cursor.getInt
            // reads it as 0.
            cursor = executeRawQuery("select " +
                            "SUM(Quantity) as cardQuantity," +
                            "FK_CoverCard_Id," +
                            "Deck.Name as Name," +
                            "Deck.friendlyId," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =2 THEN Quantity ELSE 0 END) as mythic," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =4 THEN Quantity ELSE 0 END) as uncommon," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =3 THEN Quantity ELSE 0 END) as rare," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =1 THEN Quantity ELSE 0 END) as common," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =5 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =5 THEN Quantity ELSE 0 END) as sorcery," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =1 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =1 THEN Quantity ELSE 0 END) as enchantment," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =4 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =4 THEN Quantity ELSE 0 END) as instant," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =2 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =2 THEN Quantity ELSE 0 END) as creature," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =6 THEN Quantity ELSE 0 END)+ " +
                            "SUM(CASE WHEN FK_MTGTYPE2 =6 THEN Quantity ELSE 0 END) as land," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =3 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2=3 THEN Quantity ELSE 0 END) as artifact," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =8 THEN Quantity ELSE 0 END) + " +
                            "SUM(CASE WHEN FK_MTGTYPE2 =8 THEN Quantity ELSE 0 END) as planeswalker," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =7 THEN Quantity ELSE 0 END)+ " +
                            "SUM(CASE WHEN FK_MTGTYPE2 =7 THEN Quantity ELSE 0 END) as tribal," +
                            "SUM (CASE WHEN CMC < 1 THEN Quantity ELSE 0 END) AS CMC0," +
                            "SUM(CASE WHEN CMC = 1 THEN Quantity ELSE 0 END) AS CMC1," +
                            "SUM(CASE WHEN CMC = 2 THEN Quantity ELSE 0 END) AS CMC2," +
                            "SUM(CASE WHEN CMC = 3 THEN Quantity ELSE 0 END) AS CMC3," +
                            "SUM(CASE WHEN CMC = 4 THEN Quantity ELSE 0 END) AS CMC4," +
                            "SUM(CASE WHEN CMC = 5 THEN Quantity ELSE 0 END) AS CMC5," +
                            "SUM(CASE WHEN CMC = 6 THEN Quantity ELSE 0 END) AS CMC6," +
                            "SUM(CASE WHEN CMC >= 7 THEN Quantity ELSE 0 END) AS CMC7Plus," +
                            "SUM(GREEN_MANACOSTCOUNT*Quantity) AS GREENCOST," +
                            "SUM(RED_MANACOSTCOUNT*Quantity) AS REDCOST," +
                            "SUM(BLUE_MANACOSTCOUNT*Quantity) AS BLUECOST," +
                            "SUM(WHITE_MANACOSTCOUNT*Quantity) AS WHITECOST," +
                            "SUM(BLACK_MANACOSTCOUNT*Quantity) AS BLACKCOST " +
                            "from Deck " +
                            "left join " + deckcard_table + " on Deck.friendlyId=" + deckcard_table + ".FK_Deck_FriendlyId " +
                            "left join " + layout_table + " on " + layout_table + ".ID=" + deckcard_table + ".FK_LAYOUT_ID " +
                            "left join " + filtersTable + " on " + filtersTable + ".FK_PHYSICALCARD_ID = " + layout_table + ".FK_PHYSICALCARD_ID and " + filtersTable + ".FK_GAMECARD_ID = " + layout_table + ".FK_GAMECARD_ID " +
                            "where Deck.deleted=0 and (" + deckcard_table + ".deleted = 0 or " + deckcard_table + ".deleted is null) " +
                            "group by Deck.friendlyId " +
                            " order by deck.[orderRow], deck.[rowid]",
                    null);
            while (cursor.moveToNext()) {
                final DashboardDeckLayoutModel dashboardDeckLayoutModel = new DashboardDeckLayoutModel();
                final DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                dashboardDeckLayoutModel.setDeckLayout(deckLayoutModel);
                dashboardDeckLayoutModel.setCmc0(cursor.getInt(cursor.getColumnIndexOrThrow("CMC0")));
                dashboardDeckLayoutModel.setCmc1(cursor.getInt(cursor.getColumnIndexOrThrow("CMC1")));
                dashboardDeckLayoutModel.setCmc2(cursor.getInt(cursor.getColumnIndexOrThrow("CMC2")));
                dashboardDeckLayoutModel.setCmc3(cursor.getInt(cursor.getColumnIndexOrThrow("CMC3")));
                dashboardDeckLayoutModel.setCmc4(cursor.getInt(cursor.getColumnIndexOrThrow("CMC4")));
                dashboardDeckLayoutModel.setCmc5(cursor.getInt(cursor.getColumnIndexOrThrow("CMC5")));
                dashboardDeckLayoutModel.setCmc6(cursor.getInt(cursor.getColumnIndexOrThrow("CMC6")));
                dashboardDeckLayoutModel.setCmc7plus(cursor.getInt(cursor.getColumnIndexOrThrow("CMC7Plus")));
                dashboardDeckLayoutModel.setCommonCount(cursor.getInt(cursor.getColumnIndexOrThrow("common")));
                dashboardDeckLayoutModel.setUncommonCount(cursor.getInt(cursor.getColumnIndexOrThrow("uncommon")));
                dashboardDeckLayoutModel.setRareCount(cursor.getInt(cursor.getColumnIndexOrThrow("rare")));
                dashboardDeckLayoutModel.setMythicCount(cursor.getInt(cursor.getColumnIndexOrThrow("mythic")));
                dashboardDeckLayoutModel.setCreatureCount(cursor.getInt(cursor.getColumnIndexOrThrow("creature")));
                dashboardDeckLayoutModel.setPlanesWalkerCount(cursor.getInt(cursor.getColumnIndexOrThrow("planeswalker")));
                dashboardDeckLayoutModel.setInstantCount(cursor.getInt(cursor.getColumnIndexOrThrow("instant")));
                dashboardDeckLayoutModel.setSorceryCount(cursor.getInt(cursor.getColumnIndexOrThrow("sorcery")));
                dashboardDeckLayoutModel.setArtifactCount(cursor.getInt(cursor.getColumnIndexOrThrow("artifact")));
                dashboardDeckLayoutModel.setEnchantmentCount(cursor.getInt(cursor.getColumnIndexOrThrow("enchantment")));
                dashboardDeckLayoutModel.setLandCount(cursor.getInt(cursor.getColumnIndexOrThrow("land")));
                dashboardDeckLayoutModel.setTribalCount(cursor.getInt(cursor.getColumnIndexOrThrow("tribal")));
                dashboardDeckLayoutModel.setBlackCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("BLACKCOST")));
                dashboardDeckLayoutModel.setBlueCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("BLUECOST")));
                dashboardDeckLayoutModel.setWhiteCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("WHITECOST")));
                dashboardDeckLayoutModel.setRedCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("REDCOST")));
                dashboardDeckLayoutModel.setGreenCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("GREENCOST")));
                dashboardDeckLayoutModels.add(dashboardDeckLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return dashboardDeckLayoutModels;
    }

    /**
     * Builds dashboard statistics for every deck with only the card total and three per-card-type
     * totals.
     */
    private List<DashboardDeckLayoutModel> getDashboardDecksYugioh() {

        final String filtersTable = getFilterName();
        final String deckcard_table = "DeckCard";
        final String layout_table = "LAYOUT";
        final List<DashboardDeckLayoutModel> dashboardDeckLayoutModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The three counts reuse the creature, sorcery and enchantment aliases so the same
            // DashboardDeckLayoutModel setters carry monster, spell and trap totals; renaming an
            // alias here breaks the getColumnIndexOrThrow lookups below.
            cursor = executeRawQuery("select " +
                            "SUM(Quantity) as cardQuantity," +
                            " FK_CoverCard_Id," +
                            "Deck.Name as Name, " +
                            "Deck.friendlyId, " +
                            "SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Monster' THEN Quantity ELSE 0 END) as creature, " +
                            "SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Spell' THEN Quantity ELSE 0 END) as sorcery, " +
                            "SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Trap' THEN Quantity ELSE 0 END) as enchantment " +
                            "from Deck " +
                            "left join " + deckcard_table + " on Deck.friendlyId=" + deckcard_table + ".FK_Deck_FriendlyId " +
                            "left join " + layout_table + " on " + layout_table + ".ID = " + deckcard_table + ".FK_LAYOUT_ID " +
                            "left join " + filtersTable + " on " + filtersTable + ".FK_PHYSICALCARD_ID = " + layout_table + ".FK_PHYSICALCARD_ID " +
                            "and " + filtersTable + ".FK_GAMECARD_ID = " + layout_table + ".FK_GAMECARD_ID " +
                            "where Deck.deleted=0 and (" + deckcard_table + ".deleted = 0 or " + deckcard_table + ".deleted is null) " +
                            " group by Deck.friendlyId " +
                            " order by Deck.[orderRow], Deck.[rowid]",
                    null);
            while (cursor.moveToNext()) {
                final DashboardDeckLayoutModel dashboardDeckLayoutModel = new DashboardDeckLayoutModel();
                final DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                dashboardDeckLayoutModel.setDeckLayout(deckLayoutModel);
                dashboardDeckLayoutModel.setCreatureCount(cursor.getInt(cursor.getColumnIndexOrThrow("creature")));
                dashboardDeckLayoutModel.setSorceryCount(cursor.getInt(cursor.getColumnIndexOrThrow("sorcery")));
                dashboardDeckLayoutModel.setEnchantmentCount(cursor.getInt(cursor.getColumnIndexOrThrow("enchantment")));
                dashboardDeckLayoutModels.add(dashboardDeckLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return dashboardDeckLayoutModels;
    }

    /**
     * Return card market price
     *
     * @return float[] index: 0- marketPrice, 1- foilMarketPrice
     */
    public float[] getBothCardMarketPrices(final long physicalCardId) {
        String[] selectionArgs = new String[]{String.valueOf(physicalCardId)};
        float[] marketPrices = new float[2];

        Cursor cursor = null;
        try {
            int displayPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int displayFoilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();
            // The column name is built from the price index preferences, so each index must match
            // an existing PRICEn column or the query throws and both prices stay 0.
            cursor = executeRawQuery("select PRICE" + displayFoilPriceIndex +
                    " as foilMarketPrice, PRICE" + displayPriceIndex +
                    " as marketPrice from CARDPRICE where FK_PhysicalCard_ID =?", selectionArgs);
            // If several rows match, the last one wins; with none, both entries stay 0.
            while (cursor.moveToNext()) {
                // Stored prices are divided by 100, e.g. a stored 1250 gives 12.5.
                float marketPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100;
                float foilMarketPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("foilMarketPrice")) / 100;
                marketPrices[0] = marketPrice;
                marketPrices[1] = foilMarketPrice;
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return marketPrices;
    }

    /**
     * Return a card market price by preference
     */
    public float getCardMarketPrice(final long physicalCardId, final boolean isFoil) {
        float marketPrice = 0;
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[]{String.valueOf(physicalCardId)};
            int displayPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int displayFoilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();
            // The foil flag only picks which preferred PRICE column is read; the scaling by 100 is
            // the same for both.
            cursor = executeRawQuery("select PRICE" + (isFoil ? displayFoilPriceIndex : displayPriceIndex) +
                    " as marketPrice from CARDPRICE where FK_PhysicalCard_ID =?", selectionArgs);
            // Returns 0 when no price row exists or the query fails, so a 0 does not distinguish a
            // missing price from a zero one.
            while (cursor.moveToNext()) {
                marketPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100;
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return marketPrice;
    }

    /**
     * Returns the friendlyId of the last WishList row read, or an empty string when the table is
     * empty or the read fails.
     */
    private String getWishListCreatedFriendlyId() {
        String friendlyId = "";

        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select friendlyId from WishList", null);
            while (cursor.moveToNext()) {
                friendlyId = cursor.getString(cursor.getColumnIndexOrThrow("friendlyId"));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return friendlyId;
    }

    /**
     * Always returns a model; when no row matches, its fields stay at the model's defaults rather
     * than null being returned.
     */
    private WishListModel getWishList(final String wishListFriendlyId) {
        final WishListModel wishListModel = new WishListModel();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from WishList where friendlyId=?", new String[]{wishListFriendlyId});
            while (cursor.moveToNext()) {
                wishListModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                wishListModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                wishListModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                // String.valueOf turns a null dataVersion into the text "null" instead of leaving
                // it null.
                wishListModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                wishListModel.setFK_CoverCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                wishListModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return wishListModel;
    }

    /**
     * Always returns a model; with no matching row its fields keep their defaults.
     */
    private WishListCardModel getWishListCard(final String wishListCardFriendlyId) {
        final WishListCardModel wishListCardModel = new WishListCardModel();

        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from WishListCard where friendlyId=?", new String[]{wishListCardFriendlyId});
            while (cursor.moveToNext()) {
                wishListCardModel.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                wishListCardModel.setFK_GameCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                wishListCardModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                wishListCardModel.setFK_Printing_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                wishListCardModel.setFK_Language_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                wishListCardModel.setFK_WishList_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_WishList_FriendlyId")));
                // valueOf throws on a condition text that is not an enum constant name; the catch
                // then logs it and returns the model partly filled.
                wishListCardModel.setCondition(ConditionEnumServiceEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                wishListCardModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                wishListCardModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                wishListCardModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                wishListCardModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return wishListCardModel;
    }

    /**
     * Always returns a model; with no matching row its fields keep their defaults, and the last
     * matching row wins if there are several.
     */
    private FolderModel getFolder(final String folderFriendlyId) {
        final FolderModel folderModel = new FolderModel();
        String[] selectionArgs = new String[]{folderFriendlyId};
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from Folder where friendlyId=?", selectionArgs);
            while (cursor.moveToNext()) {
                folderModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                folderModel.setFK_CoverCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                folderModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                folderModel.setOrder(cursor.getLong(cursor.getColumnIndexOrThrow("orderRow")));
                folderModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                folderModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                folderModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);

            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return folderModel;
    }

}
