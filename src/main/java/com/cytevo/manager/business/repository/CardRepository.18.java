package com.cytevo.manager.business.repository;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.NotificationModel;
import com.cytevo.manager.api.model.PreferencesModel;
import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.api.model.WishListModel;
import com.cytevo.manager.api.wrapper.SyncEntityWrapper;
import com.cytevo.manager.business.model.EntityModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * module is fixed as "yugioh", so this always returns "YUGIOHFILTERS". For any module not
     * listed, the result would be the empty string.
     */
    private String getFilterName() {
        String module = "yugioh";
        String returnVal = "";
        switch (module.toLowerCase(Locale.ROOT)) {
            case "pokemon":
                returnVal = "POKEMONFILTERS";
                break;
            case "yugioh":
                returnVal = "YUGIOHFILTERS";
                break;
            case "mtg":
                returnVal = "MTGFILTERS";
                break;
        }
        return returnVal;
    }

    /**
     * Returns the highest orderRow among decks not marked deleted. It returns null when there are
     * no such decks, or when the query fails and the error is only reported.
     */
    public Long getMaxDeckOrder() {
        Long result = null;
        String selectQuery = "select Max(orderRow) from Deck where deleted =0";
        Cursor cursor = null;
        try {
            cursor = executeRawQuery(selectQuery, null);
            // MAX yields a single row, and that row's value is SQL NULL when no deck matches. The
            // isNull check keeps the result null in that case instead of 0.
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    result = cursor.getLong(0);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including when executeRawQuery itself threw and
            // cursor is still null.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    private List<EntityModel> getIdsToSync(int collectionsQuantity) {
        List<EntityModel> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows whose dataVersion is null come first, then edited rows that already have a
            // version, then soft-deleted rows. Within the deletes, card rows are listed before
            // their Folder, Deck and WishList rows. The LIMIT applies to the whole union, not to
            // each table, so a small batch can be filled entirely by the earlier groups.
            String rawQuery = "select 'Folder' as entity, friendlyId as id from Folder where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'Deck' as entity, friendlyId as id from Deck where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'UserDevice' as entity, friendlyId as id from UserDevice where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'Preferences' as entity, friendlyId as id from Preferences where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'WishList' as entity, friendlyId as id from WishList where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'AlertCard' as entity, friendlyId as id from AlertCard where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'Notification' as entity, friendlyId as id from Notification where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'DeckCard' as entity, friendlyId as id from DeckCard where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'FolderCard' as entity, friendlyId as id from FolderCard where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'WishListCard' as entity, friendlyId as id from WishListCard where deleted = 0 and dataVersion IS NULL " +
                    "UNION ALL select 'Folder' as entity, friendlyId as id from Folder where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'Deck' as entity, friendlyId as id from Deck where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'UserDevice' as entity, friendlyId as id from UserDevice where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'Preferences' as entity, friendlyId as id from Preferences where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'WishList' as entity, friendlyId as id from WishList where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'AlertCard' as entity, friendlyId as id from AlertCard where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'Notification' as entity, friendlyId as id from Notification where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'DeckCard' as entity, friendlyId as id from DeckCard where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'FolderCard' as entity, friendlyId as id from FolderCard where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'WishListCard' as entity, friendlyId as id from WishListCard where updatedAt NOT NULL and deleted = 0 and dataVersion IS NOT NULL " +
                    "UNION ALL select 'DeckCard' as entity, friendlyId as id from DeckCard where deleted = 1 " +
                    "UNION ALL select 'FolderCard' as entity, friendlyId as id from FolderCard where deleted = 1 " +
                    "UNION ALL select 'WishListCard' as entity, friendlyId as id from WishListCard where deleted = 1 " +
                    "UNION ALL select 'Folder' as entity, friendlyId as id from Folder where deleted = 1 " +
                    "UNION ALL select 'Deck' as entity, friendlyId as id from Deck where deleted = 1 " +
                    "UNION ALL select 'UserDevice' as entity, friendlyId as id from UserDevice where deleted = 1 " +
                    "UNION ALL select 'Preferences' as entity, friendlyId as id from Preferences where deleted = 1 " +
                    "UNION ALL select 'WishList' as entity, friendlyId as id from WishList where deleted = 1 " +
                    "UNION ALL select 'AlertCard' as entity, friendlyId as id from AlertCard where deleted = 1 " +
                    "UNION ALL select 'Notification' as entity, friendlyId as id from Notification where deleted = 1 " +
                    " LIMIT " + collectionsQuantity;

            // collectionsQuantity is concatenated into the SQL, so it must be an int. The query
            // has no ORDER BY.
            cursor = executeRawQuery(rawQuery, null);

            // Each row becomes an entity name plus its friendlyId. sendDataToSync switches on that
            // name, so the literals in the query must match its cases exactly.
            while (cursor.moveToNext()) {
                String entityName = cursor.getString(cursor.getColumnIndexOrThrow("entity"));
                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                list.add(new EntityModel(entityName, id));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Builds one outgoing wrapper per pending row, loading the full model so its JSON, version and
     * deleted flag are current. The wrapper's entity name is the table name taken from
     * getIdsToSync.
     */
    public List<SyncEntityWrapper> sendDataToSync(int collectionsQuantity) throws Exception {
        List<SyncEntityWrapper> returnValue = new ArrayList<>();
        // Rows are processed in the order getIdsToSync returned them, so the output list keeps
        // that order, with creates before updates and card deletes before container deletes.
        for (EntityModel item : this.getIdsToSync(collectionsQuantity)) {
            JSONObject jsonObject = null;
            String action = item.getEntityName();
            String currentVersion = null;
            Boolean deleted = null;
            switch(item.getEntityName()) {
                case "Folder":
                    FolderModel folder = this.getFolder(item.getEntityId());
                    currentVersion = folder.getVersion();
                    jsonObject = folder.toJson();
                    deleted = folder.getDeleted();
                    break;
                case "Deck":
                    DeckModel deck = this.getDeck(item.getEntityId());
                    currentVersion = deck.getVersion();
                    jsonObject = deck.toJson();
                    deleted = deck.getDeleted();
                    break;
                case "WishList":
                    WishListModel wishList = this.getWishList(item.getEntityId());
                    currentVersion = wishList.getVersion();
                    deleted = wishList.getDeleted();
                    jsonObject = wishList.toJson();
                    break;
                case "FolderCard":
                    FolderCardModel folderCard = this.getFolderCard(item.getEntityId());
                    currentVersion = folderCard.getVersion();
                    jsonObject = folderCard.toJson();
                    deleted = folderCard.getDeleted();
                    break;
                case "DeckCard":
                    DeckCardModel deckCard = this.getDeckCard(item.getEntityId());
                    currentVersion = deckCard.getVersion();
                    jsonObject = deckCard.toJson();
                    deleted = deckCard.getDeleted();
                    break;
                case "WishListCard":
                    WishListCardModel wishListCard = this.getWishListCard(item.getEntityId());
                    currentVersion = wishListCard.getVersion();
                    jsonObject = wishListCard.toJson();
                    deleted = wishListCard.getDeleted();
                    break;
                case "AlertCard":
                    AlertCardModel alertCard = this.getAlertCard(item.getEntityId());
                    currentVersion = alertCard.getVersion();
                    jsonObject = alertCard.toJson();
                    deleted = alertCard.getDeleted();
                    break;
                case "UserDevice":
                    UserDeviceModel userDevice = this.getUserDevice(item.getEntityId());
                    currentVersion = userDevice.getVersion();
                    jsonObject = userDevice.toJson();
                    deleted = userDevice.getDeleted();
                    break;
                case "Preferences":
                    PreferencesModel preferences = this.getPreferences(item.getEntityId());
                    currentVersion = preferences.getVersion();
                    jsonObject = preferences.toJson();
                    deleted = preferences.getDeleted();
                    break;
                case "Notification":
                    NotificationModel notification = this.getNotification(item.getEntityId());
                    currentVersion = notification.getVersion();
                    jsonObject = notification.toJson();
                    deleted = notification.getDeleted();
                    break;
            }
            // A row with no version, whether null or the literal text "null", that is not deleted
            // is sent as Create. A deleted row is always sent as Delete, even if it was never
            // created remotely. Anything else is an Update.
            if ((currentVersion == null || currentVersion.equals("null")) && !deleted) {
                returnValue.add(new SyncEntityWrapper(jsonObject, "Create", action));
            } else {
                if (deleted) {
                    returnValue.add(new SyncEntityWrapper(jsonObject, "Delete", action));
                } else {
                    returnValue.add(new SyncEntityWrapper(jsonObject, "Update", action));
                }
            }
        }

        return returnValue;
    }

    /**
     * Applies a batch received from sync inside one transaction, so either every item is written
     * or none is. Returns false without writing when list is null.
     */
    public boolean getDataToSync(List<SyncEntityWrapper> list, boolean needToReloadPreferences) throws Exception {
        boolean success = false;
        boolean updateLocalPreferences = false;
        PreferencesModel localPreferences = null;
        // Every write below goes through this db handle so it stays inside the transaction; the
        // new and delete helpers take it for that reason.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            if (list != null) {
                for (SyncEntityWrapper item : list) {
                    switch(item.getAction()) {
                        // Create and Update share the same path, and the true flag is passed to
                        // every new call. The new helpers must therefore handle a row that already
                        // exists.
                        case "Create":
                        case "Update":
                            switch(item.getEntityName()) {
                                case "Folder":
                                    this.newFolder(db, (FolderModel)item.getEntity(), true);
                                    break;
                                case "Deck":
                                    this.newDeck(db, (DeckModel)item.getEntity(), true);
                                    break;
                                case "WishList":
                                    this.newWishList(db, (WishListModel)item.getEntity(), true);
                                    break;
                                case "FolderCard":
                                    this.newFolderCard(db, (FolderCardModel)item.getEntity(), true);
                                    break;
                                case "DeckCard":
                                    this.newDeckCard(db, (DeckCardModel)item.getEntity(), true);
                                    break;
                                case "WishListCard":
                                    this.newWishListCard(db, (WishListCardModel)item.getEntity(), true);
                                    break;
                                case "AlertCard":
                                    this.newAlertCard(db, (AlertCardModel)item.getEntity(), true);
                                    break;
                                case "UserDevice":
                                    this.newUserDevice(db, (UserDeviceModel)item.getEntity(), true);
                                    break;
                                case "Preferences":
                                    this.newPreferences(db, (PreferencesModel)item.getEntity(), true);
                                    // Only the last Preferences item in the batch is kept for the
                                    // in-memory refresh done after commit.
                                    updateLocalPreferences = true;
                                    localPreferences = (PreferencesModel)item.getEntity();
                                    break;
                                case "Notification":
                                    this.newNotification(db, (NotificationModel)item.getEntity(), true);
                                    break;
                            }
                            break;
                        // Deletes use only the friendlyId from the received model.
                        case "Delete":
                            switch(item.getEntityName()) {
                                case "FolderCard":
                                    this.deleteFolderCard(db, ((FolderCardModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "DeckCard":
                                    this.deleteDeckCard(db, ((DeckCardModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "WishListCard":
                                    this.deleteWishListCard(db, ((WishListCardModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "AlertCard":
                                    this.deleteAlertCard(db, ((AlertCardModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "Folder":
                                    this.deleteFolder(db, ((FolderModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "Deck":
                                    this.deleteDeck(db, ((DeckModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "WishList":
                                    this.deleteWishList(db, ((WishListModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "UserDevice":
                                    this.deleteUserDevice(db, ((UserDeviceModel)item.getEntity()).getFriendlyId());
                                    break;
                                case "Preferences":
                                    this.deletePreferences(db, ((PreferencesModel)(item.getEntity())).getFriendlyId());
                                    break;
                                case "Notification":
                                    this.deleteNotification(db, ((NotificationModel)item.getEntity()).getFriendlyId());
                                    break;
                            }
                    }
                }
                // Only reached when list is non-null and no item threw. Without this call,
                // endTransaction rolls every write back.
                db.setTransactionSuccessful();
                success = true;
            }
        } catch (Exception e) {
            LogHelper.getInstance().error(CardRepository.class.getSimpleName(), "getDataToSync. Failed Get Data", e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
            throw e;
        } finally {
            // Always ends the transaction, so the database is not left with an open transaction on
            // any path.
            db.endTransaction();
        }
        // App preferences are refreshed only after the transaction has ended with a commit, so
        // they never reflect changes that were rolled back. needToReloadPreferences is not read
        // here.
        if (success && updateLocalPreferences && localPreferences != null) {
            ManagerPreferencesHelper.getInstance().updateAppPreferences(localPreferences);
        }
        return success;
    }
}
