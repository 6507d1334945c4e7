package com.cytevo.manager.ui.activity.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared between MainActivity and its fragments: the login result, the last card id
 * added or edited, and the search text of the deck holder.
 */
public class MainActivityViewModel extends ViewModel
{
	/**
	 * Only the login result is LiveData; the card id and the query are plain fields that notify
	 * nobody when they change.
	 */
	private final MutableLiveData<Boolean> loginFailed = new MutableLiveData<>();
	private long cardId;
	private String deckHolderQueryString = "";

	public LiveData<Boolean> getLoginFailed()
	{
		return this.loginFailed;
	}

	public void setLoginFailed(boolean loginFailed)
	{
		// LiveData's setValue has to be called on the main thread.
		this.loginFailed.setValue(loginFailed);
	}

	public void setCardId(long cardId)
	{
		this.cardId = cardId;
	}

	public String getDeckHolderQueryString()
	{
		return this.deckHolderQueryString;
	}

	public void setDeckHolderQueryString(String deckHolderQueryString)
	{
		this.deckHolderQueryString = deckHolderQueryString;
	}
}
