/*
 * Expects DeviceInfo to follow the os.name property, matching /etc/machine-id here and returning
 * empty for an unknown name, then compares the Windows and macOS readers' output against the same
 * id.
 */
package hardware.controller;

import static org.junit.Assert.assertEquals;

import hardware.id.MACOSReader;
import hardware.id.WindowsReader;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class DeviceInfoTest
{
	@Test
	public void deviceUidByOsName() throws Exception
	{
		String machineId = Files.readString(Paths.get("/etc/machine-id")).trim();
		assertEquals(machineId, new DeviceInfo().getDeviceUID());
		String real = System.getProperty("os.name");
		System.setProperty("os.name", "Plan 9");
		try
		{
			assertEquals("", new DeviceInfo().getDeviceUID());
		} finally {
			// Restored in finally so later tests see the real OS name.
			System.setProperty("os.name", real);
		}
		// Windows and macOS run the stand-ins in stubs/, which is first on the tests' PATH.
		assertEquals(machineId, new WindowsReader().getSerialNumber().replace("-", ""));
		assertEquals(machineId, new MACOSReader().getSerialNumber());
	}
}
