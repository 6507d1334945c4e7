package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical grid whose rows share the list's height, so all items fill the screen without scrolling.
 */
public class SpanningGridLayoutManager extends GridLayoutManager
{
	public SpanningGridLayoutManager(Context context, int spanCount)
	{
		super(context, spanCount);
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams()
	{
		return spanLayoutSize(super.generateDefaultLayoutParams());
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs)
	{
		return spanLayoutSize(super.generateLayoutParams(context, attrs));
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams)
	{
		return spanLayoutSize(super.generateLayoutParams(layoutParams));
	}

	/**
	 * Params of another height are regenerated, which gives them the row height.
	 */
	@Override
	public boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams)
	{
		int rowHeight = getRowHeight();
		// Returning false for a different height makes RecyclerView regenerate the params through
		// generateLayoutParams, which applies the row height. Before the list has a height, any
		// height is accepted.
		return super.checkLayoutParams(layoutParams) && (rowHeight <= 0 || layoutParams.height == rowHeight);
	}

	private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams)
	{
		int rowHeight = getRowHeight();
		if (rowHeight > 0)
			layoutParams.height = rowHeight;
		return layoutParams;
	}

	/**
	 * 0 while the list has no height or no items yet.
	 */
	private int getRowHeight()
	{
		// Example: 10 items in 3 columns is 4 rows; an 800px inner height gives rows of 200px. The
		// remainder of the integer division is left empty.
		int rows = (int) Math.ceil(getItemCount() / (double) getSpanCount());
		return rows == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
	}
}
