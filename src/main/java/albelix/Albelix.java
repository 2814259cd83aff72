/*
 * Finds the machine's first usable network device at startup, stores its local IP and MAC address
 * in static fields, then asks a server for the external IP. main prints the device UID and polls
 * DeviceInfo every five seconds until a device appears. It exits with status 2 after five minutes
 * without one. macToString formats raw hardware addresses for DeviceInfo.
 */
package albelix;

import hardware.controller.DeviceInfo;
import hardware.models.EthernetDevice;

import java.io.IOException;
import java.util.ArrayList;

import svt.PassPro.helpers.Http;
import svt.PassPro.helpers.Log;
import svt.PassPro.helpers.SettingsFile;

public class Albelix
{
	public static String macAddress = "";
	public static String ipAddress = "";
	public static String externalIpAddress = "";
	
	private static boolean isOK = false;
	
	public static void main( String[] args ) throws IOException
	{
		DeviceInfo di = new DeviceInfo();
		
		System.out.println("=====================================");
		System.out.println("Device id: " + di.getDeviceUID());
		System.out.println("=====================================");
		
		boolean failed = false;
		long start = System.currentTimeMillis();
		
		while(true)
		{
			ArrayList<EthernetDevice> ethernetDevices = di.getAllMacAddresses();
			try
			{
				// An empty list throws IndexOutOfBoundsException here, which sends control to the
				// retry branch.
				EthernetDevice device = ethernetDevices.get(0);
				ipAddress = device.getIpAddress();
				macAddress = device.getMacAddress();
				// Set before getExternalIp, because that method writes the external IP to settings
				// only when this flag is true.
				isOK = true;
				Log.logToFile_notification("Local ip: " + ipAddress);
				getExternalIp();
				Log.logToFile_notification("External ip: " + externalIpAddress);
				return;
			} catch (NullPointerException | IndexOutOfBoundsException  ex) {
				/* No usable device yet: retry every 5 seconds until the timeout */
				if (!failed)
				{
					// The failed flag limits this error to one log entry across all retries.
					Log.logToFile_error("Couldn't get any ethernet device with valid IP and MAC address!");
					failed = true;
				}
				
				try {
					Thread.sleep(5000);
				} catch (InterruptedException ex1) {
					ex1.printStackTrace();
				}
				// 5 * 60 * 1000 = 300000 ms, which is five minutes since start.
				if ((System.currentTimeMillis() - start) > (5 * 60 * 1000)) {
					Log.logToFile_error("Couldn't get any ethernet device with valid IP and MAC address for 5 minutes! Application will exit now!");
					System.exit(2);
				}
			}
		}
	}
		
	public static String macToString(byte[] mac)
	{
		StringBuilder sb = new StringBuilder();
		if(mac != null) {
		    for (int i = 0; i < mac.length; i++) {
		        // Each byte becomes two uppercase hex digits, with dashes between bytes, so bytes
		        // 0x0A and 0xFF give "0A-FF".
		        sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));        
		    }
		    return sb.toString();
		}
		else {
			// A null address yields an empty string, which DeviceInfo treats as having no MAC.
			return "";
		}
	}
	
	private static void getExternalIp()
	{
		String url = "http://";
		url += SettingsFile.getImageUploadURL();
		url += "/get_ip.php";
		
		// A null or empty reply leaves externalIpAddress unchanged.
		String externalIp = Http.get_http_url(url);
		if (externalIp != null && !externalIp.isEmpty())
		{
			externalIpAddress = externalIp;
			if (SettingsFile.should_read_ip() && isIsOK())
			{
				SettingsFile.putSetting("serverExternalIpAddress", externalIp);
			}
		}
	}
	
	public static void saveIp()
	{
		SettingsFile.updateSetting("serverRemoteIpAddress", ipAddress);
	}
	
	public static boolean isIsOK() {
		return isOK;
	}
}
