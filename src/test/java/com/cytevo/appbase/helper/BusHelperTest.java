/*
 * Checks three BusHelper rules. First, a subscriber's async handlers can run at the same time.
 * Second, a main-thread handler runs on the main looper even when the event is posted from another
 * thread. Third, a sticky event stays readable until it is removed. The async test proves
 * concurrency with two latches: Manager's First handler blocks until Second's handler has run. If
 * the two handlers ran one after the other on a single thread, that wait would time out.
 */
package com.cytevo.appbase.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bus rules the managers and screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class BusHelperTest
{
	/**
	 * Empty actions whose only job is to be two distinct event types, so the bus routes each one
	 * to its own overload.
	 */
	public static class First extends ActionBase {}
	public static class Second extends ActionBase {}
	public static class Done extends EventBase
	{
		public Done() { super(null); }
	}

	/** Like a manager: its first handler waits until a later action was handled elsewhere. */
	public static class Manager
	{
		/**
		 * Opened by the Second handler and awaited by the First handler, which opens first only
		 * after seeing second open.
		 */
		final CountDownLatch second = new CountDownLatch(1);
		final CountDownLatch first = new CountDownLatch(1);

		public void onEventAsync(First action) throws InterruptedException
		{
			// The wait is bounded at 5 s, so a bus that runs both handlers on one thread makes the
			// test fail instead of hang.
			if (second.await(5, TimeUnit.SECONDS))
				first.countDown();
		}

		public void onEventAsync(Second action)
		{
			second.countDown();
		}
	}

	public static class Screen
	{
		/**
		 * An AtomicReference because the handler's thread writes it and the test thread reads it.
		 */
		final AtomicReference<Thread> thread = new AtomicReference<>();

		public void onEventMainThread(Done event)
		{
			thread.set(Thread.currentThread());
		}
	}

	@Test
	public void asyncHandlersRunOnSeveralThreads() throws Exception
	{
		BusHelper bus = BusHelper.getInstance();
		Manager manager = new Manager();
		bus.register(manager);
		bus.post(new First());
		bus.post(new Second());
		// Passes only if the Second handler ran while the First handler was still blocked.
		assertTrue(manager.first.await(5, TimeUnit.SECONDS));
		bus.unregister(manager);
		// The singleton bus outlives this test, so the manager must be gone before later tests
		// post First or Second.
		assertFalse(bus.isRegistered(manager));
	}

	@Test
	public void mainThreadHandlerRunsOnTheMainLooper() throws Exception
	{
		// A bus of its own: the shared one may hold a main-thread message that an earlier test's looper reset dropped.
		BusHelper bus = new BusHelper();
		Screen screen = new Screen();
		bus.register(screen);
		// Posting from a worker forces the bus to hand delivery over to the main thread; join
		// makes sure the post has happened before the looper is run.
		Thread worker = new Thread(() -> bus.post(new Done()));
		worker.start();
		worker.join();
		// Runs the queued main-thread delivery; without this the handler would not have run yet
		// and the reference would still be null.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), screen.thread.get());
		bus.unregister(screen);
	}

	@Test
	public void stickyEventStaysUntilRemoved()
	{
		BusHelper bus = BusHelper.getInstance();
		Done event = new Done();
		// Sticky events are looked up by class, so the same instance comes back until removeSticky
		// clears that class.
		bus.postSticky(event);
		assertSame(event, bus.getSticky(Done.class));
		bus.removeSticky(Done.class);
		assertNull(bus.getSticky(Done.class));
	}
}
