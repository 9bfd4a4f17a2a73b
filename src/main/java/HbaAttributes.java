/*
 * Holds the descriptive strings, numeric codes and capability flags for one adapter in a mutable,
 * serializable record. A caller fills it through the long constructor or SetHbaAttributes, adds
 * the NPIV flags afterwards with SetNpivSupport or SetNpivSupportFromCreate, and reads it back
 * through getters, two of which turn stored codes into display text. SetHbaAttributes clears every
 * NPIV flag, so the NPIV setters must run after it or their values are lost. sync pushes this
 * object's state into another instance. During serialization the node WWN is left out of default
 * field handling and travels as eight raw bytes after the other fields.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field, including the private ints declared
 * at the bottom of the class. Adding, removing or retyping a field therefore changes the stream
 * form, and with no serialVersionUID declared the runtime derives one from the class shape.
 */
public class HbaAttributes implements Serializable {
    /**
     * Transient, so defaultWriteObject skips it; writeObject and readObject carry it as exactly
     * eight bytes instead. Both constructors and readObject assign a non-null Wwn, which toString
     * and sync dereference without a null check.
     */
    private transient Wwn NodeWWN;
    /**
     * From here through BootBiosVersion, the default constructor sets each String to "". The long
     * constructor and SetHbaAttributes set each one with new String(param.toString()), so a null
     * argument for any of them throws NullPointerException partway through, leaving the fields
     * assigned before it already changed.
     */
    private String HostName;
    private String Manufacturer;
    private String SerialNumber;
    private String Model;
    private String VPDModel;
    private String ModelDescription;
    private String NodeSymbolicName;
    private String HardwareVersion;
    private String DriverVersion;
    /**
     * Also returned by getBootCodeVersion, so both getters always report the same value.
     */
    private String OptionROMVersion;
    private String FirmwareVersion;
    /**
     * Also returned by getActiveFirmwareVersion.
     */
    private String OperationalFirmwareName;
    private String FlashFirmwareName;
    private String SLI1FirmwareName;
    private String SLI2FirmwareName;
    private String SLI3FirmwareName;
    private String InitialFirmwareLoad;
    /**
     * The default constructor starts this at SLI_MODE_3. The setters store any int they receive
     * without checking it against the SLI_MODE_* constants.
     */
    private int sliMode;
    private int cnaType;
    private String serviceProcessorFirmwareVersion;
    private String serviceProcessorFirmwareName;
    private String ulpFirmwareVersion;
    private String ulpFirmwareName;
    private String KernelVersion;
    private int VendorSpecificID;
    private String DriverName;
    /**
     * Read as a code by getBootBiosVersion: 0 means disabled, 1 means BootBiosVersion is reported,
     * and any other value, such as 2 or -1, reads as not present.
     */
    private int BootBiosState;
    private String availableNetworkBootMethods;
    private String networkBootMethod;
    private String BootBiosVersion;
    private int DeviceID;
    private int DiagnosticsVersion;
    private boolean DiagnosticsSupport;
    private boolean LunMaskingSupport;
    private boolean DHCHAPSupport;
    private boolean DHCHAPSupportE2E;
    private boolean IKESupport;

    /**
     * Both constructors force these ten flags to false, and SetHbaAttributes resets them to false.
     * Only SetNpivSupport, SetNpivSupportFromCreate and sync can make them true.
     */
    private boolean npivHbaCapable;
    private boolean npivDriverParamEnabled;
    private boolean npivSLI3used;
    private boolean npivHbaResourcesOk;
    private boolean npivLinkUp;
    private boolean npivTopologyFabric;
    private boolean npivFabricSupport;
    private boolean npivFabricResourcesOk;
    private boolean npivCreateDeleteNotAllowed;
    private boolean npivResetRequired;
    private boolean bootFromSanSupport;
    private boolean wwnMgmtSupport;
    private boolean persistentLinkDownSupport;

    private int callStatus;
    /**
     * Raw reading passed in by the caller; this class never interprets it. The state code below
     * drives getHbaTemperatureString.
     */
    private int HbaTemperature;
    private int HbaTemperatureState;
    /**
     * Only SetHbaAttributes and sync assign this. After the long constructor it keeps Java's
     * default 0, which matches none of the FIRMWARE_STATUS_* values (1 to 6).
     */
    private int firmwareStatus;

    /**
     * Like firmwareStatus, these are set only by SetHbaAttributes or sync and stay 0 after either
     * constructor.
     */
    private int subSysVendorID;
    private int subSysDeviceID;

    /**
     * Unlike the earlier strings, the constructor and SetHbaAttributes assign these directly,
     * without toString. A null argument is therefore stored as null and later returned by the
     * getter, and sync copies the reference as is.
     */
    private String fcUniversalVersion;
    private String fcX86BiosVersion;
    private String fcEfiVersion;
    private String fcFcodeVersion;
    private String fcoeUniversalVersion;
    private String fcoeX86BiosVersion;
    private String fcoeEfiVersion;
    private String fcoeFcodeVersion;

    /**
     * Same direct assignment as the fc and fcoe fields: null arguments pass through unchanged.
     */
    private String uefiBiosVersion;
    private String uefiNicVersion;
    private String uefiFcodeVersion;
    private String uefiScsiVersion;
    private String iplFileName;
    private String ncsiVersion;

    /**
     * The default constructor sets vnTagEnabled and pciBusNumber to -1 instead of 0. A
     * default-built record can therefore be told apart from one reporting bus 0.
     */
    private int vnTagEnabled;
    private int pciBusNumber;
    /**
     * Copied through toString in both setters and through new String in sync, so null here throws
     * NullPointerException.
     */
    private String pciExpressBusSpeed;
    private String pciExpressBusWidth;

