package com.cytevo.manager.business.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import com.cytevo.manager.api.model.CardLanguageModel;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.api.model.LayoutContentModel;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.api.model.LayoutModel;
import com.cytevo.manager.business.model.DeckCardPairIdModel;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import java.util.ArrayList;
import java.util.List;

public class CardRepository extends SQLiteOpenHelper {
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
}
