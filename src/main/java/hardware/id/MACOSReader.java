package hardware.id;

import java.io.IOException;

/**
 * Takes the value of the "IOPlatformUUID" = "..." line of "ioreg -rd1 -c IOPlatformExpertDevice".
 */
public class MACOSReader extends SystemUIDReader
{
	@Override
	public String getSerialNumber()
	{
		if (sn == null)
		{
			try
			{
				Process process = new ProcessBuilder("ioreg", "-rd1", "-c", "IOPlatformExpertDevice").start();
				sn = new String(process.getInputStream().readAllBytes()).lines()
					.filter(line -> line.contains("\"IOPlatformUUID\"")).map(line -> line.split("\"")[3])
					.findFirst().orElse("");
			} catch (IOException e) {
				sn = "";
			}
		}
		return sn;
	}
}
