/*
 * Connects to Google Play Billing and passes purchase outcomes to OwlAndSdk. Init records whether
 * the Play services package is installed and builds a client whose purchase listener forwards
 * every result. It then starts a connection whose setup result sets mSupportGooglePlay. PayStart
 * opens a purchase flow, and its outcome arrives later in that listener rather than as a return
 * value.
 */
package com.android.googleplay.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alrarel.jniComApi.OwlAndSdk;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.hwft.bydhqpb.game2us.R;

import java.util.List;

/**
 * Google Play in-app purchases for OwlAndSdk.googlePay: Init must run first.
 */
public class GooglePlayIABPlugin {
	public static final String TAG = GooglePlayIABPlugin.class.getName();

	public static boolean mGooglePlayServicesAvailable = false;
	public static boolean mSupportGooglePlay = false;

	private static Activity m_MainActivity = null;
	private static BillingClient m_BillingClient = null;

	public static void Init(Activity mainActivity) {
		m_MainActivity = mainActivity;
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that is
			// the only path that sets the flag false.
			mainActivity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			mGooglePlayServicesAvailable = true;
		} catch (PackageManager.NameNotFoundException e) {
			mGooglePlayServicesAvailable = false;
		}
		m_BillingClient = BillingClient.newBuilder(mainActivity).setListener(new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
				Log.d(TAG, "onPurchasesUpdated " + responseCode);
				if (responseCode == BillingClient.BillingResponse.OK) {
					// Each purchase goes to native code as its JSON, the google_play_public_key
					// string resource and its sku.
					for (Purchase purchase : purchases) {
						OwlAndSdk.nativeCallBackGooglePayData(purchase.getOriginalJson(),
								m_MainActivity.getString(R.string.google_play_public_key), purchase.getSku());
					}
				} else {
					// Any other code reports PAY_RESULT_ERROR with the code as text; for example,
					// a user cancel of 1 sends "1".
					OwlAndSdk.CallBackGooglePayResult(OwlAndSdk.PAY_RESULT_ERROR, String.valueOf(responseCode));
				}
			}
		}).build();
		m_BillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(int responseCode) {
				mSupportGooglePlay = responseCode == BillingClient.BillingResponse.OK;
			}

			@Override
			public void onBillingServiceDisconnected() {
				// After a drop, mSupportGooglePlay stays false until Init runs again and connects
				// a new client.
				mSupportGooglePlay = false;
			}
		});
	}

	public static void PayStart(String strExtra, String strOrderId) {
		// strExtra is used as the product sku, and strOrderId travels as the account id.
		BillingFlowParams params = BillingFlowParams.newBuilder().setSku(strExtra)
				.setType(BillingClient.SkuType.INAPP).setAccountId(strOrderId).build();
		m_BillingClient.launchBillingFlow(m_MainActivity, params);
	}
}
