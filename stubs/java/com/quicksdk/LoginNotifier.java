// 替身：QuickSDK 的登录回调，游戏在 QuickSDK 注册，User.login 登录成功时调用。
package com.quicksdk;

public interface LoginNotifier {
	void onSuccess(String uid, String token);
}
