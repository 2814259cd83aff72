/*
 * Identifies the host for Albelix. getDeviceUID picks a serial-number reader by the os.name prefix
 * and returns its serial. It returns an empty string when no reader fits, the serial is empty or
 * reading throws. getAllMacAddresses scans network interfaces and keeps those that are up,
 * non-loopback and non-virtual, have an IPv4 address and a MAC, and have a name starting with eth,
 * wlan or en.
 */
package hardware.controller;

import hardware.id.LinuxReader;
import hardware.id.MACOSReader;
import hardware.id.SystemUIDReader;
import hardware.id.WindowsReader;
import hardware.models.EthernetDevice;

import albelix.Albelix;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import svt.PassPro.helpers.Log;

public class DeviceInfo
{
	public String getDeviceUID()
	{
		String osName = System.getProperty("os.name");
		SystemUIDReader idReader = null;
		if(osName.toLowerCase().startsWith("windows"))
			idReader = new WindowsReader();
		else if (osName.toLowerCase().startsWith("linux"))
			idReader = new LinuxReader();
		else if (osName.toLowerCase().startsWith("mac"))
			idReader = new MACOSReader();
			
		try
		{
			// getSerialNumber is called here and again at the return, so the reader runs twice on
			// success.
			if (idReader == null || idReader.getSerialNumber().isEmpty())
			{
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		
		return idReader.getSerialNumber();
	}
	
	public ArrayList<EthernetDevice> getAllMacAddresses()
	{
		ArrayList<EthernetDevice> devices = new ArrayList<EthernetDevice>();
		
		try
		{
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements())
			{
				NetworkInterface current = interfaces.nextElement();
				// Declared per interface, so an empty value marks an interface with no IPv4
				// address.
				String ipAddr = "";
				if (!current.isUp() || current.isLoopback() || current.isVirtual()) continue;
				Enumeration<InetAddress> addresses = current.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress current_addr = addresses.nextElement();
					if (current_addr.isLoopbackAddress()) continue;
					// When an interface has several IPv4 addresses, the last one enumerated wins.
					if (current_addr instanceof Inet4Address)
						ipAddr = current_addr.getHostAddress();
				}
			    String deviceName = current.getDisplayName();
			    String macAddr = Albelix.macToString(current.getHardwareAddress());
			    // Names like eth0, wlan0 or en0 pass, and a display name containing "virtual" in
			    // any case is rejected.
			    if (!ipAddr.isEmpty() && !macAddr.isEmpty() && (
			    		   current.getName().toLowerCase().startsWith("eth") 
			   		    || current.getName().toLowerCase().startsWith("wlan")
			   		    || current.getName().toLowerCase().startsWith("en"))
			  	  	  && !deviceName.toLowerCase().contains("virtual"))
			    {
					Log.logToConsole("Device name: " + deviceName, true);
				    Log.logToConsole("IP  Address: " + ipAddr, true);
				    Log.logToConsole("MAC Address: " + macAddr, true);
				    Log.logToConsole("Other: " + current.getName(), true);
				    Log.logToConsole("=====================================", true);
				    
				    devices.add(new EthernetDevice(ipAddr, macAddr, deviceName));
			    }
			}
		} catch (SocketException ex) {
			// On a SocketException the devices collected so far are still returned, possibly none.
			ex.printStackTrace();
		}
		
		return devices;
	}
}