    /**
     * Builds an empty record, with "" for strings, false for flags and 0 for most ints, so every
     * getter returns a non-null value until a setter supplies real data.
     */
    public HbaAttributes() {
        this.NodeWWN = new Wwn();
        this.HostName = "";
        this.Manufacturer = "";
        this.SerialNumber = "";
        this.Model = "";
        this.VPDModel = "";
        this.ModelDescription = "";
        this.NodeSymbolicName = "";
        this.HardwareVersion = "";
        this.DriverVersion = "";
        this.OptionROMVersion = "";
        this.FirmwareVersion = "";
        this.OperationalFirmwareName = "";
        this.FlashFirmwareName = "";
        this.SLI1FirmwareName = "";
        this.SLI2FirmwareName = "";
        this.SLI3FirmwareName = "";
        this.InitialFirmwareLoad = "";
        // The one int given a nonzero default other than the -1 pair below; getSliMode returns 3
        // on a fresh object.
        this.sliMode = SLI_MODE_3;
        this.cnaType = 0;
        this.serviceProcessorFirmwareVersion = "";
        this.serviceProcessorFirmwareName = "";
        this.ulpFirmwareVersion = "";
        this.ulpFirmwareName = "";
        this.KernelVersion = "";
        this.VendorSpecificID = 0;
        this.DriverName = "";
        this.BootBiosState = 0;
        this.BootBiosVersion = "";
        this.DeviceID = 0;
        this.DiagnosticsVersion = 0;
        this.DiagnosticsSupport = false;
        this.LunMaskingSupport = false;
        this.DHCHAPSupport = false;
        this.DHCHAPSupportE2E = false;
        this.IKESupport = false;

        this.npivHbaCapable = false;
        this.npivDriverParamEnabled = false;
        this.npivSLI3used = false;
        this.npivHbaResourcesOk = false;
        this.npivLinkUp = false;
        this.npivTopologyFabric = false;
        this.npivFabricSupport = false;
        this.npivFabricResourcesOk = false;
        this.npivCreateDeleteNotAllowed = false;
        this.npivResetRequired = false;
        this.bootFromSanSupport = false;
        this.wwnMgmtSupport = false;
        this.persistentLinkDownSupport = false;

        this.HbaTemperature = 0;
        this.HbaTemperatureState = 0;
        this.firmwareStatus = 0;

        this.subSysVendorID = 0;
        this.subSysDeviceID = 0;

        this.fcUniversalVersion = "";
        this.fcX86BiosVersion = "";
        this.fcEfiVersion = "";
        this.fcFcodeVersion = "";
        this.fcoeUniversalVersion = "";
        this.fcoeX86BiosVersion = "";
        this.fcoeEfiVersion = "";
        this.fcoeFcodeVersion = "";

        this.uefiBiosVersion = "";
        this.uefiNicVersion = "";
        this.uefiFcodeVersion = "";
        this.uefiScsiVersion = "";
        this.iplFileName = "";
        this.ncsiVersion = "";

        this.vnTagEnabled = -1;
        this.pciBusNumber = -1;
        this.pciExpressBusSpeed = "";
        this.pciExpressBusWidth = "";
        // These reassign values that the field initializers at the end of the class already set.
        // Initializers run before the constructor body, so the result is the same either way.
        this.subAdapterNumber = 0;
        this.pciFunctionNumber = 0;
        this.availableNetworkBootMethods = "";
        this.networkBootMethod = "";
        this.OemMgmtFlag = 0;
        this.secureJumperState = 0;
        this.firmwareState = 0;
    }

