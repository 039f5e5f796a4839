package com.android.billingclient.api;

/** Stand-in for Google Play Billing's Purchase. */
public class Purchase {
	private final String originalJson;
	private final String sku;

	Purchase(String originalJson, String sku) {
		this.originalJson = originalJson;
		this.sku = sku;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	/**
	 * Unlike Play Billing, the SKU is not parsed from the JSON.
	 */
	public String getSku() {
		return sku;
	}
}
