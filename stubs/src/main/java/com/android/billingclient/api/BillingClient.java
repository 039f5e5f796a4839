/*
 * Setup and billing flows answer their listeners at once, unlike Google Play Billing, which
 * connects and answers only after its purchase screen.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

/** Stand-in for Google Play Billing: its setup answers OK and every purchase answers unpaid, unless a test sets it paid. */
public class BillingClient {
	public static class BillingResponse {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
	}

	public static class SkuType {
		public static final String INAPP = "inapp";
	}

	/** Set by tests alone. */
	public static boolean paid = false;

	private PurchasesUpdatedListener listener;

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {
		private final BillingClient client = new BillingClient();

		public Builder setListener(PurchasesUpdatedListener listener) {
			client.listener = listener;
			return this;
		}

		public BillingClient build() {
			return client;
		}
	}

	public void startConnection(BillingClientStateListener listener) {
		listener.onBillingSetupFinished(BillingResponse.OK);
	}

	public int launchBillingFlow(Activity activity, BillingFlowParams params) {
		if (!paid) {
			listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
			return BillingResponse.OK;
		}
		String json = "{\"orderId\":\"" + params.accountId + "\",\"productId\":\"" + params.sku + "\",\"purchaseState\":0}";
		listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(json, params.sku)));
		return BillingResponse.OK;
	}
}
