package svt.PassPro.helpers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The settings, kept in settings.properties in the working directory.
 */
public class SettingsFile
{
	private static final String FILE_NAME = "settings.properties";
	
	private static Properties load()
	{
		Properties settings = new Properties();
		try (FileInputStream in = new FileInputStream(FILE_NAME))
		{
			settings.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return settings;
	}
	
	/**
	 * Host[:port] of the upload server, with no scheme.
	 */
	public static String getImageUploadURL()
	{
		return load().getProperty("imageUploadURL");
	}
	
	public static boolean should_read_ip()
	{
		return Boolean.parseBoolean(load().getProperty("shouldReadIp"));
	}
	
	/**
	 * Sets the key and writes the file back, with the other keys kept.
	 */
	public static void putSetting(String key, String value)
	{
		Properties settings = load();
		settings.setProperty(key, value);
		try (FileOutputStream out = new FileOutputStream(FILE_NAME))
		{
			settings.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void updateSetting(String key, String value)
	{
		putSetting(key, value);
	}
}
