/*
 * Maps each event code to a list of listeners. Registering, removing and taking the snapshot in
 * post all hold the instance lock, while listeners are called outside it.
 */
package com.soldelor.messenger.connection;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands each posted event to the listeners registered for its code, on the posting thread.
 */
public class EventBus {

	/**
	 * Volatile makes the double-checked creation in getInstance publish a fully built bus to every
	 * thread.
	 */
	private static volatile EventBus instance = null;
	private final HashMap<Integer, List<DataEventListener>> listeners = new HashMap<Integer, List<DataEventListener>>();

	public static EventBus getInstance() {
		if (instance == null) {
			synchronized (EventBus.class) {
				if (instance == null) {
					instance = new EventBus();
				}
			}
		}
		return instance;
	}

	public synchronized void addObserver(DataEventListener listener, int event) {
		List<DataEventListener> list = listeners.get(event);
		if (list == null) {
			list = new ArrayList<DataEventListener>();
			listeners.put(event, list);
		}
		// A listener registered twice for one code is kept once, so each post calls it only once.
		if (!list.contains(listener))
			list.add(listener);
	}

	/**
	 * subscribe, addListener and register are aliases of addObserver.
	 */
	public void subscribe(DataEventListener listener, int event) {
		addObserver(listener, event);
	}

	public void addListener(DataEventListener listener, int event) {
		addObserver(listener, event);
	}

	public void register(DataEventListener listener, int event) {
		addObserver(listener, event);
	}

	/**
	 * Removal uses equals on the given object; an unknown code or listener changes nothing.
	 */
	public synchronized void unregister(Object listener, int event) {
		List<DataEventListener> list = listeners.get(event);
		if (list != null)
			list.remove(listener);
	}

	public void post(int event, Object... args) {
		List<DataEventListener> targets;
		// The list is copied so listeners may (un)register while being called.
		synchronized (this) {
			List<DataEventListener> list = listeners.get(event);
			if (list == null)
				return;
			targets = new ArrayList<DataEventListener>(list);
		}
		for (DataEventListener listener : targets) {
			listener.onEvent(event, args);
		}
	}

	public void postEvent(int event, Object... args) {
		post(event, args);
	}

	/**
	 * Sends the context as the event's single argument.
	 */
	public void post(Context context, int event) {
		post(event, context);
	}
}
