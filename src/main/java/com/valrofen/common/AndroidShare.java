/*
 * Holds the state for game sharing. IniAndroidShare stores the activity and creates the handler.
 * GameShare only logs its arguments and records the parsed share type. The handler ignores every
 * message it gets.
 */
package com.valrofen.common;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AndroidShare {
	public final static int WEI_XIN_SHARE = 161;
	public final static int WEI_XIN_FRIEND_SHARE = 162;
	public final static int BLUE_TOOTH_SHARE = 163;
	public final static int SMS_SHARE = 164;
	
	private static Cocos2dxActivity mainActivity = null;
	
	public static Handler handlerMsg = null;
	
	public static int iShareType = -1;
	public static void IniAndroidShare(final Cocos2dxActivity mainAct) {
		mainActivity = mainAct;
		// The no-argument Handler constructor binds to the calling thread's Looper, so this needs
		// a thread that has one.
		handlerMsg = new ShareMsgHandle(mainActivity);
	}

	public static void GameShare(final String strShareType, final String strSharedImageURL,
			final String strTitle, final String strSharedText,
			final String strDownloadUrl, final String strAppId,
			final String strAppKey, final String szAppKeyUrl) {
		
		System.out.println("GameShare "+strShareType+" "+strAppId+" "+strAppKey+" "+szAppKeyUrl+" "+strTitle+" "+strSharedText);
		
		// Integer.valueOf throws NumberFormatException for non-numeric input. For example, "163"
		// sets iShareType to BLUE_TOOTH_SHARE.
		iShareType = Integer.valueOf(strShareType);
	}
	
	static class ShareMsgHandle extends Handler{

		/**
		 * A weak reference, so the handler does not keep the activity alive.
		 */
		WeakReference<Cocos2dxActivity> mActivity;
		
		ShareMsgHandle(Cocos2dxActivity activity) {
            mActivity = new WeakReference<Cocos2dxActivity>(activity);
        }
		
		@Override
		public void handleMessage(Message msg) {
			// Only the default case exists, so every message is dropped.
			switch (msg.what) {
			default:
				break;
			}
		}
		
	}
}
