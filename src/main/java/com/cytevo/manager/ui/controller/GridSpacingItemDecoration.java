/*
 * Offsets each cell by its column, taken as the adapter position modulo spanCount, so every item
 * is treated as one span wide. The left and right shares are split so that all columns get the
 * same width.
 */
package com.cytevo.manager.ui.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid with spanCount columns; with includeEdge the outer edges get
 * the same spacing as the gaps.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
	private final int spanCount;
	private final int spacing;
	private final boolean includeEdge;

	public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
	{
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		int position = parent.getChildAdapterPosition(view);
		int column = position % this.spanCount;
		if (this.includeEdge)
		{
			// With spanCount 3 and spacing 12: column 0 gets left 12 and right 4, column 1 gets 8
			// and 8, and column 2 gets 4 and 12. Every gap and both edges therefore total 12.
			outRect.left = this.spacing - column * this.spacing / this.spanCount;
			outRect.right = (column + 1) * this.spacing / this.spanCount;
			if (position < this.spanCount)
				outRect.top = this.spacing;
			outRect.bottom = this.spacing;
		}
		else
		{
			outRect.left = column * this.spacing / this.spanCount;
			outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
			if (position >= this.spanCount)
				outRect.top = this.spacing;
		}
	}
}
