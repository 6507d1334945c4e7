/*
 * Decides on each gesture whether the refresh layout may intercept touches: the press point is
 * recorded, and once the drag moves sideways past the touch slop, the rest of that gesture goes to
 * the children.
 */
package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (e.g. charts), so only a vertical
 * pull starts a refresh.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout
{
	private final int touchSlop;
	private float startX;
	/**
	 * Set to true for the rest of a gesture after a sideways move, and reset to false on each new
	 * press.
	 */
	private boolean declined;

	public CustomSwipeRefreshLayout(Context context)
	{
		this(context, null);
	}

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				this.startX = event.getX();
				this.declined = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Only horizontal travel from the press point counts. With a slop of 16 px, a drag
				// 20 px sideways declines even if it also moved well down.
				if (this.declined || Math.abs(event.getX() - this.startX) > this.touchSlop)
				{
					this.declined = true;
					return false;
				}
				break;
			default:
				break;
		}
		return super.onInterceptTouchEvent(event);
	}
}
