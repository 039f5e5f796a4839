package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingFlowParams. */
public class BillingFlowParams {
	String sku;
	String accountId;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final BillingFlowParams params = new BillingFlowParams();

		public Builder setSku(String sku) {
			params.sku = sku;
			return this;
		}

		/**
		 * Drops the type, which Google Play Billing keeps.
		 */
		public Builder setType(String type) {
			return this;
		}

		public Builder setAccountId(String accountId) {
			params.accountId = accountId;
			return this;
		}

		public BillingFlowParams build() {
			return params;
		}
	}
}
