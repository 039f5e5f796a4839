/*
 * Robolectric tests that start AppActivity through NativeGame and call the static bridges as
 * native code would. They then check three things: the native callbacks ShadowOwlAndSdk recorded,
 * the dialogs shown and the activities started. Billing, Facebook login and sharing run on the
 * stub library classes, so outcomes such as an unpaid purchase or a cancelled login come from
 * those stubs. OwlAndApi builds its dialogs inside a Handler, so tests run the main looper before
 * reading a dialog.
 */
package com.hwft.bydhqpb.game2us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrarel.jniComApi.NativeGame;
import com.alrarel.jniComApi.OwlAndApi;
import com.alrarel.jniComApi.OwlAndSdk;
import com.alrarel.jniComApi.ShadowOwlAndSdk;
import com.android.FaceBook.FaceBookSDKUtil;
import com.android.billingclient.api.BillingClient;
import com.android.googleplay.util.GooglePlayIABPlugin;
import com.valrofen.common.AndroidShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * This is the same list ShadowOwlAndSdk fills, and NativeGame.start clears it, so each test
	 * sees only its own callbacks.
	 */
	private final List<String> calls = ShadowOwlAndSdk.calls;
	private AppActivity activity;

	@Before
	public void setUp() {
		// paid is static, so it is reset before each test; only googlePayPaidHandsPurchaseToNative
		// sets it true.
		BillingClient.paid = false;
		activity = NativeGame.start();
	}

	private String lastNative() {
		return calls.get(calls.size() - 1);
	}

	@Test
	public void startSetsEveryBridge() {
		assertSame(activity, OwlAndSdk.m_MainContext);
		assertSame(activity, FaceBookSDKUtil.mActivity);
		assertNotNull(OwlAndApi.handlerMsg);
		assertNotNull(AndroidShare.handlerMsg);
		// Both flags hold because start installed the Play services package and the stub billing
		// setup answers OK at once.
		assertTrue(GooglePlayIABPlugin.mGooglePlayServicesAvailable && GooglePlayIABPlugin.mSupportGooglePlay);
	}

	@Test
	public void sdkCommandAnswersIgnoringCase() {
		assertEquals("0", OwlAndSdk.sdkCommand("GET_THIRD_MONEY", "", "", "", ""));
		assertEquals("NoNickName", OwlAndSdk.sdkCommand("getnickname", "", "", "", ""));
		assertEquals("1", OwlAndSdk.sdkCommand("other", "", "", "", ""));
	}

	@Test
	public void sdkPayAndOtherLoginReturnOne() {
		assertEquals("1", OwlAndSdk.sdkPay("1", "player1", "gold_100", "2", "600"));
		assertEquals("1", OwlAndSdk.sdkLogin("2", "a", "b", "c", "d"));
		assertTrue(calls.isEmpty());
	}

	@Test
	public void gameShareKeepsTypeAndRejectsNonNumeric() {
		AndroidShare.GameShare("3", "", "", "", "", "", "", "");
		assertEquals(3, AndroidShare.iShareType);
		// A share type that is not a number escapes GameShare as NumberFormatException.
		assertThrows(NumberFormatException.class, () -> AndroidShare.GameShare("wx", "", "", "", "", "", "", ""));
	}

	@Test
	public void faceBookLoginAnswersCancel() {
		assertEquals("1", OwlAndSdk.sdkLogin("6", "", "", "", ""));
		// The stub Facebook login answers cancel at once, so native code sees result 12 and empty
		// fields before sdkLogin returns.
		assertEquals("native nativeCallBackSdkLogin(12, , , , 0)", lastNative());
	}

	@Test
	public void faceBookShareSendsGameLink() {
		OwlAndSdk.faceBookShare("title", "image", "desc", "", "");
		// The stub ShareDialog starts ACTION_SEND with the link as text in place of a Facebook
		// dialog.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals(activity.getString(R.string.fb_share_url), intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void cautionDialogShowsTitleMessageAndButton() {
		OwlAndApi.ShowCoutionDlg("Notice", "Hello", "OK");
		// The alert is built inside OwlAndApi's Handler, which runs only when the main looper
		// idles.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle());
		assertEquals("Hello", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	private Dialog showWebView(String strNeedLandscape) throws InterruptedException {
		OwlAndApi.ShowWebViewDlg("Help", "https://example.com/help", strNeedLandscape, "800", "600");
		// settle idles the main looper several times with short sleeps before the dialog is read.
		NativeGame.settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// setContentView placed the WebView as the first child of the content frame.
		WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
		// The width "800" was parsed and applied by setLayout after show.
		assertEquals(800, dialog.getWindow().getAttributes().width);
		return dialog;
	}

	@Test
	public void webViewTurnsPortraitToLandscapeAndBack() throws InterruptedException {
		assertEquals("0", OwlAndApi.GetScreenOrientation());
		Dialog dialog = showWebView("1");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		dialog.dismiss();
		// Dismiss notifies its listener through the main looper, and that listener restores
		// portrait from m_strOldScreen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void webViewKeepsPortraitWhenPortraitAsked() {
		OwlAndApi.ShowWebViewDlg("Rules", "https://example.com/rules", "0", "800", "600");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	@Config(qualifiers = "land")
	public void webViewOpensWhenLandscapeAlreadyShown() throws InterruptedException {
		assertEquals("1", OwlAndApi.GetScreenOrientation());
		showWebView("1");
	}

	@Test
	public void googlePayChecksFailWithCheckError() {
		String error = "native nativeCallBackGooglePay(-2, " + activity.getString(R.string.google_pay_check_error) + ", 2)";
		// This is the first of three failing calls, each expected to report the same check error.
		// It differs from the later calls only in its last argument.
		OwlAndSdk.googlePay("1", "player1", "gold_100", "2", "0");
		shadowOf(activity.getPackageManager()).removePackage("com.google.android.gms");
		// Re-running Init after removing the package sets mGooglePlayServicesAvailable false, and
		// the package stays removed for the third call too.
		GooglePlayIABPlugin.Init(activity);
		OwlAndSdk.googlePay("1", "player1", "gold_100", "2", "600");
		// With no active network, GlobalMethod.isNetworkConnected answers false.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		OwlAndSdk.googlePay("1", "player1", "gold_100", "2", "600");
		assertEquals(Arrays.asList(error, error, error), calls);
	}

	@Test
	public void googlePayUnpaidThenCloseReportsResults() {
		OwlAndSdk.googlePay("1", "player1", "gold_100", "2", "600");
		// The stub answers USER_CANCELED (1), so the listener reports PAY_RESULT_ERROR with "1".
		assertEquals("native nativeCallBackGooglePay(-1, 1, 2)", lastNative());
		OwlAndSdk.closeGooglePay("ok", "player1", "gold_100", "2", "600");
		String success = activity.getString(R.string.google_pay_result_success);
		assertEquals("native nativeCallBackGooglePay(1, " + success + ", 2)", lastNative());
	}

	@Test
	public void googlePayPaidHandsPurchaseToNative() {
		BillingClient.paid = true;
		OwlAndSdk.googlePay("1", "player1", "gold_100", "2", "600");
		// The stub builds the JSON from the account id and sku, and the listener passes it on with
		// the public-key resource and the sku.
		assertTrue(lastNative().startsWith("native nativeCallBackGooglePayData({"));
		assertTrue(lastNative().endsWith(", , gold_100)"));
	}
}