    /**
     * Fills every field except the NPIV flags, firmwareStatus, the subsystem IDs, subAdapterNumber
     * and pciFunctionNumber. The NPIV flags are forced false; firmwareStatus and the subsystem IDs
     * keep 0; subAdapterNumber and pciFunctionNumber keep their initializer value of 0. Paramwwn
     * and every String that is copied through toString must be non-null.
     */
    public HbaAttributes(Wwn Paramwwn, String ParamHostName, String ParamManufacturer, String ParamSerialNumber, String ParamModel,
                         String ParamVPDModel, String ParamModelDescription, String ParamNodeSymbolicName, String ParamHardwareVersion,
                         String ParamDriverVersion, String ParamOptionROMVersion, String ParamFirmwareVersion, String ParamOperationalFirmwareName, String ParamFlashFirmwareName,
                         String ParamSLI1FirmwareName, String ParamSLI2FirmwareName, String ParamSLI3FirmwareName, int ParamVendorSpecificID,
                         String ParamDriverName, int ParamBootBiosState, String ParamBootBiosVersion, int ParamDeviceID, int ParamDiagnosticsVersion,
                         String ParamInitialFirmwareLoad, String ParamKernelVersion, boolean ParamDiagnosticsSupport, boolean ParamLunMaskingSupport,
                         boolean ParamDHCHAPSupport, boolean ParamDHCHAPSupportE2E, boolean ParamIKESupport, boolean ParambootFromSanSupport,
                         boolean ParamWwnMgmtSupport, boolean paramPersistentLinkDownSupport, int ParamTemperature, int ParamTemperatureStatus,
                         int sliMode,
                         int cnaType,
                         String serviceProcessorFirmwareVersion,
                         String serviceProcessorFirmwareName,
                         String ulpFirmwareVersion,
                         String ulpFirmwareName,
                         String param_fc_universal_version,
                         String param_fc_x86_bios_version,
                         String param_fc_efi_version,
                         String param_fc_fcode_version,
                         String param_fcoe_universal_version,
                         String param_fcoe_x86_bios_version,
                         String param_fcoe_efi_version,
                         String param_fcoe_fcode_version,
                         String param_uefi_bios_version,
                         String param_uefi_nic_fcoe_version,
                         String param_uefi_fcode_version,
                         String param_uefi_scsi_version,
                         String ipl_filename,
                         String param_ncsiVersion,
                         int param_vnTagEnabled,
                         int param_pciBusNumber,
                         String param_pciExpressBusSpeed,
                         String param_pciExpressBusWidth,
                         String available_network_boot_methods,
                         String network_boot_method,
                         int param_oemMgmtFlag,
                         int param_secure_jumper_state,
                         int param_firmware_state) {
        // Builds a new Wwn from Paramwwn.getWwn() rather than keeping the caller's Wwn object.
        this.NodeWWN = new Wwn(Paramwwn.getWwn());
        this.HostName = new String(ParamHostName.toString());
        this.Manufacturer = new String(ParamManufacturer.toString());
        this.SerialNumber = new String(ParamSerialNumber.toString());
        this.Model = new String(ParamModel.toString());
        this.VPDModel = new String(ParamVPDModel.toString());
        this.ModelDescription = new String(ParamModelDescription.toString());
        this.NodeSymbolicName = new String(ParamNodeSymbolicName.toString());
        this.HardwareVersion = new String(ParamHardwareVersion.toString());
        this.DriverVersion = new String(ParamDriverVersion.toString());
        this.OptionROMVersion = new String(ParamOptionROMVersion.toString());
        this.FirmwareVersion = new String(ParamFirmwareVersion.toString());
        this.OperationalFirmwareName = new String(ParamOperationalFirmwareName.toString());
        this.FlashFirmwareName = new String(ParamFlashFirmwareName.toString());
        this.SLI1FirmwareName = new String(ParamSLI1FirmwareName.toString());
        this.SLI2FirmwareName = new String(ParamSLI2FirmwareName.toString());
        this.SLI3FirmwareName = new String(ParamSLI3FirmwareName.toString());
        this.InitialFirmwareLoad = new String(ParamInitialFirmwareLoad.toString());
        this.sliMode = sliMode;
        this.cnaType = cnaType;
        this.serviceProcessorFirmwareVersion = new String(serviceProcessorFirmwareVersion.toString());
        this.serviceProcessorFirmwareName = new String(serviceProcessorFirmwareName.toString());
        this.ulpFirmwareVersion = new String(ulpFirmwareVersion.toString());
        this.ulpFirmwareName = new String(ulpFirmwareName.toString());
        this.KernelVersion = new String(ParamKernelVersion.toString());
        this.VendorSpecificID = ParamVendorSpecificID;
        this.DriverName = new String(ParamDriverName.toString());
        this.BootBiosState = ParamBootBiosState;
        this.BootBiosVersion = new String(ParamBootBiosVersion.toString());
        this.DeviceID = ParamDeviceID;
        this.DiagnosticsVersion = ParamDiagnosticsVersion;
        this.DiagnosticsSupport = ParamDiagnosticsSupport;
        this.LunMaskingSupport = ParamLunMaskingSupport;
        this.DHCHAPSupport = ParamDHCHAPSupport;
        this.DHCHAPSupportE2E = ParamDHCHAPSupportE2E;
        this.IKESupport = ParamIKESupport;

        // This constructor has no NPIV parameters, so the flags start false until SetNpivSupport
        // or SetNpivSupportFromCreate runs.
        this.npivHbaCapable = false;
        this.npivDriverParamEnabled = false;
        this.npivSLI3used = false;
        this.npivHbaResourcesOk = false;
        this.npivLinkUp = false;
        this.npivTopologyFabric = false;
        this.npivFabricSupport = false;
        this.npivFabricResourcesOk = false;
        this.npivCreateDeleteNotAllowed = false;
        this.npivResetRequired = false;
        // Unqualified names here still refer to the fields, because no parameter uses these names.
        bootFromSanSupport = ParambootFromSanSupport;
        wwnMgmtSupport = ParamWwnMgmtSupport;
        persistentLinkDownSupport = paramPersistentLinkDownSupport;

        this.HbaTemperature = ParamTemperature;
        this.HbaTemperatureState = ParamTemperatureStatus;

        // Direct reference assignment; see the field note on nulls.
        fcUniversalVersion = param_fc_universal_version;
        fcX86BiosVersion = param_fc_x86_bios_version;
        fcEfiVersion = param_fc_efi_version;
        fcFcodeVersion = param_fc_fcode_version;

        fcoeUniversalVersion = param_fcoe_universal_version;
        fcoeX86BiosVersion = param_fcoe_x86_bios_version;
        fcoeEfiVersion = param_fcoe_efi_version;
        fcoeFcodeVersion = param_fcoe_fcode_version;

        uefiBiosVersion = param_uefi_bios_version;
        uefiNicVersion = param_uefi_nic_fcoe_version;
        uefiFcodeVersion = param_uefi_fcode_version;
        uefiScsiVersion = param_uefi_scsi_version;
        iplFileName = ipl_filename;
        ncsiVersion = param_ncsiVersion;
        vnTagEnabled = param_vnTagEnabled;
        pciBusNumber = param_pciBusNumber;
        // Unlike the firmware-image strings above, these four go through toString, so they must be
        // non-null.
        pciExpressBusSpeed = new String(param_pciExpressBusSpeed.toString());
        pciExpressBusWidth = new String(param_pciExpressBusWidth.toString());
        availableNetworkBootMethods = new String(available_network_boot_methods.toString());
        networkBootMethod = new String(network_boot_method.toString());
        // These ints reassign fields that were already initialized to 0, so passing 0 leaves them
        // unchanged.
        OemMgmtFlag = param_oemMgmtFlag;
        secureJumperState = param_secure_jumper_state;
        firmwareState = param_firmware_state;

    }

