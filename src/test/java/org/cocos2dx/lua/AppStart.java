/*
 * Drives LuaJavaBridge as the engine's scripts would, with one reflective static call per line of
 * a text file. After each call it lets the main looper run, so network answers and dialogs can
 * appear before the next line is read. The counts of toasts and dialogs already printed are kept
 * across lines, so each one is printed once.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

// 启动示例：代替引擎的 Lua 脚本。Robolectric 启动 AppActivity，然后逐行读取调用文件
// （LuaJavaBridge 的静态方法名和参数，callPlatformFunc 其余部分为 JSON），像 Lua 脚本那样调用，
// 打印返回值、出现的提示和对话框，最后打印应用的文件。不在默认测试中运行：
//   mvn test -Dtest=AppStart -Dcalls=calls.txt [-Dcenterurl=http://127.0.0.1:PORT/]
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// Sends Android log output, including the bridge's push lines, to standard output.
		ShadowLog.stream = System.out;
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		int toasts = 0;
		int dialogs = 0;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			String[] nameAndArgs = line.split("\\s+", 2);
			Method method = find(nameAndArgs[0]);
			Class<?>[] types = method.getParameterTypes();
			// The split limit equals the parameter count, so the last argument keeps its spaces:
			// for "showToast 已复制 1" the words are "已复制" and "1", and a JSON argument with spaces
			// stays whole. With no parameters, the missing argument part is never touched.
			String[] words = types.length == 0 ? new String[0] : nameAndArgs[1].split("\\s+", types.length);
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++)
				args[i] = types[i] == int.class ? (Object) Integer.parseInt(words[i]) : words[i];
			// The target is null because every bridge method called here is static.
			Object result = method.invoke(null, args);
			if (method.getReturnType() != void.class)
				System.out.println("= " + result);
			waitForAnswers();
			for (; toasts < ShadowToast.shownToastCount(); toasts++)
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++)
				System.out.println("dialog: " + describe(ShadowDialog.getShownDialogs().get(dialogs)));
		}
		// Lists the app's internal files, for example annc.json and serverList.json after a login.
		for (String name : activity.fileList())
			System.out.println("file " + name + ": " + new String(Files.readAllBytes(activity.getFileStreamPath(name).toPath()), "UTF-8"));
	}

	private static Method find(String name) {
		// The first method with a matching name wins, so overloads are not told apart.
		for (Method method : LuaJavaBridge.class.getMethods())
			if (method.getName().equals(name))
				return method;
		throw new IllegalArgumentException("no LuaJavaBridge." + name);
	}

	// 等待网络应答：特效显示期间让主线程消息循环运行，最多 20 秒
	private static void waitForAnswers() throws InterruptedException {
		// Idles at least once, then keeps waiting only while the latest dialog is a ProgressDialog
		// that is still showing, up to 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		} while (ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end);
		// A last idle runs whatever the closing of the indicator posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String describe(Dialog dialog) {
		if (!(dialog instanceof AlertDialog))
			return dialog.toString();
		ShadowAlertDialog shadow = Shadow.extract(dialog);
		String text = "[" + shadow.getTitle() + "] " + shadow.getMessage();
		// Only the positive and negative buttons are printed; hidden or absent buttons are
		// skipped.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			Button button = ((AlertDialog) dialog).getButton(which);
			if (button != null && button.getVisibility() == Button.VISIBLE)
				text += " (" + button.getText() + ")";
		}
		return text + (dialog.isShowing() ? "" : " - closed");
	}
}
