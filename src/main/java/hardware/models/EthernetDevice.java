/*
 * Holds an ip address, MAC address and device name set by the constructor; only the first two have
 * getters.
 */
package hardware.models;

public class EthernetDevice
{
	private String ipAddress;
	private String macAddress;
	private String deviceName;
	
	public EthernetDevice(String ipAddress, String macAddress, String deviceName)
	{
		this.ipAddress = ipAddress;
		this.macAddress = macAddress;
		this.deviceName = deviceName;
	}
	
	public String getIpAddress()
	{
		return ipAddress;
	}
	
	public String getMacAddress()
	{
		return macAddress;
	}
}
