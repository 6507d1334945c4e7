package com.cytevo.recycler.viewholder;

/**
 * Maps a data-set element to its view type, for adapters whose elements are not ItemWrappers
 * or share one wrapper across several view types.
 */
public interface ItemTypeCheck
{
	/**
	 * When set on the adapter, this wins over ItemWrapper.getType().
	 */
	int getItemType(Object item);
}