    /**
     * Overwrites the whole record in place, taking every field the long constructor takes plus
     * fw_status, the two subsystem IDs, subAdapterNumber and pci_function. Because it also clears
     * all NPIV flags, the NPIV setters must be called after it. The same non-null rules as the
     * constructor apply, and an exception partway through leaves the object partly updated.
     */
    public void SetHbaAttributes(Wwn Paramwwn, String ParamHostName, String ParamManufacturer, String ParamSerialNumber, String ParamModel,
                                 String ParamVPDModel, String ParamModelDescription, String ParamNodeSymbolicName, String ParamHardwareVersion,
                                 String ParamDriverVersion, String ParamOptionROMVersion, String ParamFirmwareVersion, String ParamOperationalFirmwareName, String ParamFlashFirmwareName,
                                 String ParamSLI1FirmwareName, String ParamSLI2FirmwareName, String ParamSLI3FirmwareName, int ParamVendorSpecificID,
                                 String ParamDriverName, int ParamBootBiosState, String ParamBootBiosVersion, int ParamDeviceID, int ParamDiagnosticsVersion,
                                 String ParamInitialFirmwareLoad, String ParamKernelVersion, boolean ParamDiagnosticsSupport, boolean ParamLunMaskingSupport,
                                 boolean ParamDHCHAPSupport, boolean ParamDHCHAPSupportE2E, boolean ParamIKESupport, boolean ParambootFromSanSupport,
                                 boolean ParamWwnMgmtSupport, boolean ParamPersistentLinkDownSupport, int ParamTemperature, int ParamTemperatureStatus,
                                 int sliMode,
                                 int cnaType,
                                 String serviceProcessorFirmwareVersion,
                                 String serviceProcessorFirmwareName,
                                 String ulpFirmwareVersion,
                                 String ulpFirmwareName,
                                 int fw_status,
                                 int ss_vendor_id,
                                 int ss_device_id,
                                 String param_fc_universal_version,
                                 String param_fc_x86_bios_version,
                                 String param_fc_efi_version,
                                 String param_fc_fcode_version,
                                 String param_fcoe_universal_version,
                                 String param_fcoe_x86_bios_version,
                                 String param_fcoe_efi_version,
                                 String param_fcoe_fcode_version,
                                 String param_uefi_bios_version,
                                 String param_uefi_nic_fcoe_version,
                                 String param_uefi_fcode_version,
                                 String param_uefi_scsi_version,
                                 String ipl_filename,
                                 String param_ncsiVersion,
                                 int param_vnTagEnabled,
                                 int param_pciBusNumber,
                                 String param_pciExpressBusSpeed,
                                 String param_pciExpressBusWidth,
                                 int subAdapterNumber,
                                 int pci_function,
                                 String available_network_boot_methods,
                                 String network_boot_method,
                                 int param_oemMgmtFlag,
                                 int param_secure_jumper_state,
                                 int param_firmware_state) {
        // Each call replaces NodeWWN with a fresh Wwn, so a Wwn reference obtained earlier from
        // getNodeWWN no longer reflects this object.
        this.NodeWWN = new Wwn(Paramwwn.getWwn());
        this.HostName = new String(ParamHostName.toString());
        this.Manufacturer = new String(ParamManufacturer.toString());
        this.SerialNumber = new String(ParamSerialNumber.toString());
        this.Model = new String(ParamModel.toString());
        this.VPDModel = new String(ParamVPDModel.toString());
        this.ModelDescription = new String(ParamModelDescription.toString());
        this.NodeSymbolicName = new String(ParamNodeSymbolicName.toString());
        this.HardwareVersion = new String(ParamHardwareVersion.toString());
        this.DriverVersion = new String(ParamDriverVersion.toString());
        this.OptionROMVersion = new String(ParamOptionROMVersion.toString());
        this.FirmwareVersion = new String(ParamFirmwareVersion.toString());
        this.OperationalFirmwareName = new String(ParamOperationalFirmwareName.toString());
        this.FlashFirmwareName = new String(ParamFlashFirmwareName.toString());
        this.SLI1FirmwareName = new String(ParamSLI1FirmwareName.toString());
        this.SLI2FirmwareName = new String(ParamSLI2FirmwareName.toString());
        this.SLI3FirmwareName = new String(ParamSLI3FirmwareName.toString());
        this.InitialFirmwareLoad = new String(ParamInitialFirmwareLoad.toString());
        this.sliMode = sliMode;
        this.cnaType = cnaType;
        this.serviceProcessorFirmwareVersion = new String(serviceProcessorFirmwareVersion.toString());
        this.serviceProcessorFirmwareName = new String(serviceProcessorFirmwareName.toString());
        this.ulpFirmwareVersion = new String(ulpFirmwareVersion.toString());
        this.ulpFirmwareName = new String(ulpFirmwareName.toString());
        this.KernelVersion = new String(ParamKernelVersion.toString());
        this.VendorSpecificID = ParamVendorSpecificID;
        this.DriverName = new String(ParamDriverName.toString());
        this.BootBiosState = ParamBootBiosState;
        this.BootBiosVersion = new String(ParamBootBiosVersion.toString());
        this.DeviceID = ParamDeviceID;
        this.DiagnosticsVersion = ParamDiagnosticsVersion;
        this.DiagnosticsSupport = ParamDiagnosticsSupport;
        this.LunMaskingSupport = ParamLunMaskingSupport;
        this.DHCHAPSupport = ParamDHCHAPSupport;
        this.DHCHAPSupportE2E = ParamDHCHAPSupportE2E;
        this.IKESupport = ParamIKESupport;

        // Unconditional reset: NPIV state set before this call is discarded.
        this.npivHbaCapable = false;
        this.npivDriverParamEnabled = false;
        this.npivSLI3used = false;
        this.npivHbaResourcesOk = false;
        this.npivLinkUp = false;
        this.npivTopologyFabric = false;
        this.npivFabricSupport = false;
        this.npivFabricResourcesOk = false;
        this.npivCreateDeleteNotAllowed = false;
        this.npivResetRequired = false;

        this.bootFromSanSupport = ParambootFromSanSupport;
        this.wwnMgmtSupport = ParamWwnMgmtSupport;
        this.persistentLinkDownSupport = ParamPersistentLinkDownSupport;
        this.HbaTemperature = ParamTemperature;
        this.HbaTemperatureState = ParamTemperatureStatus;

        // The only setter path for these three fields; the long constructor leaves them at 0.
        this.firmwareStatus = fw_status;
        this.subSysVendorID = ss_vendor_id;
        this.subSysDeviceID = ss_device_id;

        fcUniversalVersion = param_fc_universal_version;
        fcX86BiosVersion = param_fc_x86_bios_version;
        fcEfiVersion = param_fc_efi_version;
        fcFcodeVersion = param_fc_fcode_version;

        fcoeUniversalVersion = param_fcoe_universal_version;
        fcoeX86BiosVersion = param_fcoe_x86_bios_version;
        fcoeEfiVersion = param_fcoe_efi_version;
        fcoeFcodeVersion = param_fcoe_fcode_version;

        uefiBiosVersion = param_uefi_bios_version;
        uefiNicVersion = param_uefi_nic_fcoe_version;
        uefiFcodeVersion = param_uefi_fcode_version;
        uefiScsiVersion = param_uefi_scsi_version;
        iplFileName = ipl_filename;
        ncsiVersion = param_ncsiVersion;
        vnTagEnabled = param_vnTagEnabled;
        pciBusNumber = param_pciBusNumber;
        pciExpressBusWidth = new String(param_pciExpressBusWidth.toString());
        pciExpressBusSpeed = new String(param_pciExpressBusSpeed.toString());
        // The this. prefix is needed here because the parameter has the same name as the field;
        // without it the parameter would be assigned to itself.
        this.subAdapterNumber = subAdapterNumber;
        pciFunctionNumber = pci_function;
        availableNetworkBootMethods = new String(available_network_boot_methods.toString());
        networkBootMethod = new String(network_boot_method.toString());
        OemMgmtFlag = param_oemMgmtFlag;
        secureJumperState = param_secure_jumper_state;
        firmwareState = param_firmware_state;
    }

