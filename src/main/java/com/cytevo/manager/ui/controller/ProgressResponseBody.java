/*
 * Interposes a counting source between OkHttp's body and its reader. source() wraps the body's
 * source once in a forwarding source that adds up the bytes and calls the listener after every
 * read. Content type and length are passed through from the wrapped body.
 */
package com.cytevo.manager.ui.controller;

import com.cytevo.manager.listener.ProgressListenerT;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body that reports to the listener, on every read, the bytes read so far, the total length and
 * whether the end was reached.
 */
public class ProgressResponseBody extends ResponseBody
{
	private final ResponseBody responseBody;
	private final ProgressListenerT progressListener;
	private BufferedSource bufferedSource;

	public ProgressResponseBody(ResponseBody responseBody, ProgressListenerT progressListener)
	{
		this.responseBody = responseBody;
		this.progressListener = progressListener;
	}

	@Override
	public MediaType contentType()
	{
		return this.responseBody.contentType();
	}

	@Override
	public long contentLength()
	{
		return this.responseBody.contentLength();
	}

	@Override
	public BufferedSource source()
	{
		// Built lazily and cached, so repeated source() calls share one buffer and one running
		// total.
		if (this.bufferedSource == null)
			this.bufferedSource = Okio.buffer(trackedSource(this.responseBody.source()));
		return this.bufferedSource;
	}

	private Source trackedSource(Source source)
	{
		return new ForwardingSource(source)
		{
			private long totalBytesRead;

			@Override
			public long read(Buffer sink, long byteCount) throws IOException
			{
				long bytesRead = super.read(sink, byteCount);
				// A read that returns -1 marks the end of the stream; it adds nothing to the total
				// and reports done as true. The length passed on is the wrapped body's, which is
				// -1 when unknown.
				this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
				progressListener.update(this.totalBytesRead, responseBody.contentLength(), bytesRead == -1);
				return bytesRead;
			}
		};
	}
}
