package com.alrarel.jniComApi;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.android.FaceBook.FaceBookSDKUtil;
import com.android.googleplay.util.GooglePlayIABPlugin;
import com.hwft.bydhqpb.game2us.R;
import com.valrofen.common.GlobalMethod;
import com.valrofen.sdk.SdkLogic;

/**
 * Static bridge between native code and the Java SDKs. Init must run first, because the pay
 * methods dereference m_MainContext.
 */
public class OwlAndSdk {
	public static final String TAG = OwlAndSdk.class.getName();
	
	public static final int WEB_PAY_TYPE = 99999999;	//网页支付类型
	
	public static final int PAY_RESULT_SUCCESS = 1;
	public static final int PAY_RESULT_ERROR = -1;
	public static final int PAY_RESULT_OTHER_ERROR = -2;


	public static final int SDK_LOGIN_MSG = 1;    // 登陆
	public static final int SDK_PAY_MSG = 2;
	/**
	 * Set from strPayType by googlePay and sent back with every nativeCallBackGooglePay, so a
	 * second googlePay before the first result overwrites it.
	 */
	public static int m_iInFullType = 0;
	
	public static SdkLogic m_pSdkLogic = new SdkLogic();
	
	public static Activity m_MainContext = null;
	public static Handler handlerMsg = null;
	public static void Init(Activity mainActivity){
		m_MainContext = mainActivity;
	}
	
	/**
	 * 调用登录
	 * @param strLoginType 登录类型
	 * @param strParam1 参数1
	 * @param strParam2 参数2
	 * @param strParam3 参数3
	 * @param strParam4 参数4
	 * @return
	 */
	public static String sdkLogin(String strLoginType,String strParam1,String strParam2,String strParam3,String strParam4){
        System.out.println("sdkLogin in----- "+strLoginType);
		Log.d(TAG, "handleLoginMsg->strLoginType->"+strLoginType);
		// A null strLoginType throws NullPointerException. Type "6" goes to Facebook without the
		// four parameters; any other type goes to SdkLogic with all of them.
		if (strLoginType.equals("6")) {
			faceBookLogin();
		}
		else{
			m_pSdkLogic.sdkLogin(strLoginType,strParam1,strParam2,strParam3,strParam4);
		}
		// Always "1"; the login outcome reaches native code only through the native callbacks.
		return  "1";
	}
	
	/**
	 *  支付接口
	 * @param strPayCode	支付代码
	 * @param strUserName	用户名
	 * @param strExtra		额外
	 * @param strPayType	支付类型
	 * @param strPayPrice	金额
	 * @return
	 */
	public static String sdkPay(String strPayCode, String strUserName, String strExtra, String strPayType, String strPayPrice){
        System.out.println("sdkPay in----- "+strPayCode+" "+strUserName+" "+strExtra+" "+strPayType+" "+strPayPrice);
		return  "1";
	}
	
