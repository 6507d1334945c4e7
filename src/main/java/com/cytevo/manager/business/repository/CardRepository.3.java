package com.cytevo.manager.business.repository;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.enumeration.PlatformType;
import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.api.model.WishListModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;

import java.text.ParseException;
import java.util.UUID;

public class CardRepository extends SQLiteOpenHelper {

    /**
     * Rebuilds Deck, Folder and WishList so that friendlyId becomes their primary key, then prunes
     * the card link tables and resets sync state. All steps run in one transaction: any exception
     * is logged and swallowed, and because setTransactionSuccessful is never reached,
     * endTransaction rolls every step back.
     */
    private void updateForDatabaseV97(SQLiteDatabase db){
        try {
            LogHelper.getInstance().info("CardRepository","Upgrade to database v97 Started");

            db.beginTransaction();

            // The backup tables must list their columns in the same order as the live tables,
            // because the copies below use SELECT * in both directions and match columns by
            // position, not by name.
            db.execSQL("CREATE TEMPORARY TABLE Deck_backup (Name TEXT,FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,"+
                    "Type INTEGER,orderRow INTEGER)");

            db.execSQL("CREATE TEMPORARY TABLE Folder_backup (Name TEXT,FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,"+
                    "orderRow INTEGER)");

            db.execSQL("CREATE TEMPORARY TABLE WishList_backup (Name TEXT,FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,"+
                    " [order] INTEGER)");


            // Only rows with deleted=0 survive the rebuild. Soft-deleted rows are dropped for good
            // at this point.
            db.execSQL("INSERT INTO Deck_backup SELECT * FROM Deck WHERE deleted=0");
            db.execSQL("INSERT INTO Folder_backup SELECT * FROM Folder WHERE deleted=0");
            db.execSQL("INSERT INTO WishList_backup SELECT * FROM WishList WHERE deleted=0");

            db.execSQL("DROP TABLE Deck");
            db.execSQL("DROP TABLE Folder");
            db.execSQL("DROP TABLE WishList");

            // friendlyId is now the primary key. If two surviving rows share a friendlyId, the
            // copy back fails, and the whole upgrade rolls back.
            db.execSQL("CREATE TABLE Deck (Name TEXT,FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,"+
                    "Type INTEGER,orderRow INTEGER, PRIMARY KEY(friendlyId))");

            db.execSQL("CREATE TABLE Folder (Name TEXT,FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,"+
                    "orderRow INTEGER, PRIMARY KEY(friendlyId))");

            db.execSQL("CREATE TABLE WishList (Name TEXT,FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,"+
                    " [order] INTEGER, PRIMARY KEY(friendlyId))");

            db.execSQL("INSERT INTO Deck SELECT * FROM Deck_backup");
            db.execSQL("INSERT INTO Folder SELECT * FROM Folder_backup");
            db.execSQL("INSERT INTO WishList SELECT * FROM WishList_backup");

            db.execSQL("DROP TABLE Deck_backup");
            db.execSQL("DROP TABLE Folder_backup");
            db.execSQL("DROP TABLE WishList_backup");

            // A card row is removed if it has no friendlyId of its own or is soft-deleted.
            db.execSQL("DELETE FROM DeckCard where friendlyId IS NULL OR deleted <> 0");
            db.execSQL("DELETE FROM FolderCard where friendlyId IS NULL OR deleted <> 0");
            db.execSQL("DELETE FROM WishListCard where friendlyId IS NULL OR deleted <> 0");

            // A second pass removes card rows that point at no parent through their
            // FK_*_FriendlyId column.
            db.execSQL("DELETE FROM DeckCard where FK_Deck_FriendlyId IS NULL OR deleted <> 0");
            db.execSQL("DELETE FROM FolderCard where FK_Folder_FriendlyId IS NULL  OR deleted <> 0");
            db.execSQL("DELETE FROM WishListCard where FK_WishList_FriendlyId IS NULL  OR deleted <> 0");

            // Every surviving row gets the same fixed updatedAt and a null dataVersion. This puts
            // all lists and card rows into one uniform sync state after the rebuild.
            db.execSQL("UPDATE Deck SET updatedAt = 678073875, dataVersion =null");
            db.execSQL("UPDATE Folder SET updatedAt = 678073875, dataVersion =null");
            db.execSQL("UPDATE WishList SET updatedAt = 678073875, dataVersion =null");

            db.execSQL("UPDATE DeckCard SET updatedAt = 678073875, dataVersion =null");
            db.execSQL("UPDATE FolderCard SET updatedAt = 678073875, dataVersion =null");
            db.execSQL("UPDATE WishListCard SET updatedAt = 678073875, dataVersion =null");

            // Indexes are created last, after the tables they cover have been dropped and
            // recreated.
            createIndex(db);

            db.setTransactionSuccessful();

            LogHelper.getInstance().info("CardRepository","Upgrade to database v97 Finished");
        } catch (Exception ex){
            LogHelper.getInstance().error("CardRepository","Upgrade to database v97 Failed", ex);
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Unlike the other upgrade steps, this one opens no transaction and rethrows on failure, so
     * the error reaches the caller. IF NOT EXISTS lets it run again on a database where these
     * tables already exist.
     */
    private void updateForDatabaseV102(SQLiteDatabase db){
        try {
            LogHelper.getInstance().info("CardRepository","Upgrade to database v102 Started");

            db.execSQL("CREATE TABLE IF NOT EXISTS AlertCard (FK_PhysicalCard_Id INTEGER,FK_Printing_Id INTEGER,StartDate INTEGER,LowerThreshold INTEGER,HigherThreshold INTEGER,NotifiedDate INTEGER, ActiveStatus INTEGER,CreateDate INTEGER,FriendlyId TEXT,updatedAt INTEGER, dataVersion TEXT,deleted INTEGER, PRIMARY KEY(FriendlyId))");
            db.execSQL("CREATE TABLE IF NOT EXISTS Preferences (alertsNotificationBitMask INTEGER,articlesNotificationBitMask INTEGER,cardDBChangesNotificationBitMask INTEGER,spoilersNotificationBitMask INTEGER,traderProNotificationBitMask INTEGER,storeSellReportNotificationBitMask INTEGER,fK_PricesProvider_Id INTEGER,fK_PriceField_Id INTEGER,fK_BuyListProvider_Id INTEGER,fK_StoreIntegrationProvider_Id INTEGER,appLanguage TEXT,cardLanguage TEXT, tradeListAccess INTEGER,emailReportFrequency INTEGER,nextSyncType INTEGER,FriendlyId TEXT,updatedAt INTEGER, dataVersion TEXT,deleted INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS UserDevice (installationId TEXT,firebaseInstanceId TEXT,platform INTEGER,lastOpenDate TEXT,nextSyncType INTEGER,name TEXT,deviceModel TEXT,enabled INTEGER,friendlyId TEXT,updatedAt INTEGER, dataVersion TEXT,deleted INTEGER)");

            LogHelper.getInstance().info("CardRepository","Upgrade to database v102 Finished");
        }catch (Exception ex){
            LogHelper.getInstance().error("CardRepository","updateForDatabaseV102", ex);
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            throw ex;
        }
    }

    /**
     * Rebuilds Preferences and UserDevice with friendlyId as primary key, adds Notification, adds
     * updatedAt indexes and rekeys WishListCard. Failures are logged and swallowed, and the
     * transaction rolls back.
     */
    private void updateForDatabaseV104(SQLiteDatabase db){
        try {
            LogHelper.getInstance().info("CardRepository","Upgrade to database v104 Started");
            db.beginTransaction();

            // Renaming and then recreating keeps the old rows reachable as Preferences_backup
            // while the new table is built.
            db.execSQL("ALTER TABLE Preferences RENAME TO Preferences_backup");
            db.execSQL("CREATE TABLE Preferences (alertsNotificationBitMask INTEGER,articlesNotificationBitMask INTEGER,cardDBChangesNotificationBitMask INTEGER,spoilersNotificationBitMask INTEGER,traderProNotificationBitMask INTEGER,storeSellReportNotificationBitMask INTEGER,fK_PricesProvider_Id INTEGER,fK_PriceField_Id INTEGER,fK_BuyListProvider_Id INTEGER,fK_StoreIntegrationProvider_Id INTEGER,appLanguage TEXT,cardLanguage TEXT, tradeListAccess INTEGER,emailReportFrequency INTEGER,nextSyncType INTEGER,FriendlyId TEXT,updatedAt INTEGER, dataVersion TEXT,deleted INTEGER,PRIMARY KEY(FriendlyId))");
            // The rowid filter is evaluated against the new Preferences table, not against
            // Preferences_backup.
            db.execSQL("INSERT INTO Preferences SELECT * FROM Preferences_backup WHERE deleted=0 AND rowid = (SELECT MAX(rowid) FROM Preferences)");
            db.execSQL("DROP TABLE Preferences_backup");

            db.execSQL("ALTER TABLE UserDevice RENAME TO UserDevice_backup");
            // UserDevice gains the databaseRequestDate and logRequestDate columns. No rows are
            // copied from the backup before it is dropped.
            db.execSQL("CREATE TABLE UserDevice (installationId TEXT,firebaseInstanceId TEXT,platform INTEGER,lastOpenDate TEXT,nextSyncType INTEGER,name TEXT,deviceModel TEXT,enabled INTEGER,databaseRequestDate TEXT,logRequestDate TEXT,friendlyId TEXT,updatedAt INTEGER, dataVersion TEXT,deleted INTEGER, PRIMARY KEY(friendlyId))");
            db.execSQL("DROP TABLE UserDevice_backup");

            db.execSQL("CREATE TABLE Notification ([type] INTEGER,[imageUrl] TEXT,[title] TEXT,[smallDescription] TEXT,[date] TEXT,[unread] INTEGER,[webUrl] TEXT,[iosUrl] TEXT,[androidUrl] TEXT,[updatedAt] INTEGER,[deleted] INTEGER,[friendlyId] TEXT,[dataVersion] TEXT,PRIMARY KEY(friendlyId))");
            db.execSQL("CREATE INDEX IF NOT EXISTS AlertCard_updatedAt_IDX ON AlertCard (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS Preferences_updatedAt_IDX ON Preferences (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS UserDevice_updatedAt_IDX ON UserDevice (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS Notification_updatedAt_IDX ON Notification (updatedAt)");

            db.execSQL("ALTER TABLE WishListCard RENAME TO WishListCard_backup");
            // WishListCard is now keyed on the card, printing, condition and language combination,
            // not on friendlyId. The SELECT * copy depends on the backup having exactly these
            // eleven columns in this order. A duplicate key makes the insert fail and the whole
            // upgrade roll back.
            db.execSQL("CREATE TABLE WishListCard (FK_PhysicalCard_Id INTEGER, FK_GameCard_Id INTEGER, FK_Printing_Id INTEGER,condition TEXT, fK_Language_Id INTEGER ,Quantity INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT, FK_WishList_FriendlyId TEXT, PRIMARY KEY(FK_PhysicalCard_Id,FK_GameCard_Id,condition,fK_Language_Id,FK_Printing_Id))");
            db.execSQL("INSERT INTO WishListCard SELECT * FROM WishListCard_backup");
            db.execSQL("DROP TABLE WishListCard_backup");

            db.setTransactionSuccessful();
            LogHelper.getInstance().info("CardRepository","Upgrade to database v104 Finished");
        } catch (Exception ex){
            LogHelper.getInstance().error("CardRepository","Upgrade to database v104 Failed", ex);
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    private void updateForDatabaseV105(SQLiteDatabase db){
        try {
            LogHelper.getInstance().info("CardRepository","Upgrade to database v105 Started");
            db.beginTransaction();

            // Adds the sold-card table. IF NOT EXISTS on the table and its indexes lets this step
            // run again without error.
            String sql = ""
                    + "CREATE TABLE IF NOT EXISTS SOLDCARD "
                    + "("
                    + "[FK_FOLDER_FRIENDLYID] text,"
                    + "[FOLDERNAME] text,"
                    + "[FK_PHYSICALCARD_ID] integer NOT NULL,"
                    + "[FK_GAMECARD_ID] integer NOT NULL,"
                    + "[FK_PRINTING_ID] integer NOT NULL,"
                    + "[CONDITION] integer NOT NULL,"
                    + "[FK_LANGUAGE_ID] integer NOT NULL,"
                    + "[ALTERED] integer,"
                    + "[QUANTITY] integer NOT NULL,"
                    + "[PRICEBOUGHT] integer NOT NULL,"
                    + "[DATEBOUGHT] integer NOT NULL,"
                    + "[PRICESOLD] integer NOT NULL,"
                    + "[DATESOLD] integer NOT NULL,"
                    + "[UPDATEDAT] integer,"
                    + "[DELETED] integer,"
                    + "[FRIENDLYID] text,"
                    + "[VERSION] text,"
                    + "PRIMARY KEY(FRIENDLYID)"
                    + ")";

            db.execSQL(sql);
            db.execSQL("CREATE INDEX IF NOT EXISTS SoldCard_updatedAt_IDX ON SOLDCARD (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS SoldCard_friendlyId_IDX ON SOLDCARD (friendlyId)");

            db.setTransactionSuccessful();
        }catch (Exception ex){
            LogHelper.getInstance().error("CardRepository","Upgrade to database v105 Failed", ex);
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * Writes a wish list row. replace() deletes any existing row with the same friendlyId before
     * inserting, so calling this again with the same id overwrites that row.
     */
    private void newWishList(SQLiteDatabase db, WishListModel wishListModel, boolean hasDeviceVersion) {
        try {
            // A null db means the caller has no open transaction, so the helper's own writable
            // database is used.
            if (db == null) {
                db = this.getWritableDatabase();
            }

            ContentValues values = new ContentValues();
            values.put("Name", wishListModel.getName());
            // getFK_CoverCard_Id is boxed as an Integer here, but newFolder below boxes it as a
            // Long.
            values.put("FK_CoverCard_Id", Integer.valueOf(wishListModel.getFK_CoverCard_Id()));
            values.put("friendlyId", wishListModel.getFriendlyId());
            values.put("deleted", 0);
            values.put("[order]", wishListModel.getOrder());

            // A row that carries a version keeps that version and gets a null updatedAt. Any other
            // row gets a null version and the current time in milliseconds as updatedAt.
            if (hasDeviceVersion) {
                values.put("dataVersion", wishListModel.getVersion());
                values.putNull("updatedAt");
            } else {
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }
            db.replace("WishList", null, values);
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Writes or overwrites a folder row through replace() on friendlyId. The version and timestamp
     * rule is the same as in newWishList.
     */
    public void newFolder(SQLiteDatabase db, FolderModel folder, boolean hasVersion) {
        try {
            if (db == null) {
                db = this.getWritableDatabase();
            }

            ContentValues values = new ContentValues();
            values.put("Name", folder.getName());
            values.put("FK_CoverCard_Id", Long.valueOf(folder.getFK_CoverCard_Id()));
            // A folder without a friendlyId gets a fresh random UUID, so each such call inserts a
            // new row and never overwrites an existing one.
            values.put("friendlyId", folder.getFriendlyId() == null ? UUID.randomUUID().toString() : folder.getFriendlyId());
            values.put("deleted", 0);
            values.put("orderRow", folder.getOrder());

            if (hasVersion) {
                values.put("dataVersion", folder.getVersion());
                values.putNull("updatedAt");
            } else {
                values.putNull("dataVersion");
                values.put("updatedAt", System.currentTimeMillis());
            }
            db.replace("Folder", null, values);
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Looks up a device by friendlyId. If several rows match, the last one read wins. If none
     * match, an empty model is returned.
     */
    private UserDeviceModel getUserDevice(String friendlyId){
        Cursor cursor = null;
        UserDeviceModel userDeviceModel = new UserDeviceModel();
        try {
            String sql = "select * from UserDevice where friendlyId= ?";
            cursor = executeRawQuery(sql, new String[]{friendlyId});

            while (cursor.moveToNext()) {
                userDeviceModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                // String.valueOf turns a null dataVersion into the text "null", not a Java null.
                userDeviceModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                userDeviceModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                userDeviceModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == 1);
                userDeviceModel.setInstallationId(cursor.getString(cursor.getColumnIndexOrThrow("installationId")));
                userDeviceModel.setFirebaseInstanceId(cursor.getString(cursor.getColumnIndexOrThrow("firebaseInstanceId")));
                userDeviceModel.setPlatform(PlatformType.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("platform"))));
                // lastOpenDate is parsed without a null check, unlike the two request dates below,
                // which stay null when the column is null.
                userDeviceModel.setLastOpenDate(DateHelper.parseDate(cursor.getString(cursor.getColumnIndexOrThrow("lastOpenDate"))));
                userDeviceModel.setNextSyncType(SyncTypeEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("nextSyncType"))));
                userDeviceModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                userDeviceModel.setDeviceModel(cursor.getString(cursor.getColumnIndexOrThrow("deviceModel")));
                userDeviceModel.setEnabled(cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1);
                String databaseRequestDate = cursor.getString(cursor.getColumnIndexOrThrow("databaseRequestDate"));
                userDeviceModel.setDatabaseRequestDate(databaseRequestDate == null ? null : DateHelper.parseDate(databaseRequestDate));
                String logRequestDate = cursor.getString(cursor.getColumnIndexOrThrow("logRequestDate"));
                userDeviceModel.setLogRequestDate(logRequestDate == null ? null : DateHelper.parseDate(logRequestDate));
            }
        } catch (ParseException ex){
            FirebaseCrashlyticsHelper.nonFatalException(ex);
            ex.printStackTrace();
            ManagerPreferencesHelper.getInstance().setUserDeviceInstallation(null);
        }finally {
            // The cursor is closed here on every path, including after a parse failure.
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return userDeviceModel;
    }
}
