package com.cytevo.recycler.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the view holders: finds its child views once when built and binds one data-set element.
 */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder
{
	protected Context context;

	protected ViewHolderBase(View itemView)
	{
		super(itemView);
		// Set before findViews so subclasses can use the context there.
		this.context = itemView.getContext();
		// Runs inside the superclass constructor, before subclass field initializers; a subclass
		// field with an initializer would overwrite what findViews set.
		findViews();
	}

	/**
	 * Inflates the layout into the parent's context without attaching it.
	 */
	protected ViewHolderBase(ViewGroup parent, @LayoutRes int layoutRes)
	{
		// Passing false leaves attaching to the RecyclerView while still applying the parent's
		// layout params.
		this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
	}

	public abstract void findViews();

	public abstract void bindViewHolder(Object item);

	/**
	 * Called when the row is recycled; releases what the holder holds. Does nothing by default.
	 */
	public void recycle()
	{
	}
}
