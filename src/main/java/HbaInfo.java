/*
 * HbaInfo holds the identity and state of one adapter port: proxy, port, node, fabric and Harrier
 * WWNs plus a MAC, host and version strings, flag and feature bitmasks, and status values.
 * Constructors seed these fields and end by calling setOperatingMode, which ORs feature bits into
 * specialFeatures and derives operatingMode. getHbaCategory classifies the port from the same
 * bits. setAddress lets the first address, or the first NIC address, fix PortWWN and the MAC. sync
 * copies most fields into another instance, and custom serialization writes four of the transient
 * WWNs as raw bytes after the default fields.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HbaInfo implements Serializable {

    /**
     * Cache of the last classification; each getHbaCategory call overwrites it, so a value stored
     * by setHbaCategory lasts only until the next call.
     */
    public int hbaCategory;

    /**
     * portWwn must be non-null because the MAC is built from its bytes. PortWWN is assigned before
     * setOperatingMode runs, since that method may copy it into HarrierPortWwn.
     */
    public HbaInfo(String hbaTypeString, Wwn proxyAddress, Wwn nodeWwn,
	    Wwn portWwn, String hostName, String serialNumber, int flags,
	    int specialFeatures) {
	super();
	this.hbaTypeString = hbaTypeString;
	this.proxyAddress = proxyAddress;
	NodeWWN = nodeWwn;
	PortWWN = portWwn;
	mac = new Mac(portWwn.getWwn());
	HarrierPortWwn = new Wwn();
	HostName = hostName;
	this.serialNumber = serialNumber;
	Flags = flags;
	hbaState = HBA_STATE_DOWN;
	this.FabricName = new Wwn();
	this.specialFeatures = specialFeatures;
	defaultEto = 0;
	maxMtu = 0;
	ldto = 0;
	firmwareVersion = "";
	biosVersion = "";
	adapterModel = "";
	callStatus = 0;
	setOperatingMode(specialFeatures);
    }

    /**
     * NodeWWN stays empty here. PortWWN is built from the MAC bytes, and a new Mac is then built
     * from PortWWN, so the caller's Mac object is not kept.
     */
    public HbaInfo(String hbaTypeString, Wwn proxyAddress, Mac mac,
	    String hostName, String serialNumber, int flags, int specialFeatures) {
	super();
	this.hbaTypeString = hbaTypeString;
	this.proxyAddress = proxyAddress;
	NodeWWN = new Wwn();
	PortWWN = new Wwn(mac.getMac());
	this.mac = new Mac(PortWWN.getWwn());
	HarrierPortWwn = new Wwn();
	HostName = hostName;
	this.serialNumber = serialNumber;
	Flags = flags;
	hbaState = HBA_STATE_DOWN;
	this.FabricName = new Wwn();
	this.specialFeatures = specialFeatures;
	defaultEto = 0;
	maxMtu = 0;
	ldto = 0;
	firmwareVersion = "";
	biosVersion = "";
	adapterModel = "";
	callStatus = 0;
	setOperatingMode(specialFeatures);
    }

    public long getLocalIpAddress() {
	return localIpAddress;
    }

    public void setLocalIpAddress(long localIpAddress) {
	this.localIpAddress = localIpAddress;
    }

    /**
     * Every address starts as an empty Wwn or Mac and every string as empty, so getters return
     * non-null values. Mode defaults to FC without consulting any feature bits.
     */
    public HbaInfo() {
	proxyAddress = new Wwn();
	mac = new Mac();
	NodeWWN = new Wwn();
	PortWWN = new Wwn();
	HarrierPortWwn = new Wwn();
	FabricName = new Wwn();
	Flags = 0;
	HostName = "";
	serialNumber = "";
	hbaTypeString = "";
	proxyOnly = false;
	linkStatus = 0;
	localIpAddress = 0;
	hbaState = HBA_STATE_DOWN;
	specialFeatures = 0;
	defaultEto = 0;
	maxMtu = 0;
	ldto = 0;
	firmwareVersion = "";
	biosVersion = "";
	adapterModel = "";
	callStatus = 0;
	operatingMode = OPERATING_MODE_FC;
    }

    public void setProxyOnly(boolean proxyOnly) {
	this.proxyOnly = proxyOnly;
    }

    public boolean isProxyOnly() {
	return proxyOnly;
    }

    public boolean isMultiAsic() {
	return multiAsic;
    }

    public void setMultiAsic(boolean multiAsic) {
	this.multiAsic = multiAsic;
    }

    public int getLinkStatus() {
	return linkStatus;
    }

    public void setProxyAddress(Wwn proxyWwn) {
	// Updates the existing proxyAddress object through setWwn instead of replacing the reference;
	// SetPortWWN below does the same for PortWWN.
	proxyAddress.setWwn(proxyWwn.getWwn());
    }

    public void SetPortWWN(Wwn wwn) {
	PortWWN.setWwn(wwn.getWwn());
    }

    public Wwn getProxyAddress() {
	return proxyAddress;
    }

    public Wwn getPortWWN() {
	return PortWWN;
    }

    public Object getPortAddr() {
	// Returns the same PortWWN object as getPortWWN, typed as Object.
	return PortWWN;
    }

    public Mac getMac() {
	return mac;
    }

    public Wwn getNodeWWN() {
	return NodeWWN;
    }

    public Wwn getFabricName() {
	return FabricName;
    }

    public Wwn getHarrierPortWwn() {
	return HarrierPortWwn;
    }

    public int getFlags() {
	return Flags;
    }

    public void setFlags(int f) {
	Flags = f;
    }

    public String getHostName() {
	return HostName;
    }

    public void setHostName(String hostName) {
	HostName = hostName;
    }

    public String getSerialNumber() {
	return serialNumber;
    }

    public int getLdto() {
	return ldto;
    }

    public int getMaxMtu() {
	return maxMtu;
    }

    public int getDefaultEto() {
	return defaultEto;
    }

    public String getFirmwareVersion() {
	return firmwareVersion;
    }

    public String getBiosVersion() {
	return biosVersion;
    }

    public String getAdapterModel() {
	return adapterModel;
    }

    public void SetCnaInfo(String serial, int ldto, int maxMtu,
	    int defaultEto, String firmware, String bios, String model) {
	this.ldto = ldto;
	this.maxMtu = maxMtu;
	this.defaultEto = defaultEto;
	// Calling toString on each String argument returns the same string, but a null argument throws
	// NullPointerException.
	this.serialNumber = serial.toString();
	this.firmwareVersion = firmware.toString();
	this.biosVersion = bios.toString();
	this.adapterModel = model.toString();
    }

    public void setHbaTypeString(String hbaTypeString) {
	this.hbaTypeString = hbaTypeString;
    }

    public String getHbaTypeString() {
	return hbaTypeString;
    }

    public boolean isLocalHba() {
	// HBA_LOCAL_MASK is bit 31, the sign bit, so any negative Flags value marks the port as local.
	if ((Flags & HBA_LOCAL_MASK) == HBA_LOCAL_MASK)
	    return true;
	else
	    return false;
    }

    public void setHbaState(int state) {
	hbaState = state;
    }

    public int getHbaState() {
	return hbaState;
    }

    public String getWwpnString() {
	return PortWWN.toString();
    }

    public int getSpecialFeatures() {
	return specialFeatures;
    }

    public int getHbaCategory() {
	// The bits are tested in a fixed priority order. For example, specialFeatures 0x22 sets both
	// 0x20 and 0x02 and yields HARRIER, not CNA. A value with none of the five tested bits yields
	// LP.
	if ((specialFeatures & 0x20) != 0) {
	    hbaCategory = HBA_CATEGORY_HARRIER;
	} else if ((specialFeatures & 0x02) != 0) {
	    hbaCategory = HBA_CATEGORY_CNA;
	} else if ((specialFeatures & 0x80) != 0) {
	    hbaCategory = HBA_CATEGORY_LANCER_FC;
	} else if ((specialFeatures & 0x1000) != 0) {
	    hbaCategory = HBA_CATEGORY_PRISM;
	} else {
	    hbaCategory = HBA_CATEGORY_LP;
	}

	return hbaCategory;
    }

    public void setHbaCategory(int hbaCategory) {
	this.hbaCategory = hbaCategory;
    }

    public void setAddress(Wwn addr, boolean isIcsiNic) {

	/*
	 * The first address sets PortWWN and the MAC; a later address only
	 * replaces them if it is a NIC address and none was set yet.
	 */

	if (hasAddr == false) {
	    // Stores the caller's Wwn reference itself, not a copy. For example, a non-NIC address A
	    // followed by NIC address B leaves B; a later NIC address C is ignored because hasNIC is
	    // already true.
	    PortWWN = addr;
	    this.mac = new Mac(PortWWN.getWwn());
	    hasAddr = true;
	    if (isIcsiNic == true)
		hasNIC = true;
	} else if (isIcsiNic == true && hasNIC == false) {
	    PortWWN = addr;
	    this.mac = new Mac(PortWWN.getWwn());
	    hasNIC = true;
	}
    }

    public int getOperatingMode() {
	return operatingMode;
    }

    // true if the RoCE bit (0x400) is set in the given feature flags
    public boolean isRoce(int specialFeatures) {
	// Tests only the argument, not the stored specialFeatures field.
	if ((specialFeatures & 0x400) != 0)
	    return true;
	else
	    return false;

    }

    public void setOperatingMode(int specialFeatures) {

	// remember the port WWN as Harrier port when 0x20 is set without 0x08/0x04
	if ((specialFeatures & 0x20) != 0) {
	    if (((specialFeatures & 0x08) == 0)
		    && ((specialFeatures & 0x04) == 0)) {
		HarrierPortWwn = new Wwn(PortWWN.getWwn());
	    }

	}

	// Bits are only ever ORed in, so a feature once set stays set for the life of the object.
	this.specialFeatures = this.specialFeatures | specialFeatures;

	if ((this.specialFeatures & 0x02) != 0) {

	    // The checks run in sequence and later ones override earlier ones. For example, 0x1A
	    // (0x02, 0x08 and 0x10) ends as FCOE. If 0x02 is set but none of 0x08, 0x04 or 0x10,
	    // operatingMode keeps its previous value.
	    if ((this.specialFeatures & 0x08) != 0) {
		operatingMode = OPERATING_MODE_NIC;
	    }
	    if ((this.specialFeatures & 0x04) != 0) {
		operatingMode = OPERATING_MODE_ISCSI;
	    }
	    if ((this.specialFeatures & 0x10) != 0) {
		operatingMode = OPERATING_MODE_FCOE;
	    }

	} else {
	    operatingMode = OPERATING_MODE_FC;

	}

    }

    public void setDumpingState(boolean dumpState) {
	this.dumpState = dumpState;
    }

    public void setDumpStatus(int dumpStatus) {
	this.dumpStatus = dumpStatus;
    }

    public int getDumpStatus() {
	return dumpStatus;
    }

    public boolean isDumping() {

	return dumpState;

    }

    public String getIpAddressString() {
	String returnString = "";
	if (isLocalHba()) {
	    returnString = Support.ipAddrToString(localIpAddress);
	} else {
	    byte[] b = proxyAddress.getWwn();
	    if (b[0] == (byte) 0xff || b[0] == (byte) 0xfe) {
		StringBuilder accTxt = new StringBuilder();
		for (int i = 4; i < 8; i++) {
		    int num = b[i];
		    if (num < 0) {
			// Java bytes are signed, so adding 256 maps them into the range 0 to 255; for example,
			// -64 becomes 192.
			num = 256 + num;
		    }
		    accTxt.append(Integer.toString(num));
		    if (i < 7) {
			accTxt.append(".");
		    }
		}
		returnString = accTxt.toString();
	    } else {
		returnString = null;
	    }
	}
	return returnString;
    }

    /**
     * Follows the same rules as getIpAddressString: a local port needs a non-zero localIpAddress,
     * and a remote port needs a 0xff or 0xfe first proxy byte.
     */
    public boolean hasIpAddress() {
	if (isLocalHba()) {
	    if (localIpAddress == 0)
		return false;
	    else
		return true;
	} else {
	    byte[] b = proxyAddress.getWwn();
	    if (b[0] == (byte) 0xff || b[0] == (byte) 0xfe)
		return true;
	    else
		return false;
	}
    }

    public boolean isSelected() {
	return isCurrentlySelected;
    }

    public void setSelected(boolean b) {
	isCurrentlySelected = b;
    }

    // firmware/bios download completion status
    public void setDownloadCompletionStatus(int generalStatus,
	    int detailedStatus) {
	downloadGeneralStatus = generalStatus;
	downloadDetailedStatus = detailedStatus;
    }

    public void setDownloadStatus(int status) {
	downloadStatus = status;
    }

    public int getDownloadStatus() {

	return downloadStatus;
    }

    public int getDownloadGeneralStatus() {
	return downloadGeneralStatus;
    }

    public int getDownloadDetailedStatus() {
	return downloadDetailedStatus;
    }

    public String toString() {
	return hbaTypeString;
    }

    // a port whose proxy address starts with "FE" is a CIM port
    public boolean isCIMPort() {

	if(getProxyAddress() == null){
	    return false; 
	}
	// The result depends on the text Wwn.toString produces for the proxy address.
	if (getProxyAddress().toString().startsWith("FE")) {

	    return true;
	} else {

	    return false;
	}

    }

    public boolean isSkyhawk() {

	return true;

    }

    /**
     * Addresses and strings are copied into fresh Wwn, Mac and String objects, so later changes to
     * this object's addresses do not reach hbaCpy. HarrierPortWwn, multiAsic, operatingMode,
     * selection, download statuses and hbaCategory are not copied, so the target keeps its own
     * values.
     */
    public void sync(HbaInfo hbaCpy) {
	hbaCpy.proxyAddress = new Wwn(proxyAddress.getWwn());
	hbaCpy.PortWWN = new Wwn(PortWWN.getWwn());
	hbaCpy.mac = new Mac(mac.getMac());
	hbaCpy.NodeWWN = new Wwn(NodeWWN.getWwn());
	hbaCpy.FabricName = new Wwn(FabricName.getWwn());
	hbaCpy.hasAddr = hasAddr;
	hbaCpy.hasNIC = hasNIC;
	hbaCpy.HostName = new String(HostName);
	hbaCpy.hbaTypeString = new String(hbaTypeString);
	hbaCpy.Flags = Flags;
	hbaCpy.hbaState = hbaState;
	hbaCpy.linkStatus = linkStatus;
	hbaCpy.proxyOnly = proxyOnly;
	hbaCpy.localIpAddress = localIpAddress;
	hbaCpy.specialFeatures = specialFeatures;
	hbaCpy.dumpState = dumpState;
	hbaCpy.dumpStatus = dumpStatus;
	hbaCpy.defaultEto = defaultEto;
	hbaCpy.ldto = ldto;
	hbaCpy.maxMtu = maxMtu;
	hbaCpy.serialNumber = new String(serialNumber);
	hbaCpy.firmwareVersion = new String(firmwareVersion);
	hbaCpy.biosVersion = new String(biosVersion);
	hbaCpy.adapterModel = new String(adapterModel);
	hbaCpy.callStatus = callStatus;
    }
    
    
    /**
     * After the non-transient fields, writes 32 bytes. For each index 0 to 7 it writes one byte
     * each of proxy, port, node and fabric WWN, in that order. readObject must read them back in
     * the same interleaving.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
	    
    	s.defaultWriteObject();
    	 for(int i=0; i < 8; i++)
    	 {
    	  s.writeByte(proxyAddress.getWwnByte(i));
    	  s.writeByte(PortWWN.getWwnByte(i));
    	  s.writeByte(NodeWWN.getWwnByte(i));
    	  s.writeByte(FabricName.getWwnByte(i));
    	 }
    	}
    	/**
    	 * The transient WWNs come back null from defaultReadObject, so fresh empty ones are
    	 * created before they are filled byte by byte in the order writeObject used.
    	 */
    	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
	   
    	  s.defaultReadObject();
    	  proxyAddress = new Wwn();
    	  PortWWN = new Wwn();
    	  NodeWWN = new Wwn();
    	  FabricName = new Wwn();
    	 for(int i=0; i< 8; i++)
    	 {
    	  proxyAddress.setWwnByte(i, s.readByte());
    	  PortWWN.setWwnByte(i, s.readByte());
    	  NodeWWN.setWwnByte(i, s.readByte());
    	  FabricName.setWwnByte(i, s.readByte());
    	 }
    	}

    // hasAddr tells whether the port WWN/MAC has been set; hasNIC whether
    // it was set from a NIC address
    private boolean hasAddr = false;
    private boolean hasNIC = false;

    /**
     * These transient WWNs are skipped by default serialization. Proxy, port, node and fabric are
     * written by hand in writeObject.
     */
    private transient Wwn proxyAddress;
    private transient Wwn PortWWN;
    private Mac mac;
    private transient Wwn NodeWWN;
    private transient Wwn FabricName;
    private transient Wwn HarrierPortWwn;
    private boolean multiAsic = false;
    /**
     * Bit 31 marks a local port, tested by isLocalHba; HBA_TYPE_MASK covers the low 24 bits.
     */
    public int Flags;
    public String HostName;
    public String serialNumber;
    public String hbaTypeString;
    public int hbaState;
    public boolean proxyOnly;
    public int linkStatus;
    public long localIpAddress;
    public boolean isCurrentlySelected;

    /**
     * Holds one of the OPERATING_MODE constants, derived by setOperatingMode from bits 0x02, 0x04,
     * 0x08 and 0x10.
     */
    public int operatingMode;

    public int callStatus;

    // state values
    public static final int HBA_STATE_OK = 0;
    public static final int HBA_STATE_DOWN = 1;
    public static final int HBA_STATE_OVERHEAT = 2;

    // masks for flags values
    public static final int HBA_TYPE_MASK = 0x00FFFFFF;
    public static final int HBA_LOCAL_MASK = 0x80000000;
    // proxy modes
    public static final int MASK_MODE_PERM = 0x01;
    public static final int MASK_MODE_ACTIVE = 0x02;

    /**
     * Cumulative feature bitmask. 0x02 selects the CNA path, 0x20 Harrier, 0x80 Lancer FC, 0x1000
     * Prism and 0x400 RoCE.
     */
    public int specialFeatures;

    // dump state
    public boolean dumpState = false;
    public int dumpStatus;

    private int downloadGeneralStatus;
    private int downloadDetailedStatus;
    private int downloadStatus;

    // CNA attributes
    private int defaultEto;
    private int ldto;
    private int maxMtu;
    private String firmwareVersion;
    private String biosVersion;
    private String adapterModel;

    public static final int HBA_CATEGORY_LP = 0x00;
    public static final int HBA_CATEGORY_CNA = 0x02;
    public static final int HBA_CATEGORY_HARRIER = 0x03;
    public static final int HBA_CATEGORY_LANCER_FC = 0x04;
    public static final int HBA_CATEGORY_PRISM = 0x05;

    // operating modes
    public static final int OPERATING_MODE_FC = 0x00;
    public static final int OPERATING_MODE_NIC = 0x01;
    public static final int OPERATING_MODE_FCOE = 0x02;
    public static final int OPERATING_MODE_ISCSI = 0x03;

}
