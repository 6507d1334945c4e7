package com.cytevo.manager.ui.activity.generated;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.FragmentHelper;

/**
 * Base of the main activity: sets the layout, runs setup() from onCreate, and receives error
 * events from the bus while resumed.
 */
public abstract class MainActivityGenerated extends AppCompatActivity
{
	protected BusHelper busHelper = BusHelper.getInstance();
	protected FragmentHelper fragmentHelper = FragmentHelper.getInstance();

	protected abstract int getLayoutRes();

	/**
	 * Runs once the content view is set, before the subclass's onCreate body continues.
	 */
	protected void setup()
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(getLayoutRes());
		// setup runs after setContentView, so it can look up the layout's views.
		setup();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registration follows resume and pause, so error events are handled only while the
		// activity is in the foreground; the checks keep it from registering or unregistering
		// twice.
		if (!this.busHelper.isRegistered(this))
		{
			this.busHelper.register(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (this.busHelper.isRegistered(this))
		{
			this.busHelper.unregister(this);
		}
	}

	/**
	 * The bus calls this on the main thread; subclasses handle the event in HandleOnErrorEvent.
	 */
	public void onEventMainThread(OnErrorEvent event)
	{
		HandleOnErrorEvent(event);
	}

	public abstract void HandleOnErrorEvent(OnErrorEvent event);
}
