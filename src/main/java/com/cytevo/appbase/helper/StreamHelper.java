package com.cytevo.appbase.helper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads whole streams into strings.
 */
public class StreamHelper
{
	/**
	 * Reads the stream as UTF-8; a stream that fails to read gives "" (its callers then fail to parse it).
	 */
	public static String inputStreamToString(InputStream in)
	{
		// Only IOException is caught, so a read failure returns "" and callers see an empty
		// string, not an exception.
		try
		{
			return inputStreamToString(in, "UTF-8");
		}
		catch (IOException e)
		{
			return "";
		}
	}

	/**
	 * Reads the stream to its end; a null stream gives "".
	 */
	public static String inputStreamToString(InputStream in, String charsetName) throws IOException
	{
		if (in == null)
			return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		// Bytes are decoded once at the end, so a multi-byte character split between two 8192-byte
		// reads still decodes whole.
		while ((read = in.read(buffer)) != -1)
			out.write(buffer, 0, read);
		return out.toString(charsetName);
	}
}
