/*
 * Game activity that connects every bridge to itself in onCreate and forwards activity results and
 * destruction to them. Its Facebook login callback turns each outcome into a
 * FaceBookSDKUtil.loginCallBack code: on success it passes the user id and token, otherwise empty
 * strings. Share outcomes are only logged.
 */
package com.hwft.bydhqpb.game2us;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alrarel.jniComApi.OwlAndApi;
import com.alrarel.jniComApi.OwlAndSdk;
import com.android.FaceBook.FaceBookSDKUtil;
import com.android.googleplay.util.GooglePlayIABPlugin;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.valrofen.common.AndroidShare;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static final String TAG = AppActivity.class.getName();

	private CallbackManager callbackManager;

	private final FacebookCallback<Object> shareCallback = new FacebookCallback<Object>() {
		@Override
		public void onSuccess(Object result) {
			Log.d(TAG, "share onSuccess");
		}

		@Override
		public void onCancel() {
			Log.d(TAG, "share onCancel");
		}

		@Override
		public void onError(FacebookException error) {
			Log.d(TAG, "share onError", error);
		}
	};

	private final FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
		@Override
		public void onSuccess(LoginResult result) {
			FaceBookSDKUtil.loginCallBack(FaceBookSDKUtil.FACEBOOK_LOGIN_SUCCESS,
					result.getAccessToken().getUserId(), result.getAccessToken().getToken(), "");
		}

		@Override
		public void onCancel() {
			FaceBookSDKUtil.loginCallBack(FaceBookSDKUtil.FACEBOOK_LOGIN_CANCEL, "", "", "");
		}

		@Override
		public void onError(FacebookException error) {
			FaceBookSDKUtil.loginCallBack(FaceBookSDKUtil.FACEBOOK_LOGIN_ERROR, "", "", "");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created before FaceBookSDKInit, which receives it, and is kept for
		// onActivityResult.
		callbackManager = CallbackManager.Factory.create();
		OwlAndSdk.Init(this);
		// onCreate runs on the main thread, so OwlAndApi's Handler binds to the main Looper.
		OwlAndApi.Init(this);
		AndroidShare.IniAndroidShare(this);
		GooglePlayIABPlugin.Init(this);
		FaceBookSDKUtil.FaceBookSDKInit(this, callbackManager, shareCallback, loginCallback);
		// Runs last, after every bridge already holds the activity.
		OwlAndSdk.m_pSdkLogic.Ini(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding here is how Facebook login and share results reach loginCallback and
		// shareCallback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// The SDK logic is torn down before the activity's own onDestroy runs.
		OwlAndSdk.m_pSdkLogic.onDestroy();
		super.onDestroy();
	}
}
