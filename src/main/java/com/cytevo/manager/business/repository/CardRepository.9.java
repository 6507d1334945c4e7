package com.cytevo.manager.business.repository;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * Selects card from the local database.
     *
     * @param friendlyId Id of the folder card in {@link String}
     * @return {@link FolderCardModel}
     */
    private FolderCardModel getFolderCard(String friendlyId) {
        FolderCardModel model = new FolderCardModel();
        Cursor cursor = null;
        try {
            // If several rows share this friendlyId, each row overwrites the same model, so the
            // last row read wins. If no row matches, an empty FolderCardModel is returned rather
            // than null.
            cursor = this.executeRawQuery("select * from FolderCard where friendlyId= ?", new String[]{friendlyId});
            while (cursor.moveToNext()) {
                model.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                model.setFK_Folder_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_Folder_FriendlyId")));
                model.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                model.setFK_PhysicalCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                model.setFK_GameCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFK_Printing_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                model.setFK_Language_Id(cursor.getInt(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                model.setTradeQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("tradeQuantity")));
                model.setPriceBought(cursor.getInt(cursor.getColumnIndexOrThrow("priceBought")));
                model.setDateBought(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));
                // valueOf throws when the stored condition is null or not a constant name of
                // ConditionEnumServiceEnum. The catch below then returns the model with only the
                // fields set before this line.
                model.setCondition(ConditionEnumServiceEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                model.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                model.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return model;
    }

    /**
     * Checks if a folder card already exists in a folder
     *
     * @param physicalCardId Id of the physical card in {@link Long}
     * @param condition      {@link ConditionEnumAppEnum}
     * @param languageId     Id of the card language in {@link Long}
     * @param priceBought    Price the card was bought for in {@link Integer}
     * @param folderId       Id of the folder card is in in {@link String}
     * @param printingId     Id of the printing card has in {@link Long}
     * @param dateBought     Date the card was bought in {@link Integer}
     * @return {@link FolderCardModel}
     */
    private FolderCardModel getFolderCardByUniqueConstraint(long physicalCardId, ConditionEnumAppEnum condition,
                                                            long languageId, int priceBought,
                                                            String folderId, long printingId, int dateBought) {
        FolderCardModel model = new FolderCardModel();
        Cursor cursor = null;
        // The condition is bound by its string form, so a row matches only when the stored
        // condition text equals the ConditionEnumAppEnum value's toString. Every value is bound as
        // text, and SQLite compares it under the column's affinity.
        String[] param = new String[]{String.valueOf(physicalCardId), String.valueOf(condition),
                String.valueOf(languageId), String.valueOf(priceBought), folderId, String.valueOf(printingId),
                String.valueOf(dateBought)};
        try {
            cursor = this.executeRawQuery("select * from FolderCard where FK_PhysicalCard_Id= ? AND condition=? AND fK_Language_Id=? AND priceBought=? AND FK_Folder_FriendlyId=? AND FK_Printing_Id =? AND dateBought=?", param);
            // As in getFolderCard, the last matching row wins. When nothing matches, the caller
            // gets a fresh empty model, not null, so check its fields rather than testing for
            // null.
            while (cursor.moveToNext()) {
                model.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                model.setFK_Folder_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_Folder_FriendlyId")));
                model.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                model.setFK_PhysicalCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                model.setFK_GameCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFK_Printing_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                model.setFK_Language_Id(cursor.getInt(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                model.setTradeQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("tradeQuantity")));
                model.setPriceBought(cursor.getInt(cursor.getColumnIndexOrThrow("priceBought")));
                model.setDateBought(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));
                model.setCondition(ConditionEnumServiceEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                model.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                model.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return model;
    }

    /**
     * Returns the first stored wish list card matching the given one
     *
     * @param wishListCardModel {@link WishListCardModel}
     * @return {@link WishListCardModel}
     */
    private WishListCardModel checkIfWishListCardExistsInFolder(WishListCardModel wishListCardModel) {
        WishListCardModel result = null;
        WishListCardModel model = null;
        Cursor cursor = null;
        try {
            // The query filters only by physical card. Printing, language and condition are
            // compared in Java below, so every wish list card of that physical card is read until
            // one matches.
            cursor = this.executeRawQuery("select * from WishListCard where FK_PhysicalCard_Id=?",
                    new String[]{String.valueOf(wishListCardModel.getFK_PhysicalCard_Id())});
            while (cursor.moveToNext()) {
                model = new WishListCardModel();
                model.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                model.setVersion(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion")));
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                model.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                model.setFK_PhysicalCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                model.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                model.setFK_GameCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFK_Printing_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                model.setFK_Language_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                model.setFK_WishList_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_WishList_FriendlyId")));
                model.setCondition(ConditionEnumServiceEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));

                // Printing and language ids are compared with equals. A null id on the argument
                // throws here, and the catch then returns this row even though it did not match.
                if (wishListCardModel.getFK_PhysicalCard_Id() == model.getFK_PhysicalCard_Id() && wishListCardModel.getFK_Printing_Id().equals(model.getFK_Printing_Id())
                        && wishListCardModel.getFK_Language_Id().equals(model.getFK_Language_Id())
                        && model.getCondition().equals(wishListCardModel.getCondition())) {
                    result = model;
                    break;
                }
                // This is reset so that an exception in a later iteration does not hand back an
                // earlier row that already failed the comparison.
                model = null;
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            // On failure the card being read, if any, is returned as is
            result = model;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // The result is null when no row matches all four fields. It is also null when the query
        // fails before any row is read.
        return result;
    }

    /**
     * Returns the first FolderCard in the folder matching the given one
     *
     * @param folderCardModel {@link FolderCardModel}
     * @return {@link FolderCardModel}
     */
    private FolderCardModel checkIfFolderCardExistsInFolder(FolderCardModel folderCardModel) {
        FolderCardModel result = null;
        FolderCardModel model = null;
        Cursor cursor = null;
        try {
            // Only physical card and folder are filtered in SQL. Game card, printing, language,
            // price, condition and purchase date must also be equal for a match, and equal
            // quantities are not required.
            cursor = this.executeRawQuery("select * from FolderCard where FK_PhysicalCard_Id=? and FK_Folder_FriendlyId= ?",
                    new String[]{String.valueOf(folderCardModel.getFK_PhysicalCard_Id()), folderCardModel.getFK_Folder_FriendlyId()});

            while (cursor.moveToNext()) {
                model = new FolderCardModel();
                model.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                model.setVersion(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion")));
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                model.setFK_PhysicalCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                model.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
                model.setFK_GameCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFK_Printing_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                model.setFK_Language_Id(cursor.getInt(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                model.setTradeQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("tradeQuantity")));
                model.setPriceBought(cursor.getInt(cursor.getColumnIndexOrThrow("priceBought")));
                model.setCondition(ConditionEnumServiceEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                // updatedAt is not read here, so a returned match carries only the fields above.
                model.setDateBought(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));

                // The stored condition is the receiver of equals, so a null argument condition
                // does not throw and simply fails to match.
                if (folderCardModel.getFK_PhysicalCard_Id() == model.getFK_PhysicalCard_Id() && folderCardModel.getFK_GameCard_Id() == model.getFK_GameCard_Id()
                        && folderCardModel.getFK_Printing_Id() == model.getFK_Printing_Id()
                        && folderCardModel.getFK_Language_Id() == model.getFK_Language_Id() && folderCardModel.getPriceBought() == model.getPriceBought()
                        && model.getCondition().equals(folderCardModel.getCondition()) && model.getDateBought() == folderCardModel.getDateBought()) {
                    result = model;
                    break;
                }
                model = null;
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            // On failure the card being read, if any, is returned as is
            result = model;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Selects all decks for the current game flavor
     *
     * @return {@link List<DeckLayoutModel>}
     */
    public List<DeckLayoutModel> getDecks() {
        List<DeckLayoutModel> folderCardList = new ArrayList<>();
        // Any flavor other than MTG, Yu-Gi-Oh! or Pokémon falls back to the Yu-Gi-Oh! query.
        if (FlavorUtilsKt.isMTG()) {
            folderCardList = getDecksMtg();
        } else if (FlavorUtilsKt.isYugioh()) {
            folderCardList = getDecksYugioh();
        } else if (FlavorUtilsKt.isPokemon()) {
            folderCardList = getDecksPokemon();
        } else {
            folderCardList = getDecksYugioh();
        }
        return folderCardList;
    }

    /**
     * Selects all decks with their card quantity and colors for the Magic The Gathering game
     *
     * @return {@link List<DeckLayoutModel>}
     */
    private List<DeckLayoutModel> getDecksMtg() {
        List<DeckLayoutModel> folderCardList = new ArrayList<>();
        Cursor cursor = null;

        try {
            String filter = getFilterName();
            // The LEFT joins keep decks that have no cards. Deleted deck cards are excluded in the
            // join condition, not in the WHERE, so a deck whose cards are all deleted still
            // appears with a null quantity. The filter table, whose name comes from getFilterName
            // and is concatenated into the SQL, supplies the per-color mana counts. Each color
            // column is either its symbol or an empty string. Decks are ordered by orderRow and
            // then by insertion rowid, so decks without an orderRow sort first.
            cursor = this.executeRawQuery("select case when SUM(BLUE_MANACOSTCOUNT) >0 then '{U}' else '' end AS U, case when SUM(RED_MANACOSTCOUNT) >0 then '{R}' else '' end AS R, case when SUM(GREEN_MANACOSTCOUNT) >0 then '{G}' else '' end AS G, case when SUM(BLACK_MANACOSTCOUNT)>0 then '{B}' else '' end AS B, case when SUM(WHITE_MANACOSTCOUNT) >0 then '{W}' else '' end AS W, SUM(Quantity) as cardQuantity, FK_CoverCard_Id, Name, Deck.friendlyId,  Deck.orderRow  FROM DECK LEFT OUTER JOIN DECKCARD ON DECK.friendlyId = DECKCARD.FK_Deck_FriendlyId and (DeckCard.deleted = 0 or DeckCard.deleted is null) LEFT OUTER JOIN LAYOUT ON DECKCARD.FK_LAYOUT_ID = LAYOUT.ID LEFT OUTER JOIN " + filter + " ON (LAYOUT.FK_PHYSICALCARD_ID = " + filter + ".FK_PHYSICALCARD_ID AND LAYOUT.FK_GAMECARD_ID = " + filter + ".FK_GAMECARD_ID) where Deck.deleted=0 group by Deck.friendlyId  order by deck.[orderRow], deck.[rowid]", null);
            while (cursor.moveToNext()) {
                DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId((cursor.getString(cursor.getColumnIndexOrThrow("friendlyId"))));
                // SUM over no rows is NULL, and the cursor reads that as 0 for an empty deck.
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                // The symbols are joined in R, G, B, W, U order, not in the order they are
                // selected. For example, a deck with red and blue cards gives "{R}{U}", and a deck
                // with no colored cost gives "".
                deckLayoutModel.setManaCost(cursor.getString(cursor.getColumnIndexOrThrow("R")) + cursor.getString(cursor.getColumnIndexOrThrow("G")) + cursor.getString(cursor.getColumnIndexOrThrow("B")) + cursor.getString(cursor.getColumnIndexOrThrow("W")) + cursor.getString(cursor.getColumnIndexOrThrow("U")));
                // orderRow may be null. In that case the order on the model is left at its
                // default.
                if (!cursor.isNull(cursor.getColumnIndexOrThrow("orderRow"))) {
                    deckLayoutModel.setOrder(cursor.getLong(cursor.getColumnIndexOrThrow("orderRow")));
                }
                folderCardList.add(deckLayoutModel);
            }
        } catch (Exception e) {
            // Any failure ends the loop. Decks read so far are still returned and the rest are
            // dropped.
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folderCardList;
    }

    /**
     * Selects all decks with their card quantity for the Yu-Gi-Oh! game
     *
     * @return {@link List<DeckLayoutModel>}
     */
    private List<DeckLayoutModel> getDecksYugioh() {
        List<DeckLayoutModel> folderCardList = new ArrayList<>();
        Cursor cursor = null;

        try {
            // The query has the same deck, join and ordering rules as the MTG query, but without
            // the filter table. No colors are computed, so the mana cost stays unset.
            cursor = this.executeRawQuery("select SUM(Quantity) as cardQuantity,FK_CoverCard_Id,Name,Deck.friendlyId FROM DECK LEFT OUTER JOIN DECKCARD ON DECK.friendlyId = DECKCARD.FK_Deck_FriendlyId and (DeckCard.deleted = 0 or DeckCard.deleted is null) LEFT OUTER JOIN LAYOUT ON DECKCARD.FK_LAYOUT_ID = LAYOUT.ID where Deck.deleted=0 group by Deck.friendlyId order by deck.[orderRow], deck.[rowid]", null);

            while (cursor.moveToNext()) {
                DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId((cursor.getString(cursor.getColumnIndexOrThrow("friendlyId"))));
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                folderCardList.add(deckLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folderCardList;
    }

    /**
     * Selects all decks with their card quantity for the Pokémon game
     *
     * @return {@link List<DeckLayoutModel>}
     */
    private List<DeckLayoutModel> getDecksPokemon() {
        List<DeckLayoutModel> folderCardList = new ArrayList<>();
        Cursor cursor = null;

        try {
            String filter = getFilterName();
            // The filter table is joined here as in the MTG query, but none of its columns are
            // selected. The quantity is the sum of every joined row.
            cursor = this.executeRawQuery("select SUM(Quantity) as cardQuantity,FK_CoverCard_Id,Name,Deck.friendlyId FROM DECK LEFT OUTER JOIN DECKCARD ON DECK.friendlyId = DECKCARD.FK_Deck_FriendlyId and (DeckCard.deleted = 0 or DeckCard.deleted is null) LEFT OUTER JOIN LAYOUT ON DECKCARD.FK_LAYOUT_ID = LAYOUT.ID LEFT OUTER JOIN " + filter + " ON (LAYOUT.FK_PHYSICALCARD_ID = " + filter + ".FK_PHYSICALCARD_ID AND LAYOUT.FK_GAMECARD_ID = " + filter + ".FK_GAMECARD_ID) where Deck.deleted=0 group by Deck.friendlyId order by deck.[orderRow], deck.[rowid]", null);
            while (cursor.moveToNext()) {
                DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId((cursor.getString(cursor.getColumnIndexOrThrow("friendlyId"))));
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                folderCardList.add(deckLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folderCardList;
    }
}
