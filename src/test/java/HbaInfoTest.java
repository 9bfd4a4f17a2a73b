/*
 * Checks HbaInfo through two helpers: port builds a port from node and port WWNs with a chosen
 * proxy address, flags and feature bits, and describe flattens the fields that sync and
 * serialization carry. The tests cover how feature bits pick the operating mode and category, and
 * where the MAC and IP address come from. They also cover which setters copy bytes into Wwn
 * objects already held, how repeated setAddress calls resolve, and what sync leaves out.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class HbaInfoTest {

    static final byte[] MAC = { 0x0A, 0x1B, 0x2C, 0x12, 0x34, 0x56 };

    /**
     * Only the first and last bytes vary around a fixed middle, so wwn(0x10, 0x56) gives
     * 10:00:0A:1B:2C:12:34:56, whose last six bytes equal MAC.
     */
    static Wwn wwn(int first, int last) {
	return new Wwn(new byte[] { (byte) first, 0, 0x0A, 0x1B, 0x2C, 0x12, 0x34, (byte) last });
    }

    static HbaInfo port(Wwn proxy, int flags, int specialFeatures) {
	return new HbaInfo("LPe port", proxy, wwn(0x20, 0x56), wwn(0x10, 0x56),
		"host", "SN1", flags, specialFeatures);
    }

    @Test
    public void portFromNodeAndPortWwns() {
	HbaInfo hba = port(new Wwn(), 0, 0x20 | 0x02 | 0x10);
	// The MAC is the port WWN's last six bytes. Feature bits 0x20 | 0x02 | 0x10 select FCoE and
	// copy the port WWN into the Harrier port WWN, while with 0x20 | 0x08 that WWN stays all zero.
	assertArrayEquals(MAC, hba.getMac().getMac());
	assertEquals("20:00:0A:1B:2C:12:34:56", hba.getNodeWWN().toString());
	assertEquals(HbaInfo.OPERATING_MODE_FCOE, hba.getOperatingMode());
	assertEquals("10:00:0A:1B:2C:12:34:56", hba.getHarrierPortWwn().toString());
	assertEquals("00:00:00:00:00:00:00:00",
		port(new Wwn(), 0, 0x20 | 0x08).getHarrierPortWwn().toString());
    }

    @Test
    public void portFromMac() {
	HbaInfo hba = new HbaInfo("NIC port", new Wwn(), new Mac(MAC), "host", "SN1", 0, 0);
	// The MAC becomes the WWPN right-aligned after two zero bytes, and with no feature bits the
	// port runs in FC mode.
	assertEquals("00:00:0A:1B:2C:12:34:56", hba.getWwpnString());
	assertArrayEquals(MAC, hba.getMac().getMac());
	assertEquals(HbaInfo.OPERATING_MODE_FC, hba.getOperatingMode());
    }

    @Test
    public void operatingModeFromAccumulatedBits() {
	HbaInfo hba = new HbaInfo();
	// Each expectation follows the earlier calls on the same object. 0x10 alone gives FC and a
	// later 0x02 gives FCoE. On cna, 0x02 | 0x08 gives NIC, then 0x04 gives iSCSI, which a later
	// 0x08 keeps, until 0x10 turns it to FCoE.
	hba.setOperatingMode(0x10);
	assertEquals(HbaInfo.OPERATING_MODE_FC, hba.getOperatingMode());
	hba.setOperatingMode(0x02);
	assertEquals(HbaInfo.OPERATING_MODE_FCOE, hba.getOperatingMode());
	HbaInfo cna = new HbaInfo();
	cna.setOperatingMode(0x02 | 0x08);
	assertEquals(HbaInfo.OPERATING_MODE_NIC, cna.getOperatingMode());
	cna.setOperatingMode(0x04);
	assertEquals(HbaInfo.OPERATING_MODE_ISCSI, cna.getOperatingMode());
	cna.setOperatingMode(0x08);
	assertEquals(HbaInfo.OPERATING_MODE_ISCSI, cna.getOperatingMode());
	cna.setOperatingMode(0x10);
	assertEquals(HbaInfo.OPERATING_MODE_FCOE, cna.getOperatingMode());
    }

    @Test
    public void categoryAndRoceFromFeatureBits() {
	// Bit 0x20 gives Harrier even beside 0x80 | 0x1000. Otherwise 0x02 gives CNA, 0x80 | 0x1000
	// gives Lancer FC, 0x1000 alone Prism and 0x400 LP.
	int[] features = { 0x20 | 0x02, 0x20 | 0x80 | 0x1000, 0x02 | 0x80 | 0x1000, 0x80 | 0x1000, 0x1000, 0x400 };
	int[] expected = { HbaInfo.HBA_CATEGORY_HARRIER, HbaInfo.HBA_CATEGORY_HARRIER, HbaInfo.HBA_CATEGORY_CNA, HbaInfo.HBA_CATEGORY_LANCER_FC,
		HbaInfo.HBA_CATEGORY_PRISM, HbaInfo.HBA_CATEGORY_LP };
	for (int i = 0; i < features.length; i++)
	    assertEquals(expected[i], port(new Wwn(), 0, features[i]).getHbaCategory());
	HbaInfo hba = new HbaInfo();
	// 0x400 | 0x02 counts as RoCE, while 0x3FF, every bit below 0x400, does not.
	assertTrue(hba.isRoce(0x400 | 0x02));
	assertFalse(hba.isRoce(0x3FF));
    }

    @Test
    public void localOrRemoteIpAddress() {
	HbaInfo local = port(new Wwn(), HbaInfo.HBA_LOCAL_MASK, 0);
	assertTrue(local.isLocalHba());
	assertFalse(local.hasIpAddress());
	local.setLocalIpAddress(0xC0A8010AL);
	assertTrue(local.hasIpAddress());
	assertEquals("192.168.1.10", local.getIpAddressString());

	// Flags 0x7FFFFFFF still read as remote. A remote port takes its IP from the last four proxy
	// bytes when the proxy starts with 0xFF or 0xFE, and a proxy starting with 0x20 gives no IP
	// and a null string.
	HbaInfo remote = port(new Wwn(new byte[] { (byte) 0xFF, 0, 0, 0, 10, 0, 0, 5 }), 0x7FFFFFFF, 0);
	assertFalse(remote.isLocalHba());
	assertTrue(remote.hasIpAddress());
	assertEquals("10.0.0.5", remote.getIpAddressString());
	remote.setProxyAddress(new Wwn(new byte[] { (byte) 0xFE, 0, 0, 0, (byte) 172, 16, (byte) 200, 1 }));
	assertEquals("172.16.200.1", remote.getIpAddressString());
	remote.setProxyAddress(wwn(0x20, 0x56));
	assertFalse(remote.hasIpAddress());
	assertNull(remote.getIpAddressString());
    }

    @Test
    public void firstAddressWinsUnlessNicComesFirstTime() {
	HbaInfo hba = new HbaInfo();
	Wwn first = wwn(0x10, 0x01);
	// The first false call keeps the given object itself and a second false call is ignored. One
	// true call then replaces the WWN and sets the MAC from it, but a later true call is ignored,
	// just as the second true call on a fresh object is.
	hba.setAddress(first, false);
	hba.setAddress(wwn(0x10, 0x02), false);
	assertSame(first, hba.getPortWWN());
	hba.setAddress(wwn(0x10, 0x03), true);
	assertEquals("10:00:0A:1B:2C:12:34:03", hba.getWwpnString());
	assertEquals(0x03, hba.getMac().getMac()[5]);
	hba.setAddress(wwn(0x10, 0x04), true);
	assertEquals("10:00:0A:1B:2C:12:34:03", hba.getWwpnString());

	HbaInfo nic = new HbaInfo();
	nic.setAddress(wwn(0x10, 0x05), true);
	nic.setAddress(wwn(0x10, 0x06), true);
	assertEquals("10:00:0A:1B:2C:12:34:05", nic.getWwpnString());
    }

    @Test
    public void portAndProxySetterCopyIntoExistingWwn() {
	HbaInfo hba = new HbaInfo();
	Wwn portSeen = hba.getPortWWN();
	Wwn proxySeen = hba.getProxyAddress();
	Wwn given = wwn(0x10, 0x56);
	// Both setters copy into the Wwn objects already held, so portSeen and proxySeen show the new
	// bytes, and changing given afterwards leaves the port WWN alone.
	hba.SetPortWWN(given);
	hba.setProxyAddress(wwn(0xFE, 0x01));
	assertEquals("10:00:0A:1B:2C:12:34:56", portSeen.toString());
	assertEquals("FE:00:0A:1B:2C:12:34:01", proxySeen.toString());
	given.setWwnByte(0, (byte) 0x21);
	assertEquals("10:00:0A:1B:2C:12:34:56", hba.getWwpnString());
    }

    @Test
    public void cimPortFromProxyAddress() {
	// A proxy address starting with 0xFE makes a CIM port, and one starting with 0xFF does not.
	assertTrue(port(wwn(0xFE, 0x01), 0, 0).isCIMPort());
	assertFalse(port(wwn(0xFF, 0x01), 0, 0).isCIMPort());
    }

    @Test
    public void cnaInfo() {
	HbaInfo hba = new HbaInfo();
	// The argument order is serial number, LDTO, maximum MTU, default ETO, firmware version, BIOS
	// version and adapter model.
	hba.SetCnaInfo("SN9", 30, 9000, 2, "4.1", "2.0", "OCe");
	assertEquals("SN9 30 9000 2 4.1 2.0 OCe", hba.getSerialNumber() + " " + hba.getLdto() + " "
		+ hba.getMaxMtu() + " " + hba.getDefaultEto() + " " + hba.getFirmwareVersion() + " "
		+ hba.getBiosVersion() + " " + hba.getAdapterModel());
    }

    /**
     * The MAC goes through new Wwn, so it prints as hex after two zero bytes.
     */
    static String describe(HbaInfo h) {
	return h.getProxyAddress() + " " + h.getWwpnString() + " " + h.getNodeWWN() + " " + h.getFabricName() + " "
		+ new Wwn(h.getMac().getMac()) + " " + h + " " + h.getHostName() + " " + h.getSerialNumber() + " "
		+ h.getFlags() + " " + h.getHbaState() + " " + h.getLinkStatus() + " " + h.isProxyOnly() + " "
		+ h.getLocalIpAddress() + " " + h.getSpecialFeatures() + " " + h.isDumping() + " " + h.getDumpStatus()
		+ " " + h.getLdto() + " " + h.getMaxMtu() + " " + h.getDefaultEto() + " " + h.getFirmwareVersion()
		+ " " + h.getBiosVersion() + " " + h.getAdapterModel();
    }

    static HbaInfo tracked() {
	HbaInfo hba = port(wwn(0xFE, 0x01), HbaInfo.HBA_LOCAL_MASK, 0x20 | 0x02 | 0x10);
	hba.setLocalIpAddress(0xC0A8010AL);
	hba.setHbaState(HbaInfo.HBA_STATE_OVERHEAT);
	hba.linkStatus = 1;
	hba.setProxyOnly(true);
	hba.setDumpingState(true);
	hba.setDumpStatus(4);
	hba.SetCnaInfo("SN9", 30, 9000, 2, "4.1", "2.0", "OCe");
	return hba;
    }

    @Test
    public void tracking() {
	// A new port starts in HBA_STATE_DOWN, and the HBA_STATE_OVERHEAT set in tracked prints as 2
	// below.
	assertEquals(HbaInfo.HBA_STATE_DOWN, port(new Wwn(), 0, 0).getHbaState());
	HbaInfo hba = tracked();
	hba.setFlags(3);
	hba.setHostName("other");
	hba.setMultiAsic(true);
	hba.setDownloadStatus(5);
	hba.setDownloadCompletionStatus(6, 7);
	hba.setSelected(true);
	assertEquals("2 3 other 1 true true true 4 5 6 7 true", hba.getHbaState() + " " + hba.getFlags() + " "
		+ hba.getHostName() + " " + hba.getLinkStatus() + " " + hba.isProxyOnly() + " " + hba.isMultiAsic()
		+ " " + hba.isDumping() + " " + hba.getDumpStatus() + " " + hba.getDownloadStatus() + " "
		+ hba.getDownloadGeneralStatus() + " " + hba.getDownloadDetailedStatus() + " " + hba.isSelected());
    }

    @Test
    public void syncCopiesIntoTarget() {
	HbaInfo source = tracked();
	source.setMultiAsic(true);
	HbaInfo target = new HbaInfo();
	// Every described value is copied into fresh Wwn and Mac objects, while multi-ASIC, operating
	// mode and Harrier port WWN stay as the target had them.
	source.sync(target);
	assertEquals(describe(source), describe(target));
	assertNotSame(source.getPortWWN(), target.getPortWWN());
	assertNotSame(source.getMac(), target.getMac());
	// what sync's comment lists stays as the target had it
	assertFalse(target.isMultiAsic());
	assertEquals(HbaInfo.OPERATING_MODE_FC, target.getOperatingMode());
	assertEquals("00:00:00:00:00:00:00:00", target.getHarrierPortWwn().toString());
    }

    @Test
    public void serializationRoundTrip() throws Exception {
	HbaInfo source = tracked();
	// Changing a fabric name byte checks that the hand-written Wwn bytes survive, and unlike sync,
	// serialization keeps the FCoE operating mode.
	source.getFabricName().setWwnByte(0, (byte) 0x30);
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	new ObjectOutputStream(bytes).writeObject(source);
	HbaInfo restored = (HbaInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	assertEquals(describe(source), describe(restored));
	assertEquals(HbaInfo.OPERATING_MODE_FCOE, restored.getOperatingMode());
    }

    @Test
    public void names() {
	HbaInfo hba = port(new Wwn(), 0, 0);
	// toString gives the description text, not a WWN.
	assertEquals("LPe port", hba.toString());
	assertEquals("10:00:0A:1B:2C:12:34:56", hba.getWwpnString());
    }
}
