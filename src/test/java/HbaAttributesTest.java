/*
 * Checks HbaAttributes only through its getters. construct and refresh fill an object by the full
 * constructor and by SetHbaAttributes, describe flattens every getter into one list text, and npiv
 * packs the ten NPIV flags into T and F letters. STORED holds the values both fill paths share, so
 * each test compares it plus the tail that differs between them. Further tests cover the defaults
 * of the no-argument constructor, null input, how the NPIV setters interact with a refresh, the
 * boot BIOS and temperature texts, copying by sync and a serialization round trip.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class HbaAttributesTest {

    /**
     * Its text, 20:00:0A:1B:2C:12:34:56, is the first item of STORED and the toString of each
     * object built here.
     */
    static final Wwn NODE = new Wwn(new byte[]{0x20, 0, 0x0A, 0x1B, 0x2C, 0x12, 0x34, 0x56});

    /** Every value the two fill paths store, in the order describe lists them. */
    static final String STORED = "[20:00:0A:1B:2C:12:34:56, host, Maker, SN1, Model, VPD, Desc, Sym, HW, Drv1, ROM, ROM,"
            + " FW, OpFW, OpFW, FlashFW, SLI1, SLI2, SLI3, InitFW, 4, 1, SPV, SPN, ULPV, ULPN, Kernel, 7, DrvName,"
            + " 1808, 2, 1, PXE,iSCSI, PXE, BIOS, FCU, FCX, FCE, FCF, OEU, OEX, OEE, OEF, UB, UN, UF, US, IPL, NCSI,"
            + " true, false, true, false, true, false, true, false, 6, 9, 48, 1, 0, 3, 8GT, x8, 5, ";

    /** Built by the full constructor, with the given host name, fc universal version and states. */
    static HbaAttributes construct(String host, String fcUniversal, int bootBiosState, int temperatureState) {
        // Passes 0x0710 as the device ID, which describe prints in decimal as 1808. The
        // constructor takes no firmware status, subsystem IDs, sub-adapter number or PCI function
        // number, so those read 0 afterwards.
        return new HbaAttributes(NODE, host, "Maker", "SN1", "Model", "VPD", "Desc", "Sym", "HW", "Drv1", "ROM", "FW",
                "OpFW", "FlashFW", "SLI1", "SLI2", "SLI3", 7, "DrvName", bootBiosState, "BIOS", 0x0710, 2, "InitFW",
                "Kernel", true, false, true, false, true, false, true, false, 48, temperatureState, 4, 1,
                "SPV", "SPN", "ULPV", "ULPN", fcUniversal, "FCX", "FCE", "FCF", "OEU", "OEX", "OEE", "OEF",
                "UB", "UN", "UF", "US", "IPL", "NCSI", 0, 3, "8GT", "x8", "PXE,iSCSI", "PXE", 5, 6, 9);
    }

    /** Refreshed by SetHbaAttributes with the same values, plus the five only it takes. */
    static void refresh(HbaAttributes a) {
        // The five extra values are firmware status 1, subsystem vendor 0x10DF and device 0xE200,
        // printed as 4319 and 57856, sub-adapter 2 and PCI function 1. fcUniversal is fixed at FCU
        // so the shared STORED prefix still matches.
        a.SetHbaAttributes(NODE, "host", "Maker", "SN1", "Model", "VPD", "Desc", "Sym", "HW", "Drv1", "ROM", "FW",
                "OpFW", "FlashFW", "SLI1", "SLI2", "SLI3", 7, "DrvName", 1, "BIOS", 0x0710, 2, "InitFW",
                "Kernel", true, false, true, false, true, false, true, false, 48, 1, 4, 1,
                "SPV", "SPN", "ULPV", "ULPN", 1, 0x10DF, 0xE200, "FCU", "FCX", "FCE", "FCF", "OEU", "OEX", "OEE", "OEF",
                "UB", "UN", "UF", "US", "IPL", "NCSI", 0, 3, "8GT", "x8", 2, 1, "PXE,iSCSI", "PXE", 5, 6, 9);
    }

    static String npiv(HbaAttributes a) {
        // The flags follow SetNpivSupport's argument order, and the last two are the ones
        // SetNpivSupportFromCreate does not take.
        boolean[] f = {a.isNpivHbaCapable(), a.isNpivDriverParamEnabled(), a.isNpivSLI3used(), a.isNpivHbaResourcesOk(),
                a.isNpivLinkUp(), a.isNpivTopologyFabric(), a.isNpivFabricSupport(), a.isNpivFabricResourcesOk(),
                a.isVportCreateDeleteNotAllowed(), a.isNpivResetRequired()};
        StringBuilder txt = new StringBuilder();
        for (boolean b : f)
            txt.append(b ? 'T' : 'F');
        return txt.toString();
    }

    static String describe(HbaAttributes a) {
        // Arrays.asList(...).toString joins the items with ", " inside brackets, and the node WWN
        // prints through Wwn.toString, so one string comparison covers every getter.
        return Arrays.asList(a.getNodeWWN(), a.getHostName(), a.getManufacturer(), a.getSerialNumber(), a.getModel(),
                a.getVPDModel(), a.getModelDescription(), a.getNodeSymbolicName(), a.getHardwareVersion(),
                a.getDriverVersion(), a.getOptionROMVersion(), a.getBootCodeVersion(), a.getFirmwareVersion(),
                a.getOperationalFirmwareName(), a.getActiveFirmwareVersion(), a.getFlashFirmwareVersion(),
                a.getSLI1FirmwareName(), a.getSLI2FirmwareName(), a.getSLI3FirmwareName(), a.getInitialFirmwareLoad(),
                a.getSliMode(), a.getCnaType(), a.getServiceProcessorFirmwareVersion(), a.getServiceProcessorFirmwareName(),
                a.getUlpFirmwareVersion(), a.getUlpFirmwareName(), a.getKernelVersion(), a.getVendorSpecificID(),
                a.getDriverName(), a.getDeviceID(), a.getDiagnosticsVersion(), a.getBootBiosState(),
                a.getAvailableNetworkBootMethods(), a.getNetworkBootMethod(), a.getBiosVersion(),
                a.getFcUniversalVersion(), a.getFcX86BiosVersion(), a.getFcEfiVersion(), a.getFcFcodeVersion(),
                a.getFcoeUniversalVersion(), a.getFcoeX86BiosVersion(), a.getFcoeEfiVersion(), a.getFcoeFcodeVersion(),
                a.getUefiBiosVersion(), a.getUefiNicVersion(), a.getUefiFcodeVersion(), a.getUefiScsiVersion(),
                a.getIplFileName(), a.getNcsiVersion(), a.isDiagnosticsSupported(), a.isLunMaskingSupported(),
                a.isDHCHAPSupported(), a.isDHCHAPSupportedE2E(), a.isIKESupported(), a.isBootFromSanSupported(),
                a.isWwnMgmtSupported(), a.isPersistentLinkDownSupported(), a.getSecureJumperState(),
                a.getFirmwareState(), a.getHbaTemperature(), a.getHbaTemperatureState(), a.getVnTagEnabled(),
                a.getPciBusNumber(), a.getPciExpressBusSpeed(), a.getPciExpressBusWidth(), a.getOemMgmtFlag(),
                npiv(a), a.getFirmwareStatus(), a.getSubSysVendorID(), a.getSubSysDeviceID(),
                a.getSubAdapterNumber(), a.getPciFunctionNumber()).toString();
    }

    @Test
    public void fillsFromQuery() {
        // Construction leaves every NPIV flag false and the five refresh-only values at 0, hence
        // the tail FFFFFFFFFF, 0, 0, 0, 0, 0.
        assertEquals(STORED + "FFFFFFFFFF, 0, 0, 0, 0, 0]", describe(construct("host", "FCU", 1, 1)));
        HbaAttributes a = new HbaAttributes();
        assertEquals("", a.getHostName());
        assertEquals("", a.getPciExpressBusWidth());
        assertEquals("00:00:00:00:00:00:00:00", a.getNodeWWN().toString());
        assertEquals(HbaAttributes.SLI_MODE_3, a.getSliMode());
        assertEquals(-1, a.getVnTagEnabled());
        assertEquals(-1, a.getPciBusNumber());
        // Refreshing overwrites every default checked above, so the text matches STORED with the
        // refresh-only tail.
        refresh(a);
        assertEquals(STORED + "FFFFFFFFFF, 1, 4319, 57856, 2, 1]", describe(a));
    }

    @Test
    public void constructorRejectsNullStringButAcceptsNullVersion() {
        try {
            construct(null, "FCU", 1, 1);
            fail("a null host name must throw");
        } catch (NullPointerException expected) {
        }
        assertNull(construct("host", null, 1, 1).getFcUniversalVersion());
    }

    @Test
    public void npivFlags() {
        HbaAttributes a = new HbaAttributes();
        a.SetNpivSupport(true, false, true, false, true, false, true, false, true, true);
        assertEquals("TFTFTFTFTT", npiv(a));
        // Only the first eight flags change, so the last two keep the T T from the earlier call.
        a.SetNpivSupportFromCreate(false, true, false, true, false, true, false, true);
        assertEquals("FTFTFTFTTT", npiv(a));
        // SetHbaAttributes clears all ten flags, though refresh passes no NPIV value.
        refresh(a);
        assertEquals("FFFFFFFFFF", npiv(a));
    }

    @Test
    public void bootBiosText() {
        // State 0 gives Disabled and 1 gives the BIOS version. State 2 or -1 gives Not Present,
        // while getBiosVersion still returns the stored text.
        assertEquals("Disabled", construct("host", "FCU", 0, 1).getBootBiosVersion());
        assertEquals("BIOS", construct("host", "FCU", 1, 1).getBootBiosVersion());
        assertEquals("Not Present", construct("host", "FCU", 2, 1).getBootBiosVersion());
        HbaAttributes absent = construct("host", "FCU", -1, 1);
        assertEquals("Not Present", absent.getBootBiosVersion());
        assertEquals("BIOS", absent.getBiosVersion());
    }

    @Test
    public void temperatureText() {
        String[] expected = {"Error getting temperature", "Not Supported", "Normal", "Warning",
                "Exceeded Operational Range - Adapter Stopped", "Board Requires Reset to Resume Operation",
                "Error getting temperature"};
        // States -1 through 5 map to expected[state + 1], and both -1 and 5 give the error text.
        for (int state = -1; state <= 5; state++)
            assertEquals(expected[state + 1], construct("host", "FCU", 1, state).getHbaTemperatureString());
    }

    @Test
    public void syncCopiesIntoTarget() {
        HbaAttributes source = new HbaAttributes();
        refresh(source);
        source.SetNpivSupport(true, false, true, false, true, false, true, false, true, true);
        HbaAttributes target = new HbaAttributes();
        // Every described value must match afterwards, including the NPIV flags set after refresh,
        // yet the two objects must return distinct node WWN and host name objects.
        source.sync(target);
        assertEquals(describe(source), describe(target));
        assertNotSame(source.getNodeWWN(), target.getNodeWWN());
        assertNotSame(source.getHostName(), target.getHostName());
    }

    @Test
    public void serializationRoundTrip() throws Exception {
        HbaAttributes source = new HbaAttributes();
        refresh(source);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The node WWN is transient and written byte by byte, so comparing the describe texts also
        // checks that those bytes come back.
        new ObjectOutputStream(bytes).writeObject(source);
        HbaAttributes restored = (HbaAttributes) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(describe(source), describe(restored));
    }

    @Test
    public void nameIsNodeWwn() {
        // Unlike HbaInfo, whose toString is its description, toString here is the node WWN text.
        assertEquals("20:00:0A:1B:2C:12:34:56", construct("host", "FCU", 1, 1).toString());
    }
}
