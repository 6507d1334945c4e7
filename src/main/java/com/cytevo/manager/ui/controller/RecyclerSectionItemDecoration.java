package com.cytevo.manager.ui.controller;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.manager.R;

/**
 * Draws section headers (R.layout.recycler_section_header) above the first item of each section of a
 * vertical list, with the section's total quantity, e.g. "Creature (12)". Items starting a section are
 * pushed down by the header height. When sticky, the current section's header stays at the top until the
 * next one pushes it away.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration
{
	private final int headerOffset;
	private final boolean sticky;
	private final SectionCallback sectionCallback;
	private View headerView;
	private TextView header;

	public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, SectionCallback sectionCallback)
	{
		// The same height is reserved above section starts and used to lay out the header, so the
		// header fills that gap.
		this.headerOffset = headerHeight;
		this.sticky = sticky;
		this.sectionCallback = sectionCallback;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		super.getItemOffsets(outRect, view, parent, state);
		int position = parent.getChildAdapterPosition(view);
		// Only the first item of a section is pushed down. Items with no adapter position get no
		// offset.
		if (position != RecyclerView.NO_POSITION && this.sectionCallback.isSection(position))
			outRect.top = this.headerOffset;
	}

	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state)
	{
		super.onDrawOver(canvas, parent, state);
		// One header view is inflated lazily and reused for every header. It is re-laid out after
		// each text change.
		if (this.headerView == null)
		{
			this.headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_header, parent, false);
			this.header = this.headerView.findViewById(R.id.list_item_section_text);
		}
		String previousHeader = null;
		for (int i = 0; i < parent.getChildCount(); i++)
		{
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			if (position == RecyclerView.NO_POSITION)
				continue;
			CharSequence title = this.sectionCallback.getSectionHeader(position);
			// a header is drawn where a section starts; when sticky, also for the first visible child's section
			if (this.sectionCallback.isSection(position) || (this.sticky && !title.toString().equals(previousHeader)))
			{
				this.header.setText(title + " (" + this.sectionCallback.getStickyHeaderQuantity(title) + ")");
				fixLayoutSize(this.headerView, parent);
				drawHeader(canvas, child, this.headerView);
				previousHeader = title.toString();
			}
		}
	}

	private void drawHeader(Canvas canvas, View child, View headerView)
	{
		canvas.save();
		// The header is drawn in the gap above the child. Example: child top 300, header 48 tall
		// gives y 252. When sticky, a child at top 20 gives -28, which is clamped to 0.
		int top = child.getTop() - headerView.getHeight();
		canvas.translate(0, this.sticky ? Math.max(0, top) : top);
		headerView.draw(canvas);
		canvas.restore();
	}

	/**
	 * Measures and lays out the header at the list's width and the header height.
	 */
	private void fixLayoutSize(View view, ViewGroup parent)
	{
		int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(this.headerOffset, View.MeasureSpec.EXACTLY);
		view.measure(widthSpec, heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	/**
	 * Tells the decoration where sections start, their titles and their total quantities.
	 */
	public interface SectionCallback
	{
		boolean isSection(int position);

		CharSequence getSectionHeader(int position);

		int getStickyHeaderQuantity(CharSequence headerTitle);
	}
}
