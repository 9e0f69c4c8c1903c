// 替身：cocos2d-x 引擎的 Cocos2dxActivity（这里没有引擎与 GL 线程）。
// 只有项目代码调用的成员：getContext() 给出正在运行的 Activity，runOnGLThread 在 UI 线程执行。
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
