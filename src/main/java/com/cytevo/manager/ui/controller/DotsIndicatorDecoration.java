/*
 * Reserves a strip of whole pixels below every item and later draws the dots over the list,
 * measured from the list's bottom edge. The highlighted dot is chosen from the layout manager's
 * visible positions at draw time. All sizes are converted from dp by screen density once, in the
 * constructor.
 */
package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;

/**
 * Page indicator for a horizontal, paged carousel: one dot per item, centred below the items, with the
 * dot of the current page in the accent colour.
 */
public class DotsIndicatorDecoration extends RecyclerView.ItemDecoration
{
	private final float radius;
	private final float spacing;
	private final int indicatorHeight;
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DotsIndicatorDecoration(Context context)
	{
		float density = context.getResources().getDisplayMetrics().density;
		this.radius = 4 * density;
		this.spacing = 8 * density;
		// Rounded because item offsets are whole pixels; the dots are drawn on the vertical centre
		// line of this strip.
		this.indicatorHeight = Math.round(24 * density);
		this.activePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
		this.inactivePaint.setColor(ContextCompat.getColor(context, R.color.gray));
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		// Applied to every child, so each item leaves this many pixels free at its bottom.
		outRect.bottom = this.indicatorHeight;
	}

	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state)
	{
		RecyclerView.Adapter<?> adapter = parent.getAdapter();
		int itemCount = adapter == null ? 0 : adapter.getItemCount();
		// Nothing is drawn for zero or one item, or when the layout manager is not linear and
		// cannot report visible positions.
		if (itemCount <= 1 || !(parent.getLayoutManager() instanceof LinearLayoutManager))
			return;
		LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
		int active = layoutManager.findFirstCompletelyVisibleItemPosition();
		// Falls back to the first partly visible item while no item is fully on screen, such as
		// mid-swipe.
		if (active == RecyclerView.NO_POSITION)
			active = layoutManager.findFirstVisibleItemPosition();
		// At density 2 (radius 8, spacing 16), three dots span 3*16 + 2*16 = 80 px, so x starts at
		// (width - 80)/2 + 8, the centre of the first dot.
		float totalWidth = itemCount * 2 * this.radius + (itemCount - 1) * this.spacing;
		float x = (parent.getWidth() - totalWidth) / 2f + this.radius;
		float y = parent.getHeight() - this.indicatorHeight / 2f;
		for (int i = 0; i < itemCount; i++)
		{
			canvas.drawCircle(x, y, this.radius, i == active ? this.activePaint : this.inactivePaint);
			x += 2 * this.radius + this.spacing;
		}
	}
}
