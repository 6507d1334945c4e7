package com.cytevo.manager.business.repository;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.helper.FileDownloadHelper;
import com.cytevo.manager.helper.FileHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.Sync2WayHelper;
import com.cytevo.manager.ui.activity.SplashActivity;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {
    private static final String TAG = "CardRepository";

    public static final String EMTPY_DATABASE_NAME = "EmptyDB";
    public static final String EMTPY_PRICEDATABASE_NAME = "EmptyPriceDB";
    public static final String DATABASE_NAME = "CardRepository";
    public static final int DATABASE_VERSION = 105;
    private static final int DELETED = 1;
    private static final int NOT_DELETED = 0;

    private static CardRepository instance;
    private Context context;
    private static String desiredMountedUsernameDb = EMTPY_DATABASE_NAME;
    private static String desiredMountedCardsFilename = "";
    private static String desiredMountedPriceFileDB = EMTPY_PRICEDATABASE_NAME;
    private static String currentMountedCardsFilename = "";
    private static String currentMountedUsernameDb = EMTPY_DATABASE_NAME;
    private static String currentMountedPriceFileDB = EMTPY_PRICEDATABASE_NAME;
    /*
    Set flag to true and to false in case newdbs to mount are specified. we don't let more than one thread mount dbs
    at a time
     */
    private static boolean mounting = false;

    /**
     * This only records the wanted user. The database switches on the next getInstance.
     */
    public static void setDatabaseUser(String userName) {
        LogHelper.getInstance().debug(TAG, "setDatabaseUser " + userName);
        desiredMountedUsernameDb = userName;
    }

    public static void checkCardFileupdate(String cardsFileName) {
        LogHelper.getInstance().debug(TAG, "setCardDatabase " + cardsFileName);
        desiredMountedCardsFilename = cardsFileName;
    }


    public static void setPriceDatabase(String priceFileName) {
        LogHelper.getInstance().debug(TAG, "setPrice " + priceFileName);
        desiredMountedPriceFileDB = priceFileName;
    }

    /**
     * Names are compared ignoring case. A file name that differs only in case does not trigger a
     * remount.
     */
    public static boolean areAllCorrectDbsMounted() {
        return instance != null &&
                currentMountedUsernameDb.equalsIgnoreCase(desiredMountedUsernameDb) &&
                currentMountedPriceFileDB.equalsIgnoreCase(desiredMountedPriceFileDB) &&
                currentMountedCardsFilename.equalsIgnoreCase(desiredMountedCardsFilename);
    }

    /**
     * This polls every 10 ms until the flag clears. An interrupt is logged, and the loop keeps
     * waiting.
     */
    public static void waitForDbMountingToFinish() {
        while (mounting) {
            try {
                LogHelper.getInstance().debug(TAG, "waiting for mounting to finish");
                Thread.sleep(10);
            } catch (InterruptedException e) {
                LogHelper.getInstance().error(TAG, "mounting wait thread interrupted", e);
            }
        }
    }

    public static CardRepository getInstance(Context context) {
        // Mounting happens lazily here and not in the setters. A change of user, cards file or
        // price file takes effect on the next call, which closes the current instance and builds a
        // new one with the pending names.
        if (!(areAllCorrectDbsMounted())) {
            waitForDbMountingToFinish();

            // check if rewait was succesfully and dbs have been been correctly mounted in the meantime or if we need to start mounting ourselves
            if (!areAllCorrectDbsMounted()) {
                //let_s mount dbs ourselves
                try {
                    // Sync is stopped before the old instance is closed, so it does not run
                    // against a database that is being swapped out. It is restarted only after the
                    // new instance exists.
                    Sync2WayHelper.cancelSyncIfRunning();
                    mounting = true;

                    if (instance != null) {
                        instance.UnmountDatabase();
                    }

                    if (!currentMountedPriceFileDB.equalsIgnoreCase(desiredMountedPriceFileDB)) {
                        currentMountedPriceFileDB = desiredMountedPriceFileDB;
                    }

                    if (!currentMountedCardsFilename.equalsIgnoreCase(desiredMountedCardsFilename)) {
                        currentMountedCardsFilename = desiredMountedCardsFilename;
                    }

                    // The price and cards names above must be assigned before this call, because
                    // the constructor reads currentMountedCardsFilename and
                    // currentMountedPriceFileDB when it attaches the files. The username is
                    // recorded only after setup succeeds, so a failed mount still reports as not
                    // mounted and the next caller retries.
                    SetupCardRepository(context, desiredMountedUsernameDb);
                    currentMountedUsernameDb = desiredMountedUsernameDb;

                    mounting = false;

                    Sync2WayHelper.restartSyncIfCancelled(context);
                } catch (Exception e) {
                    LogHelper.getInstance().error(TAG, "Database Mount error", e);
                    FirebaseCrashlyticsHelper.nonFatalException(e);
                } finally {
                    // This runs even when setup throws, so waiting threads are released. In that
                    // case instance may be null, and this method returns null.
                    mounting = false;
                }
            }
        } else {
            if (instance == null) {
                waitForDbMountingToFinish();
                if (instance == null) {
                    mounting = true;
                    SetupCardRepository(context, desiredMountedUsernameDb);
                    mounting = false;
                }
            }
        }
        return instance;
    }

    /**
     * A null user name falls back to the empty database name, so the file name never contains
     * "null".
     */
    public static void SetupCardRepository(Context context, String userName) {
        instance = new CardRepository(context, userName != null ? userName : EMTPY_DATABASE_NAME);
        LogHelper.getInstance().info(TAG, "Mounted database with name: " + (userName != null ? userName : EMTPY_DATABASE_NAME));
    }

    public static boolean isMounted() {
        return instance != null;
    }

    /**
     * This clears the shared instance as well as closing this connection, so the next getInstance
     * builds a new one.
     */
    public void UnmountDatabase() {
        if (isMounted()) {
            close();
            instance = null;
            LogHelper.getInstance().info(TAG, "UnmountDatabase");
        }
    }

    private CardRepository(Context context, String userName) {
        // Each user gets its own file, named as the prefix plus the user name. With no user set,
        // for example, the file is "CardRepositoryEmptyDB".
        super(context, DATABASE_NAME + userName, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
        LogHelper.getInstance().info(TAG, "Constructor");

        try {
            // Opening the database here runs onCreate or onUpgrade before anything is attached.
            // The attached files then appear under the LocalDb and PricesDb schema names for
            // queries on this connection.
            SQLiteDatabase db = this.getReadableDatabase();

            LogHelper.getInstance().info(TAG, "CARDS FILE NAME to mount: " + currentMountedCardsFilename);
            String cardDatabaseFilePath = FileDownloadHelper.getDatabaseFilePath(context, currentMountedCardsFilename);
            db.execSQL("ATTACH DATABASE '" + cardDatabaseFilePath + "' AS LocalDb");
            LogHelper.getInstance().info(TAG, "CARDS FILE NAME mounted: " + cardDatabaseFilePath);

            LogHelper.getInstance().info(TAG, "PRICE FILE NAME to mount: " + currentMountedPriceFileDB);
            String pricesDatabaseFilePath = FileDownloadHelper.getPricesDatabaseFilePath(context, currentMountedPriceFileDB);
            db.execSQL("ATTACH DATABASE '" + pricesDatabaseFilePath + "' AS PricesDb");
            LogHelper.getInstance().info(TAG, "PRICE FILE NAME mounted: " + pricesDatabaseFilePath);
        } catch (SQLiteDatabaseCorruptException corruptException) {
            LogHelper.getInstance().error(TAG, "Could not mount dbs. sqlite corrupted: ", corruptException);
            // reDownloadDbs ends with System.exit, so when the database is corrupt, the lines
            // after this call in the constructor are not reached.
            reDownloadDbs(false);
            FirebaseCrashlyticsHelper.nonFatalException(corruptException);
        }
        LogHelper.getInstance().info(TAG, "All dbs mounted");
    }

    /**
     * This clears the download state, schedules a restart and kills the process so the next launch
     * downloads every file again. The user database is deleted only when deleteCytevoDb is true.
     */
    public void reDownloadDbs(boolean deleteCytevoDb) {
        LogHelper.getInstance().debug(TAG, "reDownloadDbs Started");
        try {
            // reset server timestamp
            PreferencesHelper.removePreferences(context, "database_last_upload_date");

            //reset cards db prefs
            ManagerPreferencesHelper.getInstance().setCardsDatabaseFileEtag("");
            //delete old temp cards db file if present
            boolean tempCardFileDeleted = FileHelper.deleteCardsFile(FileDownloadHelper.getTempCardDatabaseFilePath(context.getApplicationContext()));
            ManagerPreferencesHelper.getInstance().setTempCardsFilename("");
            LogHelper.getInstance().debug(TAG, "reDownloadDbs tempCardFileDeleted: " + tempCardFileDeleted);
            //delete old cards db file if present
            boolean databaseFileDeleted = FileHelper.deleteCardsFile(FileDownloadHelper.getCardDatabaseFilePath(context.getApplicationContext()));
            ManagerPreferencesHelper.getInstance().setCardsFilename("");
            LogHelper.getInstance().debug(TAG, "reDownloadDbs databaseFileDeleted: " + databaseFileDeleted);

            if (deleteCytevoDb) {
                //delete old cytevo db file if present
                boolean cytevoFileDeleted = FileHelper.deleteCardsFile(FileDownloadHelper.getCytevoFilePath(context.getApplicationContext()));
                ManagerPreferencesHelper.getInstance().setCytevoFileEtag("");
                LogHelper.getInstance().debug(TAG, "reDownloadDbs cytevoFileDeleted: " + cytevoFileDeleted);
            }

            //reset price db prefs
            boolean pricesFileDeleted = FileHelper.deleteCardsFile(FileDownloadHelper.getPriceDbFilePath(context.getApplicationContext()));
            ManagerPreferencesHelper.getInstance().setPricesFileEtag("");
            LogHelper.getInstance().debug(TAG, "reDownloadDbs pricesFileDeleted: " + pricesFileDeleted);

            //reset dbs downloaded flag
            ManagerPreferencesHelper.getInstance().setFilesDownloaded(false);

            // clear sync date
            ManagerPreferencesHelper.getInstance().setLastSyncDate(null);

            // The splash screen is scheduled 300 ms ahead so it fires after the System.exit below.
            // FLAG_CANCEL_CURRENT replaces any earlier restart intent that was registered with the
            // same request id.
            Intent mStartActivity = new Intent(context, SplashActivity.class);
            int mPendingIntentId = 123456;
            PendingIntent pendingIntent = PendingIntent.getActivity(context, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 300, pendingIntent);
        } catch (NullPointerException e) {
            LogHelper.getInstance().error(TAG, "reDownloadDbs", e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
        }
        // Preferences are committed explicitly because the process ends on the next line. This
        // runs even if a NullPointerException was caught above, so the process always exits.
        PreferencesHelper.commitPreferences(context.getApplicationContext());
        System.exit(0);
    }

    /**
     * A fresh install runs only this method and none of the upgrade steps. createTables and
     * createIndex must therefore already produce the latest schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
        createIndex(db);
    }

    /**
     * Each step applies to every database older than its version, and the steps run in ascending
     * order. A database at version 70 runs all five steps, while one at 103 runs only the v104 and
     * v105 steps. A new step needs DATABASE_VERSION raised to at least its number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion < 71) {
            updateForDatabaseV71(db);
        }

        if (oldVersion < 97) {
            updateForDatabaseV97(db);
        }

        if (oldVersion < 102) {
            updateForDatabaseV102(db);
        }

        if (oldVersion < 104) {
            updateForDatabaseV104(db);
        }

        if (oldVersion < 105) {
            updateForDatabaseV105(db);
        }
    }

    /**
     * Every statement uses IF NOT EXISTS, so running it again on an existing database has no
     * effect. The exception is rethrown after reporting so that creation fails instead of leaving
     * a half-built schema.
     */
    private void createIndex(SQLiteDatabase db) {
        try{
            db.execSQL("CREATE INDEX IF NOT EXISTS FolderCard_FK_GameCard_Id_IDX ON FolderCard (FK_GameCard_Id)");
            db.execSQL("CREATE INDEX IF NOT EXISTS FolderCard_friendlyId_IDX ON FolderCard (friendlyId)");
            db.execSQL("CREATE INDEX IF NOT EXISTS DeckCard_friendlyId_IDX ON DeckCard (friendlyId)");
            db.execSQL("CREATE INDEX IF NOT EXISTS WishListCard_friendlyId_IDX ON WishListCard (friendlyId)");

            db.execSQL("CREATE INDEX IF NOT EXISTS Deck_updatedAt_IDX ON Deck (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS DeckCard_updatedAt_IDX ON DeckCard (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS Folder_updatedAt_IDX ON Folder (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS FolderCard_updatedAt_IDX ON FolderCard (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS WishList_updatedAt_IDX ON WishList (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS WishListCard_updatedAt_IDX ON WishListCard (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS AlertCard_updatedAt_IDX ON AlertCard (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS Preferences_updatedAt_IDX ON Preferences (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS UserDevice_updatedAt_IDX ON UserDevice (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS Notification_updatedAt_IDX ON Notification (updatedAt)");
            db.execSQL("CREATE INDEX IF NOT EXISTS SoldCard_updatedAt_IDX ON SOLDCARD (updatedAt)");

            // Index per StoreSell
            db.execSQL("CREATE INDEX IF NOT EXISTS SoldCard_friendlyId_IDX ON SOLDCARD (friendlyId)");
        }catch(Exception e){
            LogHelper.getInstance().error(TAG, "createIndex", e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
            throw e;
        }

    }

    /**
     * These statements have no IF NOT EXISTS and only work on an empty database. After reporting,
     * the exception is rethrown.
     */
    private void createTables(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE Deck (" +
                    "Name TEXT," +
                    "FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER," +
                    "deleted INTEGER," +
                    " dataVersion TEXT," +
                    " friendlyId TEXT," +
                    "Type INTEGER," +
                    "orderRow INTEGER," +
                    " PRIMARY KEY(friendlyId))");

            db.execSQL("CREATE TABLE DeckCard (" +
                    "FK_GameCard_Id INTEGER," +
                    " FK_Layout_Id INTEGER," +
                    "Type INTEGER," +
                    "Quantity INTEGER," +
                    "updatedAt INTEGER," +
                    "deleted INTEGER," +
                    " dataVersion TEXT," +
                    " friendlyId TEXT," +
                    "FK_Deck_FriendlyId TEXT," +
                    " PRIMARY KEY(FK_GameCard_Id,Type,FK_Deck_FriendlyId))");

            db.execSQL("CREATE TABLE Folder (" +
                    "Name TEXT," +
                    "FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER," +
                    "deleted INTEGER," +
                    " dataVersion TEXT," +
                    " friendlyId TEXT," +
                    "orderRow INTEGER," +
                    " PRIMARY KEY(friendlyId))");

            // A FolderCard row is identified by card, condition, language, purchase price, folder,
            // printing and purchase date together. The same card bought at two prices is therefore
            // stored as two rows.
            db.execSQL("CREATE TABLE FolderCard (" +
                    "FK_PhysicalCard_Id INTEGER," +
                    " FK_GameCard_Id INTEGER," +
                    " FK_Printing_Id INTEGER," +
                    "condition TEXT," +
                    " fK_Language_Id INTEGER ," +
                    "Quantity INTEGER," +
                    "tradeQuantity INTEGER," +
                    "priceBought INTEGER," +
                    "dateBought INTEGER," +
                    "altered INTEGER," +
                    "updatedAt INTEGER," +
                    "deleted INTEGER," +
                    " dataVersion TEXT," +
                    " friendlyId TEXT," +
                    "FK_Folder_FriendlyId TEXT," +
                    "[order] INTEGER," +
                    " PRIMARY KEY(FK_PhysicalCard_Id,condition,fK_Language_Id,priceBought,FK_Folder_FriendlyId,FK_Printing_Id,dateBought))");

            db.execSQL("CREATE TABLE WishList (" +
                    "Name TEXT," +
                    "FK_CoverCard_Id INTEGER," +
                    "updatedAt INTEGER," +
                    "deleted INTEGER," +
                    " dataVersion TEXT," +
                    " friendlyId TEXT," +
                    " [order] INTEGER," +
                    " PRIMARY KEY(friendlyId))");

            // The wish list is not part of this key. The same card, printing, condition and
            // language can exist only once across all wish lists.
            db.execSQL("CREATE TABLE WishListCard (" +
                    "FK_PhysicalCard_Id INTEGER," +
                    " FK_GameCard_Id INTEGER," +
                    " FK_Printing_Id INTEGER," +
                    "condition TEXT," +
                    " fK_Language_Id INTEGER ," +
                    "Quantity INTEGER," +
                    "updatedAt INTEGER," +
                    "deleted INTEGER," +
                    " dataVersion TEXT," +
                    " friendlyId TEXT," +
                    " FK_WishList_FriendlyId TEXT," +
                    " PRIMARY KEY(FK_PhysicalCard_Id,FK_GameCard_Id,condition,fK_Language_Id,FK_Printing_Id))");

            db.execSQL("CREATE TABLE AlertCard (" +
                    "FK_PhysicalCard_Id INTEGER," +
                    "FK_Printing_Id INTEGER," +
                    "StartDate INTEGER," +
                    "LowerThreshold INTEGER," +
                    "HigherThreshold INTEGER," +
                    "NotifiedDate INTEGER," +
                    " ActiveStatus INTEGER," +
                    "CreateDate INTEGER," +
                    "FriendlyId TEXT," +
                    "updatedAt INTEGER," +
                    " dataVersion TEXT," +
                    "deleted INTEGER," +
                    " PRIMARY KEY(FriendlyId))");

            db.execSQL("CREATE TABLE Preferences (" +
                    "alertsNotificationBitMask INTEGER," +
                    "articlesNotificationBitMask INTEGER," +
                    "cardDBChangesNotificationBitMask INTEGER," +
                    "spoilersNotificationBitMask INTEGER," +
                    "traderProNotificationBitMask INTEGER," +
                    "storeSellReportNotificationBitMask INTEGER," +
                    "fK_PricesProvider_Id INTEGER," +
                    "fK_PriceField_Id INTEGER," +
                    "fK_BuyListProvider_Id INTEGER," +
                    "fK_StoreIntegrationProvider_Id INTEGER," +
                    "appLanguage TEXT," +
                    "cardLanguage TEXT," +
                    " tradeListAccess INTEGER,"+
                    "emailReportFrequency INTEGER," +
                    "nextSyncType INTEGER," +
                    "FriendlyId TEXT," +
                    "updatedAt INTEGER," +
                    " dataVersion TEXT," +
                    "deleted INTEGER," +
                    "PRIMARY KEY(FriendlyId))");

            db.execSQL("CREATE TABLE UserDevice (" +
                    "installationId TEXT," +
                    "firebaseInstanceId TEXT," +
                    "platform INTEGER," +
                    "lastOpenDate TEXT," +
                    "nextSyncType INTEGER," +
                    "name TEXT," +
                    "deviceModel TEXT," +
                    "enabled INTEGER," +
                    "databaseRequestDate TEXT," +
                    "logRequestDate TEXT," +
                    "friendlyId TEXT," +
                    "updatedAt INTEGER," +
                    " dataVersion TEXT," +
                    "deleted INTEGER," +
                    " PRIMARY KEY(friendlyId))");

            db.execSQL("CREATE TABLE Notification (" +
                    "[type] INTEGER," +
                    "[imageUrl] TEXT," +
                    "[title] TEXT," +
                    "[smallDescription] TEXT," +
                    "[date] TEXT," +
                    "[unread] INTEGER," +
                    "[webUrl] TEXT," +
                    "[iosUrl] TEXT," +
                    "[androidUrl] TEXT," +
                    "[updatedAt] INTEGER," +
                    "[deleted] INTEGER," +
                    "[friendlyId] TEXT," +
                    "[dataVersion] TEXT," +
                    "PRIMARY KEY(friendlyId))");

            // SQLite matches identifiers regardless of case, so indexes declared on SOLDCARD
            // (updatedAt) refer to the UPDATEDAT column here.
            db.execSQL("CREATE TABLE SOLDCARD (" +
                    "[FK_FOLDER_FRIENDLYID] text," +
                    "[FOLDERNAME] text," +
                    "[FK_PHYSICALCARD_ID] integer NOT NULL," +
                    "[FK_GAMECARD_ID] integer NOT NULL," +
                    "[FK_PRINTING_ID] integer NOT NULL," +
                    "[CONDITION] integer NOT NULL," +
                    "[FK_LANGUAGE_ID] integer NOT NULL," +
                    "[ALTERED] integer," +
                    "[QUANTITY] integer NOT NULL," +
                    "[PRICEBOUGHT] integer NOT NULL," +
                    "[DATEBOUGHT] integer NOT NULL," +
                    "[PRICESOLD] integer NOT NULL," +
                    "[DATESOLD] integer NOT NULL," +
                    "[UPDATEDAT] integer," +
                    "[DELETED] integer," +
                    "[FRIENDLYID] text," +
                    "[VERSION] text," +
                    "PRIMARY KEY(FRIENDLYID))");

        } catch (Exception e) {
            LogHelper.getInstance().error(TAG, "createTables", e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
            throw e;
        }

    }

    /**
     * All queries run in one transaction: either every query is applied, or none is. On a failure,
     * the error is reported, the transaction rolls back and the exception is not passed to the
     * caller. An empty list commits nothing.
     */
    public void updateDatabase(List<String> updateQueries) {

        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            for (String updateQuery : updateQueries) {
                database.execSQL(updateQuery);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            LogHelper.getInstance().error(TAG, "updateDatabase database failed", e);
        } finally {
            database.endTransaction();
        }

    }

}
