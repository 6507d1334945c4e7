package com.cytevo.manager.listener;

/**
 * Choices of the mobile-network warning dialog before the database download.
 */
public interface MobileNetworkListener
{
	/**
	 * One method per choice of the dialog: download, continue without it, download over mobile
	 * data, or close the app.
	 */
	void onDownloadAnStart();

	void onContinueWithoutDownload();

	void onMobileDownloadAnStart();

	void onCloseApp();
}
