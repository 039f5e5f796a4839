package com.alrarel.jniComApi;

import android.os.Message;

class CoutionDlgMsg {
	public String strTitle;
	public String strMsg;
	public String strBtnConfirm;
	
	public CoutionDlgMsg(String strTitle, String strMsg, String strBtnConfirm){
		this.strTitle = strTitle;
		this.strMsg = strMsg;
		this.strBtnConfirm = strBtnConfirm;
	}

    /**
     * 显示提示弹出框
     * @param strTitle 标题
     * @param strMsg 消息内容
     * @param strBtnConfirm 按钮上的内容
     */
	static void ShowCoutionDlg(String strTitle, String strMsg, String strBtnConfirm) {
        // The dialog is built elsewhere: a message with what 161 and this object as obj goes to
        // OwlAndApi.handlerMsg, which shows it on the UI thread.
        Message msg = new Message();
        msg.what = 161;
        msg.obj = new CoutionDlgMsg(strTitle,strMsg,strBtnConfirm );
        OwlAndApi.handlerMsg.sendMessage(msg);

	}
}
