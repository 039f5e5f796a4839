/*
 * Exposes Facebook link sharing and login as static methods that share static fields.
 * FaceBookSDKInit must run before share or login, because it stores the activity, creates the
 * share dialog and link builder, and registers the share and login callbacks on the given
 * CallbackManager. Login results are passed to native code through loginCallBack.
 */
package com.android.FaceBook;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.hwft.bydhqpb.game2us.R;
import com.alrarel.jniComApi.OwlAndSdk;

import java.util.Arrays;

public class FaceBookSDKUtil {

    public static String TAG = FaceBookSDKUtil.class.getSimpleName();

    public static Activity mActivity;

    public static ShareLinkContent.Builder shareLinkContentBuilder;
    public static ShareDialog shareDialog;

    public static final int SHARE_REQUEST_CODE = 0x0111;

    public static final int FACEBOOK_LOGIN_SUCCESS = 10;
    public static final int FACEBOOK_LOGIN_ERROR = 11;
    public static final int FACEBOOK_LOGIN_CANCEL = 12;

    public static void FaceBookSDKInit(Activity m_activity, CallbackManager callbackManager, FacebookCallback shareCallback,
                                       final FacebookCallback loginCallBack) {
        mActivity = m_activity;
        shareDialog = new ShareDialog(mActivity);
        // Share results are tied to SHARE_REQUEST_CODE on this callback manager, so they reach
        // shareCallback only if the activity forwards its results to the same manager.
        shareDialog.registerCallback(callbackManager, shareCallback,SHARE_REQUEST_CODE);

        shareLinkContentBuilder = new ShareLinkContent.Builder();

        LoginManager.getInstance().registerCallback(callbackManager, loginCallBack);
    }

    /**
     * facebook share
     */
    public static void share(String contentTitle, String imageUrl, String desc) {
        Log.d(TAG, "FaceBookShare");
        // The link always comes from the fb_share_url string resource. The builder is reused
        // across calls, so its URL is set again each time.
        shareLinkContentBuilder.setContentUrl(Uri.parse(mActivity.getString(R.string.fb_share_url)));
        ShareLinkContent shareLinkContent = shareLinkContentBuilder.build();

        // If no dialog can show link content, the method returns without showing anything.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareDialog.show(mActivity, shareLinkContent);
        }
    }

    /**
     * facebook login
     */
    public static void login() {
        Log.d(TAG, "FaceBookLogin");
        // Only public_profile is requested, and the outcome goes to the login callback registered
        // in FaceBookSDKInit.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }

    /**
     * callback
     */
    public static void loginCallBack(int iResult, String strAgentId, String strAgentToken, String strAccessToken) {
        Log.d(TAG, "loginCallBack");
        // The last native argument is always 0.
        OwlAndSdk.nativeCallBackSdkLogin(iResult, strAgentId, strAgentToken, strAccessToken, 0);
    }
}
