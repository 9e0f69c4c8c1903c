// 替身：游戏自己的登录服务器（serverinfo.php），用 JDK 的 com.sun.net.httpserver 写成，只监听本机回环地址。
// 对 POST /serverinfo.php 回答给定的 JSON 文件（anncInfo 公告与 serverInfo 服务器列表），并打印收到的每个请求体。
//   java stubs/server/LoginServer.java PORT FILE      （PORT 为 0 时使用任一空闲端口）
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LoginServer {
	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/serverinfo.php", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
			if (exchange.getRequestMethod().equals("POST")) {
				byte[] answer = Files.readAllBytes(Paths.get(args[1]));
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
			} else {
				exchange.sendResponseHeaders(405, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
