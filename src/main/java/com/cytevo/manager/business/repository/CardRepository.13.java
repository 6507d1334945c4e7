package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.RarityModel;
import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.business.model.AdvSearchQueryBuilder;
import com.cytevo.manager.business.model.DetailListCardLayoutModel;
import com.cytevo.manager.business.model.PriceFieldModel;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.gms.common.util.CollectionUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardRepository extends SQLiteOpenHelper {

    public int getLayoutInfoIdFromLayoutId(long layoutId) {
        Cursor cursor = null;
        int layoutInfoId = 0;
        try {
            cursor = executeRawQuery("select fk_layoutinfo_id from LAYOUT where id=?", new String[]{String.valueOf(layoutId)});
            // Only the last matching row's value is kept. If no row matches, or the query fails, 0
            // is returned.
            while (cursor.moveToNext()) {
                layoutInfoId = cursor.getInt(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID"));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path. If the query itself
            // threw, it is null.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return layoutInfoId;
    }

    public String getCardNameFromLayoutId(long layoutId) {
        Cursor cursor = null;
        String cardName = "";
        try {
            // The layout info id comes from getLayoutInfoIdFromLayoutId. If that lookup yields 0,
            // this query normally matches nothing and the name stays "". The language comes from
            // the current card-language preference.
            cursor = executeRawQuery("select TOPLEFT from LAYOUTINFO_MULA where FK_LAYOUTINFO_ID=? and LANGUAGE=?", new String[]{String.valueOf(getLayoutInfoIdFromLayoutId(layoutId)), ManagerPreferencesHelper.getInstance().getCardLanguage()});
            while (cursor.moveToNext()) {
                cardName = cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT"));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cardName;
    }

    public List<PriceModel> getCardExpansionsPrices(long layoutId) {
        Cursor cursor = null;
        List<PriceModel> priceModelList = new ArrayList<>();

        try {
            // Every printing that shares the given layout's layout info is returned, one row per
            // layout. CARDPRICE is left-joined, so a layout without a price row is still listed.
            // The inner joins drop layouts lacking an expansion, rarity or physical card.
            cursor = executeRawQuery("select layout.ID as LAYOUTID, cardprice.PRICE0,cardprice.PRICE1,cardprice.PRICE2,cardprice.PRICE3,cardprice.PRICE4,cardprice.PRICE5,cardprice.PRICE6,expansion.name as NAME, EXPANSION.id as expansionId, EXPANSION.code,layout.FK_PHYSICALCARD_ID, EXTERNALURL,rarity.code as rarity_code,rarity.name as rarity_name,expansion.code as expansion_code,PHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,PHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2,layout.NUMBERSTR from layout inner join expansion ON layout.fk_expansion_id=expansion.id inner join rarity on layout.FK_rarity_ID=rarity.ID left join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID inner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID where layout.FK_LAYOUTINFO_ID=?",
                    new String[]{String.valueOf((long) getLayoutInfoIdFromLayoutId(layoutId))});

            // The name is looked up once and shared by every row, since all rows belong to the
            // same layout info.
            String cardName = getCardNameFromLayoutId(layoutId);

            while (cursor.moveToNext()) {
                PriceModel priceModel = new PriceModel();

                priceModel.setExternalUrl(cursor.getString(cursor.getColumnIndexOrThrow("EXTERNALURL")));
                priceModel.setPhysicalCardId(cursor.getInt(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                if (FlavorUtilsKt.isMTG()) {
                    priceModel.setRarity(cursor.getString(cursor.getColumnIndexOrThrow("rarity_name")));
                    priceModel.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
                    // For MTG only, an icon is chosen from the expansion and rarity codes. Other
                    // flavors show the rarity text instead.
                    priceModel.setExpansionIcon(IconHelper.getInstance().getExpansionIcon(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")), cursor.getString(cursor.getColumnIndexOrThrow("rarity_code"))));
                } else {
                    priceModel.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
                    // This builds a rarity label of the form "name (code)", for example "Rare
                    // (R)".
                    priceModel.setRarity(cursor.getString(cursor.getColumnIndexOrThrow("rarity_name")) + " (" + cursor.getString(cursor.getColumnIndexOrThrow("rarity_code")) + ")");
                }
                priceModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                // Prices are stored in hundredths, so a stored 1250 becomes 12.5.
                priceModel.setPriceZero((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE0")) / 100f);
                priceModel.setPriceOne((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE1")) / 100f);
                priceModel.setPriceTwo((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE2")) / 100f);
                priceModel.setPriceThree((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE3")) / 100f);
                priceModel.setPriceFour((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE4")) / 100f);
                priceModel.setPriceFive((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE5")) / 100f);
                priceModel.setPriceSix((float) cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE6")) / 100f);

                priceModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
                priceModel.setLayoutId((long) cursor.getLong(cursor.getColumnIndexOrThrow("LAYOUTID")));
                priceModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
                priceModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));
                priceModel.setCardName(cardName);

                priceModelList.add(priceModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return priceModelList;
    }

    public List<PriceFieldModel> getPriceFieldsToDisplay() {
        Cursor cursor = null;
        List<PriceFieldModel> priceFieldModelList = new ArrayList<>();
        try {
            // Only price fields whose TYPEKEY is exactly 'normal' or '(un)limited' are listed.
            cursor = executeRawQuery("select * from PRICEFIELD where TYPEKEY ='normal' OR TYPEKEY='(un)limited'", null);
            while (cursor.moveToNext()) {
                PriceFieldModel priceFieldModel = new PriceFieldModel();
                priceFieldModel.setProviderId(cursor.getInt(cursor.getColumnIndexOrThrow("FK_PROVIDER_ID")));
                priceFieldModel.setPriceIndex(cursor.getInt(cursor.getColumnIndexOrThrow("PRICEINDEX")));
                priceFieldModel.setTypeKey(cursor.getString(cursor.getColumnIndexOrThrow("TYPEKEY")));
                priceFieldModel.setNameKey(cursor.getString(cursor.getColumnIndexOrThrow("NAMEKEY")));
                priceFieldModel.setLabelKey(cursor.getString(cursor.getColumnIndexOrThrow("LABELKEY")));

                priceFieldModelList.add(priceFieldModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return priceFieldModelList;
    }

    public List<DetailListCardLayoutModel> getFolderCardDetailList(long layoutId) {
        Cursor cursor = null;
        List<DetailListCardLayoutModel> cardLayoutModelList = new ArrayList<>();

        try {
            cursor = executeRawQuery("select f.Name as folderName,fc.Quantity,fc.condition,fc.fK_Language_Id,fc.FK_Printing_Id,fc.FK_PhysicalCard_Id," +
                    "l.FK_RARITY_ID as rarityId,l.id as layoutId,cl.CODE as language_code, e.code as expansion_code, fc.tradeQuantity " +
                    "from FolderCard as fc left outer join LAYOUT as l on fc.FK_PhysicalCard_Id = l.FK_PhysicalCard_Id " +
                    "left outer join LAYOUTINFO as li on l.FK_LAYOUTINFO_ID = li.id " +
                    "left outer join CARDLANGUAGE  as cl on cl.id = fc.fK_Language_Id left outer join EXPANSION as e on e.id = l.FK_EXPANSION_ID " +
                    "left outer join Folder as f on f.friendlyId = fc.FK_Folder_FriendlyId " +
                    "where fc.FK_GameCard_Id = (select FK_GameCard_Id from LAYOUT where id = " + layoutId + ") and " +
                    "li.FK_LAYOUTINFO_ID_PARENT is null and fc.deleted = 0 order by f.[rowid]", null);

            while (cursor.moveToNext()) {
                DetailListCardLayoutModel detailListCardLayoutModel = new DetailListCardLayoutModel();

                detailListCardLayoutModel.setFolderName(cursor.getString(cursor.getColumnIndexOrThrow("folderName")));
                // valueOf throws if the stored condition is null or not an enum constant. The
                // catch below then ends the loop, and only the rows read so far are returned.
                detailListCardLayoutModel.setCondition(ConditionEnumAppEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                detailListCardLayoutModel.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                detailListCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("layoutId")));
                detailListCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                detailListCardLayoutModel.setPrintingId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                detailListCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("rarityId")));
                detailListCardLayoutModel.setPhysicalCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                cardLayoutModelList.add(detailListCardLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cardLayoutModelList;
    }

    public List<DetailListCardLayoutModel> getWishListCardsDetailList(long layoutId) {
        Cursor cursor = null;
        List<DetailListCardLayoutModel> cardLayoutModelList = new ArrayList<>();

        try {
            cursor = executeRawQuery("select wlc.Quantity,wlc.condition, wlc.fK_Language_Id, wlc.FK_Printing_Id,wlc.FK_PhysicalCard_Id, l.FK_RARITY_ID as rarityId, l.id as layoutId, cl.CODE as language_code,e.code as expansion_code " +
                    "from WishListCard as wlc left outer join LAYOUT as l on wlc.FK_PhysicalCard_Id = l.FK_PhysicalCard_Id " +
                    "left outer join LAYOUTINFO as li on l.FK_LAYOUTINFO_ID = li.id left outer join CARDLANGUAGE  as cl on cl.id = wlc.fK_Language_Id " +
                    "left outer join EXPANSION as e on e.id = l.FK_EXPANSION_ID where wlc.FK_GameCard_Id = (select FK_GameCard_Id from LAYOUT where id = " + layoutId + ") and " +
                    "li.FK_LAYOUTINFO_ID_PARENT is null and wlc.deleted = 0 order by wlc.[rowid]", null);

            while (cursor.moveToNext()) {
                DetailListCardLayoutModel detailListCardLayoutModel = new DetailListCardLayoutModel();

                // An unknown or null condition ends reading here, as in the folder list. The rows
                // collected before it are still returned.
                detailListCardLayoutModel.setCondition(ConditionEnumAppEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                detailListCardLayoutModel.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                detailListCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("layoutId")));
                detailListCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                detailListCardLayoutModel.setPrintingId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                detailListCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("rarityId")));
                detailListCardLayoutModel.setPhysicalCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                cardLayoutModelList.add(detailListCardLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cardLayoutModelList;
    }

    /**
     * Yu-Gi-Oh card filters
     *
     * @param advSearchObject advSearchObject to build the query with
     * @param isTotal         if true, then this query returns total number of results
     */
    private AdvSearchQueryBuilder yugiohAdvancedSearchFilterCardsQueryBuilder(AdvSearchObject advSearchObject, boolean isTotal) {

        ArrayList<String> args = new ArrayList<>();
        StringBuilder query = new StringBuilder();

        // A physical card can join to several LAYOUT rows through the left join. The count uses
        // DISTINCT so the total counts cards, not joined rows.
        if (isTotal) {
            query.append("select COUNT(distinct(YUGIOHFILTERS.FK_PHYSICALCARD_ID)) as totalCount ");
        } else {
            query.append("select LAYOUT.ID as layoutId,YUGIOHFILTERS.FK_PHYSICALCARD_ID,GAMECARDNAME,YUGIOHFILTERS.CARDTAG,YUGIOHFILTERS.ICON, YUGIOHFILTERS.NUMBER,YUGIOHFILTERS.ATTRIBUTE ");
        }

        query.append("from YUGIOHFILTERS left join YUGIOHFILTERS_MULA ON YUGIOHFILTERS.ID=YUGIOHFILTERS_MULA.FK_YUGIOHFILTERS_ID left join LAYOUT ON LAYOUT.FK_PHYSICALCARD_ID=YUGIOHFILTERS.FK_PHYSICALCARD_ID WHERE LANGUAGE=? ");
        // This must stay the first argument because LANGUAGE=? is the first placeholder in the
        // query. Every later filter adds its arguments in the order its placeholders appear.
        args.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
        String endOfQuery;

        for (int i = 0; i < advSearchObject.getRarity().size(); i++) {
            // Each rarity id is added to args in the same order as its placeholder. This keeps
            // positional binding aligned with the query text.
            args.add(String.valueOf(((RarityModel) advSearchObject.getRarity().get(i)).getId()));
            if (i == 0) {
                query.append("AND (");
            }
            // The last rarity closes the group that "AND (" opened at index 0. With two rarities
            // the result is "AND (YUGIOHFILTERS.FK_rarity_id=? OR YUGIOHFILTERS.FK_rarity_id=?) ".
            // With none, no clause is added at all.
            endOfQuery = (i + 1 < advSearchObject.getRarity().size() ? "YUGIOHFILTERS.FK_rarity_id=? OR " : "YUGIOHFILTERS.FK_rarity_id=?) ");
            query.append(endOfQuery);
        }

        if (!StringHelper.isNullOrEmpty(advSearchObject.getContainingName())) {
            query.append("AND GAMECARDNAME LIKE ? ");
            args.add("%" + advSearchObject.getContainingName() + "%");
        }

        if (!StringHelper.isNullOrEmpty(advSearchObject.getContainingText())) {
            query.append("AND TEXT LIKE ? ");
            args.add("%" + advSearchObject.getContainingText() + "%");
        }

        if (!StringHelper.isNullOrEmpty(advSearchObject.getPendulum())) {
            // The comparison text is written straight after the column name with its spaces
            // removed. For example, "> =" yields "PENDULUMSCALE>=? ". The number itself is bound
            // as the next argument.
            query.append("AND PENDULUMSCALE" + advSearchObject.getPendulum().replaceAll(" ", "") + "? ");
            args.add(advSearchObject.getPendulumNumber());
        }

        if (!StringHelper.isNullOrEmpty(advSearchObject.getLevel())) {
            query.append("AND LEVEL" + advSearchObject.getLevel().replaceAll(" ", "") + "? ");
            args.add(advSearchObject.getLevelNumber());
        }

        if (!StringHelper.isNullOrEmpty(advSearchObject.getAtk())) {
            query.append("AND ATK" + advSearchObject.getAtk().replaceAll(" ", "") + "? ");
            args.add(advSearchObject.getAtkNumber());
        }

        if (!StringHelper.isNullOrEmpty(advSearchObject.getDef())) {
            query.append("AND DEF" + advSearchObject.getDef().replaceAll(" ", "") + "? ");
            args.add(advSearchObject.getDefNumber());
        }

        if (advSearchObject.getLegalityModelList() != null && !advSearchObject.getLegalityModelList().isEmpty()) {
            for (Map.Entry<String, String> entry : advSearchObject.getLegalityModelList().entrySet()) {
                // The map key becomes a column-name prefix, so a key "X" gives "XSTATUSKEY=?". The
                // map value is bound as the status to match. Each entry adds its own AND
                // condition.
                query.append("AND " + entry.getKey() + "STATUSKEY=? ");
                args.add(entry.getValue());
            }
        }

        if (advSearchObject.getTypeModelList() != null && !advSearchObject.getTypeModelList().isEmpty()) {
            for (Map.Entry<Long, String> entry : advSearchObject.getTypeModelList().entrySet()) {
                // A type matches if it is in any of the three monster type columns. That is why
                // the same id is bound three times, once per placeholder. Several entries are
                // ANDed, so a card must carry every selected type.
                query.append("AND (FK_MONSTERTYPE1=? OR FK_MONSTERTYPE2=? OR FK_MONSTERTYPE3=?) ");
                args.add(entry.getKey().toString());
                args.add(entry.getKey().toString());
                args.add(entry.getKey().toString());
            }
        }

        if (advSearchObject.getSubTypeModelList() != null && !advSearchObject.getSubTypeModelList().isEmpty()) {
            for (Map.Entry<Long, String> entry : advSearchObject.getSubTypeModelList().entrySet()) {
                // This is the same pattern with two subtype columns, so the id is bound twice.
                query.append("AND (FK_MONSTERSUBTYPE1=? OR FK_MONSTERSUBTYPE2=?) ");
                args.add(entry.getKey().toString());
                args.add(entry.getKey().toString());
            }
        }

        if (!CollectionUtils.isEmpty(advSearchObject.getCardType())) {
            query.append("AND (");
            for (String keyword : advSearchObject.getCardType()) {
                query.append("YUGIOHFILTERS.CARDTYPE=? OR ");
                args.add(keyword);
            }
            // Swaps the trailing "OR " (three characters) for ") " so the group closes. For two
            // card types, "AND (YUGIOHFILTERS.CARDTYPE=? OR YUGIOHFILTERS.CARDTYPE=? OR " becomes
            // "AND (YUGIOHFILTERS.CARDTYPE=? OR YUGIOHFILTERS.CARDTYPE=?) ". This only works
            // because the empty check above guarantees the loop appended at least one "OR ". With
            // no items it would cut into "AND (" instead.
            query.replace(query.length() - 3, query.length(), ") ");
        }
        if (advSearchObject.getSetsList() != null && !advSearchObject.getSetsList().isEmpty()) {
            query.append("AND (");
            for (Map.Entry<Long, String> entry : advSearchObject.getSetsList().entrySet()) {
                query.append("YUGIOHFILTERS.FK_EXPANSION_ID=? OR ");
                args.add(entry.getKey().toString());
            }
            // Same trimming as for card types. The non-empty check on the sets map guarantees
            // there is a trailing "OR " to replace.
            query.replace(query.length() - 3, query.length(), ") ");
        }
        if (!CollectionUtils.isEmpty(advSearchObject.getAttribute())) {
            query.append("AND (");
            for (String keyword : advSearchObject.getAttribute()) {
                query.append("YUGIOHFILTERS.ATTRIBUTE=? OR ");
                args.add(keyword.toUpperCase());
            }
            // Same trimming. Attribute values are upper-cased before binding, so the match assumes
            // the ATTRIBUTE column holds upper-case text.
            query.replace(query.length() - 3, query.length(), ") ");
        }
        if (!CollectionUtils.isEmpty(advSearchObject.getIcon())) {
            query.append("AND (");
            for (String keyword : advSearchObject.getIcon()) {
                query.append("YUGIOHFILTERS.ICON=? OR ");
                args.add(keyword);
            }
            // Same trimming. It relies on the non-empty check of the icon list.
            query.replace(query.length() - 3, query.length(), ") ");
        }

        // The args array must stay in placeholder order, because it is bound positionally to the
        // query text.
        return new AdvSearchQueryBuilder(query.toString(), args.toArray(new String[0]));
    }
}
