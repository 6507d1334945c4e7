package com.cytevo.manager.business.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.api.enumeration.ConditionEnumServiceEnum;
import com.cytevo.manager.api.enumeration.DeckCardTypeEnumServiceEnum;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class CardRepository extends SQLiteOpenHelper {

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
            values.put("deleted", 0);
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

}