    /**
     * Sets all ten NPIV flags in one call. It touches no other field, so it can be called
     * repeatedly after SetHbaAttributes without disturbing the other attributes.
     */
    public void SetNpivSupport(boolean ParamNpivHbaCapable, boolean ParamNpivDriverParamEnabled, boolean ParamNpivSLI3used,
                               boolean ParamNpivHbaResourcesOk, boolean ParamNpivLinkUp, boolean ParamNpivTopologyFabric, boolean ParamNpivFabricSupport,
                               boolean ParamNpivFabricResourcesOk, boolean ParamNpivCreateDeleteNotAllowed, boolean ParamNpivResetRequired) {
        this.npivHbaCapable = ParamNpivHbaCapable;
        this.npivDriverParamEnabled = ParamNpivDriverParamEnabled;
        this.npivSLI3used = ParamNpivSLI3used;
        this.npivHbaResourcesOk = ParamNpivHbaResourcesOk;
        this.npivLinkUp = ParamNpivLinkUp;
        this.npivTopologyFabric = ParamNpivTopologyFabric;
        this.npivFabricSupport = ParamNpivFabricSupport;
        this.npivFabricResourcesOk = ParamNpivFabricResourcesOk;
        this.npivCreateDeleteNotAllowed = ParamNpivCreateDeleteNotAllowed;
        this.npivResetRequired = ParamNpivResetRequired;
    }

    /**
     * Sets only the first eight NPIV flags. npivCreateDeleteNotAllowed and npivResetRequired keep
     * whatever value they had, which is false unless SetNpivSupport or sync set them.
     */
    public void SetNpivSupportFromCreate(boolean ParamNpivHbaCapable, boolean ParamNpivDriverParamEnabled, boolean ParamNpivSLI3used,
                                         boolean ParamNpivHbaResourcesOk, boolean ParamNpivLinkUp, boolean ParamNpivTopologyFabric, boolean ParamNpivFabricSupport,
                                         boolean ParamNpivFabricResourcesOk) {
        this.npivHbaCapable = ParamNpivHbaCapable;
        this.npivDriverParamEnabled = ParamNpivDriverParamEnabled;
        this.npivSLI3used = ParamNpivSLI3used;
        this.npivHbaResourcesOk = ParamNpivHbaResourcesOk;
        this.npivLinkUp = ParamNpivLinkUp;
        this.npivTopologyFabric = ParamNpivTopologyFabric;
        this.npivFabricSupport = ParamNpivFabricSupport;
        this.npivFabricResourcesOk = ParamNpivFabricResourcesOk;
    }

    public Wwn getNodeWWN() {
        return NodeWWN;
    }

