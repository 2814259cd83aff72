/*
 * Reads /etc/machine-id once, trimmed, and caches it in sn for later calls.
 */
package hardware.id;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the id from /etc/machine-id.
 */
public class LinuxReader extends SystemUIDReader
{
	@Override
	public String getSerialNumber()
	{
		if (sn == null)
		{
			try
			{
				sn = Files.readString(Paths.get("/etc/machine-id")).trim();
			} catch (IOException e) {
				// A failed read caches empty, never retried.
				sn = "";
			}
		}
		return sn;
	}
}
