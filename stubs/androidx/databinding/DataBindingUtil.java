// Stand-in for the androidx data-binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates bound layouts and wraps their views in the binding class of the layout. The binding class
 * comes from the app's mapper, the class DataBinderMapperImpl in the app's package.
 */
public class DataBindingUtil
{
	private static DataBinderMapper mapper;
	private static DataBindingComponent defaultComponent;

	private DataBindingUtil()
	{
	}

	public static DataBindingComponent getDefaultComponent()
	{
		return defaultComponent;
	}

	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent)
	{
		return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
	}

	/**
	 * Inflates the layout and binds its root (the last child added to the parent when attached).
	 */
	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent, DataBindingComponent component)
	{
		View view = inflater.inflate(layoutId, parent, attachToParent);
		if (attachToParent)
		{
			// Binds only the last child added and throws on a null parent; androidx checks for a
			// null parent and binds every added child.
			view = parent.getChildAt(parent.getChildCount() - 1);
		}
		return bind(component, view, layoutId);
	}

	/**
	 * Returns the binding of a view inflated from the layout, creating it on first use.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId)
	{
		ViewDataBinding binding = ViewDataBinding.getBinding(root);
		if (binding == null)
		{
			binding = getMapper(root.getContext()).getDataBinder(component, root, layoutId);
		}
		return (T) binding;
	}

	private static synchronized DataBinderMapper getMapper(Context context)
	{
		if (mapper == null)
		{
			try
			{
				mapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
						.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("No data binder mapper for " + context.getPackageName(), e);
			}
		}
		return mapper;
	}
}
