package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/** Stand-in for the Facebook SDK's LoginManager: with no account here, the login screen answers cancelled at once. */
public class LoginManager {
	private static final int LOGIN_REQUEST_CODE = 0xface;
	private static final LoginManager instance = new LoginManager();
	private CallbackManager callbackManager;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callbackManager = callbackManager;
		callbackManager.registerCallback(LOGIN_REQUEST_CODE, callback);
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		// Activity and permissions go unread here; the Facebook SDK opens a login screen with
		// them.
		callbackManager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
	}
}
