package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.cytevo.appbase.enumeration.ActiveStatus;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.business.model.ActiveAlert;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.ListsCountsModel;
import com.cytevo.manager.business.model.MtgFilterTypeModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {


    public List<MtgFilterTypeModel> getMonsterSubTypes() {

        List<MtgFilterTypeModel> monsterSubTypeList = new ArrayList<>();

        Cursor cursor = null;

        try {

            // Rows are filtered by the card language from preferences and sorted by NAME. Any
            // failure is reported and yields an empty or partial list, never null.
            String query = "select * from YUGIOHFILTERSMONSTERSUBTYPE_MULA WHERE LANGUAGE=? order by NAME";
            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();
            // Here we build our Query
            cursor = executeRawQuery(query, new String[]{language});

            // We now map the Cursor to the list
            while (cursor.moveToNext()) {
                MtgFilterTypeModel monsterSubType = new MtgFilterTypeModel();

                monsterSubType.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_YUGIOHFILTERSMONSTERSUBTYPE_ID")));
                monsterSubType.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

                monsterSubTypeList.add(monsterSubType);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // Every query method closes its cursor here, on both the normal and the exception
            // path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return monsterSubTypeList;
    }

    public List<MtgFilterTypeModel> getCardSubTypes() {

        List<MtgFilterTypeModel> cardSubTypeList = new ArrayList<>();

        Cursor cursor = null;

        try {

            // Same pattern as the monster subtype query: failures are reported as non-fatal and
            // return whatever rows were mapped before the error.
            String query = "select * from MTGFILTERSSUBTYPE_MULA WHERE LANGUAGE=? order by NAME";
            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();
            // Here we build our Query
            cursor = executeRawQuery(query, new String[]{language});

            // We now map the Cursor to the list
            while (cursor.moveToNext()) {
                MtgFilterTypeModel cardSubType = new MtgFilterTypeModel();

                cardSubType.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_MTGFILTERSSUBTYPE_ID")));
                cardSubType.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

                cardSubTypeList.add(cardSubType);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return cardSubTypeList;
    }

    private AlertCardModel getAlertCard(String AlertCardId) {

        AlertCardModel alertCard = new AlertCardModel();

        Cursor cursor = null;

        try {
            cursor = executeRawQuery("select * from AlertCard where FriendlyId= ?", new String[]{AlertCardId});

            // FriendlyId is expected to match at most one row; any extra rows overwrite the
            // earlier ones. An unknown id returns an empty AlertCardModel, never null.
            while (cursor.moveToNext()) {
                alertCard.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FriendlyId")));
                // The stored dataVersion is read as text; if the column is NULL, getString gives
                // null and String.valueOf turns it into the string "null".
                alertCard.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                alertCard.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                alertCard.setActiveStatus(ActiveStatusEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("ActiveStatus"))));
                alertCard.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                alertCard.setFK_CardPrinting_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                alertCard.setStartDate(cursor.getInt(cursor.getColumnIndexOrThrow("StartDate")));
                alertCard.setNotifiedDate(cursor.getInt(cursor.getColumnIndexOrThrow("NotifiedDate")));
                alertCard.setHigherThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("HigherThreshold")));
                alertCard.setLowerThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("LowerThreshold")));
                int dbDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("deleted"));
                // Only the integer 1 counts as deleted; any other stored value maps to false.
                alertCard.setDeleted(dbDeleted == 1);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return alertCard;
    }

    public AlertCardLayoutModel getAlertCardLayout(long LayoutInfoId) {
        AlertCardLayoutModel alertCardLayoutModel = new AlertCardLayoutModel();
        // The single AlertCardModel is filled only with the physical card id, then attached to the
        // layout model.
        AlertCardModel alertCard = new AlertCardModel();

        Cursor cursor = null;

        try {
            // Inner joins mean a layout missing its info, translation, expansion or physical card
            // yields no row, and the caller receives an empty model.
            String query = "select layout.id as LAYOUT_ID, layout.FK_LAYOUTINFO_ID, layout.FK_PHYSICALCARD_ID, TOPLEFT, expansion.name as expansionName, expansion.code as expansionCode, PHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1, PHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2 from layout " +
                    "inner join LAYOUTINFO on layout.FK_LAYOUTINFO_ID=LAYOUTINFO.id " +
                    "inner join LAYOUTINFO_MULA on LAYOUTINFO.id=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID " +
                    "inner join EXPANSION on EXPANSION.id=layout.FK_EXPANSION_ID " +
                    "inner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID " +
                    "where layout.id=? and language=?";

            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();

            cursor = executeRawQuery(query, new String[]{String.valueOf(LayoutInfoId), language});

            // With more than one matching row, each pass overwrites the same two objects, so the
            // last row wins. With no rows, empty models are returned rather than null.
            while (cursor.moveToNext()) {
                // Set Alert Card Layout Model from the DB
                alertCardLayoutModel.setLayoutId(cursor.getInt(cursor.getColumnIndexOrThrow("LAYOUT_ID")));
                alertCardLayoutModel.setCardName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                alertCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                alertCardLayoutModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansionName")));
                alertCardLayoutModel.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansionCode")));

                // Set alert card model for the alert card layout Model
                alertCard.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                alertCardLayoutModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
                alertCardLayoutModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));
                alertCardLayoutModel.setAlertCard(alertCard);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return alertCardLayoutModel;
    }

    public List<AlertCardLayoutModel> getAlertCardsList(String orderStatus) {
        List<AlertCardLayoutModel> alertCardsList = new ArrayList<>();

        Cursor cursor = null;

        try {
            int priceNormalIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int priceFoilIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();

            StringBuilder normalPrice = new StringBuilder();
            normalPrice.append("PRICE").append(priceNormalIndex);

            StringBuilder foilPrice = new StringBuilder();
            foilPrice.append("PRICE").append(priceFoilIndex);

            String priceNormal = " \t" + normalPrice + " as priceNormal, ";
            String priceFoil = " \t" + foilPrice + " as priceFoil, ";
            String orderBy = " ORDER BY " + orderStatus;
            // The price column name is spliced into the SQL text, since a bound parameter cannot
            // name a column; with an index of 3 the select reads PRICE3 as priceNormal.
            // orderStatus is spliced verbatim after ORDER BY, so it must be a column expression
            // this query exposes.
            String query =
                    " select  " +
                            priceNormal +
                            priceFoil +
                            " \tLAYOUTINFO.id as layoutInfoId," +
                            "  \tAlertCard.FriendlyId," +
                            "   \tAlertCard.FK_Printing_Id," +
                            "  \tAlertCard.LowerThreshold," +
                            "  \tAlertCard.HigherThreshold," +
                            "  \tAlertCard.NotifiedDate," +
                            "  \tAlertCard.ActiveStatus," +
                            "  \tAlertCard.dataVersion as version," +
                            "  \tlayout.id," +
                            "  \tlayout.FK_PHYSICALCARD_ID," +
                            "  \tTOPLEFT," +
                            "  \texpansion.name as expansionName," +
                            "  \texpansion.code as expansionCode " +
                            "  from AlertCard " +
                            "  \tleft join LAYOUT on layout.FK_PHYSICALCARD_ID=AlertCard.FK_PhysicalCard_Id " +
                            "  \tleft join LAYOUTINFO on layout.FK_LAYOUTINFO_ID=LAYOUTINFO.id and layoutinfo.fk_layoutinfo_Id_Parent is null " +
                            "  \tleft join LAYOUTINFO_MULA on LAYOUTINFO.id=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID " +
                            "  \tleft join EXPANSION on EXPANSION.id=FK_EXPANSION_ID " +
                            "  \tleft join CARDPRICE on AlertCard.FK_PhysicalCard_Id =CARDPRICE.FK_PhysicalCard_ID " +
                            "  where " +
                            "  \tlanguage =? and " +
                            "  \tdeleted=? " +
                            orderBy;

            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();

            // Binding 0 for deleted restricts the list to alerts that have not been soft-deleted.
            cursor = executeRawQuery(query, new String[]{language, String.valueOf(0)});

            while (cursor.moveToNext()) {
                AlertCardLayoutModel alertCardLayout = new AlertCardLayoutModel();
                AlertCardModel alertCard = new AlertCardModel();

                // TOPLEFT, expansionName and expansionCode can be null when the left joins found
                // no match.
                alertCardLayout.setCardName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                alertCardLayout.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansionName")));
                alertCardLayout.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansionCode")));
                // Prices are stored as whole hundredths and divided here, so a stored 1250 becomes
                // 12.5. A NULL price from the left join reads as 0 and yields 0.0.
                alertCardLayout.setPriceFoil(cursor.getFloat(cursor.getColumnIndexOrThrow("priceFoil")) / 100.0F);
                alertCardLayout.setPriceNormal(cursor.getFloat(cursor.getColumnIndexOrThrow("priceNormal")) / 100.0F);
                alertCardLayout.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("layoutInfoId")));

                alertCard.setLowerThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("LowerThreshold")));
                alertCard.setActiveStatus(ActiveStatusEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("ActiveStatus"))));
                alertCard.setHigherThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("HigherThreshold")));
                alertCard.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FriendlyId")));
                alertCard.setFK_CardPrinting_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                alertCard.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                alertCard.setVersion(cursor.getString(cursor.getColumnIndexOrThrow("version")));
                // "ID" resolves to the layout.id column, the only unaliased id in the select list;
                // getColumnIndexOrThrow matches column names without regard to case.
                alertCardLayout.setLayoutId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                alertCardLayout.setAlertCard(alertCard);
                alertCardsList.add(alertCardLayout);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return alertCardsList;
    }

    public ActiveAlert getActiveAlertsCount() {
        ActiveAlert activeAlert = new ActiveAlert();

        Cursor cursor = null;

        try {
            // Only active, non-deleted alerts are counted. A threshold of 0 means that side is
            // unset, so one alert can add to both counts, one, or neither.
            String query = "SELECT LowerThreshold,HigherThreshold FROM AlertCard where ActiveStatus=? and deleted=?";

            cursor = executeRawQuery(query, new String[]{String.valueOf(ActiveStatus.Active.getIntValue()), String.valueOf(0)});

            int lowerThresholdCount = 0;
            int higherThresholdCount = 0;

            while (cursor.moveToNext()) {
                int lowerThreshold = cursor.getInt(cursor.getColumnIndexOrThrow("LowerThreshold"));
                if (lowerThreshold != 0) {
                    lowerThresholdCount += 1;
                }

                int higherThreshold = cursor.getInt(cursor.getColumnIndexOrThrow("HigherThreshold"));
                if (higherThreshold != 0) {
                    higherThresholdCount += 1;
                }

            }

            // Counts are set only after the whole cursor is read; if an exception is thrown
            // partway, the model keeps its default counts.
            activeAlert.setHigherThresholdCount(higherThresholdCount);
            activeAlert.setLowerThresholdCount(lowerThresholdCount);


        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return activeAlert;
    }

    public int getDbVersion() {

        int dbVersion = 0;

        Cursor cursor = null;

        try {
            String query = "SELECT DBVERSION FROM DBVERSION";

            // If DBVERSION holds several rows, the last one read wins. An empty table or any
            // failure returns 0.
            cursor = executeRawQuery(query, null);

            while (cursor.moveToNext()) {
                dbVersion = cursor.getInt(cursor.getColumnIndexOrThrow("DBVERSION"));
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return dbVersion;
    }

    public int setCurrentPricesDbMarket() {
        Cursor cursor = null;

        // Provider 1 is the fallback when PRICEFIELD is empty or the query fails.
        int providerId = 1;

        try {
            // LIMIT 1 takes whichever row SQLite returns first, so the value is only stable when
            // every row shares the same provider.
            String query = "SELECT FK_PROVIDER_ID FROM PRICEFIELD LIMIT 1";

            cursor = executeRawQuery(query, null);

            while (cursor.moveToNext()) {
                providerId = cursor.getInt(cursor.getColumnIndexOrThrow("FK_PROVIDER_ID"));
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return providerId;
    }

    public ListsCountsModel getListsCounts() {
        Cursor cursor = null;

        ListsCountsModel listsCounts = new ListsCountsModel();

        try {
            // Each subquery is wrapped in COALESCE because SUM over no rows yields NULL; with
            // this, empty tables report 0. The single row always comes back, even when every table
            // is empty.
            String query = "select " +
                    "COALESCE((select SUM(Quantity) FROM FolderCard WHERE deleted = 0),0) as FolderCardsCount," +
                    "COALESCE((select Count(*) FROM Deck WHERE deleted = 0),0) as DecksCount," +
                    "COALESCE((select SUM(Quantity) FROM WishListCard WHERE deleted = 0),0) as WishlistCardsCount," +
                    "COALESCE((select SUM(TradeQuantity) FROM FolderCard WHERE deleted = 0),0) as TradelistCardsCount," +
                    "COALESCE((select Count(*) FROM AlertCard WHERE deleted = 0 AND ActiveStatus = 0),0) as AlertCardsCount";
            // Here we build our Query
            cursor = executeRawQuery(query, null);

            // We now map the Cursor to the model
            while (cursor.moveToNext()) {

                listsCounts.setFolderCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("FolderCardsCount")));
                listsCounts.setDecksCount(cursor.getInt(cursor.getColumnIndexOrThrow("DecksCount")));
                listsCounts.setWishlistCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("WishlistCardsCount")));
                listsCounts.setTradelistCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("TradelistCardsCount")));
                listsCounts.setAlertCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("AlertCardsCount")));

            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return listsCounts;
    }

    public int getUsedAlertSlots() {
        int alertSlots = 0;

        Cursor cursor = null;

        try {
            // Count(*) always returns one row, so 0 here means no undeleted alerts or a failed
            // query.
            String query = "select Count(*) as total from AlertCard where deleted =0";
            // Here we build our Query
            cursor = executeRawQuery(query, null);

            // We now read the count from the Cursor
            while (cursor.moveToNext()) {
                alertSlots = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return alertSlots;
    }

    public Long getMaxFolderOrder() {
        // Null is returned when there are no undeleted folders or the query fails, so callers must
        // handle null before unboxing.
        Long orderRow = null;
        Cursor cursor = null;

        try {

            // Max over no rows yields a single NULL row, which is why the column is checked for
            // null before reading.
            String query = "select Max(orderRow) from Folder where deleted =0";
            // Here we build our Query
            cursor = executeRawQuery(query, null);

            // We now read the maximum order from the Cursor
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    orderRow = cursor.getLong(0);
                }
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return orderRow;
    }

}
