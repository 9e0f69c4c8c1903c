// 替身：QuickSDK 的注销回调，游戏在 QuickSDK 注册，User.logout 注销后调用。
package com.quicksdk;

public interface LogoutNotifier {
	void onSuccess();
}
