/*
 * Subclasses supply an SDK's startup, commands, payment and teardown, each of them abstract. Login
 * is the one optional step: the default sdkLogin ignores its arguments and does nothing.
 */
package com.valrofen.common;

import android.app.Activity;

/**
 * SDK逻辑基类
 *
 */
public abstract class SdkLogicBase {

	public abstract void Ini(Activity objMainActivity);

	public abstract String sdkCommand(String strCmd, String strParam1, String strParam2,
			String strParam3, String strParam4);

	public abstract void sdkPay(int iRMB, String strOrderSerial,
			String strProductName, float fPrjRatio, int iInfullType);

	public abstract void onDestroy();

	/**
	 * Without a login SDK there is nothing to log in to.
	 */
	public void sdkLogin(String strLoginType, String strParam1, String strParam2,
			String strParam3, String strParam4) {
	}
}
