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
import android.content.ContentValues;
import android.database.Cursor;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.WishListCardModel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;
import com.cytevo.appbase.enumeration.PlatformType;
import com.cytevo.appbase.helper.DateHelper;
import com.cytevo.manager.api.enumeration.SyncTypeEnumServiceEnum;
import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.api.model.WishListModel;
import java.text.ParseException;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.api.enumeration.AccessEnumServiceEnum;
import com.cytevo.manager.api.enumeration.EmailReportFrequencyEnumServiceEnum;
import com.cytevo.manager.api.enumeration.NotificationTypeEnumServiceEnum;
import com.cytevo.manager.api.model.NotificationModel;
import com.cytevo.manager.api.model.PreferencesModel;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import android.database.sqlite.SQLiteConstraintException;
import com.cytevo.manager.business.model.DeckLayoutModel;
import com.cytevo.manager.business.model.FolderCardLayoutModel;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.manager.business.enumeration.ConditionEnumAppEnum;
import com.cytevo.manager.utils.FlavorUtilsKt;
import android.util.Pair;
import com.cytevo.manager.business.enumeration.DeckCardTypeEnumAppEnum;
import com.cytevo.manager.business.model.DeckCardLayoutModel;
import com.cytevo.manager.business.model.HeaderModel;
import com.cytevo.manager.business.model.ExpansionIconModel;
import com.cytevo.manager.business.model.PriceModel;
import com.cytevo.manager.business.model.WishListCardLayoutModel;
import com.cytevo.manager.api.model.RarityModel;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.business.model.AdvSearchQueryBuilder;
import com.cytevo.manager.business.model.DetailListCardLayoutModel;
import com.cytevo.manager.business.model.PriceFieldModel;
import com.cytevo.manager.helper.IconHelper;
import com.google.android.gms.common.util.CollectionUtils;
import java.util.Map;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.model.MtgFilterCardModel;
import java.util.Iterator;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.api.model.LayoutContentModel;
import com.cytevo.manager.api.model.LayoutModel;
import com.cytevo.manager.business.model.DeckCardPairIdModel;
import com.cytevo.manager.business.model.MoverModel;
import com.cytevo.manager.business.model.MtgFilterTypeModel;
import com.cytevo.manager.helper.LanguageHelper;
import java.util.Random;
import com.cytevo.appbase.enumeration.ActiveStatus;
import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.business.model.ActiveAlert;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.ListsCountsModel;
import com.cytevo.manager.api.wrapper.SyncEntityWrapper;
import com.cytevo.manager.business.model.EntityModel;
import java.util.Locale;
import org.json.JSONObject;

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

    /**
     * Rebuilds Folder, FolderCard, Deck, DeckCard, WishList and WishListCard with new schemas,
     * keeping only rows not marked deleted. Every step runs in one transaction, so a failure
     * anywhere leaves all six tables as they were before.
     */
    private void updateForDatabaseV71(SQLiteDatabase database) {
        try {
            LogHelper.getInstance().info("CardRepository", "Upgrade to database v71 Started");
            // The DROP TABLE statements below are only kept if setTransactionSuccessful is
            // reached. An exception thrown before that rolls the drops back together with the
            // inserts.
            database.beginTransaction();
            // 1.- Read the folders that are not deleted
            HashSet<FolderModel> folderList = new HashSet<>();
            // Rows are read fully into memory before the drop, because the cursor cannot be used
            // once its table is gone.
            Cursor cursorFolder = executeRawQuery(database, "select * from Folder where deleted =0", null);
            while (cursorFolder.moveToNext()) {
                FolderModel model = new FolderModel();
                model.setName(cursorFolder.getString(cursorFolder.getColumnIndexOrThrow("Name")));
                model.setFK_CoverCard_Id(cursorFolder.getInt(cursorFolder.getColumnIndexOrThrow("FK_CoverCard_Id")));
                model.setUpdatedAt(678073875);
                model.setDeleted(false);
                model.setVersion(null);
                model.setFriendlyId(cursorFolder.getString(cursorFolder.getColumnIndexOrThrow("friendlyId")));
                folderList.add(model);
            }
            cursorFolder.close();
            // 2.- Remove the table
            database.execSQL("DROP TABLE Folder");
            // 3.- Create the table
            database.execSQL("CREATE TABLE Folder (Name TEXT,FK_CoverCard_Id INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,orderRow INTEGER)");
            // 4.- Re-insert the data
            for (FolderModel item : folderList) {
                // The new Folder has seven columns and this positional insert binds all seven in
                // declaration order. Adding a column to the CREATE above requires another value
                // here.
                database.execSQL("INSERT INTO Folder VALUES(?,?,?,?,?,?,?)", new String[]{item.getName(), String.valueOf(item.getFK_CoverCard_Id()),
                        String.valueOf(item.getUpdatedAt()), String.valueOf(0), null, item.getFriendlyId(), null});
            }

            List<FolderCardModel> folderCardList = new ArrayList<>();
            // This must run after Folder is recreated. The inner join then only keeps cards whose
            // folder survived, so cards in deleted folders are dropped.
            Cursor cursorFolderCard = executeRawQuery(database, "select FolderCard.* from FolderCard inner join Folder on Folder.friendlyId=FolderCard.FK_Folder_FriendlyId where FolderCard.deleted=0", null);

            while (cursorFolderCard.moveToNext()) {
                FolderCardModel model = new FolderCardModel();
                model.setFriendlyId(cursorFolderCard.getString(cursorFolderCard.getColumnIndexOrThrow("friendlyId")));
                model.setFK_Folder_FriendlyId(cursorFolderCard.getString(cursorFolderCard.getColumnIndexOrThrow("FK_Folder_FriendlyId")));
                model.setQuantity(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("Quantity")));
                model.setFK_PhysicalCard_Id(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                model.setFK_GameCard_Id(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFK_Printing_Id(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("FK_Printing_Id")));
                model.setFK_Language_Id(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("fK_Language_Id")));
                model.setTradeQuantity(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("tradeQuantity")));
                model.setPriceBought(cursorFolderCard.getInt(cursorFolderCard.getColumnIndexOrThrow("priceBought")));
                // Enum valueOf throws on a null or unknown condition text. That aborts the whole
                // migration and rolls it back.
                model.setCondition(ConditionEnumServiceEnum.valueOf(cursorFolderCard.getString(cursorFolderCard.getColumnIndexOrThrow("condition"))));
                folderCardList.add(model);
            }
            cursorFolderCard.close();
            // 2.- Remove the table
            database.execSQL("DROP TABLE FolderCard");
            // 3.- Create the table
            database.execSQL("CREATE TABLE FolderCard (FK_PhysicalCard_Id INTEGER, FK_GameCard_Id INTEGER, FK_Printing_Id INTEGER,condition TEXT, fK_Language_Id INTEGER ,Quantity INTEGER,tradeQuantity INTEGER,priceBought INTEGER,dateBought INTEGER,altered INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,FK_Folder_FriendlyId TEXT,[order] INTEGER, PRIMARY KEY(FK_PhysicalCard_Id,condition,fK_Language_Id,priceBought,FK_Folder_FriendlyId,FK_Printing_Id,dateBought))");
            // 4.- Re-insert the data
            for (FolderCardModel item : folderCardList) {
                // The new primary key can make several old rows collide. INSERT OR REPLACE
                // combines them: each coalesce subquery reads the row already inserted for the
                // same key, or falls back when there is none. Quantity and tradeQuantity are added
                // together. For example, old rows with Quantity 2 and 3 become one row with 5.
                // friendlyId keeps the first row's value. The fixed dateBought value is written
                // into the row and also bound in every lookup, so later items with the same key
                // find earlier ones. The bound values must follow the placeholders exactly in
                // order, including the three repeated key groups.
                database.execSQL("INSERT OR REPLACE INTO FolderCard " +
                                "(FK_PhysicalCard_Id, FK_GameCard_Id, FK_Printing_Id, condition, fK_Language_Id, tradeQuantity, priceBought, updatedAt," +
                                "dateBought, deleted, FK_Folder_FriendlyId, friendlyId, Quantity)" +
                                "VALUES(?,?,?,?,?, coalesce(( SELECT tradeQuantity FROM FolderCard WHERE FK_PhysicalCard_Id = ?  AND condition = ? AND fK_Language_Id = ? AND priceBought = ? AND FK_Folder_FriendlyId = ? AND FK_Printing_Id=? AND deleted = 0 AND dateBought=?),0)+?,?," + System.currentTimeMillis() + ",20190725,?,?, coalesce(( SELECT friendlyId FROM FolderCard WHERE FK_PhysicalCard_Id = ?  AND condition = ? AND fK_Language_Id = ? AND priceBought = ? AND FK_Folder_FriendlyId = ? AND FK_Printing_Id=? AND deleted = 0 AND dateBought=?),?),coalesce((SELECT Quantity FROM FolderCard WHERE FK_PhysicalCard_Id = ? AND condition = ? AND fK_Language_Id = ? AND priceBought = ? AND FK_Folder_FriendlyId = ? AND FK_Printing_Id=? AND deleted = 0 AND dateBought=?),0)+?)",
                        new String[]{String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getFK_GameCard_Id()), String.valueOf(item.getFK_Printing_Id()), String.valueOf(item.getCondition()), String.valueOf(item.getFK_Language_Id()),
                                String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getCondition()), String.valueOf(item.getFK_Language_Id()), String.valueOf(item.getPriceBought()), String.valueOf(item.getFK_Folder_FriendlyId()), String.valueOf(item.getFK_Printing_Id()), String.valueOf(20190725), String.valueOf(item.getTradeQuantity()), String.valueOf(item.getPriceBought()), String.valueOf(0), String.valueOf(item.getFK_Folder_FriendlyId()),
                                String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getCondition()), String.valueOf(item.getFK_Language_Id()), String.valueOf(item.getPriceBought()), String.valueOf(item.getFK_Folder_FriendlyId()), String.valueOf(item.getFK_Printing_Id()), String.valueOf(20190725), String.valueOf(item.getFriendlyId()),
                                String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getCondition()), String.valueOf(item.getFK_Language_Id()), String.valueOf(item.getPriceBought()), String.valueOf(item.getFK_Folder_FriendlyId()), String.valueOf(item.getFK_Printing_Id()), String.valueOf(20190725),
                                String.valueOf(item.getQuantity())});
            }

            //Deck
            HashSet<DeckModel> deckArrayList = new HashSet<>();
            //This is a list of the models that are not deleted
            Cursor cursorDeck = executeRawQuery(database, "select * from Deck where deleted=0", null);
            while (cursorDeck.moveToNext()) {
                DeckModel model = new DeckModel();
                model.setName(cursorDeck.getString(cursorDeck.getColumnIndexOrThrow("Name")));
                model.setFK_CoverCard_Id(cursorDeck.getInt(cursorDeck.getColumnIndexOrThrow("FK_CoverCard_Id")));
                model.setFriendlyId(cursorDeck.getString(cursorDeck.getColumnIndexOrThrow("friendlyId")));
                model.setUpdatedAt(678073875);
                model.setDeleted(false);
                model.setVersion(null);
                deckArrayList.add(model);
            }
            cursorDeck.close();
            // 2.- Remove the table
            database.execSQL("DROP TABLE Deck");
            // 3.- Create the table
            database.execSQL("CREATE TABLE Deck (Name TEXT,FK_CoverCard_Id INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,Type INTEGER,orderRow INTEGER)");
            // 4.- Re-insert the data
            for (DeckModel item : deckArrayList) {
                // Type is set to "0" and orderRow to null for every surviving deck.
                database.execSQL("INSERT INTO Deck VALUES(?,?,?,?,?,?,?,?)", new String[]{item.getName(), String.valueOf(item.getFK_CoverCard_Id()),
                        String.valueOf(item.getUpdatedAt()), String.valueOf(0), null, item.getFriendlyId(), "0", null});
            }

            List<DeckCardModel> deckCardList = new ArrayList<>();
            // Like FolderCard, this depends on Deck having been rebuilt first, so cards of deleted
            // decks are not carried over.
            Cursor cursorDeckCard = executeRawQuery(database, "select DeckCard.* from DeckCard inner join Deck on Deck.friendlyId =DeckCard.FK_Deck_FriendlyId where DeckCard.deleted=0;", null);
            while (cursorDeckCard.moveToNext()) {
                DeckCardModel model = new DeckCardModel();
                model.setFK_GameCard_Id(cursorDeckCard.getInt(cursorDeckCard.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFK_Layout_Id(cursorDeckCard.getLong(cursorDeckCard.getColumnIndexOrThrow("FK_Layout_Id")));
                model.setFriendlyId(cursorDeckCard.getString(cursorDeckCard.getColumnIndexOrThrow("friendlyId")));
                model.setFK_Deck_FriendlyId(cursorDeckCard.getString(cursorDeckCard.getColumnIndexOrThrow("FK_Deck_FriendlyId")));
                model.setQuantity(cursorDeckCard.getInt(cursorDeckCard.getColumnIndexOrThrow("Quantity")));
                // Type is part of the new DeckCard key and is read back through getIntValue in the
                // insert below.
                model.setType(DeckCardTypeEnumServiceEnum.fromValue(cursorDeckCard.getInt(cursorDeckCard.getColumnIndexOrThrow("Type"))));
                model.setUpdatedAt((int) System.currentTimeMillis());
                model.setDeleted(false);
                model.setVersion(null);
                deckCardList.add(model);
            }
            cursorDeckCard.close();

            // 2.- Remove the table
            database.execSQL("DROP TABLE DeckCard");
            // 3.- Create the table
            database.execSQL("CREATE TABLE DeckCard (FK_GameCard_Id INTEGER, FK_Layout_Id INTEGER,Type INTEGER,Quantity INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT,FK_Deck_FriendlyId TEXT, PRIMARY KEY(FK_GameCard_Id,Type,FK_Deck_FriendlyId))");

            // 4.- Re-insert the data
            for (DeckCardModel item : deckCardList) {
                // This uses the same merge as FolderCard, keyed on (FK_GameCard_Id, Type,
                // FK_Deck_FriendlyId). Quantities of colliding rows are summed, and the first
                // friendlyId is kept. dataVersion is bound null.
                database.execSQL("INSERT OR REPLACE INTO DeckCard (FK_GameCard_Id,FK_Layout_Id, Type, Quantity, updatedAt, deleted, dataVersion, friendlyId, FK_Deck_FriendlyId)" +
                        " VALUES(?,?,?,coalesce((SELECT Quantity FROM DeckCard WHERE FK_GameCard_Id = ? AND Type = ? AND FK_Deck_FriendlyId = ? AND deleted = 0),0) + ?,?,?,?, coalesce((SELECT friendlyId FROM DeckCard WHERE FK_GameCard_Id = ? AND Type = ? AND FK_Deck_FriendlyId = ? AND deleted = 0),?),?)",
                        new String[]{String.valueOf(item.getFK_GameCard_Id()), String.valueOf(item.getFK_Layout_Id()), String.valueOf(item.getType().getIntValue()),
                                String.valueOf(item.getFK_GameCard_Id()), String.valueOf(item.getType().getIntValue()), String.valueOf(item.getFK_Deck_FriendlyId()), String.valueOf(item.getQuantity()),
                                String.valueOf(item.getUpdatedAt()), String.valueOf(0), null, String.valueOf(item.getFK_GameCard_Id()),
                                String.valueOf(item.getType().getIntValue()), String.valueOf(item.getFK_Deck_FriendlyId()), item.getFriendlyId(), item.getFK_Deck_FriendlyId()});
            }

            //WishList
            List<WishListCardModel> wishListCardList = new ArrayList<>();
            // No join is needed here, because every wish list card is reassigned to the single new
            // default list below.
            Cursor cursorWishListCard = executeRawQuery(database, "select * from WishListCard where WishListCard.deleted=? ", new String[]{String.valueOf(0)});
            while (cursorWishListCard.moveToNext()) {
                WishListCardModel model = new WishListCardModel();
                model.setFK_PhysicalCard_Id(cursorWishListCard.getLong(cursorWishListCard.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                model.setFK_GameCard_Id(cursorWishListCard.getLong(cursorWishListCard.getColumnIndexOrThrow("FK_GameCard_Id")));
                model.setFriendlyId(cursorWishListCard.getString(cursorWishListCard.getColumnIndexOrThrow("friendlyId")));
                model.setFK_Printing_Id(cursorWishListCard.getLong(cursorWishListCard.getColumnIndexOrThrow("FK_Printing_Id")));
                model.setFK_Language_Id(cursorWishListCard.getLong(cursorWishListCard.getColumnIndexOrThrow("fK_Language_Id")));
                model.setFK_WishList_FriendlyId(cursorWishListCard.getString(cursorWishListCard.getColumnIndexOrThrow("FK_WishList_FriendlyId")));
                model.setCondition(ConditionEnumServiceEnum.valueOf(cursorWishListCard.getString(cursorWishListCard.getColumnIndexOrThrow("condition"))));
                model.setDeleted(false);
                model.setQuantity(cursorWishListCard.getInt(cursorWishListCard.getColumnIndexOrThrow("Quantity")));
                wishListCardList.add(model);
            }
            cursorWishListCard.close();

            database.execSQL("DROP TABLE WishList");
            database.execSQL("CREATE TABLE WishList (Name TEXT,FK_CoverCard_Id INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT, [order] INTEGER)");
            //Add a default wish list that receives all the wish list cards
            ContentValues values = new ContentValues();
            // The previous wish lists are not copied. A new list with a random UUID replaces them,
            // and this id is bound as FK_WishList_FriendlyId for every card.
            String friendlyId = UUID.randomUUID().toString();
            values.put("Name", "defaultWishList");
            values.put("FK_CoverCard_Id", 0);
            values.put("friendlyId", friendlyId);
            values.put("deleted", NOT_DELETED);
            values.put("updatedAt", System.currentTimeMillis());
            // replace runs against the freshly created empty table, so it always adds exactly one
            // row.
            database.replace("WishList", null, values);

            database.execSQL("DROP TABLE WishListCard");
            database.execSQL("CREATE TABLE WishListCard (FK_PhysicalCard_Id INTEGER, FK_GameCard_Id INTEGER, FK_Printing_Id INTEGER,condition TEXT, fK_Language_Id INTEGER ,Quantity INTEGER,updatedAt INTEGER,deleted INTEGER, dataVersion TEXT, friendlyId TEXT, FK_WishList_FriendlyId TEXT, PRIMARY KEY(FK_PhysicalCard_Id,condition,fK_Language_Id,FK_Printing_Id))");
            for (WishListCardModel item : wishListCardList) {
                // Rows colliding on (FK_PhysicalCard_Id, condition, fK_Language_Id,
                // FK_Printing_Id) are merged. Quantities are summed and the first friendlyId is
                // kept. The lookups also match FK_GameCard_Id, which is not part of the key. If
                // two colliding rows differ in FK_GameCard_Id, the lookup finds nothing and the
                // later row replaces the earlier one.
                database.execSQL("INSERT OR REPLACE INTO WishListCard (FK_WishList_FriendlyId,FK_PhysicalCard_Id, FK_GameCard_Id, FK_Printing_Id, condition, fK_Language_Id, updatedAt, deleted, friendlyId, Quantity) " +
                                "VALUES(?,?,?,?,?,?," + System.currentTimeMillis() + ",?, coalesce((SELECT friendlyId FROM WishListCard WHERE FK_PhysicalCard_Id = ? AND FK_GameCard_Id = ? AND condition = ? AND fK_Language_Id = ? AND FK_Printing_Id=? AND deleted = 0),?)," +
                                "coalesce((SELECT Quantity FROM WishListCard WHERE FK_PhysicalCard_Id = ? AND FK_GameCard_Id = ? AND condition = ? AND fK_Language_Id = ? AND FK_Printing_Id=? AND deleted = 0),0) + ?)",
                        new String[]{friendlyId, String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getFK_GameCard_Id()), String.valueOf(item.getFK_Printing_Id()),
                                String.valueOf(item.getCondition()), String.valueOf(item.getFK_Language_Id()), String.valueOf(0), String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getFK_GameCard_Id()), String.valueOf(item.getCondition()),
                                String.valueOf(item.getFK_Language_Id()), String.valueOf(item.getFK_Printing_Id()), String.valueOf(item.getFriendlyId()), String.valueOf(item.getFK_PhysicalCard_Id()), String.valueOf(item.getFK_GameCard_Id()),
                                String.valueOf(item.getCondition()), String.valueOf(item.getFK_Language_Id()), String.valueOf(item.getFK_Printing_Id()), String.valueOf(item.getQuantity())});
            }

            // Dropping a table also drops its indexes, so they are created again only after all
            // tables exist in their new form.
            createIndex(database);
            database.setTransactionSuccessful();
            LogHelper.getInstance().info("CardRepository", "Upgrade to database v71 Finished");
        } catch (Exception ex) {
            // The exception is logged and reported but not rethrown. The caller goes on as if the
            // upgrade ran, with the old tables restored by the rollback.
            LogHelper.getInstance().error("CardRepository", "Upgrade to database v71 Failed", ex);
            ex.printStackTrace();
            FirebaseCrashlyticsHelper.nonFatalException(ex);
        } finally {
            // This always ends the transaction. It commits only when setTransactionSuccessful was
            // called, and rolls back otherwise.
            database.endTransaction();
        }
    }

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
            values.put("deleted", NOT_DELETED);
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
            values.put("deleted", NOT_DELETED);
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
                userDeviceModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                item.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
            values.put("deleted", NOT_DELETED);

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

            values.put("deleted", NOT_DELETED);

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
            values.put("deleted", NOT_DELETED);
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

            values.put("deleted", NOT_DELETED);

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
            values.put("deleted", NOT_DELETED);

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
                item.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
            values.put("deleted",NOT_DELETED);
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
            values.put("deleted", NOT_DELETED);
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
            values.put("deleted",NOT_DELETED);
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
            values.put("deleted",NOT_DELETED);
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
            values.put("deleted", NOT_DELETED);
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
            values.put("deleted", NOT_DELETED);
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
            values.put("deleted", NOT_DELETED);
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
            values.put("deleted", NOT_DELETED);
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
            folderCardValues.put("deleted", NOT_DELETED);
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
            wishListValues.put("deleted", NOT_DELETED);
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
            wishListCardValues.put("deleted", NOT_DELETED);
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
            deckValues.put("deleted", NOT_DELETED);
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
            deckCardValues.put("deleted", NOT_DELETED);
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
            deckCardValues.put("deleted", NOT_DELETED);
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
                wishListCardValues.put("deleted", DELETED);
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
                folderValues.put("deleted", DELETED);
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
                alertCardValues.put("deleted", DELETED);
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
                deckCardValues.put("deleted", DELETED);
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
                folderCardValues.put("deleted", DELETED);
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
                deckValues.put("deleted", DELETED);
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

    public List<FolderLayoutModel> getFolders() {
        StringBuilder foldersQuery;
        List<FolderLayoutModel> folders = new ArrayList<>();
        Cursor cursor = null;
        StringBuilder marketPriceFieldName = new StringBuilder();
        StringBuilder foilPriceFieldName = new StringBuilder();

        // The column name is built from a preference index, so index 3 selects PRICE3. The index
        // is concatenated into the SQL text, so it must stay a plain number that names an existing
        // CARDPRICE column.
        marketPriceFieldName.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
        foilPriceFieldName.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

        try {
            // Printing id 1 uses the regular price column, 2 the foil price column
            foldersQuery = new StringBuilder();
            // Any printing id other than 1 or 2, including NULL, falls back to the regular price
            // column. Each price is multiplied by Quantity before summing, so two copies at 300
            // add 600.
            foldersQuery.append("select SUM(CASE WHEN FolderCard.FK_Printing_Id == 1 THEN ");
            foldersQuery.append(marketPriceFieldName.toString()).append(" WHEN FolderCard.FK_Printing_Id == 2 THEN ");
            foldersQuery.append(foilPriceFieldName.toString()).append(" ELSE ").append(marketPriceFieldName.toString());
            foldersQuery.append(" END * Quantity) as marketPrice,");
            foldersQuery.append("SUM(PriceBought * Quantity) as investedPrice,SUM(Quantity) as cardQuantity,");
            // The deleted check sits in the join condition rather than the WHERE clause. This
            // keeps a folder whose cards are all deleted, or that has no cards, as a row with NULL
            // sums. getInt and getFloat then read those NULL sums as 0. Grouping by friendlyId
            // gives one row per folder, ordered by orderRow with insertion order as the tiebreak.
            foldersQuery.append("FK_CoverCard_Id,Name,Folder.friendlyId, Folder.orderRow from Folder left join FolderCard on Folder.friendlyId=FolderCard.FK_Folder_FriendlyId and (FolderCard.deleted = 0 or FolderCard.deleted is null) left join CARDPRICE on FolderCard.FK_PhysicalCard_ID =CARDPRICE.FK_PhysicalCard_ID where Folder.deleted=0 group by Folder.friendlyId order by folder.[orderRow], folder.[rowid]");

            cursor = this.executeRawQuery(foldersQuery.toString(), null);

            while (cursor.moveToNext()) {
                FolderLayoutModel folderLayout = new FolderLayoutModel();

                folderLayout.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                folderLayout.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                folderLayout.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                folderLayout.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                // Prices are summed in hundredths, so a stored total of 1250 becomes 12.5 here.
                // The same scaling applies to the market total below.
                folderLayout.setInvestedValue(cursor.getFloat(cursor.getColumnIndexOrThrow("investedPrice")) / 100);
                folderLayout.setCurrentValue(cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100);
                // With invested 12.50 and current 15.00 this gives (15.00 - 12.50) / 12.50 * 100 =
                // 20, a percentage gain. The division is in floating point, so a folder with no
                // purchase price yields an infinite or NaN value rather than an exception.
                folderLayout.setWinValue(((folderLayout.getCurrentValue() - folderLayout.getInvestedValue()) / folderLayout.getInvestedValue()) * 100.0);

                // orderRow may be NULL. In that case the model keeps its default order instead of
                // reading 0 from the cursor.
                if (!cursor.isNull(cursor.getColumnIndexOrThrow("orderRow"))) {
                    folderLayout.setOrder(cursor.getLong(cursor.getColumnIndexOrThrow("orderRow")));
                }

                folders.add(folderLayout);
            }
        } catch (Exception e) {
            // Any query or column error is reported and swallowed. The caller then gets the
            // folders read so far, possibly an empty list, never null.
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal and the failing path. It stays null if
            // executeRawQuery threw before returning.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folders;
    }

    public List<DashboardFolderLayoutModel> getDashboardFolders() {
        // The dashboard currently always uses the Yugioh aggregation, which fills only the three
        // card type counters.
        return getDashboardFoldersYugioh();
    }

    private List<DashboardFolderLayoutModel> getDashboardFoldersMtg(){
        StringBuilder foldersQuery;
        String filterName = this.getFilterName();
        List<DashboardFolderLayoutModel> folders = new ArrayList<>();
        Cursor cursor = null;
        StringBuilder marketPriceFieldName = new StringBuilder();
        StringBuilder foilPriceFieldName = new StringBuilder();

        marketPriceFieldName.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
        foilPriceFieldName.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

        try {
            foldersQuery = new StringBuilder();
            foldersQuery.append("select SUM(CASE WHEN FolderCard.FK_Printing_Id == 1 THEN ");
            foldersQuery.append(marketPriceFieldName.toString()).append(" WHEN FolderCard.FK_Printing_Id == 2 THEN ");
            foldersQuery.append(foilPriceFieldName.toString()).append(" ELSE ").append(marketPriceFieldName.toString());
            foldersQuery.append(" END * Quantity) as marketPrice, ");
            foldersQuery.append("SUM(PriceBought * Quantity) as investedPrice, SUM(Quantity) as cardQuantity,");
            foldersQuery.append("FK_CoverCard_Id,Folder.Name as Name,Folder.friendlyId");
            // Rarity ids are matched individually. A card whose rarity id is none of 1 to 4, or
            // that has no LAYOUT row, counts toward no rarity bucket.
            foldersQuery.append(",SUM(CASE WHEN LAYOUT.FK_RARITY_ID =2 THEN Quantity ELSE 0 END) as mythic");
            foldersQuery.append(",SUM(CASE WHEN LAYOUT.FK_RARITY_ID =4 THEN Quantity ELSE 0 END) as uncommon,");
            foldersQuery.append("SUM(CASE WHEN LAYOUT.FK_RARITY_ID =3 THEN Quantity ELSE 0 END) as rare,");
            foldersQuery.append("SUM(CASE WHEN LAYOUT.FK_RARITY_ID =1 THEN Quantity ELSE 0 END) as common,");
            // Each card is counted once for its first type and once for its second. A creature
            // artifact with Quantity 2 adds 2 to both creature and artifact, so the type counts
            // can sum to more than cardQuantity.
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =5 THEN Quantity ELSE 0 END)+SUM(CASE WHEN FK_MTGTYPE2 =5 THEN Quantity ELSE 0 END) as sorcery,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =1 THEN Quantity ELSE 0 END)+SUM(CASE WHEN FK_MTGTYPE2 =1 THEN Quantity ELSE 0 END) as enchantment,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =4 THEN Quantity ELSE 0 END)+SUM(CASE WHEN FK_MTGTYPE2 =4 THEN Quantity ELSE 0 END) as instant,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =2 THEN Quantity ELSE 0 END)+SUM(CASE WHEN FK_MTGTYPE2 =2 THEN Quantity ELSE 0 END) as creature,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =6 THEN Quantity ELSE 0 END)+ SUM(CASE WHEN FK_MTGTYPE2 =6 THEN Quantity ELSE 0 END) as land,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =3 THEN Quantity ELSE 0 END)+SUM(CASE WHEN FK_MTGTYPE2=3 THEN Quantity ELSE 0 END) as artifact,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =8 THEN Quantity ELSE 0 END) + SUM(CASE WHEN FK_MTGTYPE2 =8 THEN Quantity ELSE 0 END) as planeswalker,");
            foldersQuery.append("SUM(CASE WHEN FK_MTGTYPE1 =7 THEN Quantity ELSE 0 END)+ SUM(CASE WHEN FK_MTGTYPE2 =7 THEN Quantity ELSE 0 END) as tribal");
            // The buckets cover every CMC value. Anything below 1, including fractional costs,
            // goes to CMC0, and 7 and above goes to CMC7Plus. A NULL CMC matches no bucket.
            foldersQuery.append(",SUM (CASE WHEN CMC < 1 THEN Quantity ELSE 0 END) AS CMC0");
            foldersQuery.append(",SUM(CASE WHEN CMC = 1 THEN Quantity ELSE 0 END) AS CMC1");
            foldersQuery.append(",SUM(CASE WHEN CMC = 2 THEN Quantity ELSE 0 END) AS CMC2");
            foldersQuery.append(",SUM(CASE WHEN CMC = 3 THEN Quantity ELSE 0 END) AS CMC3");
            foldersQuery.append(",SUM(CASE WHEN CMC = 4 THEN Quantity ELSE 0 END) AS CMC4");
            foldersQuery.append(",SUM(CASE WHEN CMC = 5 THEN Quantity ELSE 0 END) AS CMC5");
            foldersQuery.append(",SUM(CASE WHEN CMC = 6 THEN Quantity ELSE 0 END) AS CMC6");
            foldersQuery.append(",SUM(CASE WHEN CMC >= 7 THEN Quantity ELSE 0 END) AS CMC7Plus");
            // Mana symbol counts are weighted by Quantity, so a card with two green symbols held
            // three times adds 6 to GREENCOST.
            foldersQuery.append(",SUM(GREEN_MANACOSTCOUNT*Quantity) AS GREENCOST");
            foldersQuery.append(",SUM(RED_MANACOSTCOUNT*Quantity) AS REDCOST");
            foldersQuery.append(",SUM(BLUE_MANACOSTCOUNT*Quantity) AS BLUECOST");
            foldersQuery.append(",SUM(WHITE_MANACOSTCOUNT*Quantity) AS WHITECOST");
            // filterName is inserted as a table name in the join, so it must be a bare identifier
            // of a table with FK_PHYSICALCARD_ID and FK_GAMECARD_ID columns. LAYOUT and the filter
            // table are matched on both the physical and the game card id. A physical card with
            // several game cards therefore joins only the layout that FolderCard points at.
            foldersQuery.append(",SUM(BLACK_MANACOSTCOUNT*Quantity) AS BLACKCOST from Folder left join FolderCard on Folder.friendlyId=FolderCard.FK_Folder_FriendlyId left join LAYOUT on LAYOUT.FK_PhysicalCard_Id = FolderCard.FK_PhysicalCard_Id and LAYOUT.FK_GAMECARD_ID = FolderCard.FK_GameCard_Id left join CARDPRICE on FolderCard.FK_PhysicalCard_ID =CARDPRICE.FK_PhysicalCard_ID left join ").append(filterName).append(" on ").append(filterName).append(".FK_PHYSICALCARD_ID = LAYOUT.FK_PHYSICALCARD_ID and ").append(filterName).append(".FK_GAMECARD_ID = LAYOUT.FK_GAMECARD_ID where Folder.deleted=0 and (FolderCard.deleted = 0 or FolderCard.deleted is null) group by Folder.friendlyId order by Folder.[orderRow], Folder.[rowid]");

            cursor = this.executeRawQuery(foldersQuery.toString(), null);

            while (cursor.moveToNext()) {
                DashboardFolderLayoutModel dashboardFolderLayout = new DashboardFolderLayoutModel();
                FolderLayoutModel folderLayout = new FolderLayoutModel();

                folderLayout.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                folderLayout.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                folderLayout.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                folderLayout.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                folderLayout.setInvestedValue(cursor.getFloat(cursor.getColumnIndexOrThrow("investedPrice")) / 100);
                folderLayout.setCurrentValue(cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100);
                folderLayout.setWinValue(((folderLayout.getCurrentValue() - folderLayout.getInvestedValue()) / folderLayout.getInvestedValue()) * 100.0);

                // The dashboard model wraps the same per-folder totals that getFolders builds, so
                // value and gain are computed identically in both.
                dashboardFolderLayout.setFolderLayout(folderLayout);
                // Every alias read here must match an alias in the query above, or
                // getColumnIndexOrThrow throws and the method returns only the folders read so
                // far.
                dashboardFolderLayout.setCmc0(cursor.getInt(cursor.getColumnIndexOrThrow("CMC0")));
                dashboardFolderLayout.setCmc1(cursor.getInt(cursor.getColumnIndexOrThrow("CMC1")));
                dashboardFolderLayout.setCmc2(cursor.getInt(cursor.getColumnIndexOrThrow("CMC2")));
                dashboardFolderLayout.setCmc3(cursor.getInt(cursor.getColumnIndexOrThrow("CMC3")));
                dashboardFolderLayout.setCmc4(cursor.getInt(cursor.getColumnIndexOrThrow("CMC4")));
                dashboardFolderLayout.setCmc5(cursor.getInt(cursor.getColumnIndexOrThrow("CMC5")));
                dashboardFolderLayout.setCmc6(cursor.getInt(cursor.getColumnIndexOrThrow("CMC6")));
                dashboardFolderLayout.setCmc7plus(cursor.getInt(cursor.getColumnIndexOrThrow("CMC7Plus")));
                dashboardFolderLayout.setLandCount(cursor.getInt(cursor.getColumnIndexOrThrow("land")));
                dashboardFolderLayout.setCommonCount(cursor.getInt(cursor.getColumnIndexOrThrow("common")));
                dashboardFolderLayout.setUncommonCount(cursor.getInt(cursor.getColumnIndexOrThrow("uncommon")));
                dashboardFolderLayout.setRareCount(cursor.getInt(cursor.getColumnIndexOrThrow("rare")));
                dashboardFolderLayout.setMythicCount(cursor.getInt(cursor.getColumnIndexOrThrow("mythic")));
                dashboardFolderLayout.setCreatureCount(cursor.getInt(cursor.getColumnIndexOrThrow("creature")));
                dashboardFolderLayout.setPlanesWalkerCount(cursor.getInt(cursor.getColumnIndexOrThrow("planeswalker")));
                dashboardFolderLayout.setInstantCount(cursor.getInt(cursor.getColumnIndexOrThrow("instant")));
                dashboardFolderLayout.setSorceryCount(cursor.getInt(cursor.getColumnIndexOrThrow("sorcery")));
                dashboardFolderLayout.setArtifactCount(cursor.getInt(cursor.getColumnIndexOrThrow("artifact")));
                dashboardFolderLayout.setEnchantmentCount(cursor.getInt(cursor.getColumnIndexOrThrow("enchantment")));
                dashboardFolderLayout.setLandCount(cursor.getInt(cursor.getColumnIndexOrThrow("land")));
                dashboardFolderLayout.setTribalCount(cursor.getInt(cursor.getColumnIndexOrThrow("tribal")));
                dashboardFolderLayout.setBlackCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("BLACKCOST")));
                dashboardFolderLayout.setBlueCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("BLUECOST")));
                dashboardFolderLayout.setWhiteCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("WHITECOST")));
                dashboardFolderLayout.setRedCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("REDCOST")));
                dashboardFolderLayout.setGreenCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("GREENCOST")));

                folders.add(dashboardFolderLayout);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folders;
    }

    private List<DashboardFolderLayoutModel> getDashboardFoldersYugioh() {
        StringBuilder foldersQuery;
        String filterName = this.getFilterName();
        List<DashboardFolderLayoutModel> folders = new ArrayList<>();
        Cursor cursor = null;
        StringBuilder marketPriceFieldName = new StringBuilder();
        StringBuilder foilPriceFieldName = new StringBuilder();

        marketPriceFieldName.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
        foilPriceFieldName.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

        try {
            // Card types are mapped onto the creature/sorcery/enchantment counters
            foldersQuery = new StringBuilder();
            foldersQuery.append("select SUM(CASE WHEN FolderCard.FK_Printing_Id == 1 THEN ");
            foldersQuery.append(marketPriceFieldName.toString()).append(" WHEN FolderCard.FK_Printing_Id == 2 THEN ");
            foldersQuery.append(foilPriceFieldName.toString()).append(" ELSE ").append(marketPriceFieldName.toString());
            foldersQuery.append(" END * Quantity) as marketPrice, ");
            foldersQuery.append("SUM(PriceBought * Quantity) as investedPrice, SUM(Quantity) as cardQuantity, ");
            foldersQuery.append("FK_CoverCard_Id,Folder.Name as Name, Folder.friendlyId");
            // CARDTYPE is read through the YUGIOHFILTERS name. The query resolves only when
            // filterName is that table or the query otherwise exposes it under that name. Monsters
            // fill the creature counter, spells the sorcery counter and traps the enchantment
            // counter.
            foldersQuery.append(", SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Monster' THEN Quantity ELSE 0 END) as creature");
            foldersQuery.append(", SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Spell' THEN Quantity ELSE 0 END) as sorcery");
            foldersQuery.append(", SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Trap' THEN Quantity ELSE 0 END) as enchantment");
            foldersQuery.append(" from Folder left join FolderCard on Folder.friendlyId=FolderCard.FK_Folder_FriendlyId");
            foldersQuery.append(" left join LAYOUT on LAYOUT.FK_PhysicalCard_Id = FolderCard.FK_PhysicalCard_Id and LAYOUT.FK_GAMECARD_ID = FolderCard.FK_GameCard_Id left join CARDPRICE on FolderCard.FK_PhysicalCard_ID =CARDPRICE.FK_PhysicalCard_ID left join ");
            foldersQuery.append(filterName).append(" on ").append(filterName).append(".FK_PHYSICALCARD_ID = LAYOUT.FK_PHYSICALCARD_ID and ");
            foldersQuery.append(filterName).append(".FK_GAMECARD_ID = LAYOUT.FK_GAMECARD_ID where Folder.deleted=0 and (FolderCard.deleted = 0 or FolderCard.deleted is null) ");
            foldersQuery.append(" group by Folder.friendlyId ");
            foldersQuery.append(" order by Folder.[orderRow], Folder.[rowid]");

            // No bound arguments are passed. Every variable part of the SQL comes from the
            // concatenated column and table names above.
            cursor = this.executeRawQuery(foldersQuery.toString(), null);

            while (cursor.moveToNext()) {
                DashboardFolderLayoutModel dashboardFolderLayout = new DashboardFolderLayoutModel();
                FolderLayoutModel folderLayout = new FolderLayoutModel();

                folderLayout.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                folderLayout.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                folderLayout.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                folderLayout.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                folderLayout.setInvestedValue(cursor.getFloat(cursor.getColumnIndexOrThrow("investedPrice")) / 100);
                folderLayout.setCurrentValue(cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100);
                folderLayout.setWinValue(((folderLayout.getCurrentValue() - folderLayout.getInvestedValue()) / folderLayout.getInvestedValue()) * 100.0);

                dashboardFolderLayout.setFolderLayout(folderLayout);
                // Only these three counters are set for this game. The remaining dashboard
                // counters keep the model's defaults.
                dashboardFolderLayout.setCreatureCount(cursor.getInt(cursor.getColumnIndexOrThrow("creature")));
                dashboardFolderLayout.setSorceryCount(cursor.getInt(cursor.getColumnIndexOrThrow("sorcery")));
                dashboardFolderLayout.setEnchantmentCount(cursor.getInt(cursor.getColumnIndexOrThrow("enchantment")));

                folders.add(dashboardFolderLayout);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return folders;
    }

    public List<DashboardDeckLayoutModel> getDashboardDecks() {
        return getDashboardDecksYugioh();
    }

    /**
     * Builds dashboard statistics for every deck with rarity, type, mana value and colour totals,
     * weighted by card quantity.
     */
    private List<DashboardDeckLayoutModel> getDashboardDecksMtg() {

        final String filtersTable = getFilterName();
        final String deckcard_table = "DeckCard";
        final String layout_table = "LAYOUT";
        final List<DashboardDeckLayoutModel> dashboardDeckLayoutModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            // One row per non-deleted deck, grouped by Deck.friendlyId. Left joins keep a deck
            // with no cards: its card columns are NULL, so every SUM is NULL and cursor.getInt
            // reads it as 0.
            cursor = executeRawQuery("select " +
                            "SUM(Quantity) as cardQuantity," +
                            "FK_CoverCard_Id," +
                            "Deck.Name as Name," +
                            "Deck.friendlyId," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =2 THEN Quantity ELSE 0 END) as mythic," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =4 THEN Quantity ELSE 0 END) as uncommon," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =3 THEN Quantity ELSE 0 END) as rare," +
                            "SUM(CASE WHEN LAYOUT.FK_RARITY_ID =1 THEN Quantity ELSE 0 END) as common," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =5 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =5 THEN Quantity ELSE 0 END) as sorcery," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =1 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =1 THEN Quantity ELSE 0 END) as enchantment," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =4 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =4 THEN Quantity ELSE 0 END) as instant," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =2 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2 =2 THEN Quantity ELSE 0 END) as creature," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =6 THEN Quantity ELSE 0 END)+ " +
                            "SUM(CASE WHEN FK_MTGTYPE2 =6 THEN Quantity ELSE 0 END) as land," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =3 THEN Quantity ELSE 0 END)+" +
                            "SUM(CASE WHEN FK_MTGTYPE2=3 THEN Quantity ELSE 0 END) as artifact," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =8 THEN Quantity ELSE 0 END) + " +
                            "SUM(CASE WHEN FK_MTGTYPE2 =8 THEN Quantity ELSE 0 END) as planeswalker," +
                            "SUM(CASE WHEN FK_MTGTYPE1 =7 THEN Quantity ELSE 0 END)+ " +
                            "SUM(CASE WHEN FK_MTGTYPE2 =7 THEN Quantity ELSE 0 END) as tribal," +
                            "SUM (CASE WHEN CMC < 1 THEN Quantity ELSE 0 END) AS CMC0," +
                            "SUM(CASE WHEN CMC = 1 THEN Quantity ELSE 0 END) AS CMC1," +
                            "SUM(CASE WHEN CMC = 2 THEN Quantity ELSE 0 END) AS CMC2," +
                            "SUM(CASE WHEN CMC = 3 THEN Quantity ELSE 0 END) AS CMC3," +
                            "SUM(CASE WHEN CMC = 4 THEN Quantity ELSE 0 END) AS CMC4," +
                            "SUM(CASE WHEN CMC = 5 THEN Quantity ELSE 0 END) AS CMC5," +
                            "SUM(CASE WHEN CMC = 6 THEN Quantity ELSE 0 END) AS CMC6," +
                            "SUM(CASE WHEN CMC >= 7 THEN Quantity ELSE 0 END) AS CMC7Plus," +
                            "SUM(GREEN_MANACOSTCOUNT*Quantity) AS GREENCOST," +
                            "SUM(RED_MANACOSTCOUNT*Quantity) AS REDCOST," +
                            "SUM(BLUE_MANACOSTCOUNT*Quantity) AS BLUECOST," +
                            "SUM(WHITE_MANACOSTCOUNT*Quantity) AS WHITECOST," +
                            "SUM(BLACK_MANACOSTCOUNT*Quantity) AS BLACKCOST " +
                            "from Deck " +
                            "left join " + deckcard_table + " on Deck.friendlyId=" + deckcard_table + ".FK_Deck_FriendlyId " +
                            "left join " + layout_table + " on " + layout_table + ".ID=" + deckcard_table + ".FK_LAYOUT_ID " +
                            "left join " + filtersTable + " on " + filtersTable + ".FK_PHYSICALCARD_ID = " + layout_table + ".FK_PHYSICALCARD_ID and " + filtersTable + ".FK_GAMECARD_ID = " + layout_table + ".FK_GAMECARD_ID " +
                            "where Deck.deleted=0 and (" + deckcard_table + ".deleted = 0 or " + deckcard_table + ".deleted is null) " +
                            "group by Deck.friendlyId " +
                            " order by deck.[orderRow], deck.[rowid]",
                    null);
            while (cursor.moveToNext()) {
                final DashboardDeckLayoutModel dashboardDeckLayoutModel = new DashboardDeckLayoutModel();
                final DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                dashboardDeckLayoutModel.setDeckLayout(deckLayoutModel);
                dashboardDeckLayoutModel.setCmc0(cursor.getInt(cursor.getColumnIndexOrThrow("CMC0")));
                dashboardDeckLayoutModel.setCmc1(cursor.getInt(cursor.getColumnIndexOrThrow("CMC1")));
                dashboardDeckLayoutModel.setCmc2(cursor.getInt(cursor.getColumnIndexOrThrow("CMC2")));
                dashboardDeckLayoutModel.setCmc3(cursor.getInt(cursor.getColumnIndexOrThrow("CMC3")));
                dashboardDeckLayoutModel.setCmc4(cursor.getInt(cursor.getColumnIndexOrThrow("CMC4")));
                dashboardDeckLayoutModel.setCmc5(cursor.getInt(cursor.getColumnIndexOrThrow("CMC5")));
                dashboardDeckLayoutModel.setCmc6(cursor.getInt(cursor.getColumnIndexOrThrow("CMC6")));
                dashboardDeckLayoutModel.setCmc7plus(cursor.getInt(cursor.getColumnIndexOrThrow("CMC7Plus")));
                dashboardDeckLayoutModel.setCommonCount(cursor.getInt(cursor.getColumnIndexOrThrow("common")));
                dashboardDeckLayoutModel.setUncommonCount(cursor.getInt(cursor.getColumnIndexOrThrow("uncommon")));
                dashboardDeckLayoutModel.setRareCount(cursor.getInt(cursor.getColumnIndexOrThrow("rare")));
                dashboardDeckLayoutModel.setMythicCount(cursor.getInt(cursor.getColumnIndexOrThrow("mythic")));
                dashboardDeckLayoutModel.setCreatureCount(cursor.getInt(cursor.getColumnIndexOrThrow("creature")));
                dashboardDeckLayoutModel.setPlanesWalkerCount(cursor.getInt(cursor.getColumnIndexOrThrow("planeswalker")));
                dashboardDeckLayoutModel.setInstantCount(cursor.getInt(cursor.getColumnIndexOrThrow("instant")));
                dashboardDeckLayoutModel.setSorceryCount(cursor.getInt(cursor.getColumnIndexOrThrow("sorcery")));
                dashboardDeckLayoutModel.setArtifactCount(cursor.getInt(cursor.getColumnIndexOrThrow("artifact")));
                dashboardDeckLayoutModel.setEnchantmentCount(cursor.getInt(cursor.getColumnIndexOrThrow("enchantment")));
                dashboardDeckLayoutModel.setLandCount(cursor.getInt(cursor.getColumnIndexOrThrow("land")));
                dashboardDeckLayoutModel.setTribalCount(cursor.getInt(cursor.getColumnIndexOrThrow("tribal")));
                dashboardDeckLayoutModel.setBlackCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("BLACKCOST")));
                dashboardDeckLayoutModel.setBlueCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("BLUECOST")));
                dashboardDeckLayoutModel.setWhiteCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("WHITECOST")));
                dashboardDeckLayoutModel.setRedCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("REDCOST")));
                dashboardDeckLayoutModel.setGreenCostCount(cursor.getInt(cursor.getColumnIndexOrThrow("GREENCOST")));
                dashboardDeckLayoutModels.add(dashboardDeckLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return dashboardDeckLayoutModels;
    }

    /**
     * Builds dashboard statistics for every deck with only the card total and three per-card-type
     * totals.
     */
    private List<DashboardDeckLayoutModel> getDashboardDecksYugioh() {

        final String filtersTable = getFilterName();
        final String deckcard_table = "DeckCard";
        final String layout_table = "LAYOUT";
        final List<DashboardDeckLayoutModel> dashboardDeckLayoutModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The three counts reuse the creature, sorcery and enchantment aliases so the same
            // DashboardDeckLayoutModel setters carry monster, spell and trap totals; renaming an
            // alias here breaks the getColumnIndexOrThrow lookups below.
            cursor = executeRawQuery("select " +
                            "SUM(Quantity) as cardQuantity," +
                            " FK_CoverCard_Id," +
                            "Deck.Name as Name, " +
                            "Deck.friendlyId, " +
                            "SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Monster' THEN Quantity ELSE 0 END) as creature, " +
                            "SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Spell' THEN Quantity ELSE 0 END) as sorcery, " +
                            "SUM(CASE WHEN YUGIOHFILTERS.CARDTYPE ='Trap' THEN Quantity ELSE 0 END) as enchantment " +
                            "from Deck " +
                            "left join " + deckcard_table + " on Deck.friendlyId=" + deckcard_table + ".FK_Deck_FriendlyId " +
                            "left join " + layout_table + " on " + layout_table + ".ID = " + deckcard_table + ".FK_LAYOUT_ID " +
                            "left join " + filtersTable + " on " + filtersTable + ".FK_PHYSICALCARD_ID = " + layout_table + ".FK_PHYSICALCARD_ID " +
                            "and " + filtersTable + ".FK_GAMECARD_ID = " + layout_table + ".FK_GAMECARD_ID " +
                            "where Deck.deleted=0 and (" + deckcard_table + ".deleted = 0 or " + deckcard_table + ".deleted is null) " +
                            " group by Deck.friendlyId " +
                            " order by Deck.[orderRow], Deck.[rowid]",
                    null);
            while (cursor.moveToNext()) {
                final DashboardDeckLayoutModel dashboardDeckLayoutModel = new DashboardDeckLayoutModel();
                final DeckLayoutModel deckLayoutModel = new DeckLayoutModel();
                deckLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                deckLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                deckLayoutModel.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                deckLayoutModel.setCardQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("cardQuantity")));
                dashboardDeckLayoutModel.setDeckLayout(deckLayoutModel);
                dashboardDeckLayoutModel.setCreatureCount(cursor.getInt(cursor.getColumnIndexOrThrow("creature")));
                dashboardDeckLayoutModel.setSorceryCount(cursor.getInt(cursor.getColumnIndexOrThrow("sorcery")));
                dashboardDeckLayoutModel.setEnchantmentCount(cursor.getInt(cursor.getColumnIndexOrThrow("enchantment")));
                dashboardDeckLayoutModels.add(dashboardDeckLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return dashboardDeckLayoutModels;
    }

    /**
     * Return card market price
     *
     * @return float[] index: 0- marketPrice, 1- foilMarketPrice
     */
    public float[] getBothCardMarketPrices(final long physicalCardId) {
        String[] selectionArgs = new String[]{String.valueOf(physicalCardId)};
        float[] marketPrices = new float[2];

        Cursor cursor = null;
        try {
            int displayPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int displayFoilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();
            // The column name is built from the price index preferences, so each index must match
            // an existing PRICEn column or the query throws and both prices stay 0.
            cursor = executeRawQuery("select PRICE" + displayFoilPriceIndex +
                    " as foilMarketPrice, PRICE" + displayPriceIndex +
                    " as marketPrice from CARDPRICE where FK_PhysicalCard_ID =?", selectionArgs);
            // If several rows match, the last one wins; with none, both entries stay 0.
            while (cursor.moveToNext()) {
                // Stored prices are divided by 100, e.g. a stored 1250 gives 12.5.
                float marketPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100;
                float foilMarketPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("foilMarketPrice")) / 100;
                marketPrices[0] = marketPrice;
                marketPrices[1] = foilMarketPrice;
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return marketPrices;
    }

    /**
     * Return a card market price by preference
     */
    public float getCardMarketPrice(final long physicalCardId, final boolean isFoil) {
        float marketPrice = 0;
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[]{String.valueOf(physicalCardId)};
            int displayPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int displayFoilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();
            // The foil flag only picks which preferred PRICE column is read; the scaling by 100 is
            // the same for both.
            cursor = executeRawQuery("select PRICE" + (isFoil ? displayFoilPriceIndex : displayPriceIndex) +
                    " as marketPrice from CARDPRICE where FK_PhysicalCard_ID =?", selectionArgs);
            // Returns 0 when no price row exists or the query fails, so a 0 does not distinguish a
            // missing price from a zero one.
            while (cursor.moveToNext()) {
                marketPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("marketPrice")) / 100;
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return marketPrice;
    }

    /**
     * Returns the friendlyId of the last WishList row read, or an empty string when the table is
     * empty or the read fails.
     */
    private String getWishListCreatedFriendlyId() {
        String friendlyId = "";

        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select friendlyId from WishList", null);
            while (cursor.moveToNext()) {
                friendlyId = cursor.getString(cursor.getColumnIndexOrThrow("friendlyId"));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return friendlyId;
    }

    /**
     * Always returns a model; when no row matches, its fields stay at the model's defaults rather
     * than null being returned.
     */
    private WishListModel getWishList(final String wishListFriendlyId) {
        final WishListModel wishListModel = new WishListModel();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from WishList where friendlyId=?", new String[]{wishListFriendlyId});
            while (cursor.moveToNext()) {
                wishListModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                wishListModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
                wishListModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                // String.valueOf turns a null dataVersion into the text "null" instead of leaving
                // it null.
                wishListModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                wishListModel.setFK_CoverCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                wishListModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return wishListModel;
    }

    /**
     * Always returns a model; with no matching row its fields keep their defaults.
     */
    private WishListCardModel getWishListCard(final String wishListCardFriendlyId) {
        final WishListCardModel wishListCardModel = new WishListCardModel();

        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from WishListCard where friendlyId=?", new String[]{wishListCardFriendlyId});
            while (cursor.moveToNext()) {
                wishListCardModel.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                wishListCardModel.setFK_GameCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_GameCard_Id")));
                wishListCardModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                wishListCardModel.setFK_Printing_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                wishListCardModel.setFK_Language_Id(cursor.getLong(cursor.getColumnIndexOrThrow("fK_Language_Id")));
                wishListCardModel.setFK_WishList_FriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FK_WishList_FriendlyId")));
                // valueOf throws on a condition text that is not an enum constant name; the catch
                // then logs it and returns the model partly filled.
                wishListCardModel.setCondition(ConditionEnumServiceEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
                wishListCardModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
                wishListCardModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                wishListCardModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                wishListCardModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("Quantity")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return wishListCardModel;
    }

    /**
     * Always returns a model; with no matching row its fields keep their defaults, and the last
     * matching row wins if there are several.
     */
    private FolderModel getFolder(final String folderFriendlyId) {
        final FolderModel folderModel = new FolderModel();
        String[] selectionArgs = new String[]{folderFriendlyId};
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from Folder where friendlyId=?", selectionArgs);
            while (cursor.moveToNext()) {
                folderModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                folderModel.setFK_CoverCard_Id(cursor.getInt(cursor.getColumnIndexOrThrow("FK_CoverCard_Id")));
                folderModel.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
                folderModel.setOrder(cursor.getLong(cursor.getColumnIndexOrThrow("orderRow")));
                folderModel.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                folderModel.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                folderModel.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);

            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return folderModel;
    }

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
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                model.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                boolean isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                boolean isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                boolean isDeleted1 = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                boolean isDeleted = (cursor.getInt(cursor.getColumnIndexOrThrow("deleted")) == DELETED);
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
                        Pair<Long, Integer> colorPair = Pair.create(cursor.getLong(cursor.getColumnIndexOrThrow("ID")),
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

    /**
     * Returns the IDs of every LAYOUT row whose FK_LAYOUTINFO_ID equals the given id. If there are
     * no rows or any error occurs, the list comes back empty, or holds only the IDs read before
     * the failure. It never returns null.
     */
    public List<Long> getlayoutIdListFromGameCardId(long cardId) {
        Cursor cursor = null;
        List<Long> layoutIdList = new ArrayList<Long>();
        try {
            String ssql = "select ID from LAYOUT WHERE FK_LAYOUTINFO_ID=?";
            cursor = this.executeRawQuery(ssql, new String[]{String.valueOf(cardId)});
            // Each row adds one ID, so repeated IDs in the table also repeat here.
            while (cursor.moveToNext()) {
                layoutIdList.add(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // Runs on both the success and the exception path, so the cursor is released even when
            // the query or a read throws.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return layoutIdList;
    }

    /**
     * Looks up the layout through the physical card's FRIENDLYID. Only the first matching row is
     * used. Returns null when nothing matches or the query fails, so callers must check for null
     * before unboxing.
     */
    public Long getlayoutIdFromCardFriendlyId(String cardFriendlyId) {
        Cursor cursor = null;
        Long layoutId = null;
        try {
            String ssql = "SELECT layout.ID FROM LAYOUT as layout INNER JOIN PHYSICALCARD as pcard on layout.FK_PHYSICALCARD_ID=pcard.ID WHERE pcard.FRIENDLYID=?";
            cursor = this.executeRawQuery(ssql, new String[]{cardFriendlyId});
            if (cursor.moveToNext()) {
                // Column 0 is layout.ID, the only selected column.
                layoutId = cursor.getLong(0);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return layoutId;
    }

    /**
     * Maps the current cursor row into a model. Every column name read here must exist, under the
     * same alias, in both the folder query and the trade list query. A missing one makes
     * getColumnIndexOrThrow throw, and the caller's catch then stops reading any further rows.
     */
    private FolderCardLayoutModel folderCardBaseQueryResult(Cursor cursor,
                                                            String caculatedPriceFirstCol,
                                                            String caculatedPriceSecondCol) {

        FolderCardLayoutModel folderCardLayoutModel;

        folderCardLayoutModel = new FolderCardLayoutModel();
        folderCardLayoutModel.setCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("cardFriendlyId")));
        folderCardLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
        folderCardLayoutModel.setManaCost(cursor.getString(cursor.getColumnIndexOrThrow("TOPRIGHT")));

        // The type text comes from MIDDLELEFT. When that is null or empty, MIDDLERIGHT is used
        // instead.
        String typeName = cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT"));
        if (StringHelper.isNullOrEmpty(typeName)) {
            typeName = cursor.getString(cursor.getColumnIndexOrThrow("MIDDLERIGHT"));
        }
        folderCardLayoutModel.setExtendedType(typeName);
        folderCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
        folderCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
        folderCardLayoutModel.setPhysicalCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
        folderCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_RARITY_ID")));
        folderCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("quantity")));
        folderCardLayoutModel.setTradeQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("tradeQuantity")));
        folderCardLayoutModel.setFolderCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));
        folderCardLayoutModel.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LANGUAGE_ID")));
        // Prices are stored in hundredths. For example, 250 becomes 2.5 after the division.
        float priceBought = cursor.getFloat(cursor.getColumnIndexOrThrow("priceBought"));
        folderCardLayoutModel.setPriceBought(priceBought / 100);
        folderCardLayoutModel.setDateBought(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));
        // valueOf needs the stored text to match an enum constant name exactly. Any other value
        // throws, which ends the caller's loop.
        folderCardLayoutModel.setCondition(ConditionEnumAppEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));
        folderCardLayoutModel.setFolderName(cursor.getString(cursor.getColumnIndexOrThrow("folderName")));
        folderCardLayoutModel.setFolderFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("folderFriendlyId")));
        ExpansionIconModel expansionIconModel = new ExpansionIconModel();
        expansionIconModel.setIconCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
        expansionIconModel.setRarityCode(cursor.getString(cursor.getColumnIndexOrThrow("rarity_code")));
        folderCardLayoutModel.setExpansionIcon(expansionIconModel);
        folderCardLayoutModel.setPrintingId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
        // Printing id 2 reads the foil price column, any other the normal one
        folderCardLayoutModel.setWinValue(cursor.getFloat(cursor.getColumnIndexOrThrow(
                folderCardLayoutModel.getPrintingId() == 2L ? caculatedPriceSecondCol : caculatedPriceFirstCol))
                / 100 - folderCardLayoutModel.getPriceBought());
        // The percentage is relative to the price paid. For example, with a current price of 5.00
        // and a purchase price of 4.00, the result is (5.00 - 4.00) / 4.00 * 100 = 25.
        folderCardLayoutModel.setWinPercentage(((cursor.getFloat(cursor.getColumnIndexOrThrow(
                folderCardLayoutModel.getPrintingId() == 2L ? caculatedPriceSecondCol : caculatedPriceFirstCol)) / 100
                - folderCardLayoutModel.getPriceBought()) / folderCardLayoutModel.getPriceBought()) * 100);

        PriceModel priceModel = new PriceModel();
        priceModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
        priceModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansion_name")));
        priceModel.setExpansionId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_EXPANSION_ID")));

        // Every PRICEn column is scaled by the same factor of 100 as priceBought, so the values
        // stay comparable with it.
        priceModel.setPriceZero(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE0")) / 100);
        priceModel.setPriceOne(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE1")) / 100);
        priceModel.setPriceTwo(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE2")) / 100);
        priceModel.setPriceThree(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE3")) / 100);
        priceModel.setPriceFour(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE4")) / 100);
        priceModel.setPriceFive(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE5")) / 100);
        priceModel.setPriceSix(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE6")) / 100);

        priceModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
        priceModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));

        folderCardLayoutModel.setPrices(priceModel);

        return folderCardLayoutModel;
    }

    /**
     * Lists the cards in one folder, or in every folder when folderId is null or empty. The
     * results can be filtered by a substring of TOPLEFT and are sorted by the given orderBy text.
     * On any error the method returns the rows mapped so far, possibly none.
     */
    public List<FolderCardLayoutModel> getFolderCardsLayout(String folderId, String searchText, String orderBy) {
        Cursor cursor = null;
        List<FolderCardLayoutModel> folderCardLayoutModelList = new ArrayList<>();
        try {
            // These preference indices choose which PRICEn column counts as the current normal
            // price and which as the foil price. For example, an index of 3 selects PRICE3.
            int priceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int foilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();

            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append(" select ");
            sqlBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            sqlBuilder.append(" \tcardprice.PRICE0, ");
            sqlBuilder.append(" \tcardprice.PRICE1, ");
            sqlBuilder.append(" \tcardprice.PRICE2, ");
            sqlBuilder.append(" \tcardprice.PRICE3, ");
            sqlBuilder.append(" \tcardprice.PRICE4, ");
            sqlBuilder.append(" \tcardprice.PRICE5, ");
            sqlBuilder.append(" \tcardprice.PRICE6, ");
            sqlBuilder.append(" \texpansion.name as expansion_name, ");
            sqlBuilder.append(" \trarity.code as rarity_code, ");
            sqlBuilder.append(" \texpansion.code as expansion_code, ");
            sqlBuilder.append(" \tFolderCard.friendlyId, ");
            sqlBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            sqlBuilder.append(" \tcondition, ");
            sqlBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            sqlBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            sqlBuilder.append(" \tlayout.FK_RARITY_ID, ");
            sqlBuilder.append(" \tTOPLEFT, ");
            sqlBuilder.append(" \tTOPRIGHT, ");
            sqlBuilder.append(" \tMIDDLELEFT, ");
            sqlBuilder.append(" \tMIDDLERIGHT, ");
            sqlBuilder.append(" \tlayout.NUMBERSTR, ");
            sqlBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            sqlBuilder.append(" \tFolderCard.quantity as quantity, ");
            sqlBuilder.append(" \tFolderCard.tradeQuantity as tradeQuantity, ");
            sqlBuilder.append(" \tFolderCard.priceBought as priceBought, ");
            sqlBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            sqlBuilder.append(" \tFolderCard.FK_Printing_Id, ");
            sqlBuilder.append(" \tlayout.id,  ");
            sqlBuilder.append(" \tfolder.Name as folderName,  ");
            sqlBuilder.append(" \tfolder.friendlyId as folderFriendlyId,  ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2  ");

            // Computed column the result is sorted by, taken from the normal or foil price
            if (orderBy.contains("CURRENTVALUE")) {
                sqlBuilder.append(", (CASE ");
                // A printing id of 1 takes the normal price column, and any other id takes the
                // foil column.
                sqlBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN CARDPRICE.PRICE" + priceIndex);
                sqlBuilder.append("    ELSE CARDPRICE.PRICE" + foilPriceIndex);
                sqlBuilder.append("  END) as " + "CURRENTVALUE");
            } else if (orderBy.contains("WINVALUE")) {
                sqlBuilder.append(",  (CASE ");
                sqlBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN CARDPRICE.PRICE" + priceIndex);
                sqlBuilder.append("    ELSE CARDPRICE.PRICE" + foilPriceIndex);
                sqlBuilder.append("  END) - FolderCard.PRICEBOUGHT as " + "WINVALUE");
            } else if (orderBy.contains("WINPERCENTAGE")) {
                sqlBuilder.append(",  (((CASE ");
                sqlBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN CARDPRICE.PRICE" + priceIndex);
                sqlBuilder.append("    ELSE CARDPRICE.PRICE" + foilPriceIndex);
                // Multiplying by 1.0 makes SQLite divide as real numbers. Without it, integer
                // columns would give a truncated integer quotient.
                sqlBuilder.append("  END) - FolderCard.PRICEBOUGHT)*1.0 / FolderCard.PRICEBOUGHT) * 100 as "
                        + "WINPERCENTAGE");
            }

            sqlBuilder.append(" from FolderCard ");
            sqlBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id ");
            sqlBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID ");
            sqlBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID ");
            sqlBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId  ");
            // The left join keeps cards that have no CARDPRICE row. Their price columns are then
            // null.
            sqlBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID ");
            sqlBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID ");

            sqlBuilder.append(" where ");
            // The placeholder order here must match the order of the parameters added below:
            // folder (optional), language, deleted, and then the search text.
            if (!StringHelper.isNullOrEmpty(folderId)) {
                sqlBuilder.append(" \tFK_Folder_FriendlyId=? and ");
            }
            sqlBuilder.append(" \tlanguage =? and ");
            sqlBuilder.append(" \tFolderCard.deleted=? and ");
            // Only top-level layouts and layout infos are kept. Child rows are excluded.
            sqlBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and ");
            sqlBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null ");

            StringBuilder caculatedPriceFirstColBuilder = new StringBuilder();
            StringBuilder caculatedPriceSecondColBuilder = new StringBuilder();

            // These are the plain column names that the row mapper reads for the normal and foil
            // prices.
            caculatedPriceFirstColBuilder.append("PRICE" + priceIndex);
            caculatedPriceSecondColBuilder.append("PRICE" + foilPriceIndex);

            // A null searchText throws here, and the method then returns an empty list.
            if (searchText.isEmpty()) {
                String ssql = sqlBuilder.toString();

                List<String> whereParamsList = new ArrayList<>();
                if (!StringHelper.isNullOrEmpty(folderId)) {
                    whereParamsList.add(folderId);
                }
                whereParamsList.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
                // This binds deleted = 0, so only rows not marked deleted are returned.
                whereParamsList.add(String.valueOf(0));


                String[] whereParams = whereParamsList.toArray(new String[0]);
                // orderBy is inserted as raw SQL text, not as a bound parameter.
                ssql = ssql + " ORDER BY " + orderBy;

                cursor = this.executeRawQuery(ssql, whereParams);

            } else {
                String ssql = sqlBuilder.toString();

                List<String> whereParamsList = new ArrayList<>();
                if (!StringHelper.isNullOrEmpty(folderId)) {
                    whereParamsList.add(folderId);
                }
                whereParamsList.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
                whereParamsList.add(String.valueOf(0));
                // The surrounding % signs make this a substring match on TOPLEFT.
                whereParamsList.add("%" + searchText + "%");

                String[] whereParams = whereParamsList.toArray(new String[0]);

                // The LIKE clause must come after the where conditions and before ORDER BY. Its ?
                // is the last placeholder, which matches the search text added last to the
                // parameter list.
                ssql = ssql + " and TOPLEFT LIKE ?" + " ORDER BY " + orderBy;

                cursor = this.executeRawQuery(
                        ssql,
                        whereParams);

            }

            // If a row fails to map, the rows already added stay in the list and the rest are
            // skipped.
            while (cursor.moveToNext()) {
                folderCardLayoutModelList.add(
                        folderCardBaseQueryResult(cursor, caculatedPriceFirstColBuilder.toString(), caculatedPriceSecondColBuilder.toString()));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return folderCardLayoutModelList;
    }

    /**
     * Lists cards from all folders that have a trade quantity above zero, with an optional TOPLEFT
     * substring filter. No ORDER BY is added, so the row order is whatever SQLite returns.
     */
    public List<FolderCardLayoutModel> getTradeListCardsLayout(String searchText) {
        Cursor cursor = null;
        List<FolderCardLayoutModel> folderCardLayoutModelList = new ArrayList<>();
        try {
            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append(" select ");
            sqlBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            sqlBuilder.append(" \tcardprice.PRICE0, ");
            sqlBuilder.append(" \tcardprice.PRICE1, ");
            sqlBuilder.append(" \tcardprice.PRICE2, ");
            sqlBuilder.append(" \tcardprice.PRICE3, ");
            sqlBuilder.append(" \tcardprice.PRICE4, ");
            sqlBuilder.append(" \tcardprice.PRICE5, ");
            sqlBuilder.append(" \tcardprice.PRICE6, ");
            sqlBuilder.append(" \texpansion.name as expansion_name, ");
            sqlBuilder.append(" \trarity.code as rarity_code, ");
            sqlBuilder.append(" \texpansion.code as expansion_code, ");
            sqlBuilder.append(" \tFolderCard.friendlyId, ");
            sqlBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            sqlBuilder.append(" \tcondition, ");
            sqlBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            sqlBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            sqlBuilder.append(" \tlayout.FK_RARITY_ID, ");
            sqlBuilder.append(" \tTOPLEFT, ");
            sqlBuilder.append(" \tTOPRIGHT, ");
            sqlBuilder.append(" \tMIDDLELEFT, ");
            sqlBuilder.append(" \tMIDDLERIGHT, ");
            sqlBuilder.append(" \tlayout.NUMBERSTR, ");
            sqlBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            sqlBuilder.append(" \tFolderCard.quantity as quantity, ");
            sqlBuilder.append(" \tFolderCard.tradeQuantity as tradeQuantity, ");
            sqlBuilder.append(" \tFolderCard.priceBought as priceBought, ");
            sqlBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            sqlBuilder.append(" \tFolderCard.FK_Printing_Id, ");
            sqlBuilder.append(" \tlayout.id, ");
            sqlBuilder.append(" \tfolder.Name as folderName, ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            sqlBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2,  ");
            sqlBuilder.append(" \tfolder.friendlyId as folderFriendlyId ");
            sqlBuilder.append(" from FolderCard ");
            sqlBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id ");
            sqlBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id ");
            sqlBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID ");
            sqlBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID ");
            sqlBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId ");
            sqlBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID ");
            sqlBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  ");
            sqlBuilder.append(" where ");
            // Restricts the list to cards offered for trade.
            sqlBuilder.append(" \ttradeQuantity>0 and ");
            sqlBuilder.append(" \tlanguage =? and ");
            sqlBuilder.append(" \tFolderCard.deleted=? and ");
            sqlBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and ");
            sqlBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null ");

            StringBuilder caculatedPriceFirstColBuilder = new StringBuilder();
            StringBuilder caculatedPriceSecondColBuilder = new StringBuilder();
            // The same preference indices as the folder list choose the normal and foil price
            // columns.
            caculatedPriceFirstColBuilder.append("PRICE" + ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
            caculatedPriceSecondColBuilder.append("PRICE" + ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

            if (searchText.isEmpty()) {
                String ssql = sqlBuilder.toString();
                // The bound values, in order, are the card language and deleted = 0.
                cursor = this.executeRawQuery(ssql, new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage(), String.valueOf(0)});
            } else {
                String ssql = sqlBuilder.toString();
                ssql = ssql + " and TOPLEFT LIKE ?";
                // The search text is bound last, wrapped in % signs, to match the LIKE placeholder
                // appended above.
                cursor = this.executeRawQuery(ssql, new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage(), String.valueOf(0), "%" + searchText + "%"});
            }
            while (cursor.moveToNext()) {
                folderCardLayoutModelList.add(folderCardBaseQueryResult(cursor, caculatedPriceFirstColBuilder.toString(), caculatedPriceSecondColBuilder.toString()));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
        return folderCardLayoutModelList;
    }

    /**
     * Returns the non-deleted wish list cards in the chosen card language, one model per joined
     * row. An empty nameComplement returns every card; otherwise only cards whose TOPLEFT contains
     * it. Any failure is logged and the rows read so far are returned, so callers get a list and
     * never an exception.
     */
    public List<WishListCardLayoutModel> getWishListCardsLayout(String nameComplement) {
        List<WishListCardLayoutModel> wishListCardsLayout = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = " select " +
                    "  cardprice.PRICE0, " +
                    "  cardprice.PRICE1, " +
                    "  cardprice.PRICE2, " +
                    "  cardprice.PRICE3, " +
                    "  cardprice.PRICE4, " +
                    "  cardprice.PRICE5, " +
                    "  cardprice.PRICE6, " +
                    "  expansion.name as expansion_name, " +
                    "  rarity.code as rarity_code, " +
                    "  expansion.code as expansion_code, " +
                    "  WishListCard.friendlyId, " +
                    "  layout.FK_LAYOUTINFO_ID, " +
                    "  condition, " +
                    "  WishListCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, " +
                    "  layout.FK_EXPANSION_ID, " +
                    "  layout.FK_RARITY_ID, " +
                    "  TOPLEFT, " +
                    "  TOPRIGHT, " +
                    "  MIDDLELEFT, " +
                    "  MIDDLERIGHT, " +
                    "  layout.NUMBERSTR, " +
                    "  WishListCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, " +
                    "  WishListCard.quantity as quantity, " +
                    "  WishListCard.FK_Printing_Id, " +
                    "  PHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  " +
                    "  PHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2,  " +
                    "  layout.id " +
                    " from WishListCard " +
                    "  inner join layout on WishListCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id " +
                    "  inner join layoutinfo on layout.fk_layoutinfo_id=layoutinfo.Id and layoutinfo.fk_layoutinfo_Id_Parent is null " +
                    "  inner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id " +
                    "  inner join expansion on layout.FK_EXPANSION_ID=expansion.ID " +
                    "  inner join rarity on layout.FK_rarity_ID=rarity.ID " +
                    "  left join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID " +
                    "  inner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  " +
                    " where " +
                    "  language =? and " +
                    "  deleted=? ";

            // The argument array must match the placeholders in order: language, deleted flag and,
            // only in the filtered branch, the LIKE pattern. Adding a placeholder to the base
            // query means adding an argument to both branches.
            if (nameComplement.isEmpty()) {
                cursor = executeRawQuery(query, new String[]{
                        ManagerPreferencesHelper.getInstance().getCardLanguage(),
                        String.valueOf(0)
                });
            } else {
                // The text is wrapped in % on both sides for a contains match. Any % or _ typed by
                // the user also acts as a LIKE wildcard.
                query += " and TOPLEFT LIKE ?";

                cursor = executeRawQuery(query, new String[]{
                        ManagerPreferencesHelper.getInstance().getCardLanguage(),
                        String.valueOf(0),
                        "%" + nameComplement + "%"
                });
            }

            while (cursor.moveToNext()) {
                WishListCardLayoutModel wishListCardLayoutModel = new WishListCardLayoutModel();

                wishListCardLayoutModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                wishListCardLayoutModel.setExtendedType(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT")));
                wishListCardLayoutModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                wishListCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                wishListCardLayoutModel.setPhysicalCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                wishListCardLayoutModel.setRarityId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_RARITY_ID")));
                wishListCardLayoutModel.setQuantity(cursor.getInt(cursor.getColumnIndexOrThrow("quantity")));

                wishListCardLayoutModel.setWishListCardFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("friendlyId")));

                wishListCardLayoutModel.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LANGUAGE_ID")));
                // valueOf needs the stored text to match a constant name exactly. Any other value
                // throws, which ends the loop through the catch below and returns only the rows
                // read before it.
                wishListCardLayoutModel.setCondition(ConditionEnumAppEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("condition"))));

                ExpansionIconModel expansionIcon = new ExpansionIconModel();
                expansionIcon.setIconCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
                expansionIcon.setRarityCode(cursor.getString(cursor.getColumnIndexOrThrow("rarity_code")));
                wishListCardLayoutModel.setExpansionIcon(expansionIcon);

                wishListCardLayoutModel.setPrintingId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));

                // CARDPRICE is left joined, so a card with no price row still appears and its
                // PRICE columns come back NULL.
                PriceModel priceModel = new PriceModel();
                priceModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
                priceModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansion_name")));
                priceModel.setExpansionId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_EXPANSION_ID")));
                // Prices are stored as whole hundredths and divided by 100 for display, so 1250
                // becomes 12.5. The division uses float arithmetic because getFloat returns a
                // float.
                priceModel.setPriceZero(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE0")) / 100);
                priceModel.setPriceOne(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE1")) / 100);
                priceModel.setPriceTwo(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE2")) / 100);
                priceModel.setPriceThree(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE3")) / 100);
                priceModel.setPriceFour(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE4")) / 100);
                priceModel.setPriceFive(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE5")) / 100);
                priceModel.setPriceSix(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE6")) / 100);
                priceModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
                priceModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));
                wishListCardLayoutModel.setPrices(priceModel);

                wishListCardsLayout.add(wishListCardLayoutModel);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on success and on failure alike. The null
            // check covers a failure raised before the query ran.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return wishListCardsLayout;
    }

    /**
     * Returns the cards of one folder, or of all folders when folderFriendlyId is null or empty,
     * in the current card language and not deleted. Only top-level layout and layoutinfo rows are
     * included. Rows are ordered by the raw orderBy text.
     */
    public List<FolderCardLayoutModel> getFolderCardsLayoutGroup(String folderFriendlyId, String orderBy) {
        List<FolderCardLayoutModel> folderCardLayouts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // These preference indexes choose which PRICEn column counts as the card's value:
            // priceIndex for printing id 1, foilPriceIndex for any other printing. An index of 3
            // selects PRICE3.
            int priceIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int foilPriceIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();

            StringBuilder queryBuilder = new StringBuilder();

            queryBuilder.append(" select  ");
            queryBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE0) as PRICE0, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE1) as PRICE1, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE2) as PRICE2, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE3) as PRICE3, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE4) as PRICE4, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE5) as PRICE5, ");
            queryBuilder.append(" \tSUM(cardprice.PRICE6) as PRICE6, ");
            queryBuilder.append(" \texpansion.name as expansion_name, ");
            queryBuilder.append(" \trarity.code as rarity_code, ");
            queryBuilder.append(" \texpansion.code as expansion_code, ");
            queryBuilder.append(" \tFolderCard.friendlyId, ");
            queryBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            queryBuilder.append(" \tcondition, ");
            queryBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            queryBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            queryBuilder.append(" \tlayout.FK_RARITY_ID, ");
            queryBuilder.append(" \tTOPLEFT, ");
            queryBuilder.append(" \tTOPRIGHT, ");
            queryBuilder.append(" \tMIDDLELEFT, ");
            queryBuilder.append(" \tMIDDLERIGHT, ");
            queryBuilder.append(" \tlayout.NUMBERSTR, ");
            queryBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            queryBuilder.append(" \tSUM(FolderCard.quantity) as quantity, ");
            queryBuilder.append(" \tSUM(FolderCard.tradeQuantity) as tradeQuantity,  ");
            queryBuilder.append(" \tSUM(FolderCard.priceBought) as priceBought, ");
            queryBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            queryBuilder.append(" \tFolderCard.FK_Printing_Id,  ");
            queryBuilder.append(" \tlayout.id,  ");
            queryBuilder.append(" \tfolder.Name as folderName,  ");
            queryBuilder.append(" \tfolder.friendlyId as folderFriendlyId,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2  ");

            // The computed value column is added only when orderBy refers to it by alias, since
            // ORDER BY can name CURRENTVALUE, WINVALUE or WINPERCENTAGE only if the select list
            // defines it. Only the first matching alias is checked, so an orderBy naming two of
            // them gets a single computed column.
            if(orderBy.contains("CURRENTVALUE")) {
                queryBuilder.append(", (CASE ");
                // Printing id 1 takes the regular price column and every other printing takes the
                // foil one. With priceIndex 2 and foilPriceIndex 5 this yields CARDPRICE.PRICE2 or
                // CARDPRICE.PRICE5.
                queryBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN ").append("CARDPRICE.PRICE").append(priceIndex);
                queryBuilder.append("    ELSE ").append("CARDPRICE.PRICE").append(foilPriceIndex);
                queryBuilder.append("  END) as ").append("CURRENTVALUE");
            } else if (orderBy.contains("WINVALUE")) {
                queryBuilder.append(", (CASE ");
                queryBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN ").append("CARDPRICE.PRICE").append(priceIndex);
                queryBuilder.append("    ELSE ").append("CARDPRICE.PRICE").append(foilPriceIndex);
                // Gain is the current value minus the purchase price, in the same hundredths as
                // the stored prices: a value of 1500 bought at 1000 gives 500.
                queryBuilder.append("  END) - FolderCard.PRICEBOUGHT as ").append("WINVALUE");
            } else if (orderBy.contains("WINPERCENTAGE")) {
                queryBuilder.append(", (((CASE ");
                queryBuilder.append("    WHEN FolderCard.FK_PRINTING_ID == 1 THEN ").append("CARDPRICE.PRICE").append(priceIndex);
                queryBuilder.append("    ELSE ").append("CARDPRICE.PRICE").append(foilPriceIndex);
                // Multiplying by 1.0 makes SQLite divide as real numbers instead of truncating
                // integers. A value of 150 bought at 100 gives (50 * 1.0 / 100) * 100 = 50.
                queryBuilder.append("  END) - FolderCard.PRICEBOUGHT)*1.0 / FolderCard.PRICEBOUGHT) * 100 as ").append("WINPERCENTAGE");
            }

            queryBuilder.append(" from FolderCard  ");
            queryBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id  ");
            queryBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID ");
            queryBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID  ");
            queryBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId  ");
            queryBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID  ");
            queryBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  ");
            queryBuilder.append(" where  ");
            // The folder placeholder is added only with a folder id, and it must stay first
            // because args adds the folder id first under the same condition.
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                queryBuilder.append(" \tFK_Folder_FriendlyId=? and  ");
            }
            queryBuilder.append(" \tlanguage =? and  ");
            queryBuilder.append(" \tFolderCard.deleted=? and  ");
            // Both parent columns must be null, so each card maps to its top-level layout and
            // layoutinfo and child rows do not repeat it.
            queryBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and  ");
            queryBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null  ");
            // orderBy is appended as SQL text, not bound, so it must be a valid ORDER BY
            // expression using column names or the aliases defined above.
            queryBuilder.append(" ORDER BY " + orderBy);

            String query = queryBuilder.toString();

            StringBuilder priceFieldNameBuilder = new StringBuilder();
            StringBuilder foilPriceFieldNameBuilder = new StringBuilder();

            // The chosen column names, such as PRICE2, are passed to folderCardBaseQueryResult for
            // each row. They use the same indexes as the CASE expressions so both read the same
            // prices.
            priceFieldNameBuilder.append("PRICE").append(priceIndex);
            foilPriceFieldNameBuilder.append("PRICE").append(foilPriceIndex);

            // Create the list to be used as arguments
            List<String> args = new ArrayList<>();

            // Conditionally add the friendly ID to the arguments if it is not empty
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                // The order of args must match the placeholder order in the WHERE clause: folder
                // id when present, then language, then the deleted flag.
                args.add(folderFriendlyId);
            }

            // Add card language and deleted status to the arguments
            args.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
            // The deleted flag is bound as the text "0", so only rows not marked deleted are
            // returned.
            args.add(String.valueOf(0));

            // Convert the list of arguments to an array
            String[] queryArgs = args.toArray(new String[0]);

            // Execute the raw query with the list of arguments
            cursor = executeRawQuery(query, queryArgs);

            while (cursor.moveToNext()) {
                folderCardLayouts.add(
                        folderCardBaseQueryResult(
                                cursor,
                                priceFieldNameBuilder.toString(),
                                foilPriceFieldNameBuilder.toString()
                        )
                );
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return folderCardLayouts;
    }

    /**
     * Same folder query without sums or ordering, further limited to one layoutinfo id. With an
     * empty folderFriendlyId it searches all folders. Failures are logged and the partial list is
     * returned.
     */
    public List<FolderCardLayoutModel> getFolderCardsLayoutGroupLayoutInfo(String folderFriendlyId, long layoutInfoId) {
        List<FolderCardLayoutModel> folderCardLayouts = new ArrayList<>();
        Cursor cursor = null;
        try {
            StringBuilder queryBuilder = new StringBuilder();

            queryBuilder.append(" select ");
            queryBuilder.append(" \tFolderCard.friendlyId as cardFriendlyId, ");
            queryBuilder.append(" \tcardprice.PRICE0, ");
            queryBuilder.append(" \tcardprice.PRICE1, ");
            queryBuilder.append(" \tcardprice.PRICE2, ");
            queryBuilder.append(" \tcardprice.PRICE3, ");
            queryBuilder.append(" \tcardprice.PRICE4, ");
            queryBuilder.append(" \tcardprice.PRICE5, ");
            queryBuilder.append(" \tcardprice.PRICE6, ");
            queryBuilder.append(" \texpansion.name as expansion_name, ");
            queryBuilder.append(" \trarity.code as rarity_code, ");
            queryBuilder.append(" \texpansion.code as expansion_code, ");
            queryBuilder.append(" \tFolderCard.friendlyId, ");
            queryBuilder.append(" \tlayout.FK_LAYOUTINFO_ID, ");
            queryBuilder.append(" \tcondition, ");
            queryBuilder.append(" \tFolderCard.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, ");
            queryBuilder.append(" \tlayout.FK_EXPANSION_ID, ");
            queryBuilder.append(" \tlayout.FK_RARITY_ID, ");
            queryBuilder.append(" \tTOPLEFT, ");
            queryBuilder.append(" \tTOPRIGHT, ");
            queryBuilder.append(" \tMIDDLELEFT, ");
            queryBuilder.append(" \tMIDDLERIGHT, ");
            queryBuilder.append(" \tFolderCard.FK_LANGUAGE_ID as FK_LANGUAGE_ID, ");
            queryBuilder.append(" \tFolderCard.quantity as quantity, ");
            queryBuilder.append(" \tFolderCard.tradeQuantity as tradeQuantity,  ");
            queryBuilder.append(" \tFolderCard.priceBought as priceBought, ");
            queryBuilder.append(" \tFolderCard.dateBought as dateBought, ");
            queryBuilder.append(" \tFolderCard.FK_Printing_Id,  ");
            queryBuilder.append(" \tlayout.id,  ");
            queryBuilder.append(" \tfolder.Name as folderName,  ");
            queryBuilder.append(" \tfolder.friendlyId as folderFriendlyId,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1,  ");
            queryBuilder.append(" \tPHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2  ");
            queryBuilder.append(" from FolderCard  ");
            queryBuilder.append(" \tinner join layout on FolderCard.FK_PhysicalCard_Id=layout.FK_PhysicalCard_Id  ");
            queryBuilder.append(" \tinner join layoutinfo on layoutinfo.id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join layoutinfo_mula on layoutinfo_mula.fk_layoutinfo_id = layout.fk_layoutinfo_id  ");
            queryBuilder.append(" \tinner join expansion on layout.FK_EXPANSION_ID=expansion.ID  ");
            queryBuilder.append(" \tinner join rarity on layout.FK_rarity_ID=rarity.ID  ");
            queryBuilder.append(" \tinner join folder on FK_Folder_FriendlyId = folder.friendlyId  ");
            queryBuilder.append(" \tleft join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID  ");
            queryBuilder.append(" \tinner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID  ");
            queryBuilder.append(" where  ");
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                queryBuilder.append(" \tFK_Folder_FriendlyId=? and  ");
            }
            queryBuilder.append(" \tlanguage =? and  ");
            queryBuilder.append(" \tFolderCard.deleted=? and  ");
            // This placeholder comes after language and deleted, so layoutInfoId must be added to
            // args after those two.
            queryBuilder.append(" \tlayoutinfo.id=? and ");
            queryBuilder.append(" \tlayout.FK_LAYOUT_ID_PARENT is null and  ");
            queryBuilder.append(" \tlayoutinfo.FK_LAYOUTINFO_ID_PARENT is null ");

            String query = queryBuilder.toString();

            StringBuilder priceFieldNameBuilder = new StringBuilder();
            StringBuilder foilPriceFieldNameBuilder = new StringBuilder();

            // The price indexes are read here, not while building the query, because this query
            // has no computed value column and only the row mapper uses them.
            priceFieldNameBuilder.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayPriceIndex());
            foilPriceFieldNameBuilder.append("PRICE").append(ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex());

            // Create the list to be used as arguments
            List<String> args = new ArrayList<>();

            // Conditionally add the friendly ID to the arguments if it is not empty
            if (!StringHelper.isNullOrEmpty(folderFriendlyId)) {
                args.add(folderFriendlyId);
            }

            // Add card language, deleted status, and layoutInfo id to the arguments
            args.add(ManagerPreferencesHelper.getInstance().getCardLanguage());
            args.add(String.valueOf(0));
            // layoutInfoId is bound as its decimal text, for example 42 becomes "42".
            args.add(String.valueOf(layoutInfoId));

            // Convert the list of arguments to an array
            String[] queryArgs = args.toArray(new String[0]);

            // Execute the raw query with the list of arguments
            cursor = executeRawQuery(query, queryArgs);

            while (cursor.moveToNext()) {
                folderCardLayouts.add(folderCardBaseQueryResult(
                        cursor,
                        priceFieldNameBuilder.toString(),
                        foilPriceFieldNameBuilder.toString()));
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return folderCardLayouts;
    }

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
                    new String[]{String.valueOf(getLayoutInfoIdFromLayoutId(layoutId))});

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
                priceModel.setPriceZero(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE0")) / 100f);
                priceModel.setPriceOne(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE1")) / 100f);
                priceModel.setPriceTwo(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE2")) / 100f);
                priceModel.setPriceThree(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE3")) / 100f);
                priceModel.setPriceFour(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE4")) / 100f);
                priceModel.setPriceFive(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE5")) / 100f);
                priceModel.setPriceSix(cursor.getFloat(cursor.getColumnIndexOrThrow("PRICE6")) / 100f);

                priceModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
                priceModel.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("LAYOUTID")));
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

    public List<LayoutInfoModel> getLayoutInfoByLayoutId(long layoutId){
        // The MULA rows are keyed by the layout info id, not by the layout id passed in, so that
        // id is looked up first.
        int layoutInfoId = getLayoutInfoIdFromLayoutId(layoutId);
        List<LayoutInfoModel> lstLayoutInfoModel = new ArrayList<>();	//create empty list
        Cursor cursor = null;
        try{
            String sql = "SELECT * FROM " +
                    "LAYOUTINFO_MULA " +
                    "WHERE FK_LAYOUTINFO_ID = ?";
            String[] selectionArgs = new String[]{String.valueOf(layoutInfoId)};

            cursor = this.executeRawQuery(sql, selectionArgs);

            //lst search: "TOPLEFT", "TOPRIGHT", "MIDDLELEFT", "MIDDLERIGHT", "MIDDLE", "BOTTOMLEFT", "BOTTOMRIGHT"
            while(cursor.moveToNext()){
                LayoutInfoModel layoutInfoModel = new LayoutInfoModel();
                layoutInfoModel.setLanguageCode(cursor.getString(cursor.getColumnIndexOrThrow("LANGUAGE")));
                layoutInfoModel.setTopLeft(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                layoutInfoModel.setTopRight(cursor.getString(cursor.getColumnIndexOrThrow("TOPRIGHT")));
                layoutInfoModel.setMiddleLeft(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLELEFT")));
                layoutInfoModel.setMiddleRight(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLERIGHT")));
                layoutInfoModel.setMiddle(cursor.getString(cursor.getColumnIndexOrThrow("MIDDLE")));
                layoutInfoModel.setBottomLeft(cursor.getString(cursor.getColumnIndexOrThrow("BOTTOMLEFT")));
                layoutInfoModel.setBottomRight(cursor.getString(cursor.getColumnIndexOrThrow("BOTTOMRIGHT")));
                // The id comes from FK_LAYOUTINFO_ID, so every entry in the list carries the same
                // id. Entries differ by LANGUAGE, one row per language.
                layoutInfoModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                lstLayoutInfoModel.add(layoutInfoModel);
            }
        } catch (Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception. It stays null if
            // executeRawQuery threw before returning one.
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lstLayoutInfoModel;
    }
    private List<Long> getLayoutContentBridgeIds(long layoutId){
        List<Long> lst = new ArrayList<Long>();
        Cursor cursor = null;

        try{
            // ORDER is an SQL keyword, so the column is quoted as [order]. The ids come back in
            // display order.
            String sql = "select FK_LAYOUTCONTENT_ID from LAYOUTLAYOUTCONTENTBRIDGE where fk_layout_id=? order by [order]";
            String[] selectionArgs = new String[]{String.valueOf(layoutId)};

            cursor = executeRawQuery(sql, selectionArgs);
            while(cursor.moveToNext()){
                lst.add(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTCONTENT_ID")));
            }
        }
        catch(Exception e){
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lst;
    }
    public DeckCardPairIdModel getLayoutIdAndGameCardIdFromLayoutInfoId(long layoutInfoId){
        DeckCardPairIdModel deckCardData = new DeckCardPairIdModel();
        Cursor cursor = null;
        try{
            // LIMIT 1 keeps at most one LAYOUT row even when many share this layout info. Without
            // an ORDER BY, which one is returned is left to SQLite.
            String sql = "select ID,FK_GAMECARD_ID from LAYOUT where fk_layoutinfo_id=?  LIMIT 1";
            String[] selectionArgs = new String[]{String.valueOf(layoutInfoId)};

            cursor = executeRawQuery(sql, selectionArgs);
            // With no matching row the model keeps its default field values.
            while(cursor.moveToNext()){
                deckCardData.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                deckCardData.setGameCardId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_GAMECARD_ID")));
            }
        }
        catch(Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return deckCardData;
    }
    public long getLayoutIdFromLayoutInfoId(long layoutInfoId){
        long layoutId = 0;
        Cursor cursor = null;
        try{
            // The subquery swaps the given LAYOUTINFO id for its parent when
            // FK_LAYOUTINFO_ID_PARENT is set, so a child layout info resolves to the parent's
            // LAYOUT row. If the id has no LAYOUTINFO row, the subquery is NULL, nothing matches,
            // and 0 is returned.
            String sql = "select id from LAYOUT as l where l.fk_layoutinfo_id = (select case when FK_LAYOUTINFO_ID_PARENT is null then id else FK_LAYOUTINFO_ID_PARENT end from LAYOUTINFO where id =?)";
            String[] selectionArgs = new String[]{String.valueOf(layoutInfoId)};

            cursor = executeRawQuery(sql, selectionArgs);
            // If several LAYOUT rows match, the last row read wins. The query has no ORDER BY, so
            // which one is last is not fixed.
            while(cursor.moveToNext()){
                layoutId = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
            }
        }
        catch(Exception e){
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return layoutId;
    }
    public long getLayoutIdFromPhysicalcardId(long physicalCard_id){
        long layoutId = 0;
        Cursor cursor = null;
        try{
            // If several layouts point at the same physical card, the last row read is returned. 0
            // means no row or a failed query.
            String sql = "select id from LAYOUT where FK_PHYSICALCARD_ID =?";
            String[] selectionArgs = new String[]{String.valueOf(physicalCard_id)};

            cursor = executeRawQuery(sql, selectionArgs);
            while(cursor.moveToNext()){
                layoutId = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
            }
        }
        catch(Exception e){
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return layoutId;
    }
    public List<LayoutContentModel> getLayoutContent(long layoutId){
        List<LayoutContentModel> lstLayoutContentModel = new ArrayList<LayoutContentModel>();
        Cursor cursor = null;
        try{
            // LEFT JOINs keep every bridge row even when its content or cell type is missing. In
            // that case TITLE, VALUE, LINK or TYPE come back null, and the entry is still added.
            String sql = "SELECT LAYOUTCELLTYPE.TYPE,LAYOUTCONTENT.TITLE, LAYOUTCONTENT.VALUE, " +
                    "LAYOUTCONTENT.LINK " +
                    "FROM LAYOUTLAYOUTCONTENTBRIDGE " +
                    "LEFT JOIN LAYOUTCONTENT ON LAYOUTLAYOUTCONTENTBRIDGE.FK_LAYOUTCONTENT_ID = LAYOUTCONTENT.ID " +
                    "LEFT JOIN LAYOUTCELLTYPE ON LAYOUTCONTENT.FK_LAYOUTCELLTYPE_ID=LAYOUTCELLTYPE.ID " +
                    "WHERE LAYOUTLAYOUTCONTENTBRIDGE.FK_LAYOUT_ID = ? ORDER BY LAYOUTLAYOUTCONTENTBRIDGE.[ORDER]";

            String[] selectionArgs = new String[]{String.valueOf(layoutId)};

            cursor = this.executeRawQuery(sql, selectionArgs);
            while(cursor.moveToNext()){
                LayoutContentModel cardContent = new LayoutContentModel();
                cardContent.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                cardContent.setValue(cursor.getString(cursor.getColumnIndexOrThrow("VALUE")));
                // The cell TYPE, not the title text, is stored as the title key.
                cardContent.setTitleKey(cursor.getString(cursor.getColumnIndexOrThrow("TYPE")));
                cardContent.setLink(cursor.getString(cursor.getColumnIndexOrThrow("LINK")));
                lstLayoutContentModel.add(cardContent);
            }
        }
        catch(Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lstLayoutContentModel;
    }
    public List<CardLanguageModel> getLanguages(){
        List<CardLanguageModel> lstLanguageModel = new ArrayList<CardLanguageModel>();

        Cursor cursor = null;
        try{
            String sql = "SELECT * FROM CARDLANGUAGE ORDER BY NAME";

            // null selectionArgs is allowed because the query has no placeholders.
            cursor = this.executeRawQuery(sql, null);
            while(cursor.moveToNext()){
                CardLanguageModel languageModel = new CardLanguageModel();
                languageModel.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                languageModel.setCode(cursor.getString(cursor.getColumnIndexOrThrow("CODE")));
                languageModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                lstLanguageModel.add(languageModel);
            }
        }
        catch(Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lstLanguageModel;
    }
    /**
     * The INNER JOIN drops layouts without a PHYSICALCARD row. For those, the default LayoutModel
     * is returned with no fields set from the database.
     */
    public LayoutModel getLayoutFromLayoutID(long layoutId){
        LayoutModel layoutObj = new LayoutModel();
        Cursor cursor = null;
        try{
            // Columns are aliased so the names read below stay unambiguous across the join.
            String sql = "select " +
                    "LAYOUT.ID as ID, " +
                    "LAYOUT.FK_LAYOUTINFO_ID as FK_LAYOUTINFO_ID, " +
                    "LAYOUT.FK_PHYSICALCARD_ID as FK_PHYSICALCARD_ID, " +
                    "LAYOUT.FK_GAMECARD_ID as FK_GAMECARD_ID, " +
                    "LAYOUT.FK_EXPANSION_ID as FK_EXPANSION_ID, " +
                    "LAYOUT.FK_RARITY_ID as FK_RARITY_ID, " +
                    "PHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1, " +
                    "PHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2 " +
                    "from LAYOUT inner join PHYSICALCARD ON LAYOUT.FK_PHYSICALCARD_ID=PHYSICALCARD.ID " +
                    "where LAYOUT.ID=?";
            String[] selectionArgs = new String[]{String.valueOf(layoutId)};

            cursor = executeRawQuery(sql, selectionArgs);
            while (cursor.moveToNext()){
                layoutObj.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                layoutObj.setFK_LayoutInfo_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                layoutObj.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                layoutObj.setFK_GameCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_GAMECARD_ID")));
                layoutObj.setFK_Expansion_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_EXPANSION_ID")));
                layoutObj.setFK_Rarity_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_RARITY_ID")));
                layoutObj.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
                layoutObj.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));
            }
        }
        catch (Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return layoutObj;
    }
    public long getGameCardIdFromLayoutID(long layoutId){
        long gameCardId = 0;
        Cursor cursor = null;
        try{
            // Returns 0 when the layout id is unknown or the query fails.
            String sql = "select FK_GAMECARD_ID from LAYOUT where id=?";
            String[] selectionArgs = new String[]{String.valueOf(layoutId)};

            cursor = executeRawQuery(sql, selectionArgs);
            while(cursor.moveToNext()){
                gameCardId = cursor.getLong(cursor.getColumnIndexOrThrow("FK_GAMECARD_ID"));
            }
        }
        catch(Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return gameCardId;
    }
    public List<ExpansionModel> getAllExpansions(){
        List<ExpansionModel> lstExpansionModel = new ArrayList<ExpansionModel>();
        Cursor cursor = null;

        try{
            // With DESC, newer release dates come first. SQLite sorts NULL release dates last in
            // this order.
            String sql = "select ID,NAME,CODE from EXPANSION " +
                    "ORDER BY expansion.releaseDate DESC";
            cursor = executeRawQuery(sql, null);

            while (cursor.moveToNext()){
                ExpansionModel expansionModel = new ExpansionModel();
                expansionModel.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                expansionModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                // Block is set to an empty string so consumers of this list never see it null
                // here.
                expansionModel.setBlock("");
                expansionModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("CODE")));
                lstExpansionModel.add(expansionModel);
            }
        }
        catch (Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lstExpansionModel;
    }
    public List<ExpansionModel> getAllExpansionNamesForCard(long layoutInfoId){
        List<ExpansionModel> lstExpansionModel = new ArrayList<ExpansionModel>();
        Cursor cursor = null;

        try{
            // DISTINCT collapses layouts that share the same expansion, number and rarity. One
            // layout info printed several times in one set can still yield several entries when
            // NUMBERSTR or rarity differ.
            String sql = "select distinct expansion.name,expansion.id,NUMBERSTR," +
                    "EXPANSION.CODE as expansion_code," +
                    "RARITY.NAME as rarity_name," +
                    "layout.FK_RARITY_ID as rarity_id " +
                    "from layout " +
                    "inner join expansion ON layout.fk_expansion_id=expansion.id " +
                    "left join RARITY ON layout.FK_RARITY_ID=RARITY.ID " +
                    "where layout.FK_LAYOUTINFO_ID=? " +
                    "ORDER BY EXPANSION.name";
            String[] selectionArgs = new String[]{String.valueOf(layoutInfoId)};

            cursor = executeRawQuery(sql, selectionArgs);
            while (cursor.moveToNext()){
                ExpansionModel expansionModel = new ExpansionModel();
                expansionModel.setBlock(cursor.getString(cursor.getColumnIndexOrThrow("rarity_name")));
                // The rarity id is read as a string to fit the block code field.
                expansionModel.setBlockCode(cursor.getString(cursor.getColumnIndexOrThrow("rarity_id")));
                // expansion.name is selected without an alias, so its column is read by its plain
                // name.
                expansionModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                expansionModel.setCode(cursor.getString(cursor.getColumnIndexOrThrow("expansion_code")));
                expansionModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
                expansionModel.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                lstExpansionModel.add(expansionModel);
            }
        }
        catch (Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lstExpansionModel;
    }
    /**
     * The parameter is matched against LAYOUT.ID, so this takes a layout id and returns that
     * layout's expansion, number and rarity code.
     */
    public ExpansionModel getExpansionFromId(long layoutId){
        ExpansionModel expansionModel = new ExpansionModel();
        Cursor cursor = null;

        try{
            String sql = "select " +
                    "EXPANSION.name, " +
                    "EXPANSION.code, " +
                    "RARITY.code as RARITY_CODE, " +
                    "LAYOUT.NUMBERSTR as NUMBERSTR " +
                    "from expansion " +
                    "left join layout on expansion.id=fk_expansion_id " +
                    "left join RARITY on rarity.id=fk_rarity_id " +
                    "where layout.ID=?";
            String[] selectionArgs = new String[]{String.valueOf(layoutId)};

            cursor = executeRawQuery(sql, selectionArgs);
            while (cursor.moveToNext()){
                expansionModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                expansionModel.setCode(cursor.getString(cursor.getColumnIndexOrThrow("CODE")));
                // The rarity code is stored in the block field.
                expansionModel.setBlock(cursor.getString(cursor.getColumnIndexOrThrow("RARITY_CODE")));
                expansionModel.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("NUMBERSTR")));
            }
        }
        catch (Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return expansionModel;
    }
    /**
     * All four values must match exactly. This finds the printing of the same card in another
     * expansion, number and rarity. It returns 0 when none matches.
     */
    public long getLayoutIdFromChangeExpansion(long layoutInfoId,
                                               long expansionId,
                                               String numberStr,
                                               int rarityId){
        long lId = 0;
        Cursor cursor = null;

        try{
            String sql = "select ID from layout where FK_LAYOUTINFO_ID=? and fk_expansion_id=? and NUMBERSTR=? and FK_RARITY_ID=?";
            // The arguments are bound as strings in placeholder order. A null numberStr makes
            // Android's binding throw. That is caught below, so the method returns 0.
            String[] selectionArgs = new String[]{
                    String.valueOf(layoutInfoId),
                    String.valueOf(expansionId),
                    numberStr,
                    String.valueOf(rarityId)
            };

            cursor = executeRawQuery(sql, selectionArgs);
            // If more than one layout matches, the last row read wins.
            while (cursor.moveToNext()){
                lId = cursor.getLong(cursor.getColumnIndexOrThrow("ID"));
            }
        }
        catch (Exception exp){
            FirebaseCrashlyticsHelper.nonFatalException(exp);
            exp.printStackTrace();
        }
        finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return lId;
    }

    /**
     * Try to get deck to export from Database
     *
     * @param deckId Deck Id
     * @return
     */
    public String getDeckToExport(String deckId) {
        StringBuilder stringBuilder = new StringBuilder();
        Cursor cursor = null;
        try {
            // Rows are grouped by the exported text, so identical lines built from name, set code
            // and number appear once in the output.
            String query = "select Deck.Name as deckName,DeckCard.Quantity as totalCards,TOPLEFT || ' ('|| upper(CODE) ||') ' || NUMBERSTR as finalString from LAYOUTINFO_MULA " +
                    "inner join LAYOUT on LAYOUT.FK_LAYOUTINFO_ID=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID " +
                    "inner join EXPANSION on LAYOUT.FK_EXPANSION_ID= EXPANSION.ID " +
                    "inner join DeckCard on DeckCard.FK_LAYOUT_ID=LAYOUT.ID " +
                    "inner join Deck on DeckCard.FK_DECK_FRIENDLYID=Deck.friendlyId " +
                    "where DeckCard.FK_DECK_FRIENDLYID=? and DeckCard.deleted=0 and language=? group by finalString";
            cursor = executeRawQuery(query, new String[]{deckId, ManagerPreferencesHelper.getInstance().getCardLanguage()});
            while (cursor.moveToNext()) {
                // The deck name is written once, before the first card line, followed by a blank
                // line. An empty result gives an empty string.
                if (cursor.isFirst()) {
                    stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("deckName"))).append("\n\n");
                }
                stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("totalCards")))
                        .append(" ").append(cursor.getString(cursor.getColumnIndexOrThrow("finalString")))
                        .append("\n");
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * This method is used to draw 5 cards from a deck
     * @param deckId
     * @return
     */
    public List<Long> drawDeckCards(String deckId) {
        List<Long> cardIds = new ArrayList<>();
        List<Long> selectedCardIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "select FK_Layout_Id,Quantity from DeckCard WHERE FK_Deck_FriendlyId=? AND TYPE=? AND deleted =?";
            // Only non-deleted cards of the Main deck type take part in the draw.
            cursor = executeRawQuery(query, new String[]{deckId, String.valueOf(DeckCardTypeEnumServiceEnum.Main.getIntValue()), String.valueOf(0)});
            // Each DeckCard row is expanded into one entry per copy so that the draw is weighted
            // by quantity, e.g. Quantity 3 gives that layout three chances.
            while (cursor.moveToNext()) {
                int quantity = cursor.getInt(cursor.getColumnIndexOrThrow("Quantity"));
                for (int i = 0; i < quantity; i++) {
                    cardIds.add(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Layout_Id")));
                }
            }

            int total = 5;
            if(cardIds.size() < 5) {
                total = cardIds.size();
            }
            // Draws without replacement: each chosen entry is removed, so a card with Quantity 2
            // can appear at most twice. With fewer than 5 entries every entry is returned; with
            // none the list is empty.
            for (int i=0; i < total; i++) {
                int position = new Random().nextInt(cardIds.size());
                selectedCardIds.add(cardIds.get(position));
                cardIds.remove(position);
            }


        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return selectedCardIds;
    }

    /**
     * Try to get folder to export from Database
     *
     * @param folderId Folder Id
     * @return
     */
    public String getFolderToExport(String folderId) {
        StringBuilder stringBuilder = new StringBuilder();
        Cursor cursor = null;
        try {
            // Languages are loaded first so getLanguageNameById can resolve each row's language
            // id.
            LanguageHelper.getInstance().loadLanguages(context);
            StringBuilder stringBuilderQuery = new StringBuilder();
            stringBuilderQuery.append(" select  ");
            stringBuilderQuery.append(" \tFolder.Name as folderName, ");
            stringBuilderQuery.append(" \tpriceBought, ");
            stringBuilderQuery.append(" \tFK_Printing_Id, ");
            stringBuilderQuery.append(" \tcondition, ");
            stringBuilderQuery.append(" \tfK_Language_Id, ");
            stringBuilderQuery.append(" \tdateBought, ");
            stringBuilderQuery.append(" \tQuantity || ', '|| TOPLEFT || ', '|| upper(CODE) ||', ' || condition as finalString  ");
            stringBuilderQuery.append(" from LAYOUTINFO_MULA ");
            stringBuilderQuery.append(" \tinner join LAYOUT on LAYOUT.FK_LAYOUTINFO_ID=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID ");
            stringBuilderQuery.append("     inner join EXPANSION on LAYOUT.FK_EXPANSION_ID= EXPANSION.ID ");
            // Folder is joined on FolderCard before FolderCard itself is joined; SQLite accepts a
            // reference to a table that is joined later in the same FROM clause.
            stringBuilderQuery.append("     inner join Folder on FolderCard.FK_FOLDER_FRIENDLYID=Folder.friendlyId ");
            stringBuilderQuery.append("     inner join FolderCard on FolderCard.FK_PHYSICALCARD_ID=LAYOUT.FK_PHYSICALCARD_ID ");
            stringBuilderQuery.append(" where  ");
            // The folder condition ends with "and" so the deleted and language conditions always
            // follow it. Without a folder id the export covers the cards of all folders, and the
            // arguments below must match the number of placeholders in each case.
            if (!StringHelper.isNullOrEmpty(folderId)) {
                stringBuilderQuery.append(" \tFolderCard.FK_FOLDER_FRIENDLYID=? and  ");
            }
            stringBuilderQuery.append(" \tFolderCard.deleted=0 and  ");
            stringBuilderQuery.append(" \tlanguage=? ");
            stringBuilderQuery.append(" group by finalString ");

            if (!StringHelper.isNullOrEmpty(folderId)) {
                cursor = executeRawQuery(stringBuilderQuery.toString(), new String[]{folderId, ManagerPreferencesHelper.getInstance().getCardLanguage()});
            } else {
                cursor = executeRawQuery(stringBuilderQuery.toString(), new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage()});
            }


            // The name of the first row's folder becomes the header, even when rows come from
            // several folders.
            while (cursor.moveToNext()) {
                if (cursor.isFirst()) {
                    stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("folderName"))).append("\n\n");
                }
                // dateBought is read as an integer in yyyyMMdd form, e.g. 20210315 becomes
                // "2021-03-15". A value with fewer than 8 digits throws, which stops the export
                // and returns only the rows appended so far.
                String date = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("dateBought")));
                // priceBought is stored in cents and divided by 100 for output, e.g. 250 becomes
                // 2.5. Printing id 1 is written as Normal and any other value as Foil.
                stringBuilder.append(cursor.getString(cursor.getColumnIndexOrThrow("finalString"))).append(", ")
                        .append(cursor.getFloat(cursor.getColumnIndexOrThrow("priceBought")) / 100).append(", ")
                        .append(cursor.getInt(cursor.getColumnIndexOrThrow("FK_Printing_Id")) == 1 ? "Normal" : "Foil")
                        .append(", ")
                        .append(LanguageHelper.getInstance().getLanguageNameById(context, cursor.getInt(cursor.getColumnIndexOrThrow("fK_Language_Id"))))
                        .append(", ")
                        .append(String.format("%d-%02d-%02d", Integer.valueOf(date.substring(0, 4)), Integer.valueOf(date.substring(4, 6)), Integer.valueOf(date.substring(6, 8))))
                        .append("\n");
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns extra conditions for a known format. An unknown status gives an empty string, so no
     * format filter is added; a null status throws in the switch.
     */
    private String getMoversQueryBuilder(String bestMainStatus) {
        String where = "";
        // Each known format also excludes the same game card ids and expansion ids.
        switch (bestMainStatus) {
            case "MODERN":
                where += "and MTGFILTERS.MODERNSTATUSKEY='legal' ";
                where += " and layout.FK_GAMECARD_ID not in (314,315,316,317,318) ";
                where += " and EXPANSION.ID not in (352,353,354,356,357) ";
                break;
            case "STANDARD":
                where += "and MTGFILTERS.STANDARDSTATUSKEY='legal' ";
                where += " and layout.FK_GAMECARD_ID not in (314,315,316,317,318) ";
                where += " and EXPANSION.ID not in (352,353,354,356,357) ";
                break;
            case "LEGACY":
                where += "and MTGFILTERS.LEGACYSTATUSKEY='legal' ";
                where += " and layout.FK_GAMECARD_ID not in (314,315,316,317,318) ";
                where += " and EXPANSION.ID not in (352,353,354,356,357) ";
                break;
        }
        return where;
    }

    /**
     * Try to get most 50 loser cards on selected days
     *
     * @param bestMainStatus
     * @param expansionId
     * @param selectedDays
     * @return
     */
    public List<MoverModel> getMoversLosers(String bestMainStatus, String expansionId, int selectedDays, String order, boolean onlySelectedFolder, int topLimit, float topLimitPercentage, boolean containNullValues) {

        // Losers need a change below the negated thresholds, e.g. topLimit 2 keeps changePrice
        // under -2. changePrice is in cents at this point.
        StringBuilder where = new StringBuilder(getMoversQueryBuilder(bestMainStatus));

        where.append("and changePrice <" + -topLimit);
        where.append(" AND percentage <" + -topLimitPercentage);

        where.append(" ORDER BY " + order + " ASC LIMIT 50 ");

        return getMovers(expansionId, selectedDays, where.toString(), onlySelectedFolder);
    }

    /**
     * Try to get most 50 winner cards on selected days
     *
     * @param bestMainStatus
     * @param selectedDays
     * @return
     */
    public List<MoverModel> getMoversWinners(String bestMainStatus, String expansionId, int selectedDays, String order, boolean onlySelectedFolder, int topLimit, float topLimitPercentage, boolean containNullValues) {
        // Winners need both the change and the percentage above the given thresholds.
        StringBuilder where = new StringBuilder(getMoversQueryBuilder(bestMainStatus));

        where.append("and changePrice >" + topLimit);
        where.append(" AND percentage >" + topLimitPercentage);

        where.append("  ORDER BY " + order + " DESC LIMIT 50 ");

        return getMovers(expansionId, selectedDays, where.toString(), onlySelectedFolder);
    }

    /**
     * Try to get highest winner cards on selected days
     *
     * @param expansionId
     * @param selectedDays
     * @param numberOfCards
     * @return
     */
    public List<MoverModel> getTopMoversWinners(int numberOfCards, String expansionId, int selectedDays, String orderBy) {
        // No format filter is used here, so the fragment starts directly with ORDER BY.
        StringBuilder where = new StringBuilder();
        where.append("  ORDER BY " + orderBy + " DESC LIMIT " + numberOfCards);
        return getMovers(expansionId, selectedDays, where.toString(), false);
    }

    /**
     * Try to get highest loser cards on selected days
     *
     * @param expansionId
     * @param selectedDays
     * @param numberOfCards
     * @return
     */
    public List<MoverModel> getTopMoversLosers(int numberOfCards, String expansionId, int selectedDays, String orderBy) {
        StringBuilder where = new StringBuilder();
        where.append("  ORDER BY " + orderBy + " ASC LIMIT " + numberOfCards);
        return getMovers(expansionId, selectedDays, where.toString(), false);
    }

    private Cursor executeRawQuery(String query, String[] args) {
        return executeRawQuery(null, query, args);
    }

    /**
     * Builds text for the log only: null or empty args give "none", otherwise each value is
     * prefixed with ", ".
     */
    private String getArgsLogString(String[] args) {
        String argsValues = "none";
        if(args != null && args.length > 0) {
            argsValues = "";
            for (String arg: args){
                argsValues += ", " + arg;
            }
        }
        return argsValues;
    }

    /**
     * A supplied database is used as is; otherwise a readable database is opened. On failure null
     * is returned, so callers must handle a null cursor.
     */
    private Cursor executeRawQuery(SQLiteDatabase db, String query, String[] args) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database;
            if (db != null) {
                database = db;
            } else {
                database = getReadableDatabase();
            }
            cursor = database.rawQuery(query, args);
        } catch (Exception e){
            LogHelper.getInstance().error(CardRepository.class.getSimpleName(), "executeRawQuery failed with args " + getArgsLogString(args) + " and query " + query, e);
            FirebaseCrashlyticsHelper.nonFatalException(e);
            // A missing table points to an incomplete card database, so the databases are
            // downloaded again. A message that is null would throw from this check.
            if(e.getMessage().contains("no such table:")){
                LogHelper.getInstance().info(CardRepository.class.getSimpleName(), "missing tables. corrupted databases");
                reDownloadDbs(false);
            }
        }
        return cursor;
    }

    private List<MoverModel> getMovers(String expansionId, int selectedDays, String where, boolean onlySelectedFolder) {

        LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::start");
        List<MoverModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            String filterTableName = getFilterName();
            String folderColumn = "";
            if(onlySelectedFolder){
                // Restricting movers to cards held in a folder adds a join with FolderCard and
                // filters it by the foil or normal printing chosen in preferences.
                folderColumn = " inner join FolderCard ON LAYOUT.FK_PhysicalCard_Id=FolderCard.FK_PhysicalCard_Id";
            }
            String priceType = "";
            if (onlySelectedFolder) {
                priceType = ManagerPreferencesHelper.getInstance().getMoversFoilPriceIndex() == 0 ? " AND FolderCard.FK_Printing_Id=1 " : "AND FolderCard.FK_Printing_Id=2 ";
            }
            String filterJoin = "";
            // The filter table is joined only when getFilterName gives a non-empty name.
            if(!StringHelper.isNullOrEmpty(filterTableName)){
                filterJoin = " inner join " + filterTableName + " on " + filterTableName + ".FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID ";
            }

            String fieldChangePrice = expansionId.toUpperCase().concat("CHANGEPRICE" + selectedDays);
            String fieldPrice ="PRICE" + selectedDays;
            //percentage = change * 100 / (currentPrice - change)
            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::executeRawQuery::" + expansionId + "::start");
            // Column names are built from the arguments: expansionId "us" with selectedDays 7
            // reads USCHANGEPRICE7 and PRICE7, so both values must name columns that exist in
            // CARDPRICE or the query fails and an empty list is returned.
            cursor = executeRawQuery("select distinct layout.id as layoutId, layout.numberstr as numberstr, EXPANSION.NAME as expansionName,EXPANSION.CODE as expansionCode, "
                    + "RARITY.CODE as rarityCode,TOPLEFT," + fieldChangePrice + " as changePrice," + fieldPrice + " as price,"
                    + fieldChangePrice + "*100.0/(" + fieldPrice + "+ (-1*" + fieldChangePrice + ")) as percentage from LAYOUTINFO_MULA "
                    + "inner join layout on layout.FK_LAYOUTINFO_ID=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID inner join CARDPRICE ON CARDPRICE.FK_PHYSICALCARD_ID=layout.FK_PHYSICALCARD_ID "
                    + "inner join expansion on layout.FK_EXPANSION_ID=expansion.ID" + filterJoin + " inner join RARITY "
                    + "on RARITY.ID=layout.FK_RARITY_ID inner join LAYOUTINFO on layout.FK_LAYOUTINFO_ID = LAYOUTINFO.ID" + folderColumn
                    + " where LANGUAGE=? and layout.FK_LAYOUT_ID_PARENT is null and layoutinfo.FK_LAYOUTINFO_ID_PARENT is null " + priceType
                    + where, new String[]{ManagerPreferencesHelper.getInstance().getCardLanguage()});

            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::executeRawQuery::" + expansionId + "::start");
            while (cursor.moveToNext()) {
                MoverModel model = new MoverModel();
                model.setCardName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                model.setLayoutId(cursor.getLong(cursor.getColumnIndexOrThrow("layoutId")));
                model.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansionCode")));
                model.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansionName")));
                model.setRarityCode(cursor.getString(cursor.getColumnIndexOrThrow("rarityCode")));
                //change price and current price are in cents
                model.setChangePrice(cursor.getFloat(cursor.getColumnIndexOrThrow("changePrice")) / 100);
                model.setCurrentPrice(cursor.getFloat(cursor.getColumnIndexOrThrow("price")) / 100);
                //modified percentage to get 100% as 100 not 1
                model.setPercentage(cursor.getFloat(cursor.getColumnIndexOrThrow("percentage")));
                model.setNumberStr(cursor.getString(cursor.getColumnIndexOrThrow("numberstr")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::" + expansionId + "::Exception::" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::" + expansionId + "::finally");
        }

        LogHelper.getInstance().debug(CardRepository.class.getSimpleName(), "getMovers::" + expansionId + "::populate::" + result.size());
        return result;
    }


    /**
     * Loads all rarities with no language filter. A failed query returns an empty list.
     */
    public List<RarityModel> getRarities() {
        List<RarityModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from RARITY", null);
            while (cursor.moveToNext()) {
                RarityModel model = new RarityModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("ID")));
                model.setCode(cursor.getString(cursor.getColumnIndexOrThrow("CODE")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getMonsterTypes() {
        List<MtgFilterTypeModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Names are read in the card language preference and sorted by name; the id comes from
            // the type's foreign key column.
            cursor = executeRawQuery("select * from YUGIOHFILTERSMONSTERTYPE_MULA WHERE LANGUAGE=? order by NAME", new String[]{
                    ManagerPreferencesHelper.getInstance().getCardLanguage()
            });
            while (cursor.moveToNext()) {
                MtgFilterTypeModel model = new MtgFilterTypeModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_" + "YUGIOHFILTERSMONSTERTYPE" + "_ID")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getCardTypes() {
        List<MtgFilterTypeModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from MTGFILTERSTYPE_MULA WHERE LANGUAGE=? order by NAME", new String[]{
                    ManagerPreferencesHelper.getInstance().getCardLanguage()
            });
            while (cursor.moveToNext()) {
                MtgFilterTypeModel model = new MtgFilterTypeModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_" + "MTGFILTERSTYPE" + "_ID")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getCardSuperTypes() {
        List<MtgFilterTypeModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = executeRawQuery("select * from MTGFILTERSSUPERTYPE_MULA WHERE LANGUAGE=? order by NAME", new String[]{
                    ManagerPreferencesHelper.getInstance().getCardLanguage()
            });
            while (cursor.moveToNext()) {
                MtgFilterTypeModel model = new MtgFilterTypeModel();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_" + "MTGFILTERSSUPERTYPE" + "_ID")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
                result.add(model);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MtgFilterTypeModel> getMonsterSubTypes() {

        List<MtgFilterTypeModel> monsterSubTypeList = new ArrayList<>();

        Cursor cursor = null;

        try {

            // Rows are filtered by the card language from preferences and sorted by NAME. Any
            // failure is reported and yields an empty or partial list, never null.
            String query = "select * from YUGIOHFILTERSMONSTERSUBTYPE_MULA WHERE LANGUAGE=? order by NAME";
            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();
            // Here we build our Query
            cursor = executeRawQuery(query, new String[]{language});

            // We now map the Cursor to the list
            while (cursor.moveToNext()) {
                MtgFilterTypeModel monsterSubType = new MtgFilterTypeModel();

                monsterSubType.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_YUGIOHFILTERSMONSTERSUBTYPE_ID")));
                monsterSubType.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

                monsterSubTypeList.add(monsterSubType);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            // Every query method closes its cursor here, on both the normal and the exception
            // path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return monsterSubTypeList;
    }

    public List<MtgFilterTypeModel> getCardSubTypes() {

        List<MtgFilterTypeModel> cardSubTypeList = new ArrayList<>();

        Cursor cursor = null;

        try {

            // Same pattern as the monster subtype query: failures are reported as non-fatal and
            // return whatever rows were mapped before the error.
            String query = "select * from MTGFILTERSSUBTYPE_MULA WHERE LANGUAGE=? order by NAME";
            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();
            // Here we build our Query
            cursor = executeRawQuery(query, new String[]{language});

            // We now map the Cursor to the list
            while (cursor.moveToNext()) {
                MtgFilterTypeModel cardSubType = new MtgFilterTypeModel();

                cardSubType.setId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_MTGFILTERSSUBTYPE_ID")));
                cardSubType.setName(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

                cardSubTypeList.add(cardSubType);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return cardSubTypeList;
    }

    private AlertCardModel getAlertCard(String AlertCardId) {

        AlertCardModel alertCard = new AlertCardModel();

        Cursor cursor = null;

        try {
            cursor = executeRawQuery("select * from AlertCard where FriendlyId= ?", new String[]{AlertCardId});

            // FriendlyId is expected to match at most one row; any extra rows overwrite the
            // earlier ones. An unknown id returns an empty AlertCardModel, never null.
            while (cursor.moveToNext()) {
                alertCard.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FriendlyId")));
                // The stored dataVersion is read as text; if the column is NULL, getString gives
                // null and String.valueOf turns it into the string "null".
                alertCard.setVersion(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("dataVersion"))));
                alertCard.setUpdatedAt(cursor.getInt(cursor.getColumnIndexOrThrow("updatedAt")));
                alertCard.setActiveStatus(ActiveStatusEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("ActiveStatus"))));
                alertCard.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PhysicalCard_Id")));
                alertCard.setFK_CardPrinting_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                alertCard.setStartDate(cursor.getInt(cursor.getColumnIndexOrThrow("StartDate")));
                alertCard.setNotifiedDate(cursor.getInt(cursor.getColumnIndexOrThrow("NotifiedDate")));
                alertCard.setHigherThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("HigherThreshold")));
                alertCard.setLowerThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("LowerThreshold")));
                int dbDeleted = cursor.getInt(cursor.getColumnIndexOrThrow("deleted"));
                // Only the integer 1 counts as deleted; any other stored value maps to false.
                alertCard.setDeleted(dbDeleted == 1);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return alertCard;
    }

    public AlertCardLayoutModel getAlertCardLayout(long LayoutInfoId) {
        AlertCardLayoutModel alertCardLayoutModel = new AlertCardLayoutModel();
        // The single AlertCardModel is filled only with the physical card id, then attached to the
        // layout model.
        AlertCardModel alertCard = new AlertCardModel();

        Cursor cursor = null;

        try {
            // Inner joins mean a layout missing its info, translation, expansion or physical card
            // yields no row, and the caller receives an empty model.
            String query = "select layout.id as LAYOUT_ID, layout.FK_LAYOUTINFO_ID, layout.FK_PHYSICALCARD_ID, TOPLEFT, expansion.name as expansionName, expansion.code as expansionCode, PHYSICALCARD.PRINTINGLABEL1 as PRINTINGLABEL1, PHYSICALCARD.PRINTINGLABEL2 as PRINTINGLABEL2 from layout " +
                    "inner join LAYOUTINFO on layout.FK_LAYOUTINFO_ID=LAYOUTINFO.id " +
                    "inner join LAYOUTINFO_MULA on LAYOUTINFO.id=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID " +
                    "inner join EXPANSION on EXPANSION.id=layout.FK_EXPANSION_ID " +
                    "inner join PHYSICALCARD ON layout.FK_PHYSICALCARD_ID=PHYSICALCARD.ID " +
                    "where layout.id=? and language=?";

            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();

            cursor = executeRawQuery(query, new String[]{String.valueOf(LayoutInfoId), language});

            // With more than one matching row, each pass overwrites the same two objects, so the
            // last row wins. With no rows, empty models are returned rather than null.
            while (cursor.moveToNext()) {
                // Set Alert Card Layout Model from the DB
                alertCardLayoutModel.setLayoutId(cursor.getInt(cursor.getColumnIndexOrThrow("LAYOUT_ID")));
                alertCardLayoutModel.setCardName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                alertCardLayoutModel.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("FK_LAYOUTINFO_ID")));
                alertCardLayoutModel.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansionName")));
                alertCardLayoutModel.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansionCode")));

                // Set alert card model for the alert card layout Model
                alertCard.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                alertCardLayoutModel.setPrintingLabel1(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL1")));
                alertCardLayoutModel.setPrintingLabel2(cursor.getString(cursor.getColumnIndexOrThrow("PRINTINGLABEL2")));
                alertCardLayoutModel.setAlertCard(alertCard);
            }
        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return alertCardLayoutModel;
    }

    public List<AlertCardLayoutModel> getAlertCardsList(String orderStatus) {
        List<AlertCardLayoutModel> alertCardsList = new ArrayList<>();

        Cursor cursor = null;

        try {
            int priceNormalIndex = ManagerPreferencesHelper.getInstance().getDisplayPriceIndex();
            int priceFoilIndex = ManagerPreferencesHelper.getInstance().getDisplayFoilPriceIndex();

            StringBuilder normalPrice = new StringBuilder();
            normalPrice.append("PRICE").append(priceNormalIndex);

            StringBuilder foilPrice = new StringBuilder();
            foilPrice.append("PRICE").append(priceFoilIndex);

            String priceNormal = " \t" + normalPrice + " as priceNormal, ";
            String priceFoil = " \t" + foilPrice + " as priceFoil, ";
            String orderBy = " ORDER BY " + orderStatus;
            // The price column name is spliced into the SQL text, since a bound parameter cannot
            // name a column; with an index of 3 the select reads PRICE3 as priceNormal.
            // orderStatus is spliced verbatim after ORDER BY, so it must be a column expression
            // this query exposes.
            String query =
                    " select  " +
                            priceNormal +
                            priceFoil +
                            " \tLAYOUTINFO.id as layoutInfoId," +
                            "  \tAlertCard.FriendlyId," +
                            "   \tAlertCard.FK_Printing_Id," +
                            "  \tAlertCard.LowerThreshold," +
                            "  \tAlertCard.HigherThreshold," +
                            "  \tAlertCard.NotifiedDate," +
                            "  \tAlertCard.ActiveStatus," +
                            "  \tAlertCard.dataVersion as version," +
                            "  \tlayout.id," +
                            "  \tlayout.FK_PHYSICALCARD_ID," +
                            "  \tTOPLEFT," +
                            "  \texpansion.name as expansionName," +
                            "  \texpansion.code as expansionCode " +
                            "  from AlertCard " +
                            "  \tleft join LAYOUT on layout.FK_PHYSICALCARD_ID=AlertCard.FK_PhysicalCard_Id " +
                            "  \tleft join LAYOUTINFO on layout.FK_LAYOUTINFO_ID=LAYOUTINFO.id and layoutinfo.fk_layoutinfo_Id_Parent is null " +
                            "  \tleft join LAYOUTINFO_MULA on LAYOUTINFO.id=LAYOUTINFO_MULA.FK_LAYOUTINFO_ID " +
                            "  \tleft join EXPANSION on EXPANSION.id=FK_EXPANSION_ID " +
                            "  \tleft join CARDPRICE on AlertCard.FK_PhysicalCard_Id =CARDPRICE.FK_PhysicalCard_ID " +
                            "  where " +
                            "  \tlanguage =? and " +
                            "  \tdeleted=? " +
                            orderBy;

            String language = ManagerPreferencesHelper.getInstance().getCardLanguage();

            // Binding 0 for deleted restricts the list to alerts that have not been soft-deleted.
            cursor = executeRawQuery(query, new String[]{language, String.valueOf(0)});

            while (cursor.moveToNext()) {
                AlertCardLayoutModel alertCardLayout = new AlertCardLayoutModel();
                AlertCardModel alertCard = new AlertCardModel();

                // TOPLEFT, expansionName and expansionCode can be null when the left joins found
                // no match.
                alertCardLayout.setCardName(cursor.getString(cursor.getColumnIndexOrThrow("TOPLEFT")));
                alertCardLayout.setExpansionName(cursor.getString(cursor.getColumnIndexOrThrow("expansionName")));
                alertCardLayout.setExpansionCode(cursor.getString(cursor.getColumnIndexOrThrow("expansionCode")));
                // Prices are stored as whole hundredths and divided here, so a stored 1250 becomes
                // 12.5. A NULL price from the left join reads as 0 and yields 0.0.
                alertCardLayout.setPriceFoil(cursor.getFloat(cursor.getColumnIndexOrThrow("priceFoil")) / 100.0F);
                alertCardLayout.setPriceNormal(cursor.getFloat(cursor.getColumnIndexOrThrow("priceNormal")) / 100.0F);
                alertCardLayout.setLayoutInfoId(cursor.getLong(cursor.getColumnIndexOrThrow("layoutInfoId")));

                alertCard.setLowerThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("LowerThreshold")));
                alertCard.setActiveStatus(ActiveStatusEnumServiceEnum.fromValue(cursor.getInt(cursor.getColumnIndexOrThrow("ActiveStatus"))));
                alertCard.setHigherThreshold(cursor.getInt(cursor.getColumnIndexOrThrow("HigherThreshold")));
                alertCard.setFriendlyId(cursor.getString(cursor.getColumnIndexOrThrow("FriendlyId")));
                alertCard.setFK_CardPrinting_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_Printing_Id")));
                alertCard.setFK_PhysicalCard_Id(cursor.getLong(cursor.getColumnIndexOrThrow("FK_PHYSICALCARD_ID")));
                alertCard.setVersion(cursor.getString(cursor.getColumnIndexOrThrow("version")));
                // "ID" resolves to the layout.id column, the only unaliased id in the select list;
                // getColumnIndexOrThrow matches column names without regard to case.
                alertCardLayout.setLayoutId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                alertCardLayout.setAlertCard(alertCard);
                alertCardsList.add(alertCardLayout);
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return alertCardsList;
    }

    public ActiveAlert getActiveAlertsCount() {
        ActiveAlert activeAlert = new ActiveAlert();

        Cursor cursor = null;

        try {
            // Only active, non-deleted alerts are counted. A threshold of 0 means that side is
            // unset, so one alert can add to both counts, one, or neither.
            String query = "SELECT LowerThreshold,HigherThreshold FROM AlertCard where ActiveStatus=? and deleted=?";

            cursor = executeRawQuery(query, new String[]{String.valueOf(ActiveStatus.Active.getIntValue()), String.valueOf(0)});

            int lowerThresholdCount = 0;
            int higherThresholdCount = 0;

            while (cursor.moveToNext()) {
                int lowerThreshold = cursor.getInt(cursor.getColumnIndexOrThrow("LowerThreshold"));
                if (lowerThreshold != 0) {
                    lowerThresholdCount += 1;
                }

                int higherThreshold = cursor.getInt(cursor.getColumnIndexOrThrow("HigherThreshold"));
                if (higherThreshold != 0) {
                    higherThresholdCount += 1;
                }

            }

            // Counts are set only after the whole cursor is read; if an exception is thrown
            // partway, the model keeps its default counts.
            activeAlert.setHigherThresholdCount(higherThresholdCount);
            activeAlert.setLowerThresholdCount(lowerThresholdCount);


        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return activeAlert;
    }

    public int getDbVersion() {

        int dbVersion = 0;

        Cursor cursor = null;

        try {
            String query = "SELECT DBVERSION FROM DBVERSION";

            // If DBVERSION holds several rows, the last one read wins. An empty table or any
            // failure returns 0.
            cursor = executeRawQuery(query, null);

            while (cursor.moveToNext()) {
                dbVersion = cursor.getInt(cursor.getColumnIndexOrThrow("DBVERSION"));
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return dbVersion;
    }

    public int setCurrentPricesDbMarket() {
        Cursor cursor = null;

        // Provider 1 is the fallback when PRICEFIELD is empty or the query fails.
        int providerId = 1;

        try {
            // LIMIT 1 takes whichever row SQLite returns first, so the value is only stable when
            // every row shares the same provider.
            String query = "SELECT FK_PROVIDER_ID FROM PRICEFIELD LIMIT 1";

            cursor = executeRawQuery(query, null);

            while (cursor.moveToNext()) {
                providerId = cursor.getInt(cursor.getColumnIndexOrThrow("FK_PROVIDER_ID"));
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return providerId;
    }

    public ListsCountsModel getListsCounts() {
        Cursor cursor = null;

        ListsCountsModel listsCounts = new ListsCountsModel();

        try {
            // Each subquery is wrapped in COALESCE because SUM over no rows yields NULL; with
            // this, empty tables report 0. The single row always comes back, even when every table
            // is empty.
            String query = "select " +
                    "COALESCE((select SUM(Quantity) FROM FolderCard WHERE deleted = 0),0) as FolderCardsCount," +
                    "COALESCE((select Count(*) FROM Deck WHERE deleted = 0),0) as DecksCount," +
                    "COALESCE((select SUM(Quantity) FROM WishListCard WHERE deleted = 0),0) as WishlistCardsCount," +
                    "COALESCE((select SUM(TradeQuantity) FROM FolderCard WHERE deleted = 0),0) as TradelistCardsCount," +
                    "COALESCE((select Count(*) FROM AlertCard WHERE deleted = 0 AND ActiveStatus = 0),0) as AlertCardsCount";
            // Here we build our Query
            cursor = executeRawQuery(query, null);

            // We now map the Cursor to the model
            while (cursor.moveToNext()) {

                listsCounts.setFolderCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("FolderCardsCount")));
                listsCounts.setDecksCount(cursor.getInt(cursor.getColumnIndexOrThrow("DecksCount")));
                listsCounts.setWishlistCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("WishlistCardsCount")));
                listsCounts.setTradelistCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("TradelistCardsCount")));
                listsCounts.setAlertCardsCount(cursor.getInt(cursor.getColumnIndexOrThrow("AlertCardsCount")));

            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return listsCounts;
    }

    public int getUsedAlertSlots() {
        int alertSlots = 0;

        Cursor cursor = null;

        try {
            // Count(*) always returns one row, so 0 here means no undeleted alerts or a failed
            // query.
            String query = "select Count(*) as total from AlertCard where deleted =0";
            // Here we build our Query
            cursor = executeRawQuery(query, null);

            // We now read the count from the Cursor
            while (cursor.moveToNext()) {
                alertSlots = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return alertSlots;
    }

    public Long getMaxFolderOrder() {
        // Null is returned when there are no undeleted folders or the query fails, so callers must
        // handle null before unboxing.
        Long orderRow = null;
        Cursor cursor = null;

        try {

            // Max over no rows yields a single NULL row, which is why the column is checked for
            // null before reading.
            String query = "select Max(orderRow) from Folder where deleted =0";
            // Here we build our Query
            cursor = executeRawQuery(query, null);

            // We now read the maximum order from the Cursor
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    orderRow = cursor.getLong(0);
                }
            }

        } catch (Exception e) {
            FirebaseCrashlyticsHelper.nonFatalException(e);
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return orderRow;
    }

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
