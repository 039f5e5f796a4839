package com.valrofen.sdk;

import android.app.Activity;

import com.valrofen.common.SdkLogicBase;

/**
 * 非SDK逻辑类
 *
 */
public class SdkLogic extends SdkLogicBase {

    @Override
    public void Ini(Activity objMainActivity) {

    }

    @Override
    public String sdkCommand(String strCmd, String strParam1, String strParam2,
                             String strParam3, String strParam4) {
        /**
         * 获取第三游戏剩余RMB
         */
        if(strCmd.equalsIgnoreCase("get_third_money"))
        {
            // The balance is always reported as zero.
            return "0";
        }

        if(strCmd.equalsIgnoreCase("GetNickName"))
        {
            return "NoNickName";
        }
        // Every other command, whatever its parameters, gets "1".
        return "1";
    }

    /**
     * Payment requests are accepted and dropped, so no order is ever processed.
     */
    @Override
    public void sdkPay(int iRMB, String strOrderSerial,
                       String strProductName, float fPrjRatio, int iInfullType) {
    }

    @Override
    public void onDestroy() {
    }

}
