package com.cytevo.recycler.data;

/**
 * Wraps a model for a RecyclerAdapter; the type is the view type its row is built with.
 */
public abstract class ItemWrapper<T>
{
	/**
	 * Public and reassignable, unlike type, which is fixed at construction.
	 */
	public T obj;
	private final int type;

	protected ItemWrapper(int type, T item)
	{
		this.type = type;
		this.obj = item;
	}

	public T getValue()
	{
		return this.obj;
	}

	public int getType()
	{
		return this.type;
	}
}
