package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal LinearLayoutManager for carousels: when zooming is on, each child is scaled by its distance
 * to the centre, from full size at the centre down to 1 - SHRINK_AMOUNT at SHRINK_DISTANCE of half the
 * width away.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager
{
	private static final float SHRINK_AMOUNT = 0.15f;
	private static final float SHRINK_DISTANCE = 0.9f;
	private final boolean zoomEnabled;

	public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout, boolean zoomEnabled)
	{
		super(context, orientation, reverseLayout);
		this.zoomEnabled = zoomEnabled;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
	{
		// Scaling runs after each layout pass and each scroll because both move the children.
		super.onLayoutChildren(recycler, state);
		scaleChildren();
	}

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state)
	{
		int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
		scaleChildren();
		return scrolled;
	}

	private void scaleChildren()
	{
		// Vertical lists and disabled zoom keep whatever scale their children already have.
		if (!this.zoomEnabled || getOrientation() != HORIZONTAL)
			return;
		// Example: width 1000 gives midpoint 500 and shrink distance 450. A child centred at 275
		// is 225 away, so its scale is 1 - 0.15 * 0.5 = 0.925. From 450 away on, every child stays
		// at 0.85.
		float midpoint = getWidth() / 2f;
		float shrinkDistance = SHRINK_DISTANCE * midpoint;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
			float distance = Math.min(shrinkDistance, Math.abs(midpoint - childMidpoint));
			float scale = 1f - SHRINK_AMOUNT * distance / shrinkDistance;
			child.setScaleX(scale);
			child.setScaleY(scale);
		}
	}
}
