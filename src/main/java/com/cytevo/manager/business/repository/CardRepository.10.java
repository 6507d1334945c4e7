package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.business.enumeration.DeckCardTypeEnumAppEnum;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.business.model.HeaderModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * Always returns a non-null model; when the friendlyId matches no row, or reading fails, the
     * fields keep their defaults. If several rows match, each overwrites the previous, so the last
     * row wins.
     */
    private DeckModel getDeck(String deckFriendlyId) {
        DeckModel deckModel = new DeckModel();
        Cursor cursor = null;
        try {
            String fetchQuery = "select * from Deck where friendlyId= ?";
            cursor = executeRawQuery(fetchQuery, new String[]
                    {deckFriendlyId});
            while (cursor.moveToNext()) {
                deckModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckModel.setFK_CoverCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                // String.valueOf turns a NULL dataVersion into the text "null" rather than a null
                // reference.
                deckModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                deckModel.setOrder(cursor.getLong(cursor.getColumnIndexOrThrow("orderRow")));
                // The deleted flag is stored as an integer; only 1 counts as deleted, so any other
                // value reads as live.
                boolean isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                deckModel.setDeleted(isDeleted);
                deckModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
            }
        } catch (Exception cursorException) {
            FirebaseCrashlyticsHelper.nonFatalException(cursorException);
            cursorException.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the success and exception paths.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return deckModel;

    }

    /**
     * Returns null when no row matches, unlike getDeck and getDeckCard, which return an empty
     * model. Callers can use the null to tell that this game card is not yet in the deck for this
     * type. If several rows match, the model from the last row is returned.
     */
    private DeckCardModel getDeckCardFromGameCardId(long gameCardId, String deck_friendly_Id, int type) {
        Cursor cursor = null;
        DeckCardModel deckCardModel = null;

        try {
            String fetchQuery = "select * from DeckCard where FK_GameCard_Id=? and FK_Deck_FriendlyId= ? and type=?";
            cursor = executeRawQuery(fetchQuery, new String[]
                    {String.valueOf(gameCardId), deck_friendly_Id, String.valueOf(type)});
            while (cursor.moveToNext()) {
                // A fresh model per row means deckCardModel always points at a fully populated
                // object from the last row read, never a half-filled shared one.
                DeckCardModel deckCardModel1=new DeckCardModel();
                deckCardModel=deckCardModel1;
                deckCardModel1.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckCardModel1.setVersion(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion")));
                boolean isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                deckCardModel1.setDeleted(isDeleted);
                deckCardModel1.setFK_GameCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                deckCardModel1.setFK_Layout_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Layout_Id")));
                deckCardModel1.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckCardModel1.setFK_Deck_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_Deck_FriendlyId")));
                deckCardModel1.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                // fromValue converts the stored integer to the service enum; an unknown value goes
                // through whatever fromValue does for it, and any exception it throws ends the
                // loop and is logged.
                deckCardModel1.setType(DeckCardTypeEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("Type"))));
                deckCardModel1.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                boolean isDeleted1 = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                deckCardModel1.setDeleted(isDeleted1);
                deckCardModel1.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
            }
        } catch (Exception cursorException) {
            FirebaseCrashlyticsHelper.nonFatalException(cursorException);
            cursorException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return deckCardModel;

    }

    /**
     * Always returns a non-null model, even when nothing matches; check the friendlyId field to
     * tell whether a row was found. Soft-deleted rows are returned too, with the deleted flag set.
     */
    private DeckCardModel getDeckCard(String friendly_Id) {
        DeckCardModel deckCardModel = new DeckCardModel();
        Cursor cursor = null;
        try {
            String fetchQuery = "select * from DeckCard where friendlyId= ?";
            cursor = executeRawQuery(fetchQuery, new String[]
                    {friendly_Id});
            while (cursor.moveToNext()) {
                deckCardModel.setFK_GameCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                deckCardModel.setFK_Layout_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Layout_Id")));
                deckCardModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckCardModel.setFK_Deck_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_Deck_FriendlyId")));
                deckCardModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                deckCardModel.setType(DeckCardTypeEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("Type"))));
                deckCardModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                boolean isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                deckCardModel.setDeleted(isDeleted);
                deckCardModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
            }
        } catch (Exception cursorException) {
            FirebaseCrashlyticsHelper.nonFatalException(cursorException);
            cursorException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return deckCardModel;

    }

    /*DeckCard START*/
    public List<DeckCardLayoutModel> getDeckCardsLayout(String mSearchQuery, String deckFriendlyId, DeckCardTypeEnumServiceEnum deckCardTypeEnumService) {
        List<String> typeQ1 = new ArrayList<>();
        List<DeckCardLayoutModel> cardLayoutModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            // An empty search returns every live card of the given deck and deck-card type in the
            // current card language; a non-empty one also filters TOPLEFT with a substring LIKE.
            // The search text is passed as a bound argument, but any % or _ inside it still act as
            // LIKE wildcards. A null search string throws here and is swallowed, returning an
            // empty list.
            if (mSearchQuery.isEmpty()) {

                String fetchQuery = "select GAMECARDTYPE.TYPE,layout.ID,layout.FK_LAYOUTINFO_ID,DeckCard.friendlyId, DeckCard.FK_GAMECARD_ID as FK_GAMECARD_ID,layout.FK_RARITY_ID,layout.FK_EXPANSION_ID,layoutinfo_mula.TOPLEFT,layoutinfo_mula.TOPRIGHT,layoutinfo_mula.MIDDLELEFT,layoutinfo_mula.MIDDLERIGHT,DeckCard.Quantity as Quantity" +
                        " from DeckCard inner join layout on DeckCard.FK_LAYOUT_ID=layout.ID" +
                        " inner join LAYOUTINFO on DeckCard.FK_GameCard_Id=LAYOUTINFO.FK_GAMECARD_ID" +
                        " inner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id" +
                        " left outer join GAMECARDTYPE on LayoutInfo.FK_GAMECARDTYPE_ID=GAMECARDTYPE.ID" +
                        " where FK_Deck_FriendlyId=? and language =? and deleted=? and DeckCard.type=? "
                        + "order by GAMECARDTYPE.[ORDER]";
                // deleted is bound as "0", so soft-deleted deck cards never appear in the layout
                // list.
                cursor = executeRawQuery(fetchQuery, new String[]
                        {deckFriendlyId, ManagerPreferencesHelper.getInstance().getCardLanguage(), String.valueOf(0), String.valueOf(deckCardTypeEnumService.getIntValue())});
            } else {

                String fetchQuery = "select GAMECARDTYPE.TYPE,layout.ID,layout.FK_LAYOUTINFO_ID,DeckCard.friendlyId, DeckCard.FK_GAMECARD_ID as FK_GAMECARD_ID,layout.FK_RARITY_ID,layout.FK_EXPANSION_ID,layoutinfo_mula.TOPLEFT,layoutinfo_mula.TOPRIGHT,layoutinfo_mula.MIDDLELEFT,layoutinfo_mula.MIDDLERIGHT,DeckCard.Quantity as Quantity" +
                        " from DeckCard inner join layout on DeckCard.FK_LAYOUT_ID=layout.ID" +
                        " inner join LAYOUTINFO on DeckCard.FK_GameCard_Id=LAYOUTINFO.FK_GAMECARD_ID" +
                        " inner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id" +
                        " left outer join GAMECARDTYPE on LayoutInfo.FK_GAMECARDTYPE_ID=GAMECARDTYPE.ID" +
                        " where FK_Deck_FriendlyId=? and language =? and deleted=? and DeckCard.type=? "
                        + "and layoutinfo_mula.TOPLEFT LIKE ? order by GAMECARDTYPE.[ORDER]";
                cursor = executeRawQuery(fetchQuery, new String[]
                        {deckFriendlyId, ManagerPreferencesHelper.getInstance().getCardLanguage(), String.valueOf(0), String.valueOf(deckCardTypeEnumService.getIntValue()), "%" + mSearchQuery + "%"});
            }

            while (cursor.moveToNext()) {
                DeckCardLayoutModel deckCardLayoutModel = new DeckCardLayoutModel();
                deckCardLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                deckCardLayoutModel.setManaCost(cursor.getString(cursor.getColumnIndexOrThrow("TOPRIGHT")));
                deckCardLayoutModel.setExtendedType(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT")));
                deckCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                deckCardLayoutModel.setExpansionId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_EXPANSION_ID")));
                deckCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_RARITY_ID")));
                deckCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                deckCardLayoutModel.setGameCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_GAMECARD_ID")));
                deckCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                deckCardLayoutModel.setCreaturePower(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLERIGHT")));
                // GAMECARDTYPE is left-joined, so cards with no type row get the label "Other"
                // rather than null. Because the list is ordered by GAMECARDTYPE.[ORDER], those
                // untyped cards sort where SQLite places NULLs, which is first in ascending order.
                deckCardLayoutModel.setType(cursor.getString(cursor.getColumnIndexOrThrow("TYPE"))==null?"Other":cursor.getString(cursor.getColumnIndexOrThrow("TYPE")));
                deckCardLayoutModel.setDeckCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                // Maps the service enum to the app enum through its value; every row gets the same
                // deck-card type because the query filters on it.
                deckCardLayoutModel.setDeckCardType(DeckCardTypeEnumAppEnum.fromValue(deckCardTypeEnumService.getValue()));
                cardLayoutModels.add(deckCardLayoutModel);
                // typeQ1 is filled but never read or returned.
                typeQ1.add(deckCardLayoutModel.getType());
            }

        } catch (Exception cursorException) {
            FirebaseCrashlyticsHelper.nonFatalException(cursorException);
            cursorException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cardLayoutModels;
    }

    /**
     * Builds the header text for one layout in the card language, falling back to English, and for
     * the FaB flavour also attaches the colour list. Returns a default model if the layout has no
     * text in either language.
     */
    public HeaderModel getHeaderLayout(long layoutId) {
        HeaderModel headerModel = new HeaderModel();
        List<Pair<Long, Integer>> colorList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // FaB flavour only: collects one (layout ID, RESOURCE) pair per game card sharing this
            // layout's GAMECARDNAME. The inner try has its own finally so its cursor is closed
            // before the variable is reused for the header query; a failure here is logged and
            // leaves colorList empty rather than aborting the header.
            if (FlavorUtilsKt.isFaB()) {
                String query = "select ff.RESOURCE, l.ID, ff.GAMECARDNAME " +
                        "from FABFILTERS ff " +
                        "left outer join PHYSICALCARD pc on pc.ID = ff.FK_PHYSICALCARD_ID " +
                        "left outer join LAYOUT l on l.FK_PHYSICALCARD_ID = pc.ID" +
                        " where ff.GAMECARDNAME = " +
                        "( select ff.GAMECARDNAME " +
                        "from LAYOUT l " +
                        "left outer join PHYSICALCARD pc on pc.ID = l.FK_PHYSICALCARD_ID " +
                        "left outer join FABFILTERS ff on ff.FK_PHYSICALCARD_ID = pc.ID where l.ID = ? ) GROUP BY ff.FK_GAMECARD_ID";
                try {
                    cursor = executeRawQuery(query, new String[]
                            {String.valueOf(layoutId)});

                    while (cursor.moveToNext()) {
                        // ID comes from a left outer join, so a filter row with no layout yields a
                        // NULL ID, which getLong reads as 0.
                        Pair<Long, Integer> colorPair = Pair.create((long) cursor.getLong(cursor.getColumnIndexOrThrow("ID")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("RESOURCE")));
                        colorList.add(colorPair);
                    }
                } catch (Exception cursorException) {
                    FirebaseCrashlyticsHelper.nonFatalException(cursorException);
                    cursorException.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }

            String bottomLeft = "";

            String fetchQuery = "select BOTTOMRIGHT,BOTTOMLEFT,MIDDLELEFT,TOPLEFT,TOPRIGHT,LAYOUTINFO_MULA.language as LANG from LAYOUTINFO_MULA inner join layout on layout.fk_layoutInfo_id=LAYOUTINFO_MULA.fk_layoutInfo_id where layout.id=? and language =?";
            cursor = executeRawQuery(fetchQuery, new String[]
                    {String.valueOf(layoutId), ManagerPreferencesHelper.getInstance().getCardLanguage()});

            // When several rows match, each overwrites the header fields, so the last row wins.
            // When none match, the header keeps its defaults and layoutId is not set.
            while (cursor.moveToNext()) {
                // The layout ID is narrowed to int, so values above Integer.MAX_VALUE would wrap.
                headerModel.setLayoutId((int) layoutId);
                headerModel.setTopLeft(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                headerModel.setTopRight(cursor.getString(cursor.getColumnIndexOrThrow("TOPRIGHT")));
                headerModel.setMiddleLeft(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT")));
                headerModel.setBottomRight(cursor.getString(cursor.getColumnIndexOrThrow("BOTTOMRIGHT")));
                headerModel.setFabColorList(colorList);

                // A missing or unreadable BOTTOMLEFT is stored as null instead of failing the
                // whole header.
                try {
                    headerModel.setBottomLeft(cursor.getString(cursor.getColumnIndexOrThrow("BOTTOMLEFT")));
                } catch (Exception e) {
                    headerModel.setBottomLeft(null);
                }

                try {
                    bottomLeft = cursor.getString(cursor.getColumnIndexOrThrow("LANG"));
                } catch (Exception e) {
                    bottomLeft = "";
                }

            }

            // No text in the card language: fall back to English
            if (!bottomLeft.equalsIgnoreCase(ManagerPreferencesHelper.getInstance().getCardLanguage())) {
                cursor.close();
                fetchQuery = "select BOTTOMRIGHT,MIDDLELEFT,TOPLEFT,TOPRIGHT from LAYOUTINFO_MULA inner join layout on layout.fk_layoutInfo_id=LAYOUTINFO_MULA.fk_layoutInfo_id where layout.id=? and language =?";
                cursor = executeRawQuery(fetchQuery, new String[]
                        {String.valueOf(layoutId), "en"});

                while (cursor.moveToNext()) {
                    headerModel.setLayoutId((int) layoutId);
                    headerModel.setTopLeft(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                    headerModel.setTopRight(cursor.getString(cursor.getColumnIndexOrThrow("TOPRIGHT")));
                    headerModel.setMiddleLeft(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT")));
                    headerModel.setBottomRight(cursor.getString(cursor.getColumnIndexOrThrow("BOTTOMRIGHT")));
                    headerModel.setFabColorList(colorList);
                }
            }

        } catch (Exception cursorException) {
            FirebaseCrashlyticsHelper.nonFatalException(cursorException);
            cursorException.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return headerModel;
    }
}
