// 替身：QuickSDK 的 User，登录与角色信息（这里没有渠道SDK和它的账号服务器）。
// login 以游客登录（uid 与 token 由替身生成），logout 注销，结果交给游戏注册的回调；
// setGameRoleInfo 记录收到的角色信息。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

import java.util.Random;
import java.util.UUID;

public class User {
	private static final String TAG = "QuickSDK";
	private static final User INSTANCE = new User();

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		// Unlike the real SDK, no login screen appears; uid runs from guest100000 to guest999999.
		String uid = "guest" + (100000 + new Random().nextInt(900000));
		String token = UUID.randomUUID().toString();
		Log.i(TAG, "login " + uid);
		LoginNotifier notifier = QuickSDK.getInstance().mLoginNotifier;
		if (notifier != null)
			notifier.onSuccess(uid, token);
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		LogoutNotifier notifier = QuickSDK.getInstance().mLogoutNotifier;
		if (notifier != null)
			notifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean enterGame) {
		Log.i(TAG, "setGameRoleInfo enterGame=" + enterGame + " " + info);
	}
}
