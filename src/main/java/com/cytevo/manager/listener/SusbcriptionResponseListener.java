package com.cytevo.manager.listener;

/**
 * Outcome of a subscription purchase.
 */
public interface SusbcriptionResponseListener
{
	/**
	 * One method per purchase outcome: confirmed, pending, cancelled by the user, or failed.
	 */
	void onPaymentConfirm();

	void onPaymentPending();

	void onUserCanceled();

	void onError();
}
