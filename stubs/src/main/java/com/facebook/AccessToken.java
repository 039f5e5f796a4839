package com.facebook;

/** Stand-in for the Facebook SDK's AccessToken. */
public class AccessToken {
	private final String userId;
	private final String token;

	/**
	 * The SDK's constructor takes many more fields.
	 */
	public AccessToken(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
