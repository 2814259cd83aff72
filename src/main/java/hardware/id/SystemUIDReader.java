/*
 * Base type for platform readers that supply a machine serial number.
 */
package hardware.id;

public abstract class SystemUIDReader
{
	protected String sn = null;
	
	public abstract String getSerialNumber();
}
