package com.cytevo.appbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;

/**
 * Base of the app's screens: inflates getMainLayoutRes(), calls setup once the view exists and
 * receives OnErrorEvent on the main thread (which also makes every screen a valid bus subscriber).
 * Registering on the bus is left to the subclasses. Only a screen started with show() acts as a dialog:
 * a ViewPager2 page is added without a container id too, which DialogFragment alone takes for a dialog.
 */
public abstract class CommonFragmentBase extends DialogFragment
{
	protected BusHelper busHelper = BusHelper.getInstance();
	private boolean shownAsDialog;

	protected abstract int getMainLayoutRes();

	protected abstract void setup(Bundle savedInstanceState);

	public abstract void HandleOnErrorEvent(OnErrorEvent event);

	@Override
	public void show(FragmentManager manager, String tag)
	{
		// Set before super.show commits the transaction, because onCreate reads it when the
		// fragment is created.
		shownAsDialog = true;
		super.show(manager, tag);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Only on a fresh create. After recreation the flag is back to false, but super.onCreate
		// has already restored showsDialog from the saved state.
		if (savedInstanceState == null && !shownAsDialog)
			setShowsDialog(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the view itself. For a dialog,
		// container is null.
		return inflater.inflate(getMainLayoutRes(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Runs once the view exists, so setup can look up views and read getView().
		setup(savedInstanceState);
	}

	public AppCompatActivity getAppCompatActivity()
	{
		// Throws ClassCastException when the host is no AppCompatActivity; returns null while
		// detached.
		return (AppCompatActivity) getActivity();
	}

	/**
	 * EventBus 2.x finds this by its name and calls it on the main thread for each OnErrorEvent
	 * posted while registered.
	 */
	public void onEventMainThread(OnErrorEvent event)
	{
		HandleOnErrorEvent(event);
	}
}
