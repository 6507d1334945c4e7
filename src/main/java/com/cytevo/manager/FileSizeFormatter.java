package com.cytevo.manager;

import java.text.DecimalFormat;

/**
 * Formats a byte count for display, e.g. 12345678 as "11.8 MB".
 */
public final class FileSizeFormatter
{
	private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

	private FileSizeFormatter()
	{
	}

	/**
	 * A null or non-positive size gives "0 B".
	 */
	public static String readableFileSize(Long sizeInBytes)
	{
		if (sizeInBytes == null || sizeInBytes <= 0)
			return "0 B";
		// Log base 1024 picks the unit, capped at TB: 12345678 gives 2, so 11.77 MB, shown as
		// "11.8 MB".
		int group = Math.min((int) (Math.log10(sizeInBytes) / Math.log10(1024)), UNITS.length - 1);
		return new DecimalFormat("#,##0.#").format(sizeInBytes / Math.pow(1024, group)) + " " + UNITS[group];
	}
}
