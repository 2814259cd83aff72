package hardware.id;

import java.io.IOException;

/**
 * Takes the first non-empty line after the UUID heading of "wmic csproduct get UUID".
 */
public class WindowsReader extends SystemUIDReader
{
	@Override
	public String getSerialNumber()
	{
		if (sn == null)
		{
			try
			{
				Process process = new ProcessBuilder("wmic", "csproduct", "get", "UUID").start();
				sn = new String(process.getInputStream().readAllBytes()).lines().map(String::trim)
					.filter(line -> !line.isEmpty()).skip(1).findFirst().orElse("");
			} catch (IOException e) {
				sn = "";
			}
		}
		return sn;
	}
}
