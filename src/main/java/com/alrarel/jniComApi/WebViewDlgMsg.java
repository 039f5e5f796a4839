/*
 * Shows a web dialog in a requested orientation. ShowWebViewDlg stores its arguments in static
 * fields and reads the current orientation from OwlAndApi.GetScreenOrientation. It then posts
 * message 163 to OwlAndApi.handlerMsg, either at once or from a background check.
 */
package com.alrarel.jniComApi;

import android.content.pm.ActivityInfo;
import android.os.Message;

import org.cocos2dx.lib.Cocos2dxActivity;

class WebViewDlgMsg {
	private static Cocos2dxActivity mainActivity = null;
	
	/**
	 * These arguments are kept in statics instead of on message 163, which carries no obj, so each
	 * call overwrites the last one's values.
	 */
	public static String m_strTitle;
	public static String m_strUrl;
	public static String m_strNeedLandscape;
	public static String m_strWidth;
	public static String m_strHeight;
	public static String m_strOldScreen;
	
	static void ShowWebViewDlg(
			Cocos2dxActivity context,
			String strTitle, 
			String strUrl,
            String strNeedLandscape,
            String strWidth,
            String strHeight){
		
		mainActivity = context;
		
		m_strTitle = strTitle;
		m_strUrl = strUrl;
		m_strNeedLandscape = strNeedLandscape;
		m_strWidth = strWidth;
		m_strHeight = strHeight;
		
		// 设置新屏幕
		m_strOldScreen = OwlAndApi.GetScreenOrientation();
		// "1" means landscape and "0" portrait, as the branch below shows. For example, old "1"
		// with need "1" locks landscape. Old "0" with need "1", or any other string, goes straight
		// to the else branch, which posts 163 without requesting an orientation.
		if( (m_strOldScreen.equalsIgnoreCase("1") && m_strNeedLandscape.equalsIgnoreCase("1")) ||
		    (m_strOldScreen.equalsIgnoreCase("0") && m_strNeedLandscape.equalsIgnoreCase("0")) ){
			if(m_strOldScreen.equalsIgnoreCase("1")){
				mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else{
				mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			
			// The check runs off the UI thread. It sends 163 only if orientation and need
			// agree; otherwise it waits 0.5 s and ends.
			new Thread(){
				@Override
				public void run() {
					// 检测横竖屏状态
					if( (WebViewDlgMsg.m_strNeedLandscape.equalsIgnoreCase("1") && OwlAndApi.GetScreenOrientation().equalsIgnoreCase("1")) ||
						(WebViewDlgMsg.m_strNeedLandscape.equalsIgnoreCase("0") && OwlAndApi.GetScreenOrientation().equalsIgnoreCase("0")) ){
						Message msg = new Message();
						msg.what = 163;
						OwlAndApi.handlerMsg.sendMessage(msg);
					} else {
						//延迟0.5S
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				};
			}.start();
		} else{
			Message msg = new Message();
	        msg.what = 163;
	        OwlAndApi.handlerMsg.sendMessage(msg);
		}
	}
}
