/*
 * Appends timestamped, level-tagged lines to a log file via two level wrappers, or prints to
 * standard output.
 */
package svt.PassPro.helpers;

import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;

public class Log
{
	public static void logToFile_notification(String message)
	{
		logToFile("NOTIFICATION", message);
	}
	
	public static void logToFile_error(String message)
	{
		logToFile("ERROR", message);
	}
	
	/**
	 * Appends one line with the time and the level to albelix.log in the working directory.
	 */
	private static void logToFile(String level, String message)
	{
		// Opened in append mode, so earlier entries stay.
		try (FileWriter writer = new FileWriter("albelix.log", true))
		{
			writer.write(LocalDateTime.now() + " [" + level + "] " + message + System.lineSeparator());
		} catch (IOException e) {
			// Failures print a stack trace and are swallowed; callers never see them.
			e.printStackTrace();
		}
	}
	
	public static void logToConsole(String message, boolean newLine)
	{
		System.out.print(newLine ? message + System.lineSeparator() : message);
	}
}
