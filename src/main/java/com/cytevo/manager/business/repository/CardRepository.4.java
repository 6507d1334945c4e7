package com.cytevo.manager.business.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.enumeration.AccessEnumServiceEnum;
import com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum;
import com.cytevo.manager.api.enumeration.NotificationTypeEnumServiceEnum;
import com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum;
import com.cytevo.manager.api.model.NotificationModel;
import com.cytevo.manager.api.model.PreferencesModel;
import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;

import java.text.ParseException;
import java.util.UUID;

/**
 * Local SQLite store for synced records. The writers follow one convention: updatedAt holds a
 * timestamp while a row has local changes, and is null when the row matches the server version in
 * dataVersion.
 */
public class CardRepository extends SQLiteOpenHelper {

    private PreferencesModel getPreferences(String friendlyId) {

        PreferencesModel item = new PreferencesModel();

        Cursor cursor = null;
        try {
            String selectStatement = "select * from Preferences where FriendlyId= ?";
            cursor = executeRawQuery(selectStatement, new String[]{friendlyId});

            // If several rows share the FriendlyId, the last one read wins. If none match, the
            // returned model is empty rather than null.
            while (cursor.moveToNext()) {
                item.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FriendlyId")));
                // String.valueOf on a null column gives the text "null", so a row never synced
                // yields version "null", not a null version.
                item.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                item.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                item.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                item.setAlertsNotificationBitMask(cursor.getInt(cursor.getColumnIndexOrThrow("alertsNotificationBitMask")));
                item.setArticlesNotificationBitMask(cursor.getInt(cursor.getColumnIndexOrThrow("articlesNotificationBitMask")));
                item.setCardDBChangesNotificationBitMask(cursor.getInt(cursor.getColumnIndexOrThrow("cardDBChangesNotificationBitMask")));
                item.setSpoilersNotificationBitMask(cursor.getInt(cursor.getColumnIndexOrThrow("spoilersNotificationBitMask")));
                item.setTraderProNotificationBitMask(cursor.getInt(cursor.getColumnIndexOrThrow("traderProNotificationBitMask")));
                item.setStoreSellReportNotificationBitMask(cursor.getInt(cursor.getColumnIndexOrThrow("storeSellReportNotificationBitMask")));
                item.setFK_PricesProvider_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_PricesProvider_Id")));
                item.setFK_PriceField_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_PriceField_Id")));
                item.setFK_StoreIntegrationProvider_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_StoreIntegrationProvider_Id")));
                item.setAppLanguage(cursor.getString(cursor.getColumnIndexOrThrow("appLanguage")));
                item.setCardLanguage(cursor.getString(cursor.getColumnIndexOrThrow("cardLanguage")));
                item.setTradeListAccess(AccessEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("tradeListAccess"))));
                item.setEmailReportFrequency(EmailReportFrequencyEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("emailReportFrequency"))));
                item.setFK_BuyListProvider_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_BuyListProvider_Id")));
                item.setNextSyncType(SyncTypeEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("nextSyncType"))));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return item;
    }

    /**
     * Copies the price provider, price field and card language from the app preferences into the
     * single Preferences row. updatedAt is stamped so the row counts as locally changed.
     */
    public void updatePreferencesNeededFields() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        int pricesProvider = 0;
        int pricesId = 0;

        try {
            db = getWritableDatabase();
            // Only the first Preferences row is touched; one row per install is assumed.
            String selectStatement = "select FriendlyId from Preferences LIMIT 1";
            cursor = executeRawQuery(db, selectStatement, null);

            String preferencesId = null;

            // With an empty table preferencesId stays null, and the update below is skipped.
            while (cursor.moveToNext()) {
                preferencesId = cursor.getString(cursor.getColumnIndexOrThrow("FriendlyId"));
            }

            int index = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int provider = ManagerPreferencesHelper.getInstance().getSelectedProviderId();

            // The pair (index, provider) selects one price field. If nothing matches, both ids
            // stay 0 and 0 is written as the foreign keys.
            String priceFeildStatement = "select FK_PROVIDER_ID,ID from PRICEFIELD WHERE PRICEINDEX=? AND FK_PROVIDER_ID=?";
            cursor2 = executeRawQuery(db, priceFeildStatement, new String[]{String.valueOf(index), String.valueOf(provider)});

            // With several matches the last row read wins.
            while (cursor2.moveToNext()) {
                pricesProvider = cursor2.getInt(cursor2.getColumnIndexOrThrow("FK_PROVIDER_ID"));
                pricesId = cursor2.getInt(cursor2.getColumnIndexOrThrow("ID"));
            }

            LogHelper.getInstance().info("CardRepository", "Updating Preferences to Provider: " + pricesProvider + " Price: " + pricesId);


            // The update only runs when a Preferences row exists. This method never creates one.
            if (!StringHelper.isNullOrEmpty(preferencesId)) {
                ContentValues values = new ContentValues();
                values.put("cardLanguage", ManagerPreferencesHelper.getInstance().getCardLanguage());
                values.put("fK_PricesProvider_Id", pricesProvider);
                values.put("fK_PriceField_Id", pricesId);
                values.put("updatedAt", System.currentTimeMillis());

                db.update("Preferences", values, "FriendlyId=?", new String[]{preferencesId});
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (cursor2 != null && !cursor2.isClosed()) {
                cursor2.close();
            }
        }
    }

    /**
     * Writes every preferences field onto the row with the model's FriendlyId. If no row has that
     * id, nothing changes; use newPreferences to create one. Errors are reported and then
     * rethrown.
     */
    public void updatePreferences(PreferencesModel model, boolean isSynced, boolean hasChanges) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("alertsNotificationBitMask", model.getAlertsNotificationBitMask());
            values.put("articlesNotificationBitMask", model.getArticlesNotificationBitMask());
            values.put("cardDBChangesNotificationBitMask", model.getCardDBChangesNotificationBitMask());
            values.put("spoilersNotificationBitMask", model.getSpoilersNotificationBitMask());
            values.put("traderProNotificationBitMask", model.getTraderProNotificationBitMask());
            values.put("storeSellReportNotificationBitMask", model.getStoreSellReportNotificationBitMask());
            values.put("fK_PricesProvider_Id", model.getFK_PricesProvider_Id());
            values.put("fK_PriceField_Id", model.getFK_PriceField_Id());
            values.put("fK_StoreIntegrationProvider_Id", model.getFK_StoreIntegrationProvider_Id());
            values.put("appLanguage", model.getAppLanguage());
            values.put("cardLanguage", model.getCardLanguage());
            values.put("tradeListAccess", model.getTradeListAccess().getIntValue());
            values.put("emailReportFrequency", model.getEmailReportFrequency().getIntValue());
            values.put("FriendlyId", model.getFriendlyId());
            values.put("fK_BuyListProvider_Id", model.getFK_BuyListProvider_Id());
            values.put("nextSyncType", model.getNextSyncType().getIntValue());

            // A written row is always marked live again, even if it had been flagged deleted.
            values.put("deleted", 0);

            // isSynced: the data came from the server, so its version is stored. hasChanges keeps
            // the row dirty (timestamp), while false clears updatedAt to mark it clean. Not
            // synced: dataVersion is left as it was and the row is marked dirty.
            if (isSynced) {
                values.put("dataVersion", model.getVersion());
                if (hasChanges) {
                    values.put("updatedAt", System.currentTimeMillis());
                } else {
                    values.putNull("updatedAt");
                }
            } else {
                values.put("updatedAt", System.currentTimeMillis());
            }

            db.update("Preferences", values, "FriendlyId=?", new String[]{model.getFriendlyId()});

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Inserts or overwrites a device row. A caller-supplied db lets this run on the caller's
     * connection, for example inside its transaction. Null opens the writable database.
     */
    public void newUserDevice(SQLiteDatabase db, UserDeviceModel model, boolean isSynced) {
        try {

            if (db == null)
                db = getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("firebaseInstanceId", model.getFirebaseInstanceId());
            values.put("lastOpenDate", DateHelper.formatDate(model.getLastOpenDate()));
            // A missing friendlyId or installationId gets a fresh random UUID. Calling twice with
            // a null id therefore creates two rows, not one.
            values.put("friendlyId", model.getFriendlyId() == null ? UUID.randomUUID().toString() : model.getFriendlyId());
            values.put("installationId", model.getInstallationId() == null ? UUID.randomUUID().toString() : model.getInstallationId());
            values.put("platform", model.getPlatform().getIntValue());
            values.put("nextSyncType", model.getNextSyncType().getIntValue());
            values.put("name", model.getName());
            values.put("deviceModel", model.getDeviceModel());
            values.put("enabled", model.getEnabled());
            values.put("databaseRequestDate", model.getDatabaseRequestDate()==null ? null : model.getDatabaseRequestDate().toString());
            values.put("logRequestDate", model.getLogRequestDate()==null ? null : model.getLogRequestDate().toString());

            values.put("deleted", 0);

            // Server data keeps its version and is stored clean. Local data has no version yet and
            // is stamped dirty.
            if (isSynced) {
                values.put("dataVersion", model.getVersion());
                values.putNull("updatedAt");
            } else {
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            // replace deletes any row that conflicts on a unique constraint and then inserts.
            // Columns not set here are reset to their defaults rather than kept.
            db.replace("UserDevice", null, values);
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }

    }

    /**
     * Updates the device row matched by either friendlyId or installationId, so one call can touch
     * more than one row when the two ids point at different rows. Errors are logged, reported and
     * rethrown.
     */
    public void updateUserDevice(UserDeviceModel model, boolean isSynced, boolean hasChanges) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("installationId", model.getInstallationId());
            values.put("firebaseInstanceId", model.getFirebaseInstanceId());
            values.put("platform", model.getPlatform().getIntValue());
            values.put("lastOpenDate", DateHelper.formatDate(model.getLastOpenDate()));
            values.put("deleted", 0);
            // When the model has no friendlyId, the matched row is given a new random one.
            values.put("friendlyId", model.getFriendlyId() == null ? UUID.randomUUID().toString() : model.getFriendlyId());
            values.put("nextSyncType", model.getNextSyncType().getIntValue());
            values.put("name", model.getName());
            values.put("deviceModel", model.getDeviceModel());
            values.put("enabled", model.getEnabled());
            values.put("databaseRequestDate", model.getDatabaseRequestDate()==null ? null : model.getDatabaseRequestDate().toString());
            values.put("logRequestDate", model.getLogRequestDate()==null ? null : model.getLogRequestDate().toString());

            // Same dirty/clean rule as updatePreferences: a synced write with no changes clears
            // updatedAt, and anything else stamps the current time.
            if (isSynced) {
                values.put("dataVersion", model.getVersion());
                if (hasChanges) {
                    values.put("updatedAt", System.currentTimeMillis());
                } else {
                    values.putNull("updatedAt");
                }
            } else {
                values.put("updatedAt", System.currentTimeMillis());
            }

            db.update("UserDevice", values, "friendlyId=? OR installationId=?", new String[]{model.getFriendlyId(), model.getInstallationId()});

        } catch (Exception e) {
            LogHelper.getInstance().error("CardRepository", "updateUserDevice", e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
            throw e;
        }
    }

    /**
     * Inserts or overwrites the Preferences row through replace, with the same db-sharing and
     * synced/unsynced rules as newUserDevice. A null FriendlyId gets a random UUID.
     */
    public void newPreferences(SQLiteDatabase db, PreferencesModel model, boolean isSynced) {
        try {

            if (db == null)
                db = getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("alertsNotificationBitMask", model.getAlertsNotificationBitMask());
            values.put("articlesNotificationBitMask", model.getArticlesNotificationBitMask());
            values.put("cardDBChangesNotificationBitMask", model.getCardDBChangesNotificationBitMask());
            values.put("spoilersNotificationBitMask", model.getSpoilersNotificationBitMask());
            values.put("traderProNotificationBitMask", model.getTraderProNotificationBitMask());
            values.put("storeSellReportNotificationBitMask", model.getStoreSellReportNotificationBitMask());
            values.put("fK_PricesProvider_Id", model.getFK_PricesProvider_Id());
            values.put("fK_PriceField_Id", model.getFK_PriceField_Id());
            values.put("fK_StoreIntegrationProvider_Id", model.getFK_StoreIntegrationProvider_Id());
            values.put("appLanguage", model.getAppLanguage());
            values.put("cardLanguage", model.getCardLanguage());
            values.put("tradeListAccess", model.getTradeListAccess().getIntValue());
            values.put("emailReportFrequency", model.getEmailReportFrequency().getIntValue());
            values.put("FriendlyId", model.getFriendlyId() == null ? UUID.randomUUID().toString() : model.getFriendlyId());
            values.put("fK_BuyListProvider_Id", model.getFK_BuyListProvider_Id());
            values.put("nextSyncType", model.getNextSyncType().getIntValue());

            values.put("deleted", 0);

            if (isSynced) {
                values.put("dataVersion", model.getVersion());
                values.putNull("updatedAt");
            } else {
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            db.replace("Preferences", null, values);
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    //#region WishListCard
    public void newWishListCard(SQLiteDatabase db, WishListCardModel model, boolean isSynced) {
        try {

            if (db == null) {
                db = getWritableDatabase();
            }

            // The explicit delete runs before insertion so that a server copy supersedes the local
            // one even when replace would find no unique-key conflict.
            if (isSynced && model.getFriendlyId() != null) {
                deleteWishListCard(db, model.getFriendlyId());
            }

            // Looked up on every call, but used only for unsynced cards. Synced cards keep the
            // server's wish list id.
            String wishListFriendlyId = getWishListCreatedFriendlyId();

            ContentValues values = new ContentValues();
            values.put("FK_PhysicalCard_Id", model.getFK_PhysicalCard_Id());
            values.put("FK_GameCard_Id", model.getFK_GameCard_Id());
            values.put("FK_Printing_Id", model.getFK_Printing_Id());
            // condition is stored by enum name, not ordinal, so renaming an enum constant breaks
            // reading of existing rows.
            values.put("condition", model.getCondition().name());
            values.put("fK_Language_Id", model.getFK_Language_Id());
            values.put("Quantity", model.getQuantity());
            // A random UUID is generated when the card has no friendlyId yet, which is the normal
            // case for a newly created local card.
            values.put("friendlyId", model.getFriendlyId() == null ? UUID.randomUUID().toString() : model.getFriendlyId());
            values.put("deleted", 0);

            if (isSynced) {
                values.put("FK_WishList_FriendlyId", model.getFK_WishList_FriendlyId());
                values.put("dataVersion", model.getVersion());
                values.putNull("updatedAt");
            } else {
                values.put("FK_WishList_FriendlyId", wishListFriendlyId);
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }

            db.replace("WishListCard", null, values);
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }


    /**
     * Get Notification model based on ID
     */
    private NotificationModel getNotification(String id) {
        // Returns an empty model when no row has the id. Only ParseException is caught here; any
        // other error reaches the caller.
        NotificationModel item = new NotificationModel();

        Cursor cursor = null;
        try {

            String selectStatement = "select * from Notification where friendlyId= ?";
            cursor = executeRawQuery(selectStatement, new String[]{id});

            while (cursor.moveToNext()) {
                item.setType(NotificationTypeEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("[type]"))));
                item.setImageUrl(cursor.getString(cursor.getColumnIndexOrThrow("[imageUrl]")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("[title]")));
                item.setSmallDescription(cursor.getString(cursor.getColumnIndexOrThrow("[smallDescription]")));
                // A null date column stays null instead of being parsed.
                String date = cursor.getString(cursor.getColumnIndexOrThrow("[date]"));
                item.setDate(date == null ? null : DateHelper.parseDate(date));
                // Stored as 0/1; only the value 1 counts as unread.
                item.setUnread(cursor.getInt(cursor.getColumnIndexOrThrow("[unread]")) == 1);
                item.setWebUrl(cursor.getString(cursor.getColumnIndexOrThrow("[webUrl]")));
                item.setIosUrl(cursor.getString(cursor.getColumnIndexOrThrow("[iosUrl]")));
                item.setAndroidUrl(cursor.getString(cursor.getColumnIndexOrThrow("[androidUrl]")));
                item.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                item.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                item.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                // As in getPreferences, a null dataVersion becomes the text "null".
                item.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
            }
        } catch (ParseException e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return item;
    }

}
