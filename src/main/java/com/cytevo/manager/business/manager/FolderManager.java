/*
 * Handles folder actions by reading from and writing to the CardRepository singleton, then
 * answering through the send methods inherited from FolderManagerGenerated, which also supplies
 * the context field used here. The folder and dashboard reads build an extra "all your cards"
 * total entry with a null folder friendly id and a null layout id. The new-folder and reorder
 * handlers ask OrderHelper whether the stored order values still leave room. If not, every folder
 * is renumbered and saved back one by one; otherwise only the new or moved folder gets an order.
 * Most write handlers send no response, and several handlers have empty bodies.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.appbase.helper.OrderHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.DeleteFolderAction;
import com.cytevo.manager.business.action.DeleteFolderCardAction;
import com.cytevo.manager.business.action.DeleteFolderCardMassScanAction;
import com.cytevo.manager.business.action.DeleteFolderCardsAction;
import com.cytevo.manager.business.action.DeleteTradeCardsAction;
import com.cytevo.manager.business.action.EditFolderAction;
import com.cytevo.manager.business.action.GetCardsInFolderAction;
import com.cytevo.manager.business.action.GetDashboardFoldersAction;
import com.cytevo.manager.business.action.GetExpandedCardsInFolderAction;
import com.cytevo.manager.business.action.GetFolderExportAction;
import com.cytevo.manager.business.action.GetFoldersAction;
import com.cytevo.manager.business.action.GetProviderPriceLabelsAction;
import com.cytevo.manager.business.action.GetTradelistExportAction;
import com.cytevo.manager.business.action.MoveFolderCardAction;
import com.cytevo.manager.business.action.MoveFolderCardsAction;
import com.cytevo.manager.business.action.NewFolderAction;
import com.cytevo.manager.business.action.NewFolderCardAction;
import com.cytevo.manager.business.action.NewFolderCardMassScanAction;
import com.cytevo.manager.business.action.UpdateFolderCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardQuantityAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.business.action.UpdateFolderCoverCardAction;
import com.cytevo.manager.business.action.UpdateFolderOrderAction;
import com.cytevo.manager.business.manager.generated.FolderManagerGenerated;
import com.cytevo.manager.business.model.DashboardFolderLayoutModel;
import com.cytevo.manager.business.model.FolderLayoutModel;
import com.cytevo.manager.business.repository.CardRepository;

import java.util.List;

public class FolderManager extends FolderManagerGenerated {
    private static final String TAG = "FolderManager";
    /**
     * Created on the first getInstance call and reused after that, so every caller shares one
     * manager and the context it inherits.
     */
    private static FolderManager instance = null;

    private FolderManager() {
        // Exists only to defeat instantiation.
    }

    public static FolderManager getInstance() {
        if(instance == null) {
            instance = new FolderManager();
        }
        return instance;
    }

    @Override
    public void HandleInitializeAction() {
    }

    @Override
    public void HandleGetDashboardFoldersAction(GetDashboardFoldersAction action) {
        // One row per stored folder; add(0, ...) below inserts into this same list, so the
        // repository must return a list that allows insertion.
        List<DashboardFolderLayoutModel> dashboardFolders = CardRepository.getInstance(context).getDashboardFolders();

        // Layout for the total row; its null friendly id marks it as no stored folder, which is
        // how orderFolder later drops such entries.
        FolderLayoutModel totalFolder = new FolderLayoutModel();
        totalFolder.setFolderFriendlyId(null);
        totalFolder.setName(context.getResources().getString(R.string.all_your_cards));
        totalFolder.setLayoutId(null);

        // Each counter starts at 0 because the loop adds to the current value, and unboxing a null
        // counter there would throw a NullPointerException.
        DashboardFolderLayoutModel allDashboardFolder = new DashboardFolderLayoutModel();
        allDashboardFolder.setArtifactCount(0);
        allDashboardFolder.setBasicLandCount(0);
        allDashboardFolder.setBlackCostCount(0);
        allDashboardFolder.setBlackIdentityCount(0);
        allDashboardFolder.setBlueCostCount(0);
        allDashboardFolder.setBlueIdentityCount(0);
        allDashboardFolder.setCmc0(0);
        allDashboardFolder.setCmc1(0);
        allDashboardFolder.setCmc3(0);
        allDashboardFolder.setCmc4(0);
        allDashboardFolder.setCmc5(0);
        allDashboardFolder.setCmc6(0);
        allDashboardFolder.setCmc2(0);
        allDashboardFolder.setCmc7plus(0);
        allDashboardFolder.setCommonCount(0);
        allDashboardFolder.setCreatureCount(0);
        allDashboardFolder.setEnchantmentCount(0);
        allDashboardFolder.setGreenCostCount(0);
        allDashboardFolder.setGreenIdentityCount(0);
        allDashboardFolder.setInstantCount(0);
        allDashboardFolder.setLandCount(0);
        allDashboardFolder.setMythicCount(0);
        allDashboardFolder.setPlanesWalkerCount(0);
        allDashboardFolder.setRareCount(0);
        allDashboardFolder.setRedCostCount(0);
        allDashboardFolder.setRedIdentityCount(0);
        allDashboardFolder.setSorceryCount(0);
        allDashboardFolder.setTribalCount(0);
        allDashboardFolder.setUncommonCount(0);
        allDashboardFolder.setWhiteCostCount(0);
        allDashboardFolder.setWhiteIdentityCount(0);

        // Each statistic is summed over all folders, and a null counter in a folder adds nothing;
        // artifact counts of 3, null and 2 give 5.
        for (DashboardFolderLayoutModel dashboardFolder : dashboardFolders) {

            if(dashboardFolder.getArtifactCount() != null) {
                allDashboardFolder.setArtifactCount(allDashboardFolder.getArtifactCount() + dashboardFolder.getArtifactCount());
            }
            if(dashboardFolder.getBasicLandCount() != null) {
                allDashboardFolder.setBasicLandCount(allDashboardFolder.getBasicLandCount() + dashboardFolder.getBasicLandCount());
            }
            if(dashboardFolder.getBlackCostCount() != null) {
                allDashboardFolder.setBlackCostCount(allDashboardFolder.getBlackCostCount() + dashboardFolder.getBlackCostCount());
            }
            if(dashboardFolder.getBlackIdentityCount() != null) {
                allDashboardFolder.setBlackIdentityCount(allDashboardFolder.getBlackIdentityCount() + dashboardFolder.getBlackIdentityCount());
            }
            if(dashboardFolder.getBlueCostCount() != null) {
                allDashboardFolder.setBlueCostCount(allDashboardFolder.getBlueCostCount() + dashboardFolder.getBlueCostCount());
            }
            if(dashboardFolder.getBlueIdentityCount() != null) {
                allDashboardFolder.setBlueIdentityCount(allDashboardFolder.getBlueIdentityCount() + dashboardFolder.getBlueIdentityCount());
            }
            if(dashboardFolder.getCmc0() != null) {
                allDashboardFolder.setCmc0(allDashboardFolder.getCmc0() + dashboardFolder.getCmc0());
            }
            if(dashboardFolder.getCmc1() != null) {
                allDashboardFolder.setCmc1(allDashboardFolder.getCmc1() + dashboardFolder.getCmc1());
            }
            if(dashboardFolder.getCmc2() != null) {
                allDashboardFolder.setCmc2(allDashboardFolder.getCmc2() + dashboardFolder.getCmc2());
            }
            if(dashboardFolder.getCmc3() != null) {
                allDashboardFolder.setCmc3(allDashboardFolder.getCmc3() + dashboardFolder.getCmc3());
            }
            if(dashboardFolder.getCmc4() != null) {
                allDashboardFolder.setCmc4(allDashboardFolder.getCmc4() + dashboardFolder.getCmc4());
            }
            if(dashboardFolder.getCmc5() != null) {
                allDashboardFolder.setCmc5(allDashboardFolder.getCmc5() + dashboardFolder.getCmc5());
            }
            if(dashboardFolder.getCmc6() != null) {
                allDashboardFolder.setCmc6(allDashboardFolder.getCmc6() + dashboardFolder.getCmc6());
            }
            if(dashboardFolder.getCmc7plus() != null) {
                allDashboardFolder.setCmc7plus(allDashboardFolder.getCmc7plus() + dashboardFolder.getCmc7plus());
            }
            if(dashboardFolder.getCommonCount() != null) {
                allDashboardFolder.setCommonCount(allDashboardFolder.getCommonCount() + dashboardFolder.getCommonCount());
            }
            if(dashboardFolder.getCreatureCount() != null) {
                allDashboardFolder.setCreatureCount(allDashboardFolder.getCreatureCount() + dashboardFolder.getCreatureCount());
            }
            if(dashboardFolder.getEnchantmentCount() != null) {
                allDashboardFolder.setEnchantmentCount(allDashboardFolder.getEnchantmentCount() + dashboardFolder.getEnchantmentCount());
            }
            if(dashboardFolder.getGreenCostCount() != null) {
                allDashboardFolder.setGreenCostCount(allDashboardFolder.getGreenCostCount() + dashboardFolder.getGreenCostCount());
            }
            if(dashboardFolder.getGreenIdentityCount() != null) {
                allDashboardFolder.setGreenIdentityCount(allDashboardFolder.getGreenIdentityCount() + dashboardFolder.getGreenIdentityCount());
            }
            if(dashboardFolder.getInstantCount() != null) {
                allDashboardFolder.setInstantCount(allDashboardFolder.getInstantCount() + dashboardFolder.getInstantCount());
            }
            if(dashboardFolder.getLandCount() != null) {
                allDashboardFolder.setLandCount(allDashboardFolder.getLandCount() + dashboardFolder.getLandCount());
            }
            if(dashboardFolder.getMythicCount() != null) {
                allDashboardFolder.setMythicCount(allDashboardFolder.getMythicCount() + dashboardFolder.getMythicCount());
            }
            if(dashboardFolder.getPlanesWalkerCount() != null) {
                allDashboardFolder.setPlanesWalkerCount(allDashboardFolder.getPlanesWalkerCount() + dashboardFolder.getPlanesWalkerCount());
            }
            if(dashboardFolder.getRareCount() != null) {
                allDashboardFolder.setRareCount(allDashboardFolder.getRareCount() + dashboardFolder.getRareCount());
            }
            if(dashboardFolder.getRedCostCount() != null) {
                allDashboardFolder.setRedCostCount(allDashboardFolder.getRedCostCount() + dashboardFolder.getRedCostCount());
            }
            if(dashboardFolder.getRedIdentityCount() != null) {
                allDashboardFolder.setRedIdentityCount(allDashboardFolder.getRedIdentityCount() + dashboardFolder.getRedIdentityCount());
            }
            if(dashboardFolder.getSorceryCount() != null) {
                allDashboardFolder.setSorceryCount(allDashboardFolder.getSorceryCount() + dashboardFolder.getSorceryCount());
            }
            if(dashboardFolder.getTribalCount() != null) {
                allDashboardFolder.setTribalCount(allDashboardFolder.getTribalCount() + dashboardFolder.getTribalCount());
            }
            if(dashboardFolder.getUncommonCount() != null) {
                allDashboardFolder.setUncommonCount(allDashboardFolder.getUncommonCount() + dashboardFolder.getUncommonCount());
            }
            if(dashboardFolder.getWhiteCostCount() != null) {
                allDashboardFolder.setWhiteCostCount(allDashboardFolder.getWhiteCostCount() + dashboardFolder.getWhiteCostCount());
            }
            if(dashboardFolder.getWhiteIdentityCount() != null) {
                allDashboardFolder.setWhiteIdentityCount(allDashboardFolder.getWhiteIdentityCount() + dashboardFolder.getWhiteIdentityCount());
            }

            // Unlike the counters, quantity and values are added without null checks, so every row
            // must carry a non-null folder layout with these fields set.
            totalFolder.setCardQuantity(totalFolder.getCardQuantity() + dashboardFolder.getFolderLayout().getCardQuantity());
            totalFolder.setCurrentValue(totalFolder.getCurrentValue() + dashboardFolder.getFolderLayout().getCurrentValue());
            totalFolder.setInvestedValue(totalFolder.getInvestedValue() + dashboardFolder.getFolderLayout().getInvestedValue());
        }
        // Win value is the percent gain of current over invested: current 250.0 against invested
        // 200.0 gives (250.0 - 200.0) / 200.0 * 100 = 25.0.
        totalFolder.setWinValue((totalFolder.getCurrentValue() - totalFolder.getInvestedValue()) / totalFolder.getInvestedValue() * 100);
        // Taken before the total row is inserted, so it counts only the stored folders.
        totalFolder.setFolderCount(dashboardFolders.size());

        allDashboardFolder.setFolderLayout(totalFolder);

        // Put at index 0 so the total row comes first in the list sent with the event.
        dashboardFolders.add(0, allDashboardFolder);
        sendOnDashboardFoldersEvent(action, dashboardFolders);
    }

    @Override
    public void HandleGetFoldersAction(GetFoldersAction action) {

        // Folder layouts as stored, each with its quantity, values and order.
        List<FolderLayoutModel> foldersLayout = CardRepository.getInstance(context).getFolders();
        // If OrderHelper finds that the stored order values must be renumbered, reorderAll
        // rewrites them in this list and each folder is saved, so the database matches what is
        // sent.
        if(OrderHelper.needsReorderAll(foldersLayout)) {
            OrderHelper.reorderAll(foldersLayout);
            for(FolderLayoutModel folderLayoutModel : foldersLayout) {
                CardRepository.getInstance(context).updateFolderWithLayoutModel(folderLayoutModel);
            }
        }

        // Stays null with zero or one folder, so the event then carries no total entry.
        FolderLayoutModel totalFolder = null;
        if(foldersLayout.size() > 1) {
            totalFolder = new FolderLayoutModel();
            totalFolder.setFolderFriendlyId(null);
            totalFolder.setName(context.getResources().getString(R.string.all_your_cards));
            totalFolder.setLayoutId(null);

            // Quantity, current value and invested value are each summed over all folders;
            // quantities 10 and 5 give 15.
            for (FolderLayoutModel folderLayout : foldersLayout) {
                totalFolder.setCardQuantity(totalFolder.getCardQuantity() + folderLayout.getCardQuantity());
                totalFolder.setCurrentValue(totalFolder.getCurrentValue() + folderLayout.getCurrentValue());
                totalFolder.setInvestedValue(totalFolder.getInvestedValue() + folderLayout.getInvestedValue());
            }
            // Counts only the stored folders, because the total entry is never added to this list.
            totalFolder.setFolderCount(foldersLayout.size());
            if(foldersLayout.size() > 0) {
                totalFolder.setWinValue((totalFolder.getCurrentValue() - totalFolder.getInvestedValue()) / totalFolder.getInvestedValue() * 100);
            }
        }
        sendOnFoldersEvent(action, foldersLayout, totalFolder);
    }

    @Override
    public void HandleGetCardsInFolderAction(GetCardsInFolderAction action) {
        // The grouped query takes only folder id and ordering; the search query is passed only in
        // the ungrouped case.
        if(action.getIsGrouped()) {
            sendOnCardsInFolderEvent(action, CardRepository.getInstance(context).getFolderCardsLayoutGroup(action.getFolderFriendlyId(), action.getOrderBy()));
        } else {
            sendOnCardsInFolderEvent(action, CardRepository.getInstance(context).getFolderCardsLayout(action.getFolderFriendlyId(), action.getQuery(), action.getOrderBy()));
        }
    }

    @Override
    public void HandleGetExpandedCardsInFolderAction(GetExpandedCardsInFolderAction action) {
        // Returns the folder's cards for the one layout info id the action names.
        sendOnExpandedCardsInFolderEvent(action, CardRepository.getInstance(context).getFolderCardsLayoutGroupLayoutInfo(action.getFolderFriendlyId(), action.getLayoutInfoId()));
    }

    @Override
    public void HandleNewFolderAction(NewFolderAction action) {
        // Highest stored folder order; the new folder is asked for a slot above it, with null as
        // the upper neighbour.
        Long maxOrder = CardRepository.getInstance(context).getMaxFolderOrder();
        if(OrderHelper.needsReorderAll(maxOrder, null)) {
            // With no room left, the new folder is first stored with Long.MAX_VALUE so that it
            // sorts after every existing folder. All folders are then read back, renumbered and
            // saved.
            action.getNewFolder().setOrder(Long.MAX_VALUE);
            CardRepository.getInstance(context).newFolder(null, action.getNewFolder(), false);
            List<FolderLayoutModel> allFolders = CardRepository.getInstance(context).getFolders();
            OrderHelper.reorderAll(allFolders);
            for(FolderLayoutModel folder : allFolders) {
                CardRepository.getInstance(context).updateFolderWithLayoutModel(folder);
            }
            // Copies the renumbered order of the last folder back to the action's model, which
            // relies on getFolders returning folders sorted by order so that the MAX_VALUE one is
            // last.
            action.getNewFolder().setOrder(allFolders.get(allFolders.size() - 1).getOrder());
        } else {
            // Normal case: OrderHelper picks an order above maxOrder for the new folder, and only
            // that folder is written.
            OrderHelper.setOrder(action.getNewFolder(), maxOrder, null);
            CardRepository.getInstance(context).newFolder(null, action.getNewFolder(), false);
        }
        // The response always reports success; no repository result is checked.
        sendOnNewFolderResponseEvent(action, true);
    }

    @Override
    public void HandleDeleteFolderAction(DeleteFolderAction action) {
        // The folder is only marked for deletion, and the repository's result becomes the
        // response.
        sendOnDeleteFolderResponseEvent(action, CardRepository.getInstance(context).markFolderToBeDeleted(action.getFolderFriendlyId()));
    }

    /**
     * Empty body: nothing is deleted and no response is sent.
     */
    @Override
    public void HandleDeleteFolderCardsAction(DeleteFolderCardsAction action) {

    }

    @Override
    public void HandleNewFolderCardAction(NewFolderCardAction action) {
        // The response is sent as true whatever the repository call did.
        CardRepository.getInstance(context).addFolderCardOrUpdateQuantity(action.getNewFolderCard());
        sendOnNewFolderCardResponseEvent(action, true);
    }

    @Override
    public void HandleEditFolderAction(EditFolderAction action) {
        // The edited layout is written straight to the repository; no response event follows.
        CardRepository.getInstance(context).updateFolderWithLayoutModel(action.getEditFolder());
    }

    @Override
    public void HandleDeleteFolderCardAction(DeleteFolderCardAction action) {
        // The card is marked for deletion rather than removed, and no response is sent.
        CardRepository.getInstance(context).markFolderCardToBeDeleted(action.getFolderCardFriendlyId());
    }

    @Override
    public void HandleUpdateFolderCardAction(UpdateFolderCardAction action) {
        // Writes the card model as given, with both flags false; no response is sent.
        CardRepository.getInstance(context).updateFolderCard(action.getFolderCard(), false, false);
    }

    @Override
    public void HandleUpdateFolderCardQuantityAction(UpdateFolderCardQuantityAction action) {
        // Sets the quantity by friendly id; no response is sent.
        CardRepository.getInstance(context).updateFolderCardQuantity(action.getFolderCardFriendlyId(), action.getFolderCardQuantity());
    }

    @Override
    public void HandleUpdateFolderCoverCardAction(UpdateFolderCoverCardAction action) {
        // The layout id given becomes the folder's cover card.
        CardRepository.getInstance(context).updateFolderCoverCard(action.getLayoutId(), action.getFolderFriendlyId());
    }

    @Override
    public void HandleUpdateFolderCardTradeQuantityAction(UpdateFolderCardTradeQuantityAction action) {
        // Sets the trade quantity by friendly id; the repository's result is ignored here.
        CardRepository.getInstance(context).updateFolderCardTradeQuantity(action.getFolderCardFriendlyId(), action.getTradeQuantity());
    }

    @Override
    public void HandleDeleteTradeCardsAction(DeleteTradeCardsAction action) {
        // Each listed card's trade quantity is set to 0; the response tells whether all were.
        boolean deleted = true;
        // Because &= does not short-circuit, every card is still updated after a failure. One
        // false result makes the whole response false, and an empty id list gives true.
        for (String friendlyId : action.getFolderCardFriendlyIds())
            deleted &= CardRepository.getInstance(context).updateFolderCardTradeQuantity(friendlyId, 0);
        sendOnDeleteTradeCardsResponseEvent(action, deleted);
    }

    @Override
    public void HandleGetProviderPriceLabelsAction(GetProviderPriceLabelsAction action) {
        // Passes on the repository's price fields to display.
        sendOnProviderPriceLabelsEvent(action, CardRepository.getInstance(context).getPriceFieldsToDisplay());
    }

    @Override
    public void HandleMoveFolderCardAction(MoveFolderCardAction action) {
        // Moves the card model to the folder with the given friendly id; no response is sent.
        CardRepository.getInstance(context).updateFolderCardFolder(action.getFolderCard(), action.getFolderFriendlyId());
    }

    /**
     * Empty body: no cards are moved and no response is sent.
     */
    @Override
    public void HandleMoveFolderCardsAction(MoveFolderCardsAction action) {

    }

    @Override
    public void HandleUpdateFolderOrderAction(UpdateFolderOrderAction action) {
        // The action carries the full folder list, the folder being moved and its target index.
        orderFolder(action.getAllFolders(), action.getFolderToOrder(), action.getMoveToIndex());
    }

    /**
     * Gives the moved folder an order between its neighbours in allFolders, so the list must
     * already show it at its new position. Example: orders 10, X and 20 give X a value between 10
     * and 20. The caller's list is changed by the removeIf below and, if renumbered, by
     * reorderAll.
     */
    private void orderFolder(List<FolderLayoutModel> allFolders, FolderLayoutModel cardToOrder, int moveToIndex) {
        // The "all your cards" entry (no friendly id) is no stored folder, so it is no neighbour.
        allFolders.removeIf(folder -> folder.getFolderFriendlyId() == null);
        // Found through equals, so the model passed in must match an element of the list.
        int cardToOrderIndex = allFolders.indexOf(cardToOrder);
        Integer afterCard = null;
        Integer beforeCard = null;

        // At the last index there is no following folder, so afterCard stays null; at index 0
        // beforeCard stays null. With three folders and index 2, before is 1 and after is null.
        if(!(cardToOrderIndex >= allFolders.size() - 1)) {
            afterCard = cardToOrderIndex + 1;
        }
        if(!(cardToOrderIndex <= 0)) {
            beforeCard = cardToOrderIndex - 1;
        }

        // A missing neighbour becomes a null order, which OrderHelper receives as an open side.
        FolderLayoutModel afterCardObject = afterCard == null ? null : allFolders.get(afterCard);
        Long afterCardOrder = afterCardObject == null ? null : afterCardObject.getOrder();
        FolderLayoutModel beforeCardObject = beforeCard == null ? null : allFolders.get(beforeCard);
        Long beforeCardOrder = beforeCardObject == null ? null : beforeCardObject.getOrder();

        // When the neighbours leave no room, every folder is renumbered and saved, not just the
        // moved one.
        if(OrderHelper.needsReorderAll(beforeCardOrder, afterCardOrder)) {
            OrderHelper.reorderAll(allFolders);
            for(FolderLayoutModel folder : allFolders) {
                CardRepository.getInstance(context).updateFolderWithLayoutModel(folder);
            }
        } else {
            // Otherwise only the moved folder gets a new order and is written.
            OrderHelper.setOrder(cardToOrder, beforeCardOrder, afterCardOrder);
            CardRepository.getInstance(context).updateFolderWithLayoutModel(cardToOrder);
        }
    }

    @Override
    public void HandleGetFolderExportAction(GetFolderExportAction action) {
        // Sends the repository's export data for the folder with the given friendly id.
        sendOnFolderExportEvent(action, CardRepository.getInstance(context).getFolderToExport(action.getFolderFriendlyId()));
    }

    /**
     * Empty body: no export is built and no event is sent.
     */
    @Override
    public void HandleGetTradelistExportAction(GetTradelistExportAction action) {

    }

    /**
     * Empty body: nothing is stored and no response is sent.
     */
    @Override
    public void HandleNewFolderCardMassScanAction(NewFolderCardMassScanAction action) {

    }

    /**
     * Empty body: nothing is deleted and no response is sent.
     */
    @Override
    public void HandleDeleteFolderCardMassScanAction(DeleteFolderCardMassScanAction action) {

    }
}
