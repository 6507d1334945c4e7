package com.cytevo.manager.helper;

/**
 * Matching step of the scanner: holds the feature vector of the current frame and picks the
 * best-matching card. The reference matrix of the recognizer (one feature vector per card image)
 * is provided by the native recognizer, which is not part of this build, so here the vectors have
 * length 0 and no card is recognised.
 */
public class MatrixAndAllocHelper
{
	private static MatrixAndAllocHelper instance;

	/**
	 * Null after clearMemory until populate or setMatB sets it again.
	 */
	private float[] matB;

	public static synchronized MatrixAndAllocHelper getInstance()
	{
		if (instance == null)
			instance = new MatrixAndAllocHelper();
		return instance;
	}

	private MatrixAndAllocHelper()
	{
	}

	/**
	 * Allocates the frame vector for the (empty) reference matrix. It replaces whatever a previous
	 * attempt left, so rsError (the previous load failed) needs nothing more.
	 */
	public synchronized void populate(boolean rsError)
	{
		// A length of 0 matches getA_k.
		this.matB = new float[0];
	}

	public synchronized void clearMemory()
	{
		this.matB = null;
	}

	/**
	 * Length of a feature vector, i.e. of the buffer the detector fills: 0 without reference matrix.
	 */
	public int getA_k()
	{
		// Always 0 here, matching the empty vectors populate allocates.
		return 0;
	}

	public synchronized void setMatB(float[] b)
	{
		// Keeps the caller's array itself, so later writes by the caller are seen here.
		this.matB = b;
	}

	/**
	 * Layout id of the card whose reference vector best matches the frame vector with a score of at
	 * least threshold; 0 when nothing matches, as always without reference matrix.
	 */
	public int createScriptImage(double threshold)
	{
		return 0;
	}
}
