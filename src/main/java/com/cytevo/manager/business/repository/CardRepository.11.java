package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;
import com.cytevo.manager.business.model.ExpansionIconModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * Returns the IDs of every LAYOUT row whose FK_LAYOUTINFO_ID equals the given id. If there are
     * no rows or any error occurs, the list comes back empty, or holds only the IDs read before
     * the failure. It never returns null.
     */
    public List<Long> getlayoutIdListFromGameCardId(long cardId) {
        Cursor cursor = null;
        List<Long> layoutIdList = new ArrayList<Long>();
        try {
            String ssql = "select ID from LAYOUT WHERE FK_LAYOUTINFO_ID=?";
            cursor = this.executeRawQuery(ssql, new String[]{String.valueOf(cardId)});
            // Each row adds one ID, so repeated IDs in the table also repeat here.
            while (cursor.moveToNext()) {
                layoutIdList.add(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // Runs on both the success and the exception path, so the cursor is released even when
            // the query or a read throws.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return layoutIdList;
    }

    /**
     * Looks up the layout through the physical card's FRIENDLYID. Only the first matching row is
     * used. Returns null when nothing matches or the query fails, so callers must check for null
     * before unboxing.
     */
    public Long getlayoutIdFromCardFriendlyId(String cardFriendlyId) {
        Cursor cursor = null;
        Long layoutId = null;
        try {
            String ssql = "SELECT layout.ID FROM LAYOUT as layout INNER JOIN PHYSICALCARD as pcard on layout.FK_PHYSICALCARD_ID=pcard.ID WHERE pcard.FRIENDLYID=?";
            cursor = this.executeRawQuery(ssql, new String[]{cardFriendlyId});
            if (cursor.moveToNext()) {
                // Column 0 is layout.ID, the only selected column.
                layoutId = cursor.getLong(0);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return layoutId;
    }

    /**
     * Maps the current cursor row into a model. Every column name read here must exist, under the
     * same alias, in both the folder query and the trade list query. A missing one makes
     * getColumnIndexOrThrow throw, and the caller's catch then stops reading any further rows.
     */
    private FolderCardLayoutModel folderCardBaseQueryResult(Cursor cursor,
                                                            String caculatedPriceFirstCol,
                                                            String caculatedPriceSecondCol) {

        FolderCardLayoutModel folderCardLayoutModel;

        folderCardLayoutModel = new FolderCardLayoutModel();
        folderCardLayoutModel.setCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("cardFriendlyId")));
        folderCardLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
        folderCardLayoutModel.setManaCost(cursor.getString(cursor.getColumnIndexOrThrow("TOPRIGHT")));

        // The type text comes from MIDDLELEFT. When that is null or empty, MIDDLERIGHT is used
        // instead.
        String typeName = cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT"));
        if (StringHelper.isNullOrEmpty(typeName)) {
            typeName = cursor.getString(cursor.getColumnIndexOrThrow("MIDDLERIGHT"));
        }
        folderCardLayoutModel.setExtendedType(typeName);
        folderCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
        folderCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
        folderCardLayoutModel.setPhysicalCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
        folderCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_RARITY_ID")));
        folderCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("quantity")));
        folderCardLayoutModel.setTradeQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("tradeQuantity")));
        folderCardLayoutModel.setFolderCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
        folderCardLayoutModel.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LANGUAGE_ID")));
        // Prices are stored in hundredths. For example, 250 becomes 2.5 after the division.
        float priceBought = cursor.getFloat(cursor.getColumnIndexOrThrow("priceBought"));
        folderCardLayoutModel.setPriceBought(priceBought / 100);
        folderCardLayoutModel.setDateBought(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));
        // valueOf needs the stored text to match an enum constant name exactly. Any other value
        // throws, which ends the caller's loop.
        folderCardLayoutModel.setCondition(ConditionEnumAppEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
        folderCardLayoutModel.setFolderName(cursor.getString(cursor.getColumnIndexOrThrow("folderName")));
        folderCardLayoutModel.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("folderFriendlyId")));
        ExpansionIconModel expansionIconModel = new ExpansionIconModel();
        expansionIconModel.setIconCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
        expansionIconModel.setRarityCode(cursor.getString(cursor.getColumnIndexOrThrow("rarity_code")));
        folderCardLayoutModel.setExpansionIcon(expansionIconModel);
        folderCardLayoutModel.setPrintingId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
        // Printing id 2 reads the foil price column, any other the normal one
        folderCardLayoutModel.setWinValue(cursor.getFloat(cursor.getColumnIndexOrThrow(
                folderCardLayoutModel.getPrintingId() == 2L ? caculatedPriceSecondCol : caculatedPriceFirstCol))
                / 100 - folderCardLayoutModel.getPriceBought());
        // The percentage is relative to the price paid. For example, with a current price of 5.00
        // and a purchase price of 4.00, the result is (5.00 - 4.00) / 4.00 * 100 = 25.
        folderCardLayoutModel.setWinPercentage(((cursor.getFloat(cursor.getColumnIndexOrThrow(
                folderCardLayoutModel.getPrintingId() == 2L ? caculatedPriceSecondCol : caculatedPriceFirstCol)) / 100
                - folderCardLayoutModel.getPriceBought()) / folderCardLayoutModel.getPriceBought()) * 100);

        PriceModel priceModel = new PriceModel();
        priceModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
        priceModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansion_name")));
        priceModel.setExpansionId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_EXPANSION_ID")));

        // Every PRICEn column is scaled by the same factor of 100 as priceBought, so the values
        // stay comparable with it.
        priceModel.setPriceZero(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE0")) / 100);
        priceModel.setPriceOne(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE1")) / 100);
        priceModel.setPriceTwo(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE2")) / 100);
        priceModel.setPriceThree(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE3")) / 100);
        priceModel.setPriceFour(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE4")) / 100);
        priceModel.setPriceFive(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE5")) / 100);
        priceModel.setPriceSix(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE6")) / 100);

        priceModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
        priceModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));

        folderCardLayoutModel.setPrices(priceModel);

        return folderCardLayoutModel;
    }

    /**
     * Lists the cards in one folder, or in every folder when folderId is null or empty. The
     * results can be filtered by a substring of TOPLEFT and are sorted by the given orderBy text.
     * On any error the method returns the rows mapped so far, possibly none.
     */
    public List<FolderCardLayoutModel> getFolderCardsLayout(String folderId, String searchText, String orderBy) {
        Cursor cursor = null;
        List<FolderCardLayoutModel> folderCardLayoutModelList = new ArrayList<>();
        try {
            // These preference indices choose which PRICEn column counts as the current normal
            // price and which as the foil price. For example, an index of 3 selects PRICE3.
            int priceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int foilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();

            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append(" select ");
            sqlBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            sqlBuilder.append(" \tcardprice.PRICE0, ");
            sqlBuilder.append(" \tcardprice.PRICE1, ");
            sqlBuilder.append(" \tcardprice.PRICE2, ");
            sqlBuilder.append(" \tcardprice.PRICE3, ");
            sqlBuilder.append(" \tcardprice.PRICE4, ");
            sqlBuilder.append(" \tcardprice.PRICE5, ");
            sqlBuilder.append(" \tcardprice.PRICE6, ");
            sqlBuilder.append(" \texpansion.name as expansion_name, ");
            sqlBuilder.append(" \trarity.code as rarity_code, ");
            sqlBuilder.append(" \texpansion.code as expansion_code, ");
            sqlBuilder.append(" \tFolderCard.friendlyId, ");
            sqlBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            sqlBuilder.append(" \tcondition, ");
            sqlBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            sqlBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            sqlBuilder.append(" \tlayout.FK_RARITY_ID, ");
            sqlBuilder.append(" \tTOPLEFT, ");
            sqlBuilder.append(" \tTOPRIGHT, ");
            sqlBuilder.append(" \tMIDDLELEFT, ");
            sqlBuilder.append(" \tMIDDLERIGHT, ");
            sqlBuilder.append(" \tlayout.NUMBERSTR, ");
            sqlBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            sqlBuilder.append(" \tFolderCard.quantity as quantity, ");
            sqlBuilder.append(" \tFolderCard.tradeQuantity as tradeQuantity, ");
            sqlBuilder.append(" \tFolderCard.priceBought as priceBought, ");
            sqlBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            sqlBuilder.append(" \tFolderCard.FK_Printing_Id, ");
            sqlBuilder.append(" \tlayout.id,  ");
            sqlBuilder.append(" \tfolder.Name as folderName,  ");
            sqlBuilder.append(" \tfolder.friendlyId as folderFriendlyId,  ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2  ");

            // Computed column the result is sorted by, taken from the normal or foil price
            if (orderBy.contains("CURRENTVALUE")) {
                sqlBuilder.append(", (CASE ");
                // A printing id of 1 takes the normal price column, and any other id takes the
                // foil column.
                sqlBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN CARDPRICE.PRICE" + priceIndex);
                sqlBuilder.append("    ELSE CARDPRICE.PRICE" + foilPriceIndex);
                sqlBuilder.append("  END) as " + "CURRENTVALUE");
            } else if (orderBy.contains("WINVALUE")) {
                sqlBuilder.append(",  (CASE ");
                sqlBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN CARDPRICE.PRICE" + priceIndex);
                sqlBuilder.append("    ELSE CARDPRICE.PRICE" + foilPriceIndex);
                sqlBuilder.append("  END) - FolderCard.PRICEBOUGHT as " + "WINVALUE");
            } else if (orderBy.contains("WINPERCENTAGE")) {
                sqlBuilder.append(",  (((CASE ");
                sqlBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN CARDPRICE.PRICE" + priceIndex);
                sqlBuilder.append("    ELSE CARDPRICE.PRICE" + foilPriceIndex);
                // Multiplying by 1.0 makes SQLite divide as real numbers. Without it, integer
                // columns would give a truncated integer quotient.
                sqlBuilder.append("  END) - FolderCard.PRICEBOUGHT)*1.0 / FolderCard.PRICEBOUGHT) * 100 as "
                        + "WINPERCENTAGE");
            }

            sqlBuilder.append(" from FolderCard ");
            sqlBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id ");
            sqlBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID ");
            sqlBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID ");
            sqlBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId  ");
            // The left join keeps cards that have no CARDPRICE row. Their price columns are then
            // null.
            sqlBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID ");
            sqlBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID ");

            sqlBuilder.append(" where ");
            // The placeholder order here must match the order of the parameters added below:
            // folder (optional), language, deleted, and then the search text.
            if (!StringHelper.isNullOrEmpty(folderId)) {
                sqlBuilder.append(" \tFK_Folder_FriendlyId=? and ");
            }
            sqlBuilder.append(" \tlanguage =? and ");
            sqlBuilder.append(" \tFolderCard.deleted=? and ");
            // Only top-level layouts and layout infos are kept. Child rows are excluded.
            sqlBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and ");
            sqlBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null ");

            StringBuilder caculatedPriceFirstColBuilder = new StringBuilder();
            StringBuilder caculatedPriceSecondColBuilder = new StringBuilder();

            // These are the plain column names that the row mapper reads for the normal and foil
            // prices.
            caculatedPriceFirstColBuilder.append("PRICE" + priceIndex);
            caculatedPriceSecondColBuilder.append("PRICE" + foilPriceIndex);

            // A null searchText throws here, and the method then returns an empty list.
            if (searchText.isEmpty()) {
                String ssql = sqlBuilder.toString();

                List<String> whereParamsList = new ArrayList<>();
                if (!StringHelper.isNullOrEmpty(folderId)) {
                    whereParamsList.add(folderId);
                }
                whereParamsList.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
                // This binds deleted = 0, so only rows not marked deleted are returned.
                whereParamsList.add(String.valueOf(0));


                String[] whereParams = whereParamsList.toArray(new String[0]);
                // orderBy is inserted as raw SQL text, not as a bound parameter.
                ssql = ssql + " ORDER BY " + orderBy;

                cursor = this.executeRawQuery(ssql, whereParams);

            } else {
                String ssql = sqlBuilder.toString();

                List<String> whereParamsList = new ArrayList<>();
                if (!StringHelper.isNullOrEmpty(folderId)) {
                    whereParamsList.add(folderId);
                }
                whereParamsList.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
                whereParamsList.add(String.valueOf(0));
                // The surrounding % signs make this a substring match on TOPLEFT.
                whereParamsList.add("%" + searchText + "%");

                String[] whereParams = whereParamsList.toArray(new String[0]);

                // The LIKE clause must come after the where conditions and before ORDER BY. Its ?
                // is the last placeholder, which matches the search text added last to the
                // parameter list.
                ssql = ssql + " and TOPLEFT LIKE ?" + " ORDER BY " + orderBy;

                cursor = this.executeRawQuery(
                        ssql,
                        whereParams);

            }

            // If a row fails to map, the rows already added stay in the list and the rest are
            // skipped.
            while (cursor.moveToNext()) {
                folderCardLayoutModelList.add(
                        folderCardBaseQueryResult(cursor, caculatedPriceFirstColBuilder.toString(), caculatedPriceSecondColBuilder.toString()));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return folderCardLayoutModelList;
    }

    /**
     * Lists cards from all folders that have a trade quantity above zero, with an optional TOPLEFT
     * substring filter. No ORDER BY is added, so the row order is whatever SQLite returns.
     */
    public List<FolderCardLayoutModel> getTradeListCardsLayout(String searchText) {
        Cursor cursor = null;
        List<FolderCardLayoutModel> folderCardLayoutModelList = new ArrayList<>();
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append(" select ");
            sqlBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            sqlBuilder.append(" \tcardprice.PRICE0, ");
            sqlBuilder.append(" \tcardprice.PRICE1, ");
            sqlBuilder.append(" \tcardprice.PRICE2, ");
            sqlBuilder.append(" \tcardprice.PRICE3, ");
            sqlBuilder.append(" \tcardprice.PRICE4, ");
            sqlBuilder.append(" \tcardprice.PRICE5, ");
            sqlBuilder.append(" \tcardprice.PRICE6, ");
            sqlBuilder.append(" \texpansion.name as expansion_name, ");
            sqlBuilder.append(" \trarity.code as rarity_code, ");
            sqlBuilder.append(" \texpansion.code as expansion_code, ");
            sqlBuilder.append(" \tFolderCard.friendlyId, ");
            sqlBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            sqlBuilder.append(" \tcondition, ");
            sqlBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            sqlBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            sqlBuilder.append(" \tlayout.FK_RARITY_ID, ");
            sqlBuilder.append(" \tTOPLEFT, ");
            sqlBuilder.append(" \tTOPRIGHT, ");
            sqlBuilder.append(" \tMIDDLELEFT, ");
            sqlBuilder.append(" \tMIDDLERIGHT, ");
            sqlBuilder.append(" \tlayout.NUMBERSTR, ");
            sqlBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            sqlBuilder.append(" \tFolderCard.quantity as quantity, ");
            sqlBuilder.append(" \tFolderCard.tradeQuantity as tradeQuantity, ");
            sqlBuilder.append(" \tFolderCard.priceBought as priceBought, ");
            sqlBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            sqlBuilder.append(" \tFolderCard.FK_Printing_Id, ");
            sqlBuilder.append(" \tlayout.id, ");
            sqlBuilder.append(" \tfolder.Name as folderName, ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2,  ");
            sqlBuilder.append(" \tfolder.friendlyId as folderFriendlyId ");
            sqlBuilder.append(" from FolderCard ");
            sqlBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id ");
            sqlBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID ");
            sqlBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID ");
            sqlBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId ");
            sqlBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID ");
            sqlBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  ");
            sqlBuilder.append(" where ");
            // Restricts the list to cards offered for trade.
            sqlBuilder.append(" \ttradeQuantity>0 and ");
            sqlBuilder.append(" \tlanguage =? and ");
            sqlBuilder.append(" \tFolderCard.deleted=? and ");
            sqlBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and ");
            sqlBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null ");

            StringBuilder caculatedPriceFirstColBuilder = new StringBuilder();
            StringBuilder caculatedPriceSecondColBuilder = new StringBuilder();
            // The same preference indices as the folder list choose the normal and foil price
            // columns.
            caculatedPriceFirstColBuilder.append("PRICE" + ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
            caculatedPriceSecondColBuilder.append("PRICE" + ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

            if (searchText.isEmpty()) {
                String ssql = sqlBuilder.toString();
                // The bound values, in order, are the card language and deleted = 0.
                cursor = this.executeRawQuery(ssql, new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage(), String.valueOf(0)});
            } else {
                String ssql = sqlBuilder.toString();
                ssql = ssql + " and TOPLEFT LIKE ?";
                // The search text is bound last, wrapped in % signs, to match the LIKE placeholder
                // appended above.
                cursor = this.executeRawQuery(ssql, new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage(), String.valueOf(0), "%" + searchText + "%"});
            }
            while (cursor.moveToNext()) {
                folderCardLayoutModelList.add(folderCardBaseQueryResult(cursor, caculatedPriceFirstColBuilder.toString(), caculatedPriceSecondColBuilder.toString()));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return folderCardLayoutModelList;
    }

}
