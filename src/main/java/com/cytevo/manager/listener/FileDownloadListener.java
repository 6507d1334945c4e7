package com.cytevo.manager.listener;

/**
 * Progress and outcome callbacks of the database file downloads (prices, cards, scanner).
 */
public interface FileDownloadListener
{
	void onStart();

	void onRetry();

	void onError();

	void onProcessFinished();

	/**
	 * One update callback per database file: prices, cards and scanner.
	 */
	void onPriceDownloadUpdate();

	void onCardsDownloadUpdate();

	void onScannerDownloadUpdate();

	/**
	 * Asks before downloading over a mobile network; listeners that never download on a mobile
	 * network (settings) ignore it.
	 */
	default void onMobileNetwork(String zipName, String scanDbSize, String priceDbSize)
	{
	}

	/**
	 * Each progress callback gives a progress value, the bytes downloaded and a display text of
	 * the size.
	 */
	void PriceDownloadProgress(int progress, Long downloaded, String sizeText);

	void CardsDownloadProgress(int progress, Long downloaded, String sizeText);

	void ScannerDownloadProgress(int progress, Long downloaded, String sizeText);
}
