package com.cytevo.manager.helper;

/**
 * Matching step of the scanner: holds the reference matrix of the recognizer (one feature vector of
 * length A_k per card image, with its layout id) and the feature vector of the current frame, and
 * picks the best-matching card. The reference matrix is provided by the native recognizer, which is
 * not part of this build, so here it stays empty and no card is recognised.
 */
public class MatrixAndAllocHelper
{
	private static MatrixAndAllocHelper instance;

	private float[][] matA = new float[0][];
	private int[] imageIds = new int[0];
	private int aK;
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
	 * Allocates the frame vector for the current reference matrix. rsError (the previous load failed)
	 * drops anything left from that attempt first.
	 */
	public synchronized void populate(boolean rsError)
	{
		if (rsError)
			clearMemory();
		this.aK = this.matA.length == 0 ? 0 : this.matA[0].length;
		this.matB = new float[this.aK];
	}

	public synchronized void clearMemory()
	{
		this.matB = null;
	}

	/**
	 * Length of a feature vector, i.e. of the buffer the detector fills.
	 */
	public synchronized int getA_k()
	{
		return this.aK;
	}

	public synchronized void setMatB(float[] b)
	{
		this.matB = b;
	}

	/**
	 * Scores every reference vector against the frame vector (dot product) and returns the layout id
	 * of the best one when its score reaches the threshold; 0 when nothing matches.
	 */
	public synchronized int createScriptImage(double threshold)
	{
		if (this.matB == null)
			return 0;
		int best = -1;
		double bestScore = Double.NEGATIVE_INFINITY;
		for (int row = 0; row < this.matA.length; row++)
		{
			double score = 0;
			for (int k = 0; k < this.aK && k < this.matB.length; k++)
				score += this.matA[row][k] * this.matB[k];
			if (score > bestScore)
			{
				bestScore = score;
				best = row;
			}
		}
		return best >= 0 && bestScore >= threshold ? this.imageIds[best] : 0;
	}
}
