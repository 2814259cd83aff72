package svt.PassPro.helpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Http
{
	/**
	 * Returns the trimmed body of a GET on url, or null when the request fails.
	 */
	public static String get_http_url(String url)
	{
		try (InputStream in = new URL(url).openStream())
		{
			return new String(in.readAllBytes()).trim();
		} catch (IOException e) {
			return null;
		}
	}
}