	/**
	 * 调用sdk命令
	 * @param strCommand 命令字符串
	 * @param strParam1 参数1
	 * @param strParam2 参数2
	 * @param strParam3 参数3
	 * @param strParam4 参数4
	 * @return
	 */
	public static String sdkCommand(String strCommand,String strParam1,String strParam2,String strParam3,String strParam4){	
		return m_pSdkLogic.sdkCommand(strCommand,strParam1,strParam2,strParam3,strParam4);
	}
	
	
	/**
	 * 调用GooglePlayIABPlugin.java开始支付
	 *
	 * @param strPayCode
	 * @param strUserName
	 * @param strExtra
	 * @param strPayType
	 * @param strPayPrice
	 * @return
	 */
	public static String googlePay(String strPayCode, String strUserName, String strExtra, String strPayType, String strPayPrice){
		Log.d(TAG, strPayCode+strUserName+strExtra+strPayType+strPayPrice);
		// Parsed before the network check, so error callbacks also carry this type. A non-numeric
		// strPayType throws NumberFormatException before any callback is sent.
		m_iInFullType = Integer.parseInt(strPayType);
		if (GlobalMethod.isNetworkConnected(m_MainContext)) {
			if(GooglePlayIABPlugin.mGooglePlayServicesAvailable && GooglePlayIABPlugin.mSupportGooglePlay){
				Integer.parseInt(strPayCode);
				// strPayPrice and strPayCode must be decimal integers. sid is 0 and the other two
				// arguments are the literal text "null".
				String rt = nativeCallBackGetOrderId(
						Integer.parseInt(strPayPrice),
						Integer.parseInt(strPayCode),
						0,
						"null",
						"null"
				);
				Log.d(TAG, rt);
				// A reply containing "er_" means no order was created, so the purchase is never
				// started.
				if(rt.contains("er_")){
					CallBackGooglePayResult(PAY_RESULT_OTHER_ERROR, m_MainContext.getString(R.string.google_pay_getorder_fail));
					return "1";
				}
				GooglePlayIABPlugin.PayStart(strExtra,rt);
			}
			else{
				CallBackGooglePayResult(PAY_RESULT_OTHER_ERROR, "");
			}
		}
		else{
			CallBackGooglePayResult(PAY_RESULT_OTHER_ERROR, m_MainContext.getString(R.string.google_pay_result_success));
		}
		return "1";
	}
	
	/**
	 * 关闭GooglePlay平台
	 * @param strResult
	 * @param strUserName
	 * @param strExtra
	 * @param strPayType
	 * @param strPayPrice
	 * @return
	 */
	public static String closeGooglePay(String strResult, String strUserName, String strExtra, String strPayType, String strPayPrice){
		// strResult is only logged; this always reports PAY_RESULT_SUCCESS.
		Log.d(TAG, strResult);
		CallBackGooglePayResult(PAY_RESULT_SUCCESS, m_MainContext.getString(R.string.google_pay_result_success));
		return "1";
	}

	public static void CallBackGooglePayResult(int iResult, String strExtra){

		System.out.println("CallBackGooglePayResult "+iResult+" strExtra "+strExtra+" "+m_iInFullType);

		// For PAY_RESULT_OTHER_ERROR the caller's strExtra is dropped and google_pay_check_error
		// is sent instead, so every error path reaches native code with the same text.
		if(iResult == PAY_RESULT_OTHER_ERROR){
			nativeCallBackGooglePay(iResult, m_MainContext.getString(R.string.google_pay_check_error), m_iInFullType);
		}else{
			nativeCallBackGooglePay(iResult, strExtra, m_iInFullType);
		}

	}
	/**
	 * 调用java facebook SDKUtils
	 *
	 * @param contentTitle
	 * @param imageUrl
	 * @param desc
	 * @param strExtra
	 * @param strExtra2
	 * @return
	 */
	public static String faceBookShare(String contentTitle, String imageUrl, String desc, String strExtra, String strExtra2){
		FaceBookSDKUtil.share(contentTitle, imageUrl, desc);
		return "1";
	}
	
	public static String faceBookLogin() {
		FaceBookSDKUtil.login();
		return  "1";
	}

	/***************
	 *  native method
	 *****************/
	
	/*--------------------------------Obtain order number, callback plug-googleplay method---------------------------------------*/
	public static native String nativeCallBackGetOrderId(int money, int id,int sid,String paytype, String uid);	//Get payment order number
	public static native void   nativeCallBackGooglePay(int nResult, String orderid, int fullType); //Callback payment result
	public static native void   nativeCallBackGooglePayData(String signeddata, String base64EncodedPublicKey, String productid);	//Callback Payment Data
	public static native void nativeCallBackFBlogin(String fbtoken,int fullType);
	public static native void nativeCallBackSdkPay(int nResult, String orderid, int fullType);
	public static native void nativeCallBackSdkLogin(int nResult, String userinfo, String sid, String accesstoken, int fullType);
	public static native String nativeCallbackChargeOK(String orderId);
	//传输信息
	public static native void navtiveNotice(int iNoticeType,String strNotice);
}
