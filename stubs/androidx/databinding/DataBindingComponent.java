// Stand-in for the androidx data-binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

/**
 * The component handed to bindings for binding adapters; the app's layouts use none.
 */
public interface DataBindingComponent
{
}
