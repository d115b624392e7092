/*
 * Stand-in (stubs/): the SMS platform on localhost. The real platform cannot be had here.
 * It takes the JSON that SMSServiceNew posts (signature, template code, template variables, phone numbers),
 * prints each message, and answers success: {"success":true,"code":"0","msg":"ok"}.
 * Start: java stubs/SmsGateway.java [port]   (default 8090, the port of sms.url in src/main/resources/dzf.properties)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SmsGateway {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try (InputStream is = exchange.getRequestBody()) {
				byte[] buffer = new byte[1024];
				int n;
				while ((n = is.read(buffer)) > 0) {
					bos.write(buffer, 0, n);
				}
			}
			System.out.println("SMS " + exchange.getRequestURI() + " " + new String(bos.toByteArray(), StandardCharsets.UTF_8));
			System.out.flush();
			byte[] answer = "{\"success\":true,\"code\":\"0\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(answer);
			}
		});
		server.start();
		System.out.println("SMS stand-in gateway on http://127.0.0.1:" + port + "/");
	}
}
