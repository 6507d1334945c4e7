/*
 * Serves alert-card requests by forwarding each action to CardRepository, which it gets through
 * the inherited context. When the action expects data, the result comes back as the matching
 * event. Create, delete and edit only write through the repository and send nothing back, while
 * archive and initialize do nothing. Listing the alert cards also stores the used alert-slot count
 * in preferences and reports how many listed cards are active. One instance is created lazily on
 * the first getInstance call and reused after that.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.manager.api.enumeration.ActiveStatusEnumServiceEnum;
import com.cytevo.manager.business.action.ArchiveAlertCardAction;
import com.cytevo.manager.business.action.DeleteAlertCardAction;
import com.cytevo.manager.business.action.EditAlertCardAction;
import com.cytevo.manager.business.action.GetActiveAlertsAction;
import com.cytevo.manager.business.action.GetAlertCardLayoutAction;
import com.cytevo.manager.business.action.GetCardsInAlertListAction;
import com.cytevo.manager.business.action.NewAlertCardAction;
import com.cytevo.manager.business.manager.generated.AlertManagerGenerated;
import com.cytevo.manager.business.model.AlertCardLayoutModel;
import com.cytevo.manager.business.model.ActiveAlert;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.FirebaseAnalyticsHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;

import java.util.List;

public class AlertManager extends AlertManagerGenerated
{

    private final static String TAG = "AlertManager";
    private static AlertManager instance;

    /**
     * The constructor is private, so this is the only way to get the manager; the first call
     * creates it and every later call returns that same object.
     */
    public static AlertManager getInstance()
    {
        if (instance == null)
        {
            instance = new AlertManager();
        }

        return instance;
    }

    private AlertManager()
    {
    }

    @Override
    public void HandleInitializeAction()
    {

    }


    @Override
    public void HandleGetActiveAlertsAction(GetActiveAlertsAction action)
    {
        CardRepository repository = CardRepository.getInstance(context);
        ActiveAlert count = repository.getActiveAlertsCount();
        sendOnActiveAlertsEvent(action, count);
    }

    @Override
    public void HandleNewAlertCardAction(NewAlertCardAction action)
    {
        CardRepository repository = CardRepository.getInstance(context);
        // Nothing is sent back after the card is stored, so a caller that needs the updated list
        // has to send a list request afterwards.
        repository.newAlertCard(action.getNewAlertCard(), false);
    }

    @Override
    public void HandleDeleteAlertCardAction(DeleteAlertCardAction action)
    {
        CardRepository repository = CardRepository.getInstance(context);
        repository.markAlertCardToBeDeleted(action.getAlertCardFriendlyId());
    }

    @Override
    public void HandleArchiveAlertCardAction(ArchiveAlertCardAction action)
    {

    }

    @Override
    public void HandleEditAlertCardAction(EditAlertCardAction action)
    {
        // The card object passed to updateAlertCard always carries its deleted flag set to false,
        // whatever the flag held when the action was built.
        action.getEditAlertCard().setDeleted(false);
        CardRepository repository = CardRepository.getInstance(context);
        repository.updateAlertCard(action.getEditAlertCard(), true, true);
    }

    @Override
    public void HandleGetAlertCardLayoutAction(GetAlertCardLayoutAction action)
    {
        CardRepository repository = CardRepository.getInstance(context);
        AlertCardLayoutModel alertCardLayout = repository.getAlertCardLayout(action.getLayoutId());
        sendOnAlertCardLayoutEvent(action, alertCardLayout);
    }


    @Override
    public void HandleGetCardsInAlertListAction(GetCardsInAlertListAction action)
    {
        CardRepository repository = CardRepository.getInstance(context);
        // Used slots come from their own repository query, separate from the list fetched below,
        // and are written to preferences on every list request, so this number is not derived from
        // the active count computed afterwards.
        int activeAlerts = repository.getUsedAlertSlots();
        ManagerPreferencesHelper.getInstance().setUsedAlertSlots(activeAlerts);
        List<AlertCardLayoutModel> result = repository.getAlertCardsList(action.getOrderyBy());
        int count = 0;
        // Counts the entries whose status is Active. That count is what gets reported as the
        // total of active alerts. An empty list reports 0.
        for (AlertCardLayoutModel alert : result)
        {
            // Every listed entry must have a non-null alert card. For example, two Active cards
            // and one with another status give a count of 2.
            if (alert.getAlertCard().getActiveStatus() == ActiveStatusEnumServiceEnum.Active)
            {
                count++;
            }
        }
        FirebaseAnalyticsHelper.setUPTotalActiveAlerts(count);

        sendOnCardsInAlertListEvent(action, result);
    }

}
