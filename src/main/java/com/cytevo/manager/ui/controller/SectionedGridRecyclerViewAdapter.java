/*
 * Keeps two position spaces: base-adapter positions, and sectioned positions in which each header
 * takes a slot of its own. setSections sorts the sections and stores each one under its sectioned
 * position. Every adapter call first checks whether a position holds a header, and otherwise
 * converts it back to a base position. A span-size lookup installed on the grid makes header rows
 * span the full width.
 */
package com.cytevo.manager.ui.controller;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Wraps a grid adapter and inserts a full-width header row before the first item of each section. View
 * type 0 is the header; the base adapter's view types are shifted by one. The recycler view must use a
 * GridLayoutManager.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private static final int SECTION_TYPE = 0;
	private final LayoutInflater layoutInflater;
	private final int sectionResourceId;
	private final int textResourceId;
	private final RecyclerView.Adapter baseAdapter;
	// Keyed by sectioned position. setSections appends keys in ascending order, and
	// sectionedPositionToPosition relies on that order to stop early.
	private final SparseArray<Section> sections = new SparseArray<>();

	public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId, RecyclerView recyclerView,
			RecyclerView.Adapter baseAdapter)
	{
		this.layoutInflater = LayoutInflater.from(context);
		this.sectionResourceId = sectionResourceId;
		this.textResourceId = textResourceId;
		this.baseAdapter = baseAdapter;
		// Stable ids follow the base adapter; getItemId supplies separate ids for headers.
		setHasStableIds(baseAdapter.hasStableIds());
		// The cast requires a GridLayoutManager to be set on the recycler view before this adapter
		// is built.
		final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
		{
			@Override
			public int getSpanSize(int position)
			{
				return isSectionHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
			}
		});
	}

	/**
	 * Replaces the sections; their first positions are positions of the base adapter.
	 */
	public void setSections(Section[] newSections)
	{
		this.sections.clear();
		// Sorting a copy leaves the caller's array in its original order. The Section objects
		// themselves are shared, and their sectionedPosition is written here.
		Section[] sorted = newSections.clone();
		Arrays.sort(sorted, (a, b) -> Integer.compare(a.firstPosition, b.firstPosition));
		int offset = 0;
		for (Section section : sorted)
		{
			// Each earlier header shifts later items down by one: sections at base positions 0, 4
			// and 9 land at 0, 5 and 11.
			section.sectionedPosition = section.firstPosition + offset;
			this.sections.append(section.sectionedPosition, section);
			offset++;
		}
		notifyDataSetChanged();
	}

	private boolean isSectionHeaderPosition(int position)
	{
		return this.sections.get(position) != null;
	}

	private int sectionedPositionToPosition(int sectionedPosition)
	{
		int offset = 0;
		// Subtracts one for each header at or before the position. With headers at 0, 5 and 11,
		// sectioned position 7 passes two headers and maps to base position 5.
		for (int i = 0; i < this.sections.size(); i++)
		{
			if (this.sections.valueAt(i).sectionedPosition > sectionedPosition)
				break;
			offset--;
		}
		return sectionedPosition + offset;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == SECTION_TYPE)
			return new SectionViewHolder(this.layoutInflater.inflate(this.sectionResourceId, parent, false), this.textResourceId);
		// Removes the +1 added in getItemViewType, so the base adapter sees its own view types.
		return this.baseAdapter.onCreateViewHolder(parent, viewType - 1);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (isSectionHeaderPosition(position))
			((SectionViewHolder) holder).title.setText(this.sections.get(position).title);
		else
			this.baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
	}

	@Override
	public int getItemViewType(int position)
	{
		return isSectionHeaderPosition(position) ? SECTION_TYPE : this.baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
	}

	@Override
	public long getItemId(int position)
	{
		// Header ids count down from Integer.MAX_VALUE by the header's index in the sparse array:
		// the first header gets MAX_VALUE, the second MAX_VALUE - 1.
		return isSectionHeaderPosition(position) ? Integer.MAX_VALUE - this.sections.indexOfKey(position)
				: this.baseAdapter.getItemId(sectionedPositionToPosition(position));
	}

	@Override
	public int getItemCount()
	{
		// One extra row is counted for each stored header.
		return this.baseAdapter.getItemCount() + this.sections.size();
	}

	private static class SectionViewHolder extends RecyclerView.ViewHolder
	{
		private final TextView title;

		SectionViewHolder(View view, int textResourceId)
		{
			super(view);
			this.title = view.findViewById(textResourceId);
		}
	}

	/**
	 * A section starting at a position of the base adapter, with its header title.
	 */
	public static class Section
	{
		private final int firstPosition;
		private final CharSequence title;
		/**
		 * Written by setSections; it stays 0 until the section has been passed there.
		 */
		private int sectionedPosition;

		public Section(int firstPosition, CharSequence title)
		{
			this.firstPosition = firstPosition;
			this.title = title;
		}
	}
}
