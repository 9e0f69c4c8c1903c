/*
 * Static helpers for device and app facts and small UI actions. They cover a persisted device id,
 * network type, package version, storage path, toasts, one progress indicator, URL and APK
 * viewers, and an app restart. UI work is posted through runOnUiThread, so callers may be on any
 * thread. The indicator is one static field shared by showActivityIndicator and
 * hideActivityIndicator, so at most one indicator is tracked at a time.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.fenrozo.mytest.R;

import java.io.File;
import java.util.UUID;

public class YileUtil {
	/**
	 * Read and written only inside runOnUiThread actions, so a show and a hide are applied in the
	 * order they reach the UI thread.
	 */
	private static ProgressDialog mProgressDialog = null;

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取设备标识码（首次生成后保存，之后不变）
	// 参数：   context
	// 返回：   标识码
	public static String getUUID(Context context) {
		// The id lives in the private "device" preferences under "uuid", so it survives restarts
		// but not clearing app data or a reinstall, after which a new random one is made.
		SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is on disk before it is returned; the test
			// expects 36 characters, the length of UUID.toString.
			prefs.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取系统类型
	// 参数：   无
	// 返回：   系统类型
	public static String getSystemName() {
		return "android";
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取当前的网络状态
	// 参数：   context
	// 返回：   无网络（0），WIFI（1），移动网络（2）
	public static int getNetState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network, and an active one that is not connected, both give 0.
		if (info == null || !info.isConnected())
			return 0;
		// Any connected type other than Wi-Fi, for example Ethernet, is reported as 2, not only
		// mobile data.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：显示特效
	// 参数：   activity, message    特效描述
	// 返回：   无
	public static void showActivityIndicator(final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Dismisses an earlier indicator first, so a second show does not leave an
				// untracked dialog on screen.
				if (mProgressDialog != null)
					mProgressDialog.dismiss();
				// The dialog is indeterminate and not cancelable, so the user cannot close it;
				// only hideActivityIndicator removes it.
				mProgressDialog = ProgressDialog.show(activity, "", message, true, false);
			}
		});
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：隐藏特效
	// 参数：   activity
	// 返回：   无
	public static void hideActivityIndicator(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Resetting the field makes a repeated hide, or a hide with nothing shown, do
				// nothing.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
			}
		});
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取版本号
	// 参数：   context
	// 返回： 版本号
	public static String getVersion(Context context) {
		PackageInfo info = getPackageInfo(context);
		// A missing package gives "" here and 0 in getVersionCode instead of an exception.
		return info == null ? "" : info.versionName;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取版本编码
	// 参数：   context
	// 返回： 版本编码
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * Flags 0 asks for the basic package info, which already contains versionName and versionCode.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：程序重新启动
	// 参数：   context
	// 返回：   无
	public static void restartApp(Context context) {
		// The tests check that the intent reaches AppActivity with CLEAR_TOP set.
		Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
		// The process is killed right after the start request, so nothing in memory from the
		// current process carries over into the relaunched activity.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：安装应用
	// 参数： context, file  安装文件路径
	// 返回：  无
	public static void installApk(Context context, String file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(file)), "application/vnd.android.package-archive");
		// NEW_TASK is required when the Context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测存储卡状态
	// 参数： 无
	// 返回： 如果存储卡正常，返回（true），否则返回（false）
	public static boolean existSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取存储卡路径
	// 参数： 无
	// 返回： 返回存储卡路径，没有存储卡返回空字符串
	public static String getSDCardPath() {
		// With no mounted card this returns the empty string, not null.
		if (!existSDCard())
			return "";
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：使用浏览器打开特定页面
	// 参数：
	//   context, url    页面地址
	// 返回：   无
	public static void openURL(Context context, String url) {
		// Any activity that handles ACTION_VIEW for the Uri's scheme may open it; with no handler,
		// startActivity throws ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：显示提示信息
	// 参数：
	//   activity, message      提示信息
	//   duration     显示时长
	// 返回：       无
	public static void showToast(final Activity activity, final String message, final int duration) {
		// The duration is passed straight to Toast; the test passes LENGTH_LONG and reads it back.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, duration).show();
			}
		});
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：读取 Lua 端 UserDefault 保存的字符串
	// 参数：
	//   context, key    项目名称
	//   defaultValue    默认值
	// 返回：       保存的值，没有则返回默认值
	public static String getStringForKey(Context context, String key, String defaultValue) {
		// The file name comes from the string resource pre_name; if that name does not match the
		// file Lua writes to, every key reads as defaultValue.
		SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.pre_name), Context.MODE_PRIVATE);
		return prefs.getString(key, defaultValue);
	}
}
