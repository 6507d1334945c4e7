package com.cytevo.manager.business.repository;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.manager.business.model.DashboardDeckLayoutModel;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {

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

}
