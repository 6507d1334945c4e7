package com.cytevo.manager.business.repository;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.NotificationModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import java.util.UUID;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * A null database opens the writable one. Callers can pass their own handle so that several
     * writes share one open database.
     */
    public void newNotification(SQLiteDatabase database, NotificationModel notification, boolean synced) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }

            ContentValues values = new ContentValues();
            values.put("type", notification.getType().getIntValue());
            values.put("imageUrl", notification.getImageUrl());
            values.put("title", notification.getTitle());
            values.put("smallDescription", notification.getSmallDescription());
            values.put("date", notification.getDate().getTime());
            values.put("unread",notification.getUnread() ? 1 : 0);
            values.put("webUrl", notification.getWebUrl());
            values.put("iosUrl", notification.getIosUrl());
            values.put("androidUrl", notification.getAndroidUrl());
            // A missing friendlyId gets a fresh random UUID, so every stored row carries one.
            values.put("friendlyId", notification.getFriendlyId() == null ? UUID.randomUUID().toString() :  notification.getFriendlyId());
            values.put("deleted",0);
            // Synced rows store the server version and a null updatedAt. Local rows drop the
            // version and stamp updatedAt with the current millisecond time.
            if(synced)
            {
                values.put("dataVersion", notification.getVersion());
                values.putNull("updatedAt");
            }else{
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            // replace() is INSERT OR REPLACE. A row clashing on a unique constraint is deleted and
            // rewritten, so columns not put here fall back to their defaults.
            database.replace("Notification", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * This writes the whole row through replace(), not a column update, so every column has to be
     * set here.
     */
    public void updateAlertCard(AlertCardModel AlertCard, boolean syncing, boolean keepSyncDate) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("FK_PhysicalCard_Id", AlertCard.getFK_PhysicalCard_Id());
            values.put("FK_Printing_Id", AlertCard.getFK_CardPrinting_Id());
            values.put("StartDate", AlertCard.getStartDate());
            values.put("LowerThreshold", AlertCard.getLowerThreshold());
            values.put("HigherThreshold", AlertCard.getHigherThreshold());
            values.put("NotifiedDate", AlertCard.getNotifiedDate());
            values.put("ActiveStatus", AlertCard.getActiveStatus().getIntValue());
            values.put("deleted", 0);
            values.put("FriendlyId", AlertCard.getFriendlyId() == null ? UUID.randomUUID().toString() : AlertCard.getFriendlyId());

            // While syncing, the server version is stored. keepSyncDate decides whether updatedAt
            // is stamped with the current time or cleared. Outside syncing, dataVersion is not
            // put, so it takes the column default on replace.
            if (syncing) {
                values.put("dataVersion", AlertCard.getVersion());
                if (keepSyncDate) {
                    values.put("updatedAt", System.currentTimeMillis());
                } else {
                    values.putNull("updatedAt");
                }
            } else {
                values.put("updatedAt", System.currentTimeMillis());
            }

            String friendlyId = AlertCard.getFriendlyId();
            database.replace("AlertCard", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Same row layout as the public overload, but it keeps an existing friendlyId and can share
     * the caller's database handle.
     */
    private void newAlertCard(SQLiteDatabase database, AlertCardModel AlertCard, boolean synced) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }

            ContentValues values = new ContentValues();
            values.put("FK_PhysicalCard_Id", AlertCard.getFK_PhysicalCard_Id());
            values.put("FK_Printing_Id", AlertCard.getFK_CardPrinting_Id());
            values.put("StartDate", AlertCard.getStartDate());
            values.put("LowerThreshold", AlertCard.getLowerThreshold());
            values.put("HigherThreshold", AlertCard.getHigherThreshold());
            values.put("NotifiedDate", AlertCard.getNotifiedDate());
            values.put("ActiveStatus", AlertCard.getActiveStatus().getIntValue());
            values.put("deleted",0);
            values.put("FriendlyId", AlertCard.getFriendlyId() == null ? UUID.randomUUID().toString() : AlertCard.getFriendlyId());
            if(synced)
            {
                values.put("dataVersion", AlertCard.getVersion());
                values.putNull("updatedAt");
            }else{
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            database.replace("AlertCard", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Unlike the private overload, this always assigns a new random friendlyId and ignores the
     * model's own.
     */
    public void newAlertCard(AlertCardModel alertCard, boolean synced) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("FK_PhysicalCard_Id", alertCard.getFK_PhysicalCard_Id());
            values.put("FK_Printing_Id", alertCard.getFK_CardPrinting_Id());
            values.put("StartDate", alertCard.getStartDate());
            values.put("LowerThreshold", alertCard.getLowerThreshold());
            values.put("HigherThreshold", alertCard.getHigherThreshold());
            values.put("NotifiedDate", alertCard.getNotifiedDate());
            values.put("ActiveStatus", alertCard.getActiveStatus().getValue());
            values.put("deleted",0);
            values.put("FriendlyId", UUID.randomUUID().toString());
            if(synced)
            {
                values.put("dataVersion", alertCard.getVersion());
                values.putNull("updatedAt");

            }else{
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            database.replace("AlertCard", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Writes a folder card exactly as given. No merging of quantities happens here.
     */
    private void newFolderCard(SQLiteDatabase database, FolderCardModel folderCard, boolean synced) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }
            // For a synced card with a known id, the old row is removed first, so the replace
            // below starts from the incoming values only.
            if(synced && folderCard.getFriendlyId() != null)
                deleteFolderCard(database, folderCard.getFriendlyId());

            ContentValues values = new ContentValues();
            values.put("FK_PhysicalCard_Id", folderCard.getFK_PhysicalCard_Id());
            values.put("FK_GameCard_Id", folderCard.getFK_GameCard_Id());
            values.put("FK_Printing_Id", folderCard.getFK_Printing_Id());
            values.put("condition", folderCard.getCondition().name());
            values.put("fK_Language_Id", folderCard.getFK_Language_Id());
            values.put("Quantity", folderCard.getQuantity());
            values.put("tradeQuantity", folderCard.getTradeQuantity());
            values.put("priceBought", folderCard.getPriceBought());
            values.put("dateBought", folderCard.getDateBought());
            // A null altered flag is stored as 0.
            values.put("altered", folderCard.getAltered() != null && folderCard.getAltered() ? 1 : 0);
            values.put("friendlyId", folderCard.getFriendlyId() == null ?  UUID.randomUUID().toString(): folderCard.getFriendlyId());
            values.put("FK_Folder_FriendlyId", folderCard.getFK_Folder_FriendlyId());
            values.put("deleted", 0);
            if(synced)
            {
                values.put("dataVersion", folderCard.getVersion());
                values.putNull("updatedAt");
            }else{
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            database.replace("FolderCard", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * This merges an added or edited folder card into any live row with the same merge key, adding
     * quantities instead of creating a duplicate.
     */
    public void addFolderCardOrUpdateQuantity(FolderCardModel folderCard) {

        try {
            LogHelper.getInstance().debug("CardRepository", "addFolderCardOrUpdateQuantity started.");
            SQLiteDatabase database = this.getWritableDatabase();

            //1- delete already existing folder card if existed
            if (folderCard.getFriendlyId() != null) {
                database.execSQL("UPDATE FolderCard SET deleted = ?, updatedAt = strftime('%s','now') WHERE friendlyId = ?", new String[]{"1", folderCard.getFriendlyId()});
                LogHelper.getInstance().debug("CardRepository", "addFolderCardOrUpdateQuantity deleted previous foldercard first.");
            }//2- add or update quantity of existing folder card



            String fkPhysicalCardId = String.valueOf(folderCard.getFK_PhysicalCard_Id());
            String fkCardId = String.valueOf(folderCard.getFK_GameCard_Id());
            String fkCardPrintingId = String.valueOf(folderCard.getFK_Printing_Id());
            String condition = folderCard.getCondition().name();
            String fkLanguageId = String.valueOf(folderCard.getFK_Language_Id());
            String tradeQuantity = String.valueOf(folderCard.getTradeQuantity());
            String priceBought = String.valueOf(folderCard.getPriceBought());
            String dateBought = String.valueOf(folderCard.getDateBought());
            String fkFolderFriendlyId = folderCard.getFK_Folder_FriendlyId();
            String quantity = String.valueOf(folderCard.getQuantity());
            // This UUID is used only when no row matches the merge key, so an edited card can end
            // up under a different friendlyId than the one passed in.
            String friendlyId = UUID.randomUUID().toString();
            // A null altered flag is stored as 0.
            String altered = String.valueOf(folderCard.getAltered() != null && folderCard.getAltered() ? 1 : 0);
            String dataVersion = folderCard.getVersion();

            LogHelper.getInstance().debug("CardRepository",
                    "addFolderCardOrUpdateQuantity. fkPhysicalCardId: " + fkPhysicalCardId +
                    ". condition: " + condition +
                    ". friendlyId: " + friendlyId +
                    ". dataVersion: " + dataVersion);

            // The merge key is physical card, printing, condition, language, price bought, date
            // bought and folder; FK_GameCard_Id and altered are stored but play no part in
            // matching. Each subquery repeats this same key, so a change to the key has to be made
            // in all four of them and in the bind array.
            String insertOrReplaceSql = "INSERT OR REPLACE INTO FolderCard (                                                                  " +
                        "              FK_PhysicalCard_Id,                                            " +
                        "              FK_GameCard_Id,                                                     " +
                        "              FK_Printing_Id,                                                     " +
                        "              condition,                                                               " +
                        "              fK_Language_Id,                                                     " +
                        "              tradeQuantity,                                                                   " +
                        "              priceBought,                                                               " +
                        "              dateBought,                                                                   " +
                        "              altered,                                                               " +
                        "              updatedAt,                      " +
                        "              deleted,                             " +
                        "              FK_Folder_FriendlyId,                                                         " +
                        "              friendlyId,                                                         " +
                        "              Quantity,                                                         " +
                        "              dataVersion                        " +
                        ")                             " +
                        "VALUES(?,?,?,?,?,                                " +
                        "coalesce((                                        " +
                        "   SELECT tradeQuantity                                           " +
                        "   FROM FolderCard                                               " +
                        "   WHERE FK_PhysicalCard_Id = ?                                        " +
                        "   AND FK_Printing_Id = ?                                        " +
                        "   AND condition = ?                                                                " +
                        "   AND fK_Language_Id = ?                                        " +
                        "   AND priceBought = ?                           " +
                        "   AND dateBought = ?                              " +
                        "   AND FK_Folder_FriendlyId = ?                                  " +
                        "   AND deleted = 0),0) + ?,                  " +
                        "   ?,?,?, ?                 ,?,?,                                " +
                        "   coalesce((                                        " +
                        "       SELECT friendlyId             " +
                        "       FROM FolderCard                                               " +
                        "       WHERE FK_PhysicalCard_Id = ?                                        " +
                        "       AND FK_Printing_Id = ?                                        " +
                        "       AND condition = ?                                                                " +
                        "       AND fK_Language_Id = ?                                        " +
                        "       AND priceBought = ?                           " +
                        "       AND dateBought = ?                              " +
                        "       AND FK_Folder_FriendlyId = ?), ?),     " +
                        "   coalesce((                                        " +
                        "             SELECT Quantity                                              " +
                        "             FROM FolderCard                                               " +
                        "             WHERE FK_PhysicalCard_Id = ?                                        " +
                        "             AND FK_Printing_Id = ?                                        " +
                        "             AND condition = ?                                                                " +
                        "             AND fK_Language_Id = ?                                        " +
                        "             AND priceBought = ?                           " +
                        "             AND dateBought = ?                              " +
                        "             AND FK_Folder_FriendlyId = ?                                  " +
                        "             AND deleted = 0),0) + ?,            " +
                        "   coalesce(" +
                        "           (" +
                        "              SELECT dataVersion " +
                        "              FROM FolderCard " +
                        "              WHERE FK_PhysicalCard_Id = ? " +
                        "              AND FK_Printing_Id = ? " +
                        "              AND condition = ? " +
                        "              AND fK_Language_Id = ? " +
                        "              AND priceBought = ? " +
                        "              AND dateBought = ? " +
                        "              AND FK_Folder_FriendlyId = ?" +
                        "           ), ? " +
                        "   )" +
                        ")";

        // Bind order must follow the placeholders one for one. The groups are: the first five
        // columns; the trade-quantity key plus its increment; price, date and altered; updatedAt,
        // deleted and the folder id; then the friendlyId, Quantity and dataVersion subqueries,
        // each with its key and fallback.
        database.execSQL(insertOrReplaceSql, new String[]{
                fkPhysicalCardId, fkCardId, fkCardPrintingId, condition, fkLanguageId,
                fkPhysicalCardId, fkCardPrintingId, condition, fkLanguageId, priceBought, dateBought, fkFolderFriendlyId, tradeQuantity,
                priceBought, dateBought, altered, dataVersion == null ? String.valueOf(System.currentTimeMillis()) : null, String.valueOf(0), fkFolderFriendlyId,
                fkPhysicalCardId, fkCardPrintingId, condition, fkLanguageId, priceBought, dateBought, fkFolderFriendlyId, friendlyId,
                fkPhysicalCardId, fkCardPrintingId, condition, fkLanguageId, priceBought, dateBought, fkFolderFriendlyId, quantity,
                fkPhysicalCardId, fkCardPrintingId, condition, fkLanguageId, priceBought, dateBought, fkFolderFriendlyId, dataVersion
        });

        LogHelper.getInstance().debug("CardRepository", "addFolderCardOrUpdateQuantity finished");
        }catch (Exception ex)
        {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * This overwrites the quantity; it does not add to it. Callers pass the final total. updatedAt
     * is stamped so the row counts as locally changed.
     */
    public void updateFolderCardQuantity(String  folderCardFriendlyId, int quantity) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Quantity", quantity);
            values.put("updatedAt", System.currentTimeMillis());
            database.update("FolderCard", values, "friendlyId=?", new String[]{folderCardFriendlyId});

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * This overwrites trade quantity with the given total and stamps updatedAt.
     */
    private void updateTradeListQuantity(String  folderCardFriendlyId, int tradeQuantity) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("tradeQuantity", tradeQuantity);
            values.put("updatedAt", System.currentTimeMillis());
            database.update("FolderCard", values, "friendlyId=?", new String[]{folderCardFriendlyId});

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * A card that exists but is deleted is revived under its old friendlyId and version, with the
     * incoming quantity replacing the old one. A live card gets its quantities summed, for example
     * 2 + 3 = 5. Otherwise a new row is written using the caller's syncing flag.
     */
    public void addWishListCardOrUpdateQuantity(WishListCardModel wishListCard, boolean syncing) {
        WishListCardModel foundWishListCard = this.checkIfWishListCardExistsInFolder(wishListCard);
        if (foundWishListCard != null) {
            if (foundWishListCard.getDeleted()) {
                //replace record
                wishListCard.setFriendlyId(foundWishListCard.getFriendlyId());
                wishListCard.setVersion(foundWishListCard.getVersion());
                this.updateWishListCard(wishListCard, true, true);
            } else {
                this.updateWishListCardQuantity(foundWishListCard.getFriendlyId(), foundWishListCard.getQuantity() + wishListCard.getQuantity());
            }
        } else {
            newWishListCard(null, wishListCard, syncing);
        }

    }

    /**
     * This sets the absolute quantity and stamps updatedAt.
     */
    public void updateWishListCardQuantity(String  wishListCardFriendlyId, int quantity) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Quantity", quantity);
            values.put("updatedAt", System.currentTimeMillis());
            database.update("WishListCard", values, "friendlyId=?", new String[]{wishListCardFriendlyId});

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * orderRow holds the deck's position. Synced and local rows split dataVersion and updatedAt as
     * in the other inserts.
     */
    public void newDeck(SQLiteDatabase database, DeckModel deck, boolean synced) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }

            ContentValues values = new ContentValues();
            values.put("Name", deck.getName());
            values.put("FK_CoverCard_Id", deck.getFK_CoverCard_Id());
            values.put("friendlyId", deck.getFriendlyId() == null ? UUID.randomUUID().toString() : deck.getFriendlyId());
            values.put("deleted", 0);
            values.put("orderRow",deck.getOrder());
            if(synced)
            {
                values.put("dataVersion", deck.getVersion());
                values.putNull("updatedAt");
            }else{
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            database.replace("Deck", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * For a synced card with a known id, the old row is deleted before the replace.
     */
    public void newDeckCard(SQLiteDatabase database, DeckCardModel deckCard, boolean synced) {
        try {
            if (database == null) {
                database = this.getWritableDatabase();
            }

            if(synced && deckCard.getFriendlyId() != null)
                deleteDeckCard(database, deckCard.getFriendlyId());

            ContentValues values = new ContentValues();
            values.put("FK_GameCard_Id", deckCard.getFK_GameCard_Id());
            values.put("FK_Layout_Id", deckCard.getFK_Layout_Id());
            values.put("Quantity", deckCard.getQuantity());
            values.put("Type", deckCard.getType().getIntValue());
            values.put("friendlyId", deckCard.getFriendlyId() == null ? UUID.randomUUID().toString() : deckCard.getFriendlyId());
            values.put("FK_Deck_FriendlyId", deckCard.getFK_Deck_FriendlyId());
            values.put("deleted", 0);
            if(synced)
            {
                values.put("dataVersion", deckCard.getVersion());
                values.putNull("updatedAt");
            }else{
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            database.replace("DeckCard", null, values);

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * The lookup key is game card, deck and card type, so the same card with a different type
     * becomes its own row.
     */
    public void addDeckCardOrUpdateQuantity(DeckCardModel deckCard) {
        DeckCardModel foundDeckCard = getDeckCardFromGameCardId(deckCard.getFK_GameCard_Id(), deckCard.getFK_Deck_FriendlyId(), deckCard.getType().getIntValue());
        if (foundDeckCard != null) {
            // A deleted match is revived under its old id and version, and its quantity becomes
            // the incoming one instead of a sum.
            if (foundDeckCard.getDeleted()) {
                //replace record
                deckCard.setFriendlyId(foundDeckCard.getFriendlyId());
                deckCard.setVersion(foundDeckCard.getVersion());
                this.replaceDeckCard(deckCard, true, true);
            } else {
                // A live match gets the sum. For example, 4 existing plus 1 added gives 5.
                this.updateDeckCardQuantity(foundDeckCard.getFriendlyId(), foundDeckCard.getQuantity() + deckCard.getQuantity());
            }
        } else {
            // New deck cards from this path are always written as unsynced local changes.
            newDeckCard(null, deckCard, false);
        }
    }

    /**
     * This sets the absolute quantity and stamps updatedAt.
     */
    public void updateDeckCardQuantity(String  deckCardFriendlyId, int quantity) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Quantity", quantity);
            values.put("updatedAt", System.currentTimeMillis());
            database.update("DeckCard", values, "friendlyId=?", new String[]{deckCardFriendlyId});

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * The layout id is stored in FK_CoverCard_Id. Only name, cover, order and updatedAt change;
     * the other columns stay as they are.
     */
    public void updateFolderWithLayoutModel(FolderLayoutModel folderLayoutModel)
    {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Name", folderLayoutModel.getName());
            values.put("FK_CoverCard_Id", folderLayoutModel.getLayoutId());
            values.put("updatedAt", System.currentTimeMillis());
            values.put("orderRow", folderLayoutModel.getOrder());
            // String.valueOf turns a null folder id into the text "null", which then matches no
            // row.
            database.update("Folder", values, "friendlyId=?", new String[]{String.valueOf(folderLayoutModel.getFolderFriendlyId())});

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * replace() rewrites the whole row. Columns not put here, such as orderRow, fall back to their
     * defaults, and while not syncing dataVersion is left unset as well.
     */
    public void updateFolder(FolderModel folder, boolean syncing) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("friendlyId", folder.getFriendlyId());
            values.put("Name", folder.getName());
            values.put("deleted", 0);
            values.put("FK_CoverCard_Id", folder.getFK_CoverCard_Id());
            if (syncing) {
                values.put("dataVersion", folder.getVersion());
                values.putNull("updatedAt");
            } else {
                values.put("updatedAt", System.currentTimeMillis());
            }
            database.replace("Folder", null, values);
        } catch (Exception ex) {
            // The exception is logged and then rethrown, so callers still see the failure.
            LogHelper.getInstance().error("CardRepository", "updateFolder", ex);
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            throw ex;
        }
    }

    /**
     * Only the cover and updatedAt change, which marks the folder as locally edited.
     */
    public void updateFolderCoverCard(long newCoverCardId, String  folderFriendlyId) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("FK_CoverCard_Id", newCoverCardId);
            values.put("updatedAt", System.currentTimeMillis());
            database.update("Folder", values, "friendlyId=?", new String[]{folderFriendlyId});

        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }


}
