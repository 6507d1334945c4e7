package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.business.model.AdvSearchQueryBuilder;
import com.cytevo.manager.business.model.MtgFilterCardModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.gms.common.util.CollectionUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CardRepository extends SQLiteOpenHelper {
    /**
     * Builds the advanced-search SQL and its bind values in one pass, so every "?" appended to the
     * text has exactly one value added to listParams in the same order. Any new clause must add
     * its placeholders and values together, or every later value binds to the wrong column.
     */
    private AdvSearchQueryBuilder mtgAdvancedSearchFilterCardsQueryBuilder(AdvSearchObject advSearchObject, boolean isCount) {
        List<String> listParams = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        if (isCount) {
            // Counting distinct physical cards keeps the total from growing when the joins below
            // return several rows for one card.
            sb.append("select ")
                    .append("COUNT(distinct(MTGFILTERS.FK_PHYSICALCARD_ID)) as totalCount ");
        } else {
            // The alias layoutId and the selected column names are what the row reader looks up by
            // name, so renaming one here means renaming it there too.
            sb.append("select ")
                    .append("LAYOUT.ID").append(" as layoutId,")
                    .append("MTGFILTERS.FK_PHYSICALCARD_ID,CARDNAME,EXPANSION.NAME, MTGFILTERS.NUMBER,MANACOST")
                    .append(" ");
        }

        // All joins are left joins, so a card with no artist, expansion or layout row still
        // appears, with NULLs in those columns.
        sb.append("from MTGFILTERS ")
                .append("left join MTGFILTERS_MULA ON ")
                .append("MTGFILTERS.ID").append("=")
                .append("MTGFILTERS_MULA.FK_MTGFILTERS_ID").append(" ")

                .append("left join MTGFILTERSARTIST ON ")
                .append("MTGFILTERSARTIST.ID").append("=")
                .append("MTGFILTERS.FK_ARTIST_ID").append(" ")

                .append("left join EXPANSION ON ")
                .append("EXPANSION.ID").append("=")
                .append("MTGFILTERS.FK_EXPANSION_ID").append(" ")

                .append("left join LAYOUT ON ")
                .append("LAYOUT.FK_PHYSICALCARD_ID").append("=")
                .append("MTGFILTERS.FK_PHYSICALCARD_ID").append(" ");

        // The language placeholder always comes first, so the language value is always params[0]
        // and every optional clause follows it.
        sb.append("WHERE ")
                .append("LANGUAGE").append("=? ");
        listParams.add(ManagerPreferencesHelper.getInstance().getCardLanguage());

        // Rarities are ORed inside one parenthesised group that is ANDed to the rest. With ids [1,
        // 3] this yields "AND (MTGFILTERS.FK_rarity_id=? OR MTGFILTERS.FK_rarity_id=?) " and the
        // values "1", "3". An empty list adds nothing.
        for (int i = 0; i < advSearchObject.getRarity().size(); i++) {
            listParams.add(advSearchObject.getRarity().get(i).getId() + "");
            if (i == 0) {
                sb.append("AND ").append("(");
            }
            // The last element closes the parenthesis that the first element opened; with a single
            // rarity the group is "(...=?) ".
            sb.append(i + 1 >= advSearchObject.getRarity().size() ? "MTGFILTERS.FK_rarity_id=?) " :
                    "MTGFILTERS.FK_rarity_id=? OR ");
        }
        // Name, text and artist are substring matches: the value is wrapped in "%" on both sides.
        // Empty or null input skips the filter entirely.
        if (!StringHelper.isNullOrEmpty(advSearchObject.getContainingName())) {
            sb.append("AND ").append("CARDNAME").append(" LIKE ? ");
            listParams.add("%" + advSearchObject.getContainingName() + "%");
        }
        if (!StringHelper.isNullOrEmpty(advSearchObject.getContainingText())) {
            sb.append("AND ").append("TEXT").append(" LIKE ? ");
            listParams.add("%" + advSearchObject.getContainingText() + "%");
        }
        if (!StringHelper.isNullOrEmpty(advSearchObject.getArtist())) {
            sb.append("AND ").append("MTGFILTERSARTIST.NAME").append(" LIKE ? ");
            listParams.add("%" + advSearchObject.getArtist() + "%");
        }
        // The comparison operator comes from getPower() with its spaces removed, and only the
        // number is bound. An input of " >= " becomes "POWER>=? " with getPowerNumber() as the
        // value. Toughness, loyalty and CMC follow the same pattern.
        if (!StringHelper.isNullOrEmpty(advSearchObject.getPower())) {
            sb.append("AND ")
                    .append("POWER")
                    .append(advSearchObject.getPower().replaceAll(" ", ""))
                    .append("? ");
            listParams.add(advSearchObject.getPowerNumber());
        }
        if (!StringHelper.isNullOrEmpty(advSearchObject.getToughness())) {
            sb.append("AND ")
                    .append("TOUGHNESS")
                    .append(advSearchObject.getToughness().replaceAll(" ", ""))
                    .append("? ");
            listParams.add(advSearchObject.getToughnessNumber());
        }
        if (!StringHelper.isNullOrEmpty(advSearchObject.getLoyalty())) {
            sb.append("AND ")
                    .append("LOYALTY")
                    .append(advSearchObject.getLoyalty().replaceAll(" ", ""))
                    .append("? ");
            listParams.add(advSearchObject.getLoyaltyNumber());
        }
        if (!StringHelper.isNullOrEmpty(advSearchObject.getCmc())) {
            sb.append("AND ")
                    .append("CMC")
                    .append(advSearchObject.getCmc().replaceAll(" ", ""))
                    .append("? ");
            listParams.add(advSearchObject.getCmcNumber());
        }
        if (advSearchObject.getLegalityModelList() != null && !advSearchObject.getLegalityModelList().isEmpty()) {
            // Each legality entry adds its own AND clause. The map key prefixes the column name,
            // so a key "X" tests the column "XSTATUSKEY".
            Iterator it = advSearchObject.getLegalityModelList().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> match = (Map.Entry<String, String>) it.next();
                sb.append("AND ")
                        .append(match.getKey())
                        .append("STATUSKEY")
                        .append("=? ");
                // The status value is normalised before binding. Spaces become underscores and the
                // text is lowercased, so "Not Legal" is bound as "not_legal".
                listParams.add(match.getValue().replaceAll(" ", "_").toLowerCase());
            }
        }
        if (advSearchObject.getTypeModelList() != null && !advSearchObject.getTypeModelList().isEmpty()) {
            for (Map.Entry<Long, String> entry : advSearchObject.getTypeModelList().entrySet()) {
                // A type matches if it sits in any of the three type slots. That is why the same
                // key is bound three times, once per placeholder. Several types are ANDed, so a
                // card must carry all of them.
                sb.append("AND ").append("(")
                        .append("FK_MTGTYPE1").append("=? OR ")
                        .append("FK_MTGTYPE2").append("=? OR ")
                        .append("FK_MTGTYPE3").append("=?")
                        .append(") ");
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
            }
        }
        if (advSearchObject.getSuperTypeModelList() != null && !advSearchObject.getSuperTypeModelList().isEmpty()) {
            for (Map.Entry<Long, String> entry : advSearchObject.getSuperTypeModelList().entrySet()) {
                // Same scheme as types: three supertype slots, with the key bound three times.
                sb.append("AND ").append("(")
                        .append("FK_MTGSUPERTYPE1").append("=? OR ")
                        .append("FK_MTGSUPERTYPE2").append("=? OR ")
                        .append("FK_MTGSUPERTYPE3").append("=?")
                        .append(") ");
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
            }
        }
        if (advSearchObject.getSubTypeModelList() != null && !advSearchObject.getSubTypeModelList().isEmpty()) {
            for (Map.Entry<Long, String> entry : advSearchObject.getSubTypeModelList().entrySet()) {
                // Subtypes have five slots, so each key is bound five times to match the five
                // placeholders.
                sb.append("AND ").append("(")
                        .append("FK_MTGSUBTYPE1").append("=? OR ")
                        .append("FK_MTGSUBTYPE2").append("=? OR ")
                        .append("FK_MTGSUBTYPE3").append("=? OR ")
                        .append("FK_MTGSUBTYPE4").append("=? OR ")
                        .append("FK_MTGSUBTYPE5").append("=?")
                        .append(") ");
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
                listParams.add(entry.getKey().toString());
            }
        }
        // Sets are ORed inside one group. Each entry appends "MTGFILTERS.FK_EXPANSION_ID=? OR ".
        // The replace below then swaps the final three characters, "OR ", for ") ". The non-empty
        // check guarantees at least one entry, so that trailing "OR " always exists.
        if (advSearchObject.getSetsList() != null && !advSearchObject.getSetsList().isEmpty()) {
            sb.append("AND ").append("(");

            for (Map.Entry<Long, String> setId : advSearchObject.getSetsList().entrySet()) {
                sb.append("MTGFILTERS.FK_EXPANSION_ID").append("=? OR ");
                listParams.add(setId.getKey().toString());
            }

            // Replace the trailing "OR " with the closing parenthesis
            sb.replace(sb.length() - 3, sb.length(), ") ");
        }
        // Colors are joined with getColorMatch() between terms, so that value decides whether the
        // selected colors are ANDed or ORed. Each color column is compared to the bound value "1".
        if (!CollectionUtils.isEmpty(advSearchObject.getColor())) {
            sb.append("AND ");
            for (int index = 0; index < advSearchObject.getColor().size(); index++) {
                if (index == 0) {
                    sb.append("(");
                }
                switch (advSearchObject.getColor().get(index)) {
                    case "{W}":
                        sb.append((index + 1) >= advSearchObject.getColor().size() ? "WHITE_COLOR=?) " :
                                "WHITE_COLOR=? " + advSearchObject.getColorMatch() + " ");
                        listParams.add("1");
                        break;
                    case "{U}":
                        sb.append((index + 1) >= advSearchObject.getColor().size() ? "BLUE_COLOR=?) " :
                                "BLUE_COLOR=? " + advSearchObject.getColorMatch() + " ");
                        listParams.add("1");
                        break;
                    case "{B}":
                        sb.append((index + 1) >= advSearchObject.getColor().size() ? "BLACK_COLOR=?) " :
                                "BLACK_COLOR=? " + advSearchObject.getColorMatch() + " ");
                        listParams.add("1");
                        break;
                    case "{R}":
                        sb.append((index + 1) >= advSearchObject.getColor().size() ? "RED_COLOR=?) " :
                                "RED_COLOR=? " + advSearchObject.getColorMatch() + " ");
                        listParams.add("1");
                        break;
                    case "{G}":
                        sb.append((index + 1) >= advSearchObject.getColor().size() ? "GREEN_COLOR=?) " :
                                "GREEN_COLOR=? " + advSearchObject.getColorMatch() + " ");
                        listParams.add("1");
                        break;
                    case "{C}":
                        // Colorless is expressed as five comparisons joined by AND, so it adds
                        // five "1" values, one per placeholder.
                        sb.append((index + 1) >= advSearchObject.getColor().size() ? "GREEN_COLOR=? AND RED_COLOR=? AND BLACK_COLOR=? AND BLUE_COLOR=? AND WHITE_COLOR=?) " : "(GREEN_COLOR=? AND RED_COLOR=? AND BLACK_COLOR=? AND BLUE_COLOR=? AND WHITE_COLOR=?) " + advSearchObject.getColorMatch() + " ");
                        listParams.add("1");
                        listParams.add("1");
                        listParams.add("1");
                        listParams.add("1");
                        listParams.add("1");
                        break;
                }
            }
        }
        // Commander colors always join their terms with OR, unlike the color group above, which
        // uses getColorMatch().
        if (!CollectionUtils.isEmpty(advSearchObject.getCommanderColor())) {
            sb.append("AND ");
            for (int index = 0; index < advSearchObject.getCommanderColor().size(); index++) {
                if (index == 0) {
                    sb.append("(");
                }
                switch (advSearchObject.getCommanderColor().get(index)) {
                    case "{W}":
                        sb.append((index + 1) >= advSearchObject.getCommanderColor().size() ? "WHITE_COLORIDENTITY=?) " :
                                "WHITE_COLORIDENTITY=? OR ");
                        listParams.add("1");
                        break;
                    case "{U}":
                        sb.append((index + 1) >= advSearchObject.getCommanderColor().size() ? "BLUE_COLORIDENTITY=?) " :
                                "BLUE_COLORIDENTITY=? OR ");
                        listParams.add("1");
                        break;
                    case "{B}":
                        sb.append((index + 1) >= advSearchObject.getCommanderColor().size() ? "BLACK_COLORIDENTITY=?) " :
                                "BLACK_COLORIDENTITY=? OR ");
                        listParams.add("1");
                        break;
                    case "{R}":
                        sb.append((index + 1) >= advSearchObject.getCommanderColor().size() ? "RED_COLORIDENTITY=?) " :
                                "RED_COLORIDENTITY=? OR ");
                        listParams.add("1");
                        break;
                    case "{G}":
                        sb.append((index + 1) >= advSearchObject.getCommanderColor().size() ? "GREEN_COLORIDENTITY=?) " :
                                "GREEN_COLORIDENTITY=? OR ");
                        listParams.add("1");
                        break;
                    case "{C}":
                        // Colorless identity likewise needs five bound "1" values for its five
                        // placeholders.
                        sb.append((index + 1) >= advSearchObject.getCommanderColor().size() ? "GREEN_COLORIDENTITY=? AND RED_COLORIDENTITY=? AND BLACK_COLORIDENTITY=? AND BLUE_COLORIDENTITY=? AND WHITE_COLORIDENTITY=?) " : "(GREEN_COLORIDENTITY=? AND RED_COLORIDENTITY=? AND BLACK_COLORIDENTITY=? AND BLUE_COLORIDENTITY=? AND WHITE_COLORIDENTITY=?) OR ");
                        listParams.add("1");
                        listParams.add("1");
                        listParams.add("1");
                        listParams.add("1");
                        listParams.add("1");
                        break;
                }
            }
        }
        String query = sb.toString();
        // The array is sized to the number of collected values, so its order matches the
        // placeholder order in the query text.
        String[] params = new String[listParams.size()];
        params = listParams.toArray(params);
        return new AdvSearchQueryBuilder(query, params);
    }

    /**
     * Returns the number of matching cards. Any failure is reported to Crashlytics and the method
     * returns 0, so 0 can mean either "no matches" or "query failed".
     */
    public int getAdvancedSearchResultsNumber(AdvSearchObject advSearchObject) {
        Cursor c = null;
        AdvSearchQueryBuilder queryBuilder = new AdvSearchQueryBuilder();
        int countResult = 0;
        try {
            queryBuilder = yugiohAdvancedSearchFilterCardsQueryBuilder(advSearchObject, true);
            c = executeRawQuery(queryBuilder.getQuery(), queryBuilder.getParams());
            // The count query yields a single row. If more rows came back, the last one would win.
            while (c.moveToNext()) {
                countResult = c.getInt(c.getColumnIndexOrThrow("totalCount"));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even when the query or a column
            // lookup throws.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        System.out.println(queryBuilder.getQuery());
        return countResult;
    }

    /**
     * Maps each result row to a model, looking up every column by name. If a column is missing,
     * getColumnIndexOrThrow throws, the error is reported, and only the rows read so far are
     * returned.
     */
    public List<MtgFilterCardModel> getAdvancedSearchFilterCards(AdvSearchObject advSearchObject) {
        Cursor c = null;
        List<MtgFilterCardModel> filterCardModels = new ArrayList<>();
        AdvSearchQueryBuilder queryBuilder = new AdvSearchQueryBuilder();
        try {
            queryBuilder = yugiohAdvancedSearchFilterCardsQueryBuilder(advSearchObject, false);

            c = executeRawQuery(queryBuilder.getQuery(), queryBuilder.getParams());

            while (c.moveToNext()) {
                MtgFilterCardModel filterCardModel = new MtgFilterCardModel();
                filterCardModel.setLayoutId(c.getLong(c.getColumnIndexOrThrow("layoutId")));
                filterCardModel.setPhysicalcardId(c.getLong(c.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                filterCardModel.setCardName(c.getString(c.getColumnIndexOrThrow("GAMECARDNAME")));
                filterCardModel.setExpansion(c.getString(c.getColumnIndexOrThrow("CARDTAG")));
                filterCardModel.setNumber(c.getInt(c.getColumnIndexOrThrow("NUMBER")));
                // When ATTRIBUTE is null or empty, ICON is used as the mana cost instead.
                filterCardModel.setManaCost(StringHelper.isNullOrEmpty(c.getString(c.getColumnIndexOrThrow("ATTRIBUTE"))) ? c.getString(c.getColumnIndexOrThrow("ICON")) : c.getString(c.getColumnIndexOrThrow("ATTRIBUTE")));
                filterCardModels.add(filterCardModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return filterCardModels;
    }

    /**
     * Returns one page of layout info for the given language, optionally filtered by a substring
     * of TOPLEFT. Errors are reported and an empty or partial list is returned.
     */
    public List<LayoutInfoModel> getLayoutInfoByCardName(String cardName, String language, int page) {

        Cursor c = null;
        final List<LayoutInfoModel> layoutInfoModels = new ArrayList<>();
        try {
            if (FlavorUtilsKt.isFaB()) {
                // In SQLite, "LIMIT ?,50" reads the first value as a row offset, not a page
                // number. Passing page 2 skips 2 rows, not 100. The FaB branch groups by
                // layout-info id, so two cards sharing a TOPLEFT both appear.
                c = cardName != null && !cardName.isEmpty() ?
                        executeRawQuery("select l.ID as LAYOUTID, lim.* from LAYOUTINFO_MULA as lim inner join LAYOUTINFO as li on lim.FK_LAYOUTINFO_ID = li.ID and lim.LANGUAGE=? inner join LAYOUT as l on l.FK_LAYOUTINFO_ID = li.ID where TOPLEFT LIKE ? group by lim.FK_LAYOUTINFO_ID ORDER BY lim.TOPLEFT ASC LIMIT ?,50", new String[]{language, "%" + cardName + "%", String.valueOf(page)}) :
                        executeRawQuery("select l.ID as LAYOUTID, lim.* from LAYOUTINFO_MULA as lim inner join LAYOUTINFO as li on lim.FK_LAYOUTINFO_ID = li.ID and lim.LANGUAGE=? inner join LAYOUT as l on l.FK_LAYOUTINFO_ID = li.ID group by lim.FK_LAYOUTINFO_ID ORDER BY lim.TOPLEFT ASC LIMIT ?,50", new String[]{language, String.valueOf(page)});
                while (c.moveToNext()) {
                    LayoutInfoModel layoutInfoModel = new LayoutInfoModel();
                    layoutInfoModel.setTopLeft(c.getString(c.getColumnIndexOrThrow("TOPLEFT")));
                    layoutInfoModel.setTopRight(c.getString(c.getColumnIndexOrThrow("TOPRIGHT")));
                    layoutInfoModel.setMiddleLeft(c.getString(c.getColumnIndexOrThrow("MIDDLELEFT")));
                    layoutInfoModel.setMiddleRight(c.getString(c.getColumnIndexOrThrow("MIDDLERIGHT")));
                    layoutInfoModel.setMiddle(c.getString(c.getColumnIndexOrThrow("MIDDLE")));
                    layoutInfoModel.setBottomLeft(c.getString(c.getColumnIndexOrThrow("BOTTOMLEFT")));
                    layoutInfoModel.setBottomRight(c.getString(c.getColumnIndexOrThrow("BOTTOMRIGHT")));
                    layoutInfoModel.setId(c.getLong(c.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                    layoutInfoModel.setLayoutId(c.getLong(c.getColumnIndexOrThrow("LAYOUTID")));
                    layoutInfoModels.add(layoutInfoModel);
                }
            } else {
                // This branch groups by TOPLEFT instead, so rows with the same TOPLEFT collapse
                // into one result.
                c = cardName != null && !cardName.isEmpty() ?
                        executeRawQuery("select l.ID as LAYOUTID, lim.* from LAYOUTINFO_MULA as lim inner join LAYOUTINFO as li on lim.FK_LAYOUTINFO_ID = li.ID and lim.LANGUAGE=? inner join LAYOUT as l on l.FK_LAYOUTINFO_ID = li.ID where TOPLEFT LIKE ? group by lim.TOPLEFT ORDER BY TOPLEFT LIMIT ?,50", new String[]{language, "%" + cardName + "%", String.valueOf(page)}) :
                        executeRawQuery("select l.ID as LAYOUTID, lim.* from LAYOUTINFO_MULA as lim inner join LAYOUTINFO as li on lim.FK_LAYOUTINFO_ID = li.ID and lim.LANGUAGE=? inner join LAYOUT as l on l.FK_LAYOUTINFO_ID = li.ID group by lim.TOPLEFT ORDER BY TOPLEFT LIMIT ?,50", new String[]{language, String.valueOf(page)});
                while (c.moveToNext()) {
                    LayoutInfoModel layoutInfoModel = new LayoutInfoModel();
                    layoutInfoModel.setTopLeft(c.getString(c.getColumnIndexOrThrow("TOPLEFT")));
                    layoutInfoModel.setTopRight(c.getString(c.getColumnIndexOrThrow("TOPRIGHT")));
                    layoutInfoModel.setMiddleLeft(c.getString(c.getColumnIndexOrThrow("MIDDLELEFT")));
                    layoutInfoModel.setMiddleRight(c.getString(c.getColumnIndexOrThrow("MIDDLERIGHT")));
                    layoutInfoModel.setMiddle(c.getString(c.getColumnIndexOrThrow("MIDDLE")));
                    layoutInfoModel.setBottomLeft(c.getString(c.getColumnIndexOrThrow("BOTTOMLEFT")));
                    layoutInfoModel.setBottomRight(c.getString(c.getColumnIndexOrThrow("BOTTOMRIGHT")));
                    layoutInfoModel.setId(c.getLong(c.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                    layoutInfoModel.setLayoutId(c.getLong(c.getColumnIndexOrThrow("LAYOUTID")));
                    layoutInfoModels.add(layoutInfoModel);
                }
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return layoutInfoModels;
    }
}
