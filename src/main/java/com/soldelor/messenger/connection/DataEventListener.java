package com.soldelor.messenger.connection;

/**
 * Receives the EventBus events it was registered for. Called on the posting thread.
 */
public interface DataEventListener {

	void onEvent(int event, Object... args);
}
