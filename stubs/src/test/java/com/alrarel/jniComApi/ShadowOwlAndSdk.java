package com.alrarel.jniComApi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Stand-in for the game's native side: answers OwlAndSdk's native methods, printing and keeping each callback. */
@Implements(OwlAndSdk.class)
public class ShadowOwlAndSdk {
	public static final List<String> calls = new ArrayList<>();
	private static int orderCount = 0;

	private static void record(String name, Object... args) {
		String line = "native " + name + "(" + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ")) + ")";
		System.out.println(line);
		calls.add(line);
	}

	/** Plays the game's order server. */
	@Implementation
	protected static String nativeCallBackGetOrderId(int money, int id, int sid, String paytype, String uid) {
		// Non-positive money or id gives the error string; otherwise id 7, money 300 on the first
		// order gives "GP7-300-1".
		if (money <= 0 || id <= 0) {
			return "er_money_or_id";
		}
		return "GP" + id + "-" + money + "-" + ++orderCount;
	}

	@Implementation
	protected static void nativeCallBackGooglePay(int nResult, String orderid, int fullType) {
		record("nativeCallBackGooglePay", nResult, orderid, fullType);
	}

	@Implementation
	protected static void nativeCallBackGooglePayData(String signeddata, String base64EncodedPublicKey, String productid) {
		record("nativeCallBackGooglePayData", signeddata, base64EncodedPublicKey, productid);
	}

	@Implementation
	protected static void nativeCallBackSdkLogin(int nResult, String userinfo, String sid, String accesstoken, int fullType) {
		record("nativeCallBackSdkLogin", nResult, userinfo, sid, accesstoken, fullType);
	}
}
