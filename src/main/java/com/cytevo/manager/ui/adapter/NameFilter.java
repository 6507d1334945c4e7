package com.cytevo.manager.ui.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Name filter of the deck and folder lists: keeps the rows of the adapter's full list whose name contains the
 * trimmed text, ignoring case; an empty text (or no list yet) shows the full list.
 */
abstract class NameFilter extends Filter
{
	/**
	 * The full list last given to the adapter, read when the filtering runs.
	 */
	protected abstract List<?> getAllItems();

	protected abstract String getName(Object item);

	/**
	 * Shows the filtered rows without replacing the full list.
	 */
	protected abstract void show(List<?> items);

	@Override
	protected FilterResults performFiltering(CharSequence constraint)
	{
		FilterResults results = new FilterResults();
		// Trimmed and lower-cased once, so "  Red " matches "Dark red deck".
		String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
		List<?> allItems = getAllItems();
		if (query.isEmpty() || allItems == null)
		{
			// The full list itself, not a copy; this is null when no list was given yet.
			results.values = allItems;
		}
		else
		{
			List<Object> filtered = new ArrayList<>();
			for (Object item : allItems)
			{
				String name = getName(item);
				// Rows with no name never match a non-empty query.
				if (name != null && name.toLowerCase(Locale.getDefault()).contains(query))
					filtered.add(item);
			}
			results.values = filtered;
		}
		// A null list counts as 0 rows.
		results.count = results.values == null ? 0 : ((List<?>) results.values).size();
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results)
	{
		show((List<?>) results.values);
	}
}
