// 替身：QuickSDK 渠道SDK的入口（这里没有渠道SDK）。
// 保存游戏注册的登录、注销回调；替身SDK没有自己的退出对话框，由游戏显示退出对话框。
package com.quicksdk;

public class QuickSDK {
	private static final QuickSDK INSTANCE = new QuickSDK();
	LoginNotifier mLoginNotifier;
	LogoutNotifier mLogoutNotifier;

	public static QuickSDK getInstance() {
		return INSTANCE;
	}

	public boolean isShowExitDialog() {
		return false;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		mLoginNotifier = notifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		mLogoutNotifier = notifier;
	}
}