    public String getHostName() {
        return HostName;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getModel() {
        return Model;
    }

    public String getVPDModel() {
        return VPDModel;
    }

    public String getModelDescription() {
        return ModelDescription;
    }

    public String getNodeSymbolicName() {
        return NodeSymbolicName;
    }

    public String getHardwareVersion() {
        return HardwareVersion;
    }

    public String getDriverVersion() {
        return DriverVersion;
    }

    public String getOptionROMVersion() {
        return OptionROMVersion;
    }

    /**
     * Same field as getOptionROMVersion; a change to one getter's source field affects both.
     */
    public String getBootCodeVersion() {
        return OptionROMVersion;
    }

    public String getFirmwareVersion() {
        return FirmwareVersion;
    }

    public String getOperationalFirmwareName() {
        return OperationalFirmwareName;
    }

    /**
     * Returns the operational firmware name, the same value as getOperationalFirmwareName.
     */
    public String getActiveFirmwareVersion() {
        return OperationalFirmwareName;
    }

    /**
     * Returns FlashFirmwareName; no separate flash version field exists.
     */
    public String getFlashFirmwareVersion() {
        return FlashFirmwareName;
    }

    public String getSLI1FirmwareName() {
        return SLI1FirmwareName;
    }

    public String getSLI2FirmwareName() {
        return SLI2FirmwareName;
    }

    public String getSLI3FirmwareName() {
        return SLI3FirmwareName;
    }

    public String getInitialFirmwareLoad() {
        return InitialFirmwareLoad;
    }

    public int getSliMode() {
        return sliMode;
    }

    public int getCnaType() {
        return cnaType;
    }

    public String getServiceProcessorFirmwareVersion() {
        return serviceProcessorFirmwareVersion;
    }

    public String getServiceProcessorFirmwareName() {
        return serviceProcessorFirmwareName;
    }

    public String getUlpFirmwareVersion() {
        return ulpFirmwareVersion;
    }

    public String getUlpFirmwareName() {
        return ulpFirmwareName;
    }

    public String getKernelVersion() {
        return KernelVersion;
    }

    public int getVendorSpecificID() {
        return VendorSpecificID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public int getDeviceID() {
        return DeviceID;
    }

    public int getDiagnosticsVersion() {
        return DiagnosticsVersion;
    }

    public int getBootBiosState() {
        return BootBiosState;
    }

    public String getAvailableNetworkBootMethods() {
        return availableNetworkBootMethods;
    }

    public String getNetworkBootMethod() {
        return networkBootMethod;
    }

    /**
     * Converts the state code into text. For example, with BootBiosState 1 and version "X" it
     * returns "X", with state 0 it returns "Disabled", and with state 5 it returns "Not Present".
     * Callers wanting the stored string regardless of state use getBiosVersion.
     */
    public String getBootBiosVersion() {
        switch (BootBiosState) {
            case 0: {
                return "Disabled";
            }
            case 1: {
                return BootBiosVersion;
            }
            default: {
                return "Not Present";
            }
        }
    }

    /**
     * Returns the raw BootBiosVersion even when BootBiosState marks the BIOS disabled or absent.
     */
    public String getBiosVersion() {
        return BootBiosVersion;
    }

    public String getFcUniversalVersion() {
        return fcUniversalVersion;
    }

    public String getFcX86BiosVersion() {
        return fcX86BiosVersion;
    }

    public String getFcEfiVersion() {
        return fcEfiVersion;
    }

    public String getFcFcodeVersion() {
        return fcFcodeVersion;
    }

    public String getFcoeUniversalVersion() {
        return fcoeUniversalVersion;
    }

    public String getFcoeX86BiosVersion() {
        return fcoeX86BiosVersion;
    }

    public String getFcoeEfiVersion() {
        return fcoeEfiVersion;
    }

    public String getFcoeFcodeVersion() {
        return fcoeFcodeVersion;
    }

    public String getUefiBiosVersion() {
        return uefiBiosVersion;
    }

    public String getUefiNicVersion() {
        return uefiNicVersion;
    }

    public String getUefiFcodeVersion() {
        return uefiFcodeVersion;
    }

    public String getUefiScsiVersion() {
        return uefiScsiVersion;
    }

    public String getIplFileName() {
        return iplFileName;
    }

    public String getNcsiVersion() {
        return ncsiVersion;
    }

    public boolean isDiagnosticsSupported() {
        return DiagnosticsSupport;
    }

    public boolean isLunMaskingSupported() {
        return LunMaskingSupport;
    }

    public boolean isDHCHAPSupported() {
        return DHCHAPSupport;
    }

    public boolean isDHCHAPSupportedE2E() {
        return DHCHAPSupportE2E;
    }

    public boolean isIKESupported() {
        return IKESupport;
    }

    public boolean isNpivHbaCapable() {
        return npivHbaCapable;
    }

    public boolean isNpivDriverParamEnabled() {
        return npivDriverParamEnabled;
    }

    public boolean isNpivSLI3used() {
        return npivSLI3used;
    }

    public boolean isNpivHbaResourcesOk() {
        return npivHbaResourcesOk;
    }

    public boolean isNpivLinkUp() {
        return npivLinkUp;
    }

    public boolean isNpivTopologyFabric() {
        return npivTopologyFabric;
    }

    public boolean isNpivFabricSupport() {
        return npivFabricSupport;
    }

    public boolean isNpivFabricResourcesOk() {
        return npivFabricResourcesOk;
    }

    /**
     * Reads npivCreateDeleteNotAllowed despite the Vport wording in the method name.
     */
    public boolean isVportCreateDeleteNotAllowed() {
        return npivCreateDeleteNotAllowed;
    }

    public boolean isNpivResetRequired() {
        return npivResetRequired;
    }

    public boolean isBootFromSanSupported() {
        return bootFromSanSupport;
    }

    public boolean isWwnMgmtSupported() {
        return wwnMgmtSupport;
    }

    public boolean isPersistentLinkDownSupported() {
        return persistentLinkDownSupport;
    }

    public int getSecureJumperState() {
        return secureJumperState;
    }

    public int getFirmwareState() {
        return firmwareState;
    }

    public int getHbaTemperature() {
        return HbaTemperature;
    }

    public int getHbaTemperatureState() {
        return HbaTemperatureState;
    }

    /**
     * Maps HbaTemperatureState through the HBA_TEMP_STATE_* constants, so the cases stay in step
     * if the constant values change. For example, state 2 gives "Warning", state 3 gives the
     * adapter-stopped text, and any value outside 0 to 4, such as -1 or 7, gives "Error getting
     * temperature". HbaTemperature itself is not part of the text.
     */
    public String getHbaTemperatureString() {
        String TemperatureString;
        switch (HbaTemperatureState) {
            case HBA_TEMP_STATE_NOT_SUPPORTED:
                TemperatureString = "Not Supported";
                break;
            case HBA_TEMP_STATE_NORMAL:
                TemperatureString = "Normal";
                break;
            case HBA_TEMP_STATE_WARNING:
                TemperatureString = "Warning";
                break;
            case HBA_TEMP_STATE_CRITICAL:
                TemperatureString = "Exceeded Operational Range - Adapter Stopped";
                break;
            case HBA_TEMP_STATE_RESET_REQUIRED:
                TemperatureString = "Board Requires Reset to Resume Operation";
                break;
            default:
                TemperatureString = "Error getting temperature";
                break;
        }
        return TemperatureString;
    }

    public int getFirmwareStatus() {
        return firmwareStatus;
    }

    public int getSubSysVendorID() {
        return subSysVendorID;
    }

    public int getSubSysDeviceID() {
        return subSysDeviceID;
    }

    public int getVnTagEnabled() {
        return vnTagEnabled;
    }

    public int getPciBusNumber() {
        return pciBusNumber;
    }

    public int getPciFunctionNumber() {
        return pciFunctionNumber;
    }

    public String getPciExpressBusSpeed() {
        return pciExpressBusSpeed;
    }

    public String getPciExpressBusWidth() {
        return pciExpressBusWidth;
    }

    public int getSubAdapterNumber() {
        return subAdapterNumber;
    }

    /**
     * Delegates to the Wwn, so lists and logs show an instance by its node WWN alone. NodeWWN is
     * non-null after every constructor and after readObject.
     */
    public String toString() {
        return NodeWWN.toString();
    }

    /**
     * Copies this object's state into ParamTarget; the argument is the target, not the source. This
     * object's NodeWWN and its Strings copied with new String(...) must be non-null. That holds
     * for instances built by the default constructor and for the fields that SetHbaAttributes
     * fills through toString().
     */
    public void sync(HbaAttributes ParamTarget) {

        // Gives the target its own Wwn built from this one's getWwn() value rather than sharing
        // the Wwn object.
        ParamTarget.NodeWWN = new Wwn(this.NodeWWN.getWwn());
        ParamTarget.HostName = new String(this.HostName);
        ParamTarget.Manufacturer = new String(this.Manufacturer);
        ParamTarget.SerialNumber = new String(this.SerialNumber);
        ParamTarget.Model = new String(this.Model);
        ParamTarget.VPDModel = new String(this.VPDModel);
        ParamTarget.ModelDescription = new String(this.ModelDescription);
        ParamTarget.NodeSymbolicName = new String(this.NodeSymbolicName);
        ParamTarget.HardwareVersion = new String(this.HardwareVersion);
        ParamTarget.DriverVersion = new String(this.DriverVersion);
        ParamTarget.OptionROMVersion = new String(this.OptionROMVersion);
        ParamTarget.FirmwareVersion = new String(this.FirmwareVersion);
        ParamTarget.OperationalFirmwareName = new String(this.OperationalFirmwareName);
        ParamTarget.FlashFirmwareName = new String(this.FlashFirmwareName);
        ParamTarget.SLI1FirmwareName = new String(this.SLI1FirmwareName);
        ParamTarget.SLI2FirmwareName = new String(this.SLI2FirmwareName);
        ParamTarget.SLI3FirmwareName = new String(this.SLI3FirmwareName);

        // DriverName and the firmware strings below are duplicated with new String, which throws
        // NullPointerException if the source field is null.
        ParamTarget.DriverName = new String(this.DriverName);
        ParamTarget.sliMode = this.sliMode;
        ParamTarget.cnaType = this.cnaType;
        ParamTarget.serviceProcessorFirmwareVersion = new String(this.serviceProcessorFirmwareVersion);
        ParamTarget.serviceProcessorFirmwareName = new String(this.serviceProcessorFirmwareName);
        ParamTarget.ulpFirmwareVersion = new String(this.ulpFirmwareVersion);
        ParamTarget.ulpFirmwareName = new String(this.ulpFirmwareName);
        ParamTarget.BootBiosVersion = new String(this.BootBiosVersion);
        ParamTarget.VendorSpecificID = this.VendorSpecificID;
        ParamTarget.BootBiosState = this.BootBiosState;
        ParamTarget.DeviceID = this.DeviceID;
        ParamTarget.DiagnosticsVersion = this.DiagnosticsVersion;
        // KernelVersion and InitialFirmwareLoad are copied by reference. Java Strings are
        // immutable, so sharing them gives the same observable values, and a null field is copied
        // as null instead of throwing.
        ParamTarget.KernelVersion = this.KernelVersion;
        ParamTarget.InitialFirmwareLoad = this.InitialFirmwareLoad;
        ParamTarget.DiagnosticsSupport = this.DiagnosticsSupport;
        ParamTarget.LunMaskingSupport = this.LunMaskingSupport;
        ParamTarget.DHCHAPSupport = this.DHCHAPSupport;
        ParamTarget.DHCHAPSupportE2E = this.DHCHAPSupportE2E;
        ParamTarget.IKESupport = this.IKESupport;
        // All ten NPIV flags are copied, including the two that SetNpivSupportFromCreate does not
        // set.
        ParamTarget.npivHbaCapable = this.npivHbaCapable;
        ParamTarget.npivDriverParamEnabled = this.npivDriverParamEnabled;
        ParamTarget.npivSLI3used = this.npivSLI3used;
        ParamTarget.npivHbaResourcesOk = this.npivHbaResourcesOk;
        ParamTarget.npivLinkUp = this.npivLinkUp;
        ParamTarget.npivTopologyFabric = this.npivTopologyFabric;
        ParamTarget.npivFabricSupport = this.npivFabricSupport;
        ParamTarget.npivCreateDeleteNotAllowed = this.npivCreateDeleteNotAllowed;
        ParamTarget.npivFabricResourcesOk = this.npivFabricResourcesOk;
        ParamTarget.npivResetRequired = this.npivResetRequired;
        ParamTarget.bootFromSanSupport = this.bootFromSanSupport;
        ParamTarget.wwnMgmtSupport = this.wwnMgmtSupport;
        ParamTarget.persistentLinkDownSupport = this.persistentLinkDownSupport;
        ParamTarget.HbaTemperature = this.HbaTemperature;
        ParamTarget.HbaTemperatureState = this.HbaTemperatureState;
        ParamTarget.firmwareStatus = this.firmwareStatus;
        ParamTarget.subSysVendorID = this.subSysVendorID;
        ParamTarget.subSysDeviceID = this.subSysDeviceID;

        // The fc, fcoe and uefi strings, iplFileName and ncsiVersion are shared by reference,
        // matching how the setters store them and tolerating null.
        ParamTarget.fcUniversalVersion = this.fcUniversalVersion;
        ParamTarget.fcX86BiosVersion = this.fcX86BiosVersion;
        ParamTarget.fcEfiVersion = this.fcEfiVersion;
        ParamTarget.fcFcodeVersion = this.fcFcodeVersion;

        ParamTarget.fcoeUniversalVersion = this.fcoeUniversalVersion;
        ParamTarget.fcoeX86BiosVersion = this.fcoeX86BiosVersion;
        ParamTarget.fcoeEfiVersion = this.fcoeEfiVersion;
        ParamTarget.fcoeFcodeVersion = this.fcoeFcodeVersion;

        ParamTarget.uefiBiosVersion = this.uefiBiosVersion;
        ParamTarget.uefiNicVersion = this.uefiNicVersion;
        ParamTarget.uefiFcodeVersion = this.uefiFcodeVersion;
        ParamTarget.uefiScsiVersion = this.uefiScsiVersion;
        ParamTarget.iplFileName = this.iplFileName;
        ParamTarget.ncsiVersion = this.ncsiVersion;
        ParamTarget.vnTagEnabled = this.vnTagEnabled;
        ParamTarget.pciBusNumber = this.pciBusNumber;
        // These PCI Express strings must be non-null, as the setters already ensure.
        ParamTarget.pciExpressBusSpeed = new String(this.pciExpressBusSpeed);
        ParamTarget.pciExpressBusWidth = new String(this.pciExpressBusWidth);
        ParamTarget.subAdapterNumber = this.subAdapterNumber;
        ParamTarget.pciFunctionNumber = this.pciFunctionNumber;
        // Unqualified names here read this object's fields, not the target's, because only
        // ParamTarget fields are prefixed.
        ParamTarget.availableNetworkBootMethods = new String(availableNetworkBootMethods.toString());
        ParamTarget.networkBootMethod = new String(networkBootMethod.toString());

        // Copying these last means every assignment above has already run; an exception in an
        // earlier new String leaves the target partly updated.
        ParamTarget.OemMgmtFlag = this.OemMgmtFlag;
        ParamTarget.secureJumperState = this.secureJumperState;
        ParamTarget.firmwareState = this.firmwareState;
    }

    /**
     * Custom serialization hook called by ObjectOutputStream. The default fields go first and the
     * eight WWN bytes follow, and readObject must consume them in exactly that order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes indexes 0 through 7. writeByte keeps only the low eight bits of each value, so
        // the stream always holds exactly eight bytes for the WWN.
        for (int i = 0; i < 8; i++)
            out.writeByte(this.NodeWWN.getWwnByte(i));
    }

    /**
     * Mirror of writeObject. defaultReadObject must run first so the stream position is at the
     * eight WWN bytes when the loop starts.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Deserialization runs neither constructor and leaves transient fields null, so NodeWWN
        // must be created here before setWwnByte can be called on it.
        this.NodeWWN = new Wwn();
        // Reads indexes 0 through 7. A stream truncated before eight bytes makes readByte throw
        // EOFException, and the object is not returned.
        for (int i = 0; i < 8; i++)
            this.NodeWWN.setWwnByte(i, in.readByte());
    }

    /**
     * OemMgmtFlag is the one field with a dedicated single-field setter alongside the bulk setters
     * and sync.
     */
    public int getOemMgmtFlag() {
        return OemMgmtFlag;
    }

    /**
     * Stores the value without validation and leaves every other field unchanged.
     */
    public void setOemMgmtFlag(int value) {
        OemMgmtFlag = value;
    }

    /**
     * Field initializers placed after the methods still run before any constructor body.
     * subAdapterNumber and pciFunctionNumber therefore stay 0 after the long constructor, which
     * does not assign them.
     */
    private int subAdapterNumber = 0;
    private int pciFunctionNumber = 0;
    private int SRIOVEnabled = 0;

    /**
     * Set by both constructors, SetHbaAttributes and sync. OemMgmtFlag can also be changed alone
     * through setOemMgmtFlag.
     */
    private int OemMgmtFlag = 0;
    private int secureJumperState = 0;
    private int firmwareState = 0;

    /**
     * State codes that getHbaTemperatureString switches on; values outside 0 to 4 fall to its
     * default text.
     */
    public static final int HBA_TEMP_STATE_NOT_SUPPORTED = 0;
    public static final int HBA_TEMP_STATE_NORMAL = 1;
    public static final int HBA_TEMP_STATE_WARNING = 2;
    public static final int HBA_TEMP_STATE_CRITICAL = 3;
    public static final int HBA_TEMP_STATE_RESET_REQUIRED = 4;

    /**
     * SLI_MODE_3 is the default constructor's starting value for sliMode; the setters store any
     * int without checking it against these values.
     */
    public static final int SLI_MODE_1 = 1;
    public static final int SLI_MODE_2 = 2;
    public static final int SLI_MODE_3 = 3;
    public static final int SLI_MODE_4 = 4;

    /**
     * Named values for comparing getFirmwareStatus results. The class stores and returns the raw
     * int without checking it against them, and an unset status reads as 0.
     */
    public static final int FIRMWARE_STATUS_READY = 1;
    public static final int FIRMWARE_STATUS_UNKNOWN = 2;
    public static final int FIRMWARE_STATUS_WORKING = 3;
    public static final int FIRMWARE_STATUS_DEGRADED = 4;
    public static final int FIRMWARE_STATUS_CRITICAL = 5;
    public static final int FIRMWARE_STATUS_FAILED = 6;

    /**
     * Named values for comparing getFirmwareState results; the default and field initializer leave
     * firmwareState at 0, which is neither code.
     */
    public static final int FIRMWARE_STATE_REBOOT_REQ = 1;
    public static final int FIRMWARE_STATE_PENDING_SRB = 2;
}
