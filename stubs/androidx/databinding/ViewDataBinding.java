// Stand-in for the androidx data-binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes: holds the root view, finds the layout's views for the
 * binding fields, and runs the binding's executeBindings when it asks for a rebind.
 */
public abstract class ViewDataBinding
{
	private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
	private final View root;

	/**
	 * Included layouts of a bound layout; the app's layouts include none.
	 */
	public static class IncludedLayouts
	{
	}

	protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount)
	{
		// bindingComponent and localFieldCount are ignored here; androidx keeps the component and
		// sets up listeners for that many observed fields.
		this.root = root;
	}

	public View getRoot()
	{
		return this.root;
	}

	public abstract boolean setVariable(int variableId, Object value);

	public abstract boolean hasPendingBindings();

	public abstract void invalidateAll();

	protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

	protected abstract void executeBindings();

	/**
	 * Runs the pending bindings now.
	 */
	public void executePendingBindings()
	{
		if (hasPendingBindings())
		{
			executeBindings();
		}
	}

	/**
	 * Called when the bound values changed; the bindings are run at once.
	 */
	protected void requestRebind()
	{
		// Runs the bindings at once on the calling thread; androidx schedules them for the next
		// frame.
		executePendingBindings();
	}

	/**
	 * Remembers this binding as the binding of its root view.
	 */
	protected void setRootTag(View view)
	{
		synchronized (BINDINGS)
		{
			BINDINGS.put(view, this);
		}
	}

	static ViewDataBinding getBinding(View view)
	{
		synchronized (BINDINGS)
		{
			return BINDINGS.get(view);
		}
	}

	protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId)
	{
		return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
	}

	protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
			ViewGroup parent, boolean attachToParent, Object bindingComponent)
	{
		return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
				(DataBindingComponent) bindingComponent);
	}

	/**
	 * Collects the views of a bound layout into an array: the root (tagged "layout/name_0") at 0, views
	 * tagged "binding_N" at N, and views with an id listed in viewsWithIds at the listed index.
	 */
	protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
			IncludedLayouts includes, SparseIntArray viewsWithIds)
	{
		Object[] bindings = new Object[numBindings];
		collect(root, bindings, viewsWithIds);
		return bindings;
	}

	private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds)
	{
		int index = -1;
		if (view.getTag() instanceof String)
		{
			String tag = (String) view.getTag();
			if (tag.startsWith("layout/") || tag.startsWith("binding_"))
			{
				index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
			}
		}
		if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID)
		{
			index = viewsWithIds.get(view.getId(), -1);
		}
		if (index >= 0 && index < bindings.length && bindings[index] == null)
		{
			bindings[index] = view;
		}
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				collect(group.getChildAt(i), bindings, viewsWithIds);
			}
		}
	}
}
