package com.cytevo.manager.business.repository;
import android.content.ContentValues;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.api.model.WishListModel;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * Writes a folder card with REPLACE, so every column left out of the values below gets its
     * table default rather than keeping the old value. Callers pass needsVersion to store the
     * model's dataVersion, and hasUpdatedAt to decide whether updatedAt is stamped or cleared in
     * that case.
     */
    public void updateFolderCard(FolderCardModel model, boolean needsVersion, boolean hasUpdatedAt) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues folderCardValues = new ContentValues();
            folderCardValues.put("friendlyId", model.getFriendlyId());
            folderCardValues.put("FK_PhysicalCard_Id", model.getFK_PhysicalCard_Id());
            folderCardValues.put("FK_GameCard_Id", model.getFK_GameCard_Id());
            folderCardValues.put("FK_Printing_Id", model.getFK_Printing_Id());
            // The condition is stored as the enum constant's name, so renaming a constant changes
            // what is written and what existing rows match.
            folderCardValues.put("condition", model.getCondition().name());
            folderCardValues.put("fK_Language_Id", model.getFK_Language_Id());
            folderCardValues.put("Quantity", model.getQuantity());
            folderCardValues.put("tradeQuantity", model.getTradeQuantity());
            folderCardValues.put("priceBought", model.getPriceBought());
            folderCardValues.put("dateBought", model.getDateBought());
            // Forces deleted back to 0, so replacing a soft-deleted row brings it back.
            folderCardValues.put("deleted", 0);
            // The folder link is written only when present. Because REPLACE rewrites the whole
            // row, a null here leaves the column at its default, not at its previous folder.
            if (model.getFK_Folder_FriendlyId() != null) {
                folderCardValues.put("FK_Folder_FriendlyId", model.getFK_Folder_FriendlyId());
            }
            // With needsVersion, the stored dataVersion comes from the model. updatedAt is then
            // either the current time or NULL. Without needsVersion, updatedAt is always the
            // current time and dataVersion is not written.
            if (needsVersion) {
                folderCardValues.put("dataVersion", model.getVersion());
                if (hasUpdatedAt) {
                    folderCardValues.put("updatedAt", System.currentTimeMillis());
                } else {
                    folderCardValues.putNull("updatedAt");
                }
            } else {
                folderCardValues.put("updatedAt", System.currentTimeMillis());
            }
            String.valueOf(model.getFriendlyId());
            database.replace("FolderCard", null, folderCardValues);
        } catch (SQLiteConstraintException e) {
            // Same card already in the folder: add the quantities to it and drop this one
            FolderCardModel folderCardModel = this.checkIfFolderCardExistsInFolder(model);
            // When no matching card is found, the constraint failure is swallowed and nothing is
            // written.
            if (folderCardModel != null) {
                // Both counts are summed into the row already in the folder, e.g. 3 held plus 2
                // incoming gives 4 + 1 = 5 copies. The incoming friendlyId is then removed or
                // soft-deleted.
                int newQuantity = folderCardModel.getQuantity() + model.getQuantity();
                this.updateFolderCardQuantity(folderCardModel.getFriendlyId(), newQuantity);
                int newTradeQuantity = folderCardModel.getTradeQuantity() + model.getTradeQuantity();
                this.updateTradeListQuantity(folderCardModel.getFriendlyId(), newTradeQuantity);
                this.markFolderCardToBeDeleted(model.getFriendlyId());
            }
        } catch (Exception e) {
            // Other failures are reported and rethrown, so callers still see them.
            FirebaseCrashlyticsHelper.nonFatalException(e);
            throw e;
        }
    }

    /**
     * Writes a wish list with REPLACE. With needsVersion, dataVersion is stored and updatedAt is
     * always cleared. Otherwise updatedAt is the current time.
     */
    private void updateWishList(WishListModel model, boolean needsVersion) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues wishListValues = new ContentValues();
            wishListValues.put("Name", model.getName());
            wishListValues.put("friendlyId", model.getFriendlyId());
            wishListValues.put("deleted", 0);
            if (needsVersion) {
                wishListValues.put("dataVersion", model.getVersion());
                wishListValues.putNull("updatedAt");
            } else {
                wishListValues.put("updatedAt", System.currentTimeMillis());
            }
            String.valueOf(model.getFriendlyId());
            database.replace("WishList", null, wishListValues);
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same REPLACE and versioning rules as updateFolderCard, without the trade fields or the
     * folder link.
     */
    public void updateWishListCard(WishListCardModel model, boolean needsVersion, boolean hasUpdatedAt) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues wishListCardValues = new ContentValues();
            wishListCardValues.put("friendlyId", model.getFriendlyId());
            wishListCardValues.put("FK_PhysicalCard_Id", model.getFK_PhysicalCard_Id());
            wishListCardValues.put("FK_GameCard_Id", model.getFK_GameCard_Id());
            wishListCardValues.put("FK_Printing_Id", model.getFK_Printing_Id());
            wishListCardValues.put("condition", model.getCondition().name());
            wishListCardValues.put("fK_Language_Id", model.getFK_Language_Id());
            wishListCardValues.put("Quantity", model.getQuantity());
            wishListCardValues.put("deleted", 0);
            if (needsVersion) {
                wishListCardValues.put("dataVersion", model.getVersion());
                if (hasUpdatedAt) {
                    wishListCardValues.put("updatedAt", System.currentTimeMillis());
                } else {
                    wishListCardValues.putNull("updatedAt");
                }
            } else {
                wishListCardValues.put("updatedAt", System.currentTimeMillis());
            }

            String.valueOf(model.getFriendlyId());
            database.replace("WishListCard", null, wishListCardValues);
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * The only writer here that reports failure through its result instead of throwing. It returns
     * false after reporting the exception, and true otherwise, even when no row matched.
     */
    public boolean updateFolderCardTradeQuantity(String friendlyId, int tradeQuantity) {
        boolean status = true;
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues folderCardValues = new ContentValues();
            folderCardValues.put("tradeQuantity", tradeQuantity);
            folderCardValues.put("updatedAt", System.currentTimeMillis());
            database.update("FolderCard", folderCardValues, "friendlyId=?", new String[]{friendlyId});
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            status = false;
            e.printStackTrace();
        }
        return status;
    }


    /**
     * The Deck row is found by the layout model's getFolderFriendlyId value. The layout id is
     * written as the cover card.
     */
    public void updateDeckWithLayoutModel(DeckLayoutModel model) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues deckValues = new ContentValues();
            deckValues.put("Name", model.getName());
            deckValues.put("FK_CoverCard_Id", model.getLayoutId());
            deckValues.put("updatedAt", System.currentTimeMillis());
            deckValues.put("orderRow", model.getOrder());
            database.update(
                    "Deck",
                    deckValues,
                    "friendlyId=?",
                    new String[]{String.valueOf(model.getFolderFriendlyId())}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Only the cover card and updatedAt change; the other deck columns are left as they are.
     */
    public void updateDeckCoverCard(long FK_GameCard_Id, String deckFriendlyId) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues deckValues = new ContentValues();
            deckValues.put("FK_CoverCard_Id", FK_GameCard_Id);
            deckValues.put("updatedAt", System.currentTimeMillis());
            database.update(
                    "Deck",
                    deckValues,
                    "friendlyId=?",
                    new String[]{deckFriendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Writes a deck with REPLACE. With needsVersion, dataVersion is stored and updatedAt is
     * cleared. Otherwise only updatedAt is stamped.
     */
    public void updateDeck(DeckModel model, boolean needsVersion) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues deckValues = new ContentValues();
            deckValues.put("Name", model.getName());
            deckValues.put("FK_CoverCard_Id", model.getFK_CoverCard_Id());
            deckValues.put("deleted", 0);
            deckValues.put("friendlyId", model.getFriendlyId());
            if (needsVersion) {
                deckValues.put("dataVersion", model.getVersion());
                deckValues.putNull("updatedAt");
            } else {
                deckValues.put("updatedAt", System.currentTimeMillis());
            }
            String.valueOf(model.getFriendlyId());
            database.replace("Deck", null, deckValues);

        } catch (Exception e) {
            // Logged through LogHelper as well as reported, then rethrown.
            LogHelper.getInstance().error(
                    "CardRepository",
                    "updateDeck",
                    e
            );
            FirebaseCrashlyticsHelper.nonFatalException(e);
            throw e;
        }
    }

    /**
     * Plain UPDATE by friendlyId, so nothing is inserted when the card does not exist. deleted is
     * reset to 0 and updatedAt is always stamped.
     */
    public void updateDeckCard(DeckCardModel model) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues deckCardValues = new ContentValues();
            deckCardValues.put("friendlyId", model.getFriendlyId());
            deckCardValues.put("FK_GameCard_Id", model.getFK_GameCard_Id());
            deckCardValues.put("FK_Layout_Id", model.getFK_Layout_Id());
            deckCardValues.put("Quantity", model.getQuantity());
            deckCardValues.put("Type", model.getType().getIntValue());
            deckCardValues.put("FK_Deck_FriendlyId", model.getFK_Deck_FriendlyId());
            deckCardValues.put("deleted", 0);
            deckCardValues.put("updatedAt", System.currentTimeMillis());
            database.update(
                    "DeckCard",
                    deckCardValues,
                    "friendlyId=?",
                    new String[]{model.getFriendlyId()}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * REPLACE version of updateDeckCard. It inserts when the row is missing and follows the same
     * needsVersion/hasUpdatedAt rules as updateFolderCard.
     */
    public void replaceDeckCard(DeckCardModel model, boolean needsVersion, boolean hasUpdatedAt) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues deckCardValues = new ContentValues();
            deckCardValues.put("friendlyId", model.getFriendlyId());
            deckCardValues.put("FK_GameCard_Id", model.getFK_GameCard_Id());
            deckCardValues.put("FK_Layout_Id", model.getFK_Layout_Id());
            deckCardValues.put("Quantity", model.getQuantity());
            deckCardValues.put("Type", model.getType().getIntValue());
            deckCardValues.put("FK_Deck_FriendlyId", model.getFK_Deck_FriendlyId());
            deckCardValues.put("deleted", 0);
            if (needsVersion) {
                deckCardValues.put("dataVersion", model.getVersion());
                if (hasUpdatedAt) {
                    deckCardValues.put("updatedAt", System.currentTimeMillis());
                } else {
                    deckCardValues.putNull("updatedAt");
                }
            } else {
                deckCardValues.put("updatedAt", System.currentTimeMillis());
            }
            model.getFriendlyId();
            database.replace("DeckCard", null, deckCardValues);
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * A card whose version is null or the text "null" is removed outright. A versioned card is
     * kept with deleted = 1 and a fresh updatedAt. A missing card makes the lookup result null,
     * and the resulting exception is reported and rethrown.
     */
    public void markWishListCardToBeDeleted(String friendlyId) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            WishListCardModel model = this.getWishListCard(friendlyId);
            if (model.getVersion() == null || model.getVersion().equals("null")) {
                this.deleteWishListCard(database, friendlyId);
            } else {
                ContentValues wishListCardValues = new ContentValues();
                wishListCardValues.put("deleted", 1);
                wishListCardValues.put("updatedAt", System.currentTimeMillis());
                database.update("WishListCard", wishListCardValues, "friendlyId=?", new String[]{friendlyId});
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same version rule as the single-card deletes, applied to the folder and all its cards. A
     * hard delete removes the folder's cards too, while a soft delete marks them with the same
     * deleted flag and timestamp. The method returns true or throws; it never returns false.
     */
    public boolean markFolderToBeDeleted(String friendlyId) {
        try {
            FolderModel folderModel = this.getFolder(friendlyId);
            SQLiteDatabase database = this.getWritableDatabase();
            if (folderModel.getVersion() == null || folderModel.getVersion().equals("null")) {
                this.deleteFolder(database, friendlyId);
            } else {
                ContentValues folderValues = new ContentValues();
                folderValues.put("deleted", 1);
                folderValues.put("updatedAt", System.currentTimeMillis());
                database.update("Folder", folderValues, "friendlyId=?", new String[]{friendlyId});
                database.update("FolderCard", folderValues, "FK_Folder_FriendlyId=?", new String[]{friendlyId});
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
        return true;
    }

    /**
     * Same version rule. The AlertCard column is spelled FriendlyId, which SQLite matches
     * regardless of case.
     */
    public void markAlertCardToBeDeleted(String friendlyId) {
        try {
            AlertCardModel model = this.getAlertCard(friendlyId);
            SQLiteDatabase database = this.getWritableDatabase();
            if (model.getVersion() == null || model.getVersion().equals("null")) {
                this.deleteAlertCard(database, model.getFriendlyId());
            } else {
                ContentValues alertCardValues = new ContentValues();
                alertCardValues.put("deleted", 1);
                alertCardValues.put("updatedAt", System.currentTimeMillis());
                database.update("AlertCard", alertCardValues, "FriendlyId=?", new String[]{friendlyId});
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same version rule as markWishListCardToBeDeleted, for deck cards.
     */
    public void markDeckCardToBeDeleted(String friendlyId) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            DeckCardModel model = this.getDeckCard(friendlyId);
            if (model.getVersion() == null || model.getVersion().equals("null")) {
                this.deleteDeckCard(database, model.getFriendlyId());
            } else {
                ContentValues deckCardValues = new ContentValues();
                deckCardValues.put("deleted", 1);
                deckCardValues.put("updatedAt", System.currentTimeMillis());
                database.update("DeckCard", deckCardValues, "friendlyId=?", new String[]{friendlyId});
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Same version rule for folder cards. updateFolderCard relies on this to drop a duplicate
     * after merging it.
     */
    public void markFolderCardToBeDeleted(String friendlyId) {
        try {
            FolderCardModel model = this.getFolderCard(friendlyId);
            SQLiteDatabase database = this.getWritableDatabase();
            if (model.getVersion() == null || model.getVersion().equals("null")) {
                this.deleteFolderCard(database, model.getFriendlyId());
            } else {
                ContentValues folderCardValues = new ContentValues();
                folderCardValues.put("deleted", 1);
                folderCardValues.put("updatedAt", System.currentTimeMillis());
                database.update("FolderCard", folderCardValues, "friendlyId=?", new String[]{friendlyId});
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The delete helpers open the writable database themselves when handed null, so callers may
     * pass either.
     */
    private void deleteDeckCard(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "DeckCard",
                    "friendlyId =?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    private void deleteFolderCard(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "FolderCard",
                    "friendlyId =?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    private void deleteAlertCard(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "AlertCard",
                    "FriendlyId =?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Removes the folder and then every card pointing at it, so no card is left referring to a
     * missing folder.
     */
    private void deleteFolder(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "Folder",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );
            database.delete(
                    "FolderCard",
                    "FK_Folder_FriendlyId =?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    private void deleteWishList(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "WishList",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    private void deleteUserDevice(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "UserDevice",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }


    private void deletePreferences(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "Preferences",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    private void deleteNotification(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }

            database.delete(
                    "Notification",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    private void deleteWishListCard(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "WishListCard",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Removes the deck and then every card pointing at it.
     */
    private void deleteDeck(SQLiteDatabase database, String friendlyId) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            database.delete(
                    "Deck",
                    "friendlyId=?",
                    new String[]{friendlyId}
            );

            database.delete(
                    "DeckCard",
                    "FK_Deck_FriendlyId=?",
                    new String[]{friendlyId}
            );
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * The check here is the reverse of the other mark methods but has the same outcome: versioned
     * decks are soft-deleted together with their cards, and unversioned ones are removed with
     * their cards. It returns true or throws.
     */
    public boolean markDeckToBeDeleted(String friendlyId) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            DeckModel model = this.getDeck(friendlyId);
            if (model.getVersion() != null && !model.getVersion().equals("null")) {
                ContentValues deckValues = new ContentValues();
                deckValues.put("deleted", 1);
                deckValues.put("updatedAt", System.currentTimeMillis());
                database.update("Deck", deckValues, "friendlyId=?", new String[]{friendlyId});
                database.update("DeckCard", deckValues, "FK_Deck_FriendlyId=?", new String[]{friendlyId});
            } else {
                this.deleteDeck(database, friendlyId);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
        return true;
    }

    /**
     * Moves a folder card into another folder. If the target already holds the same card, the
     * constraint failure leads to a merge.
     */
    public void updateFolderCardFolder(FolderCardLayoutModel layoutModel, String folderFriendlyId) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues folderCardValues = new ContentValues();
            folderCardValues.put("FK_Folder_FriendlyId", folderFriendlyId);
            folderCardValues.put("updatedAt", System.currentTimeMillis());
            database.update(
                    "FolderCard",
                    folderCardValues,
                    "friendlyId=?",
                    new String[]{String.valueOf(layoutModel.getFolderCardFriendlyId())}
            );
        } catch (SQLiteConstraintException e) {
            // Target folder already holds the same card: merge the quantities into it
            SQLiteDatabase database = this.getWritableDatabase();
            // The delete and the two quantity updates run in one transaction, so the moved row is
            // not lost unless the merged counts are written.
            database.beginTransaction();
            // The lookup uses the same fields as the unique constraint. The price is passed as an
            // int number of hundredths, truncated toward zero, e.g. 2.5 becomes 250.
            FolderCardModel mergeModel = this.getFolderCardByUniqueConstraint(
                    layoutModel.getPhysicalCardId(),
                    layoutModel.getCondition(),
                    layoutModel.getLanguageId(),
                    (int) (layoutModel.getPriceBought() * 100.0f),
                    folderFriendlyId,
                    layoutModel.getPrintingId(),
                    layoutModel.getDateBought()
            );
            // Sums both counts, e.g. 4 already in the target plus 1 moved gives 5.
            mergeModel.setQuantity(mergeModel.getQuantity() + layoutModel.getQuantity());
            mergeModel.setTradeQuantity(mergeModel.getTradeQuantity() + layoutModel.getTradeQuantity());
            try {
                this.deleteFolderCard(database, layoutModel.getFolderCardFriendlyId());
                this.updateFolderCardQuantity(mergeModel.getFriendlyId(), mergeModel.getQuantity());
                this.updateFolderCardTradeQuantity(mergeModel.getFriendlyId(), mergeModel.getTradeQuantity());
                // Commits only when all three steps finish. Otherwise endTransaction rolls them
                // back.
                database.setTransactionSuccessful();
            } catch (Exception ex) {
                // A failure inside the merge is reported but not rethrown, so the caller returns
                // normally with the move undone.
                FirebaseCrashlyticsHelper.nonFatalException(ex);
                ex.printStackTrace();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

}
