// Stand-in for the upload server's get_ip.php: answers GET /get_ip.php on localhost with the
// address that the request came from. Start: java stubs/GetIpServer.java 8080
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class GetIpServer
{
	public static void main(String[] args) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/get_ip.php", exchange -> {
			byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress().getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
