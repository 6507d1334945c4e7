package com.cytevo.manager.helper;

import android.content.Context;

import java.io.File;

/**
 * Location and removal of the downloaded database and scanner files.
 */
public class FileHelper
{
	private FileHelper()
	{
	}

	/**
	 * The app's private files folder, ending with a separator so a file name can be appended.
	 */
	public static String getSaveFilePath(Context context)
	{
		// With the separator at the end, callers append a bare file name.
		return context.getFilesDir().getAbsolutePath() + File.separator;
	}

	/**
	 * Deletes the file at the path; false when there is no path, no file or it could not be deleted.
	 */
	public static boolean deleteCardsFile(String absolutePath)
	{
		if (absolutePath == null)
			return false;
		File file = new File(absolutePath);
		// A directory or missing path gives false without a delete attempt.
		return file.isFile() && file.delete();
	}
}
