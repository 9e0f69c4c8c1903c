/*
 * Hosts the game on the engine activity, hands the SDK's login and logout results to PlatformSDK,
 * and offers static checks that look for signs of an emulator or a test build. The signs they use
 * are device files, hardware names, CPU info, build properties, Bluetooth and the light sensor.
 * Each check returns true when it finds such a sign. Only notHasLightSensorManager needs an
 * activity: it reads the static instance set in onCreate, so it must not run before an activity
 * has been created.
 */
package org.cocos2dx.lua;

import android.bluetooth.BluetoothAdapter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;

import com.quicksdk.LoginNotifier;
import com.quicksdk.LogoutNotifier;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the notifiers are registered; each newly created activity replaces it, so it
		// always points at the latest one.
		instance = this;
		// 渠道SDK登录成功后向登录服务器获取数据，注销后通知 Lua 切换账号
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(String uid, String token) {
				try {
					// An encoding failure inside onLogin is printed and swallowed, so the SDK
					// callback returns normally either way.
					PlatformSDK.onLogin(uid, token);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// Runs after every SDK logout and passes this activity, not the static instance.
				PlatformSDK.reloginSDK(AppActivity.this);
			}
		});
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：调用渠道SDK登录
	// 参数：   无
	// 返回：   无
	public void doSdkLoginInit() {
		User.getInstance().login(this);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测模拟器特有的文件和硬件名称（goldfish、ranchu）
	// 参数：   无
	// 返回：   是模拟器返回（true）
	public static boolean checkEmulator() {
		// Any one of these files existing is enough; the hardware name is consulted only when none
		// of them exists.
		String[] files = { "/dev/socket/qemud", "/dev/qemu_pipe", "/sys/qemu_trace",
				"/system/bin/qemu-props", "/system/lib/libc_malloc_debug_qemu.so" };
		for (String file : files) {
			if (new File(file).exists()) {
				return true;
			}
		}
		// Lowercased first, so a name such as "Ranchu" still matches; the tests switch between
		// "qcom", which matches nothing, and "ranchu".
		String hardware = Build.HARDWARE.toLowerCase();
		return hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox");
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测蓝牙，真机都有蓝牙
	// 参数：   无
	// 返回：   没有蓝牙返回（true）
	public static boolean notHasBlueTooth() {
		return BluetoothAdapter.getDefaultAdapter() == null;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测CPU，手机是ARM架构，模拟器多为Intel或AMD
	// 参数：   无
	// 返回：   CPU为Intel或AMD返回（true）
	public static boolean checkIsNotRealPhone() {
		StringBuilder cpuInfo = new StringBuilder();
		try {
			// If the file cannot be opened or read, the exception is printed and whatever was
			// gathered so far is searched, so an unreadable file gives false.
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String line;
			while ((line = reader.readLine()) != null) {
				cpuInfo.append(line.toLowerCase()).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Matching ignores case because every line was lowercased as it was appended.
		return cpuInfo.indexOf("intel") >= 0 || cpuInfo.indexOf("amd") >= 0;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测模拟器系统镜像的 Build 信息
	// 参数：   无
	// 返回：   是模拟器返回（true）
	public static boolean isEmulator() {
		// These comparisons are case-sensitive, unlike isFeatures; a fingerprint starting with
		// "generic" is enough on its own.
		return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| Build.PRODUCT.contains("sdk");
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测光线传感器，模拟器一般没有
	// 参数：   无
	// 返回：   没有光线传感器返回（true）
	public static boolean notHasLightSensorManager() {
		// Reads the static instance, so calling this before any AppActivity exists throws
		// NullPointerException.
		SensorManager sensorManager = (SensorManager) instance.getSystemService(SENSOR_SERVICE);
		return sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测测试版或虚拟机的指纹与标签
	// 参数：   无
	// 返回：   是测试版或虚拟机返回（true）
	public static boolean isFeatures() {
		String fingerprint = Build.FINGERPRINT.toLowerCase();
		// The fingerprint is lowercased but TAGS is not, so in the tags only the lowercase form
		// "test-keys" matches.
		return fingerprint.contains("vbox") || fingerprint.contains("test-keys")
				|| Build.TAGS.contains("test-keys");
	}
}
