package com.cytevo.manager.business.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.RarityModel;
import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.manager.business.model.MtgFilterTypeModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardRepository extends SQLiteOpenHelper {

    private Context context;

    /**
     * Try to get deck to export from Database
     *
     * @param deckId Deck Id
     * @return
     */
    public String getDeckToExport(String deckId) {
        StringBuilder stringBuilder = new StringBuilder();
        Cursor cursor = null;
        try {
            // Rows are grouped by the exported text, so identical lines built from name, set code
            // and number appear once in the output.
            String query = "select Deck.Name as deckName,DeckCard.Quantity as totalCards,TOPLEFT || ' ('|| upper(CODE) ||') ' || NUMBERSTR as finalString from LAYOUTINFO_MULA " +
                    "inner join LAYOUT on LAYOUT.FK_LAYOUTINFO_ID=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID " +
                    "inner join EXPANSION on LAYOUT.FK_EXPANSION_ID= EXPANSION.ID " +
                    "inner join DeckCard on DeckCard.FK_LAYOUT_ID=LAYOUT.ID " +
                    "inner join Deck on DeckCard.FK_DECK_FRIENDLYID=Deck.friendlyId " +
                    "where DeckCard.FK_DECK_FRIENDLYID=? and DeckCard.deleted=0 and language=? group by finalString";
            cursor = executeRawQuery(query, new String[]{deckId, ManagerPreferencesHelper.getInstance().getCardLanguage()});
            while (cursor.moveToNext()) {
                // The deck name is written once, before the first card line, followed by a blank
                // line. An empty result gives an empty string.
                if (cursor.isFirst()) {
                    stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("deckName"))).append("\n\n");
                }
                stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("totalCards")))
                        .append(" ").append(cursor.getString(cursor.getColumnIndexOrThrow("finalString")))
                        .append("\n");
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * This method is used to draw 5 cards from a deck
     * @param deckId
     * @return
     */
    public List<Long> drawDeckCards(String deckId) {
        List<Long> cardIds = new ArrayList<>();
        List<Long> selectedCardIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "select FK_Layout_Id,Quantity from DeckCard WHERE FK_Deck_FriendlyId=? AND TYPE=? AND deleted =?";
            // Only non-deleted cards of the Main deck type take part in the draw.
            cursor = executeRawQuery(query, new String[]{deckId, String.valueOf(DeckCardTypeEnumServiceEnum.Main.getIntValue()), String.valueOf(0)});
            // Each DeckCard row is expanded into one entry per copy so that the draw is weighted
            // by quantity, e.g. Quantity 3 gives that layout three chances.
            while (cursor.moveToNext()) {
                int quantity = cursor.getInt(cursor.getColumnIndexOrThrow("Quantity"));
                for (int i = 0; i < quantity; i++) {
                    cardIds.add(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Layout_Id")));
                }
            }

            int total = 5;
            if(cardIds.size() < 5) {
                total = cardIds.size();
            }
            // Draws without replacement: each chosen entry is removed, so a card with Quantity 2
            // can appear at most twice. With fewer than 5 entries every entry is returned; with
            // none the list is empty.
            for (int i=0; i < total; i++) {
                int position = new Random().nextInt(cardIds.size());
                selectedCardIds.add(cardIds.get(position));
                cardIds.remove(position);
            }


        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return selectedCardIds;
    }

    /**
     * Try to get folder to export from Database
     *
     * @param folderId Folder Id
     * @return
     */
    public String getFolderToExport(String folderId) {
        StringBuilder stringBuilder = new StringBuilder();
        Cursor cursor = null;
        try {
            // Languages are loaded first so getLanguageNameById can resolve each row's language
            // id.
            LanguageHelper.getInstance().loadLanguages(context);
            StringBuilder stringBuilderQuery = new StringBuilder();
            stringBuilderQuery.append(" select  ");
            stringBuilderQuery.append(" \tFolder.Name as folderName, ");
            stringBuilderQuery.append(" \tpriceBought, ");
            stringBuilderQuery.append(" \tFK_Printing_Id, ");
            stringBuilderQuery.append(" \tcondition, ");
            stringBuilderQuery.append(" \tfK_Language_Id, ");
            stringBuilderQuery.append(" \tdateBought, ");
            stringBuilderQuery.append(" \tQuantity || ', '|| TOPLEFT || ', '|| upper(CODE) ||', ' || condition as finalString  ");
            stringBuilderQuery.append(" from LAYOUTINFO_MULA ");
            stringBuilderQuery.append(" \tinner join LAYOUT on LAYOUT.FK_LAYOUTINFO_ID=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID ");
            stringBuilderQuery.append("     inner join EXPANSION on LAYOUT.FK_EXPANSION_ID= EXPANSION.ID ");
            // Folder is joined on FolderCard before FolderCard itself is joined; SQLite accepts a
            // reference to a table that is joined later in the same FROM clause.
            stringBuilderQuery.append("     inner join Folder on FolderCard.FK_FOLDER_FRIENDLYID=Folder.friendlyId ");
            stringBuilderQuery.append("     inner join FolderCard on FolderCard.FK_PHYSICALCARD_ID=LAYOUT.FK_PHYSICALCARD_ID ");
            stringBuilderQuery.append(" where  ");
            // The folder condition ends with "and" so the deleted and language conditions always
            // follow it. Without a folder id the export covers the cards of all folders, and the
            // arguments below must match the number of placeholders in each case.
            if (!StringHelper.isNullOrEmpty(folderId)) {
                stringBuilderQuery.append(" \tFolderCard.FK_FOLDER_FRIENDLYID=? and  ");
            }
            stringBuilderQuery.append(" \tFolderCard.deleted=0 and  ");
            stringBuilderQuery.append(" \tlanguage=? ");
            stringBuilderQuery.append(" group by finalString ");

            if (!StringHelper.isNullOrEmpty(folderId)) {
                cursor = executeRawQuery(stringBuilderQuery.toString(), new String[]{folderId, ManagerPreferencesHelper.getInstance().getCardLanguage()});
            } else {
                cursor = executeRawQuery(stringBuilderQuery.toString(), new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage()});
            }


            // The name of the first row's folder becomes the header, even when rows come from
            // several folders.
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("folderName"))).append("\n\n");
                }
                // dateBought is read as an integer in yyyyMMdd form, e.g. 20210315 becomes
                // "2021-03-15". A value with fewer than 8 digits throws, which stops the export
                // and returns only the rows appended so far.
                String date = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));
                // priceBought is stored in cents and divided by 100 for output, e.g. 250 becomes
                // 2.5. Printing id 1 is written as Normal and any other value as Foil.
                stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("finalString"))).append(", ")
                        .append(cursor.getFloat(cursor.getColumnIndexOrThrow("priceBought")) / 100).append(", ")
                        .append(cursor.getInt(cursor.getColumnIndexOrThrow("FK_Printing_Id")) == 1 ? "Normal" : "Foil")
                        .append(", ")
                        .append(LanguageHelper.getInstance().getLanguageNameById(context, cursor.getInt(cursor.getColumnIndexOrThrow("fK_Language_Id"))))
                        .append(", ")
                        .append(String.format("%d-%02d-%02d", Integer.valueOf(date.substring(0, 4)), Integer.valueOf(date.substring(4, 6)), Integer.valueOf(date.substring(6, 8))))
                        .append("\n");
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns extra conditions for a known format. An unknown status gives an empty string, so no
     * format filter is added; a null status throws in the switch.
     */
    private String getMoversQueryBuilder(String bestMainStatus) {
        String where = "";
        // Each known format also excludes the same game card ids and expansion ids.
        switch (bestMainStatus) {
            case "MODERN":
                where += "and MTGFILTERS.MODERNSTATUSKEY='legal' ";
                where += " and layout.FK_GAMECARD_ID not in (314,315,316,317,318) ";
                where += " and EXPANSION.ID not in (352,353,354,356,357) ";
                break;
            case "STANDARD":
                where += "and MTGFILTERS.STANDARDSTATUSKEY='legal' ";
                where += " and layout.FK_GAMECARD_ID not in (314,315,316,317,318) ";
                where += " and EXPANSION.ID not in (352,353,354,356,357) ";
                break;
            case "LEGACY":
                where += "and MTGFILTERS.LEGACYSTATUSKEY='legal' ";
                where += " and layout.FK_GAMECARD_ID not in (314,315,316,317,318) ";
                where += " and EXPANSION.ID not in (352,353,354,356,357) ";
                break;
        }
        return where;
    }

    /**
     * Try to get most 50 loser cards on selected days
     *
     * @param bestMainStatus
     * @param expansionId
     * @param selectedDays
     * @return
     */
    public List<MoverModel> getMoversLosers(String bestMainStatus, String expansionId, int selectedDays, String order, boolean onlySelectedFolder, int topLimit, float topLimitPercentage, boolean containNullValues) {

        // Losers need a change below the negated thresholds, e.g. topLimit 2 keeps changePrice
        // under -2. changePrice is in cents at this point.
        StringBuilder where = new StringBuilder(getMoversQueryBuilder(bestMainStatus));

        where.append("and changePrice <" + -topLimit);
        where.append(" AND percentage <" + -topLimitPercentage);

        where.append(" ORDER BY " + order + " ASC LIMIT 50 ");

        return getMovers(expansionId, selectedDays, where.toString(), onlySelectedFolder);
    }

    /**
     * Try to get most 50 winner cards on selected days
     *
     * @param bestMainStatus
     * @param selectedDays
     * @return
     */
    public List<MoverModel> getMoversWinners(String bestMainStatus, String expansionId, int selectedDays, String order, boolean onlySelectedFolder, int topLimit, float topLimitPercentage, boolean containNullValues) {
        // Winners need both the change and the percentage above the given thresholds.
        StringBuilder where = new StringBuilder(getMoversQueryBuilder(bestMainStatus));

        where.append("and changePrice >" + topLimit);
        where.append(" AND percentage >" + topLimitPercentage);

        where.append("  ORDER BY " + order + " DESC LIMIT 50 ");

        return getMovers(expansionId, selectedDays, where.toString(), onlySelectedFolder);
    }

    /**
     * Try to get highest winner cards on selected days
     *
     * @param expansionId
     * @param selectedDays
     * @param numberOfCards
     * @return
     */
    public List<MoverModel> getTopMoversWinners(int numberOfCards, String expansionId, int selectedDays, String orderBy) {
        // No format filter is used here, so the fragment starts directly with ORDER BY.
        StringBuilder where = new StringBuilder();
        where.append("  ORDER BY " + orderBy + " DESC LIMIT " + numberOfCards);
        return getMovers(expansionId, selectedDays, where.toString(), false);
    }

    /**
     * Try to get highest loser cards on selected days
     *
     * @param expansionId
     * @param selectedDays
     * @param numberOfCards
     * @return
     */
    public List<MoverModel> getTopMoversLosers(int numberOfCards, String expansionId, int selectedDays, String orderBy) {
        StringBuilder where = new StringBuilder();
        where.append("  ORDER BY " + orderBy + " ASC LIMIT " + numberOfCards);
        return getMovers(expansionId, selectedDays, where.toString(), false);
    }

    private Cursor executeRawQuery(String query, String[] args) {
        return executeRawQuery(null, query, args);
    }

    /**
     * Builds text for the log only: null or empty args give "none", otherwise each value is
     * prefixed with ", ".
     */
    private String getArgsLogString(String[] args) {
        String argsValues = "none";
        if(args != null && args.length > 0) {
            argsValues = "";
            for (String arg: args){
                argsValues += ", " + arg;
            }
        }
        return argsValues;
    }

    /**
     * A supplied database is used as is; otherwise a readable database is opened. On failure null
     * is returned, so callers must handle a null cursor.
     */
    private Cursor executeRawQuery(SQLiteDatabase db, String query, String[] args) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database;
            if (db != null) {
                database = db;
            } else {
                database = getReadableDatabase();
            }
            cursor = database.rawQuery(query, args);
        } catch (Exception e){
            LogHelper.getInstance().error(CardRepository.class.getSimpleName(), "executeRawQuery failed with args " + getArgsLogString(args) + " and query " + query, e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
            // A missing table points to an incomplete card database, so the databases are
            // downloaded again. A message that is null would throw from this check.
            if(e.getMessage().contains("no such table:")){
                LogHelper.getInstance().info(CardRepository.class.getSimpleName(), "missing tables. corrupted databases");
                reDownloadDbs(false);
            }
        }
        return cursor;
    }

    private List<MoverModel> getMovers(String expansionId, int selectedDays, String where, boolean onlySelectedFolder) {

        LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::start");
        List<MoverModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            String filterTableName = getFilterName();
            String folderColumn = "";
            if(onlySelectedFolder){
                // Restricting movers to cards held in a folder adds a join with FolderCard and
                // filters it by the foil or normal printing chosen in preferences.
                folderColumn = " inner join FolderCard ON LAYOUT.FK_PhysicalCard_Id=FolderCard.FK_PhysicalCard_Id";
            }
            String priceType = "";
            if (onlySelectedFolder) {
                priceType = ManagerPreferencesHelper.getInstance().getMoversFoilPriceIndex() == 0 ? " AND FolderCard.FK_Printing_Id=1 " : "AND FolderCard.FK_Printing_Id=2 ";
            }
            String filterJoin = "";
            // The filter table is joined only when getFilterName gives a non-empty name.
            if(!StringHelper.isNullOrEmpty(filterTableName)){
                filterJoin = " inner join " + filterTableName + " on " + filterTableName + ".FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID ";
            }

            String fieldChangePrice = expansionId.toUpperCase().concat("CHANGEPRICE" + selectedDays);
            String fieldPrice ="PRICE" + selectedDays;
            //percentage = change * 100 / (currentPrice - change)
            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::executeRawQuery::" + expansionId + "::start");
            // Column names are built from the arguments: expansionId "us" with selectedDays 7
            // reads USCHANGEPRICE7 and PRICE7, so both values must name columns that exist in
            // CARDPRICE or the query fails and an empty list is returned.
            cursor = executeRawQuery("select distinct layout.id as layoutId, layout.numberstr as numberstr, EXPANSION.NAME as expansionName,EXPANSION.CODE as expansionCode, "
                    + "RARITY.CODE as rarityCode,TOPLEFT," + fieldChangePrice + " as changePrice," + fieldPrice + " as price,"
                    + fieldChangePrice + "*100.0/(" + fieldPrice + "+ (-1*" + fieldChangePrice + ")) as percentage from LAYOUTINFO_MULA "
                    + "inner join layout on layout.FK_LAYOUTINFO_ID=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID inner join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID "
                    + "inner join expansion on layout.FK_EXPANSION_ID=expansion.ID" + filterJoin + " inner join RARITY "
                    + "on RARITY.ID=layout.FK_RARITY_ID inner join LAYOUTINFO on layout.FK_LAYOUTINFO_ID = LAYOUTINFO.ID" + folderColumn
                    + " where LANGUAGE=? and layout.FK_LAYOUT_ID_PARENT is null and layoutinfo.FK_LAYOUTINFO_ID_PARENT is null " + priceType
                    + where, new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage()});

            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::executeRawQuery::" + expansionId + "::start");
            while (cursor.moveToNext()) {
                MoverModel model = new MoverModel();
                model.setCardName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                model.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("layoutId")));
                model.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansionCode")));
                model.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansionName")));
                model.setRarityCode(cursor.getString(cursor.getColumnIndexOrThrow("rarityCode")));
                //change price and current price are in cents
                model.setChangePrice(cursor.getFloat(cursor.getColumnIndexOrThrow("changePrice")) / 100);
                model.setCurrentPrice(cursor.getFloat(cursor.getColumnIndexOrThrow("price")) / 100);
                //modified percentage to get 100% as 100 not 1
                model.setPercentage(cursor.getFloat(cursor.getColumnIndexOrThrow("percentage")));
                model.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("numberstr")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::" + expansionId + "::Exception::" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::" + expansionId + "::finally");
        }

        LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::" + expansionId + "::populate::" + result.size());
        return result;
    }


    /**
     * Loads all rarities with no language filter. A failed query returns an empty list.
     */
    public List<RarityModel> getRarities() {
        List<RarityModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from RARITY", null);
            while (cursor.moveToNext()) {
                RarityModel model = new RarityModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                model.setCode(cursor.getString(cursor.getColumnIndexOrThrow("CODE")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getMonsterTypes() {
        List<MtgFilterTypeModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Names are read in the card language preference and sorted by name; the id comes from
            // the type's foreign key column.
            cursor = executeRawQuery("select * from YUGIOHFILTERSMONSTERTYPE_MULA WHERE LANGUAGE=? order by NAME", new String[]{
                    ManagerPreferencesHelper.getInstance().getCardLanguage()
            });
            while (cursor.moveToNext()) {
                MtgFilterTypeModel model = new MtgFilterTypeModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_" + "YUGIOHFILTERSMONSTERTYPE" + "_ID")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getCardTypes() {
        List<MtgFilterTypeModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from MTGFILTERSTYPE_MULA WHERE LANGUAGE=? order by NAME", new String[]{
                    ManagerPreferencesHelper.getInstance().getCardLanguage()
            });
            while (cursor.moveToNext()) {
                MtgFilterTypeModel model = new MtgFilterTypeModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_" + "MTGFILTERSTYPE" + "_ID")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getCardSuperTypes() {
        List<MtgFilterTypeModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from MTGFILTERSSUPERTYPE_MULA WHERE LANGUAGE=? order by NAME", new String[]{
                    ManagerPreferencesHelper.getInstance().getCardLanguage()
            });
            while (cursor.moveToNext()) {
                MtgFilterTypeModel model = new MtgFilterTypeModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_" + "MTGFILTERSSUPERTYPE" + "_ID")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
}
