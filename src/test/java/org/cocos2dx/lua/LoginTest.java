/*
 * Runs the login flow end to end against a local HTTP server started as a separate Java process,
 * checking Lua pushes and the files the app writes. The server starts once per class and reads its
 * answer file on every request, so each test restores the sample answer first and may then
 * overwrite it. A background thread collects every request line the server prints. Each test
 * launches a new activity, points the bridge at the server through the centerurl system property
 * and registers Lua listener 1.
 */
package org.cocos2dx.lua;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.cocos2dx.lua.LuaJavaBridgeTest.lastPush;
import static org.cocos2dx.lua.LuaJavaBridgeTest.lastSdkCall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

// 登录、切换账号与服务器列表，经由登录服务器替身 stubs/server/LoginServer.java（本机回环地址）
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private static final String SAMPLE = "stubs/server/serverinfo.json";
	/**
	 * The reader thread adds to this list while the tests read it, which is why the list is
	 * concurrent.
	 */
	private static final List<String> requests = new CopyOnWriteArrayList<String>();
	private static Path answer;
	private static Process server;
	private static String centerUrl;
	private AppActivity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		// 服务器每次请求都读取应答文件，测试可以改写它
		answer = Files.createTempFile("serverinfo", ".json");
		// Port 0 lets the server take any free port; the java launcher runs the single source file
		// directly.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/LoginServer.java", "0", answer.toString())
				.redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
		String line = out.readLine();
		centerUrl = line.substring(line.indexOf("http://"));
		// Draining the output keeps the server from blocking on a full pipe; a read error simply
		// ends the thread.
		Thread reader = new Thread(() -> {
			try {
				for (String request; (request = out.readLine()) != null;)
					requests.add(request);
			} catch (Exception e) {
			}
		});
		// A daemon thread does not keep the JVM alive after the tests finish.
		reader.setDaemon(true);
		reader.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.destroy();
		Files.delete(answer);
	}

	@Before
	public void launch() throws Exception {
		Files.copy(Paths.get(SAMPLE), answer, StandardCopyOption.REPLACE_EXISTING);
		activity = LuaJavaBridgeTest.launchApp();
		System.setProperty("centerurl", centerUrl);
		// Listener 1 is why every expected push begins "lua function 1 <-".
		LuaJavaBridge.setPlatfromListener(1);
	}

	/**
	 * Idles the main looper so work posted from network threads runs. After 20 seconds it gives up
	 * without failing and leaves the next assertion to report the problem.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private void assertServerFiles() throws Exception {
		JSONObject sample = new JSONObject(new String(Files.readAllBytes(Paths.get(SAMPLE)), UTF_8));
		// Compares against the sample re-serialised by JSONObject, so key order and spacing follow
		// org.json rather than the sample file's text.
		assertEquals(sample.getJSONObject("anncInfo").toString(),
				new String(Files.readAllBytes(activity.getFileStreamPath("annc.json").toPath()), UTF_8));
		assertEquals(sample.getJSONArray("serverInfo").toString(),
				new String(Files.readAllBytes(activity.getFileStreamPath("serverList.json").toPath()), UTF_8));
	}

	@Test
	public void loginPostsAndWritesServerFiles() throws Exception {
		LuaJavaBridge.callPlatformFunc("{\"func\":\"login\"}");
		// User.login logs "login <uid>", so dropping that prefix gives the uid the login sent.
		String uid = lastSdkCall().substring("login ".length());
		waitFor(() -> lastPush().contains("onLogin|"));
		assertEquals("lua function 1 <- onLogin|" + uid, lastPush());
		assertServerFiles();
		String request = requests.get(requests.size() - 1);
		// The JSON body starts at the first '{' of the logged request line.
		JSONObject body = new JSONObject(request.substring(request.indexOf('{')));
		assertEquals(uid, body.getString("accountId"));
		assertEquals(centerUrl, body.getString("centerurl"));
	}

	@Test
	public void loginWithoutAnnouncementPushesAndSavesServerList() throws Exception {
		// An answer without anncInfo: the server list is still saved, and no annc.json is written.
		Files.write(answer, "{\"serverInfo\":[{\"id\":1}]}".getBytes(UTF_8));
		LuaJavaBridge.callPlatformFunc("{\"func\":\"login\"}");
		String uid = lastSdkCall().substring("login ".length());
		waitFor(() -> lastPush().contains("onLogin|"));
		assertEquals("lua function 1 <- onLogin|" + uid, lastPush());
		assertEquals("[{\"id\":1}]", new String(Files.readAllBytes(activity.getFileStreamPath("serverList.json").toPath()), UTF_8));
		assertFalse(activity.getFileStreamPath("annc.json").exists());
	}

	@Test
	public void loginWithoutServerShowsAlert() throws Exception {
		// Binding port 0 and closing it gives a port that most likely has no listener, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("centerurl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
		LuaJavaBridge.callPlatformFunc("{\"func\":\"login\"}");
		waitFor(() -> alertMessage().startsWith("获取登录数据失败"));
		assertTrue(alertMessage(), alertMessage().startsWith("获取登录数据失败"));
		// After a failure, Lua must not receive onLogin.
		assertFalse(lastPush().contains("onLogin|"));
	}

	private static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns "" rather than null before any alert exists, so startsWith works inside waitFor.
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void reloginPushesChangeAccount() {
		LuaJavaBridge.callPlatformFunc("{\"func\":\"relogin\"}");
		// The push is checked without waiting, so relogin must push synchronously.
		assertEquals("lua function 1 <- onChangeAccount|true", lastPush());
	}

	@Test
	public void getSlistWritesFilesAndPushesLoadServer() throws Exception {
		// Calls PlatformSDK directly rather than through callPlatformFunc, then waits for the
		// network answer.
		PlatformSDK.getSlist(activity);
		waitFor(() -> lastPush().contains("onLoadServer|"));
		assertEquals("lua function 1 <- onLoadServer|true", lastPush());
		assertServerFiles();
	}
}
