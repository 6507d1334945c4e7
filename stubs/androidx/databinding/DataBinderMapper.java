// Stand-in for the androidx data-binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

import android.view.View;

/**
 * Maps a bound layout to the binding class that wraps its views; the app supplies the implementation.
 */
public abstract class DataBinderMapper
{
	public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

	public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

	public abstract int getLayoutId(String tag);

	public abstract String convertBrIdToString(int localId);
}
