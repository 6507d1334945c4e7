package com.cytevo.manager.business.repository;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;
import com.cytevo.manager.business.model.ExpansionIconModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository of card queries over the local SQLite database. Each query method here builds its
 * SQL, binds positional arguments, and maps rows to layout models, closing the cursor on every
 * path.
 */
public class CardRepository extends SQLiteOpenHelper {
    /**
     * Returns the non-deleted wish list cards in the chosen card language, one model per joined
     * row. An empty nameComplement returns every card; otherwise only cards whose TOPLEFT contains
     * it. Any failure is logged and the rows read so far are returned, so callers get a list and
     * never an exception.
     */
    public List<WishListCardLayoutModel> getWishListCardsLayout(String nameComplement) {
        List<WishListCardLayoutModel> wishListCardsLayout = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = " select " +
                    "  cardprice.PRICE0, " +
                    "  cardprice.PRICE1, " +
                    "  cardprice.PRICE2, " +
                    "  cardprice.PRICE3, " +
                    "  cardprice.PRICE4, " +
                    "  cardprice.PRICE5, " +
                    "  cardprice.PRICE6, " +
                    "  expansion.name as expansion_name, " +
                    "  rarity.code as rarity_code, " +
                    "  expansion.code as expansion_code, " +
                    "  WishListCard.friendlyId, " +
                    "  layout.FK_LAYOUTINFO_ID, " +
                    "  condition, " +
                    "  WishListCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, " +
                    "  layout.FK_EXPANSION_ID, " +
                    "  layout.FK_RARITY_ID, " +
                    "  TOPLEFT, " +
                    "  TOPRIGHT, " +
                    "  MIDDLELEFT, " +
                    "  MIDDLERIGHT, " +
                    "  layout.NUMBERSTR, " +
                    "  WishListCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, " +
                    "  WishListCard.quantity as quantity, " +
                    "  WishListCard.FK_Printing_Id, " +
                    "  PHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  " +
                    "  PHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2,  " +
                    "  layout.id " +
                    " from WishListCard " +
                    "  inner join layout on WishListCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id " +
                    "  inner join layoutinfo on layout.fk_layoutinfo_id=layoutinfo.Id and layoutinfo.fk_layoutinfo_Id_Parent is null " +
                    "  inner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id " +
                    "  inner join expansion on layout.FK_EXPANSION_ID=expansion.ID " +
                    "  inner join rarity on layout.FK_rarity_ID=rarity.ID " +
                    "  left join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID " +
                    "  inner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  " +
                    " where " +
                    "  language =? and " +
                    "  deleted=? ";

            // The argument array must match the placeholders in order: language, deleted flag and,
            // only in the filtered branch, the LIKE pattern. Adding a placeholder to the base
            // query means adding an argument to both branches.
            if (nameComplement.isEmpty()) {
                cursor = executeRawQuery(query, new String[]{
                        ManagerPreferencesHelper.getInstance().getCardLanguage(),
                        String.valueOf(0)
                });
            } else {
                // The text is wrapped in % on both sides for a contains match. Any % or _ typed by
                // the user also acts as a LIKE wildcard.
                query += " and TOPLEFT LIKE ?";

                cursor = executeRawQuery(query, new String[]{
                        ManagerPreferencesHelper.getInstance().getCardLanguage(),
                        String.valueOf(0),
                        "%" + nameComplement + "%"
                });
            }

            while (cursor.moveToNext()) {
                WishListCardLayoutModel wishListCardLayoutModel = new WishListCardLayoutModel();

                wishListCardLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                wishListCardLayoutModel.setExtendedType(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT")));
                wishListCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                wishListCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                wishListCardLayoutModel.setPhysicalCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                wishListCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_RARITY_ID")));
                wishListCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("quantity")));

                wishListCardLayoutModel.setWishListCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));

                wishListCardLayoutModel.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LANGUAGE_ID")));
                // valueOf needs the stored text to match a constant name exactly. Any other value
                // throws, which ends the loop through the catch below and returns only the rows
                // read before it.
                wishListCardLayoutModel.setCondition(ConditionEnumAppEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));

                ExpansionIconModel expansionIcon = new ExpansionIconModel();
                expansionIcon.setIconCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
                expansionIcon.setRarityCode(cursor.getString(cursor.getColumnIndexOrThrow("rarity_code")));
                wishListCardLayoutModel.setExpansionIcon(expansionIcon);

                wishListCardLayoutModel.setPrintingId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));

                // CARDPRICE is left joined, so a card with no price row still appears and its
                // PRICE columns come back NULL.
                PriceModel priceModel = new PriceModel();
                priceModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
                priceModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansion_name")));
                priceModel.setExpansionId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_EXPANSION_ID")));
                // Prices are stored as whole hundredths and divided by 100 for display, so 1250
                // becomes 12.5. The division uses float arithmetic because getFloat returns a
                // float.
                priceModel.setPriceZero(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE0")) / 100);
                priceModel.setPriceOne(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE1")) / 100);
                priceModel.setPriceTwo(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE2")) / 100);
                priceModel.setPriceThree(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE3")) / 100);
                priceModel.setPriceFour(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE4")) / 100);
                priceModel.setPriceFive(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE5")) / 100);
                priceModel.setPriceSix(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE6")) / 100);
                priceModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
                priceModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));
                wishListCardLayoutModel.setPrices(priceModel);

                wishListCardsLayout.add(wishListCardLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on success and on failure alike. The null
            // check covers a failure raised before the query ran.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return wishListCardsLayout;
    }

    /**
     * Returns the cards of one folder, or of all folders when folderFriendlyId is null or empty,
     * in the current card language and not deleted. Only top-level layout and layoutinfo rows are
     * included. Rows are ordered by the raw orderBy text.
     */
    public List<FolderCardLayoutModel> getFolderCardsLayoutGroup(String folderFriendlyId, String orderBy) {
        List<FolderCardLayoutModel> folderCardLayouts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // These preference indexes choose which PRICEn column counts as the card's value:
            // priceIndex for printing id 1, foilPriceIndex for any other printing. An index of 3
            // selects PRICE3.
            int priceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int foilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();

            StringBuilder queryBuilder = new StringBuilder();

            queryBuilder.append(" select  ");
            queryBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE0) as PRICE0, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE1) as PRICE1, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE2) as PRICE2, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE3) as PRICE3, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE4) as PRICE4, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE5) as PRICE5, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE6) as PRICE6, ");
            queryBuilder.append(" \texpansion.name as expansion_name, ");
            queryBuilder.append(" \trarity.code as rarity_code, ");
            queryBuilder.append(" \texpansion.code as expansion_code, ");
            queryBuilder.append(" \tFolderCard.friendlyId, ");
            queryBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            queryBuilder.append(" \tcondition, ");
            queryBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            queryBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            queryBuilder.append(" \tlayout.FK_RARITY_ID, ");
            queryBuilder.append(" \tTOPLEFT, ");
            queryBuilder.append(" \tTOPRIGHT, ");
            queryBuilder.append(" \tMIDDLELEFT, ");
            queryBuilder.append(" \tMIDDLERIGHT, ");
            queryBuilder.append(" \tlayout.NUMBERSTR, ");
            queryBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            queryBuilder.append(" \tSUM(FolderCard.quantity) as quantity, ");
            queryBuilder.append(" \tSUM(FolderCard.tradeQuantity) as tradeQuantity,  ");
            queryBuilder.append(" \tSUM(FolderCard.priceBought) as priceBought, ");
            queryBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            queryBuilder.append(" \tFolderCard.FK_Printing_Id,  ");
            queryBuilder.append(" \tlayout.id,  ");
            queryBuilder.append(" \tfolder.Name as folderName,  ");
            queryBuilder.append(" \tfolder.friendlyId as folderFriendlyId,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2  ");

            // The computed value column is added only when orderBy refers to it by alias, since
            // ORDER BY can name CURRENTVALUE, WINVALUE or WINPERCENTAGE only if the select list
            // defines it. Only the first matching alias is checked, so an orderBy naming two of
            // them gets a single computed column.
            if(orderBy.contains("CURRENTVALUE")) {
                queryBuilder.append(", (CASE ");
                // Printing id 1 takes the regular price column and every other printing takes the
                // foil one. With priceIndex 2 and foilPriceIndex 5 this yields CARDPRICE.PRICE2 or
                // CARDPRICE.PRICE5.
                queryBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN ").append("CARDPRICE.PRICE").append(priceIndex);
                queryBuilder.append("    ELSE ").append("CARDPRICE.PRICE").append(foilPriceIndex);
                queryBuilder.append("  END) as ").append("CURRENTVALUE");
            } else if (orderBy.contains("WINVALUE")) {
                queryBuilder.append(", (CASE ");
                queryBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN ").append("CARDPRICE.PRICE").append(priceIndex);
                queryBuilder.append("    ELSE ").append("CARDPRICE.PRICE").append(foilPriceIndex);
                // Gain is the current value minus the purchase price, in the same hundredths as
                // the stored prices: a value of 1500 bought at 1000 gives 500.
                queryBuilder.append("  END) - FolderCard.PRICEBOUGHT as ").append("WINVALUE");
            } else if (orderBy.contains("WINPERCENTAGE")) {
                queryBuilder.append(", (((CASE ");
                queryBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN ").append("CARDPRICE.PRICE").append(priceIndex);
                queryBuilder.append("    ELSE ").append("CARDPRICE.PRICE").append(foilPriceIndex);
                // Multiplying by 1.0 makes SQLite divide as real numbers instead of truncating
                // integers. A value of 150 bought at 100 gives (50 * 1.0 / 100) * 100 = 50.
                queryBuilder.append("  END) - FolderCard.PRICEBOUGHT)*1.0 / FolderCard.PRICEBOUGHT) * 100 as ").append("WINPERCENTAGE");
            }

            queryBuilder.append(" from FolderCard  ");
            queryBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id  ");
            queryBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID ");
            queryBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID  ");
            queryBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId  ");
            queryBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID  ");
            queryBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  ");
            queryBuilder.append(" where  ");
            // The folder placeholder is added only with a folder id, and it must stay first
            // because args adds the folder id first under the same condition.
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                queryBuilder.append(" \tFK_Folder_FriendlyId=? and  ");
            }
            queryBuilder.append(" \tlanguage =? and  ");
            queryBuilder.append(" \tFolderCard.deleted=? and  ");
            // Both parent columns must be null, so each card maps to its top-level layout and
            // layoutinfo and child rows do not repeat it.
            queryBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and  ");
            queryBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null  ");
            // orderBy is appended as SQL text, not bound, so it must be a valid ORDER BY
            // expression using column names or the aliases defined above.
            queryBuilder.append(" ORDER BY " + orderBy);

            String query = queryBuilder.toString();

            StringBuilder priceFieldNameBuilder = new StringBuilder();
            StringBuilder foilPriceFieldNameBuilder = new StringBuilder();

            // The chosen column names, such as PRICE2, are passed to folderCardBaseQueryResult for
            // each row. They use the same indexes as the CASE expressions so both read the same
            // prices.
            priceFieldNameBuilder.append("PRICE").append(priceIndex);
            foilPriceFieldNameBuilder.append("PRICE").append(foilPriceIndex);

            // Create the list to be used as arguments
            List<String> args = new ArrayList<>();

            // Conditionally add the friendly ID to the arguments if it is not empty
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                // The order of args must match the placeholder order in the WHERE clause: folder
                // id when present, then language, then the deleted flag.
                args.add(folderFriendlyId);
            }

            // Add card language and deleted status to the arguments
            args.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
            // The deleted flag is bound as the text "0", so only rows not marked deleted are
            // returned.
            args.add(String.valueOf(0));

            // Convert the list of arguments to an array
            String[] queryArgs = args.toArray(new String[0]);

            // Execute the raw query with the list of arguments
            cursor = executeRawQuery(query, queryArgs);

            while (cursor.moveToNext()) {
                folderCardLayouts.add(
                        folderCardBaseQueryResult(
                                cursor,
                                priceFieldNameBuilder.toString(),
                                foilPriceFieldNameBuilder.toString()
                        )
                );
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return folderCardLayouts;
    }

    /**
     * Same folder query without sums or ordering, further limited to one layoutinfo id. With an
     * empty folderFriendlyId it searches all folders. Failures are logged and the partial list is
     * returned.
     */
    public List<FolderCardLayoutModel> getFolderCardsLayoutGroupLayoutInfo(String folderFriendlyId, long layoutInfoId) {
        List<FolderCardLayoutModel> folderCardLayouts = new ArrayList<>();
        Cursor cursor = null;
        try {
            StringBuilder queryBuilder = new StringBuilder();

            queryBuilder.append(" select ");
            queryBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            queryBuilder.append(" \tcardprice.PRICE0, ");
            queryBuilder.append(" \tcardprice.PRICE1, ");
            queryBuilder.append(" \tcardprice.PRICE2, ");
            queryBuilder.append(" \tcardprice.PRICE3, ");
            queryBuilder.append(" \tcardprice.PRICE4, ");
            queryBuilder.append(" \tcardprice.PRICE5, ");
            queryBuilder.append(" \tcardprice.PRICE6, ");
            queryBuilder.append(" \texpansion.name as expansion_name, ");
            queryBuilder.append(" \trarity.code as rarity_code, ");
            queryBuilder.append(" \texpansion.code as expansion_code, ");
            queryBuilder.append(" \tFolderCard.friendlyId, ");
            queryBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            queryBuilder.append(" \tcondition, ");
            queryBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            queryBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            queryBuilder.append(" \tlayout.FK_RARITY_ID, ");
            queryBuilder.append(" \tTOPLEFT, ");
            queryBuilder.append(" \tTOPRIGHT, ");
            queryBuilder.append(" \tMIDDLELEFT, ");
            queryBuilder.append(" \tMIDDLERIGHT, ");
            queryBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            queryBuilder.append(" \tFolderCard.quantity as quantity, ");
            queryBuilder.append(" \tFolderCard.tradeQuantity as tradeQuantity,  ");
            queryBuilder.append(" \tFolderCard.priceBought as priceBought, ");
            queryBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            queryBuilder.append(" \tFolderCard.FK_Printing_Id,  ");
            queryBuilder.append(" \tlayout.id,  ");
            queryBuilder.append(" \tfolder.Name as folderName,  ");
            queryBuilder.append(" \tfolder.friendlyId as folderFriendlyId,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2  ");
            queryBuilder.append(" from FolderCard  ");
            queryBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id  ");
            queryBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID  ");
            queryBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID  ");
            queryBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId  ");
            queryBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID  ");
            queryBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  ");
            queryBuilder.append(" where  ");
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                queryBuilder.append(" \tFK_Folder_FriendlyId=? and  ");
            }
            queryBuilder.append(" \tlanguage =? and  ");
            queryBuilder.append(" \tFolderCard.deleted=? and  ");
            // This placeholder comes after language and deleted, so layoutInfoId must be added to
            // args after those two.
            queryBuilder.append(" \tlayoutinfo.id=? and ");
            queryBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and  ");
            queryBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null ");

            String query = queryBuilder.toString();

            StringBuilder priceFieldNameBuilder = new StringBuilder();
            StringBuilder foilPriceFieldNameBuilder = new StringBuilder();

            // The price indexes are read here, not while building the query, because this query
            // has no computed value column and only the row mapper uses them.
            priceFieldNameBuilder.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
            foilPriceFieldNameBuilder.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

            // Create the list to be used as arguments
            List<String> args = new ArrayList<>();

            // Conditionally add the friendly ID to the arguments if it is not empty
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                args.add(folderFriendlyId);
            }

            // Add card language, deleted status, and layoutInfo id to the arguments
            args.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
            args.add(String.valueOf(0));
            // layoutInfoId is bound as its decimal text, for example 42 becomes "42".
            args.add(String.valueOf(layoutInfoId));

            // Convert the list of arguments to an array
            String[] queryArgs = args.toArray(new String[0]);

            // Execute the raw query with the list of arguments
            cursor = executeRawQuery(query, queryArgs);

            while (cursor.moveToNext()) {
                folderCardLayouts.add(folderCardBaseQueryResult(
                        cursor,
                        priceFieldNameBuilder.toString(),
                        foilPriceFieldNameBuilder.toString()));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return folderCardLayouts;
    }
}
