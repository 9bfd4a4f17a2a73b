/**
 * Builds a local and a remote adapter port and one adapter's attributes the way the management
 * program does, and prints what its screen shows. Run from the project root:
 *   mvn -B -q compile && java -cp target/classes examples/AdapterExample.java
 */
public class AdapterExample {

    public static void main(String[] args) {
	Wwn node = new Wwn(new byte[] { 0x20, 0, 0x0A, 0x1B, 0x2C, 0x12, 0x34, 0x56 });
	Wwn port = new Wwn(new byte[] { 0x10, 0, 0x0A, 0x1B, 0x2C, 0x12, 0x34, 0x56 });

	// a local CNA port running FCoE (feature bits 0x02 | 0x10)
	HbaInfo local = new HbaInfo("Local CNA port", new Wwn(), node, port,
		"host-a", "SN0001", HbaInfo.HBA_LOCAL_MASK, 0x02 | 0x10);
	local.setLocalIpAddress(0xC0A8010AL);

	// a remote port seen through a proxy whose address carries 10.0.0.5
	Wwn proxy = new Wwn(new byte[] { (byte) 0xFF, 0, 0, 0, 10, 0, 0, 5 });
	Mac mac = new Mac(new byte[] { 0x0A, 0x1B, 0x2C, 0x65, 0x43, 0x21 });
	// Built from a MAC with no feature bits, so its WWPN is the MAC right-aligned,
	// 00:00:0A:1B:2C:65:43:21, and it runs in FC mode.
	HbaInfo remote = new HbaInfo("Remote FC port", proxy, mac, "host-b",
		"SN0002", 0, 0);

	HbaAttributes attrs = new HbaAttributes();
	attrs.SetHbaAttributes(node, "host-a", "Maker", "SN0001", "CNA-2P", "CNA-2P",
		"Dual-port converged adapter", "host-a port 0", "1.0", "12.0.1",
		"3.20a1", "2.01a3", "fw201a3", "fw201a3", "", "", "", 0,
		"cnadrv", 1, "3.20a1", 0x0710, 1, "fw201a3", "6.1",
		true, true, false, false, false, true, true, false, 48,
		HbaAttributes.HBA_TEMP_STATE_NORMAL, HbaAttributes.SLI_MODE_4, 1,
		"", "", "", "", HbaAttributes.FIRMWARE_STATUS_READY, 0x10DF, 0xE200,
		"", "", "", "", "", "", "", "", "", "", "", "", "", "", -1, 3,
		"8 GT/s", "x8", 0, 0, "PXE", "PXE", 0, 0, 0);
	// Has to follow SetHbaAttributes, which clears all ten NPIV flags, as
	// HbaAttributesTest.npivFlags shows.
	attrs.SetNpivSupport(true, true, true, true, true, true, true, true,
		false, false);

	// Indexed directly by getOperatingMode, so its order has to match the values of the
	// OPERATING_MODE constants.
	String[] modes = { "FC", "NIC", "FCoE", "iSCSI" };
	for (HbaInfo hba : new HbaInfo[] { local, remote }) {
	    System.out.println(hba + ": WWPN " + hba.getWwpnString()
		    + ", operating mode " + modes[hba.getOperatingMode()]
		    + ", category " + hba.getHbaCategory() + ", IP "
		    + hba.getIpAddressString());
	}
	// The name printed is the node WWN, and with boot BIOS state 1 the boot BIOS text is the BIOS
	// version 3.20a1.
	System.out.println("Adapter " + attrs + ": boot BIOS "
		+ attrs.getBootBiosVersion() + ", temperature "
		+ attrs.getHbaTemperatureString() + ", NPIV capable "
		+ attrs.isNpivHbaCapable());
    }
}
