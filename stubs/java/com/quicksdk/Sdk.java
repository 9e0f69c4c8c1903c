// 替身：QuickSDK 的 Sdk（这里没有渠道SDK）。exit 直接结束 Activity。
package com.quicksdk;

import android.app.Activity;

public class Sdk {
	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void exit(Activity activity) {
		activity.finish();
	}
}
