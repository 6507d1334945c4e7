package com.cytevo.appbase.helper;

import com.cytevo.appbase.eventbus.event.OnInitializationStartedEvent;
import com.cytevo.appbase.eventbus.event.OnInitializedEvent;

import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;

/**
 * Process-wide facade over one greenrobot EventBus 2.x; handlers are found by their onEvent... names.
 * Async handlers run on a cached thread pool, because manager handlers wait for their initialization.
 */
public class BusHelper
{
	private static BusHelper instance;

	protected final EventBus eventBus;

	protected BusHelper()
	{
		// The pool is unbounded: each async handler blocked on initialization gets its own thread
		// instead of queueing behind the others.
		this.eventBus = EventBus.builder().executorService(Executors.newCachedThreadPool()).build();
	}

	/**
	 * Synchronized so two threads cannot build two buses.
	 */
	public static synchronized BusHelper getInstance()
	{
		if (instance == null)
			instance = new BusHelper();
		return instance;
	}

	public void post(Object event)
	{
		this.eventBus.post(event);
	}

	/**
	 * Registers the subscriber's onEvent... methods; a subscriber already on the bus stays as it is, since
	 * the application sets its managers up again whenever the process is reused.
	 */
	public void register(Object subscriber)
	{
		// EventBus 2.x throws when a subscriber is registered twice, hence the check.
		if (!this.eventBus.isRegistered(subscriber))
			this.eventBus.register(subscriber);
	}

	public void unregister(Object subscriber)
	{
		this.eventBus.unregister(subscriber);
	}

	public boolean isRegistered(Object subscriber)
	{
		return this.eventBus.isRegistered(subscriber);
	}

	public void postSticky(Object event)
	{
		// The last event of each class is kept and delivered to subscribers that register later.
		this.eventBus.postSticky(event);
	}

	public <T> T getSticky(Class<T> eventType)
	{
		return this.eventBus.getStickyEvent(eventType);
	}

	public <T> T removeSticky(Class<T> eventType)
	{
		// Returns the removed event, or null when none was kept.
		return this.eventBus.removeStickyEvent(eventType);
	}

	/**
	 * Creates the initialization event and posts it to the bus.
	 */
	public void OnInitialized()
	{
		// Not sticky: a subscriber that registers after this post never sees it.
		post(new OnInitializedEvent());
	}

	/**
	 * Creates the initialization-started event and posts it to the bus.
	 */
	public void onInitializationStarted()
	{
		post(new OnInitializationStartedEvent());
	}
}
