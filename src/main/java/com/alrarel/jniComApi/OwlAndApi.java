/*
 * Shows alerts and web pages for its static callers. Init stores the activity and a Handler:
 * message 161 shows a one-button alert from a CoutionDlgMsg, and message 163 shows a WebView
 * dialog built from WebViewDlgMsg's static fields. While that dialog is open it switches the
 * requested orientation, and it restores the orientation from m_strOldScreen when dismissed.
 */
package com.alrarel.jniComApi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Static bridge through which native code shows dialogs. Init must run first, on the UI thread.
 */
public class OwlAndApi {
	private static Cocos2dxActivity mainActivity = null;

	public static Handler handlerMsg = null;

	public static void Init(Cocos2dxActivity mainAct) {
		mainActivity = mainAct;
		// The no-argument Handler binds to the calling thread's Looper, so handleMessage and every
		// dialog it builds run on the thread that called Init.
		handlerMsg = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 161:
					// For this case msg.obj must hold a CoutionDlgMsg. The positive button has no
					// listener, so tapping it only dismisses the alert.
					CoutionDlgMsg dlgMsg = (CoutionDlgMsg) msg.obj;
					new AlertDialog.Builder(mainActivity).setTitle(dlgMsg.strTitle).setMessage(dlgMsg.strMsg)
							.setPositiveButton(dlgMsg.strBtnConfirm, null).show();
					break;
				case 163:
					ShowWebView();
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * @return "1" 横屏, "0" 竖屏
	 */
	public static String GetScreenOrientation() {
		return mainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "1" : "0";
	}

	public static void ShowCoutionDlg(String strTitle, String strMsg, String strBtnConfirm) {
		CoutionDlgMsg.ShowCoutionDlg(strTitle, strMsg, strBtnConfirm);
	}

	public static void ShowWebViewDlg(String strTitle, String strUrl, String strNeedLandscape, String strWidth, String strHeight) {
		WebViewDlgMsg.ShowWebViewDlg(mainActivity, strTitle, strUrl, strNeedLandscape, strWidth, strHeight);
	}

	private static int Orientation(String strLandscape) {
		// Only the exact string "1" selects landscape; "0", "" or "true" all give portrait.
		return strLandscape.equals("1") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	private static void ShowWebView() {
		mainActivity.setRequestedOrientation(Orientation(WebViewDlgMsg.m_strNeedLandscape));
		WebView webView = new WebView(mainActivity);
		webView.loadUrl(WebViewDlgMsg.m_strUrl);
		Dialog dialog = new Dialog(mainActivity);
		dialog.setTitle(WebViewDlgMsg.m_strTitle);
		dialog.setContentView(webView);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mainActivity.setRequestedOrientation(Orientation(WebViewDlgMsg.m_strOldScreen));
			}
		});
		dialog.show();
		// The sizes are Window layout sizes parsed from strings: "800" and "600" give an 800 by
		// 600 window, and "-1" gives MATCH_PARENT. A non-numeric value throws here, after the
		// dialog is already showing.
		dialog.getWindow().setLayout(Integer.parseInt(WebViewDlgMsg.m_strWidth), Integer.parseInt(WebViewDlgMsg.m_strHeight));
	}
}
