/*
 * Answers card-name searches by passing each GetCardsQueryAction's query text, language and page
 * to CardRepository and sending the result back as a cards-query event. The one instance is
 * created lazily through getInstance, and its initialize handler does nothing.
 */
package com.cytevo.manager.business.manager;

import com.cytevo.manager.business.action.GetCardsQueryAction;
import com.cytevo.manager.business.manager.generated.AdvanceSearchManagerGenerated;
import com.cytevo.manager.business.repository.CardRepository;

public class AdvanceSearchManager extends AdvanceSearchManagerGenerated
{

    private final static String TAG = "AdvanceSearchManager";
    private static AdvanceSearchManager instance;

    public static AdvanceSearchManager getInstance()
    {
        if (instance == null)
        {
            instance = new AdvanceSearchManager();
        }

        return instance;
    }

    private AdvanceSearchManager()
    {
    }

    @Override
    public void HandleInitializeAction()
    {

    }


    @Override
    public void HandleGetCardsQueryAction(GetCardsQueryAction action)
    {
        CardRepository repository = CardRepository.getInstance(context);
        // The page number goes to the repository unchanged, so paging is decided there and not
        // here.
        sendOnCardsQueryEvent(action, repository.getLayoutInfoByCardName(action.getQuery(), action.getLanguage(), action.getPage()));

    }

}
