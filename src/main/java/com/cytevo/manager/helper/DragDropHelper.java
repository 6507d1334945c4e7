package com.cytevo.manager.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.recycler.adapter.RecyclerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for a list: moving a row swaps it in the adapter's data set, and the listener is
 * told about each move, each swipe and the drop.
 */
public class DragDropHelper extends ItemTouchHelper.Callback
{
	/**
	 * Callbacks of a drag: each single move, a swipe, and the end of the drag (the drop position).
	 */
	public interface ActionCompletionContract
	{
		void onViewMoved(int oldPosition, int newPosition);

		void onViewSwiped(int position);

		void onDragFinished(int position);
	}

	private final RecyclerAdapter adapter;
	private ActionCompletionContract listener;

	public DragDropHelper(RecyclerAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void addListener(ActionCompletionContract listener)
	{
		// Only one listener is kept; a second call replaces the first.
		this.listener = listener;
	}

	@Override
	public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
	{
		// Rows move up and down only; the swipe flags are 0, so this callback enables no swipe
		// direction.
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
	}

	@Override
	public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target)
	{
		int from = viewHolder.getAdapterPosition();
		int to = target.getAdapterPosition();
		List<?> items = this.adapter.getDataSet();
		// A holder reports NO_POSITION while the adapter is updating or the row is being removed;
		// refusing the move then keeps data and views aligned.
		if (items == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION)
			return false;
		// Moves the row to its new place; the rows in between shift by one and keep their relative order.
		Collections.rotate(items.subList(Math.min(from, to), Math.max(from, to) + 1), from < to ? -1 : 1);
		// The data set is already reordered here, e.g. moving 1 to 3 turns A,B,C,D into A,C,D,B;
		// the adapter only animates it.
		this.adapter.notifyItemMoved(from, to);
		if (this.listener != null)
			this.listener.onViewMoved(from, to);
		// True tells ItemTouchHelper the move happened, so dragging continues from the new
		// position.
		return true;
	}

	@Override
	public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction)
	{
		if (this.listener != null)
			this.listener.onViewSwiped(viewHolder.getAdapterPosition());
	}

	@Override
	public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
	{
		super.clearView(recyclerView, viewHolder);
		int position = viewHolder.getAdapterPosition();
		// Only a row still in the adapter reports its drop position.
		if (this.listener != null && position != RecyclerView.NO_POSITION)
			this.listener.onDragFinished(position);
	}
}
