package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Facebook SDK's CallbackManager: hands each result to the callback registered for its request code. */
public class CallbackManager {
	private final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public void registerCallback(int requestCode, FacebookCallback<?> callback) {
		callbacks.put(requestCode, callback);
	}

	/** There is no Facebook account here, so every answer is a cancel. */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode and data go unread here; the Facebook SDK hands them to the registered
		// handler.
		FacebookCallback<?> callback = callbacks.get(requestCode);
		if (callback != null) {
			callback.onCancel();
		}
		return callback != null;
	}
}
