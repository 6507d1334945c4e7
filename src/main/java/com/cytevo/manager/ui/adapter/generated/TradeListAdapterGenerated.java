package com.cytevo.manager.ui.adapter.generated;

import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.recycler.adapter.RecyclerAdapter;
import com.cytevo.recycler.viewholder.ItemTypeCheck;
import com.cytevo.recycler.viewholder.ViewHolderBuilder;
import com.cytevo.recycler.viewholder.ViewHolderFactory;

/**
 * Abstract base that registers the trade list row (5) and grid cell (6) builders at construction. The
 * builders are the child's inner view holders, so the child assigns them in its setup() override.
 */
public abstract class TradeListAdapterGenerated extends RecyclerAdapter
{
	private static final String TAG = "TradeListAdapterGenerated";

	protected LogHelper logHelper = LogHelper.getInstance();

	protected ViewHolderBuilder tradeListBuilder;

	protected ViewHolderBuilder tradeGridBuilder;

	/**
	 * setup() runs after this class's field initializers; an override in the child runs before the
	 * child's own fields are initialized.
	 */
	public TradeListAdapterGenerated()
	{
		setup();
	}

	public void setLogHelper(LogHelper helper)
	{
		this.logHelper = helper;
	}

	protected void setup()
	{
		ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
		// During construction both builders are null unless the child's setup() override assigns
		// them before calling this one.
		viewHolderFactory.registerViewHolderBuilder(5, this.tradeListBuilder);
		viewHolderFactory.registerViewHolderBuilder(6, this.tradeGridBuilder);
		setViewHolderFactory(viewHolderFactory);
		// Read once here, so later changes to what getItemTypeCheck returns have no effect on this
		// adapter.
		setItemTypeCheck(getItemTypeCheck());
	}

	/**
	 * The default is null. It is called once, from setup(), during construction.
	 */
	protected ItemTypeCheck getItemTypeCheck()
	{
		return null;
	}
}
