// 替身：QuickSDK 的 User，登录与角色信息（这里没有渠道SDK和它的账号服务器）。
// setGameRoleInfo 记录收到的角色信息。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

public class User {
	private static final String TAG = "QuickSDK";
	private static final User INSTANCE = new User();

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		Log.i(TAG, "login");
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean enterGame) {
		Log.i(TAG, "setGameRoleInfo enterGame=" + enterGame + " " + info);
	}
}
