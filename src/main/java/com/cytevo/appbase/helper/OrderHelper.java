package com.cytevo.appbase.helper;

import java.util.List;

/**
 * Order values with gaps for drag-sortable lists: new positions take a value between their
 * neighbours, and a list is renumbered in steps of STEP when no value fits any more.
 */
public class OrderHelper
{
	/**
	 * Gap between fresh orders. About 20 inserts into the same gap halve it until no midpoint
	 * fits.
	 */
	public static final long STEP = 1000000L;

	/**
	 * An item that carries an order value (lists are sorted ascending by it).
	 */
	public interface Orderable
	{
		Long getOrder();

		void setOrder(Long order);
	}

	/**
	 * True when an order is missing, the orders do not increase, or two neighbours leave no room between them.
	 */
	public static boolean needsReorderAll(List<? extends Orderable> items)
	{
		for (int i = 0; i < items.size(); i++)
		{
			Long order = items.get(i).getOrder();
			// Each item is compared with its predecessor; the first only needs a non-null order.
			if (order == null || (i > 0 && needsReorderAll(items.get(i - 1).getOrder(), order)))
				return true;
		}
		return false;
	}

	/**
	 * True when setOrder could not place a value strictly between the two neighbours; a null bound is open.
	 */
	public static boolean needsReorderAll(Long lower, Long upper)
	{
		if (lower != null && upper != null)
			return lower >= upper - 1;
		if (lower != null)
			return lower >= Long.MAX_VALUE - STEP;
		if (upper != null)
			return upper <= Long.MIN_VALUE + STEP;
		return false;
	}

	/**
	 * Gives the items STEP, 2 * STEP, ... in list order.
	 */
	public static void reorderAll(List<? extends Orderable> items)
	{
		for (int i = 0; i < items.size(); i++)
			items.get(i).setOrder((i + 1) * STEP);
	}

	/**
	 * Gives the item the midpoint of its neighbours, STEP past the one that is present, or STEP when both are null.
	 */
	public static void setOrder(Orderable item, Long lower, Long upper)
	{
		if (lower != null && upper != null)
			item.setOrder(lower + (upper - lower) / 2);
		else if (lower != null)
			item.setOrder(lower + STEP);
		else if (upper != null)
			item.setOrder(upper - STEP);
		else
			item.setOrder(STEP);
	}
}
