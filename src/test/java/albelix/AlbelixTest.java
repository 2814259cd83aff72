/*
 * Exercises Albelix through its static fields and the settings.properties and albelix.log files in
 * the working directory, which the tests write and read directly. One test serves get_ip.php from
 * a local HTTP server so main can fetch an external address, then reruns main after stopping it.
 */
package albelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Test;

public class AlbelixTest
{
	private static void writeSettings(String text) throws Exception
	{
		try (FileWriter writer = new FileWriter("settings.properties"))
		{
			writer.write(text);
		}
	}
	
	private static Properties readSettings() throws Exception
	{
		Properties settings = new Properties();
		try (FileReader reader = new FileReader("settings.properties"))
		{
			settings.load(reader);
		}
		return settings;
	}
	
	@Test
	public void startFindsDeviceAndExternalIp() throws Exception
	{
		// Port 0 takes any free port, which is written into imageUploadURL below.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/get_ip.php", exchange -> {
			// The padding must be trimmed away for the equality check below.
			byte[] body = " 198.51.100.7\n".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		writeSettings("imageUploadURL=localhost:" + server.getAddress().getPort() + "\nshouldReadIp=true\n");
		// Removed first so the contains checks see only this run's lines.
		Files.deleteIfExists(Paths.get("albelix.log"));
		try
		{
			Albelix.main(new String[0]);
		} finally {
			// In finally so a throwing main still frees the port.
			server.stop(0);
		}
		assertFalse(Albelix.ipAddress.isEmpty());
		assertFalse(Albelix.macAddress.isEmpty());
		assertEquals("198.51.100.7", Albelix.externalIpAddress);
		String log = Files.readString(Paths.get("albelix.log"));
		assertTrue(log.contains("Local ip: " + Albelix.ipAddress));
		assertTrue(log.contains("External ip: 198.51.100.7"));
		Properties settings = readSettings();
		assertEquals("198.51.100.7", settings.getProperty("serverExternalIpAddress"));
		
		// Server gone: main still returns and the external ip stays as it was.
		Albelix.externalIpAddress = "kept";
		Albelix.main(new String[0]);
		assertEquals("kept", Albelix.externalIpAddress);
	}
	
	@Test
	public void macToString()
	{
		// Two uppercase hex digits per byte, hyphen-joined; 0xFF is negative as a byte but still
		// prints FF.
		assertEquals("00-1A-FF", Albelix.macToString(new byte[] { 0x00, 0x1A, (byte) 0xFF }));
		assertEquals("", Albelix.macToString(null));
	}
	
	@Test
	public void saveIpKeepsOtherSettings() throws Exception
	{
		// Only imageUploadURL exists beforehand, so its survival shows saveIp merges keys.
		writeSettings("imageUploadURL=localhost:8080\n");
		Albelix.ipAddress = "192.0.2.9";
		Albelix.saveIp();
		Properties settings = readSettings();
		assertEquals("192.0.2.9", settings.getProperty("serverRemoteIpAddress"));
		assertEquals("localhost:8080", settings.getProperty("imageUploadURL"));
	}
}
