/*
 * Platform-side steps that the bridge calls. initToLua sends Lua a pipe-separated onInit event
 * built from app resources, device data and a real-device flag. onLogin and getSlist post device
 * and version data as JSON to serverinfo.php under the center URL, save the anncInfo and
 * serverInfo fields of the reply to private files, then notify Lua. The other methods pass role
 * data to the SDK user module, show toasts, or show an exit dialog. Every Lua notification goes
 * through LuaJavaBridge.pushPlatformFunc. mShowExit is shared between showExit and its dialog
 * listeners so that only one exit dialog shows at a time.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.fenrozo.mytest.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK {

	/**
	 * True while the local exit dialog is up. It is set just before show and cleared on dismiss or
	 * on confirm.
	 */
	private static boolean mShowExit = false;
	private static String mZoneId;
	private static String mZoneName;
	private static String mRoleId;
	private static String mRoleName;
	private static String mRoleLevel;
	/**
	 * Set to true by loginSDK; nothing in this class resets it.
	 */
	public static Boolean isInit = false;
	private static String TAG = "Legend";
	
	// 登录服务器地址：系统属性 centerurl，默认 http://www.baidu.com/
	private static String centerUrl() {
		// Reads the JVM system property centerurl, with a built-in default. Request paths are
		// appended directly, so a base without a trailing slash joins onto "serverinfo.php" with
		// no separator.
		return System.getProperty("centerurl", "http://www.baidu.com/");
	}

	public static void onLogin(final String id, String extraId) throws UnsupportedEncodingException {
		// Uses the global activity rather than a parameter, so AppActivity.instance must be set
		// before login is called.
		final Activity sActivity = AppActivity.instance;
		try {
			String hunfu = sActivity.getString(R.string.hunfu);
			JSONObject jsonParams = new JSONObject();
			jsonParams.put("deviceOs", Build.VERSION.RELEASE);
			jsonParams.put("deviceVender", Build.MANUFACTURER);
			jsonParams.put("deviceId", YileUtil.getUUID(sActivity));
			jsonParams.put("deviceType", Build.MODEL);
			// The same id is sent as token, accountId and password.
			jsonParams.put("token", id);
			jsonParams.put("accountId", id);
			jsonParams.put("sku", sActivity.getString(R.string.app_sku));
			jsonParams.put("serverVersion", YileUtil.getStringForKey(sActivity, "serverVersion", "0"));
			jsonParams.put("anncVersion", YileUtil.getStringForKey(sActivity, "anncVersion", "0"));
			jsonParams.put("dist", sActivity.getString(R.string.platform_id));
			jsonParams.put("versionCode", sActivity.getString(R.string.game_version_code));
			jsonParams.put("version", sActivity.getString(R.string.game_version));
			jsonParams.put("centerurl", centerUrl());
			jsonParams.put("password", id);
			jsonParams.put("hunfu", hunfu);

			AsyncHttpClient client = new AsyncHttpClient();
			// A timeout of 10 applies to this client only; getSlist keeps the library default.
			client.setTimeout(10);
			client.addHeader("Content-Type", "application/json");
			// The indicator shown here is hidden again in each of the three response callbacks
			// below.
			YileUtil.showActivityIndicator(sActivity, "正在登陆...");
			// Posts the JSON as the request body. The callbacks run later, so this method returns
			// before any response arrives.
			client.post(sActivity, centerUrl() + "serverinfo.php", new StringEntity(jsonParams.toString()), "application/json", new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					YileUtil.hideActivityIndicator(sActivity);
					Log.d(TAG, response.toString());
					try {
						String anncVersion = YileUtil.getStringForKey(sActivity, "anncVersion", "0");
						// isNull is true for an absent key or a JSON null, so each file is
						// rewritten only when the server sends that field; otherwise the earlier
						// copy stays.
						if (!response.isNull("anncInfo")) {
							String anncInfo = response.optString("anncInfo");
							// MODE_PRIVATE overwrites annc.json in the app's internal files
							// directory. getBytes uses the platform default charset.
							FileOutputStream fos = sActivity.openFileOutput("annc.json", Context.MODE_PRIVATE);
							fos.write(anncInfo.getBytes());
							fos.close();
						}
						if (!response.isNull("serverInfo")) {
							JSONArray serverInfo = response.optJSONArray("serverInfo");
							Log.e(TAG, serverInfo.toString());
							FileOutputStream fos = sActivity.openFileOutput("serverList.json", Context.MODE_PRIVATE);
							fos.write(serverInfo.toString().getBytes());
							fos.close();
						}

						// Lua hears onLogin|id only after both writes finish; an IOException skips
						// the event and only prints the stack trace.
						LuaJavaBridge.pushPlatformFunc("onLogin|" + id);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					YileUtil.hideActivityIndicator(sActivity);
					AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
					builder.setTitle("提示");
					builder.setMessage("获取登录数据失败！！！");
					builder.setPositiveButton("确认",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
					builder.setCancelable(true);
					builder.show();
					super.onFailure(statusCode, headers, responseString, throwable);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					YileUtil.hideActivityIndicator(sActivity);

					AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
					builder.setTitle("提示");
					builder.setMessage("获取登录数据失败2！！！");
					builder.setPositiveButton("确认",
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
					builder.setCancelable(true);
					builder.show();
				}


			});


		} catch (JSONException e) {
			// put throws JSONException here before any request is made, so the user sees this
			// dialog and nothing is sent.
			AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
			builder.setTitle("提示");
			builder.setMessage("获取登录数据3!!!");
			builder.setPositiveButton("确认",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			builder.setCancelable(true);
			builder.show();
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the same request as onLogin without the token, account, password and hunfu fields and
	 * without the timeout. On success it sends onLoadServer|true. Both failure callbacks only hide
	 * the indicator, so Lua gets no event then.
	 */
	public static void getSlist(final Activity sActivity) throws UnsupportedEncodingException {
		try {
			JSONObject jsonParams = new JSONObject();
			jsonParams.put("deviceOs", Build.VERSION.RELEASE);
			jsonParams.put("deviceVender", Build.MANUFACTURER);
			jsonParams.put("deviceId", YileUtil.getUUID(sActivity));
			jsonParams.put("deviceType", Build.MODEL);
			jsonParams.put("sku", sActivity.getString(R.string.app_sku));
			jsonParams.put("serverVersion", YileUtil.getStringForKey(sActivity, "serverVersion", "0"));
			jsonParams.put("anncVersion", YileUtil.getStringForKey(sActivity, "anncVersion", "0"));
			jsonParams.put("dist", sActivity.getString(R.string.platform_id));
			jsonParams.put("versionCode", sActivity.getString(R.string.game_version_code));
			jsonParams.put("version", sActivity.getString(R.string.game_version));
			jsonParams.put("centerurl", centerUrl());

			AsyncHttpClient client = new AsyncHttpClient();
			client.addHeader("Content-Type", "application/json");
			YileUtil.showActivityIndicator(sActivity, "正在获取服务器列表...");
			client.post(sActivity, centerUrl() + "serverinfo.php", new StringEntity(jsonParams.toString()), "application/json", new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					YileUtil.hideActivityIndicator(sActivity);
					try {
						if (!response.isNull("anncInfo")) {
							String anncInfo = response.optString("anncInfo");
							FileOutputStream fos = sActivity.openFileOutput("annc.json", Context.MODE_PRIVATE);
							fos.write(anncInfo.getBytes());
							fos.close();
						}

						if (!response.isNull("serverInfo")) {
							JSONArray serverInfo = response.optJSONArray("serverInfo");
							Log.e(TAG, serverInfo.toString());
							FileOutputStream fos = sActivity.openFileOutput("serverList.json", Context.MODE_PRIVATE);
							fos.write(serverInfo.toString().getBytes());
							fos.close();
						}
						LuaJavaBridge.pushPlatformFunc("onLoadServer|true");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					YileUtil.hideActivityIndicator(sActivity);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
					super.onFailure(statusCode, headers, responseString, throwable);
					YileUtil.hideActivityIndicator(sActivity);
				}

			});


		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static void initToLua(Activity activity) {
		String appSKU = activity.getString(R.string.app_sku);
		String platformName = activity.getString(R.string.platform_name);
		String platform = activity.getString(R.string.platform_id);

		String hunfu = activity.getString(R.string.hunfu);
		String listAcc = activity.getString(R.string.list_acc);
		
		// 9999 means the platform id is taken from the manifest meta-data
		if (Integer.parseInt(platform) == 9999) {
			try {
				// Reads the manifest meta-data; its platform_id entry replaces the value from
				// resources.
				ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = app.metaData;
				platform = metaData.getString("platform_id");

			} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		String deviceOS = Build.VERSION.RELEASE;
		String vendorId = Build.MANUFACTURER;
		String deviceId = YileUtil.getUUID(AppActivity.instance);
		String deviceType = Build.MODEL;

		String prefName = activity.getString(R.string.pre_name);
		String packageName = activity.getPackageName();
		String immz = "";
		// The device counts as not real if any one of the six AppActivity checks returns true.
		Boolean onEmulator = AppActivity.checkEmulator() || AppActivity.notHasBlueTooth() || AppActivity.checkIsNotRealPhone() || AppActivity.isEmulator() || AppActivity.notHasLightSensorManager() || AppActivity.isFeatures();
		String realPhone = onEmulator ? "false" : "true";
		// The field order is what Lua parses: the tag, then 14 values. immz is always empty here,
		// so two pipes sit side by side, and a value containing "|" would shift every later field.
		LuaJavaBridge.pushPlatformFunc("onInit|" + platformName + "|" + platform + "|" + appSKU + "|" +
				deviceOS + "|" + vendorId + "|" + deviceId + "|" + deviceType + "|" + centerUrl() +
				"|" + prefName + "|" + packageName + "|" + immz + "|" + hunfu + "|" + listAcc + "|" + realPhone);
		initSDK(activity);
	}
	
	public static void initSDK(Activity activity) {
	}

	public static void loginSDK(Activity activity) {
		isInit = true;
	}

	public static void switchToolBar(final Activity activity, boolean show) {
	}
	
	public static void reloginSDK(Activity activity) {
		// Only tells Lua the account changed; no SDK call is made here.
		LuaJavaBridge.pushPlatformFunc("onChangeAccount|true");
	}

	public static void submitExtendData(GameRoleInfo info, boolean enterGame) {
		// The bridge passes enterGame true for subType 2 and false for 3 or 4.
		User.getInstance().setGameRoleInfo(AppActivity.instance, info, enterGame);
	}

	public static void payForVcoin(Activity activity, String extendId, int price, int vcoinCount) {
		
	}

	public static void showAlert(final Activity activity, final String title, final int duration) {
		// title becomes the toast text, and duration is passed through unchanged.
		YileUtil.showToast(activity, title, duration);
	}

	public static void showExit(final Activity sActivity, boolean exit) {
		// Returns while the local exit dialog is open, so repeated exit requests do not stack
		// dialogs.
		if (mShowExit) {
			return;
		}
		QuickSDK quickSDK = QuickSDK.getInstance();
		// When the SDK reports it has its own exit dialog, its exit is used and mShowExit is left
		// as it is; otherwise a local confirm dialog is built.
		boolean showExit = quickSDK.isShowExitDialog();

		if(showExit){
			Sdk.getInstance().exit(AppActivity.instance);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
			builder.setTitle("退出游戏");
			builder.setMessage("确认现在退出游戏吗？");
			// The positive button keeps playing and only closes the dialog; the negative button
			// finishes the activity.
			builder.setPositiveButton("再玩一会",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.setNegativeButton("确认退出",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mShowExit = false;
							sActivity.finish();
						}
					});

			builder.setCancelable(true);
			// Dismiss fires however the dialog closes, by a button or by cancel, and that is what
			// clears the guard.
			builder.setOnDismissListener(
					new android.content.DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							mShowExit = false;
						}
					});
			// Set before show so that a second call arriving while the dialog is up stops at the
			// guard.
			mShowExit = true;
			builder.show();
		}
	}

}
