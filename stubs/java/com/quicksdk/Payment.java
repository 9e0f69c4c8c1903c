// 替身：QuickSDK 的 Payment（这里没有计费服务）。
// 记录收到的订单与角色信息，回答未支付：不扣费，也没有成功。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final String TAG = "QuickSDK";
	private static final Payment INSTANCE = new Payment();

	public static Payment getInstance() {
		return INSTANCE;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.i(TAG, "pay " + orderInfo + " role " + roleInfo + ": unpaid");
	}
}
