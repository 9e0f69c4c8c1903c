// 替身：cocos2d-x 引擎的 Cocos2dxLuaJavaBridge（这里没有 Lua 虚拟机）。
// 记录 Lua 函数 id 与它将收到的字符串，返回 0。
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "lua function " + luaFunctionId + " <- " + value);
		return 0;
	}
}
