package com.cytevo.manager.listener;

/**
 * Progress of a response body being read: bytes so far, total length and whether it is done.
 */
public interface ProgressListenerT
{
	/**
	 * bytesRead counts all bytes so far, not the last chunk; done marks the end of the body.
	 */
	void update(long bytesRead, long contentLength, boolean done);
}
