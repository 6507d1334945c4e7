// Stand-in for the native card recognizer (JNI library not in this repository): detects no card.
package com.cytevo.manager;

import java.io.File;

/**
 * Stand-in for the JNI bridge to the native card recognizer (a native library that is not part of
 * this repository). No native code is loaded: the detection calls report that nothing was detected
 * (0) and the expansion file manager only checks that the scanner file is present.
 */
public class CytevoUtils
{
	private CytevoUtils()
	{
	}

	/**
	 * Returns whether the scanner file exists.
	 */
	public static boolean nativeExpansionFileManager(String cytevoFilePath)
	{
		return cytevoFilePath != null && new File(cytevoFilePath).isFile();
	}

	/**
	 * Rectangle detection on the image held by the OpenCV Mat at matNativeAddr; 0 = nothing detected.
	 */
	public static int rectangleDetectionToRs(long matNativeAddr, int flag, float[] out)
	{
		return 0;
	}

	/**
	 * Detection inside the manual frame of the image at matNativeAddr; 0 = nothing detected.
	 */
	public static int manualDetectionToRs(long matNativeAddr, int flag, float[] out)
	{
		return 0;
	}
}
