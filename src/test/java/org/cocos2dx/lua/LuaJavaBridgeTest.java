/*
 * Checks the Lua-facing static methods one entry point at a time inside Robolectric. Pushes to Lua
 * and SDK calls are read back from the log: pushes are logged under the tag Cocos2dxLuaJavaBridge,
 * and User and Payment log under QuickSDK. launchApp gives each test a new activity and writes it
 * into the bridge's static mContext, and LoginTest reuses it together with lastPush and
 * lastSdkCall.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LuaJavaBridgeTest {
	private AppActivity activity;

	@Before
	public void launch() {
		activity = launchApp();
	}

	static AppActivity launchApp() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// LuaJavaBridge 在类加载时取得 Activity；每个测试启动新的 Activity
		ReflectionHelpers.setStaticField(LuaJavaBridge.class, "mContext", activity);
		return activity;
	}

	/**
	 * ShadowLog keeps every entry since it was last cleared, so the list grows across calls within
	 * a test.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	static String lastPush() {
		List<String> pushes = logs("Cocos2dxLuaJavaBridge");
		// Returns "" instead of null when nothing was pushed, so contains, endsWith and waitFor
		// conditions never throw.
		return pushes.isEmpty() ? "" : pushes.get(pushes.size() - 1);
	}

	static String lastSdkCall() {
		List<String> calls = logs("QuickSDK");
		return calls.isEmpty() ? "" : calls.get(calls.size() - 1);
	}

	private static void submitExtendData(String subType) {
		// Every field is sent as a JSON string; only subType changes between calls.
		LuaJavaBridge.callPlatformFunc("{\"func\":\"submitExtendData\",\"subType\":\"" + subType + "\",\"roleId\":\"r1\","
				+ "\"roleName\":\"张三\",\"roleLevel\":\"10\",\"zoneId\":\"s1\",\"zoneName\":\"一区\",\"roleGender\":\"1\","
				+ "\"roleJob\":\"2\",\"roleVip\":\"3\",\"createTime\":\"1700000000\"}");
	}

	@Test
	public void setPlatfromListenerPushesOnInit() {
		LuaJavaBridge.setPlatfromListener(7);
		String push = lastPush();
		assertTrue(push, push.startsWith("lua function 7 <- onInit|quicksdk|1|mytest|"));
		// Limit -1 keeps empty trailing fields, so the count of 15 includes them.
		String[] parts = push.split("\\|", -1);
		assertEquals(15, parts.length);
		// Field 6 is the same persisted device id that getConfigString("system_code") returns.
		assertEquals(LuaJavaBridge.getConfigString("system_code"), parts[6]);
		assertEquals("Cocos2dxPrefsFile", parts[9]);
		assertEquals("com.fenrozo.mytest", parts[10]);
		assertEquals("0|0", parts[12] + "|" + parts[13]);
	}

	@Test
	public void onInitFlagsEmulator() {
		// Makes all five deterministic checks give false: a release fingerprint and tags, a
		// non-emulator hardware name, and a light sensor.
		ShadowBuild.setFingerprint("Xiaomi/cepheus/cepheus:11/RKQ1/V12.5:user/release-keys");
		ShadowBuild.setTags("release-keys");
		ShadowBuild.setHardware("qcom");
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		assertFalse(AppActivity.checkEmulator() || AppActivity.notHasBlueTooth() || AppActivity.isEmulator()
				|| AppActivity.notHasLightSensorManager() || AppActivity.isFeatures());
		// With the other checks false, the last field depends only on the host's CPU info; the
		// expectation is computed from the same check, so the test passes on any host.
		LuaJavaBridge.setPlatfromListener(1);
		// checkIsNotRealPhone 读本机的 /proc/cpuinfo
		assertTrue(lastPush().endsWith("|" + !AppActivity.checkIsNotRealPhone()));

		// From here, several emulator signs are switched on one by one.
		ShadowBuild.setHardware("ranchu");
		assertTrue(AppActivity.checkEmulator());
		ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/test-keys");
		assertTrue(AppActivity.isEmulator());
		assertTrue(AppActivity.isFeatures());
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertTrue(AppActivity.notHasBlueTooth());
		// With several checks now true, the last field is false whatever the host CPU.
		LuaJavaBridge.setPlatfromListener(1);
		assertTrue(lastPush().endsWith("|false"));
	}

	@Test
	public void payReachesSdkUnpaidWithLastRole() {
		submitExtendData("2");
		// goodsname 6 becomes both count and goodsID, and goodsprice 30 becomes amount 30.0, a
		// floating-point value.
		LuaJavaBridge.callPlatformFunc("{\"func\":\"pay\",\"goodsname\":6,\"goodsprice\":30,\"extendinfo\":\"order-ext\"}");
		String pay = lastSdkCall();
		assertTrue(pay, pay.startsWith("pay {"));
		assertTrue(pay, pay.contains("count=6, amount=30.0") && pay.contains("goodsID=6, extrasParams=order-ext"));
		assertTrue(pay, pay.contains("serverID=s1") && pay.contains("gameRoleID=r1"));
		// Payment.pay always logs ": unpaid", so no charge is ever made here.
		assertTrue(pay, pay.endsWith(": unpaid"));
	}

	@Test
	public void submitExtendDataEntersGame() {
		submitExtendData("2");
		String call = lastSdkCall();
		assertTrue(call, call.startsWith("setGameRoleInfo enterGame=true {serverID=s1, serverName=一区, gameRoleName=张三"));
	}

	@Test
	public void submitExtendDataBySubType() {
		// subType 2 enters the game, 3 and 4 send role info with enterGame=false, and 1 makes no
		// SDK call at all.
		submitExtendData("3");
		assertTrue(lastSdkCall().startsWith("setGameRoleInfo enterGame=false"));
		// Clearing makes lastSdkCall reflect only the next call; the "" expected for subType 1
		// relies on it.
		ShadowLog.clear();
		submitExtendData("4");
		assertTrue(lastSdkCall().startsWith("setGameRoleInfo enterGame=false"));
		ShadowLog.clear();
		submitExtendData("1");
		assertEquals("", lastSdkCall());
		// 缺少字段：异常被捕获，不上传
		LuaJavaBridge.callPlatformFunc("{\"func\":\"submitExtendData\",\"subType\":\"2\",\"roleId\":\"r1\"}");
		assertEquals("", lastSdkCall());
	}

	@Test
	public void showExitConfirmFinishes() {
		LuaJavaBridge.callPlatformFunc("{\"func\":\"showExit\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
		assertFalse(activity.isFinishing());
		// The negative button is the one that finishes the activity; idling runs the work the
		// click posts.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void getSlistPushesListAccId() {
		LuaJavaBridge.setPlatfromListener(1);
		LuaJavaBridge.callPlatformFunc("{\"func\":\"getSlist\"}");
		// The pushed number must be the id of the string resource list_acc, whose value is "0".
		assertTrue(lastPush().endsWith("<- setInfo|2131099657"));
		assertEquals("list_acc", activity.getResources().getResourceEntryName(2131099657));
		assertEquals("0", activity.getString(2131099657));
	}

	@Test
	public void alertShowsToast() {
		LuaJavaBridge.callPlatformFunc("{\"func\":\"alert\",\"msg\":\"金币不足\",\"time\":1}");
		assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
	}

	private void assertRestarted() {
		// AppActivity must be started with CLEAR_TOP set.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Robolectric records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void restartCommandRelaunches() {
		LuaJavaBridge.callPlatformFunc("{\"func\":\"restart\"}");
		assertRestarted();
	}

	@Test
	public void restartAppRelaunches() {
		LuaJavaBridge.restartApp();
		assertRestarted();
	}

	@Test
	public void openURLStartsView() {
		LuaJavaBridge.openURL("http://www.baidu.com/news");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.baidu.com/news", intent.getDataString());
	}

	@Test
	public void showToastShowsMessage() {
		LuaJavaBridge.showToast("已复制", Toast.LENGTH_LONG);
		assertEquals("已复制", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void getConfigStringReadsConfig() {
		String code = LuaJavaBridge.getConfigString("system_code");
		// A repeated call giving the same value shows that the id is stored, not regenerated.
		assertEquals(36, code.length());
		assertEquals(code, LuaJavaBridge.getConfigString("system_code"));
		assertEquals("android", LuaJavaBridge.getConfigString("system_name"));
		// The version values "5.0" and 5 match getVersion and getVersionCode from the package.
		assertEquals("quicksdk|quick|1|mytest|5.0|5", LuaJavaBridge.getConfigString("platform_name") + "|"
				+ LuaJavaBridge.getConfigString("platform_tag") + "|" + LuaJavaBridge.getConfigString("platform_id") + "|"
				+ LuaJavaBridge.getConfigString("app_sku") + "|" + LuaJavaBridge.getConfigString("version") + "|"
				+ LuaJavaBridge.getConfigString("version_code"));
		// The value is "width|height", both positive whole numbers with no leading zero.
		assertTrue(LuaJavaBridge.getConfigString("device_size").matches("[1-9]\\d*\\|[1-9]\\d*"));
	}

	@Test
	public void getConfigStringUnknownKeyIsEmpty() {
		// A key that is known but has no value reads as "", the same as an unknown key.
		assertEquals("", LuaJavaBridge.getConfigString("assets_code"));
		assertEquals("", LuaJavaBridge.getConfigString("no_such_key"));
	}

	@Test
	public void getNetStateByNetwork() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives 0; connected Wi-Fi gives 1; connected mobile gives 2.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals(0, LuaJavaBridge.getNetState());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, LuaJavaBridge.getNetState());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(2, LuaJavaBridge.getNetState());
	}

	@Test
	public void activityIndicatorShowsAndHides() {
		LuaJavaBridge.showActivityIndicator("加载中...");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
		assertEquals("加载中...", shadowOf((ProgressDialog) dialog).getMessage().toString());
		LuaJavaBridge.hideActivityIndicator();
		// runOnUiThread runs its action at once when called on the UI thread, which the test
		// thread is under Robolectric, so no idle is needed.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void versionFromPackage() {
		assertEquals("5.0", LuaJavaBridge.getVersion());
		assertEquals(5, LuaJavaBridge.getVersionCode());
	}

	@Test
	public void installApkStartsPackageView() {
		LuaJavaBridge.installApk("/sdcard/update.apk");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The raw path becomes a file Uri, typed as an APK so that the package installer handles
		// it.
		assertEquals("file:///sdcard/update.apk", intent.getDataString());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void sdCardStateAndPath() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(LuaJavaBridge.existSDCard());
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), LuaJavaBridge.getSDCardPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(LuaJavaBridge.existSDCard());
		assertEquals("", LuaJavaBridge.getSDCardPath());
	}
}
