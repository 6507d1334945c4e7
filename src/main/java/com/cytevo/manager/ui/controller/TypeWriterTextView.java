package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that types a text in one character at a time, or erases it one character at a time. Starting
 * an animation cancels the one running.
 */
public class TypeWriterTextView extends AppCompatTextView
{
	private static final long CHARACTER_DELAY_MS = 40;
	/**
	 * Main looper, so every setText runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CharSequence animatedText = "";
	private int index;
	private boolean reverse;

	private final Runnable characterStep = new Runnable()
	{
		@Override
		public void run()
		{
			setText(animatedText.subSequence(0, index));
			// Example with "abc": typing shows "", "a", "ab", "abc" and then stops. Erasing shows
			// the same steps in reverse and stops at "".
			if (reverse ? index-- > 0 : index++ < animatedText.length())
				handler.postDelayed(this, CHARACTER_DELAY_MS);
		}
	};

	public TypeWriterTextView(Context context)
	{
		super(context);
	}

	public TypeWriterTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Types the text from empty to complete.
	 */
	public void animateText(CharSequence text)
	{
		start(text, false);
	}

	/**
	 * Erases the text from complete to empty.
	 */
	public void animateTextReverse(CharSequence text)
	{
		start(text, true);
	}

	private void start(CharSequence text, boolean reverse)
	{
		// Cancels a step already queued, so two animations never write into the same view.
		this.handler.removeCallbacks(this.characterStep);
		// A null text animates as an empty one, which only sets "" and stops.
		this.animatedText = text == null ? "" : text;
		this.reverse = reverse;
		this.index = reverse ? this.animatedText.length() : 0;
		this.handler.post(this.characterStep);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Stops queued steps once the view leaves the window.
		this.handler.removeCallbacks(this.characterStep);
		super.onDetachedFromWindow();
	}
}
