package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;

/** Stand-in for the Facebook SDK's ShareDialog: hands the link to Android's share. */
public class ShareDialog {
	public ShareDialog(Activity activity) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback, int requestCode) {
		callbackManager.registerCallback(requestCode, callback);
	}

	public static boolean canShow(Class<?> contentType) {
		return true;
	}

	/**
	 * Registered callbacks never hear of this share, unlike in the Facebook SDK.
	 */
	public static void show(Activity activity, ShareLinkContent content) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		activity.startActivity(intent.putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString()));
	}
}
